package com.calrelio.cooll;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapCallback implements AsyncImageLoader.ImageCallback {
	
	private ImageListHolder parentHolder;
	private ImageViewHolder imageHolder;

	BitmapCallback(ImageListHolder parent, ImageViewHolder image) {
		this.parentHolder = parent;
		this.imageHolder = image;
	}

	@Override
	public final void imageLoaded(Bitmap imageBitmap, final String imageTag) {
		// A null bitmap changes nothing. The list view currently tagged with imageTag wins; the
		// holder's own view is used only when no list view carries that tag and it still does.
		if (imageBitmap != null) {
			ImageView imgView = (ImageView) parentHolder.listView.findViewWithTag(imageTag);
			if (imgView != null) {
				imgView.setImageBitmap(imageBitmap);
			} else if (imageTag.equals(imageHolder.imageView.getTag())) {
				imageHolder.imageView.setImageBitmap(imageBitmap);
			}
		}
	}
}
