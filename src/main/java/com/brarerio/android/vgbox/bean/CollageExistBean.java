package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CollageExistBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
