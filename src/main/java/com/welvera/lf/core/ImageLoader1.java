/*
 * Downloads a bitmap on an AsyncTask worker thread and sets it on the given ImageView in
 * onPostExecute, on the UI thread. A failed download, or a stream that BitmapFactory cannot decode
 * (which returns null), leaves the view's current image as it is.
 */
package com.welvera.lf.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL off the UI thread and shows it in an ImageView.
 */
public class ImageLoader1 {

	Context context;

	public ImageLoader1(Context context) {
		this.context = context;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						// Closes the stream even when decoding throws.
						in.close();
					}
				} catch (Exception e) {
					Log.e("ImageLoader1", "Could not load " + url + ": " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}

		}.execute();
	}
}
