/*
 * Maps 16 names to the int indices 0 through 15, each used once.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface Mixing_tp {
   public final int BUTTER_PACKET_ID =  0;
   public final int DHANIYA_BOTTLE_ID =  1;
   public final int HAND_SIGN_ID =  2;
   public final int MILK_ID =  3;
   public final int MILK_IN_PAN_ID =  4;
   public final int MIXER_ID =  5;
   public final int NEXT_ID =  6;
   public final int ON_TEXT_ID =  7;
   public final int OVEN_CLOSE_H_ID =  8;
   public final int OVEN_OPEN_H_ID =  9;
   /**
    * PAN_COVER_ID and PAN_ID are listed in the reverse of their numeric order: the cover is 11 and
    * the pan is 10.
    */
   public final int PAN_COVER_ID =  11;
   public final int PAN_ID =  10;
   public final int SALT_BOTTLE_ID =  12;
   public final int SALT_IN_PAN_ID =  13;
   public final int STOVE_ID =  14;
   public final int TRANSPARENT_IMG_ID =  15;
}
