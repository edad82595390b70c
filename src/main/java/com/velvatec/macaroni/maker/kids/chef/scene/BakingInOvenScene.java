/*
 * Builds a baking scene: the child taps the oven meter, the meter strip swings out and back while
 * a baking animation plays, and then a bouncing arrow leads on to the next scene. It also builds a
 * hidden quit dialog on the HUD that appearDialog opens. Children are drawn in the order they are
 * attached, so the later parts (cup, oven shadow, arrow) sit above the earlier ones. The strip's
 * touch handler uses sprites made by later build steps, so every step must run before the strip is
 * touched.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.baking_in_oven_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class BakingInOvenScene extends Scene{
	private TextureRegion bgRegion;
	private TiledTextureRegion bakingRegion;
	Sprite next_arrow,bg,filled_cup_in_oven,oven,meter,meter_strip,hand,oven_shadow;
	private AnimatedSprite baking_AnimatedSprite;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite transImg,dialog,yesButton,noButton;

	/**
	 * Build order matters: dialogueRegion must be loaded before dialog() uses it. Animation runs
	 * before ovenShadow, so the filled cup and oven shadow draw over the baking sprite that shares
	 * the cup's bounds.
	 */
	public void creatBakingInOvenScene() {
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Background();
		baking_item();
		Animation("bakingAnim");
		ovenShadow();
		next_arrow();
		dialog();
	}
	private void Background() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_BakingInOven/bg.png");
		bg = new Sprite(0,0,800,480,bgRegion,ResourceManager.getInstance().vbom);
		attachChild(bg);
	}
	private void next_arrow() {
		next_arrow = new Sprite(600, 110, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.NEXT_ID], ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the press acts, and it always returns true, so the touch is consumed. A
				// "soundInfo" value of 1 mutes sound; the default of 0 plays it when the
				// preference is unset.
				if (pSceneTouchEvent.isActionDown()) {
				SceneManager.getInstance().createMacaroniInPlateScene();
				if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
					SoundClass.getInstance().next_sound.play();
				}
				}
				return true;
			};
		};
		attachChild(next_arrow);
		// The arrow stays hidden and has no touch area until the strip's return swing ends and
		// registers it.
		next_arrow.setVisible(false);
		// Slides out to 640 in 0.3 s and back in 0.7 s, so each bounce loop lasts 1 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(.3f, 600, 640),
				new MoveXModifier(.7f, 640, 600))));
	}
	private void ovenShadow() {
		filled_cup_in_oven = new Sprite(325,252,130, 70, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.FILLED_CUP_IN_OVEN_ID], ResourceManager.getInstance().vbom);
		attachChild(filled_cup_in_oven);
		
		oven_shadow = new Sprite(300, 240, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.OVEN_SHADOW_ID], ResourceManager.getInstance().vbom);
		attachChild(oven_shadow);
	}
	private void baking_item() {
		oven = new Sprite(270, 170, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.SHADOW_ID], ResourceManager.getInstance().vbom);
		attachChild(oven);
		
		meter = new Sprite(370, 180, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.METER_ID], ResourceManager.getInstance().vbom);
		attachChild(meter);
		
		meter_strip = new Sprite(387, 177, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.METER_STRIP_ID], ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
				if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
					SoundClass.getInstance().clockSound.play();
				}
				
				hand.setVisible(false);
				// Unregistering on the first press stops a second tap from starting the swing
				// again while it runs.
				unregisterTouchArea(meter_strip);
				// The listener is on the second modifier. Baking therefore starts at 2 s, when the
				// strip reaches 150 degrees, and the arrow appears at 3.5 s, when the strip is
				// back at 0.
				meter_strip.registerEntityModifier(new SequenceEntityModifier(new RotationModifier(2, 0, 150),
						new RotationModifier(1.5f, 150, 0, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								filled_cup_in_oven.setVisible(false);
								baking_AnimatedSprite.setVisible(true);
								// Each frame shows for 500 ms.
								baking_AnimatedSprite.animate(500, 0);
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// The clock sound started on the press is paused when the swing
								// ends.
								SoundClass.getInstance().clockSound.pause();
								next_arrow.setVisible(true);
								registerTouchArea(next_arrow);
							}
						})));
				}
				return true;
			};
		};
		attachChild(meter_strip);
		registerTouchArea(meter_strip);
		
		hand = new Sprite(350, 0, ResourceManager.getInstance().bakingInOvenRegion[baking_in_oven_tp.HAND_SIGN_ID], ResourceManager.getInstance().vbom);
		attachChild(hand);
		// The hint hand bobs 40 px down and back, 0.4 s each way, until the strip is pressed.
		hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveYModifier(.4f, 0, 40),new MoveYModifier(.4f, 40, 0))));
	}
	private void Animation(String animName) {
	// Only "bakingAnim" builds anything; any other name leaves baking_AnimatedSprite null, and the
	// strip's listener would then fail.
	if (animName.equals("bakingAnim")) {
		bakingRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,
				"gfx/scene_BakingInOven/bakingInOven_Animation.png", 4, 1);
		// It has the same bounds as the filled cup (325,252, 130x70), so hiding the cup and
		// showing this sprite swaps them in place.
		baking_AnimatedSprite = new AnimatedSprite(325, 252,130, 70, bakingRegion, ResourceManager.getInstance().vbom);
		
		attachChild(baking_AnimatedSprite);
		baking_AnimatedSprite.setVisible(false);
	}
	}
	public void appearDialog() {
		// The overlay is shown by restoring its scale from 0 to 1. Clearing the panel's modifiers
		// stops a close animation that may still be running.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		// The panel grows from 0 to full size while turning 720 degrees, two full spins in 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1), new RotationModifier(.4f, 0, 720)));
		// Putting these areas on top with front-to-back traversal lets the overlay and buttons
		// take taps before the scene beneath.
		SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
		setOnAreaTouchTraversalFrontToBack();
	}
	private void dialog() {
		// A full-screen 800x480 overlay on the HUD. Its handler only returns true, which soaks up
		// taps meant for the scene behind.
		transImg = new AnimatedSprite(0, 0, 800, 480,
				dialogueRegion, ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		registerTouchArea(transImg);
		// Held on frame 4 of the dialog region; scale 0 keeps it hidden until appearDialog.
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
		// The panel is a child of the overlay, so setting the overlay's scale to 0 hides the panel
		// and its buttons too.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The panel shrinks over 0.4 s as the overlay's child; the overlay collapses after it.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 1, 0, new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}

						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							transImg.setScale(0);
						}
					}), new RotationModifier(.4f, 720, 0)));

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		// Held on frame 0 of the region, where the yes button uses frame 3.
		noButton.animate(new long[] { 1 }, new int[] {0});
	}
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
