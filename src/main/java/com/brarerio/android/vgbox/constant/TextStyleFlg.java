/*
 * Holds HTML tag pairs for styled text, _F opening and _S closing, plus "00"/"01" flags.
 * FONT_COLOR_F leaves the attribute open: FONT_COLOR_F + "#ff0000'>" + "hi" + FONT_COLOR_S gives
 * <font color='#ff0000'>hi</font>.
 */
package com.brarerio.android.vgbox.constant;

public @interface TextStyleFlg {

    String FONT_COLOR_F = "<font color='";

    String FONT_COLOR_S = "</font>";

    String FONT_TAG_BIG_F = "<big>";

    String FONT_TAG_BIG_S = "</big>";

    String FONT_TAG_SMALL_F = "<small>";

    String FONT_TAG_SMALL_S = "</small>";

    String DELLINE_TAG_F = "<strike>";

    String DELLINE_TAG_S = "</strike>";

    String UNDERLINE_TAG_F = "<u>";

    String UNDERLINE_TAG_S = "</u>";

    String ITALIC_TAG_F = "<i>";

    String ITALIC_TAG_S = "</i>";

    String NO = "00";

    String YES = "01";

    String BOLD_TAG_F = "<b>";

    String BOLD_TAG_S = "</b>";

    String FONT_BIG = "00";

    String FONT_NORMAL = "01";

    String FONT_SMALL = "02";
}
