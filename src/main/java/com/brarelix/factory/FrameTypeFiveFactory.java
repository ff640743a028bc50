/*
 * Maps a five-image frame drawable resource id to its FrameType; any id outside the nine known
 * drawables falls back to FIVE_A, so it never returns null.
 */
package com.brarelix.factory;

import com.brarelix.R;
import com.brarelix.enums.FrameType;

public class FrameTypeFiveFactory {
	public static FrameType create(int frameId) {
		FrameType type = null;
		switch (frameId) {
		case R.drawable.fivea:
			type = FrameType.FIVE_A;
			break;
		case R.drawable.fiveb:
			type = FrameType.FIVE_B;
			break;
		case R.drawable.fivec:
			type = FrameType.FIVE_C;
			break;
		case R.drawable.fived:
			type = FrameType.FIVE_D;
			break;
		case R.drawable.fivee:
			type = FrameType.FIVE_E;
			break;
		case R.drawable.fivef:
			type = FrameType.FIVE_F;
			break;
		case R.drawable.fiveg:
			type = FrameType.FIVE_G;
			break;
		case R.drawable.fiveh:
			type = FrameType.FIVE_H;
			break;
		case R.drawable.fivei:
			type = FrameType.FIVE_I;
			break;
		// Unknown ids, including frames meant for other image counts, get the first five-image
		// layout.
		default:
			type = FrameType.FIVE_A;
		}
		return type;
	}
}
