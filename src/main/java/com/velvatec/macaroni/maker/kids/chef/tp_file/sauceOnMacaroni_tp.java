/*
 * Maps nine names to the int indices 0 through 8, each used once.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface sauceOnMacaroni_tp {
   /**
    * BOWL_COVER_ID is listed first but holds 1, and BOWL_ID holds 0.
    */
   public final int BOWL_COVER_ID =  1;
   public final int BOWL_ID =  0;
   public final int BOWL_WITH_SAUCE_ID =  2;
   public final int BREAD_BOWL_MIANBAOXIE_ID =  3;
   public final int BREAD_MIANBAOXIE_ID =  4;
   public final int MIXER_ID =  5;
   public final int NEXT_ID =  6;
   public final int SAUCE_IN_BOWL_ID =  7;
   public final int TEXT_ID =  8;
}
