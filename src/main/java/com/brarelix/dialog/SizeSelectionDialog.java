/*
 * Builds an AlertDialog whose items are the SIZES values as text. Tapping an item passes the size
 * at that index to the registered listener; for example, the fourth item passes 24.
 */
package com.brarelix.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.brarelix.R;

/**
 * Offers a short list of text sizes and reports the tapped one to its listener.
 */
public class SizeSelectionDialog extends DialogFragment {

	private static final int[] SIZES = { 12, 16, 20, 24, 32, 40 };

	/**
	 * Must be set before an item can be tapped, because onClick calls it directly.
	 */
	private OnSizeChangedListener listener;

	public void setOnSizeChangedListener(OnSizeChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Labels are built in SIZES order, so the tapped index which maps straight back to its
		// size.
		final String[] labels = new String[SIZES.length];
		for (int i = 0; i < SIZES.length; i++) {
			labels[i] = String.valueOf(SIZES[i]);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.text_size);
		builder.setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onSizeChanged(SIZES[which]);
			}
		});
		return builder.create();
	}

	public interface OnSizeChangedListener {
		void onSizeChanged(int size);
	}
}
