/*
 * A page of question rows extending ListResponseData, with an int draftNum count kept beside the
 * list.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class LittleQuestionListBean extends ListResponseData{

    public int draftNum;
    public List<DataBean> data;

    /**
     * Declared Serializable, so a single question row can be handed on without the page.
     */
    public static class DataBean implements Serializable{

        public String qbid;
        public String id;
        public String title;
        public String type;
        public String content;
        public String contentpic;
        public String options;
        public String analysis;
        public String analysispic;
        public String orgid;
        public String comefrom;
        public String contentcaption;
        public String analysiscaption;
        public String updatetime;
        public String updateuid;
        public String createtime;
        public String createuid;
        public String delflg;
        /**
         * The only boolean in the row; it defaults to false when not set.
         */
        public boolean isButton;
    }
}
