/*
 * List response whose items are ConsultCallBean records; the nested DataBean has no members and is
 * not the list's element type.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CousultCallListBean extends ListResponseData implements Serializable {
    public List<ConsultCallBean> data;

    public List<ConsultCallBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
