/*
 * Holds a message history as a pager and a list of ListBean entries, each with four String fields,
 * on top of BaseResponseBean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class CommunicationHistoryBean extends BaseResponseBean{


    public BaseListBean.PagerBean pager;
    public List<ListBean> list;

    public static class ListBean{

        public String msg;//"你们俩快休息去吧，练的这么厉害，都要成真正兄弟的"
        public String updatetime;//"2016-12-13 14:34:27",
        public String terminal;//"30",
        public String uname;
    }

}
