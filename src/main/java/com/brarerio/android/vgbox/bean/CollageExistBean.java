package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CollageExistBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group open for joining; the same fields as an information's group.
     */
    public static class DataBean extends InformationBean.DataBean.CollageBean {
    }
}
