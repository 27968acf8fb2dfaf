/*
 * Stand-in for the waps ad-wall SDK (an ad and points service, not served): the offers screen, a
 * plain empty activity.
 */
package cn.waps;

import android.app.Activity;

public class OffersWebView extends Activity {
}
