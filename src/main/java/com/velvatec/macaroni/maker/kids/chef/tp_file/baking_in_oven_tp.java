/*
 * Seven int indices, 0 through 6, listed in numeric order.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface baking_in_oven_tp {
   public final int FILLED_CUP_IN_OVEN_ID =  0;
   public final int HAND_SIGN_ID =  1;
   public final int METER_ID =  2;
   public final int METER_STRIP_ID =  3;
   public final int NEXT_ID =  4;
   public final int OVEN_SHADOW_ID =  5;
   public final int SHADOW_ID =  6;
}
