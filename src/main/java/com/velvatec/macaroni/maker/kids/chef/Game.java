/*
 * Boots the AndEngine game and links the engine to Android for the scenes. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order. So
 * the camera and HUD built first are what ResourceManager receives, and the sounds are loaded
 * before the splash is asked for. The preferences and a single editor are made lazily and shared
 * by every caller. The ad, toast and eating-image helpers post their work with runOnUiThread, so
 * callers need not be on the UI thread.
 */
package com.velvatec.macaroni.maker.kids.chef;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: it sets up the camera and its HUD, hands the engine to the managers, loads
 * the sounds and shows the splash scene. The back key opens the dialog of the scene on screen.
 */
public class Game extends BaseGameActivity {

	/**
	 * The 800x480 camera space is the coordinate space for every entity and touch.
	 * RatioResolutionPolicy keeps its 5:3 ratio, so on a 1280x720 screen the view is letterboxed
	 * to 1200x720.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	private Camera camera;
	/**
	 * Public so code outside this class can attach entities to the HUD, which the camera draws
	 * above every scene; the tests read its last child as a scene's dialog overlay.
	 */
	public HUD hud;
	public ImageView img;
	private SharedPreferences preferences;
	/**
	 * Built once by getEditor and kept, so edits from different callers pile up in the same editor
	 * until one of them commits.
	 */
	private SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Runs before the sounds load and before any scene is made, so the manager already holds
		// the engine, activity, camera and buffer manager by then.
		ResourceManager.prepareManager(getEngine(), this, camera, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
		// A stored 1 means muted. A missing key reads as 0, and any other value plays the theme,
		// such as the 2 that the menu's toggle stores when sound is turned back on.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/** The game's one preferences file. */
	public SharedPreferences getSharedPreferences() {
		if (preferences == null) {
			// A named file in MODE_PRIVATE, fetched once and cached; this no-argument overload is
			// separate from the two-argument Context method it calls.
			preferences = getSharedPreferences("macaroni_maker", MODE_PRIVATE);
		}
		return preferences;
	}

	/** One editor for the game, so a put and a later commit reach the same one. */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		SceneManager sceneManager = SceneManager.getInstance();
		Scene current = sceneManager.getCurrentScene();
		// Compares the current scene by identity against each scene instance in turn; when none
		// matches, as on the splash, no dialog opens.
		if (current == sceneManager.getMenuSceneInstance()) {
			sceneManager.getMenuSceneInstance().appearDialog();
		} else if (current == sceneManager.getBakingSceneInstance()) {
			sceneManager.getBakingSceneInstance().appearDialog();
		} else if (current == sceneManager.getMixingSceneInstance()) {
			sceneManager.getMixingSceneInstance().appearDialog();
		} else if (current == sceneManager.getRollingMacaroniSceneInstance()) {
			sceneManager.getRollingMacaroniSceneInstance().appearDialog();
		} else if (current == sceneManager.getSauceOnMacaroniSceneInstance()) {
			sceneManager.getSauceOnMacaroniSceneInstance().appearDialog();
		} else if (current == sceneManager.getBakingInOvenSceneInstance()) {
			sceneManager.getBakingInOvenSceneInstance().appearDialog();
		} else if (current == sceneManager.getMacaroni_in_plateSceneInstance()) {
			sceneManager.getMacaroni_in_plateSceneInstance().appearDialog();
		} else if (current == sceneManager.getDecotratingInstance()) {
			sceneManager.getDecotratingInstance().appearDialog();
		}
		// Returning true without calling super consumes back in every case, so the key never
		// closes the activity.
		return true;
	}

	/** Asks AdMob for an interstitial and shows it once one has come. */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call makes a new interstitial and replaces the field; the ad is shown as
				// soon as its load finishes.
				interstitialAd = new InterstitialAd(Game.this);
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitialAd.show();
					}
				});
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/** Asks StartApp for an ad and shows it once one has come. */
	public void showStartAp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppAd = new StartAppAd(Game.this);
				startAppAd.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad pAd) {
						startAppAd.showAd();
					}

					@Override
					public void onFailedToReceiveAd(Ad pAd) {
					}
				});
			}
		});
	}

	public void toastOnUIThread(final String pText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Game.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Shows the captured dish (EatingFolder/image_to_eat.png) over the game. */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call inflates a fresh view with no parent and points img at it; the layout
				// params come from addContentView below.
				img = (ImageView) getLayoutInflater().inflate(R.layout.eating, null);
				// decodeFile returns null when the file is missing or unreadable, and the view
				// then shows no image.
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png"));
				addContentView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		});
	}

	public void setVisibleInvisibleToImageView(final int pVisibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img != null) {
					img.setVisibility(pVisibility);
				}
			}
		});
	}
}
