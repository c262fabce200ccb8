/*
 * Stand-in for the ad service's second, shrunk-named listener base. It is an AdListener, so a
 * listener of either kind can be set on any ad.
 */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
}
