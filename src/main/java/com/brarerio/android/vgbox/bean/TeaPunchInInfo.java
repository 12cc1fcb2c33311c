/*
 * Carries a punch rule reused from TeaPunchInRuleBean and a list of punch records. Each record
 * keeps its extra details as a raw JSON string in punchinfo and decodes it on demand into
 * TeaPunchInAddressAndGps.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class TeaPunchInInfo extends ResponseData {

    public DataBean data;


    public static class DataBean {

        public TeaPunchInRuleBean.DataBean rule;
        public List<RecordListBean> recordList;


        public static class RecordListBean {
            /**
             * punchtype : 1
             * workshift : 12:30-14:00
             * closingtime : 1000
             * punchtime : 1518515849
             */

            public String punchinfo;
            public String punchtype;
            public String workshift;
            public String closingtime;
            public String punchtime;

            /**
             * Creates a Gson and parses punchinfo on every call, returning a new object each time.
             * Null or empty text gives null, and malformed JSON is caught as JsonParseException
             * and also gives null, so callers must check for null.
             */
            public TeaPunchInAddressAndGps getPunchInfo() {
                if (TextUtils.isEmpty(punchinfo)) {
                    return null;
                } else {
                    try {
                        return new Gson().fromJson(punchinfo, TeaPunchInAddressAndGps.class);
                    } catch (JsonParseException parseException) {
                        return null;
                    }
                }
            }
        }
    }
}
