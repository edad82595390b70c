/*
 * Checks from a fresh start. The splash hands over to the menu between 3.8 s and 4.2 s, with two
 * ad requests logged under "Ads". The sound toggle writes soundInfo and its state survives a
 * restart. The start button leads to baking, and back opens the quit dialog only once the menu is
 * up.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.macaroni.maker.kids.chef.GameDriver;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 4: the start, the sound toggle, the start button and the quit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameDriver.SCREEN)
public class MenuSceneTest {

	/**
	 * Reads the same key that Game checks at start to decide whether the theme plays.
	 */
	private static int prefSoundInfo(GameDriver driver) {
		return driver.game.getSharedPreferences().getInt("soundInfo", 0);
	}

	@Test
	public void startShowsSplashAsksForAdsAndPlaysThemeThenMenu() {
		GameDriver driver = GameDriver.start();
		assertEquals("SplashScene", driver.sceneName());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// The interstitial request is logged first, at start; the StartApp request comes second,
		// once the menu shows.
		assertEquals("interstitial requested", ShadowLog.getLogsForTag("Ads").get(0).msg);
		driver.idle(3.8);
		assertEquals("SplashScene", driver.sceneName());
		driver.idle(0.4);
		assertEquals("MenuScene", driver.sceneName());
		assertEquals("StartApp ad requested", ShadowLog.getLogsForTag("Ads").get(1).msg);
	}

	@Test
	public void soundToggleIsStoredAndShownAfterRestart() {
		GameDriver driver = GameDriver.startAtMenu();
		driver.tap(45, 430);
		// Muting stores 1, and unmuting later stores 2, which Game treats as sound on because only
		// 1 mutes.
		assertEquals(1, prefSoundInfo(driver));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		MenuScene menu = SceneManager.getInstance().getMenuSceneInstance();
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());

		// A full teardown and new start make Game read the stored 1, so the theme stays silent and
		// the menu opens with sound_off shown.
		driver.controller.pause().stop().destroy();
		driver = GameDriver.startAtMenu();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		menu = SceneManager.getInstance().getMenuSceneInstance();
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());

		driver.tap(45, 430);
		assertEquals(2, prefSoundInfo(driver));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());
		assertFalse(menu.sound_off.isVisible());
	}

	@Test
	public void startButtonShowsPressedImageThenBaking() {
		GameDriver driver = GameDriver.startAtMenu();
		driver.tap(590, 430);
		assertTrue(SceneManager.getInstance().getMenuSceneInstance().start_btn2.isVisible());
		assertTrue(SoundClass.getInstance().next_sound.isPlaying());
		// Still the menu at 0.8 s, and baking by 1.1 s.
		driver.idle(0.8);
		assertEquals("MenuScene", driver.sceneName());
		driver.idle(0.3);
		assertEquals("BakingScene", driver.sceneName());
	}

	@Test
	public void backOpensQuitDialogAndNoClosesIt() {
		GameDriver driver = GameDriver.start();
		// On the splash, back matches none of Game's scenes, so no dialog opens and the splash
		// keeps running.
		driver.back();
		assertEquals("SplashScene", driver.sceneName());
		driver.idle(4.5);
		MenuScene menu = SceneManager.getInstance().getMenuSceneInstance();
		assertEquals(0, menu.transImg.getScaleX(), 0);

		driver.back();
		driver.idle(0.5);
		assertEquals(1, menu.transImg.getScaleX(), 0);
		assertEquals(1, menu.dialog.getScaleX(), 0);
		// the overlay takes the tap meant for the start button
		driver.tap(590, 430);
		assertFalse(menu.start_btn2.isVisible());

		// 487,285 is the no button; it closes both the overlay and the dialog.
		driver.tap(487, 285);
		driver.idle(0.5);
		assertEquals(0, menu.transImg.getScaleX(), 0);
		assertEquals(0, menu.dialog.getScaleX(), 0);
		assertEquals("MenuScene", driver.sceneName());
	}
}
