// Stand-in for AndEngine's ITiledTextureRegion (org.andengine.opengl.texture.region.ITiledTextureRegion):
// numbered tiles; getWidth/getHeight are tile 0's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public ITextureRegion getTextureRegion(int pTileIndex);
}
