/*
 * Paged response of punch records for one date. Each record keeps its time, temperature, picture
 * URL and address as strings, and totalSize is an int that is 0 when unset.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class DayFaceRecordDetailsResponse extends ListResponseData<DayFaceRecordDetailsResponse.Data> {

    public String date;

    public int totalSize;

    public List<Data> data;

    public static class Data {
        public String punchtime;
        public String temperature;
        public String picture_url;
        public String address;
    }
}
