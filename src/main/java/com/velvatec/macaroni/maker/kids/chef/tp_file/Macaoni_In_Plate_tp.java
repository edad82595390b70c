/*
 * Maps 12 names to the int indices 0 through 11, with no gap or repeat.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface Macaoni_In_Plate_tp {
   /**
    * BOWL_COVER_ID is listed before BOWL_ID but takes 1 while BOWL_ID takes 0.
    */
   public final int BOWL_COVER_ID =  1;
   public final int BOWL_ID =  0;
   public final int MACARONI_BOWL_1_ID =  2;
   public final int MACARONI_BOWL_2_ID =  3;
   public final int MACARONI_BOWL_3_ID =  4;
   public final int MACARONI_PLATE_1_ID =  5;
   public final int MACARONI_PLATE_2_ID =  6;
   public final int MACARONI_PLATE_3_ID =  7;
   public final int NEXT_ID =  8;
   public final int PLATE_ID =  9;
   public final int SPOON_EMPTY_ID =  10;
   public final int SPOON_FILLED_ID =  11;
}
