/*
 * Stand-in for the support library's shrunk activity base (android.support.v7.a.s), which
 * TrimmerActivity extends: a plain platform Activity.
 */
package android.support.v7.a;

import android.app.Activity;

public class s extends Activity {
}
