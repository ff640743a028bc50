/*
 * Maps a four-image frame drawable resource id to its FrameType; any id outside the nine known
 * drawables falls back to FOUR_A, so it never returns null.
 */
package com.brarelix.factory;

import com.brarelix.R;
import com.brarelix.enums.FrameType;

public class FrameTypeFourFactory {
	public static FrameType create(int frameId) {
		FrameType type = null;
		switch (frameId) {
		case R.drawable.foura:
			type = FrameType.FOUR_A;
			break;
		case R.drawable.fourb:
			type = FrameType.FOUR_B;
			break;
		case R.drawable.fourc:
			type = FrameType.FOUR_C;
			break;
		case R.drawable.fourd:
			type = FrameType.FOUR_D;
			break;
		case R.drawable.foure:
			type = FrameType.FOUR_E;
			break;
		case R.drawable.fourf:
			type = FrameType.FOUR_F;
			break;
		case R.drawable.fourg:
			type = FrameType.FOUR_G;
			break;
		case R.drawable.fourh:
			type = FrameType.FOUR_H;
			break;
		case R.drawable.fouri:
			type = FrameType.FOUR_I;
			break;
		// Unknown ids, including frames meant for other image counts, get the first four-image
		// layout.
		default:
			type = FrameType.FOUR_A;
		}
		return type;
	}
}
