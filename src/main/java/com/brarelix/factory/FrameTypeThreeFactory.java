/*
 * Maps a three-image frame drawable resource id to its FrameType; any id outside the six known
 * drawables falls back to THREE_A, so it never returns null.
 */
package com.brarelix.factory;

import com.brarelix.R;
import com.brarelix.enums.FrameType;

public class FrameTypeThreeFactory {

	public static FrameType create(int frameId) {
		FrameType type = null;
		switch (frameId) {
		case R.drawable.threea:
			type = FrameType.THREE_A;
			break;
		case R.drawable.threeb:
			type = FrameType.THREE_B;
			break;
		case R.drawable.threec:
			type = FrameType.THREE_C;
			break;
		case R.drawable.threed:
			type = FrameType.THREE_D;
			break;
		case R.drawable.threee:
			type = FrameType.THREE_E;
			break;
		case R.drawable.threef:
			type = FrameType.THREE_F;
			break;
		// Unknown ids get the first three-image layout.
		default:
			type = FrameType.THREE_A;
		}
		return type;
	}
}
