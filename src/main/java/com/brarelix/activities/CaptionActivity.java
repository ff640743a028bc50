/*
 * Full-screen form that builds a CaptionAttributes from user input and returns it as the activity
 * result. Typing, the size dialog and the color picker each update both the preview TextView and
 * the attributes object, so the preview always matches what is returned. Add puts the attributes
 * in the result intent under EXTRA_ATTRIBUTES with RESULT_OK and finishes; Cancel finishes without
 * setting a result, so the caller sees the default canceled result.
 */
package com.brarelix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarelix.R;
import com.brarelix.dialog.SizeSelectionDialog;
import com.brarelix.model.CaptionAttributes;
import com.brarelix.view.ColorPickerDialog;

@Deprecated
public class CaptionActivity extends BaseActivity implements View.OnClickListener {

	public static final String EXTRA_ATTRIBUTES = "attributes";

	private TextView text;
	private CaptionAttributes attributes;
	private Button sizeButton;
	private Paint paint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, otherwise the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_caption);

		attributes = new CaptionAttributes();
		
		// Holds only the last chosen color, which seeds the color picker each time it opens; the
		// starting color is blue.
		paint = new Paint();
		paint.setColor(Color.BLUE);

		text = (TextView) findViewById(R.id.text);
		final EditText editText = (EditText) findViewById(R.id.editText);
		editText.addTextChangedListener(textWatcher);

		sizeButton = (Button) findViewById(R.id.size);
		sizeButton.setOnClickListener(this);

		findViewById(R.id.add).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.color).setOnClickListener(this);
	}

	private final TextWatcher textWatcher = new TextWatcher() {

		// Mirrors every edit into the preview text and the attributes.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			text.setText(s);
			attributes.setText(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.size:
			final SizeSelectionDialog dialog = new SizeSelectionDialog();
			dialog.setOnSizeChangedListener(sizeChangedListener);
			dialog.show(getSupportFragmentManager(), null);
			break;

		case R.id.add:
			Intent intent = new Intent();
			intent.putExtra(EXTRA_ATTRIBUTES, attributes);
			setResult(RESULT_OK, intent);
			finish();
			break;

		case R.id.cancel:
			finish();
			break;

		case R.id.color:
			final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
					CaptionActivity.this, onColorChangedListener,
					paint.getColor());
			colorPickerDialog.show();
			break;
		}
	}

	/**
	 * TextView.setTextSize with a bare number uses sp, so choosing 24 gives a 24sp preview, stores
	 * 24 in the attributes and labels the button "24".
	 */
	private final SizeSelectionDialog.OnSizeChangedListener sizeChangedListener = new SizeSelectionDialog.OnSizeChangedListener() {

		@Override
		public void onSizeChanged(int size) {
			text.setTextSize(size);
			attributes.setSize(size);
			sizeButton.setText(String.valueOf(size));
		}
	};
	
	private final ColorPickerDialog.OnColorChangedListener onColorChangedListener = new ColorPickerDialog.OnColorChangedListener() {
		
		@Override
		public void colorChanged(int color) {
			// Saving the color in the paint makes the next picker open on this color.
			paint.setColor(color);
			text.setTextColor(color);
			attributes.setColor(color);
		}
	};
}
