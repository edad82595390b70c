// Stand-in for AndEngine's ScreenCapture (org.andengine.entity.util.ScreenCapture): an entity that, at its next
// tick, writes a width x height PNG of one plain colour (the renderer is a stand-in) and reports to the callback.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	private static final int FILL_COLOR = Color.WHITE;

	private int mWidth;
	private int mHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	// pX, pY: the captured area's corner; the picture is the same colour everywhere, so only the size counts.
	public void capture(int pX, int pY, int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		mWidth = pWidth;
		mHeight = pHeight;
		mFilePath = pFilePath;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mCallback != null) {
			final IScreenCaptureCallback callback = mCallback;
			final String filePath = mFilePath;
			mCallback = null;
			try {
				final Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
				bitmap.eraseColor(FILL_COLOR);
				final FileOutputStream out = new FileOutputStream(filePath);
				try {
					// PNG is lossless; quality 0 asks for the smallest file.
					if (!bitmap.compress(Bitmap.CompressFormat.PNG, 0, out)) {
						throw new IOException("PNG not written");
					}
				} finally {
					out.close();
				}
				bitmap.recycle();
			} catch (final Exception e) {
				callback.onScreenCaptureFailed(filePath, e);
				return;
			}
			callback.onScreenCaptured(filePath);
		}
	}

	public static interface IScreenCaptureCallback {
		public void onScreenCaptured(String pFilePath);

		public void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
