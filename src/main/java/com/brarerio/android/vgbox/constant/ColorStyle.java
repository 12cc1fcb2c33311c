/*
 * Names color styles as lowercase strings. Only indigo_blue has an underscore, so any lookup by
 * this text must match it exactly.
 */
package com.brarerio.android.vgbox.constant;

public @interface ColorStyle {

    String COLOR_STYLE_BLACK = "black";

    String COLOR_STYLE_RED = "red";

    String COLOR_STYLE_YELLOW = "yellow";

    String COLOR_STYLE_ORANGE = "orange";

    String COLOR_STYLE_GREEN = "green";

    String COLOR_STYLE_BLUE = "blue";

    String COLOR_STYLE_INDIGO_BLUE= "indigo_blue";

    String COLOR_STYLE_PURPLE = "purple";
}
