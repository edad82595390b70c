// Stand-in for AndEngine's TextureManager (org.andengine.opengl.texture.TextureManager): marks textures
// loaded and unloaded (no GPU upload).
package org.andengine.opengl.texture;

public class TextureManager {

	// false when the texture was already loaded.
	public boolean loadTexture(ITexture pTexture) {
		if (pTexture.isLoadedToHardware()) {
			return false;
		}
		pTexture.setLoadedToHardware(true);
		return true;
	}

	// false when the texture wasn't loaded.
	public boolean unloadTexture(ITexture pTexture) {
		if (!pTexture.isLoadedToHardware()) {
			return false;
		}
		pTexture.setLoadedToHardware(false);
		return true;
	}
}
