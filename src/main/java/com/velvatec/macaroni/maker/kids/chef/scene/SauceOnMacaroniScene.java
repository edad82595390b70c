/*
 * Builds the sauce step of the cooking game as a scene of draggable sprites that unlock one
 * another through animation callbacks. Dragging the sauce bowl past x = 350 tips it over the mixer
 * and plays the bowl and sauce animations, then slides in a spoon. Lowering the spoon runs the
 * mixer animation, after which a bouncing arrow leads to the oven scene. A second bowl, holding
 * bread, follows the same tip-and-pour pattern and also reveals the arrow. Sprites are shared
 * fields that the touch and modifier callbacks reach into, and a HUD dialog with yes and no
 * buttons sits above everything until appearDialog shows it.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.sauceOnMacaroni_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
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

public class SauceOnMacaroniScene extends Scene {
	
	/**
	 * Entry point. Children draw in attach order, so the background goes first and everything else
	 * draws over it. The callbacks inside bowlSprites and bread_with_bowl use sprites made later
	 * by Animation and next_arrow; this works because those callbacks only run on later touches.
	 * The dialog is built last and lives on the HUD, above the scene.
	 */
	public void createSauceOnMacaroing(){
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Bg();
		bowlSprites();
		Animation("bowlAnim", "sauceAnim", "mixAnim", "spoonAnim");
		bread_with_bowl();
		next_arrow();
		dialog();
	}
	private TextureRegion bgRegion;
	Sprite Bg;

	/**
	 * Full-screen 800 by 480 image at the origin; attaching it first makes every later child draw
	 * over it.
	 */
	private void Bg() {
		bgRegion = ResMgr().getSimpleRegion(800, 480, "gfx/scene_SauceOnMacaroni/bg.png");
		Bg = new Sprite(0f, 0f, 800f, 480f, bgRegion, ResMgr().vbom);
		this.attachChild(Bg);
	}

	TiledTextureRegion dialogueRegion;
	AnimatedSprite transImg, dialog;
	AnimatedSprite noButton, yesButton;

	/**
	 * Builds the hidden confirm dialog from frames of dialogueRegion: a full-screen layer (frame
	 * 4), a panel inside it (frame 2), and yes (frame 3) and no (frame 0) buttons inside the
	 * panel. Layer and panel start at scale 0, and children inherit the parent scale, so nothing
	 * shows until appearDialog.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

				}
				// Returning true marks the touch as handled, which stops the scene from offering
				// it to further touch areas, even though no action is taken.
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		this.registerTouchArea(transImg);
		transImg.animate(new long[] { 1L }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1L }, new int[] { 2 });
		dialog.setScale(0);
		
		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Tapping yes terminates the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		this.registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1L }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Closing is the reverse of appearDialog: scale 1 to 0 and rotation 720 to 0
					// run together over 0.4 s, so the panel spins out of view.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0, new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}

						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							// The blocking layer is removed once the dialog has finished shrinking.
							transImg.setScale(0);
						}
					}), new RotationModifier(0.4f, 720, 0)));

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		this.registerTouchArea(noButton);
		noButton.animate(new long[] { 1L }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton; it is fetched again on every call rather than
	 * cached.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

	/**
	 * The blocking layer jumps to full size at once, while the panel grows and spins in over 0.4
	 * s. Clearing the panel's modifiers first stops a still-running close animation from fighting
	 * the open one.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
		SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
		// With front-to-back traversal the scene checks touch areas from the last registered to
		// the first, so the most recently registered areas receive touches before older ones.
		this.setOnAreaTouchTraversalFrontToBack();
	}
	Sprite bowl, bowl_with_sauce, bowl_cover, chips_in_bowl;
	Sprite text;
	private void bowlSprites() {
		// Empty bowl at (450, 265) that follows the finger; its filling and cover are child
		// sprites placed relative to it, so they move with it.
		bowl = new Sprite(450f, 265f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BOWL_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				if (sceneTouchEvent.isActionMove()) {
					// Subtracting half the width and height centres the sprite under the finger;
					// clearing modifiers stops any running move from pulling it away.
					setPosition(sceneTouchEvent.getX() - getWidth() / 2, sceneTouchEvent.getY() - getHeight() / 2);
					bowl.clearEntityModifiers();
				}
				return true;
			}
		};
		this.attachChild(bowl);
		chips_in_bowl = new Sprite(16, 20, 180, 120, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.SAUCE_IN_BOWL_ID], ResourceManager.getInstance().vbom);
		bowl.attachChild(chips_in_bowl);
		bowl_cover = new Sprite(0f, 40f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
		bowl.attachChild(bowl_cover);
		// Bowl of sauce that the player drags. Once its x passes 350 it pours: with a 200-wide
		// sprite, for example, a finger at x = 460 gives x = 360 and starts the pour.
		bowl_with_sauce = new Sprite(20f, 270f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BOWL_WITH_SAUCE_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				if (sceneTouchEvent.isActionMove()) {
					setPosition(sceneTouchEvent.getX() - getWidth() / 2, sceneTouchEvent.getY() - getHeight() / 2);
					bowl_with_sauce.clearEntityModifiers();
					if (bowl_with_sauce.getX() > 350) {
						// Unregistering first means further move events no longer reach this
						// handler, so the pour sequence cannot start twice.
						unregisterTouchArea(bowl_with_sauce);
						text.registerEntityModifier(new MoveXModifier(0.5f, text.getX(), 900f));
						// Snaps to a fixed pouring spot over the mixer wherever the finger was,
						// then tilts 0 to 60 degrees over 0.5 s.
						bowl_with_sauce.setPosition(350f, 140f);
						bowl_with_sauce.registerEntityModifier(new RotationModifier(0.5f, 0, 60, new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// After the tilt, the static bowl is swapped for the 3-frame bowl
								// animation at 800 ms per frame. A loop count of 0 plays it
								// through once, about 2.4 s.
								bowl_with_sauce.setVisible(false);
								bowl_AnimatedSprite.setVisible(true);
								bowl_AnimatedSprite.animate(800, 0, new AnimatedSprite.IAnimationListener() {
									
									@Override
									public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
										
									}
									
									@Override
									public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
										
									}
									
									@Override
									public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
										
									}
									
									@Override
									public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
										bowl_AnimatedSprite.setVisible(false);
										// When the pour ends, the spoon (parked at x = -300) waits
										// 1.5 s and then slides to x = 490 in 0.5 s. It becomes
										// touchable only on arrival, so it cannot be dragged
										// mid-slide.
										spoon_AnimtedSprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.5f), new MoveXModifier(0.5f, spoon_AnimtedSprite.getX(), 490, new IEntityModifier.IEntityModifierListener() {
											
											@Override
											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												
											}
											
											@Override
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
												registerTouchArea(spoon_AnimtedSprite);
											}
										})));
									}
								});
								// The sauce animation starts together with the bowl animation and
								// also plays once at 800 ms per frame.
								sauce_AnimatedSprite.setVisible(true);
								sauce_AnimatedSprite.animate(800, 0);
							}
						}));
					}
				}
				return true;
			}
		};
		this.attachChild(bowl_with_sauce);
		this.registerTouchArea(bowl_with_sauce);
		
		
		// Instruction text at (232, 50). It pulses between scale 1 and 0.8 every half second until
		// the pour slides it off to x = 900.
		text = new Sprite(232f, 50f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.TEXT_ID], ResourceManager.getInstance().vbom);
		this.attachChild(text);
		text.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.8f), new ScaleModifier(0.5f, 0.8f, 1f))));
	}
	Sprite bowl_with_bread,bowl_bread_cover, bread_on_mixer, bread_in_bowl;
	private void bread_with_bowl() {
		
		// Bread bowl, starting off-screen at x = -450. It uses the same centred drag, x > 350
		// threshold, snap to (350, 140) and 60 degree tilt as the sauce bowl.
		bowl_with_bread = new Sprite(-450f, 275f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BOWL_ID], ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				if (sceneTouchEvent.isActionMove()) {
					setPosition(sceneTouchEvent.getX() - getWidth() / 2, sceneTouchEvent.getY() - getHeight() / 2);
					bowl_with_bread.clearEntityModifiers();
					if (bowl_with_bread.getX() > 350) {
						unregisterTouchArea(bowl_with_bread);
						this.setPosition(350f, 140f);
						bowl_with_bread.registerEntityModifier(new RotationModifier(0.5f, 0, 60, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// After the tilt, the bread on the mixer fades in over 3 s; only
								// then is the bowl hidden and the arrow made visible and
								// touchable.
								bread_on_mixer.registerEntityModifier(new AlphaModifier(3, 0, 1, new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										bowl_with_bread.setVisible(false);
										next_arrow.setVisible(true);
										registerTouchArea(next_arrow);
									}
								}));
							}
						}));
					}
				}
				return true;
			}
		};
		this.attachChild(bowl_with_bread);
		
		bread_in_bowl = new Sprite(16, 20, 180, 120, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BREAD_BOWL_MIANBAOXIE_ID], ResourceManager.getInstance().vbom);
		bowl_with_bread.attachChild(bread_in_bowl);
		bowl_bread_cover = new Sprite(0f, 40f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
		bowl_with_bread.attachChild(bowl_bread_cover);
		// Bread shown on the mixer. The 0.1 s fade from alpha 1 to 0 hides it almost at once, so
		// the later 3 s fade-in can reveal it.
		bread_on_mixer = new Sprite(450f,295f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.BREAD_MIANBAOXIE_ID], ResourceManager.getInstance().vbom);
		this.attachChild(bread_on_mixer);
		bread_on_mixer.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));
	}
	private TiledTextureRegion bowlRegion, sauceRegion, mixRegion, spoonRegion;
	private AnimatedSprite bowl_AnimatedSprite, sauce_AnimatedSprite;
	private AnimatedSprite mix_AnimtedSprite, spoon_AnimtedSprite;
	// 1 while the spoon is lowered into the mixer, 0 while it is raised
	int spoonDown = 0;
	/**
	 * Builds each animated sprite only when its name argument matches the expected string;
	 * createSauceOnMacaroing passes all four. The regions are 3, 3, 4 and 2 frames in a single
	 * row. Every sprite except the spoon starts hidden.
	 */
	private void Animation(final String bowlAnimName, final String sauceAnimName,final String mixAnimName, final String spoonAnimName){
		
		if(bowlAnimName.equals("bowlAnim")){
			bowlRegion = ResourceManager.getInstance().getTiledRegion( 1024, 1024, "gfx/scene_SauceOnMacaroni/bowlAnimatiom.png" , 3, 1);
			bowl_AnimatedSprite = new AnimatedSprite( 390f, 70f, bowlRegion, ResourceManager.getInstance().vbom);
			this.attachChild(bowl_AnimatedSprite);
			bowl_AnimatedSprite.setVisible(false);
		}
		
		
		if(sauceAnimName.equals("sauceAnim")){
			sauceRegion = ResourceManager.getInstance().getTiledRegion( 1024, 1024, "gfx/scene_SauceOnMacaroni/sauceAnimatiom.png" , 3, 1);
			sauce_AnimatedSprite = new AnimatedSprite( 460f, 270f, 180, 110, sauceRegion, ResourceManager.getInstance().vbom);
			this.attachChild(sauce_AnimatedSprite);
			sauce_AnimatedSprite.setVisible(false);
		}
		
		if(mixAnimName.equals("mixAnim")){
			mixRegion = ResourceManager.getInstance().getTiledRegion( 1024, 1024, "gfx/scene_SauceOnMacaroni/mixerAnimatiom.png" , 4, 1);
			mix_AnimtedSprite = new AnimatedSprite(455f, 250f, mixRegion, ResourceManager.getInstance().vbom);
			this.attachChild(mix_AnimtedSprite);
			mix_AnimtedSprite.setVisible(false);
		}
		
		if(spoonAnimName.equals("spoonAnim")){
			spoonRegion = ResourceManager.getInstance().getTiledRegion( 1024, 1024, "gfx/scene_SauceOnMacaroni/spoon_Animation.png" , 2, 1);
			// The spoon starts off-screen at x = -300 and is registered for touch only when its
			// slide-in ends.
			spoon_AnimtedSprite = new AnimatedSprite( -300f, 10f, spoonRegion, ResourceManager.getInstance().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
						float touchAreaLocalY) {
					if (sceneTouchEvent.isActionMove()) {
						setPosition(sceneTouchEvent.getX() - getWidth() / 2, sceneTouchEvent.getY() - getHeight() / 2);
						spoon_AnimtedSprite.clearEntityModifiers();
						// Moving below y = 70 lowers the spoon (frame 1) and starts mixing. The
						// spoonDown check makes this fire once per crossing, not on every move
						// event.
						if(getY()>70 && spoonDown == 0){
							spoonDown = 1;
							animate(new long[] {100},new int[]{1});
							mix_AnimtedSprite.setVisible(true);
							// Four 200 ms frames per pass, with a loop count of 4, so the mixer
							// runs five passes, about 4 s, before the listener fires.
							mix_AnimtedSprite.animate(200, 4, new IAnimationListener() {
								
								@Override
								public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
									
								}
								
								@Override
								public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
									
								}
								
								@Override
								public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
									
								}
								
								@Override
								public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
									// When mixing ends, the spoon can no longer be dragged and the
									// arrow appears.
									unregisterTouchArea(spoon_AnimtedSprite);
									next_arrow.setVisible(true);
									registerTouchArea(next_arrow);
								}
							});
						}
						// Moving back above y = 70 shows frame 0 and replays the mixer animation
						// once at 100 ms per frame. At exactly y = 70, neither branch runs.
						if(getY()<70 && spoonDown == 1){
							spoonDown = 0;
							animate(new long[] {100},new int[]{0});
							mix_AnimtedSprite.setVisible(true);
							mix_AnimtedSprite.animate(100, false);
						}
						// keep the spoon over the mixer
						if(spoon_AnimtedSprite.getY()>150){
							spoon_AnimtedSprite.setPosition(spoon_AnimtedSprite.getX(), 149f);
						}
						// These clamps keep x between 451 and 639 and y at most 149. They run
						// after the threshold tests, so a drag to y = 200 first lowers the spoon
						// and is then pulled back to 149.
						if(spoon_AnimtedSprite.getX()>640){
							spoon_AnimtedSprite.setPosition(639, spoon_AnimtedSprite.getY());
						}
						if(spoon_AnimtedSprite.getX()<450){
							spoon_AnimtedSprite.setPosition(451, spoon_AnimtedSprite.getY());
						}
					}
					return true;
				}
			};
			this.attachChild(spoon_AnimtedSprite);
		}
	}
	Sprite next_arrow;
	private void next_arrow() {
		// Arrow to the oven scene, hidden until a pour or a mix finishes. It bounces between x =
		// 600 and 640 forever, 0.3 s out and 0.7 s back.
		next_arrow = new Sprite(600f, 110f, ResourceManager.getInstance().sauceOnMacaroniRegion[sauceOnMacaroni_tp.NEXT_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				if(sceneTouchEvent.isActionDown()){
					// Switches scene first, then plays the chime unless the soundInfo preference
					// is 1; an unset preference reads as 0, so sound is on by default.
					SceneManager.getInstance().createBakingInOvenScene();
				
				if(
						ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0	)!= 1){
					SoundClass.getInstance().next_sound.play();
					 
				}
				}
				return true;
			}
		};
		this.attachChild(next_arrow);
		next_arrow.setVisible(false);
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, 600f, 640f), new MoveXModifier(0.7f, 640f, 600f))));
	}
}
