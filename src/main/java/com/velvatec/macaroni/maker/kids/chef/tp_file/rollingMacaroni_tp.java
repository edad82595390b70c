/*
 * Maps 14 names to the int indices 0 through 13, each used once.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface rollingMacaroni_tp {
   public final int CUTTER_ID =  0;
   /**
    * HAND_PATH_ID is listed before HAND_SIGN_ID yet holds 2 against 1, and PAN_COVER_ID and PAN_ID
    * are swapped the same way further down.
    */
   public final int HAND_PATH_ID =  2;
   public final int HAND_SIGN_ID =  1;
   public final int MACARONI_TICKI_ID =  3;
   public final int MIXER_ID =  4;
   public final int MIXER_IN_PAN_ID =  5;
   public final int NEXT_ID =  6;
   public final int ON_TEXT_ID =  7;
   public final int OVEN_CLOSE_H_ID =  8;
   public final int OVEN_OPEN_H_ID =  9;
   public final int PAN_COVER_ID =  11;
   public final int PAN_ID =  10;
   public final int PLATE_ID =  12;
   public final int STOVE_ID =  13;
}
