/*
 * Each test starts at the menu and opens DecoratingScene directly. The action tests then tap
 * 715,85 and wait 2 s, which brings out the mail, save, more and eat buttons at x 19, at heights
 * 82, 197, 312 and 417. Files are checked on Robolectric's external storage, started intents
 * through the driver's queue, and messages through ShadowToast. Private dish sprites are read by
 * reflection.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.velvatec.macaroni.maker.kids.chef.GameDriver;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 to 15: decorating, then save, share, more and eat; and the decorating dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameDriver.SCREEN)
public class DecoratingSceneTest {

	/**
	 * Set by openDecorating, so each test works on a new game.
	 */
	private GameDriver driver;

	private DecoratingScene openDecorating() {
		driver = GameDriver.startAtMenu();
		SceneManager.getInstance().creatDecorating();
		return SceneManager.getInstance().getDecotratingInstance();
	}

	private DecoratingScene openActionButtons() {
		DecoratingScene decorating = openDecorating();
		driver.tap(715, 85);
		driver.idle(2);
		return decorating;
	}

	/**
	 * Reads a private field by its exact name, so renaming that field makes these tests throw
	 * NoSuchFieldException.
	 */
	private static AnimatedSprite dish(DecoratingScene decorating, String name) throws Exception {
		Field field = DecoratingScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return (AnimatedSprite) field.get(decorating);
	}

	@Test
	public void holdersSetTheDishAndDrinksGoIntoTheBasket() throws Exception {
		DecoratingScene decorating = openDecorating();
		// 67,70 slides the sauce holder in to x 120. Picking at 185,98 sets the sauce sprite to
		// tile 0, and 0.6 s later the holder is back at -200.
		driver.tap(67, 70);
		driver.idle(0.6);
		assertEquals(120, decorating.item_holder_sauce.getX(), 0);
		driver.tap(185, 98);
		assertEquals(0, dish(decorating, "sauce_animatedSprite").getCurrentTileIndex());
		driver.idle(0.6);
		assertEquals(-200, decorating.item_holder_sauce.getX(), 0);

		driver.tap(67, 185);
		driver.idle(0.6);
		driver.tap(185, 98);
		// The holder at 67,185 uses the same pick position, and its first item sets the cup
		// sprite's tile to 0.
		assertEquals(0, dish(decorating, "cup_animatedSprite").getCurrentTileIndex());

		driver.tap(67, 408);
		driver.idle(0.6);
		assertEquals(120, decorating.item_holder_drinks.getX(), 0);
		driver.tap(190, 100);
		driver.idle(0.6);
		Sprite drink = decorating.drink_Item_ArrayList.get(0);
		// The first drink, dropped on the basket at 210,420, shrinks to x scale 0.
		driver.drag(629, 215, 210, 420);
		driver.idle(0.6);
		assertEquals(0, drink.getScaleX(), 0);
		// a drink put down elsewhere stays on the table
		driver.tap(67, 408);
		driver.idle(0.6);
		driver.tap(190, 215);
		driver.idle(0.6);
		Sprite second = decorating.drink_Item_ArrayList.get(1);
		driver.drag(629, 205, 500, 300);
		driver.idle(0.6);
		assertEquals(1, second.getScaleX(), 0);
		// A drop at 500,300 leaves the drink full size at x 465.
		assertEquals(465, second.getX(), 0);

		driver.tap(715, 85);
		driver.idle(2);
		assertFalse(decorating.next_arrow.isVisible());
		assertFalse(decorating.basket.isVisible());
		// After 715,85 the arrow and the basket hide, and all four buttons line up at x 19.
		assertEquals(19, decorating.mail_btn.getX(), 0);
		assertEquals(19, decorating.save_btn.getX(), 0);
		assertEquals(19, decorating.more_btn.getX(), 0);
		assertEquals(19, decorating.eat_btn.getX(), 0);
	}

	@Test
	public void saveWritesTheScreenAndSaysSo() {
		DecoratingScene decorating = openActionButtons();
		driver.tap(79, 197);
		// The pressed image shows at once and is gone within 1 s, by which time the PNG is written
		// and the toast is shown.
		assertTrue(decorating.save_btn2.isVisible());
		driver.idle(1);
		assertFalse(decorating.save_btn2.isVisible());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png").isFile());
		assertEquals("Image Save in SD Card in SampleStudio Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveSaysSoWhenTheScreenCannotBeWritten() throws Exception {
		openActionButtons();
		// a plain file where the folder should be
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SampleStudio").createNewFile());
		driver.tap(79, 197);
		driver.idle(1);
		// The folder can't be made over the plain file, so the capture fails and the failure text
		// is shown.
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheSavedPng() throws Exception {
		openActionButtons();
		driver.tap(79, 82);
		driver.idle(1);
		// Sharing before a save starts nothing and asks the player to save first.
		assertNull(driver.nextStartedActivity());
		assertEquals("Save the image first", ShadowToast.getTextOfLatestToast());
		driver.tap(79, 197);
		driver.idle(1);
		driver.tap(79, 82);
		driver.idle(1);
		Intent chooser = driver.nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The PNG is offered as a content URI, and reading it through the resolver gives as many
		// bytes as the file on storage.
		assertEquals("content", stream.getScheme());
		File png = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		InputStream in = driver.game.getContentResolver().openInputStream(stream);
		assertEquals(png.length(), in.readAllBytes().length);
		in.close();
	}

	@Test
	public void moreOpensTheStoreOrElseTheWebPage() {
		openActionButtons();
		driver.tap(79, 312);
		driver.idle(1);
		Intent store = driver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		// no store app, only a browser
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		shadowOf(driver.game.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(driver.game.getPackageManager()).addIntentFilterForActivity(browser, web);
		// checkActivities(true) makes Robolectric's startActivity throw when no activity resolves,
		// so the market intent fails and the game falls back to the https page.
		shadowOf(driver.game.getApplication()).checkActivities(true);
		driver.tap(79, 312);
		driver.idle(1);
		Intent page = driver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https", page.getData().getScheme());
		// Both addresses carry the same query.
		assertEquals(store.getData().getQuery(), page.getData().getQuery());
	}

	@Test
	public void eatShowsTheCapturedDishOverTheGame() throws Exception {
		DecoratingScene decorating = openActionButtons();
		assertNull(driver.game.img);
		driver.tap(79, 417);
		driver.idle(1);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").isFile());
		assertFalse(decorating.macaroni_in_plate.isVisible());
		assertFalse(dish(decorating, "sauce_animatedSprite").isVisible());
		assertEquals(View.VISIBLE, driver.game.img.getVisibility());
		// The view is attached over the game, and the bitmap decoded from the written file is 650
		// pixels wide.
		assertTrue(driver.game.img.isAttachedToWindow());
		assertEquals(650, ((BitmapDrawable) driver.game.img.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void backOpensTheDialogAndYesGoesToTheMenu() {
		DecoratingScene decorating = openActionButtons();
		driver.tap(79, 417);
		driver.idle(1);
		driver.back();
		driver.idle(0.5);
		assertEquals(1, decorating.transImg.getScaleX(), 0);
		// Back also sets the eating image to INVISIBLE while the dialog is open.
		assertEquals(View.INVISIBLE, driver.game.img.getVisibility());
		// 267,285 is the dialog's yes button. The menu is reached within 0.1 s, and the HUD is
		// left with no children.
		driver.tap(267, 285);
		driver.idle(0.1);
		assertEquals("MenuScene", driver.sceneName());
		assertEquals(0, driver.game.hud.getChildCount());
	}
}
