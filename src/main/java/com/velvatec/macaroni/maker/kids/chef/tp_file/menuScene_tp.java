/*
 * Five int indices, 0 through 4, listed in numeric order.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface menuScene_tp {
   public final int LOGO_ID =  0;
   public final int SOUND_OFF_ID =  1;
   public final int SOUND_ON_ID =  2;
   public final int START_BTN_ID =  3;
   public final int START_CHANGE_BTN_ID =  4;
}
