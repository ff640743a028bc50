/*
 * Maps a two-image frame drawable resource id to its FrameType; any id outside the six known
 * drawables falls back to TWO_A, so it never returns null.
 */
package com.brarelix.factory;

import com.brarelix.R;
import com.brarelix.enums.FrameType;

public class FrameTypeTwoFactory {

	public static FrameType create(int frameId) {
		FrameType type = null;
		switch (frameId) {
		case R.drawable.twoa:
			type = FrameType.TWO_A;
			break;
		case R.drawable.twob:
			type = FrameType.TWO_B;
			break;
		case R.drawable.twoc:
			type = FrameType.TWO_C;
			break;
		case R.drawable.twod:
			type = FrameType.TWO_D;
			break;
		case R.drawable.twoe:
			type = FrameType.TWO_E;
			break;
		case R.drawable.twof:
			type = FrameType.TWO_F;
			break;
		// Unknown ids get the first two-image layout.
		default:
			type = FrameType.TWO_A;
		}
		return type;
	}

}
