/*
 * Category and subdivision codes, each subdivision set beside a label and a hex RGB color; nothing
 * in the code links a color to its subdivision except their order, and CATEGORIES_00 shares the
 * text "00" with SUBDIVISION_00.
 */
package com.brarerio.android.vgbox.constant;

public @interface BgImageLibConstants {

    String CATEGORIES_00 = "00";

    String SUBDIVISION_00 = "00";
    String SUBDIVISION_00_HINT = "教育类";
    String COLOR_YELLOW = "#ffcb4a";

    String SUBDIVISION_01 = "01";
    String SUBDIVISION_01_HINT = "运动类";
    String COLOR_BLUE = "#1719ce";

    String SUBDIVISION_02 = "02";
    String SUBDIVISION_02_HINT = "科技类";
    String COLOR_GREEN = "#20c997";

    String SUBDIVISION_03 = "03";
    String SUBDIVISION_03_HINT = "自然风景类";
    String COLOR_PURPLE = "#9e8bff";

}
