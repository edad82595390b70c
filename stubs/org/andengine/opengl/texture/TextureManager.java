// Stand-in for AndEngine's TextureManager (org.andengine.opengl.texture.TextureManager): records the loaded
// textures (no GPU upload).
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mLoadedTextures = new ArrayList<ITexture>();

	// false when the texture was already loaded.
	public boolean loadTexture(ITexture pTexture) {
		if (mLoadedTextures.contains(pTexture)) {
			return false;
		}
		pTexture.setLoadedToHardware(true);
		return mLoadedTextures.add(pTexture);
	}

	// false when the texture wasn't loaded.
	public boolean unloadTexture(ITexture pTexture) {
		pTexture.setLoadedToHardware(false);
		return mLoadedTextures.remove(pTexture);
	}
}
