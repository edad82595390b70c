/*
 * Builds the macaroni-serving step: a background, a bowl holding three macaroni portions under a
 * cover, a plate whose three portions start hidden, a draggable spoon, a hidden next arrow and an
 * exit dialog. creatMacaroni_In_plateScene must run before the scene is used, because every sprite
 * and touch area is made there. Dragging the spoon moves the shared count field through its states
 * and carries one portion at a time from the bowl to the plate. After the third portion is served,
 * the spoon stops taking touches and the arrow appears and becomes touchable; tapping it leads to
 * the decorating scene. appearDialog opens the exit dialog built by dialog().
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;
import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;
import com.velvatec.macaroni.maker.kids.chef.tp_file.Macaoni_In_Plate_tp;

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
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class Macaroni_in_plateScene extends Scene {
    private TiledTextureRegion spoonRegion;
    private TextureRegion bgRegion;


    private AnimatedSprite spoon_AnimatedSprite;
    /**
     * Bowl portions are hidden and plate portions are shown as the spoon moves them. next_arrow
     * stays hidden and untouchable until the last portion lands.
     */
    Sprite bg,bowl,bowl_cover,macaroni_bowl_1,macaroni_bowl_2,macaroni_bowl_3,plate,
            macaroni_plate_1,macaroni_plate_2,macaroni_plate_3,next_arrow,filled_spoon,empty_spoon;
    // spoon progress: even = empty spoon, odd = spoon filled from the bowl
    int count=0;

    /**
     * Tile sheet shared by the dialog overlay, the panel and both buttons; each of these sprites
     * shows one tile from it.
     */
    TiledTextureRegion dialogueRegion;
    AnimatedSprite transImg,dialog,yesButton,noButton;

    /**
     * Sprites attached later draw above earlier ones, so the background goes first. The spoon
     * handler reads next_arrow only when it is touched, so creating the arrow after the spoon
     * works. The dialog is built last, but its overlay goes into the hud rather than into this
     * scene.
     */
    public void creatMacaroni_In_plateScene(){
        ResourceManager.getInstance().activity.admobInterstial();
        dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
        Background();
        Bowl_With_Macaroni();
        Plate_With_Macaroni();
        Animation("spoonAnim");
        next_arrow();
        dialog();
    }

    private void Background(){
        bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_Macaroni_in_plates/bg.png");
        bg = new Sprite(0.0f, 0.0f, 800,480, bgRegion, ResourceManager.getInstance().vbom);
        attachChild(bg);
    }
    private void next_arrow(){
        // The arrow is attached hidden and is not registered as a touch area here. The spoon
        // handler registers it once the last portion is served, so taps before then cannot leave
        // the scene.
        next_arrow = new Sprite(600, 110,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.NEXT_ID], ResourceManager.getInstance().vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // soundInfo 1 means sound was switched off in the menu. The default 0 and the
                // value 2 both play the click.
                if(pSceneTouchEvent.isActionDown()){
                    SceneManager.getInstance().creatDecorating();
                    if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
                        SoundClass.getInstance().next_sound.play();
                }
                return  true;
            }
        };
        attachChild(next_arrow);
        next_arrow.setVisible(false);
        // Endless nudge: 0.3 s to the right from x 600 to 640, then 0.7 s back, a 1 s cycle that
        // keeps running while the arrow is hidden.
        next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, 600, 640), new MoveXModifier(0.7f, 640, 600))));

    }
    private void Bowl_With_Macaroni(){
        // The portions are children of the bowl, so their positions are offsets from its corner.
        // For example, the first portion sits at 450+16, 255+20 in the scene.
        bowl = new Sprite(450, 255,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.BOWL_ID], ResourceManager.getInstance().vbom);
        attachChild(bowl);

        macaroni_bowl_1 = new Sprite(16, 20,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_BOWL_1_ID], ResourceManager.getInstance().vbom);
        bowl.attachChild(macaroni_bowl_1);

        macaroni_bowl_2 = new Sprite(50, 40,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_BOWL_2_ID], ResourceManager.getInstance().vbom);
        bowl.attachChild(macaroni_bowl_2);

        macaroni_bowl_3 = new Sprite(70, 60,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_BOWL_3_ID], ResourceManager.getInstance().vbom);
        bowl.attachChild(macaroni_bowl_3);

        // The cover is attached after the portions so that it draws over their lower part.
        bowl_cover = new Sprite(0, 58, ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
        bowl.attachChild(bowl_cover);

    }
    private void Plate_With_Macaroni(){
        plate = new Sprite(10, 245,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.PLATE_ID], ResourceManager.getInstance().vbom);
        attachChild(plate);

        // All three plate portions share one spot and start hidden. The spoon shows them in order,
        // so the pile appears to grow.
        macaroni_plate_1 = new Sprite(56, 240,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_PLATE_1_ID], ResourceManager.getInstance().vbom);
        attachChild(macaroni_plate_1);
        macaroni_plate_1.setVisible(false);

        macaroni_plate_2 = new Sprite(56, 240,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_PLATE_2_ID], ResourceManager.getInstance().vbom);
        attachChild(macaroni_plate_2);
        macaroni_plate_2.setVisible(false);

        macaroni_plate_3 = new Sprite(56, 240,  ResourceManager.getInstance().macaroni_in_plates_Region[Macaoni_In_Plate_tp.MACARONI_PLATE_3_ID], ResourceManager.getInstance().vbom);
        attachChild(macaroni_plate_3);
        macaroni_plate_3.setVisible(false);

    }

    /**
     * Only the name spoonAnim builds anything; any other name leaves the spoon unset.
     */
    private void Animation(String animName){
        if(animName.equals("spoonAnim")){
            // The sheet is cut into 2 columns and 1 row, giving frame 0, the empty spoon, and
            // frame 1, the filled spoon.
            spoonRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024, "gfx/scene_Macaroni_in_plates/spoon_Animation.png", 2, 1);
            spoon_AnimatedSprite = new AnimatedSprite(490, 70, spoonRegion, ResourceManager.getInstance().vbom){
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Only drag moves react; a tap without movement does nothing.
                    if(pSceneTouchEvent.isActionMove()){
                        // Centres the spoon on the finger by subtracting half its width and
                        // height.
                        setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
                        // Each pair of checks below moves one portion. A bowl hit at an even count
                        // fills the spoon and hides that bowl portion. A plate hit at the next odd
                        // count empties the spoon and shows the matching plate portion. The checks
                        // run in order within one event, so a spoon touching a bowl portion and
                        // its plate portion at once can advance two steps.
                        if(this.collidesWith( macaroni_bowl_1) && count==0){
                            animate(new long[]{200}, new int[] { 1 });
                            macaroni_bowl_1.setVisible(false);
                            count=1;
                        }
                        if (this.collidesWith( macaroni_plate_1) && count==1 ){
                            animate(new long[]{200}, new int[] { 0 });
                            macaroni_plate_1.setVisible(true);
                            count=2;
                        }
                        // The x limits, 500 here and 570 for the third portion, make the spoon
                        // reach further right for later portions. For example, at count 2 with x
                        // 480, the spoon may overlap portion 2, yet nothing happens.
                        if(this.collidesWith( macaroni_bowl_2) && getX()>500 && count==2){
                            animate(new long[]{200}, new int[] { 1 });
                            macaroni_bowl_2.setVisible(false);
                            count=3;
                        }
                        if (this.collidesWith( macaroni_plate_2) && count==3 ){
                            animate(new long[]{200}, new int[] { 0 });
                            macaroni_plate_2.setVisible(true);
                            count=4;
                        }
                        if(this.collidesWith( macaroni_bowl_3) && getX()>570 && count==4){
                            animate(new long[]{200}, new int[] { 1 });
                            macaroni_bowl_3.setVisible(false);
                            count=5;
                        }
                        if (this.collidesWith( macaroni_plate_3) && count==5){
                            animate(new long[]{200}, new int[] { 0 });
                            macaroni_plate_3.setVisible(true);

                            // count stays 5 here. Removing the spoon's touch area ends dragging,
                            // and the now-visible arrow becomes touchable so the player can move
                            // on.
                            unregisterTouchArea(spoon_AnimatedSprite);
                            next_arrow.setVisible(true);
                            registerTouchArea(next_arrow);

                        }
                    }
                    return true;
                }
            };
            attachChild(spoon_AnimatedSprite);
            registerTouchArea(spoon_AnimatedSprite);
        }
    }
    /**
     * Opens the exit dialog. The overlay goes to full size at once, then the panel grows from 0 to
     * 1 while spinning two full turns in 0.4 s. Clearing the panel's modifiers first drops any
     * close animation still running, so its finish listener cannot shrink the overlay after the
     * dialog has reopened.
     */
    public void appearDialog() {
        transImg.setScale(1);
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));

        // Hands the overlay and both buttons to SceneManager.registerTouchAreasOnTop, then
        // switches area dispatch to front-to-back order. The overlay's handler returns true for
        // every touch.
        SceneManager.getInstance().registerTouchAreasOnTop(this, transImg, yesButton, noButton);
        setOnAreaTouchTraversalFrontToBack();
    }
    private void dialog() {
        // Full-screen overlay that starts at scale 0, so it is hidden. Its handler does nothing
        // but returns true, which consumes the touch.
        transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion,
                ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {


                }
                return true;
            }
        };




        // The overlay is placed in the activity's hud rather than on this scene, while its touch
        // area is registered on the scene.
        ResMgr().activity.hud.attachChild(transImg);
        registerTouchArea(transImg);
        // Calling animate with a single frame of 1 ms pins the sprite to one tile, here tile 4.
        // The panel and the buttons do the same with tiles 2, 3 and 0.
        transImg.animate(new long[]{1}, new int[]{4});
        transImg.setScale(0);


        // The panel is a child of the overlay, so it scales with it. Its buttons are placed
        // relative to the panel's corner.
        dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
                ResMgr().vbom);
        transImg.attachChild(dialog);
        dialog.animate(new long[]{1}, new int[]{2});
        dialog.setScale(0);

        yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
                ResMgr().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Yes ends the whole process at once with status 0.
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
                    // No shrinks the panel back to 0, and the overlay is hidden once that animation ends.
                    dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0, new IEntityModifier.IEntityModifierListener() {

                        public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
                        }

                        public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                            // The overlay returns to scale 0 only after the panel has shrunk, so
                            // it keeps covering the screen during the 0.4 s close.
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
     * Shorthand for the ResourceManager singleton, used only by the dialog code.
     */
    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }

}
