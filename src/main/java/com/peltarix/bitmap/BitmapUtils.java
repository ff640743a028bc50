package com.peltarix.bitmap;

import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Reads the bounds decoded into options and returns the largest power of two that keeps the
     * sampled image at least reqWidth by reqHeight; 1 when the image is already that small.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
