/*
 * Asks the user to rate the app and records the answer in ApplicationPreferences. Later resets the
 * counter, Never marks the dialog as shown, and Rate marks it as shown and then opens the rating
 * flow through Utils.rateMyApp.
 */
package com.brarelix.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.brarelix.ApplicationPreferences;
import com.brarelix.R;
import com.peltarix.utils.Utils;

public class RateAppDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Fetched once and captured by all three button listeners.
		final ApplicationPreferences preferences = ApplicationPreferences.getInstance(getActivity());
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.rate_app_title);
		dialog.setMessage(R.string.rate_app_message);

		dialog.setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				preferences.resetCounter();
			}
		});
		dialog.setNegativeButton(R.string.never, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				preferences.setRateDialogShown();
			}
		});
		dialog.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				preferences.setRateDialogShown();
				Utils.rateMyApp(getActivity());
			}
		});
		return dialog.create();
	}
}
