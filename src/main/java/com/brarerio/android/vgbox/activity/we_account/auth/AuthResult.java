/*
 * A null map leaves every field null. A missing or empty result keeps resultStatus and memo but
 * leaves resultCode and authCode null. Only the first '=' splits a pair, so a value may contain
 * '='. All parsing happens once in the constructor, and the getters return what it found.
 */
package com.brarerio.android.vgbox.activity.we_account.auth;

import android.text.TextUtils;

import java.util.Map;

/**
 * What Alipay answers an authorisation: resultStatus ("9000" when done), memo, and result, a
 * "key=value&..." string whose result_code ("200" when granted) and auth_code are read out here.
 * With removeBrackets the values in result lose the quotes or braces around them.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, result_code=200&auth_code="abc" with removeBrackets gives resultCode 200
        // and authCode abc; without it authCode keeps its quotes. Pairs without '=' are skipped,
        // and a later duplicate key overwrites an earlier one.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Strips one pair only, and only when both ends are of the same kind: "x" in quotes and
        // {x} become x, while a mixed pair stays as it is. The length check keeps a lone quote
        // character from reaching substring with an end before its start.
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
                || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
