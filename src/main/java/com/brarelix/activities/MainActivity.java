/*
 * Home screen listing the photo albums. onCreate adds a banner ad, then asks AlbumFacade to load
 * albums with a listener; when it reports, the bundle's album list either fills the ListView or
 * reveals the "no images" text, and the progress bar is hidden in both cases. Tapping a row reads
 * the album name shown in that row and opens PhotoSelectionActivity with the name and the whole
 * album list. The menu opens MyCollagesActivity or an about dialog.
 */
package com.brarelix.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brarelix.Constants;
import com.brarelix.R;
import com.brarelix.adapter.ListViewAdapter;
import com.brarelix.dialog.AboutDialogFragment;
import com.brarelix.facade.AlbumFacade;
import com.brarelix.listeners.OnTaskFinishedListener;
import com.brarelix.model.Album;
import com.brarelix.task.AlbumsRetrieverTask;
import com.brarelix.wrappers.AdControllerWrapper;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

	/**
	 * Intent extra key under which openAlbum passes the tapped album's name.
	 */
	public static final String KEY_ALBUM_NAME = "album_name";

	private AlbumFacade albumFacade;
	private ListView listView;
	private ViewGroup progressBar;
	private TextView noImagesFound;
	/**
	 * Set only in hideProgressBarAndDisplayList, just before the adapter is attached, so any row
	 * click finds the list already loaded.
	 */
	private ArrayList<Album> albums;
	private AdControllerWrapper adWrapper;
	private AdView adView;

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adView = new AdView(this, AdSize.BANNER, Constants.AD_UNIT);
		adContainer.addView(adView);
		adView.loadAd(new AdRequest());

		adWrapper = new AdControllerWrapper(this);
		listView = (ListView) findViewById(R.id.listView);
		noImagesFound = (TextView) findViewById(R.id.noImages);
		progressBar = (ViewGroup) findViewById(R.id.progressBar);
		albumFacade = new AlbumFacade();

		albumFacade.displayAlbums(MainActivity.this,
				new OnTaskFinishedListener() {

					@Override
					public void onTaskFinished(Bundle bundle) {
						hideProgressBarAndDisplayList(bundle);
					}
				});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The name comes from the row's displayed text, not from albums by position.
				TextView tv = (TextView) view.findViewById(R.id.album_name);
				final String name = tv.getText().toString();
				openAlbum(name);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void hideProgressBarAndDisplayList(Bundle bundle) {
		progressBar.setVisibility(View.GONE);

		// The bundle must hold an ArrayList of Album under EXTRA_ALBUMS; an empty list shows the
		// "no images" text instead of an adapter.
		albums = (ArrayList<Album>) bundle.getSerializable(AlbumsRetrieverTask.EXTRA_ALBUMS);
		if (albums.size() > 0) {
			listView.setAdapter(new ListViewAdapter(MainActivity.this, albums));
		} else {
			noImagesFound.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	protected void openAlbum(String albumName) {
		final Intent intent = new Intent(this, PhotoSelectionActivity.class);
		intent.putExtra(KEY_ALBUM_NAME, albumName);
		// Passes the whole loaded list as a Serializable extra under the literal key "albums".
		intent.putExtra("albums", albums);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		// After inflating the menu, returns the superclass result rather than true.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_my_collages:
				startActivity(new Intent(this, MyCollagesActivity.class));
				break;
	
			case R.id.action_about:
				final AboutDialogFragment dialog = new AboutDialogFragment();
				dialog.show(getSupportFragmentManager(), null);
				break;
			}
		return super.onOptionsItemSelected(item);
	}
}
