/*
 * List-shaped bean whose list holds one record per teacher. Each record carries the teacher's text
 * fields, logo and picture URLs, and the image lists that TeacherDetailModelImpl rewrites before
 * it submits the record.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean;

import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class EditTeacherListBean extends BaseListBean{

    public List<ListBean> list;

    public static class ListBean {
        public String rbiid;
        public int rteaid;
        public String name;
        public String logosurl;
        public String introduction;
        public String rbilogosurl;
        public String certificate;
        public String position;
        public String type;
        public String tecphone;
        /**
         * highList and lowList line up index by index. addTeacher replaces entries by position and
         * joins each list into picurl or picsurl.
         */
        public List<String> highList;
        public List<String> mImageList;
        public String highImagePath;
        public String lowImagePath;
        public List<String> lowList;
        public String picurl;
        public String picsurl;
        public String video;
        public String picviddesc;
    }
}
