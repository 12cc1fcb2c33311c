/*
 * Pairs a historyNum total with a list of per-date entries, each holding an int num and the
 * exactdate string it belongs to.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgCourseScheduleDateCountInfoBean extends ResponseData {

    public int historyNum;

    public List<ClassTableNumBean> classTableNum;
    public static class ClassTableNumBean {
        public int num;
        public String exactdate;
    }
}
