/*
 * Builds an AlertDialog on the hosting activity, which DialogFragment shows and recreates by
 * calling onCreateDialog again.
 */
package com.brarelix.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.brarelix.R;

/**
 * Tells the application's name and what it does.
 */
public class AboutDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.about_message);
		// With no listener, the OK button just dismisses the dialog.
		builder.setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}
}
