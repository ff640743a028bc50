/*
 * Lets the user pick up to five photo ids from an album for a collage. onCreate wires two grids:
 * tapping the album grid copies the id at that position from images into selectedImages, and
 * tapping the lower grid takes it out again, with the counter label redrawn each time. Album
 * contents arrive asynchronously: OpenAlbumTask calls back onTaskFinished, which replaces images
 * and the album grid's adapter. The create button sends selectedImages to CollageDrawerActivity,
 * and reset empties the selection.
 */
package com.brarelix.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.brarelix.Constants;
import com.brarelix.R;
import com.brarelix.adapter.GridViewAdapter;
import com.brarelix.listeners.OnTaskFinishedListener;
import com.brarelix.model.Album;
import com.brarelix.task.OpenAlbumTask;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class PhotoSelectionActivity extends BaseActivity implements View.OnClickListener, OnTaskFinishedListener {

	/**
	 * Intent extra key under which the selected ids are passed to CollageDrawerActivity as an
	 * integer array list.
	 */
	public static final String IMAGES_ARRAY = "image_ids";

	private GridView gridView;
	private GridView selectedPhotosGridView;
	/**
	 * Image ids of the album currently shown; positions in gridView index into this list. It stays
	 * null until the first OpenAlbumTask result arrives through onTaskFinished.
	 */
	private ArrayList<Integer> images;

	/**
	 * Ids chosen for the collage, in tap order. The list is handed to selectedImagesAdapter, and
	 * each change to it is followed by notifyDataSetChanged so the lower grid redraws.
	 */
	private ArrayList<Integer> selectedImages;
	private GridViewAdapter selectedImagesAdapter;

	private TextView numberOfPhotoSelected;
	/**
	 * Localized suffix for the counter label, read once so each update only has to prepend the
	 * current count.
	 */
	private String strPhotoSelected;

	// buttons
	private ImageButton reset;
	private ImageButton create;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_selection);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Must exist before selectedImagesAdapter is built from it further down.
		selectedImages = new ArrayList<Integer>();

		// get text
		strPhotoSelected = getString(R.string.photos_selected);

		// get references from view
		numberOfPhotoSelected = (TextView) findViewById(R.id.number_of_photos);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				addImageToBucketForCollageCreation(position);
			}
		});

		selectedPhotosGridView = (GridView) findViewById(R.id.selectedPhotosGridView);
		// The placeholder view is shown while nothing is selected.
		selectedPhotosGridView.setEmptyView(findViewById(R.id.selected_images_empty_view));
		selectedPhotosGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				removeImageFromBucket(position);
			}
		});
		// Unlike the album grid's adapter, this one is given an explicit item layout for the tiles
		// that are removed on tap.
		selectedImagesAdapter = new GridViewAdapter(this, selectedImages, R.layout.item_grid_view_delete);
		// attach the empty selectedImagesAdapter to selectedImagesGridView
		selectedPhotosGridView.setAdapter(selectedImagesAdapter);
		numberOfPhotoSelected.setText("0 " + strPhotoSelected);

		// get buttons references
		reset = (ImageButton) findViewById(R.id.reset);
		create = (ImageButton) findViewById(R.id.create);

		// add listener to buttons
		reset.setOnClickListener(this);
		create.setOnClickListener(this);

		final SlidingUpPanelLayout mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

		// The panel can rest at 30 percent of its range, and the counter label serves as its drag
		// handle.
		mLayout.setAnchorPoint(0.3f);
		mLayout.setDragView(findViewById(R.id.number_of_photos));

		// From the received intent get album
		Intent intent = getIntent();
		// Name of the album to open first; when it is absent, no album is loaded here and the
		// action bar title stays visible.
		String album = intent.getStringExtra(MainActivity.KEY_ALBUM_NAME);
		@SuppressWarnings("unchecked")
		ArrayList<Album> albums = (ArrayList<Album>) intent.getSerializableExtra("albums");

		Log.d(Constants.TAG, "Album name: " + album);

		// If an album name was received, retrieve the images for the album
		if (album != null) {
			// Hide the title in actionBar
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			// Loads the album's image ids off the UI thread; the result comes back through
			// onTaskFinished because this activity is passed as the listener.
			new OpenAlbumTask(this, album, this).execute();
		}

		// populate action bar with list of albums
		if (albums != null) {
			// Builds the spinner entries with the opened album first and every other album after
			// it, in list order, skipping the match by name. For albums A, B, C opened on B, the
			// array becomes B, A, C.
			String[] albumNames = new String[albums.size()];
			albumNames[0] = album;
			int i = 0;
			for (Album a : albums) {
				if (!a.getName().equals(album)) {
					albumNames[++i] = a.getName();
				}
			}
			displayAlbumsInActionBar(albumNames);
		}

		ViewTreeObserver vto = mLayout.getViewTreeObserver();
		// The listener removes itself on the first global layout pass, so the pane is expanded to
		// 0.65 once and then stays where the user leaves it.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				mLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				mLayout.expandPane(0.65f);
			}
		});
	}

	/**
	 * Switches the action bar to list navigation over the album names, with entry 0 preselected.
	 * Choosing an entry shows its name as the title and starts OpenAlbumTask for it, which refills
	 * the album grid through onTaskFinished; photos already selected from earlier albums are kept.
	 */
	private void displayAlbumsInActionBar(final String[] albums) {
		Context context = getSupportActionBar().getThemedContext();

		ArrayAdapter<CharSequence> list = new ArrayAdapter<CharSequence>(context, R.layout.sherlock_spinner_item, albums);
		list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		getSupportActionBar().setSelectedNavigationItem(0);

		getSupportActionBar().setListNavigationCallbacks(list, new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int index, long id) {
				String album = albums[index];
				getSupportActionBar().setTitle(album);
				new OpenAlbumTask(PhotoSelectionActivity.this, album, PhotoSelectionActivity.this).execute();
				return true;
			}
		});

	}

	private void addImageToBucketForCollageCreation(int i) {

		// Caps the selection at five, the largest image count FrameType covers. The id is copied
		// from images at the tapped position with no duplicate check, so tapping one photo twice
		// selects it twice.
		if (selectedImages.size() < 5) {
			int id = images.get(i);
			selectedImages.add(id);
			selectedImagesAdapter.notifyDataSetChanged();
			numberOfPhotoSelected.setText(selectedImages.size() + " " + strPhotoSelected);
		} else {
			Toast.makeText(this, "Maximum 5 photos is allowed to select!", Toast.LENGTH_LONG).show();
		}

	}

	private void removeImageFromBucket(int i) {
		// remove(int) drops the entry at this position rather than an element equal to i, so
		// duplicate ids are removed one tile at a time.
		selectedImages.remove(i);
		selectedImagesAdapter.notifyDataSetChanged();
		numberOfPhotoSelected.setText(selectedImages.size() + " " + strPhotoSelected);
	}

	/**
	 * Replaces the id list that album grid positions index into; onTaskFinished calls it together
	 * with building a new adapter over the same list.
	 */
	public void setImages(ArrayList<Integer> images) {
		this.images = images;
	}

	@Override
	public void onClick(View v) {
		// The two buttons are told apart by comparing against the stored references.
		if (v.equals(reset)) {
			selectedImages.clear();
			selectedImagesAdapter.notifyDataSetChanged();
			numberOfPhotoSelected.setText(selectedImages.size() + " " + strPhotoSelected);
		} else if (v.equals(create)) {

			// An empty selection never opens the collage screen; a toast is shown instead.
			if (selectedImages.size() > 0) {
				Intent intent = new Intent(this, CollageDrawerActivity.class);
				intent.putIntegerArrayListExtra(IMAGES_ARRAY, selectedImages);
				startActivity(intent);
			} else {
				Toast.makeText(this, "Please select at least one photo!", Toast.LENGTH_LONG).show();
			}

		}
	}

	@Override
	public void onTaskFinished(Bundle result) {
		@SuppressWarnings("unchecked")
		ArrayList<Integer> images = (ArrayList<Integer>) result.getSerializable(OpenAlbumTask.EXTRA_IMAGES);
		setImages(images);
		gridView.setAdapter(new GridViewAdapter(PhotoSelectionActivity.this, images));
	}
}
