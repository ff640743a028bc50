/*
 * Static helpers that hand work to the platform. Each builds a Toast or an Intent from the given
 * context and shows or starts it at once, keeping nothing between calls.
 */
package com.peltarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers the JPEG at uri to a share chooser.
     */
    public static void shareImage(Activity activity, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share image"));
    }

    /**
     * Opens this application's page in the store.
     */
    public static void rateMyApp(Context context) {
        // The running context's package name goes into the query, so the page opened is the one
        // for whichever package calls this.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
