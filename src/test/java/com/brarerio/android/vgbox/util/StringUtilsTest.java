/*
 * Plain JUnit checks of StringUtils: cutting long names, zero padding, trimming trailing zeros,
 * stripping HTML tags and detecting blank text.
 */
package com.brarerio.android.vgbox.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The text rules that list rows and detail screens show their values through. */
public class StringUtilsTest {

    @Test
    public void longNamesAreCutWithTheSuffix() {
        // Thirteen characters are cut to the first twelve and "..." is added; a four-character
        // name stays as it is, and null gives "".
        assertEquals("一二三四五六七八九十一二...", StringUtils.getLongNameString("一二三四五六七八九十一二三", 12, "..."));
        assertEquals("演示机构", StringUtils.getLongNameString("演示机构", 12, "..."));
        assertEquals("", StringUtils.getLongNameString(null, 12, "..."));
    }

    @Test
    public void singleDigitsGetALeadingZero() {
        // 3 becomes "03" and 12 is unchanged, but 0 stays "0", not "00".
        assertEquals("03", StringUtils.handleZero(3));
        assertEquals("12", StringUtils.handleZero(12));
        assertEquals("0", StringUtils.handleZero(0));
    }

    @Test
    public void numbersLoseTrailingZeros() {
        assertEquals("12", StringUtils.cleanDouble0(12.0));
        assertEquals("12.5", StringUtils.cleanDouble0(12.50));
        assertEquals("100", StringUtils.cleanDouble0(100));
    }

    @Test
    public void htmlTagsAreRemovedAndBlankTextCountsAsEmpty() {
        // Tags are removed and the outer spaces trimmed, while the space between words is kept.
        assertEquals("春季招生 开始了", StringUtils.delHTMLTag(" <p>春季招生 <b>开始了</b></p> "));
        // Blank text gives ""; any other text is wrapped in round brackets.
        assertEquals("", StringUtils.handlebracketsString("  "));
        assertEquals("(13800000000)", StringUtils.handlebracketsString("13800000000"));
        assertTrue(StringUtils.isEmptyString(" \n"));
    }
}
