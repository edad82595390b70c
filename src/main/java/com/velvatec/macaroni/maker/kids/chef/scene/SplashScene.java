/*
 * Shows an 800 by 480 splash image, calls the activity's admobInterstial, and after four seconds
 * asks SceneManager for the menu scene. The timer sits on this scene's own update handlers, so it
 * counts only while the scene is being updated.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	private static SplashScene instance;
	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		splashBg();
		moveToMenuScreen();

	}
	
	private void moveToMenuScreen() {
		
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removing the spent timer before switching scenes keeps it out of the scene's
				// handler list.
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));

	}
	private TextureRegion bgRegion;

	Sprite Bg;

	private void splashBg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_splash/splash.png");
		Bg = new Sprite(0f, 0f, 800f, 480f, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
	}
}
