/*
 * Holds the fields of a notice to be sent (title, type, content, tuids and a list of send ids),
 * each with a plain getter and setter. CreateNoticePresenter fills content with the content bean's
 * JSON just before sending.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeCommitBean {

    private String title;
    /**
     * Defaults to "11", the same type value the presenter puts in its draft maps.
     */
    private String type = "11";
    private String content;
    private String tuids;
    /**
     * Starts as an empty list, so getSendId returns null only after setSendId has been given null.
     */
    private List<String> sendId = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public List<String> getSendId() {
        return sendId;
    }

    public String getTitle() {
        return title;
    }

    public String getTuids() {
        return tuids;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendId(List<String> sendId) {
        this.sendId = sendId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTuids(String tuids) {
        this.tuids = tuids;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializable pair of systid and stuids strings.
     */
    public static class SendId implements Serializable{
        private String systid;
        private String stuids;

        public String getStuids() {
            return stuids;
        }

        public String getSystid() {
            return systid;
        }

        public void setStuids(String stuids) {
            this.stuids = stuids;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }
    }
}
