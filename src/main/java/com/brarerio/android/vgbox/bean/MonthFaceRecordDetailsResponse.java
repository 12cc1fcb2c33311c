/*
 * Carries one month of face records: curMonth names the month, and each Data entry has a date,
 * counts, and a nested LastFaceInfo with the last punch time and address.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class MonthFaceRecordDetailsResponse extends ResponseData{


    public String curMonth;
    public List<Data> data;

    public static class Data{
        public String date;
        public String frid;
        public String systid;
        /**
         * A float, unlike the int faceCnt, so it can hold fractional values.
         */
        public float expendcnt;
        public int  faceCnt;
        public LastFaceInfo lastFaceInfo;

        public static class LastFaceInfo{
            public String punchtime;
            public String address;
        }
    }
}
