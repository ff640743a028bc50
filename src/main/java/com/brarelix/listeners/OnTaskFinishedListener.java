/*
 * Single-method callback that hands a Bundle to its implementer.
 */
package com.brarelix.listeners;

import android.os.Bundle;

public interface OnTaskFinishedListener {
    void onTaskFinished(Bundle bundle);
}
