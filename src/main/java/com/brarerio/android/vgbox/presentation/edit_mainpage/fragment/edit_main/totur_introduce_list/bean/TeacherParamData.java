/*
 * Plain public-field holder for one teacher's editable data. It is close to
 * EditTeacherListBean.ListBean, but rteaid is held as a String and it adds tname, logourl and
 * authId fields.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean;

import java.util.List;

public class TeacherParamData {
    public String rbiid;
    public String rteaid;
    public String tname;
    public String logourl;
    public String picurl;
    public String picsurl;
    public String introduction;
    public String rbilogosurl;
    public String type;
    public String position;
    public String certificate;
    public String highImagePath;
    public String lowImagePath;
    public List<String> highList;
    public List<String> lowList;
    public List<String> mImageList;
    public String video;
    public String picviddesc;
    public String authId;

}
