/*
 * Builds the title screen: a background, a start button that spins once every 1.7 s, a pulsing
 * logo, a sound toggle and an exit dialog. createMenuScene must run first, because it creates
 * every sprite and touch area. Pressing start swaps in the pressed-button image and, one second
 * later, asks SceneManager for the baking scene. The sound toggle stores its choice as soundInfo
 * in the activity's shared preferences, and the click-playing code here and in other scenes checks
 * that value. appearDialog opens the exit dialog built by dialog().
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.menuScene_tp;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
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

public class MenuScene extends Scene {
    private TextureRegion bgRegion;
    /**
     * sound_on and sound_off sit at the same spot, and exactly one of them is visible and
     * touchable at a time. start_btn2 is the pressed image laid over start_btn.
     */
    Sprite Bg,start_btn,logo,sound_on,sound_off,start_btn2;
    TiledTextureRegion dialogueRegion;
    AnimatedSprite transImg,dialog,yesButton,noButton;

    /**
     * showStartAp runs before any sprite exists. The dialog is built last, so its overlay,
     * attached to this scene, draws above everything made in Bg().
     */
    public void createMenuScene() {
        ResourceManager.getInstance().activity.showStartAp();
        dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
        Bg();
        dialog();
    }

    private void Bg(){
        bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_menuScene/bg.png");
        Bg = new Sprite(0.0f, 0.0f, 800,480, bgRegion, ResourceManager.getInstance().vbom);
        attachChild(Bg);


        start_btn = new Sprite(540, 380, 100, 100, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.START_BTN_ID], ResourceManager.getInstance().vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
               if (pSceneTouchEvent.isActionDown()){

                   // Unregistering first stops a second tap from starting another timer and a
                   // second scene change.
                   unregisterTouchArea(start_btn);

                   start_btn2.setVisible(true);
                   // After 1 s the timer removes itself, so it fires only once, and then the
                   // baking scene is created.
                   registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
                       @Override
                       public void onTimePassed(TimerHandler pTimerHandler) {

                           unregisterUpdateHandler(pTimerHandler);
                           SceneManager.getInstance().createBakingScene();

                       }
                   }));
                   // The click plays unless soundInfo is 1, which means sound is off.
                   if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
                        SoundClass.getInstance().next_sound.play();


                   }
                return  true;
            }
        };
        attachChild(start_btn);
        registerTouchArea(start_btn);
        // The loop is a 1 s pause followed by one 0.7 s full turn, so the button spins once every
        // 1.7 s.
        start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(1.0f),
                                        new RotationModifier(0.7f, 0, 360))));

        // Same spot and size as start_btn and attached after it, so when shown it covers the
        // spinning button. It has no touch handler.
        start_btn2 = new Sprite(540, 380, 100, 100, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.START_CHANGE_BTN_ID], ResourceManager.getInstance().vbom);
        attachChild(start_btn2);
        start_btn2.setVisible(false);


        logo = new Sprite(0, 30, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.LOGO_ID], ResourceManager.getInstance().vbom);
        attachChild(logo);
        // Pulses from full size down to 90% and back, 0.8 s per cycle.
        logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.4f, 1.0f, 0.9f),
                                    new ScaleModifier(0.4f, 0.9f, 1.0f))));




        // Tapping the on icon turns sound off. It stores 1, pauses the theme music and swaps which
        // icon is shown and touchable.
        sound_on = new Sprite(5, 390, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.SOUND_ON_ID],ResourceManager.getInstance().vbom){
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.isActionDown()){
                        ResourceManager.getInstance().activity.getEditor().putInt("soundInfo",1);
                        ResourceManager.getInstance().activity.getEditor().commit();
                        SoundClass.getInstance().theme_music.pause();
                        registerTouchArea(sound_off);
                        unregisterTouchArea(sound_on);
                        sound_off.setVisible(true);
                        sound_on.setVisible(false);

                    }return  true;
                }
        };
        attachChild(sound_on);
        // Only the on icon spins, one turn every 2 s.
        sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2.0f, 0, 360)));



        // Tapping the off icon stores 2, resumes the theme music and swaps back to the on icon.
        sound_off = new Sprite(5, 390, ResourceManager.getInstance().menuSceneRegion[menuScene_tp.SOUND_OFF_ID],ResourceManager.getInstance().vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()){
                    ResourceManager.getInstance().activity.getEditor().putInt("soundInfo",2);
                    ResourceManager.getInstance().activity.getEditor().commit();
                    SoundClass.getInstance().theme_music.play();
                    registerTouchArea(sound_on);
                    unregisterTouchArea(sound_off);
                    sound_on.setVisible(true);
                    sound_off.setVisible(false);

                }return  true;
            }
        };
        attachChild(sound_off);
        sound_off.setVisible(false);

        // soundInfo 0, meaning never chosen, and 2 both mean sound on. Any other value, including
        // 1, shows the off icon. Only the icon that is shown gets a touch area.
        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)==0 ||
                ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)==2){
            sound_on.setVisible(true);
            registerTouchArea(sound_on);
        }
        else {
            sound_on.setVisible(false);
            sound_off.setVisible(true);
            registerTouchArea(sound_off);
        }

    }
  /**
   * Opens the exit dialog. The overlay jumps to full size, and the panel grows from 0 to 1 over
   * two full spins in 0.4 s. Clearing modifiers first cancels an unfinished close, whose listener
   * would otherwise hide the overlay again.
   */
  public void appearDialog() {
        transImg.setScale(1);
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));

        // The overlay's handler returns true for every touch. Dispatch is switched to
        // front-to-back after the dialog's areas are handed to
        // SceneManager.registerTouchAreasOnTop.
        SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
        setOnAreaTouchTraversalFrontToBack();
    }
    private void dialog() {
        transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion,
                ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            if (pSceneTouchEvent.isActionDown()) {


            }
                return true;
            }
        };




        // The overlay is attached to this scene, after all the menu sprites, so it draws over
        // them. It starts at scale 0 and stays invisible until appearDialog.
        attachChild(transImg);
        registerTouchArea(transImg);
        transImg.animate(new long[]{1}, new int[]{4});
        transImg.setScale(0);


        dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
                ResMgr().vbom);
        // The panel is a child of the overlay, and both buttons are children of the panel, so they
        // scale and spin together.
        transImg.attachChild(dialog);
        dialog.animate(new long[]{1}, new int[]{2});
        dialog.setScale(0);

        yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
                ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Yes exits the process with status 0.
                    System.exit(0);
                }
                return true;
            }
        };
        dialog.attachChild(yesButton);
        registerTouchArea(yesButton);
        yesButton.animate(new long[]{1}, new int[]{3});


        noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
                ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Reverses the opening spin. The overlay goes once the dialog has shrunk away.
                    dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0, new IEntityModifier.IEntityModifierListener() {

                        public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
                        }

                        public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                            // The overlay is hidden only after the 0.4 s shrink ends, so the menu
                            // stays covered while the panel closes.
                            transImg.setScale(0);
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


/**
 * Shorthand for the ResourceManager singleton, used by dialog().
 */
private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }


}
