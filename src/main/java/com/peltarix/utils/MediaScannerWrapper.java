/*
 * Asks the media scanner to index one file: connect() opens the connection, the connected callback
 * scans the stored path and MIME type, and the completion callback disconnects. Nothing happens
 * until connect() is called.
 */
package com.peltarix.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScannerWrapper implements
        MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection mScanner;
    private final String mPath;
    private final String mMimeType;

    // filePath - where to find the file
    // mime - MIME type (null will use the extension of the filename)
    public MediaScannerWrapper(Context ctx, String filePath, String mime) {
        mScanner = new MediaScannerConnection(ctx, this);
        mPath = filePath;
        mMimeType = mime;
    }
    
    public void connect() {
        mScanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        Log.d("GREC", "Scanner connected");
        // The scan is only requested here because the connection must be established first.
        mScanner.scanFile(mPath, mMimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("GREC", "Scan completed");
        if (mScanner!= null) {
            // The connection is closed after this single scan.
            mScanner.disconnect();
        }
    }

}
