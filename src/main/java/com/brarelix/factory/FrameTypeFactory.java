package com.brarelix.factory;

import com.brarelix.enums.FrameType;

public class FrameTypeFactory {

	/**
	 * A count of 1 always yields ONE and ignores frameId. Counts 2 to 5 map frameId through the
	 * matching factory, and any other count throws.
	 */
	public static FrameType create(int frameId, int sizeOfImages) {
		FrameType type = null;
		switch (sizeOfImages) {
		case 1:
			type = FrameType.ONE;
			break;
		case 2:
			type = FrameTypeTwoFactory.create(frameId);
			break;
		case 3:
			type = FrameTypeThreeFactory.create(frameId);
			break;
		case 4:
			type = FrameTypeFourFactory.create(frameId);
			break;
		case 5:
			type = FrameTypeFiveFactory.create(frameId);
			break;
		default:
			throw new RuntimeException("Cannot create frame type. sizeOfImages should be between 2-5, but it is " + sizeOfImages);
		}
		return type;
	}
}
