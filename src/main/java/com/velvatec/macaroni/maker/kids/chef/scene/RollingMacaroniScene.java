/*
 * A kids' cooking step in AndEngine. The player drags a dough piece onto a cutter, drops the cut
 * pieces into a pan once the stove is switched on, then stirs with a spoon until the mix animation
 * ends and a next arrow leads to the sauce scene. Each stage is chained through modifier or
 * animation callbacks that register the touch area for the next draggable item, so the sprites
 * share state through instance fields and the spoonDown flag. createRollingMacaroing must run
 * before any handler fires, because every handler dereferences fields it fills. A confirm dialog
 * is also built, kept at scale zero until appearDialog is called.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.rollingMacaroni_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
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
 * A Scene subclass whose constructor builds nothing; every sprite and touch area comes from
 * createRollingMacaroing.
 */
public class RollingMacaroniScene extends Scene
{
	
	
/**
 * Plays the stirring frames over the pan. It stays hidden until the spoon first dips below y -30.
 */
private AnimatedSprite mix_AnimtedSprite;
private TiledTextureRegion mixRegion;

/**
 * Draggable spoon. It starts off screen and becomes touchable only after the cut pieces land in
 * the pan.
 */
private AnimatedSprite spoon_AnimtedSprite;
private TiledTextureRegion spoonRegion;


/**
 * One tiled region shared by the backdrop, panel and both buttons; each sprite pins itself to a
 * different frame of it.
 */
TiledTextureRegion dialogueRegion;
AnimatedSprite transImg, dialog, yesButton, noButton;

Sprite Bg,hand,on_btn,off_btn,hand_path,mixer_in_pan,
cutter,macaroni_ticki,fry_pan,plate,stove,next_arrow,onText;

private AnimatedSprite cutting_AnimatedSprite;
private TiledTextureRegion cuttingRegion;
private AnimatedSprite cutPieces_AnimatedSprite;
private TiledTextureRegion cutPiecesRegion;

private TextureRegion bgRegion;

/**
 * Either 0 or 1, and read only by the spoon's touch handler to tell whether the spoon is currently
 * below the y -30 line.
 */
int spoonDown =0;

public RollingMacaroniScene()
{
			
}

/**
 * The build order matters. Sprites attached later draw on top of earlier ones, and the touch
 * handlers in otherSprites reach cutPieces_AnimatedSprite, onText and stove, which the later calls
 * create.
 * createSauceOnMacaroniScene is only reachable through next_arrow, which stays hidden and
 * unregistered until stirring ends.
 */
public void createRollingMacaroing()
{
	// The interstitial call is made through the activity before any sprite is built.
	ResourceManager.getInstance().activity.admobInterstial();
	// Loaded first because dialog(), called last, builds all four dialog sprites from this region.
	dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1], 5);
	Bg();
	otherSprites();
	FryPanSprites();
	Animation("Anim1","Anim2","mixAnim","spoonAnim");
	next_arrow();
	dialog();
}

private void Bg() 
{
	// The region covers the full 800x480 scene, and because Bg is attached first, every later
	// child draws over it.
	bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_rollingMacaroni/bg.png");
	Bg = new Sprite(0,0,800, 480,bgRegion, ResourceManager.getInstance().vbom);
	this.attachChild(Bg);
}

private void next_arrow() 
{
	// Hidden and not registered as a touch area here; it becomes visible and touchable only in the
	// mix animation's finish callback.
	next_arrow = new Sprite(600,110,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.NEXT_ID], ResourceManager.getInstance().vbom) 
	{
		@Override
		public boolean onAreaTouched(TouchEvent ev, float x, float y)
		{
			if (ev.isActionDown())
			{	
				SceneManager.getInstance().createSauceOnMacaroniScene();

				// Sound plays unless the stored soundInfo preference equals 1; with no stored
				// value the default 0 lets it play.
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
			    {
				SoundClass.getInstance().next_sound.play();	
				}
				// Stops the frying sound started by on_btn, so it does not run on into the next
				// scene.
				SoundClass.getInstance().fireSound.pause();

			}
			return true;
		}
	};
	attachChild(next_arrow);
	next_arrow.setVisible(false);
// Bobs between x 600 and 640 forever: 0.3s out and 0.7s back, one full cycle per second.
next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f,600,640), new MoveXModifier(0.7f,640,600))));
}

private void otherSprites() 
{
	//Cutter Sprite//	
	cutter = new Sprite(380,70, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.CUTTER_ID], ResourceManager.getInstance().vbom);
	attachChild(cutter);
		
	//macaroni_ticki Sprite//	
	macaroni_ticki = new Sprite(40,300,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.MACARONI_TICKI_ID], ResourceManager.getInstance().vbom)
	{
		@Override
		public boolean onAreaTouched(TouchEvent ev, float x, float y)
		{
			if (ev.isActionMove())
			{	
				// Centres the sprite on the finger, so the dough follows the drag rather than
				// jumping by the touch offset.
				setPosition(ev.getX()-this.getWidth()/2, ev.getY()-this.getHeight()/2 );
				// Removes the pulsing scale loop added when the hint ended, so the dough stays at
				// its current scale while dragged.
				macaroni_ticki.clearEntityModifiers();
					
				if(this.collidesWith(cutter))
				{
					// Unregistering before the bounce keeps further move events from snapping the
					// dough back or stacking another bounce loop.
					unregisterTouchArea(macaroni_ticki);

					macaroni_ticki.setPosition(400,200);

					// Three bounces of 0.5s up to y 120 and 0.5s back to y 200, about 3s in all,
					// before the finish callback below runs.
					macaroni_ticki.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.5f,macaroni_ticki.getY(), 120),	
							new MoveYModifier(0.5f, 120, 200)),3 , new IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// At the end of the bounce the cutter and plate clear away. After a 1s
						// delay the cutter slides to x 1000, the plate to x 20 and the pieces to x
						// 40, each over 1s. After a 2s delay the stove slides in to x 370, so it
						// arrives about 3s after the bounce ends.
						macaroni_ticki.setVisible(false);
						cutting_AnimatedSprite.setVisible(false);

						cutter.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1,cutter.getX(), 1000)));
						plate.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1,plate.getX(), 20)));
						cutPieces_AnimatedSprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1,cutPieces_AnimatedSprite.getX(), 40)));

						stove.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2),new MoveXModifier(1,stove.getX(), 370,new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// onText is the prompt to turn on the stove. It only shows once the
							// stove has arrived.
							onText.setVisible(true);
							}
						})));
						
						}
					}));

					// The second argument of animate is the loop count. The cut animation plays
					// once at 500ms per frame, while cutPieces_AnimatedSprite loops endlessly at
					// 1000ms.
					cutting_AnimatedSprite.setVisible(true);
					cutting_AnimatedSprite.animate(500,1);
					cutPieces_AnimatedSprite.setVisible(true);
					cutPieces_AnimatedSprite.animate(1000,0);
				}
			}
			return true;
		}
	};
	attachChild(macaroni_ticki);
	
	//plate Sprite//	
	plate = new Sprite(310, 270,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.PLATE_ID], ResourceManager.getInstance().vbom);
	attachChild(plate);
	
	//hand_path Sprite//	
	hand_path = new Sprite(40,300,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.HAND_PATH_ID], ResourceManager.getInstance().vbom);
	attachChild(hand_path);
	
	// Waits 1s, glides for 1s, then bobs between y 120 and 160 three times at 1s each. Only after
	// that does the dough start pulsing and accept touches, so the player cannot drag during the
	// hint.
	hand_path.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
			new MoveModifier(1, 40,400,320,120, new IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					
					hand_path.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.5f, 120, 160),
							new MoveYModifier(0.5f, 160, 120)),3,new IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									hand_path.setVisible(false);
									macaroni_ticki.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));
									
									registerTouchArea(macaroni_ticki);
								
								}
							} ));
				}
			}	)));
}

private void FryPanSprites() 
{
	// Hidden here and shown by the stove's arrival callback, so the prompt never appears before
	// the stove is on screen.
	onText = new Sprite(232, 50,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.ON_TEXT_ID], ResourceManager.getInstance().vbom);
	attachChild(onText);
	onText.setVisible(false);
	onText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.8f), new ScaleModifier(0.5f, 0.8f, 1))));
	
	// Attached to the activity's HUD rather than the scene, so it draws above every scene sprite
	// and uses HUD coordinates.
	hand = new Sprite(402,80, 90, 110, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.HAND_SIGN_ID], ResourceManager.getInstance().vbom);
	ResourceManager.getInstance().activity.hud.attachChild(hand);
	hand.setVisible(false);
	
	
	// stove Sprite//	
	stove = new Sprite(1200,224,ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.STOVE_ID], ResourceManager.getInstance().vbom);
	attachChild(stove);
	
	//fry_pan Sprite//	
	fry_pan = new Sprite(-20,-90, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.PAN_ID], ResourceManager.getInstance().vbom);
	stove.attachChild(fry_pan);

	//on button Sprite//	
	on_btn = new Sprite(130,110, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.OVEN_CLOSE_H_ID], ResourceManager.getInstance().vbom)
	{
		@Override
		public boolean onAreaTouched(TouchEvent ev, float x, float y)
		{
			if (ev.isActionDown())
			{	
				// One-shot: the button stops reacting after the first press, and only then does
				// cutPieces_AnimatedSprite become draggable.
				unregisterTouchArea(on_btn);
				

				on_btn.setVisible(false);
				off_btn.setVisible(true);
				
				onText.setVisible(false);

				// Enabling the cut pieces only here forces the order: stove on first, then drop
				// the pieces into the pan.
				registerTouchArea(cutPieces_AnimatedSprite);
				
				// The hint is cleared and repositioned before a new loop starts. The loop then
				// drives y from 80 to 160 in 0.1s and back in 0.6s, overriding the y of 20 set
				// just before.
				hand.clearEntityModifiers();
				hand.setPosition(112, 20);
				hand.setVisible(true);
				hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,80, 160),	new MoveYModifier(0.6f, 160,80))));
			
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
			    {
						// Rewinds before playing so each press starts the frying sound from the
						// beginning.
						SoundClass.getInstance().fireSound.seekTo(0);
						SoundClass.getInstance().fireSound.play();
				}
			}
			return true;
		}
	};
	stove.attachChild(on_btn);
	registerTouchArea(on_btn);
	on_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1f,1.1f), new ScaleModifier(0.3f,1.1f,1 ))));

	//off button Sprite//	
	off_btn = new Sprite(130,110, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.OVEN_OPEN_H_ID], ResourceManager.getInstance().vbom);
	stove.attachChild(off_btn);
	off_btn.setVisible(false);

	
	//mixer_in_pan Sprite//	
	mixer_in_pan = new Sprite(60,-83, ResourceManager.getInstance().rollingMacaroniRegion[rollingMacaroni_tp.MIXER_IN_PAN_ID], ResourceManager.getInstance().vbom);
	stove.attachChild(mixer_in_pan);
}

/**
 * Each block runs only when its argument equals the expected literal; createRollingMacaroing
 * passes all four, so all four sprites are built.
 */
private void Animation(String anim1Name, String anim2Name, String mixAnimName,String spoonAnimName) 
{
	if (anim1Name .equals("Anim1"))
	{
		// A 3x1 tiled sheet gives three frames for the one-shot cut animation.
		cuttingRegion = ResMgr().getTiledRegion(1024, 1024, "gfx/scene_rollingMacaroni/Animation_1.png", 3, 1);
		cutting_AnimatedSprite = new AnimatedSprite(390, 140, cuttingRegion, ResourceManager.getInstance().vbom);
		attachChild(cutting_AnimatedSprite);
		cutting_AnimatedSprite.setVisible(false);
	
	}
	if (anim2Name .equals("Anim2"))
	{
		cutPiecesRegion = ResMgr().getTiledRegion(1024, 1024, "gfx/scene_rollingMacaroni/Animation_2.png", 3, 1);
		// Visible once the dough is cut, but touchable only after on_btn is pressed.
		cutPieces_AnimatedSprite = new AnimatedSprite(350, 290, cutPiecesRegion, ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent ev, float x, float y)
			{
				if (ev.isActionMove())
				{	
					setPosition(ev.getX()-this.getWidth()/2, ev.getY()-this.getHeight()/2 );
					
					// The tap hint disappears as soon as the pieces start moving.
					hand.setVisible(false);
				
						// Crossing x 400 counts as a drop into the pan. For example, a drag that
						// puts the left edge at 420 snaps the pieces to 410,140 and removes their
						// touch area.
						if (this.getX() > 400) 
						{
						unregisterTouchArea(cutPieces_AnimatedSprite);
							cutPieces_AnimatedSprite.setPosition(410,140);
							
							mixer_in_pan.registerEntityModifier(new AlphaModifier(3, 1, 0));
							// The spoon slides from its off-screen x to 500 in 0.5s, then pulses
							// and becomes touchable. Stirring therefore cannot start before the
							// pieces are in the pan.
							spoon_AnimtedSprite.registerEntityModifier(new MoveXModifier(0.5f, spoon_AnimtedSprite.getX(), 500, new IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
								{
									
									spoon_AnimtedSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));
									registerTouchArea(spoon_AnimtedSprite);
								
								}
							}));
						}
				}
				return true;
			}
		};
		attachChild(cutPieces_AnimatedSprite);
		cutPieces_AnimatedSprite.setVisible(false);
	}
	if (mixAnimName .equals("mixAnim"))
	{
		// A 3x2 sheet gives six mixing frames.
		mixRegion = ResourceManager.getInstance().getTiledRegion(2048, 1024,"gfx/scene_rollingMacaroni/mixerAnimatiom.png", 3, 2);
		mix_AnimtedSprite = new AnimatedSprite(400, 145, mixRegion, ResourceManager.getInstance().vbom);
		attachChild(mix_AnimtedSprite);
		mix_AnimtedSprite.setVisible(false);
	}
	if (spoonAnimName .equals("spoonAnim"))
	{
		spoonRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,"gfx/scene_rollingMacaroni/spoon_Animation.png", 2, 1);
		// Starts at -300,-60, off screen, until the cut pieces' drop callback slides it in.
		spoon_AnimtedSprite = new AnimatedSprite(-300, -60, spoonRegion, ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent ev, float x, float y)
			{
				if (ev.isActionMove())
				{	
					setPosition(ev.getX()-this.getWidth()/2, ev.getY()-this.getHeight()/2 );
					// Clearing modifiers stops the pulse loop, and also any slide still running,
					// so the drag position wins.
					spoon_AnimtedSprite.clearEntityModifiers();

				// spoonDown makes this fire once per downward crossing of y -30. It is set to 1 here
				// and reset only when the spoon goes back above -30, so repeated move events don't
				// restart the mix.
				if (this.getY() > -30 && spoonDown == 0) 
				{
					spoonDown =1;
					cutPieces_AnimatedSprite.setVisible(false);
					
					// A single-frame animation pins the spoon to frame 1 of its two-frame sheet
					// while it is down.
					animate(new long[]{100}, new int[]{1});
					mix_AnimtedSprite.setVisible(true);
					// Mix frames run 200ms each with a loop count of 4. When they finish, the
					// spoon stops taking touches and next_arrow is shown and registered, which
					// ends the stirring stage.
					mix_AnimtedSprite.animate(200,4, new IAnimationListener() {
						
						@Override
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
						}
						
						@Override
						public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,int pInitialLoopCount) {
						}
						
						@Override
						public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,int pNewFrameIndex) {
						}
						
						@Override
						public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						unregisterTouchArea(spoon_AnimtedSprite);
						
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);

						}
					});
				

				}
				// Lifting above -30 re-arms spoonDown. The spoon goes back to frame 0 (new int[1]
				// holds a single 0), and the mix sheet plays through once at 100ms per frame.
				if (this.getY() < -30 && spoonDown == 1) {
					spoonDown = 0;
					
					animate(new long[]{100}, new int[1]);
					
					mix_AnimtedSprite.setVisible(true);
					mix_AnimtedSprite.animate(100, false);

				}
				
				// keep the spoon inside the pan area
				if (spoon_AnimtedSprite.getY() > 18 )
				{
					// The clamps run after the -30 checks, so those checks see the raw drag
					// position. Y is capped at 18.
					spoon_AnimtedSprite.setPosition(spoon_AnimtedSprite.getX(), 18);
				}
				if (spoon_AnimtedSprite.getX() > 640 )
				{
					// X is held between 451 and 639. For example, a drag to x 700 lands at 639,
					// and a drag to x 300 lands at 451.
					spoon_AnimtedSprite.setPosition(639, spoon_AnimtedSprite.getY());
				}
				if (spoon_AnimtedSprite.getX() < 450 )
				{
					spoon_AnimtedSprite.setPosition(451, spoon_AnimtedSprite.getY());
				}
				
					
				}
				return true;
			}
		};
		attachChild(spoon_AnimtedSprite);
	}
}

/**
 * Expects dialog() to have run already. The backdrop is restored to full scale at once, while the
 * panel spins in from scale 0 to 1 with two full turns (0 to 720 degrees) over 0.4s.
 */
public void appearDialog() 
{
	transImg.setScale(1);
	dialog.clearEntityModifiers();
	dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
	// Front-to-back traversal makes the scene test touch areas starting with the topmost, so the
	// dialog's areas are checked before scene sprites beneath them.
	setOnAreaTouchTraversalFrontToBack();
}

private void dialog() 
{
	// A full-screen 800x480 backdrop on the HUD. Its handler returns true for every event,
	// consuming each touch it receives.
	transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion, ResMgr().vbom)
	{
        @Override
        public boolean onAreaTouched(TouchEvent ev, float x, float y) 
        {
               if(ev.isActionDown())
               {
            	   
               }
               return true;
        }
	};
	ResMgr().activity.hud.attachChild(transImg);
	registerTouchArea(transImg);
	// A one-frame animation fixes the backdrop on frame 4, and scale 0 keeps it hidden until
	// appearDialog.
	transImg.animate(new long[]{1}, new int[]{4});
	transImg.setScale(0);
		
	// As a child of transImg, the panel is hidden whenever the backdrop is at scale 0, whatever
	// the panel's own scale.
	dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[]{1}, new int[]{2});
	dialog.setScale(0);
	
	// The buttons are children of the panel, so they scale and rotate with it during the spin in
	// and out.
	yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom)
	{
	       @Override
	       public boolean onAreaTouched(TouchEvent ev, float x, float y) 
	       {
	              if(ev.isActionDown())
	              {
	                     {
	                           // Pressing yes ends the whole process through System.exit(0) on
	                           // action down.
	                           System.exit(0);
	                     }
	              }
	              return true;
	       }
	};
	dialog.attachChild(yesButton);
	registerTouchArea(yesButton);
	yesButton.animate(new long[]{1}, new int[]{3});
	
	noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion, ResMgr().vbom)
	{
	       @Override
	       public boolean onAreaTouched(TouchEvent ev, float x, float y) 
	       {
	              if(ev.isActionDown())
	              {
	            	  
	            	  // Spins the panel closed over 0.4s. The backdrop hides once it has closed.
	            	  dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0, new IEntityModifierListener() {

	            	  	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
	            	  	}

	            	  	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
	            	  		transImg.setScale(0);
	            	  	}
	            	  }), new RotationModifier(0.4f, 720, 0)));
	              }
	              return true;
	       }
	};
	dialog.attachChild(noButton);
	registerTouchArea(noButton);
	// Pinned to frame 0, while yesButton uses frame 3 and the panel frame 2.
	noButton.animate(new long[]{1}, new int[1]);
}



/**
 * Shorthand for the singleton; it adds no caching or state of its own.
 */
private ResourceManager ResMgr() 
{
	return ResourceManager.getInstance();
}

}
