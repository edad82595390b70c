/*
 * Loads and frees the texture sheets that the game's eight scenes draw from, and builds one-off
 * regions for single images and sprite strips. One shared instance holds the engine, activity,
 * camera and vertex buffer manager. prepareManager must fill them before any load, because every
 * loader reads the activity's texture manager and assets, and the bitmap helpers read the engine.
 * Each scene sheet has a public region array and a load/unload pair. The public load first unloads
 * any live sheet. A private loader then parses a TexturePacker XML from a fixed asset folder,
 * loads its texture and copies regions 0..N-1 into the array in id order.
 */
package com.velvatec.macaroni.maker.kids.chef.manager;

import com.velvatec.macaroni.maker.kids.chef.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * getInstance creates this on first use, with no synchronization.
	 */
	private static ResourceManager INSTANCE;
	public Engine engine;
	/**
	 * Every texture-pack loader takes its texture manager and asset manager from here, and the
	 * bitmap helpers use it as the asset context. It stays null until prepareManager runs.
	 */
	public Game activity;
	public Camera camera;

	public VertexBufferObjectManager vbom;
	/**
	 * Writes the four references onto the shared instance. Calling it again replaces them but
	 * leaves any textures that are already loaded in place.
	 */
	public static void prepareManager(Engine pEngine, Game pActivity,
			Camera pCamera, VertexBufferObjectManager pVertexBufferObjectManager) {

		getInstance().engine = pEngine;
		getInstance().activity = pActivity;
		getInstance().camera = pCamera;
		getInstance().vbom = pVertexBufferObjectManager;
	}

	/**
	 * Lazy creation: the first call makes the instance, and every later call returns that same
	 * object.
	 */
	public static ResourceManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		return INSTANCE;
	}

	/**
	 * Index i holds region id i of menuScene_tp.xml, 12 in all. The array is null before the first
	 * load and after an unload, and loadmenuSceneResources relies on that to tell whether a sheet
	 * is live.
	 */
	public TextureRegion[] menuSceneRegion;

	public void loadmenuSceneResources() {
		// A reload first releases the sheet that the last load registered.
		if (menuSceneRegion != null) {
			unloadmenuSceneResources();
		}
		loadmenuSceneGraphics();
	}

	/**
	 * Precondition: a load must have run first, since a null array throws NullPointerException on
	 * the index.
	 */
	public void unloadmenuSceneResources() {
		// Every region of the array lies on the pack's one texture, so this unloads the sheet.
		menuSceneRegion[0].getTexture().unload();
		// Clearing the field marks the sheet as released, so the next load does not unload the
		// same texture twice.
		menuSceneRegion = null;
	}

	/**
	 * Builds ids 0..11, loads menuScene_tp.xml from gfx/scene_menuScene/, uploads its texture, and
	 * stores each id's region at the same array index.
	 */
	private void loadmenuSceneGraphics() {
		// The length of this array sets how many regions are copied. Ids run from 0 upward, so the
		// XML must define regions 0 through 11.
		int[] regionIds = new int[12];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "menuScene_tp.xml";
		String TextureImage_Path = "gfx/scene_menuScene/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		// The array is allocated before the try, so the field is non-null even if the pack fails
		// to load.
		menuSceneRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			// Registers the sheet's texture with the texture manager. This is what a later
			// getTexture().unload() releases.
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			// Failures are printed and not rethrown, so regionLibrary keeps its null value for the
			// copy loop below.
			e.printStackTrace();
		}
		for (int i = 0; i < menuSceneRegion.length; i++) {

			// The library is looked up by the numeric id given in the XML.
			menuSceneRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// ////////////////////////////////// Baking Scene///////////////////////

	public TextureRegion[] bakingRegion;

	/**
	 * Same pattern as the menu sheet: any live baking sheet is unloaded before a fresh one is
	 * loaded.
	 */
	public void loadBakingResources() {
		if (bakingRegion != null) {
			unloadBakingResources();
		}
		loadBakingGraphics();
	}

	public void unloadBakingResources() {
		// Needs a prior loadBakingResources, or bakingRegion is null here.
		bakingRegion[0].getTexture().unload();
		bakingRegion = null;
	}

	/**
	 * Copies 20 regions from baking_tp.xml under gfx/scene_Baking/, with index i holding id i.
	 */
	private void loadBakingGraphics() {
		int[] regionIds = new int[20];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "baking_tp.xml";
		String TextureImage_Path = "gfx/scene_Baking/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		bakingRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < bakingRegion.length; i++) {

			bakingRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// /// Mixing scene ///////////////
	public TextureRegion[] mixingRegion;

	/**
	 * Unloads any live mixing sheet, then reloads it.
	 */
	public void loadMixingResources() {
		if (mixingRegion != null) {
			unloadMixingResources();
		}
		loadMixingGraphics();
	}

	public void unloadMixingResources() {
		mixingRegion[0].getTexture().unload();
		mixingRegion = null;
	}

	/**
	 * Copies 20 regions from Mixing_tp.xml under gfx/scene_Mixing/, in id order.
	 */
	private void loadMixingGraphics() {
		int[] regionIds = new int[20];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "Mixing_tp.xml";
		String TextureImage_Path = "gfx/scene_Mixing/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		mixingRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < mixingRegion.length; i++) {

			mixingRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// // rollingMacaroni
	// Resources///////////////////////////////////////////////////////
	public TextureRegion[] rollingMacaroniRegion;

	/**
	 * Unloads any live rolling sheet, then reloads it.
	 */
	public void loadRollingMacaroniResources() {
		if (rollingMacaroniRegion != null) {
			unloadRollingMacaroniResources();
		}
		loadRollingMacaroniGraphics();
	}

	public void unloadRollingMacaroniResources() {
		rollingMacaroniRegion[0].getTexture().unload();
		rollingMacaroniRegion = null;
	}

	/**
	 * Copies 15 regions from rollingMacaroni_tp.xml under gfx/scene_rollingMacaroni/, so valid
	 * indexes are 0..14.
	 */
	private void loadRollingMacaroniGraphics() {
		int[] regionIds = new int[15];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "rollingMacaroni_tp.xml";
		String TextureImage_Path = "gfx/scene_rollingMacaroni/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		rollingMacaroniRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < rollingMacaroniRegion.length; i++) {

			rollingMacaroniRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// // sauceOnMacaroni Resources ///////////////////////////////////////////
	public TextureRegion[] sauceOnMacaroniRegion;

	/**
	 * Unloads any live sauce sheet, then reloads it.
	 */
	public void loadSauceOnMacaroniResources() {
		if (sauceOnMacaroniRegion != null) {
			unloadSauceOnMacaroniResources();
		}
		loadSauceOnMacaroniGraphics();
	}

	public void unloadSauceOnMacaroniResources() {
		sauceOnMacaroniRegion[0].getTexture().unload();
		sauceOnMacaroniRegion = null;
	}

	/**
	 * Copies 15 regions from sauceOnMacaroni_tp.xml under gfx/scene_SauceOnMacaroni/, in id order.
	 */
	private void loadSauceOnMacaroniGraphics() {
		int[] regionIds = new int[15];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "sauceOnMacaroni_tp.xml";
		String TextureImage_Path = "gfx/scene_SauceOnMacaroni/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		sauceOnMacaroniRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < sauceOnMacaroniRegion.length; i++) {

			sauceOnMacaroniRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// Baking in Oven Resources//////////////..................//////////////////////////////
	public TextureRegion[] bakingInOvenRegion;

	/**
	 * Unloads any live oven sheet, then reloads it.
	 */
	public void loadBakingInOvenResources() {
		if (bakingInOvenRegion != null) {
			unloadBakingInOvenResources();
		}
		loadBakingInOvenGraphics();
	}

	public void unloadBakingInOvenResources() {
		bakingInOvenRegion[0].getTexture().unload();
		bakingInOvenRegion = null;
	}

	/**
	 * Copies 20 regions from baking_in_oven_tp.xml under gfx/scene_BakingInOven/, in id order.
	 */
	private void loadBakingInOvenGraphics() {
		int[] regionIds = new int[20];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "baking_in_oven_tp.xml";
		String TextureImage_Path = "gfx/scene_BakingInOven/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		bakingInOvenRegion = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < bakingInOvenRegion.length; i++) {

			bakingInOvenRegion[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// ////////////////////Macaroni in plate
	// scene/////////////////////////////////////////////////
	public TextureRegion[] macaroni_in_plates_Region;

	/**
	 * Unloads any live plate sheet, then reloads it.
	 */
	public void loadMacaroniInPlateResources() {
		if (macaroni_in_plates_Region != null) {
			unloadMacaroniInPlateResources();
		}
		loadMacaroniInPlateGraphics();
	}

	public void unloadMacaroniInPlateResources() {
		macaroni_in_plates_Region[0].getTexture().unload();
		macaroni_in_plates_Region = null;
	}

	/**
	 * Copies 20 regions from Macaoni_In_Plate_tp.xml under gfx/scene_Macaroni_in_plates/. The file
	 * name is spelled as the asset is named.
	 */
	private void loadMacaroniInPlateGraphics() {
		int[] regionIds = new int[20];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "Macaoni_In_Plate_tp.xml";
		String TextureImage_Path = "gfx/scene_Macaroni_in_plates/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		macaroni_in_plates_Region = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < macaroni_in_plates_Region.length; i++) {

			macaroni_in_plates_Region[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// ////////////////////// Decorating Scene////////////////////////////////////////////
	public TextureRegion[] decorating_Region;

	public void loadDecoratingResources() {
		if (decorating_Region != null) {
			unloadDecoratingResources();
		}
		loadDecoratingGraphics();
	}

	public void unloadDecoratingResources() {
		decorating_Region[0].getTexture().unload();
		decorating_Region = null;
	}

	/**
	 * This is the largest sheet: 65 regions from Decoration_tp.xml under gfx/scene_Decorating/, so
	 * valid indexes are 0..64.
	 */
	private void loadDecoratingGraphics() {
		int[] regionIds = new int[65];
		for (int i = 0; i < regionIds.length; i++) {
			regionIds[i] = i;
		}
		String Xml = "Decoration_tp.xml";
		String TextureImage_Path = "gfx/scene_Decorating/";
		TexturePackTextureRegionLibrary regionLibrary = null;
		decorating_Region = new TextureRegion[regionIds.length];
		try {
			TexturePack texturePack = new TexturePackLoader(
					activity.getTextureManager(), TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

			regionLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < decorating_Region.length; i++) {

			decorating_Region[i] = regionLibrary.get(regionIds[i]);
		}
	}

	// frameCount == 0 picks the regions listed in regionIds, otherwise the first frameCount regions
	public TiledTextureRegion getAnimatedRegion(String TextureImage_Path,
			String Xml, int[] regionIds, int frameCount) {
		// Each call loads and uploads a new copy of the pack, and no field here keeps it. The
		// returned region's texture is the only handle left for unloading it.
		final TexturePack texturePack = getTexturePack(
				TextureImage_Path, Xml);
		final TexturePackTextureRegionLibrary regionLibrary = texturePack
				.getTexturePackTextureRegionLibrary();
		// With frameCount == 0 the frames follow regionIds in order, so {3,1} gives frame 0 = id 3
		// and frame 1 = id 1. Otherwise regionIds is never read and may be null.
		if (frameCount == 0) {

			TexturePackerTextureRegion[] frames = new TexturePackerTextureRegion[regionIds.length];
			for (int i = 0; i < frames.length; i++) {

				frames[i] = regionLibrary.get(regionIds[i]);
			}
			// Every frame lies on the one pack texture, so the tiled region animates by switching
			// frames within a single texture.
			return new TiledTextureRegion(texturePack.getTexture(), frames);
		} else {
			// With frameCount = 4 the frames are ids 0,1,2,3 in that order.
			TexturePackerTextureRegion[] frames = new TexturePackerTextureRegion[frameCount];
			for (int i = 0; i < frames.length; i++) {

				frames[i] = regionLibrary.get(i);
			}
			return new TiledTextureRegion(texturePack.getTexture(), frames);
		}

	}

	/**
	 * Returns null when loading throws, after printing the error.
	 */
	private TexturePack getTexturePack(String TextureImage_Path, String Xml) {
		TexturePack texturePack = null;
		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					TextureImage_Path)
					.loadFromAsset(activity.getAssets(), Xml);
			texturePack.loadTexture();

		} catch (final Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

	// creating simple and tiled textures

	public TextureRegion getSimpleRegion(int width, int height, String imagePath) {

		// Each call makes its own atlas of width x height with bilinear filtering and
		// premultiplied alpha. The image is placed at 0,0, so it must fit within those bounds.
		BitmapTextureAtlas CommonTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The atlas is loaded and returned only through the region, so the caller's region is the
		// handle for unloading it.
		engine.getTextureManager().loadTexture(CommonTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(CommonTextureAtlas, activity, imagePath, 0, 0);
	}

	public TiledTextureRegion getTiledRegion(int width, int height,
			String imagePath, int column, int rows) {

		BitmapTextureAtlas CommonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(CommonTiledTextureAtlas);

		// The image at 0,0 is split into column x rows equal tiles. For example, a 400x200 image
		// with 4 columns and 2 rows gives eight 100x100 frames.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(CommonTiledTextureAtlas, activity,
						imagePath, 0, 0, column, rows);
	}
}
