package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin spelling of Chinese names, for searching contacts (pinyin4j's table).
 */
public class PinYin {

    private static HanyuPinyinOutputFormat format;

    /**
     * Sets the spelling up: lower case, without tones.
     */
    public static void init(Context context) {
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format = outputFormat;
    }

    /**
     * Whether the spelling table is set up and answers, checked on one character.
     */
    public static boolean validate() {
        if (format == null) {
            return false;
        }
        try {
            String[] spellings = PinyinHelper.toHanyuPinyinStringArray('\u4e2d', format);
            return spellings != null && spellings.length > 0 && "zhong".equals(spellings[0]);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return false;
        }
    }
}
