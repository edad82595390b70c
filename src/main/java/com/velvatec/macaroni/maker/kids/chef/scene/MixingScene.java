/*
 * Builds the mixing step of the cooking game as a chain of touch stages: stove button, milk
 * packet, dhaniya bottle, salt bottle, butter packet, then the spoon. Each stage registers the
 * next stage's touch area only after its own tap or animation ends, and the spoon's finished mix
 * animation reveals the arrow to the next scene. createMixing must run first, because it loads the
 * regions and assigns the sprite fields that every handler uses. A bobbing hand on the HUD is
 * moved at each stage to point at the next item, and an invisible strip is the drop target for all
 * four ingredient drags. An exit dialog waits on the HUD at scale 0 until appearDialog pops it
 * open.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.Mixing_tp;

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
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene extends Scene {
	
	private TiledTextureRegion milkRegion,dhaniyaRegion,mixRegion,spoonRegion;
	private TextureRegion bgRegion;
	private AnimatedSprite milk_AnimatedSprite,dhaniya_AnimatedSprite,mix_AnimtedSprite,spoon_AnimtedSprite;
	Sprite dhaniya_bottle,milkPacket,milk_in_pan,transparntImg;
	// Spoon stroke state: 0 = spoon up, 1 = spoon down in the pan
	int spoonDown=0;
	private TiledTextureRegion butterRegion,salt_Region;
	Sprite fry_pan,fry_pan_cover,on_btn,off_btn,salt_bottle,butter_packet,salt_in_plate,Bg,next_arrow,onText,hand,stove;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite dialog,yesButton,noButton,transImg;
	private AnimatedSprite butterAnimatedSprite,salt_AnimatedSprite;
	
	public void createMixing() {
		
		// Loaded first because dialog(), called last, builds the overlay and both buttons from
		// this region.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1],5);
		
		// Each helper attaches its children in turn, so this order is the draw order: the
		// background goes under everything, and the pan cover goes above the pour and mix sprites
		// created in Animation.
		Bg();
		next_arrow();
		otherSprites();
		Animation("milkAnim", "dhaniyaAnim", "saltAnim", "butterAnim", "mixAnim","spoonAnim");
		fryPanCover();
		dialog();
	}
	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,"gfx/scene_Mixing/bg.png" );
		Bg = new Sprite(0, 0, 800,480, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
		
	}
	private void next_arrow() {
		// The arrow is created hidden and without a touch area; only the end of the spoon's mix
		// animation shows and registers it.
		next_arrow=new Sprite(620, 110, ResourceManager.getInstance().mixingRegion[Mixing_tp.NEXT_ID], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					SceneManager.getInstance().createRollingMacaroniScene();
					// The soundInfo preference gates every sound start in this class: a stored 1
					// skips playback, while a missing value reads as 0 and plays. Pauses, like the
					// fire sound below, run regardless.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.play();
					}
					SoundClass.getInstance().fireSound.pause();
				}
				return true;
			}
		};
		
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		// Slides out to x 670 in 0.3s and back in 0.7s, forever; the loop runs even while the
		// arrow is hidden.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f,620, 670),new MoveXModifier(0.7f, 670, 620))));
	}
	private void otherSprites() {
		
		onText = new Sprite(232, 50,ResourceManager.getInstance().mixingRegion[Mixing_tp.ON_TEXT_ID], ResourceManager.getInstance().vbom);
		attachChild(onText);
		// Pulses between scale 1.0 and 0.8 until the stove tap hides it.
		onText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.8f),new ScaleModifier(0.5f, 0.8f, 1.0f))));
		
		// Attached to the HUD rather than the scene, so it draws over the scene sprites. Stages
		// that move it to a new spot clear its modifiers before adding a new bob loop, so two Y
		// loops never run at once.
		hand = new Sprite(290, 280,90,110 ,ResourceManager.getInstance().mixingRegion[Mixing_tp.HAND_SIGN_ID], ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(hand);
		hand.setVisible(false);
		hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,280, 310),new MoveYModifier(0.4f, 310,280))));
		
		stove = new Sprite(224, 265, ResourceManager.getInstance().mixingRegion[Mixing_tp.STOVE_ID], ResourceManager.getInstance().vbom);
		attachChild(stove);
		
		fry_pan = new Sprite(200, 150, ResourceManager.getInstance().mixingRegion[Mixing_tp.PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(fry_pan);
		
		// First stage, registered at creation. A tap unregisters the button so repeat taps can't
		// restart the fire sound. It swaps in off_btn, moves the hand to x 590 bobbing between y
		// 60 and 80 above the milk packet, and makes the milk packet draggable.
		on_btn = new Sprite(360, 345, ResourceManager.getInstance().mixingRegion[Mixing_tp.OVEN_CLOSE_H_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					unregisterTouchArea(on_btn);
					on_btn.setVisible(false);
					off_btn.setVisible(true);
					onText.setVisible(false);
					hand.setVisible(true);
					hand.clearEntityModifiers();
					hand.setX(590);
					hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,60, 80),new MoveYModifier(0.4f, 80,60))));
					hand.setVisible(true);
					registerTouchArea(milkPacket);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						// Rewinds before playing so each start plays the fire sound from its
						// beginning.
						SoundClass.getInstance().fireSound.seekTo(0);
						SoundClass.getInstance().fireSound.play();
						
					}
				}
				return true;
			}
		};
		
		attachChild(on_btn);
		registerTouchArea(on_btn);
		on_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.1f),new ScaleModifier(0.3f, 1.1f, 1.0f))));
		off_btn = new Sprite(360, 345, ResourceManager.getInstance().mixingRegion[Mixing_tp.OVEN_OPEN_H_ID], ResourceManager.getInstance().vbom);
		attachChild(off_btn);		
		
		off_btn.setVisible(false);
		
		milk_in_pan = new Sprite(270, 210,240,80, ResourceManager.getInstance().mixingRegion[Mixing_tp.MILK_IN_PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(milk_in_pan);
		// The sprite stays visible but fades to alpha 0 almost at once, so later alpha modifiers
		// can fade it in (milk stage) and out (spoon strokes).
		milk_in_pan.registerEntityModifier(new AlphaModifier(0.001f, 1.0f, 0.0f));

		
		// Starts just off the right edge at x 810 and bounces in to x 700 after a 3s delay; it is
		// not touchable until the milk stage ends.
		dhaniya_bottle = new Sprite(810, 250,60,100, ResourceManager.getInstance().mixingRegion[Mixing_tp.DHANIYA_BOTTLE_ID], ResourceManager.getInstance().vbom){
		
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{

				if(event.isActionMove()){
					
					// Centres the 60x100 bottle on the finger: a finger at (500,300) puts it at
					// (470,250), which overlaps the strip at x 450 to 470 and triggers the drop.
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);
					hand.setVisible(false);
					if(this.collidesWith(transparntImg)){
						
						// Snapping to the pour spot and unregistering right away keeps later move
						// events from running the drop a second time while the 0.3s flip is under
						// way.
						dhaniya_bottle.setPosition(400, 40);
						
						unregisterTouchArea(dhaniya_bottle);
						dhaniya_bottle.registerEntityModifier(new RotationModifier(0.3f, 0.0f, -180.0f,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(	IModifier<IEntity> pModifier, IEntity pItem) {
								dhaniya_AnimatedSprite.setVisible(true);
								// Once the bottle is upside down, the sprinkle frames play and the
								// bottle waits 0.2s, then slides off to x 1000. The hand moves to
								// x 5, bobbing between y 170 and 220 over the salt bottle, and the
								// salt bottle becomes draggable.
								dhaniya_AnimatedSprite.animate(new long []{100,200,300}, 0);
								dhaniya_bottle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),new MoveXModifier(0.3f, dhaniya_bottle.getX(), 1000)));
								hand.clearEntityModifiers();
								hand.setVisible(true);
								hand.setPosition(5, 170);
								hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,170, 220),new MoveYModifier(0.6f, 220,170))));
								registerTouchArea(salt_bottle);
								
							}
						}));
						
					}}	
				return true;}};
			attachChild(dhaniya_bottle);
		
		dhaniya_bottle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3.0f),new MoveXModifier(0.5f, 810, 700,EaseBounceOut.getInstance())));
		
		
		// The 80x130 packet bounces in from x 810 to 590 after 2s. A finger at (460,200) centres
		// it at (420,135); its right edge at 500 crosses the strip and drops it.
		milkPacket = new Sprite(810, 230,80,130, ResourceManager.getInstance().mixingRegion[Mixing_tp.MILK_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionMove()){
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);
					hand.setVisible(false);
					if(this.collidesWith(transparntImg)){
						unregisterTouchArea(milkPacket);
						milkPacket.setPosition(400, 80);
						// Tilts the packet by -100 degrees over 0.5s before the pour starts.
						milkPacket.registerEntityModifier(new RotationModifier(0.5f, 0.0f, -100.0f,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
									SoundClass.getInstance().waterSound.play();
								}
								// The pour loops at 100ms per frame while milk_in_pan fades in
								// over 2s. When the fade ends, the pour hides, the packet slides
								// off, and the hand keeps its 60 to 80 bob but moves to x 670,
								// over the dhaniya bottle at x 700. The dhaniya bottle becomes
								// draggable.
								milk_AnimatedSprite.setVisible(true);
								milk_AnimatedSprite.animate(100,true);
								milk_in_pan.registerEntityModifier(new AlphaModifier(2f, 0.0f, 1.0f,new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(	IModifier<IEntity> pModifier, IEntity pItem) {
										milk_AnimatedSprite.setVisible(false);
										milkPacket.registerEntityModifier(new MoveXModifier(0.3f,milkPacket.getX(), 1000));
										hand.setVisible(true);
										hand.setX(670);
										registerTouchArea(dhaniya_bottle);
									}
								}));
							}
						}));
						
					}
					
				}
				return true;
			}
		};
		
		attachChild(milkPacket);
		milkPacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new MoveXModifier(0.5f, 810, 590,EaseBounceOut.getInstance())));
		
		
		salt_in_plate = new Sprite(370, 230, ResourceManager.getInstance().mixingRegion[Mixing_tp.SALT_IN_PAN_ID], ResourceManager.getInstance().vbom);
		attachChild(salt_in_plate);
		// Hidden the same way as milk_in_pan; the salt stage fades it in.
		salt_in_plate.registerEntityModifier(new AlphaModifier(0.001f, 1.0f, 0.0f));
		
		
		// Bounces in from x -400 to 120 over 1.6s straight away, but is only touchable after the
		// salt stage.
		butter_packet = new Sprite(110, 300, ResourceManager.getInstance().mixingRegion[Mixing_tp.BUTTER_PACKET_ID], ResourceManager.getInstance().vbom){
		
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(event.isActionMove()){
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);
					hand.setVisible(false);
					if(this.collidesWith(transparntImg)){
						unregisterTouchArea(butter_packet);
						// The butter melt plays its three frames once (300, 600 and 900 ms) and
						// the packet itself hides.
						butterAnimatedSprite.setVisible(true);
						butterAnimatedSprite.animate(new long []{300,600,900},false);
						butter_packet.setVisible(false);
						
						// After 1s the spoon slides from its off-screen x of -300 to 350, inside
						// the 320 to 500 range the spoon's drag keeps. Its touch area is
						// registered only when the slide ends, so a drag can't grab it mid-slide.
						spoon_AnimtedSprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.0f),new MoveXModifier(0.5f, spoon_AnimtedSprite.getX(), 350, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								registerTouchArea(spoon_AnimtedSprite);
								
							}
						})));
						
					}
				}
					
				
				if(event.isActionUp()){
				}
				return true;
			}
		};
		attachChild(butter_packet);
		butter_packet.registerEntityModifier(new MoveXModifier(1.6f, -400, 120,EaseBounceOut.getInstance()));
		
		
		// Bounces in from x -400 to 30 over 1.3s at creation; the dhaniya stage makes it
		// draggable.
		salt_bottle = new Sprite(30, 290,ResourceManager.getInstance().mixingRegion[Mixing_tp.SALT_BOTTLE_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(event.isActionMove()){
					this.setPosition(event.getX() - this.getWidth() / 2, event.getY() - this.getHeight() / 2);
					hand.setVisible(false);
					if(this.collidesWith(transparntImg)){
						salt_bottle.setPosition(360, 40);	
						// An endless 0.1s shake between y 20 and 40 that nothing clears; it keeps
						// running while the bottle later slides off to x 1000.
						salt_bottle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,20, 40),new MoveYModifier(0.1f, 40,20))));
						unregisterTouchArea(salt_bottle);
						
						salt_bottle.registerEntityModifier(new RotationModifier(0.3f, 0.0f, -180.0f,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(	IModifier<IEntity> pModifier, IEntity pItem) {

								if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
									SoundClass.getInstance().sugerSound.play();
								}
								// This HUD sprite has been looping since Animation built it, so
								// showing it is enough to start the visible pour.
								salt_AnimatedSprite.setVisible(true);
								// Salt fades into the pan over 3s. When the fade ends, the sound
								// pauses (ungated), the bottle leaves, the hand moves to x 110,
								// bobbing between y 180 and 230 over the butter packet, and the
								// butter packet becomes draggable.
								salt_in_plate.registerEntityModifier(new AlphaModifier(3f, 0.0f, 1.0f,new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(	IModifier<IEntity> pModifier, IEntity pItem) {
										SoundClass.getInstance().sugerSound.pause();
										salt_AnimatedSprite.setVisible(false);
										salt_bottle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),new MoveXModifier(0.3f, salt_bottle.getX(), 1000)));
										hand.clearEntityModifiers();
										hand.setVisible(true);
										hand.setPosition(110, 180);
										hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,180, 230),new MoveYModifier(0.6f, 230,180))));
										registerTouchArea(butter_packet);
									}
								}));
								
							}
						}));
						
					
					}
				}
					if(event.isActionUp()){
						// Any release that reaches this handler places the bottle at (400,145),
						// whether or not it touched the strip.
						salt_bottle.setPosition(400, 145);
					}
					
			
			
			return true;
			}
		};
		attachChild(salt_bottle);
		salt_bottle.registerEntityModifier(new MoveXModifier(1.3f, -400, 30,EaseBounceOut.getInstance()));
		
		// A hidden 20x400 strip at x 450 that the milk, dhaniya, salt and butter drags test with
		// collidesWith. It is assigned last here, but those drags only become touchable through
		// later stage callbacks.
		transparntImg = new Sprite(450, 10, 20, 400, ResourceManager.getInstance().mixingRegion[Mixing_tp.TRANSPARENT_IMG_ID], ResourceManager.getInstance().vbom);
		attachChild(transparntImg);
		transparntImg.setVisible(false);
	}
		
		private void fryPanCover() {
			// Attached after Animation, so it draws over the pour and mix sprites.
			fry_pan_cover = new Sprite(240, 200, ResourceManager.getInstance().mixingRegion[Mixing_tp.PAN_COVER_ID], ResourceManager.getInstance().vbom);
			attachChild(fry_pan_cover);
		}		
		

	/**
	 * Each argument is compared to a fixed literal. createMixing passes exactly those six, so all
	 * six animated sprites get built.
	 */
	private void Animation(String milkAnimName,String dhaniyaAnimName,String saltAnimName,String butterAnimName,String mixAnimName,String spoonAnimName) {
		if(milkAnimName.equals("milkAnim"))
		{
			milkRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024, "gfx/scene_Mixing/milkAnimation.png", 2, 2);
			milk_AnimatedSprite = new AnimatedSprite(370, 170, milkRegion, ResourceManager.getInstance().vbom);
			attachChild(milk_AnimatedSprite);
			milk_AnimatedSprite.setVisible(false);
		}
		if(dhaniyaAnimName.equals("dhaniyaAnim"))
		{
			dhaniyaRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024, "gfx/scene_Mixing/dhaniyaAnimation.png", 3, 1);
			dhaniya_AnimatedSprite = new AnimatedSprite(370, 120, dhaniyaRegion, ResourceManager.getInstance().vbom);
			attachChild(dhaniya_AnimatedSprite);
			dhaniya_AnimatedSprite.setVisible(false);
		}
		
		if(saltAnimName.equals("saltAnim"))
		{
			salt_Region= ResourceManager.getInstance().getTiledRegion(2048, 2048, "gfx/scene_Mixing/saltAnimation.png", 2, 1);
			salt_AnimatedSprite = new AnimatedSprite(350, 120, salt_Region, ResourceManager.getInstance().vbom);
			// Starts looping at 100ms per frame while still hidden. Being on the HUD, and attached
			// after the hand, it draws over the hand.
			salt_AnimatedSprite.animate(100, true);
			ResourceManager.getInstance().activity.hud.attachChild(salt_AnimatedSprite);
			salt_AnimatedSprite.setVisible(false);
		}
		
		if(butterAnimName.equals("butterAnim"))
		{
			butterRegion= ResourceManager.getInstance().getTiledRegion(2048, 2048, "gfx/scene_Mixing/butterAnimation.png", 3, 1);
			butterAnimatedSprite = new AnimatedSprite(310, 180, butterRegion, ResourceManager.getInstance().vbom);
			attachChild(butterAnimatedSprite);
			butterAnimatedSprite.setVisible(false);
		}
		if(mixAnimName.equals("mixAnim"))
		{
			mixRegion= ResourceManager.getInstance().getTiledRegion(1024,1024, "gfx/scene_Mixing/mixAnimation.png", 2, 2);
			mix_AnimtedSprite = new AnimatedSprite(257, 180, mixRegion, ResourceManager.getInstance().vbom);
			attachChild(mix_AnimtedSprite);
			mix_AnimtedSprite.setVisible(false);
		}
		
		if(spoonAnimName.equals("spoonAnim"))
		{
			spoonRegion= ResourceManager.getInstance().getTiledRegion(1024,1024, "gfx/scene_Mixing/spoon_Animation.png", 2, 1);
			// Starts off-screen at (-300,-40) with no touch area; the butter stage slides it in
			// and registers it. It is a two-tile strip, with frame 1 shown while the spoon is down
			// and frame 0 while it is up.
			spoon_AnimtedSprite = new AnimatedSprite(-300, -40, spoonRegion, ResourceManager.getInstance().vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(event.isActionMove())
					{
						this.setPosition(event.getX()-this.getWidth()/2, event.getY()-this.getHeight()/2);
						
						// Crossing below y=30 while the spoon is up counts as a stroke down. The
						// spoonDown flag makes this fire only once per crossing, so the 4-loop mix
						// animation and its finish listener are not restarted on every move event
						// within the same stroke.
						if(this.getY()>30 && spoonDown==0)
						{
							spoonDown=1;
							// Each down stroke restarts this fade from alpha 1.0, so the milk
							// jumps back to full and fades out again over 3s.
							milk_in_pan.registerEntityModifier(new AlphaModifier(3f, 1.0f, 0.0f));
							this.animate(new long[]{100},new int[]{1});
							mix_AnimtedSprite.setVisible(true);
							// Runs at 200ms per frame for 4 loops. The finish listener ends the
							// stage: it unregisters the spoon and shows and registers the arrow.
							mix_AnimtedSprite.animate(200,4,new IAnimationListener() {
								
								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {
									
									
								}
								
								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {
									
								}
								
								@Override
									
								public void onAnimationFrameChanged(	AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {
									}
								
								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									unregisterTouchArea(spoon_AnimtedSprite);
									
									next_arrow.setVisible(true);
									registerTouchArea(next_arrow);
									
									
								}
								});
						}
						// Lifting the spoon back above y 30 re-arms the down test, shows frame 0,
						// and replays the mix frames once at 100ms per frame with no listener.
						if(this.getY()<30 && spoonDown==1)
						{
							spoonDown=0;
							this.animate(new long[]{100},new int[]{0});
							mix_AnimtedSprite.setVisible(true);
							mix_AnimtedSprite.animate(100, false);
						
						}
						
						// Keep the spoon inside the pan area
						if(spoon_AnimtedSprite.getY()>20)
						{
							spoon_AnimtedSprite.setPosition(spoon_AnimtedSprite.getX(),19);
						}
						
						
						// With the check below, x ends up between 320 and 500: a drag to 510
						// becomes 499, and one to 300 becomes 321.
						if(spoon_AnimtedSprite.getX()>500)
						{
							spoon_AnimtedSprite.setPosition(499,spoon_AnimtedSprite.getY());
						}
						
						if(spoon_AnimtedSprite.getX()<320)
						{
							spoon_AnimtedSprite.setPosition(321,spoon_AnimtedSprite.getY());
						}
					}
					
					return true;
				}
				
			};
			attachChild(spoon_AnimtedSprite);
			
		
		}
		
		
		
	}
public void appearDialog() {
		
		// Restores the full-screen overlay that the No button collapses to scale 0.
		transImg.setScale(1f);
		// Clears any running close first; otherwise its finish listener could reset the overlay to
		// scale 0 right after this opens it.
		dialog.clearEntityModifiers();
		// The dialog spins two full turns while growing from 0 to 1 over 0.4s; its buttons, being
		// children, grow with it.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f),new RotationModifier(0.4f, 0.0f, 720)));
		SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
		// With front-to-back traversal, the overlay and buttons, whose handlers return true, take
		// taps before the scene sprites behind them.
		setOnAreaTouchTraversalFrontToBack();
		
	}

	private void dialog() {
		
		// A full-screen overlay on the HUD showing frame 4. It is registered at scale 0 and made
		// visible only by scaling it to 1. Its handler does nothing but return true, so taps on it
		// go no further.
		transImg = new AnimatedSprite(0,0, 800, 480, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(event.isActionDown()) {
				}
				
				return true;
			}
		};
		
		ResMgr().activity.hud.attachChild(transImg);
		registerTouchArea(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0.0f);
		
		// The dialog panel shows frame 2 and is a child of the overlay. It starts at scale 0, and
		// appearDialog grows it.
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);
		
		// The Yes button shows frame 3 and is a child of the dialog, so it scales and spins with
		// the panel.
		yesButton = new AnimatedSprite(80, 185,  174, 81, dialogueRegion,ResMgr().vbom) {
			
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown()) 
				{
					// Ends the whole process at once; no scene or sound cleanup runs first.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		
		// The No button shows frame 0 and is a child of the dialog like Yes.
		noButton = new AnimatedSprite(300, 185,  174, 81, dialogueRegion,ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent event,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(event.isActionDown()){
					// No reverses the open animation. The overlay collapses to scale 0 once the dialog has
					// spun down.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1.0f, 0.0f, new IEntityModifier.IEntityModifierListener() {

						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}

						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							// Runs only when the 0.4s shrink completes, after the dialog has
							// reached scale 0.
							transImg.setScale(0.0f);
						}
					}), new RotationModifier(0.4f, 720, 0)));
			}
			return true;
		}
};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
}
	private ResourceManager ResMgr(){
		
		// Shorthand used by the dialog code for the shared resource singleton.
		return ResourceManager.getInstance();
	}
}
