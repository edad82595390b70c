/*
 * Runs one cooking step as a single AndEngine scene: the player switches on the stove, pours oil,
 * tips a bowl of chips and shakes salt into a pan, then taps an arrow that opens the mixing scene.
 * createBakingScene builds every sprite, and the order of its attachChild calls sets the draw
 * order. Each step is a touch handler that unregisters itself, plays its animation and, in a
 * modifier listener, slides the next prop onscreen before registering that prop's touch area. So
 * the steps can only run in order: stove button, oil bottle, bowl, salt bottle, next arrow. A quit
 * dialog sits on the activity's HUD, kept hidden at scale zero and shown by appearDialog.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.baking_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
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

/**
 * The sprites are fields because the touch handlers and listeners reach each other's sprites
 * through them, often after the method that built them has returned.
 */
public class BakingScene extends Scene{

	private TextureRegion bgRegion;
	Sprite stove,fry_pan,on_btn,off_btn,salt_bottle,chips_in_pan;
	/**
	 * transparentImg is the drop target: while the bowl is dragged, it is tested for collision
	 * against this sprite.
	 */
	Sprite oil_in_pan,transparentImg, Bg, salt_in_pan,nextArrow, fry_pan_cover, onText;
	
	/**
	 * The tiled regions are split into columns of frames: oil into 3, bowl into 4 and salt into 2.
	 */
	private TiledTextureRegion oilRegion, bowlRegion,saltRegion;
	private AnimatedSprite oil_AnimatedSprite,bowl_AnimatedSprite,salt_AnimatedSprite;
	
	Sprite bowl;
	TiledTextureRegion dialogueRegion;
	/**
	 * transImg is a full-screen dialog overlay. dialog, yesButton and noButton are nested under
	 * it, and all four are cut from dialogueRegion.
	 */
	AnimatedSprite transImg,dialog,yesButton,noButton;
	
	public void createBakingScene(){

		ResourceManager.getInstance().activity.admobInterstial();

		// dialogueRegion must be loaded before dialog() runs, because all four dialog sprites take
		// their frames from it.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		// Call order matters. transparentImg is attached before Bg, so the background draws over
		// it. The on_btn handler uses oil_AnimatedSprite, which Animation creates later; this
		// works because the handler only runs on a touch after setup has finished.
		transperntImg();
		Bg();
		otherSprites();
		oilSprites();
		bowlSprites();
		saltSprites();
		fryPanCover();
		Animation("oilBottleAnim");
		Animation("saltAnim");
		Animation("bowlAnim");
		NextArrow();

		dialog();
	}
	
	private void Bg(){
		// The background is 800x480 at the origin, the same size as the dialog overlay.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,"gfx/scene_Baking/bg.png");
		Bg = new Sprite(0, 0,800,480 ,bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}

	private void transperntImg(){
		// This sprite is never registered as a touch area; it only serves the bowl's collidesWith
		// test.
		transparentImg = new Sprite(400, 150,ResourceManager.getInstance().bakingRegion[baking_tp.TRANSPARENT_IMG_ID], ResourceManager.getInstance().vbom);
		attachChild(transparentImg);
	}

	private void NextArrow(){
		// The arrow starts hidden and is not a touch area until the salt step's last listener
		// registers it, so it cannot be tapped earlier.
		nextArrow = new Sprite(600, 320,ResourceManager.getInstance().bakingRegion[baking_tp.NEXT_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent e, float X, float Y) {

				if(e.isActionDown()){
					// The scene switch comes first. After it, next_sound plays and fireSound,
					// which the stove button started, is paused.
					SceneManager.getInstance().createMixingScene();

					// Sounds play unless the soundInfo preference equals 1. A missing key reads as
					// 0, so sound is on by default.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next_sound.play();
						SoundClass.getInstance().fireSound.pause();
					}
				}

				return true;
			}
		};
		attachChild(nextArrow);
		nextArrow.setVisible(false);
	}

	private void otherSprites(){
		
		onText = new Sprite(232, 50,ResourceManager.getInstance().bakingRegion[baking_tp.ON_TEXT_ID], ResourceManager.getInstance().vbom);
		attachChild(onText);
		
		// Scale Modifier:
		final ScaleModifier scaleModifier = new ScaleModifier(0.5f, 1,0.8f);
		// onText pulses forever between full and 80% scale, 0.5 s each way, until the stove button
		// hides it.
		final ScaleModifier scaleModifier2 = new ScaleModifier(0.5f, 0.8f,1);

		final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new SequenceEntityModifier(scaleModifier, scaleModifier2));
		
		onText.registerEntityModifier(loopEntityModifier);
		

		stove = new Sprite(224, 265,ResourceManager.getInstance().bakingRegion[baking_tp.STOVE_ID], ResourceManager.getInstance().vbom);
		attachChild(stove);

		fry_pan = new Sprite(200, 150,ResourceManager.getInstance().bakingRegion[baking_tp.PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(fry_pan);




		// on_btn and off_btn share position (360, 345), so swapping their visibility looks like a
		// switch changing state. The handler unregisters on_btn, so the step runs once, and
		// off_btn is never registered, so the stove cannot be turned back off.
		on_btn = new Sprite(360,345,ResourceManager.getInstance().bakingRegion[baking_tp.OVEN_CLOSE_H_ID],ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()){

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().fireSound.play();
					}

					on_btn.setVisible(false);
					unregisterTouchArea(on_btn);

					off_btn.setVisible(true);

					onText.setVisible(false);

					// After a 1 s delay, the oil bottle slides in over 0.5 s from x=810, just past
					// the 800-wide scene, to x=400. Only when the move finishes does it start
					// pulsing and become touchable, so a tap during the slide does nothing.
					oil_AnimatedSprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),new MoveXModifier(0.5f, oil_AnimatedSprite.getX(), 400 , new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(
								IModifier<IEntity> arg0, IEntity arg1) {				
						}

						public void onModifierFinished(
								IModifier<IEntity> arg0, IEntity arg1) {

							// Scale Modifier:
							final ScaleModifier scaleModifier = new ScaleModifier(0.5f, 1,1.1f);
							final ScaleModifier scaleModifier2 = new ScaleModifier(0.5f, 1.1f,1);

							final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new SequenceEntityModifier(scaleModifier, scaleModifier2));

							oil_AnimatedSprite.registerEntityModifier(loopEntityModifier);
							registerTouchArea(oil_AnimatedSprite);

						}
					})));

					// next_sound plays on top of the fireSound started above, under the same
					// preference check.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next_sound.play();
					}

				}
				return true;
			}
		};
		attachChild(on_btn);
		registerTouchArea(on_btn);

		off_btn = new Sprite(360,345,ResourceManager.getInstance().bakingRegion[baking_tp.OVEN_OPEN_H_ID],ResourceManager.getInstance().vbom);
		attachChild(off_btn);
		off_btn.setVisible(false);
	}

	private void fryPanCover(){
		// The cover is attached after the oil, chips, bowl and salt sprites, so it draws over
		// them. It draws under the animated sprites and the arrow, which are attached later.
		fry_pan_cover = new Sprite(240, 200,ResourceManager.getInstance().bakingRegion[baking_tp.PAN_COVER_ID], ResourceManager.getInstance().vbom);
		attachChild(fry_pan_cover);
	}

	private void oilSprites(){

		oil_in_pan = new Sprite(270, 210,ResourceManager.getInstance().bakingRegion[baking_tp.OIL_ID], ResourceManager.getInstance().vbom);
		attachChild(oil_in_pan);
		// A 0.1 s fade from 1 to 0 hides the oil layer at start. Hiding it with alpha rather than
		// visibility lets the oil step fade it back in gradually, from 0 to 1 over 3 s.
		oil_in_pan.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));

		chips_in_pan = new Sprite(270, 180,ResourceManager.getInstance().bakingRegion[baking_tp.CHIPS_IN_PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(chips_in_pan);
		chips_in_pan.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));

	}

	private void bowlSprites(){

		// The 170x130 bowl starts at x=-300, off the left edge. The oil step slides it to x=10 and
		// only then registers it for dragging.
		bowl = new Sprite(-300, 275, 170,130,ResourceManager.getInstance().bakingRegion[baking_tp.BOWL_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Only move events drag the bowl. Other events fall through to return true, so the
				// touch still counts as handled.
				if(pSceneTouchEvent.isActionMove()){

					// Centres the bowl on the finger. For example, a touch at (400, 300) puts the
					// bowl's top-left corner at (315, 235).
					setPosition(pSceneTouchEvent.getX() - getWidth()/2, pSceneTouchEvent.getY() - getHeight()/2);

					// Clearing on every move stops the pulse loop while the bowl is being dragged.
					bowl.clearEntityModifiers();
					// On the first overlap, the bowl stops being draggable, snaps to (300, 70) and
					// tips to -50 degrees over 0.5 s.
					if(bowl.collidesWith(transparentImg)){

						unregisterTouchArea(bowl);
						bowl.setPosition(300, 70);

						bowl.registerEntityModifier(new RotationModifier(0.5f, 0, -50,  new IEntityModifier.IEntityModifierListener() {

							public void onModifierStarted(
									IModifier<IEntity> arg0, IEntity arg1) {


							}

							public void onModifierFinished(
									IModifier<IEntity> arg0, IEntity arg1) {

								// The static bowl is swapped for bowl_AnimatedSprite at (310, 35),
								// which plays its frames at 1000 ms each.
								bowl.setVisible(false);

								bowl_AnimatedSprite.setVisible(true);
								bowl_AnimatedSprite.animate(1000);

								// The 3 s chip fade-in times the pour. When it ends, the animated
								// bowl flies off to x=1100 and the salt bottle slides from x=-200
								// to x=360. The bottle only becomes touchable once its slide
								// finishes.
								chips_in_pan.registerEntityModifier(new AlphaModifier(3, 0, 1, new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {	

									}

									public void onModifierFinished(
											IModifier<IEntity> arg0, IEntity arg1) {	

										bowl_AnimatedSprite.registerEntityModifier(new MoveXModifier(0.5f, bowl_AnimatedSprite.getX(), 1100));
										salt_bottle.registerEntityModifier(new MoveXModifier(0.5f, salt_bottle.getX(), 360,new IEntityModifier.IEntityModifierListener() {

											public void onModifierStarted(
													IModifier<IEntity> arg0, IEntity arg1) {					

											}

											public void onModifierFinished(
													IModifier<IEntity> arg0, IEntity arg1) {

												final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1,1.1f), new ScaleModifier(0.5f, 1.1f,1)));
												salt_bottle.registerEntityModifier(loopEntityModifier);
												registerTouchArea(salt_bottle);

											}
										}));

									}
								}));
							}
						}));

					}
				}
				return true;
			}
		};
		attachChild(bowl);

	}

	private void saltSprites(){

		// The salt bottle waits off the left edge at x=-200 until the bowl step brings it in.
		salt_bottle = new Sprite(-200, 40,ResourceManager.getInstance().bakingRegion[baking_tp.SALT_BOTTLE_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()){

					// Unregistering first makes this a one-tap step, and clearing removes the
					// pulse loop before the bottle tips upside down over 0.5 s.
					unregisterTouchArea(salt_bottle);
					salt_bottle.clearEntityModifiers();
					salt_bottle.registerEntityModifier(new RotationModifier(0.5f, 0, -180,  new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(
								IModifier<IEntity> arg0, IEntity arg1) {


						}

						public void onModifierFinished(
								IModifier<IEntity> arg0, IEntity arg1) {

							if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
								SoundClass.getInstance().sugerSound.play();
							}

							salt_AnimatedSprite.setVisible(true);
							// The salt stream loops its 2 frames at 100 ms each. Meanwhile the
							// bottle bobs between y=10 and y=30 every 0.2 s; starting from y=40,
							// its first move jumps it to y=10.
							salt_AnimatedSprite.animate(100,true);

							salt_bottle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f, 10,30), new MoveYModifier(0.1f, 30,10))));

							// The 3 s salt fade-in is the step's timer. When it ends, sugerSound
							// is paused without the preference check, and the stream is hidden.
							// The bottle then slides off to x=1000 while its vertical bob keeps
							// running.
							salt_in_pan.registerEntityModifier(new AlphaModifier(3, 0, 1, new IEntityModifier.IEntityModifierListener() {

								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {


								}

								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {

									SoundClass.getInstance().sugerSound.pause();
									salt_AnimatedSprite.setVisible(false);

									salt_bottle.registerEntityModifier(new MoveXModifier(0.5f, salt_bottle.getX(), 1000 , new IEntityModifier.IEntityModifierListener() {

										public void onModifierStarted(
												IModifier<IEntity> arg0, IEntity arg1) {


										}

										public void onModifierFinished(
												IModifier<IEntity> arg0, IEntity arg1) {

											nextArrow.setVisible(true);
											// The arrow nudges right to x=650 in 0.3 s and eases
											// back to x=600 over 1 s, repeating forever.
											nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, nextArrow.getX(), 650), new MoveXModifier(1f, 650, 600))));
											registerTouchArea(nextArrow);

										}
									}));

								}
							}));

						}
					}));

				}
				return true;
			}
		};
		attachChild(salt_bottle);

		salt_in_pan = new Sprite(360, 180,ResourceManager.getInstance().bakingRegion[baking_tp.SALT_IN_PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(salt_in_pan);
		// Uses the same alpha-to-zero start as the oil and chips, so the salt step can fade this
		// layer in.
		salt_in_pan.registerEntityModifier(new AlphaModifier(0.1f, 1, 0));

	}

	/**
	 * Builds the one animated sprite whose name matches. Each name has its own if, so a name that
	 * matches none builds nothing.
	 */
	private void Animation(String animName){

		if(animName.equals("oilBottleAnim"))
		{

			oilRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,"gfx/scene_Baking/Oil_Animation.png",3,1);

			// The bottle is parked at x=810, past the right edge; the stove button's handler
			// slides it into view.
			oil_AnimatedSprite = new AnimatedSprite(810, 30,oilRegion, ResourceManager.getInstance().vbom){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if(pSceneTouchEvent.isActionDown()){

						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
							SoundClass.getInstance().waterSound.play();
						}

						// Clearing the pulse and unregistering make the pour happen only once per
						// tap sequence.
						oil_AnimatedSprite.clearEntityModifiers();
						unregisterTouchArea(oil_AnimatedSprite);

						// Loops frames 1 and 2 at 100 ms each, leaving frame 0 out of the pour.
						oil_AnimatedSprite.animate(new long[]{100,100}, new int[]{1,2},true);	




						// The 3 s oil fade is the pour's duration. Afterwards the bottle is
						// hidden, and the bowl slides from x=-300 to x=10 after a 1 s delay, then
						// pulses and becomes draggable.
						oil_in_pan.registerEntityModifier(new AlphaModifier(3, 0, 1, new IEntityModifier.IEntityModifierListener() {

							public void onModifierStarted(
									IModifier<IEntity> arg0, IEntity arg1) {

							}

							public void onModifierFinished(
									IModifier<IEntity> arg0, IEntity arg1) {

								oil_AnimatedSprite.setVisible(false);
								unregisterTouchArea(oil_AnimatedSprite);

								bowl.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),new MoveXModifier(0.5f, bowl.getX(), 10 , new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> arg0, IEntity arg1) {				
									}

									public void onModifierFinished(
											IModifier<IEntity> arg0, IEntity arg1) {

										// Scale Modifier:
										final ScaleModifier scaleModifier = new ScaleModifier(0.5f, 1f,1.1f);
										final ScaleModifier scaleModifier2 = new ScaleModifier(0.5f, 1.1f,1f);

										final LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new SequenceEntityModifier(scaleModifier, scaleModifier2));

										bowl.registerEntityModifier(loopEntityModifier);
										registerTouchArea(bowl);

									}
								})));

							}
						}));

					}
					return true;
				}
			};
			attachChild(oil_AnimatedSprite);

		}


		if(animName.equals("saltAnim"))
		{

			saltRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,"gfx/scene_Baking/saltAnimation.png",2,1);

			// The salt stream sits at (353, 110), hidden until the bottle has finished tipping.
			salt_AnimatedSprite = new AnimatedSprite(353, 110,saltRegion, ResourceManager.getInstance().vbom);
			attachChild(salt_AnimatedSprite);
			salt_AnimatedSprite.setVisible(false);

		}




		if(animName.equals("bowlAnim"))
		{
			bowlRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,"gfx/scene_Baking/bowlAnimation.png",4,1);

			// The bowl animation is 150x230 at (310, 35), hidden until the static bowl finishes
			// tipping.
			bowl_AnimatedSprite = new AnimatedSprite(310, 35, 150,230,bowlRegion, ResourceManager.getInstance().vbom);
			attachChild(bowl_AnimatedSprite);
			bowl_AnimatedSprite.setVisible(false);

		}
	}
	
	/**
	 * Restores the overlay to full scale, then grows the dialog from 0 to 1 while spinning it two
	 * full turns, both over 0.4 s. Front-to-back traversal checks the most recently registered
	 * touch areas first. Because the overlay returns true for every touch, props behind it cannot
	 * be hit while it is shown.
	 */
	public void appearDialog(){

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0,1),
				new RotationModifier(0.4f, 0, 720)	
				));

		SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
		setOnAreaTouchTraversalFrontToBack();

	}
	
	private void dialog(){

		// The overlay goes on the activity's HUD rather than the scene, so it draws above every
		// scene sprite.
		transImg = new AnimatedSprite(0, 0, 800, 480,dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Swallows touches behind the dialog: returning true for every touch keeps it from
				// reaching the props behind.
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		registerTouchArea(transImg);
		// A one-element frame array pins each dialog sprite to one frame: 4 for the overlay, 2 for
		// the dialog, 3 for yes and 0 for no.
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);



		dialog = new AnimatedSprite(100, 60, 549,378,dialogueRegion, ResMgr().vbom);
		// Each sprite is nested under the previous one, so scaling the dialog also scales its
		// buttons, and the overlay's scale of 0 hides all of them.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);


		yesButton = new AnimatedSprite(80,185,174,81,dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()){
					// Ends the whole process at once, without returning to any scene.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});

		noButton = new AnimatedSprite(300,185,174,81,dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()){
					// Reverses the opening spin. The overlay goes once the dialog has shrunk away.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1,0, new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}

						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							// The overlay is hidden only after the shrink finishes, so it keeps
							// blocking touches during the 0.4 s close.
							transImg.setScale(0);
						}
					}), new RotationModifier(0.4f, 720, 0)));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[]{1},new int[]{0});

	}

	/**
	 * Shorthand for the ResourceManager singleton, used by the dialog code.
	 */
	private ResourceManager ResMgr(){
		return ResourceManager.getInstance();
	}
}
