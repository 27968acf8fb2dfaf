/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): only the image loader's callback type.
 */
package com.calrelio.cooll;

import android.graphics.Bitmap;

final class AsyncImageLoader {
	interface ImageCallback {
		void imageLoaded(Bitmap imageBitmap, String imageTag);
	}
}
