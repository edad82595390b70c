/*
 * Each test starts a fresh game at the menu and jumps straight to one cooking scene through
 * SceneManager. It then plays taps and drags in 800x480 game coordinates, with waits sized to the
 * scene's animations. After that it checks sprite state and, in the flow tests, taps the next
 * arrow and checks the new scene's name. The waits carry meaning: shortening one can leave an item
 * not yet touchable. The dialog test finds each scene's overlay as the HUD's last child, whose x
 * scale is 1 while open and 0 once closed.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.macaroni.maker.kids.chef.GameDriver;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 5 to 10: each cooking scene played through to the next, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameDriver.SCREEN)
public class CookingScenesTest {

	private static SceneManager scenes() {
		return SceneManager.getInstance();
	}

	/** Stove on, oil, bowl onto the pan, salt; the next arrow shows. */
	private static BakingScene playBakingSteps(GameDriver driver) {
		BakingScene baking = scenes().getBakingSceneInstance();
		driver.tap(392, 373);
		driver.idle(2);
		driver.tap(460, 130);
		driver.idle(5);
		driver.drag(95, 340, 340, 250);
		// once it has snapped onto the pan, the bowl can't be dragged off it
		driver.drag(295, 100, 100, 100);
		driver.idle(4.5);
		driver.tap(420, 275);
		driver.idle(4.5);
		return baking;
	}

	@Test
	public void bakingLeadsToMixing() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createBakingScene();
		BakingScene baking = playBakingSteps(driver);
		// The conditions checked before the arrow: the off button is shown, the fire sound is
		// playing, and both chips and salt are in the pan at alpha 1.
		assertTrue(baking.off_btn.isVisible());
		assertTrue(SoundClass.getInstance().fireSound.isPlaying());
		assertEquals(1, baking.chips_in_pan.getAlpha(), 0);
		assertEquals(1, baking.salt_in_pan.getAlpha(), 0);
		assertTrue(baking.nextArrow.isVisible());
		driver.tap(675, 355);
		assertEquals("MixingScene", driver.sceneName());
	}

	@Test
	public void mutedGamePlaysNoEffect() {
		GameDriver driver = GameDriver.startAtMenu();
		// 45,430 is the menu's sound toggle and 590,430 its start button; 1.5 s is past the 1.1 s
		// the start button takes to reach baking.
		driver.tap(45, 430);
		driver.tap(590, 430);
		driver.idle(1.5);
		playBakingSteps(driver);
		driver.tap(675, 355);
		assertEquals("MixingScene", driver.sceneName());
		SoundClass sounds = SoundClass.getInstance();
		// Once mixing opens, none of these effects is playing, although fire is playing at this
		// point in the unmuted run.
		assertFalse(sounds.next_sound.isPlaying());
		assertFalse(sounds.fireSound.isPlaying());
		assertFalse(sounds.waterSound.isPlaying());
		assertFalse(sounds.sugerSound.isPlaying());
	}

	@Test
	public void mixingLeadsToRolling() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createMixingScene();
		MixingScene mixing = scenes().getMixingSceneInstance();
		driver.idle(3.5);
		driver.tap(392, 373);
		driver.drag(630, 295, 500, 295);
		driver.idle(3);
		// The milk is in the pan 3 s after its drag, and that is what lets the coriander be used
		// next.
		assertEquals(1, mixing.milk_in_pan.getAlpha(), 0);
		driver.drag(730, 300, 490, 300);
		driver.idle(0.5);
		driver.drag(70, 350, 420, 350);
		driver.idle(3.5);
		driver.drag(170, 335, 410, 335);
		driver.idle(2);
		assertFalse(mixing.butter_packet.isVisible());
		driver.drag(390, 60, 390, 150);
		driver.idle(4.5);
		assertTrue(mixing.next_arrow.isVisible());
		driver.tap(695, 145);
		assertEquals("RollingMacaroniScene", driver.sceneName());
	}

	@Test
	public void mixingIgnoresAnItemBeforeItsTurn() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createMixingScene();
		MixingScene mixing = scenes().getMixingSceneInstance();
		driver.idle(3.5);
		driver.tap(392, 373);
		// the coriander is unlocked only by the milk
		driver.drag(730, 300, 490, 300);
		driver.idle(1);
		// x 700 and rotation 0 mean the bottle did not move; after the milk, the same drag tips it
		// to -180.
		assertEquals(700, mixing.dhaniya_bottle.getX(), 0);
		assertEquals(0, mixing.dhaniya_bottle.getRotation(), 0);
		driver.drag(630, 295, 500, 295);
		driver.idle(3);
		driver.drag(730, 300, 490, 300);
		driver.idle(0.5);
		assertEquals(-180, mixing.dhaniya_bottle.getRotation(), 0);
	}

	@Test
	public void rollingLeadsToSauce() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createRollingMacaroniScene();
		RollingMacaroniScene rolling = scenes().getRollingMacaroniSceneInstance();
		// the dough can't be taken during the hint hand's demo
		driver.drag(90, 340, 350, 200);
		// The drag made during the demo leaves the dough at x 40. The same drag after 5.5 s works,
		// and 6.5 s later the stove is at x 370.
		assertEquals(40, rolling.macaroni_ticki.getX(), 0);
		driver.idle(5.5);
		driver.drag(90, 340, 350, 200);
		driver.idle(6.5);
		assertEquals(370, rolling.stove.getX(), 0);
		driver.tap(532, 362);
		// The tap at 532,362 shows both the off button and the hint hand.
		assertTrue(rolling.off_btn.isVisible());
		assertTrue(rolling.hand.isVisible());
		driver.drag(100, 330, 470, 330);
		driver.idle(1);
		driver.drag(540, 40, 540, 100);
		driver.idle(6.5);
		assertTrue(rolling.next_arrow.isVisible());
		driver.tap(670, 145);
		assertEquals("SauceOnMacaroniScene", driver.sceneName());
	}

	@Test
	public void sauceLeadsToOvenAndStirringStopsWhenTheSpoonIsLifted() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createSauceOnMacaroniScene();
		SauceOnMacaroniScene sauce = scenes().getSauceOnMacaroniSceneInstance();
		driver.drag(120, 335, 460, 335);
		driver.idle(5.5);
		driver.drag(530, 60, 530, 190);
		// The spoon is lowered and lifted at once. Five seconds lifted do not bring the arrow,
		// while 4.5 s lowered do, so only time with the spoon down counts.
		driver.drag(530, 190, 530, 60);
		driver.idle(5);
		assertFalse(sauce.next_arrow.isVisible());
		driver.drag(530, 60, 530, 190);
		driver.idle(4.5);
		assertTrue(sauce.next_arrow.isVisible());
		driver.tap(670, 145);
		assertEquals("BakingInOvenScene", driver.sceneName());
	}

	@Test
	public void ovenLeadsToPlate() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createBakingInOvenScene();
		BakingInOvenScene oven = scenes().getBakingInOvenSceneInstance();
		driver.tap(407, 205);
		driver.idle(2.5);
		// At 2.5 s the cup has left the oven but the arrow is not shown yet; it appears by 4 s
		// after the tap.
		assertFalse(oven.filled_cup_in_oven.isVisible());
		assertFalse(oven.next_arrow.isVisible());
		driver.idle(1.5);
		assertTrue(oven.next_arrow.isVisible());
		driver.tap(670, 145);
		assertEquals("Macaroni_in_plateScene", driver.sceneName());
	}

	@Test
	public void plateTakesThreeSpoonfulsInTurnThenLeadsToDecorating() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createMacaroniInPlateScene();
		Macaroni_in_plateScene plate = scenes().getMacaroni_in_plateSceneInstance();
		// an empty spoon serves nothing
		driver.drag(530, 140, 130, 265);
		assertFalse(plate.macaroni_plate_1.isVisible());
		// Each spoonful is a drag to a bowl, which empties that bowl, then a drag back to the
		// plate at 130,265, which shows the next plate image. The bowls are taken in order at
		// 530,230, 560,300 and 620,320.
		driver.drag(130, 265, 530, 230);
		assertFalse(plate.macaroni_bowl_1.isVisible());
		driver.drag(530, 230, 130, 265);
		assertTrue(plate.macaroni_plate_1.isVisible());
		driver.drag(130, 265, 560, 300);
		driver.drag(560, 300, 130, 265);
		driver.drag(130, 265, 620, 320);
		driver.drag(620, 320, 130, 265);
		assertTrue(plate.macaroni_plate_3.isVisible());
		assertFalse(plate.macaroni_bowl_3.isVisible());
		driver.tap(670, 145);
		assertEquals("DecoratingScene", driver.sceneName());
	}

	@Test
	public void backOpensEachCookingScenesDialogAndNoClosesIt() {
		GameDriver driver = GameDriver.startAtMenu();
		scenes().createBakingScene();
		// Taken right after the scene is built and before back is pressed, so the last HUD child
		// is this scene's overlay.
		IEntity overlay = lastHudChild(driver);
		driver.back();
		driver.idle(0.5);
		assertEquals(1, overlay.getScaleX(), 0);
		// the overlay takes the tap meant for the stove
		driver.tap(392, 373);
		assertFalse(scenes().getBakingSceneInstance().off_btn.isVisible());
		// 487,285 is the dialog's no button; once it closes, the same stove tap works.
		driver.tap(487, 285);
		driver.idle(0.5);
		assertEquals(0, overlay.getScaleX(), 0);
		driver.tap(392, 373);
		assertTrue(scenes().getBakingSceneInstance().off_btn.isVisible());
		// the oil bottle, touchable once it has slid in, is behind the overlay too
		driver.idle(2);
		driver.back();
		driver.idle(0.5);
		driver.tap(460, 130);
		driver.idle(1);
		assertEquals(0, scenes().getBakingSceneInstance().oil_in_pan.getAlpha(), 0);
		driver.tap(487, 285);

		scenes().createMixingScene();
		driver.idle(3.5);
		driver.tap(392, 373);
		// the milk, touchable once the stove is on, is behind the overlay
		driver.back();
		driver.idle(0.5);
		driver.drag(630, 295, 500, 295);
		driver.idle(3);
		assertEquals(0, scenes().getMixingSceneInstance().milk_in_pan.getAlpha(), 0);
		driver.tap(487, 285);
		// The remaining cooking scenes are each built fresh and checked with the shared helper.
		assertDialogOpensAndCloses(driver);
		scenes().createRollingMacaroniScene();
		assertDialogOpensAndCloses(driver);
		scenes().createSauceOnMacaroniScene();
		assertDialogOpensAndCloses(driver);
		scenes().createBakingInOvenScene();
		assertDialogOpensAndCloses(driver);
		scenes().createMacaroniInPlateScene();
		assertDialogOpensAndCloses(driver);
	}

	private static IEntity lastHudChild(GameDriver driver) {
		return driver.game.hud.getChildByIndex(driver.game.hud.getChildCount() - 1);
	}

	/**
	 * Back followed by 0.5 s opens the overlay; the no button closes it within 0.5 s and the scene
	 * stays the same. The scene name labels any failing assert.
	 */
	private static void assertDialogOpensAndCloses(GameDriver driver) {
		String scene = driver.sceneName();
		IEntity overlay = lastHudChild(driver);
		driver.back();
		driver.idle(0.5);
		assertEquals(scene, 1, overlay.getScaleX(), 0);
		driver.tap(487, 285);
		driver.idle(0.5);
		assertEquals(scene, 0, overlay.getScaleX(), 0);
		assertEquals(scene, driver.sceneName());
	}
}
