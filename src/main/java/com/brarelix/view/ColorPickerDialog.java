package com.brarelix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.R;

/**
 * Shows a row of colours, with a check mark on the initial one. The tapped colour is reported to
 * the listener, and the dialog closes.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

	private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };

	private final OnColorChangedListener listener;
	private final int initialColor;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		this.listener = listener;
		this.initialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.pick_color);

		final int size = getContext().getResources().getDimensionPixelSize(R.dimen.swatch_size);
		final LinearLayout row = new LinearLayout(getContext());
		for (int color : COLORS) {
			final TextView swatch = new TextView(getContext());
			swatch.setBackgroundColor(color);
			swatch.setGravity(Gravity.CENTER);
			swatch.setTag(color);
			swatch.setOnClickListener(this);
			if (color == initialColor) {
				// The inverted colour keeps the mark readable on every swatch.
				swatch.setText("\u2713");
				swatch.setTextColor(color ^ 0x00FFFFFF);
			}
			row.addView(swatch, new LinearLayout.LayoutParams(size, size));
		}
		setContentView(row);
	}

	@Override
	public void onClick(View v) {
		listener.colorChanged((Integer) v.getTag());
		dismiss();
	}

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}
}
