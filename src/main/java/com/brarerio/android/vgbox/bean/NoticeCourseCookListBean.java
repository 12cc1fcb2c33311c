/*
 * Holds a status string and one DataBean. The class does not extend ResponseData, so status here
 * is its own field. The DataBean reuses NoticeListBean for three slots: a single course, a single
 * recipe and a list of notices, so a method taking NoticeListBean accepts any of them.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeCourseCookListBean implements Serializable {
    public String status;
    public DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class NoticeListBean implements Serializable {
            public String title;
            public String content;
            public String picurl;
            public String claid;
            public String visible;
            public String nid;
            public String createtime;
            public String type;
            public String uname;

            public String getTitle() {
                return title;
            }

            /**
             * title and visible are the only fields with setters, so they are the ones code can
             * change in place on a notice.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getClaid() {
                return claid;
            }

            public String getVisible() {
                return visible;
            }

            public void setVisible(String visible) {
                this.visible = visible;
            }

            public String getNid() {
                return nid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getType() {
                return type;
            }

            public String getUname() {
                return uname;
            }
        }

        /**
         * Private with getters only; nothing shown assigns them, so each stays null unless set by
         * deserialization or reflection, and callers must check course, recipe and noticeList for
         * null.
         */
        private NoticeListBean course;
        private NoticeListBean recipe;
        private List<NoticeListBean> noticeList;

        public NoticeListBean getCourse() {
            return course;
        }

        public NoticeListBean getRecipe() {
            return recipe;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }
    }
}
