// Stand-in for AndEngine's ITexture (org.andengine.opengl.texture.ITexture): a texture's size in pixels.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();
}
