/*
 * Holds one page of DataBean rows, which declare no fields, under the ListResponseData pager;
 * getList returns null, so use getData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeTemplateBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
