/*
 * Holds a titled list of teacher entries for a campaign module, each entry carrying an id, display
 * texts, an avatar link and an optional qualification object. Both levels are Serializable, so a
 * non-null qualification object is written along with its entry. getCer is the only accessor with
 * logic: it derives a display string when no explicit one is stored.
 */
package com.brarerio.android.vgbox.activity.createcampaign.bean;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CampaignTeacherBean implements Serializable
{

    /**
     * moduleTitle : 讲师信息
     */

    private String                   moduleTitle;
    /**
     * May be null until setArr is called; the getter returns this same list, so changes made by
     * callers show up here.
     */
    private ArrayList<DataBean>        arr;

    public ArrayList<DataBean> getArr() {
        return arr;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setArr(ArrayList<DataBean> arr) {
        this.arr = arr;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public static class DataBean implements Serializable {

        private String uid;
        private String name;
        private String label;
        private String introduction;
        private String cer;
        private String napicurl;

        /**
         * Read by getCer only as a fallback when cer is empty.
         */
        private TeacherMsgBean.TeachQualificationMsg teachQualificationMsg;

        /**
         * Never returns null: a non-empty cer wins, else the trimmed qualification text passed
         * through handleString, else an empty string, so setting cer overrides any qualification
         * object.
         */
        public String getCer() {
            if (!StringUtils.isEmptyString(cer)){
                return cer;
            }else if (teachQualificationMsg != null && !StringUtils.isEmptyString(teachQualificationMsg.toCamString())){
                return StringUtils.handleString(teachQualificationMsg.toCamString().trim());
            }
            return "";
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public TeacherMsgBean.TeachQualificationMsg getTeachQualificationMsg() {
            return teachQualificationMsg;
        }

        public String getUid() {
            return uid;
        }

        public void setCer(String cer) {
            this.cer = cer;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public void setTeachQualificationMsg(TeacherMsgBean.TeachQualificationMsg teachQualificationMsg) {
            this.teachQualificationMsg = teachQualificationMsg;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
