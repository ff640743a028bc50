/*
 * Lists the collage frame layouts, each carrying how many images it holds, from one to five: one
 * layout for a single image, six each for two or three images, and nine each for four or five.
 */
package com.brarelix.enums;

/**
 * 
 * Type of different frames available to display a collage.
 * 
 */
public enum FrameType {
	ONE(1), TWO_A(2), TWO_B(2), TWO_C(2), TWO_D(2), TWO_E(2), TWO_F(2), THREE_A(3), THREE_B(3), THREE_C(3), THREE_D(3), THREE_E(3), THREE_F(3), FOUR_A(4), FOUR_B(4), FOUR_C(4), FOUR_D(4), FOUR_E(4), FOUR_F(4), FOUR_G(4), FOUR_H(4), FOUR_I(4), FIVE_A(5), FIVE_B(5), FIVE_C(5), FIVE_D(5), FIVE_E(5), FIVE_F(5), FIVE_G(5), FIVE_H(5), FIVE_I(5);

	private int length;

	FrameType(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}
}
