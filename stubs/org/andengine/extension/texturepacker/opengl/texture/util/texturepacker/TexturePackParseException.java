// Stand-in for the AndEngine TexturePacker extension's TexturePackParseException: a sheet XML that is missing or malformed.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}

	public TexturePackParseException(String pMessage) {
		super(pMessage);
	}
}
