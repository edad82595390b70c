// Stand-in for the AndEngine TexturePacker extension's TexturePack: a sheet's texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class TexturePack {
	private final TextureManager mTextureManager;
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack(final TextureManager pTextureManager, final ITexture pTexture, final TexturePackTextureRegionLibrary pLibrary) {
		this.mTextureManager = pTextureManager;
		this.mTexture = pTexture;
		this.mLibrary = pLibrary;
	}

	// Registers the texture with the texture manager.
	public void loadTexture() {
		this.mTextureManager.loadTexture(this.mTexture);
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mLibrary;
	}
}
