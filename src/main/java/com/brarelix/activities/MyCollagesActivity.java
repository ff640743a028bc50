package com.brarelix.activities;

import android.os.Bundle;
import android.widget.GridView;

import com.brarelix.R;
import com.brarelix.adapter.GridViewAdapter;
import com.brarelix.listeners.OnTaskFinishedListener;
import com.brarelix.task.OpenAlbumTask;

import java.util.ArrayList;

/**
 * Shows the collages that were saved. They sit in the folder named app_name, which the media
 * scanner files as the album of that name; a text tells when there are none.
 */
public class MyCollagesActivity extends BaseActivity implements OnTaskFinishedListener {

	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collages);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		gridView = (GridView) findViewById(R.id.gridView);
		new OpenAlbumTask(this, getString(R.string.app_name), this).execute();
	}

	@Override
	public void onTaskFinished(Bundle result) {
		@SuppressWarnings("unchecked")
		ArrayList<Integer> collages = (ArrayList<Integer>) result.getSerializable(OpenAlbumTask.EXTRA_IMAGES);
		// Set only now, so the text does not show while the collages load.
		gridView.setEmptyView(findViewById(R.id.noCollages));
		gridView.setAdapter(new GridViewAdapter(this, collages));
	}
}
