// Stand-in for AndEngine's TextureOptions (org.andengine.opengl.texture.TextureOptions): named filtering
// choices, which have no effect since nothing is drawn.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
