/*
 * Shows an alert with a title resource and an inflated custom layout, closed by a single neutral
 * button. newInstance stores both resource ids in the fragment arguments, onCreate reads them back
 * into fields, and onCreateDialog builds the alert from them, so the ids survive fragment
 * re-creation.
 */
package com.brarelix.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * 
 * Dialog use for displaying information about the application.
 * 
 */
public class GenericInfoDialog extends DialogFragment {

	/**
	 * Use this factory rather than the constructor; without arguments set, getArguments() in
	 * onCreate returns null and the call fails.
	 */
	public static GenericInfoDialog newInstance(int title, int contentView) {
		Bundle args = new Bundle();
		args.putInt(TITLE_ID, title);
		args.putInt(CONTENT_VIEW_ID, contentView);
		GenericInfoDialog f = new GenericInfoDialog();
		f.setArguments(args);
		return f;
	}

	private static final String TITLE_ID = "title_id";
	private static final String CONTENT_VIEW_ID = "content_view_id";

	private int titleResId;
	private int contentViewResId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleResId = getArguments().getInt(TITLE_ID);
		contentViewResId = getArguments().getInt(CONTENT_VIEW_ID);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(titleResId);
		View v = View.inflate(getActivity(), contentViewResId, null);
		builder.setView(v);
		// With a null listener the button only dismisses the dialog.
		builder.setNeutralButton("Ok, got it!", null);
		return builder.create();
	}

}
