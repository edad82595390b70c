// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory
// (org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory): regions sized from the
// image asset's real pixel size (bounds only); an image that doesn't fit the atlas at x,y is refused.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Asset paths are opened exactly as given, without the asset base path that AndEngine's factory
 * adds through setAssetBasePath. Only the image header is read, so no pixels are ever placed into
 * the atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final int[] size = placeImage(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	// columns x rows equal tiles, numbered row by row.
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		final int[] size = placeImage(pAtlas, pContext, pAssetPath, pX, pY);
		final int tileWidth = size[0] / pColumns;
		final int tileHeight = size[1] / pRows;
		final ITextureRegion[] tiles = new ITextureRegion[pColumns * pRows];
		for (int row = 0; row < pRows; row++) {
			for (int column = 0; column < pColumns; column++) {
				tiles[row * pColumns + column] = new TextureRegion(pAtlas, pX + column * tileWidth, pY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pAtlas, tiles);
	}

	// The image's {width, height}, read from the asset's header.
	private static int[] placeImage(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read image asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		if (pX < 0 || pY < 0 || pX + options.outWidth > pAtlas.getWidth() || pY + options.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Image " + pAssetPath + " (" + options.outWidth + "x" + options.outHeight + ") does not fit the "
					+ pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas at " + pX + "," + pY);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
