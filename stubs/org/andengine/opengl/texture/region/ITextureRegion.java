// Stand-in for AndEngine's ITextureRegion (org.andengine.opengl.texture.region.ITextureRegion): a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
