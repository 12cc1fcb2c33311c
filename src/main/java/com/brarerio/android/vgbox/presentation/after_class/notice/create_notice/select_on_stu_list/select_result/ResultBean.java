package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {
    public String stid;
    public List<ClassStuListBean> classStuList;
    public String id;
    public String uid;
    public String name;
    public String phone;

    public ResultBean() {
    }
    
    public ResultBean(String id, String uid, String name, String phone) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.phone = phone;
    }

    public static class ClassStuListBean implements Serializable {
        public String systid;
        public String uid;
        public String stname;
        public String phone;
        public String stid;
    }
}
