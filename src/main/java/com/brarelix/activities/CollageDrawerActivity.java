/*
 * Shows the images passed from PhotoSelectionActivity in a collage view and lets the user pick a
 * frame layout, shuffle, save and share, with a banner and an interstitial ad. The frame panel
 * gets one icon per drawable for the image count; clicking an icon turns its drawable id and the
 * count into a FrameType and redraws the view. Saving draws the view's cache into a timestamped
 * JPEG in a folder named after the app on external storage, keeps its Uri for sharing and hands
 * the file to the media scanner. ApplicationPreferences counters decide when the rate dialog and
 * the interstitial appear.
 */
package com.brarelix.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brarelix.ApplicationPreferences;
import com.brarelix.Constants;
import com.brarelix.R;
import com.brarelix.dialog.GenericInfoDialog;
import com.brarelix.dialog.RateAppDialogFragment;
import com.brarelix.enums.FrameType;
import com.brarelix.factory.FrameTypeFactory;
import com.brarelix.view.CollageDrawerView;
import com.peltarix.utils.MediaScannerWrapper;
import com.peltarix.utils.Utils;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
public class CollageDrawerActivity extends BaseActivity {

	private int counter;

	private InterstitialAd interstitial;
	private CollageDrawerView view;
	private ViewGroup progressBar;
	private ViewGroup frameContainer;
	private HorizontalScrollView horizontalScrollView;
	private int numberOfImages;
	/**
	 * Uri of the file most recently written by savePhotoCollage; share reads it right after a
	 * successful save.
	 */
	private Uri currentImage;
	private AdView adView;
	private ArrayList<Integer> images;
	
	/**
	 * Frame icons for two images. Each id is also the icon's view id and the key given to
	 * FrameTypeFactory, and the array order is the order of icons in the panel.
	 */
	private final int[] framesTypeTwo = {
			R.drawable.twoa,
			R.drawable.twob,
			R.drawable.twoc,
			R.drawable.twod,
			R.drawable.twoe,
			R.drawable.twof
	};
	
	private final int[] framesTypeThree = {
			R.drawable.threea,
			R.drawable.threeb,
			R.drawable.threec,
			R.drawable.threed,
			R.drawable.threee,
			R.drawable.threef
	};
	
	private final int[] framesTypeFour = {
			R.drawable.foura,
			R.drawable.fourb,
			R.drawable.fourc,
			R.drawable.fourd,
			R.drawable.foure,
			R.drawable.fourf,
			R.drawable.fourg,
			R.drawable.fourh,
			R.drawable.fouri
	};
	
	private final int[] framesTypeFive = {
			R.drawable.fivea,
			R.drawable.fiveb,
			R.drawable.fivec,
			R.drawable.fived,
			R.drawable.fivee,
			R.drawable.fivef,
			R.drawable.fiveg,
			R.drawable.fiveh,
			R.drawable.fivei
	};

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage_drawer);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		final LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adView = new AdView(this, AdSize.BANNER, Constants.AD_UNIT);
		adContainer.addView(adView);
		adView.loadAd(new AdRequest());

		interstitial = new InterstitialAd(this, Constants.AD_UNIT);
		interstitial.loadAd(new AdRequest());

		progressBar = (ViewGroup) findViewById(R.id.progressBar);
		frameContainer = (ViewGroup) findViewById(R.id.frames_container);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontal_scroll_view);
		// The starting intent must carry this list, because its size is read on the next line.
		images = getIntent().getIntegerArrayListExtra(PhotoSelectionActivity.IMAGES_ARRAY);
		numberOfImages = images.size();
		view = (CollageDrawerView) findViewById(R.id.collage_drawer_view);
		view.setImages(images);
		view.redraw();
		
		// One image gets no frame icons; counts above 5 make getArrayOfFramesBySize throw, e.g. 6
		// images raise "Number of frames: 6 not supported".
		if (images.size() > 1) {
			loadFrameIcons(images.size());
		}
	}

	private void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}
	
	private void loadFrameIcons(int numberOfFrames) {
		int[] frames = getArrayOfFramesBySize(numberOfFrames);
		for (int frameId : frames) {
			ImageView imageView = createImageView(frameId);
			addImageView(imageView);
		}
	}
	
	private void addImageView(final ImageView imageView) {
		frameContainer.addView(imageView);
	}
	
	private ImageView createImageView(int frameId) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels: 5 on the left, top and bottom, none on the right.
		params.setMargins(5, 5, 0, 5);
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(params);
		imageView.setImageResource(frameId);
		imageView.setOnClickListener(frameClickListener);
		// The view id is set to the drawable id so the click handler can recover the chosen frame
		// from v.getId().
		imageView.setId(frameId);
		
		return imageView;
	}

	private final View.OnClickListener frameClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			setCurrentFrameAsSelected(v);
			changeFotoFrame(v);
		}
	};
	
	private void changeFotoFrame(View v) {
		// Maps the clicked icon's drawable id plus the image count to a layout, e.g.
		// R.drawable.threeb with 3 images.
		FrameType frameType = FrameTypeFactory.create(v.getId(), numberOfImages);
		view.setFrameType(frameType);
		view.redraw();
	}

	private void shuffle() {
		view.shuffle();
	}
	
	protected void setCurrentFrameAsSelected(View v) {
		// Clearing every icon's background before marking the clicked one leaves one icon
		// highlighted at a time.
		for (int i = 0; i < frameContainer.getChildCount(); i++) {
			frameContainer.getChildAt(i).setBackgroundResource(0);
		}
		v.setBackgroundResource(R.drawable.caption_border);
	}

	/**
	 * Returns a copy, so the field arrays stay unchanged; 4 gives the nine four-image ids, and any
	 * count outside 2 to 5 throws.
	 */
	private int[] getArrayOfFramesBySize(int frames) {
		int[] arrayOfFrames;
		
		switch (frames) {
			case 2:
				arrayOfFrames = Arrays.copyOf(framesTypeTwo, framesTypeTwo.length);
				break;
				
			case 3:
				arrayOfFrames = Arrays.copyOf(framesTypeThree, framesTypeThree.length);
				break;
				
			case 4:
				arrayOfFrames = Arrays.copyOf(framesTypeFour, framesTypeFour.length);
				break;
				
			case 5:
				arrayOfFrames = Arrays.copyOf(framesTypeFive, framesTypeFive.length);
				break;
	
			default:
				throw new RuntimeException("Number of frames: " + frames + " not supported");
		}
		
		return arrayOfFrames;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_collage, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.shuffle:
				// Runs on the UI thread 200 ms after the tap; the tutorial check comes first, so
				// the first shuffle also shows the tutorial.
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						checkIfShuffleTutorialWasShown();
						shuffle();
					}
				}, 200);
				
				break;
				
			case R.id.change_frame:
				toggleFramesPanel();
				break;
	
			case R.id.save:
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						boolean success = savePhotoCollage();
						if (success) {
							checkIfSaveTutorialWasShown();
							Utils.showToast(CollageDrawerActivity.this, R.string.successfully_saved);
						} else {
							Utils.showToast(CollageDrawerActivity.this, R.string.cant_save_the_image);
						}
					}
				}, 200);
				break;
				
			case R.id.share:
				// Sharing saves a new file each time, synchronously, and only shares when that
				// write succeeded, using the Uri it just set.
				if (savePhotoCollage()) {
					Utils.shareImage(this, currentImage);
				} else {
					Utils.showToast(this, R.string.cant_save_the_image);
				}
				break;
		}
		
		// Handled items still return the superclass result.
		return super.onOptionsItemSelected(item);
	}
	
	private void checkIfShuffleTutorialWasShown() {
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(this);
		final boolean isShuffleTutorialShown = prefs.isShuffleTutorialShown();
		if (!isShuffleTutorialShown) {
			GenericInfoDialog dialog = GenericInfoDialog.newInstance(R.string.shuffle_photos, R.layout.dialog_shuffle_tut);
			dialog.show(getSupportFragmentManager(), null);
			
			// The flag is stored as soon as the dialog is shown, so later shuffles skip it.
			prefs.setShuffleTutorialShown();
		}
	}
	
	private void checkIfSaveTutorialWasShown() {
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(this);
		final boolean isSaveTutorialShown = prefs.isSaveTutorialShown();
		if (!isSaveTutorialShown) {
			GenericInfoDialog dialog = GenericInfoDialog.newInstance(R.string.successfully_saved, R.layout.dialog_save_location_tut);
			dialog.show(getSupportFragmentManager(), null);
			
			prefs.setSaveTutorialShown();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}
	
	private void toggleFramesPanel() {
		if (isFramesPanelVisible()) {
			hideFramesPanel();
		} else {
			showFramesPanel();
		}
	}

	private void showFramesPanel() {
		horizontalScrollView.setVisibility(View.VISIBLE);
	}

	private void hideFramesPanel() {
		// INVISIBLE keeps the panel's space in the layout, unlike GONE, which the progress bar
		// uses.
		horizontalScrollView.setVisibility(View.INVISIBLE);
	}
	
	
	private boolean savePhotoCollage() {
		// Before the rate check, the drawing cache is enabled so getDrawingCache renders the
		// current collage into a bitmap.
		checkRateAppCounter();
		view.setDrawingCacheEnabled(true);
		final Bitmap bitmap = view.getDrawingCache();

		final File saveDirectory = new File(Environment.getExternalStorageDirectory()
				+ File.separator + getString(R.string.app_name));
		if (!saveDirectory.exists()) {
			saveDirectory.mkdir();
		}
		// System.currentTimeMillis keeps names distinct, e.g. PhotoCollage_123.jpg for a time of
		// 123 ms.
		final String fileName = "PhotoCollage_" + System.currentTimeMillis() + ".jpg";
		final File path = new File(saveDirectory + File.separator + fileName);

		currentImage = Uri.fromFile(path);
		
		boolean success = saveBitmap(path, bitmap);
		
		// Caching is turned off only after the bitmap is compressed, because that bitmap is the
		// view's cache.
		view.setDrawingCacheEnabled(false);

		// The scanner is handed the path whether or not the write succeeded.
		addFileToMediaStorage(path);
		
		return success;
	}
	
	/**
	 * While the rate dialog flag is unset, saves with a stored counter of 0 or 1 raise it to 1 or
	 * 2; from then on every save shows the dialog, since the counter is not reset here.
	 */
	private void checkRateAppCounter() {
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(this);
		
		if (!prefs.isRateDialogShown()) {
			counter = prefs.getRateCounter();

			if (counter < ApplicationPreferences.COUNTER_MAXIM) {
				prefs.incrementRateCounter();
			} else {
				final RateAppDialogFragment dialog = new RateAppDialogFragment();
				dialog.show(getSupportFragmentManager(), null);
			}
		}
	}
	
	private void addFileToMediaStorage(File imagePath) {
		MediaScannerWrapper mediaScanner = new MediaScannerWrapper(this, imagePath.getAbsolutePath(), "image/jpg");
		mediaScanner.connect();
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100 and closes the stream in finally even if compress
	 * or flush throws. Returns false on FileNotFoundException or IOException and true otherwise.
	 */
	public boolean saveBitmap(File path, Bitmap bitmap) {
		boolean isFileSaved;

		try {
			FileOutputStream fos = new FileOutputStream(path);

			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			
			isFileSaved = true;
		} catch (FileNotFoundException e) {
			isFileSaved = false;
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			isFileSaved = false;
			Log.e("GREC", e.getMessage(), e);
		}

		return isFileSaved;
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open frame panel; only with the panel hidden does it count toward
		// the interstitial and leave.
		if (isFramesPanelVisible()) {
			hideFramesPanel();
		} else {
		    checkInterstitial();
			super.onBackPressed();
		}
	}
	
	private void checkInterstitial() {
	    final ApplicationPreferences prefs = ApplicationPreferences.getInstance(this);
	    
	    // The ads counter goes 0 to 1 and 1 to 2 on the first two exits; at 2 the ad is tried and
	    // the counter reset to 0, so every third exit tries the ad, ready or not.
	    if (prefs.getAdsCounter() < ApplicationPreferences.COUNTER_MAXIM) {
	        prefs.incrementAdsCounter();
        } else {
            displayInterstitialIfReady();
            prefs.resetAdsCounter();
        }
	}

	private boolean isFramesPanelVisible() {
		return horizontalScrollView.getVisibility() == View.VISIBLE;
	}

    /**
     * The interstitial is loaded once in onCreate; it is shown only if that load has finished, and
     * the return value tells whether it was.
     */
    public boolean displayInterstitialIfReady() {
        final boolean isReady = interstitial.isReady();
        if (isReady) {
            interstitial.show();
        }
        return isReady;
    }
}
