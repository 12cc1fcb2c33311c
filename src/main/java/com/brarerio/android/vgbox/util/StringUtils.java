package com.brarerio.android.vgbox.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers for what screens show and send.
 */
public class StringUtils {

    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");
    private static final Pattern SPAN_TAG = Pattern.compile("</?span[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BLANK = Pattern.compile("\\s");

    /**
     * Null, "" and text of only white space count as empty.
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNullOrEmpty(String str) {
        return !isEmptyString(str);
    }

    /**
     * "" for an empty text (see isEmptyString), else the text itself.
     */
    public static String handleString(String str) {
        return isEmptyString(str) ? "" : str;
    }

    /**
     * Pads 1 to 9 with a leading zero: 3 gives "03", 12 gives "12"; 0 stays "0".
     */
    public static String handleZero(int value) {
        return value > 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * A text longer than maxLength is cut to maxLength characters and gets suffix; a null text
     * gives "".
     */
    public static String getLongNameString(String str, int maxLength, String suffix) {
        if (str == null) {
            return "";
        }
        if (str.length() > maxLength) {
            return str.substring(0, maxLength) + suffix;
        }
        return str;
    }

    /**
     * A non-empty text in parentheses, e.g. a phone number "(13800000000)"; "" otherwise.
     */
    public static String handlebracketsString(String str) {
        return isEmptyString(str) ? "" : "(" + str + ")";
    }

    /**
     * The number without trailing zeros: 12.0 gives "12", 12.50 gives "12.5".
     */
    public static String cleanDouble0(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * The text with its HTML tags removed and trimmed; null gives "".
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        return HTML_TAG.matcher(html).replaceAll("").trim();
    }

    /**
     * The text with its span tags removed (their content stays); null gives "".
     */
    public static String deleteSpanTag(String html) {
        if (html == null) {
            return "";
        }
        return SPAN_TAG.matcher(html).replaceAll("");
    }

    /**
     * The text without spaces, tabs and line breaks; null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /**
     * Runs of blank lines become one line break, and white space at the start of each line goes.
     */
    public static String removeSpaceInStage(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : str.split("\n")) {
            String text = line.replaceAll("^[\\s\u3000]+", "");
            if (text.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * The array without its empty entries.
     */
    public static String[] removeArrayEmptyTextBackNewArray(String[] array) {
        if (array == null) {
            return new String[0];
        }
        List<String> list = new ArrayList<>();
        for (String str : array) {
            if (!isEmptyString(str)) {
                list.add(str);
            }
        }
        return list.toArray(new String[0]);
    }
}
