/*
 * Switches the engine between the game's scenes and keeps the scene objects. Each create method
 * for a playable scene loads that scene's sheet through ResourceManager, builds a new scene
 * object, stores it in a public field and makes it current. setScene(SceneType) later shows the
 * stored object again without rebuilding it or loading anything. Every switch reads the engine
 * from ResourceManager, so prepareManager must have run first. createSplashScene builds the splash
 * scene and also hands it to the engine's scene-creation callback.
 */
package com.velvatec.macaroni.maker.kids.chef.manager;

import com.velvatec.macaroni.maker.kids.chef.scene.BakingInOvenScene;
import com.velvatec.macaroni.maker.kids.chef.scene.BakingScene;
import com.velvatec.macaroni.maker.kids.chef.scene.DecoratingScene;
import com.velvatec.macaroni.maker.kids.chef.scene.Macaroni_in_plateScene;
import com.velvatec.macaroni.maker.kids.chef.scene.MenuScene;
import com.velvatec.macaroni.maker.kids.chef.scene.MixingScene;
import com.velvatec.macaroni.maker.kids.chef.scene.RollingMacaroniScene;
import com.velvatec.macaroni.maker.kids.chef.scene.SauceOnMacaroniScene;
import com.velvatec.macaroni.maker.kids.chef.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static SceneManager INSTANCE; 
	/**
	 * The scene most recently passed to setScene, and null before the first switch.
	 */
	private Scene currentScene;
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private Engine engine ;

	private SplashScene splashScene;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------
	public static SceneManager getInstance() {
		if (INSTANCE == null){
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}
	public SceneType getCurSceneType() {
		return currentSceneType;
	}
	/**
	 * Reads the engine from ResourceManager on every call, so it works once prepareManager has
	 * run, whenever this instance was created.
	 */
	public void setScene(Scene scene){
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * Only shows the object already stored for that type, with no creation and no resource
	 * loading. The matching create method must have run first, or its field is still null.
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU_SCENE:
			setScene(menuScene);
			break;

		case SCENE_BAKING:
			setScene(baking);
			break;
			
		case SCENE_MIXING:
			setScene(mixing);
			break;
		case SCENE_Rolling_Macaroni:
			setScene(rollingMacaroni);
			break;	
			
		case sauce_on_macaroni:
			setScene(sauceOnMacaroni);
			break;
		case baking_in_oven:
			setScene(bakingInOven);
			break;
		case Macaroni_in_plate:
			setScene(macaroni_in_plates);
			break;
		case SCENE_DECORATING:
			setScene(decoratingScene);
			break;		
		default:
			break;
		}
	}

	/**
	 * Registers the areas again, after the ones that play has registered since, so that
	 * front-to-back traversal offers them a touch first. Each quit dialog calls this as it opens.
	 */
	public void registerTouchAreasOnTop(Scene scene, Sprite... areas) {
		for (Sprite area : areas) {
			// Removing before adding moves the area to the end of the list instead of adding a
			// second entry for it.
			scene.unregisterTouchArea(area);
			scene.registerTouchArea(area);
		}
	}

	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback) {

		// Built from scratch each call. Unlike the other scenes, it loads nothing through
		// ResourceManager here.
		splashScene = new SplashScene();
		splashScene.createScene();		
		setScene(splashScene);
		// Returning the splash through the callback lets the engine finish its scene-creation step
		// with it.
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}
	
	public MenuScene menuScene;

	/**
	 * Loads the menu sheet, first releasing any earlier one, then builds and shows a new
	 * MenuScene. A second call reloads the sheet and replaces the object in menuScene.
	 */
	public Scene createMenuScene() {
		ResourceManager.getInstance().loadmenuSceneResources();
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		setScene(menuScene);
		return menuScene;
	}
	public MenuScene getMenuSceneInstance(){
		return menuScene;
	}

	public BakingScene baking;

	/**
	 * Same order as the menu scene: resources first, then a new BakingScene is built, stored and
	 * shown.
	 */
	public Scene createBakingScene() {
		ResourceManager.getInstance().loadBakingResources();
		baking = new BakingScene();
		baking.createBakingScene();
		setScene(baking);
		return baking;
	}
	public BakingScene getBakingSceneInstance(){
		return baking;
	}
	public MixingScene mixing;

	/**
	 * Loads the mixing sheet, then replaces the stored MixingScene and makes it current.
	 */
	public Scene createMixingScene() {
		ResourceManager.getInstance().loadMixingResources();
		mixing = new MixingScene();
		mixing.createMixing();
		setScene(mixing);
		return mixing;
	}
	public MixingScene getMixingSceneInstance(){
		return mixing;
	}

	public RollingMacaroniScene rollingMacaroni;

	/**
	 * Loads the rolling sheet, then replaces the stored RollingMacaroniScene and makes it current.
	 */
	public Scene createRollingMacaroniScene() {
		ResourceManager.getInstance().loadRollingMacaroniResources();
		rollingMacaroni = new RollingMacaroniScene();
		rollingMacaroni.createRollingMacaroing();
		setScene(rollingMacaroni);
		return rollingMacaroni;
	}
	public RollingMacaroniScene getRollingMacaroniSceneInstance(){
		return rollingMacaroni;
	}

	public SauceOnMacaroniScene sauceOnMacaroni;

	/**
	 * Loads the sauce sheet, then replaces the stored SauceOnMacaroniScene and makes it current.
	 */
	public Scene createSauceOnMacaroniScene() {
		ResourceManager.getInstance().loadSauceOnMacaroniResources();
		sauceOnMacaroni = new SauceOnMacaroniScene();
		sauceOnMacaroni.createSauceOnMacaroing();
		setScene(sauceOnMacaroni);
		return sauceOnMacaroni;
	}
	public SauceOnMacaroniScene getSauceOnMacaroniSceneInstance(){
		return sauceOnMacaroni;
	}

	public BakingInOvenScene bakingInOven;

	/**
	 * Loads the oven sheet, then replaces the stored BakingInOvenScene and makes it current.
	 */
	public Scene createBakingInOvenScene() {
		ResourceManager.getInstance().loadBakingInOvenResources();
		bakingInOven = new BakingInOvenScene();
		bakingInOven.creatBakingInOvenScene();
		setScene(bakingInOven);
		return bakingInOven;
	}
	public BakingInOvenScene getBakingInOvenSceneInstance(){
		return bakingInOven;
	}

	public Macaroni_in_plateScene macaroni_in_plates;

	/**
	 * Loads the plate sheet, then replaces the stored Macaroni_in_plateScene and makes it current.
	 */
	public Scene createMacaroniInPlateScene() {
		ResourceManager.getInstance().loadMacaroniInPlateResources();
		macaroni_in_plates = new Macaroni_in_plateScene();
		macaroni_in_plates.creatMacaroni_In_plateScene();
		setScene(macaroni_in_plates);
		return macaroni_in_plates;
	}
	public Macaroni_in_plateScene getMacaroni_in_plateSceneInstance(){
		return macaroni_in_plates;
	}

	public DecoratingScene decoratingScene;

	/**
	 * Follows the same steps with the 65-region decorating sheet.
	 */
	public Scene creatDecorating() {
		ResourceManager.getInstance().loadDecoratingResources();
		decoratingScene = new DecoratingScene();
		decoratingScene.createDecorating();
		setScene(decoratingScene);
		return decoratingScene;
	}
	public DecoratingScene getDecotratingInstance(){
		return decoratingScene;
	}
	// ---------------------------------------------
	// CLASS
	// ---------------------------------------------

	public enum SceneType{
		/**
		 * setScene(SceneType) maps each constant to the stored field for the same scene.
		 */
		SCENE_SPLASH, SCENE_MENU_SCENE, SCENE_BAKING, SCENE_MIXING,
		SCENE_Rolling_Macaroni, sauce_on_macaroni, baking_in_oven,
		Macaroni_in_plate, SCENE_DECORATING
	}
}
