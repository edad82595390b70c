/*
 * Holds 37 named int indices, 0 through 36, each used once with no gap. Interface fields are
 * implicitly public static final, so callers read them as Decoration_tp.NAME or by implementing
 * the interface.
 */
package com.velvatec.macaroni.maker.kids.chef.tp_file;

public interface Decoration_tp {
   public final int BASKET_ID =  0;
   public final int BTN_CONTAINERS_ID =  1;
   public final int BTN_DRINKS_ID =  2;
   /**
    * BTN_SAUCEPLATE_ID is declared before BTN_SAUCE_ID but gets 4 rather than 3, so the
    * declaration order is not the numeric order and each value has to be read by name.
    */
   public final int BTN_SAUCEPLATE_ID =  4;
   public final int BTN_SAUCE_ID =  3;
   public final int BTTN_EAT_1_ID =  5;
   public final int BTTN_EAT_2_ID =  6;
   public final int BTTN_MAIL_1_ID =  7;
   public final int BTTN_MAIL_2_ID =  8;
   public final int BTTN_MORE_1_ID =  9;
   public final int BTTN_MORE_2_ID =  10;
   public final int BTTN_SAVE_1_ID =  11;
   public final int BTTN_SAVE_2_ID =  12;
   public final int DRINK1_ID =  13;
   public final int DRINK2_ID =  14;
   public final int DRINK3_ID =  15;
   public final int DRINK4_ID =  16;
   public final int ICON_BOWL1_ID =  17;
   public final int ICON_BOWL2_ID =  18;
   public final int ICON_BOWL3_ID =  19;
   public final int ICON_BOWL4_ID =  20;
   public final int ICON_PLATES1_ID =  21;
   public final int ICON_PLATES2_ID =  22;
   public final int ICON_PLATES3_ID =  23;
   public final int ICON_PLATES4_ID =  24;
   public final int ICON_SAUCE1_ID =  25;
   public final int ICON_SAUCE2_ID =  26;
   public final int ICON_SAUCE3_ID =  27;
   public final int ICON_SAUCE4_ID =  28;
   public final int ITEM_CONTAINER_ID =  29;
   public final int ITEM_HOLDER_ID =  30;
   public final int MACARONI_IN_PLATE_ID =  31;
   /**
    * Other interfaces in this package also declare NEXT_ID with different values. A class that
    * implements two of them has to qualify NEXT_ID, or Java rejects the reference as ambiguous.
    */
   public final int NEXT_ID =  32;
   public final int SAUCE1_ID =  33;
   public final int SAUCE2_ID =  34;
   public final int SAUCE3_ID =  35;
   public final int SAUCE4_ID =  36;
}
