/*
 * Drives CaptionActivity through Robolectric. Each test builds a fresh, visible activity, acts
 * through its buttons and dialogs, and then checks either the preview text view or the result the
 * activity returns. Sizes are chosen through the latest AlertDialog's item list and colours
 * through the swatch row of the latest Dialog, with the main looper idled where clicks are handed
 * on.
 */
package com.brarelix.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarelix.AppTestCase;
import com.brarelix.R;
import com.brarelix.model.CaptionAttributes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaptionActivityTest extends AppTestCase {

	private CaptionActivity activity;
	private TextView preview;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(CaptionActivity.class).setup().visible().get();
		preview = (TextView) activity.findViewById(R.id.text);
	}

	/**
	 * Opens the size dialog and taps the item at index, idling so the dialog shows and the choice
	 * reaches the activity. The tests below expect index 3 to give 24 and index 1 to give 16.
	 */
	private void chooseSize(int index) {
		activity.findViewById(R.id.size).performClick();
		idleFor(20);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		idleFor(20);
	}

	/** The picker's row of colour swatches. */
	private ViewGroup openColourPicker() {
		activity.findViewById(R.id.color).performClick();
		// The dialog's content frame holds the view given to setContentView as its first child;
		// that view's children are the swatches in the picker's colour order.
		final ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(0);
	}

	@Test
	public void typingShowsInThePreview() {
		((EditText) activity.findViewById(R.id.editText)).setText("Summer 2026");
		assertEquals("Summer 2026", preview.getText().toString());
	}

	@Test
	public void sizeDialogSetsThePreviewSizeAndTheButtonLabel() {
		chooseSize(3);
		// The size is in sp, so the preview's pixel size is 24 times the scaled density.
		assertEquals(24f * activity.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
		assertEquals("24", ((Button) activity.findViewById(R.id.size)).getText().toString());
	}

	@Test
	public void colorPickerColoursThePreview() {
		final ViewGroup row = openColourPicker();
		// The preview starts blue, so blue carries the mark.
		assertEquals("\u2713", ((TextView) row.getChildAt(4)).getText().toString());

		// In the picker's colour order, index 2 is red and index 4 is blue.
		row.getChildAt(2).performClick();
		assertEquals(Color.RED, preview.getCurrentTextColor());
		// Tapping a swatch also closes the picker.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void addReturnsTheTypedTextWithTheChosenSizeAndColour() {
		((EditText) activity.findViewById(R.id.editText)).setText("Summer 2026");
		chooseSize(1);
		// Size index 1 and swatch 2 should come back as 16 and red in the returned attributes.
		openColourPicker().getChildAt(2).performClick();
		activity.findViewById(R.id.add).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		final CaptionAttributes attributes = (CaptionAttributes) shadowOf(activity).getResultIntent()
				.getSerializableExtra(CaptionActivity.EXTRA_ATTRIBUTES);
		assertEquals("Summer 2026", attributes.getText());
		assertEquals(16, attributes.getSize());
		assertEquals(Color.RED, attributes.getColor());
	}

	@Test
	public void cancelLeavesWithoutAResult() {
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
		// Cancel finishes without setting RESULT_OK.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
