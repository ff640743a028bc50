package com.brarelix.model;

import java.io.Serializable;

/**
 * An album of the media store: its bucket name, how many photos it holds, and the id of the photo
 * shown as its thumbnail. Serializable, because the album list travels in an Intent.
 */
public class Album implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final int count;
	private final String thumbnailId;

	public Album(String name, int count, String thumbnailId) {
		this.name = name;
		this.count = count;
		this.thumbnailId = thumbnailId;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public String getThumbnailId() {
		return thumbnailId;
	}
}
