// Stand-in for the AndEngine TexturePacker extension's TexturePackTextureRegionLibrary: a sheet's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(TexturePackerTextureRegion pRegion) {
		mRegions.put(pRegion.getID(), pRegion);
	}

	// null for an id the sheet doesn't list.
	public TexturePackerTextureRegion get(int pID) {
		return mRegions.get(pID);
	}
}
