/*
 * Stand-in for the ad library's pass interface, which dj, dk and do_ implement.
 */
package com.google.android.gms.b;

interface dd {
    void a(byte[] input, byte[] output);
}
