/*
 * Stand-in for the ad SDK's ad request: the app only creates one and hands it to loadAd.
 */
package com.google.ads;

public class AdRequest {
}
