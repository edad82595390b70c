// Stand-in for the AndEngine TexturePacker extension's TexturePackLoader: reads a sheet XML
// (<texture file width height> holding one <textureregion id x y width height/> per region; other attributes ignored).
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	// Reads assetBasePath + pXmlName; throws when the file is missing or not such a sheet.
	public TexturePack loadFromAsset(AssetManager pAssetManager, String pXmlName) throws TexturePackParseException {
		final String path = mAssetBasePath + pXmlName;
		try {
			final Element root;
			final InputStream in = pAssetManager.open(path);
			try {
				final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				builder.setErrorHandler(new DefaultHandler()); // throws on fatal errors without printing them
				root = builder.parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			if (!"texture".equals(root.getTagName()) || root.getAttribute("file").length() == 0) {
				throw new TexturePackParseException("Not a texture sheet: " + path);
			}
			// The image file named by the sheet is never opened here, so a missing image goes
			// unnoticed; AndEngine's loader loads that image as the texture.
			final BitmapTextureAtlas texture = new BitmapTextureAtlas(mTextureManager, intAttribute(root, "width"), intAttribute(root, "height"), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(texture, intAttribute(region, "id"), intAttribute(region, "x"), intAttribute(region, "y"),
						intAttribute(region, "width"), intAttribute(region, "height")));
			}
			return new TexturePack(mTextureManager, texture, library);
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException("Cannot read texture sheet: " + path, e);
		}
	}

	// A missing or non-numeric attribute throws NumberFormatException.
	private static int intAttribute(Element pElement, String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
