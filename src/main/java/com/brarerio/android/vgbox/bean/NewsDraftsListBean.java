/*
 * Carries a list of draft summaries, each holding only a flag, a creation time, an id and a title
 * as strings. The list is null until setDraftsList is called. getDraftsList returns that same
 * list, so changes made to it are seen by this bean.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NewsDraftsListBean extends ResponseData {


    private List<DraftsListBean> draftsList;

    public List<DraftsListBean> getDraftsList() {
        return draftsList;
    }

    public void setDraftsList(List<DraftsListBean> draftsList) {
        this.draftsList = draftsList;
    }

    /**
     * A summary record with four String fields, each null until set.
     */
    public static class DraftsListBean {
        /**
         * activityflg :
         * createtime :
         * draftid :
         * title :
         */

        private String activityflg;
        private String createtime;
        private String draftid;
        private String title;

        public String getActivityflg() {
            return activityflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDraftid() {
            return draftid;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDraftid(String draftid) {
            this.draftid = draftid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
