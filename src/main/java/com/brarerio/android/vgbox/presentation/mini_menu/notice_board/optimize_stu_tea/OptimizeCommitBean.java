/*
 * A serializable holder for the profile values the form collects, which the presenter maps into
 * student or teacher update requests; phoneFlg and rid start at fixed default codes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea;

import java.io.Serializable;

public class OptimizeCommitBean implements Serializable {

    public String uid;
    public String picUrl;
    public String name;
    public String phone;
    public String phoneFlg = "01";
    public String classId;
    public String post;
    public String rid = "03";

    public String ridchildren;
    public String serialNum;
    public String gender;
    public String birthday;
    public String content;

}
