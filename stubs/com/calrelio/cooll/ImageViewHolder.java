/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): one row's image view.
 */
package com.calrelio.cooll;

import android.widget.ImageView;

final class ImageViewHolder {
	ImageView imageView;
}
