/*
 * Maps 15 names to the int indices 0 through 14, each used once.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface baking_tp {
   public final int BOWL_ID =  0;
   public final int CHIPS_IN_PAN_ID =  1;
   public final int HAND_SIGN_ID =  2;
   public final int NEXT_ID =  3;
   /**
    * Two pairs are listed out of numeric order: OIL_BOTTLE_ID (5) comes before OIL_ID (4), and
    * PAN_COVER_ID (10) comes before PAN_ID (9).
    */
   public final int OIL_BOTTLE_ID =  5;
   public final int OIL_ID =  4;
   public final int ON_TEXT_ID =  6;
   public final int OVEN_CLOSE_H_ID =  7;
   public final int OVEN_OPEN_H_ID =  8;
   public final int PAN_COVER_ID =  10;
   public final int PAN_ID =  9;
   public final int SALT_BOTTLE_ID =  11;
   public final int SALT_IN_PAN_ID =  12;
   public final int STOVE_ID =  13;
   public final int TRANSPARENT_IMG_ID =  14;
}
