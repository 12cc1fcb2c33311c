/*
 * Plain JUnit checks of MoneyUtil's static rules: two-decimal formatting, validation of typed
 * amounts, leading-zero cleanup and withdrawal fee tiers.
 */
package com.brarerio.android.vgbox.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The money rules that price and withdrawal screens show and check amounts with. */
public class MoneyUtilTest {

    @Test
    public void amountsShowTwoDecimalsCutNotRounded() {
        assertEquals("12.00", MoneyUtil.moneyFormat("12"));
        assertEquals("12.50", MoneyUtil.moneyFormat("12.5"));
        // "1.239" gives "1.23": the third decimal is cut, not rounded up to "1.24".
        assertEquals("1.23", MoneyUtil.moneyFormat("1.239"));
        assertEquals("0.50", MoneyUtil.moneyFormat("0.5"));
        // A null amount shows as "0.00".
        assertEquals("0.00", MoneyUtil.moneyFormat(null));
    }

    @Test
    public void enteredAmountsHaveAtMostTwoDecimalsAndNoLeadingZero() {
        assertTrue(MoneyUtil.checkMoney("12.34"));
        assertTrue(MoneyUtil.checkMoney("0.5"));
        assertFalse(MoneyUtil.checkMoney("1.234"));
        // "012" fails because of its leading zero; "1.234" fails because it has three decimals.
        assertFalse(MoneyUtil.checkMoney("012"));
    }

    @Test
    public void leadingZerosAndATrailingPointAreDropped() {
        assertEquals("7", MoneyUtil.handleStartZero("007"));
        assertEquals("0.5", MoneyUtil.handleStartZero("00.5"));
        // A bare ".5" gains a leading zero, and "00.5" keeps one zero before the point.
        assertEquals("0.5", MoneyUtil.handleStartZero(".5"));
        assertEquals("12", MoneyUtil.handleStartZero("12."));
    }

    @Test
    public void withdrawalFeeFollowsItsTiers() {
        assertEquals("2.00", MoneyUtil.moneyPoundage(100.0));
        assertEquals("3.00", MoneyUtil.moneyPoundage(2000.0));
        assertEquals("25.00", MoneyUtil.moneyPoundage(20000.0));
        // 60000 yields an empty string, while 100, 2000 and 20000 give 2.00, 3.00 and 25.00.
        assertEquals("", MoneyUtil.moneyPoundage(60000.0));
    }
}
