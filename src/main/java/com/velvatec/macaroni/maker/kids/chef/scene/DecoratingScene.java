/*
 * Builds and runs the decorating screen of a cooking game on the AndEngine scene graph:
 * createDecorating loads texture regions through the ResourceManager singleton, attaches sprites
 * and wires their touch handlers. A left sidebar of four category buttons slides one of four
 * item-holder panels in from x=-200 to x=120 and slides the other three back out. Tapping a panel
 * icon either changes the frame held by a shared animated sprite or, for drinks, adds a draggable
 * drink sprite. The next arrow hides the editing UI and brings in mail, save, more and eat
 * buttons; save and eat write screen captures to external storage, and eat hands control to the
 * activity's eating view. A confirmation dialog is built on the activity HUD at scale 0 and only
 * shown by appearDialog. Fields are shared between the builder methods and the anonymous handlers,
 * so the build order in createDecorating matters.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.FileProvider;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.Decoration_tp;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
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
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecoratingScene extends Scene {
	
	/**
	 * Drink code "d1" to "d4", written by a drink icon handler just before it calls
	 * drinks_on_main_Screen, which reads it. It is null until the first drink tap.
	 */
	String selected;
	/**
	 * Sprites shared between the builder methods and the touch handlers. Each icon is a child of
	 * its item_holder_* panel, so it moves with that panel. The mail, save, more and eat sprites
	 * and their *2 pressed images are built only in eating_sprites, so they are null until the
	 * next arrow is pressed.
	 */
	Sprite bg, item_holder_sauce, item_holder_cup, item_holder_rice_bowl, item_holder_drinks, bowl_icon_1, bowl_icon_2,
			bowl_icon_3, bowl_icon_4, cup_icon_1, macaroni_in_plate, cup_icon_2, cup_icon_3, cup_icon_4,
			sauce_icon_1, sauce_icon_2, sauce_icon_3, sauce_icon_4, drink_icon_1, drink_icon_2, drink_icon_3,
			drink_icon_4, item_containr, btn_sauce, btn_cup, btn_containers, btn_drink, basket, next_arrow, mail_btn,
			save_btn, more_btn, eat_btn, mail_btn2, save_btn2, more_btn_2;

	private TextureRegion bgRegion;
	/**
	 * Each region is split into a 2x2 grid, which gives frames 0 to 3; the four icons of a panel
	 * select one of these frames.
	 */
	private TiledTextureRegion bowlRegion, cupRegion, sauceRegion;
	/**
	 * Created in Animation. The icon handlers change the frame these sprites show, so they must
	 * exist before any icon can be touched.
	 */
	private AnimatedSprite bowl_AnimtedSprite, cup_animatedSprite,sauce_animatedSprite;
	
	/**
	 * Holds the sidebar and the four panels. The next arrow moves every entry to (10000, 10000) to
	 * take the whole editing UI off screen at once.
	 */
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Every drink sprite placed on the plate area. The next arrow unregisters their touch areas so
	 * they can no longer be dragged.
	 */
	ArrayList<Sprite> drink_Item_ArrayList = new ArrayList<Sprite>();
	/**
	 * Set to 1 when the eat button is pressed.
	 */
	int eatCount;

	/**
	 * Must run once before the scene is shown. Later attachChild calls draw on top, so this order
	 * also sets the layering: background, bowl, plate, cup, panels, arrow, sauce, sidebar.
	 * Animation("sauceAnim") runs after the sauce panel is built but before any touch can reach
	 * it, so the handler fields are set in time.
	 */
	public void createDecorating() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Loaded first because dialog(), called last, builds all four dialog sprites from this one
		// region.
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		// With binding on ACTION_DOWN, a touch area that received the down event keeps getting
		// MOVE events even when the finger outruns it. This is what lets the drink sprites be
		// dragged. Front-to-back traversal checks the most recently registered area first, and
		// every handler here returns true, so the first hit consumes the event.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();

		// Attached first so the background draws behind every other sprite.
		Background();
		Animation("containerAnim");
		macaroni_plate();
		cup_icon();
		Animation("cupAnim");
		sauce_icon();
		bowl_container_icons();
		drink_icon();
		next_button();
		Animation("sauceAnim");
		Item_Container();
		dialog();
	}

	/**
	 * Attaches an 800x480 background and the basket at (150, 400). The dragged drinks test for
	 * collision with this basket.
	 */
	public void Background() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,
				"gfx/scene_Decorating/bg.png");
		bg = new Sprite(0, 0, 800, 480, bgRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(bg);
		this.basket = new Sprite(150, 400,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BASKET_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.basket);
	}

	/**
	 * The arrow is created at x=670, but the looping modifier snaps it to 640 on its first frame.
	 * It then sways between 640 and 660 in a 0.6 s cycle (0.2 s out, 0.4 s back).
	 */
	private void next_button() {
		this.next_arrow = new Sprite(670, 50,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.NEXT_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Builds the end-of-decorating buttons, then locks editing. The arrow unregisters
				// its own touch area so a second press cannot build a second set of buttons.
				if (pSceneTouchEvent.isActionDown()) {
					eating_sprites();
					DecoratingScene.this.unregisterTouchArea(DecoratingScene.this.next_arrow);
					DecoratingScene.this.next_arrow.setVisible(false);
					DecoratingScene.this.basket.setVisible(false);
					// Drink sprites stay visible where they were dropped but stop taking touches.
					for (int i = 0; i < DecoratingScene.this.drink_Item_ArrayList.size(); i++)
						DecoratingScene.this.unregisterTouchArea(DecoratingScene.this.drink_Item_ArrayList
								.get(i));
					// The sidebar and the panels are moved, not detached. Their icons move along
					// as children, while their touch areas stay registered off screen.
					for (int i = 0; i < DecoratingScene.this.itemHolder_ArrayList.size(); i++)
						DecoratingScene.this.itemHolder_ArrayList.get(i).setPosition(
								10000, 10000);
					// The sound plays unless the stored soundInfo preference is 1. A missing key
					// reads as 0, so sound is on by default.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
					// Both branches return true, so every event on the arrow is consumed and
					// nothing behind it sees the touch.
					return true;
				} else {
					return true;
				}
			}
		};
		this.attachChild(this.next_arrow);
		this.registerTouchArea(this.next_arrow);
		this.next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660),
						new MoveXModifier(0.4f, 660, 640))));
	}

	/**
	 * The sidebar is 134x490 at (0, 0) and is attached after the panels, so it draws over them.
	 * Its four buttons are children at x=17 and y=20, 135, 247 and 358, so their positions are
	 * relative to the sidebar.
	 */
	private void Item_Container() {
		this.item_containr = new Sprite(0, 0, 134, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_CONTAINER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.item_containr);
		itemHolder_ArrayList.add(this.item_containr);

		this.btn_sauce = new Sprite(17, 20,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_SAUCE_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The target panel always starts from -200, so it replays its slide-in even if it
				// is already open. The other three move from their current x to -200 over 0.5 s,
				// so a panel that is already closed stays where it is.
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.item_holder_sauce
							.registerEntityModifier(new MoveXModifier(0.5f,
									-200, 120));
					DecoratingScene.this.item_holder_cup
							.registerEntityModifier(new MoveXModifier(0.5f,
									DecoratingScene.this.item_holder_cup.getX(),
									-200));
					DecoratingScene.this.item_holder_rice_bowl
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_rice_bowl
											.getX(),
									-200));
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_drinks
											.getX(),
									-200));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		this.item_containr.attachChild(this.btn_sauce);
		this.registerTouchArea(this.btn_sauce);
		// The button pulses from scale 1 to 0.9 and back, one second per cycle, with no end.
		this.btn_sauce.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));

		// This button uses the BTN_SAUCEPLATE_ID image but opens item_holder_cup, the panel whose
		// icons drive cup_animatedSprite.
		this.btn_cup = new Sprite(17, 135,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_SAUCEPLATE_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Same scheme as the sauce button: the cup panel enters from -200 to 120 and the
				// other three go from their current x to -200.
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.item_holder_cup
							.registerEntityModifier(new MoveXModifier(0.5f,
									-200, 120));
					DecoratingScene.this.item_holder_sauce
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_sauce
											.getX(), -200));
					DecoratingScene.this.item_holder_rice_bowl
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_rice_bowl
											.getX(),
									-200));
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_drinks
											.getX(),
									-200));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		this.item_containr.attachChild(this.btn_cup);
		this.registerTouchArea(this.btn_cup);
		this.btn_cup.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));

		// Opens item_holder_rice_bowl, the panel whose icons drive bowl_AnimtedSprite.
		this.btn_containers = new Sprite(17, 247,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_CONTAINERS_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.item_holder_rice_bowl
							.registerEntityModifier(new MoveXModifier(0.5f,
									-200, 120));
					DecoratingScene.this.item_holder_sauce
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_sauce
											.getX(), -200));
					DecoratingScene.this.item_holder_cup
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_cup.getX(),
									-200));
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_drinks
											.getX(),
									-200));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		this.item_containr.attachChild(this.btn_containers);
		this.registerTouchArea(this.btn_containers);
		this.btn_containers.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));

		// Opens item_holder_drinks. Its icons add drink sprites instead of changing a frame.
		this.btn_drink = new Sprite(17, 358,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_DRINKS_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(0.5f,
									-200, 120));
					DecoratingScene.this.item_holder_sauce
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_sauce
											.getX(), -200));
					DecoratingScene.this.item_holder_cup
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_cup.getX(),
									-200));
					DecoratingScene.this.item_holder_rice_bowl
							.registerEntityModifier(new MoveXModifier(
									0.5f,
									DecoratingScene.this.item_holder_rice_bowl
											.getX(),
									-200));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		this.item_containr.attachChild(this.btn_drink);
		this.registerTouchArea(this.btn_drink);
		this.btn_drink.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
	}

	/**
	 * Builds the sauce panel, 123x490, starting off screen at x=-200. Its four icons sit at x=25
	 * and y=60, 170, 270 and 370, and icon n selects frame n-1 of sauce_animatedSprite.
	 */
	private void sauce_icon() {
		this.item_holder_sauce = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.item_holder_sauce);
		itemHolder_ArrayList.add(this.item_holder_sauce);

		this.sauce_icon_1 = new Sprite(25, 60,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A single frame with a 50 ms duration holds frame 0 in place. The panel then
				// slides from its current x back to -200.
				if (pSceneTouchEvent.isActionDown()) {
					// capture_image_Eating is the one place in this class that hides this sprite,
					// so the sprite is made visible again each time a sauce is picked.
					DecoratingScene.this.sauce_animatedSprite.setVisible(true);
					DecoratingScene.this.sauce_animatedSprite.animate(
							new long[] { 50 }, new int[] { 0 });
					DecoratingScene.this.item_holder_sauce
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_sauce
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_sauce.attachChild(this.sauce_icon_1);
		this.registerTouchArea(this.sauce_icon_1);

		this.sauce_icon_2 = new Sprite(25, 170,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.sauce_animatedSprite.setVisible(true);
					DecoratingScene.this.sauce_animatedSprite.animate(
									new long[] { 50 }, new int[] { 1 });
					DecoratingScene.this.item_holder_sauce
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_sauce
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_sauce.attachChild(this.sauce_icon_2);
		this.registerTouchArea(this.sauce_icon_2);

		this.sauce_icon_3 = new Sprite(25, 270,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.sauce_animatedSprite.setVisible(true);
					DecoratingScene.this.sauce_animatedSprite.animate(
									new long[] { 50 }, new int[] { 2 });
					DecoratingScene.this.item_holder_sauce
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_sauce
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_sauce.attachChild(this.sauce_icon_3);
		this.registerTouchArea(this.sauce_icon_3);

		this.sauce_icon_4 = new Sprite(25, 370,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.sauce_animatedSprite.setVisible(true);
					DecoratingScene.this.sauce_animatedSprite.animate(
									new long[]{ 50 }, new int[] { 3 });
					DecoratingScene.this.item_holder_sauce
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_sauce
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_sauce.attachChild(this.sauce_icon_4);
		this.registerTouchArea(this.sauce_icon_4);
	}

	/**
	 * Same layout as the sauce panel: it starts off screen at x=-200 and icon n selects frame n-1
	 * of cup_animatedSprite.
	 */
	private void cup_icon() {
		this.item_holder_cup = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.item_holder_cup);
		itemHolder_ArrayList.add(this.item_holder_cup);

		this.cup_icon_1 = new Sprite(25, 60,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.cup_animatedSprite.setVisible(true);
					DecoratingScene.this.cup_animatedSprite.animate(
									new long[] { 50 }, new int[] { 0 });
					DecoratingScene.this.item_holder_cup
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_cup
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_cup.attachChild(this.cup_icon_1);
		this.registerTouchArea(this.cup_icon_1);

		this.cup_icon_2 = new Sprite(25, 170,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.cup_animatedSprite.setVisible(true);
					DecoratingScene.this.cup_animatedSprite.animate(
									new long[] { 50 }, new int[] { 1 });
					DecoratingScene.this.item_holder_cup
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_cup
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_cup.attachChild(this.cup_icon_2);
		this.registerTouchArea(this.cup_icon_2);

		this.cup_icon_3 = new Sprite(25, 270,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.cup_animatedSprite.setVisible(true);
					DecoratingScene.this.cup_animatedSprite.animate(
									new long[] { 50 }, new int[] { 2 });
					DecoratingScene.this.item_holder_cup
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_cup
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_cup.attachChild(this.cup_icon_3);
		this.registerTouchArea(this.cup_icon_3);

		this.cup_icon_4 = new Sprite(25, 370,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.cup_animatedSprite.setVisible(true);
					DecoratingScene.this.cup_animatedSprite.animate(
									new long[] { 50 }, new int[] { 3 });
					DecoratingScene.this.item_holder_cup
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_cup
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_cup.attachChild(this.cup_icon_4);
		this.registerTouchArea(this.cup_icon_4);
	}

	/**
	 * The plate is placed at (410, 250), after the bowl sprite, so it draws above the bowl but
	 * below the cup and sauce. It is hidden once the eating capture succeeds.
	 */
	private void macaroni_plate() {
		this.macaroni_in_plate = new Sprite(410, 250,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.MACARONI_IN_PLATE_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.macaroni_in_plate);
	}

	/**
	 * Same scheme as the other panels, with icons at x=35. Icon n selects frame n-1 of
	 * bowl_AnimtedSprite.
	 */
	private void bowl_container_icons() {
		this.item_holder_rice_bowl = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.item_holder_rice_bowl);
		itemHolder_ArrayList.add(this.item_holder_rice_bowl);

		this.bowl_icon_1 = new Sprite(35, 60,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_BOWL1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.bowl_AnimtedSprite.setVisible(true);
					DecoratingScene.this.bowl_AnimtedSprite.animate(
									new long[] { 50 }, new int[] { 0 });
					DecoratingScene.this.item_holder_rice_bowl
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_rice_bowl
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_rice_bowl.attachChild(this.bowl_icon_1);
		this.registerTouchArea(this.bowl_icon_1);

		this.bowl_icon_2 = new Sprite(35, 170,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_BOWL2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.bowl_AnimtedSprite.setVisible(true);
					DecoratingScene.this.bowl_AnimtedSprite.animate(
									new long[] { 50 }, new int[] { 1 });
					DecoratingScene.this.item_holder_rice_bowl
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_rice_bowl
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_rice_bowl.attachChild(this.bowl_icon_2);
		this.registerTouchArea(this.bowl_icon_2);

		this.bowl_icon_3 = new Sprite(35, 270,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_BOWL3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.bowl_AnimtedSprite.setVisible(true);
					DecoratingScene.this.bowl_AnimtedSprite.animate(
									new long[] { 50 }, new int[] { 2 });
					DecoratingScene.this.item_holder_rice_bowl
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_rice_bowl
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_rice_bowl.attachChild(this.bowl_icon_3);
		this.registerTouchArea(this.bowl_icon_3);

		this.bowl_icon_4 = new Sprite(35, 370,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_BOWL4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.bowl_AnimtedSprite.setVisible(true);
					DecoratingScene.this.bowl_AnimtedSprite.animate(
									new long[] { 50 }, new int[] { 3 });
					DecoratingScene.this.item_holder_rice_bowl
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_rice_bowl
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_rice_bowl.attachChild(this.bowl_icon_4);
		this.registerTouchArea(this.bowl_icon_4);
	}

	/**
	 * The drink icons are sized 70x110 at x=35 and y=45, 160, 260 and 360. Each one adds a new
	 * drink to the scene rather than replacing the previous one.
	 */
	private void drink_icon() {
		this.item_holder_drinks = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.item_holder_drinks);
		itemHolder_ArrayList.add(this.item_holder_drinks);

		this.drink_icon_1 = new Sprite(35, 45, 70, 110,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// selected must be set before drinks_on_main_Screen runs, because that method
					// decides from it which drink sprite to attach.
					DecoratingScene.this.selected = "d1";
					drinks_on_main_Screen();
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(0.5f,
									DecoratingScene.this.item_holder_drinks
											.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_drinks.attachChild(this.drink_icon_1);
		this.registerTouchArea(this.drink_icon_1);

		this.drink_icon_2 = new Sprite(35, 160, 70, 110,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.selected = "d2";
					drinks_on_main_Screen();
					DecoratingScene.this.item_holder_drinks
							.registerEntityModifier(new MoveXModifier(0.5f,
									DecoratingScene.this.item_holder_drinks
											.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_drinks.attachChild(this.drink_icon_2);
		this.registerTouchArea(this.drink_icon_2);

		this.drink_icon_3 = new Sprite(35, 260, 70, 110,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.selected = "d3";
					drinks_on_main_Screen();
					DecoratingScene.this.item_holder_drinks
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_drinks
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_drinks.attachChild(this.drink_icon_3);
		this.registerTouchArea(this.drink_icon_3);

		this.drink_icon_4 = new Sprite(35, 360, 70, 110,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.selected = "d4";
					drinks_on_main_Screen();
					DecoratingScene.this.item_holder_drinks
					.registerEntityModifier(new MoveXModifier(0.5f,
							DecoratingScene.this.item_holder_drinks
									.getX(), -200));
				}
				return true;
			}
		};
		this.item_holder_drinks.attachChild(this.drink_icon_4);
		this.registerTouchArea(this.drink_icon_4);
	}

	/**
	 * Each call builds all four candidate sprites but attaches, registers and records only the one
	 * whose code matches selected. The other three are never attached. Every drink tap adds one
	 * more sprite, so the same drink can appear several times.
	 */
	private void drinks_on_main_Screen() {
		Sprite drink_1 = new Sprite(594, 160,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only MOVE events are handled, and they center the sprite on the finger. For
				// example, a sprite 100 wide dragged to scene x 300 is placed at x 250.
				if (pSceneTouchEvent.isActionMove()) {
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()
							/ 2.0f, pSceneTouchEvent.getY() - this.getHeight()
							/ 2.0f);
					// Each MOVE event while the drink overlaps the basket registers another 0.5 s
					// full turn. When a turn ends, its listener shrinks the drink to scale 0, so
					// the drink vanishes but stays attached and registered.
					if (this.collidesWith(basket))
						this.registerEntityModifier(new RotationModifier(0.5f,
								0, 360,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// The listener has no setScale of its own, so this call
										// resolves to the enclosing drink sprite.
										setScale(0);
									}
								}));
				}
				return true;
			}
		};
		// equals is called on selected, so this method needs the icon handler to have set it
		// first; with null it would throw.
		if (this.selected.equals("d1")) {
			this.attachChild(drink_1);
			this.registerTouchArea(drink_1);
			this.drink_Item_ArrayList.add(drink_1);
		}

		// This candidate and the next are placed at (594, 150), d1 at (594, 160) and d4 at (584,
		// 150). All four use the same drag and basket logic.
		Sprite drink_2 = new Sprite(594, 150,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()
							/ 2.0f, pSceneTouchEvent.getY() - this.getHeight()
							/ 2.0f);
					if (this.collidesWith(basket))
						this.registerEntityModifier(new RotationModifier(0.5f,
								0, 360,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setScale(0);
									}
								}));
				}
				return true;
			}
		};
		if (this.selected.equals("d2")) {
			this.attachChild(drink_2);
			this.registerTouchArea(drink_2);
			this.drink_Item_ArrayList.add(drink_2);
		}

		Sprite drink_3 = new Sprite(594, 150,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()
							/ 2.0f, pSceneTouchEvent.getY() - this.getHeight()
							/ 2.0f);
					if (this.collidesWith(basket))
						this.registerEntityModifier(new RotationModifier(0.5f,
								0, 360,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setScale(0);
									}
								}));
				}
				return true;
			}
		};
		if (this.selected.equals("d3")) {
			this.attachChild(drink_3);
			this.registerTouchArea(drink_3);
			this.drink_Item_ArrayList.add(drink_3);
		}

		// Only attached when the fourth drink icon set selected to "d4".
		Sprite drink_4 = new Sprite(584, 150,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK4_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()
							/ 2.0f, pSceneTouchEvent.getY() - this.getHeight()
							/ 2.0f);
					if (this.collidesWith(basket))
						this.registerEntityModifier(new RotationModifier(0.5f,
								0, 360,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setScale(0);
									}
								}));
				}
				return true;
			}
		};
		if (this.selected.equals("d4")) {
			this.attachChild(drink_4);
			this.registerTouchArea(drink_4);
			this.drink_Item_ArrayList.add(drink_4);
		}
	}

	/**
	 * Builds one animated sprite per known key and does nothing for any other string. Each sprite
	 * uses a 1024x1024 region cut into a 2x2 grid.
	 */
	private void Animation(String animation) {
		// The bowl sprite sits at (360, 250) and starts on frame 1.
		if (animation.equals("containerAnim")) {
			this.bowlRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_Decorating/bowlAnimation.png", 2, 2);
			this.bowl_AnimtedSprite = new AnimatedSprite(360, 250, bowlRegion,
					ResourceManager.getInstance().vbom);
			// With one 10 ms frame in the list, the sprite simply holds frame 1 until an icon
			// picks another.
			this.bowl_AnimtedSprite.animate(new long[] { 10 },new int[] { 1 });
			this.attachChild(this.bowl_AnimtedSprite);
		}

		// The cup sprite starts on frame 2. It shares its (245, 240) position with the sauce
		// sprite, which is attached later and so draws on top.
		if (animation.equals("cupAnim")) {
			this.cupRegion = ResourceManager.getInstance().getTiledRegion(1024,
					1024, "gfx/scene_Decorating/cupAnimation.png", 2, 2);
			this.cup_animatedSprite = new AnimatedSprite(245, 240, cupRegion,
					ResourceManager.getInstance().vbom);
			this.cup_animatedSprite.animate(new long[] { 10 },new int[] { 2 });
			this.attachChild(this.cup_animatedSprite);
		}
		// The sauce sprite starts on frame 1 and is hidden after the eating capture succeeds.
		if (animation.equals("sauceAnim")) {
			this.sauceRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_Decorating/sauce_Animation.png", 2, 2);
			this.sauce_animatedSprite = new AnimatedSprite(245, 240, sauceRegion,
					ResourceManager.getInstance().vbom);
			this.sauce_animatedSprite.animate(new long[] { 10 },new int[] { 1 });
			this.attachChild(this.sauce_animatedSprite);
		}
	}

	/**
	 * Builds four buttons at x=-100. Each bounces in to x=19 with EaseBounceOut over 1, 1.3, 1.6
	 * and 1.9 s, so they land one after another, and each also pulses. Each button has a hidden
	 * pressed-state twin at its final spot, shown for half a second on press, after which the
	 * action runs.
	 */
	private void eating_sprites() {

		this.mail_btn = new Sprite(-100, 35,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MAIL_1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A one-shot TimerHandler registered on the button itself runs the share 0.5 s
				// after the press, while the pressed image is showing.
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.mail_btn2.setVisible(true);
					this.registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {
								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									// This resolves to the button's own unregisterUpdateHandler
									// and drops the finished timer from its update list.
									unregisterUpdateHandler(pTimerHandler);
									DecoratingScene.this.mail_btn2 .setVisible(false);
									
									// Shares the image at the same path that capture_image writes
									// to. The share sheet gets a content URI from the FileProvider,
									// with type image/png.
									File f=new File(Environment.getExternalStorageDirectory()+ "/SampleStudio/SampleStudio.png");
									// Before the first save there is no image to share.
									if (!f.exists()) {
										ResourceManager.getInstance().activity.toastOnUIThread("Save the image first");
										return;
									}
									// ACTION_SEND with the content URI in EXTRA_STREAM.
									// FLAG_GRANT_READ_URI_PERMISSION lets the app the user picks
									// in the chooser read the file behind that URI.
									Intent sendIntent = new Intent();
									sendIntent.setAction("android.intent.action.SEND");
									sendIntent.putExtra(
											"android.intent.extra.STREAM", FileProvider.getUriForFile(ResourceManager.getInstance().activity,
													"com.velvatec.macaroni.maker.kids.chef.fileprovider", f));
									sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									sendIntent.setType("image/png");
									ResourceManager.getInstance().activity.startActivity(
											Intent.createChooser(sendIntent,
													"Picture Share"));
								}
							}));
				}
				return true;
			}
		};
		this.attachChild(this.mail_btn);
		// The slide-in and the pulse are both registered on the same sprite, so they run at the
		// same time.
		this.mail_btn.registerEntityModifier(new MoveXModifier(1f, -100, 19,EaseBounceOut.getInstance()));
		this.registerTouchArea(this.mail_btn);
		this.mail_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.3f, 1, 0.9f),
						new ScaleModifier(0.3f, 0.9f, 1))));

		// The pressed image sits at the mail button's final position and stays hidden until a
		// press.
		this.mail_btn2 = new Sprite(19, 35,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MAIL_2_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(this.mail_btn2);
		this.mail_btn2.setVisible(false);

		this.save_btn = new Sprite(-100, 150,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_SAVE_1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The camera sound plays at once. Half a second later, capture_image runs and the
				// pressed image is hidden.
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.save_btn2.setVisible(true);
					this.registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {
								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									// Removes the one-shot timer from the save button before
									// starting the capture.
									unregisterUpdateHandler(pTimerHandler);
									DecoratingScene.this.capture_image();
									DecoratingScene.this.save_btn2.setVisible(false);
								}
							}));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
				}
				return true;
			}
		};
		this.attachChild(this.save_btn);
		this.registerTouchArea(this.save_btn);
		this.save_btn.registerEntityModifier(new MoveXModifier(1.3f, -100, 19,	EaseBounceOut.getInstance()));
		this.save_btn.registerEntityModifier(new LoopEntityModifier(	new SequenceEntityModifier(	new ScaleModifier(0.3f, 1, 0.9f),new ScaleModifier(0.3f, 0.9f, 1))));
		this.save_btn2 = new Sprite(19, 150,ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_SAVE_2_ID],ResourceManager.getInstance().vbom);
		this.attachChild(this.save_btn2);
		this.save_btn2.setVisible(false);

		// Opens a store listing through a market: URI. If no app handles that scheme, the
		// ActivityNotFoundException path opens the web page instead. Both run 0.5 s after the
		// press.
		this.more_btn = new Sprite(-100, 265,ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MORE_1_ID],ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.more_btn_2.setVisible(true);
					this.registerUpdateHandler(new TimerHandler(0.5f,new ITimerCallback() {
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									DecoratingScene.this.more_btn_2.setVisible(false);
									try {
										ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample%20Studio&hl=en")));
									} catch (ActivityNotFoundException anfe) {
										// No store app installed, open the store page in a browser instead
										ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));
									}
								}
							}));
					// Uses the same soundInfo check as the other buttons and plays camera_sound.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
				}
				return true;
			}
		};
		this.attachChild(this.more_btn);
		this.registerTouchArea(this.more_btn);
		this.more_btn.registerEntityModifier(new MoveXModifier(1.6f, -100, 19,EaseBounceOut.getInstance()));
		this.more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(	new ScaleModifier(0.3f, 1, 0.9f),new ScaleModifier(0.3f, 0.9f, 1))));
		this.more_btn_2 = new Sprite(19, 265,	ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_MORE_2_ID],ResourceManager.getInstance().vbom);
		this.attachChild(this.more_btn_2);
		this.more_btn_2.setVisible(false);

		// Starts the eating capture, then moves all seven end-of-decorating sprites to (1000,
		// 1000), outside the 800x480 view. Their touch areas stay registered.
		this.eat_btn = new Sprite(-100, 370,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.BTTN_EAT_1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					DecoratingScene.this.eatCount = 1;
					// The capture completes later, through its callback, which then hides the
					// plate and sauce and opens the eating view.
					DecoratingScene.this.capture_image_Eating();
					DecoratingScene.this.save_btn.setPosition(1000, 1000);
					DecoratingScene.this.save_btn2.setPosition(1000, 1000);
					DecoratingScene.this.eat_btn.setPosition(1000, 1000);
					DecoratingScene.this.mail_btn.setPosition(1000, 1000);
					DecoratingScene.this.mail_btn2.setPosition(1000, 1000);
					DecoratingScene.this.more_btn.setPosition(1000, 1000);
					DecoratingScene.this.more_btn_2.setPosition(1000, 1000);
				}
				return true;
			}
		};
		this.attachChild(this.eat_btn);
		this.registerTouchArea(this.eat_btn);
		this.eat_btn.registerEntityModifier(new MoveXModifier(1.9f, -100, 19,										EaseBounceOut.getInstance()));
		this.eat_btn.registerEntityModifier(new LoopEntityModifier(
				                      new SequenceEntityModifier(														new ScaleModifier(0.3f, 1, 0.9f),
														new ScaleModifier(0.3f, 0.9f, 1))));
	}

	
	/**
	 * Saves the whole screen to a fixed PNG under external storage. This is the same path the mail
	 * button checks and shares, so a later save overwrites the earlier image.
	 */
	public void capture_image() {
		DisplayMetrics metrics = new DisplayMetrics();
		// The capture size comes from the display in pixels, not from the 800x480 scene size.
		ResourceManager.getInstance().activity.getWindowManager().
							getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File myDir = new File(Environment.getExternalStorageDirectory()+ "/SampleStudio");

		// The directory is created on the first save; only one level is created.
		if (!myDir.exists()) {
			myDir.mkdir();
		}
		// ScreenCapture is an entity that reads the frame while it is drawn, so it has to be
		// attached to the scene. Each call attaches a new one.
		attachChild(snapShot);
		// Captures from (0, 0) at the display's pixel size; for example, a 1280x720 display gives
		// a 1280x720 image. The callbacks only show a toast.
		snapShot.capture(0, 0, screenWidth, screenHeight, myDir.getAbsolutePath() + "/SampleStudio.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Directory");
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});

	}
	/**
	 * Same as capture_image but writes a different file in a different directory, and skips a
	 * 150-pixel strip on the left. For example, a 1280x720 display gives a 1130x720 image starting
	 * at x=150.
	 */
	public void capture_image_Eating() {
		DisplayMetrics metrics = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().
							getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File myDir = new File(Environment.getExternalStorageDirectory()+ "/EatingFolder");

		if (!myDir.exists()) {
			myDir.mkdir();
		}
		attachChild(snapShot);
		snapShot.capture(150, 0, screenWidth-150, screenHeight, myDir.getAbsolutePath() + "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						// Runs only after the file is written. The plate and sauce are hidden
						// before the activity switches to its eating view.
						DecoratingScene.this.macaroni_in_plate.setVisible(false);
						DecoratingScene.this.sauce_animatedSprite.setVisible(false);
						ResourceManager.getInstance().activity.show_eating_xml();
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});

	}
	
	/**
	 * Dialog sprites, all cut from dialogueRegion. transImg is the full-screen 800x480 parent on
	 * the HUD; dialog is its child, and yesButton and noButton are children of dialog.
	 */
	AnimatedSprite transImg, dialog, yesButton, noButton;

	private TiledTextureRegion dialogueRegion;
	
	/**
	 * dialog() leaves these sprites unregistered and at scale 0, so the dialog is inert until this
	 * runs. clearEntityModifiers lets a repeated call restart the 0.4 s pop-in, which scales from
	 * 0 to 1 while turning 720 degrees, two full turns.
	 */
	public void appearDialog() {
		// These are registered after every other area, so with front-to-back traversal the buttons
		// are checked first, then transImg. Because transImg returns true, touches never reach the
		// scene sprites behind it.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(	new ScaleModifier(0.4f, 0, 1),new RotationModifier(0.4f, 0,720 )));
	 	setOnAreaTouchTraversalFrontToBack();
	 	ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	
	private void dialog() {
		
		// Returns true for every event, so it swallows all touches that fall outside the two
		// buttons.
		transImg = new AnimatedSprite(0, 0,800,480, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		// It is attached to the activity's HUD rather than to this scene, so it draws above all
		// scene content.
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		// It shows frame 4 of the dialogue region and stays at scale 0 until appearDialog sets it
		// to 1.
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);
		
		// Its position is relative to transImg. It stays at scale 0 until appearDialog animates
		// it.
		dialog = new AnimatedSprite(100, 60,549,378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);
		
		yesButton = new AnimatedSprite(80, 185,174,81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Detaching the HUD children is deferred to the engine's update thread, where
					// scene-graph changes are applied between frames.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					// The image view is only toggled when the activity has created one.
					if(ResMgr().activity.img !=null)
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

					// Hands over to the menu scene as soon as the detach is queued.
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		// This button ends the whole process with System.exit(0).
		noButton = new AnimatedSprite(300, 185,174,81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton, used by the dialog code.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
