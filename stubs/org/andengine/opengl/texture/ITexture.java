// Stand-in for AndEngine's ITexture (org.andengine.opengl.texture.ITexture): a texture's size in pixels,
// and whether its texture manager holds it loaded.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public boolean isLoadedToHardware();

	public void setLoadedToHardware(boolean pLoadedToHardware);

	// Hands the texture back to its texture manager.
	public void unload();
}
