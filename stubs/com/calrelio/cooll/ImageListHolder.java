/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): the list whose rows carry image tags.
 */
package com.calrelio.cooll;

import android.widget.ListView;

final class ImageListHolder {
	ListView listView;
}
