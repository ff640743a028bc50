/*
 * Stand-in for the ad SDK's banner sizes, with only the one that the app names.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
