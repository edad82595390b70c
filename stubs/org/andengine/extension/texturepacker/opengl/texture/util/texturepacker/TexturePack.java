// Stand-in for the AndEngine TexturePacker extension's TexturePack: a sheet's texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class TexturePack {
	private final TextureManager mTextureManager;
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack(TextureManager pTextureManager, ITexture pTexture, TexturePackTextureRegionLibrary pLibrary) {
		mTextureManager = pTextureManager;
		mTexture = pTexture;
		mLibrary = pLibrary;
	}

	// Registers the texture with the texture manager.
	public void loadTexture() {
		mTextureManager.loadTexture(mTexture);
	}

	public ITexture getTexture() {
		return mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mLibrary;
	}
}
