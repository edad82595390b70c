/*
 * Two checks on ResourceManager. The first asks for dialog.xml frames by an id list and by a
 * count, and tells the picks apart by their tile widths. The second rebuilds the menu and baking
 * scenes and checks that the texture loaded before is unloaded.
 */
package com.velvatec.macaroni.maker.kids.chef.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.macaroni.maker.kids.chef.GameDriver;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dialogs' frames come from getAnimatedRegion, which picks them in two ways; each scene keeps one sheet loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameDriver.SCREEN)
public class ResourceManagerTest {

	@Test
	public void animatedRegionFollowsTheListOrTakesTheFirstIds() {
		GameDriver.start();
		ResourceManager resources = ResourceManager.getInstance();
		// dialog.xml: 0 "no" button and 3 "yes" button (174x81), 1 panel (549x378), 4 overlay (32x32)
		TiledTextureRegion listed = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 4, 1 }, 0);
		// The widths 32 then 549 show that the list order {4, 1} is kept rather than id order.
		assertEquals(2, listed.getTileCount());
		assertEquals(32, listed.getTextureRegion(0).getWidth(), 0);
		assertEquals(549, listed.getTextureRegion(1).getWidth(), 0);

		// With no list and a count of 2, the first two ids, 0 and 1, are taken, giving widths 174
		// and 549.
		TiledTextureRegion first = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", null, 2);
		assertEquals(2, first.getTileCount());
		assertEquals(174, first.getTextureRegion(0).getWidth(), 0);
		assertEquals(549, first.getTextureRegion(1).getWidth(), 0);
	}

	@Test
	public void reloadingASceneReleasesTheSheetLoadedBefore() {
		GameDriver.startAtMenu();
		ResourceManager resources = ResourceManager.getInstance();
		// The old texture is held here before the scene is rebuilt, because the region field then
		// points at a new one.
		ITexture menu = resources.menuSceneRegion[0].getTexture();
		SceneManager.getInstance().createMenuScene();
		assertFalse(menu.isLoadedToHardware());
		assertTrue(resources.menuSceneRegion[0].getTexture().isLoadedToHardware());

		SceneManager.getInstance().createBakingScene();
		ITexture baking = resources.bakingRegion[0].getTexture();
		SceneManager.getInstance().createBakingScene();
		assertFalse(baking.isLoadedToHardware());
	}
}
