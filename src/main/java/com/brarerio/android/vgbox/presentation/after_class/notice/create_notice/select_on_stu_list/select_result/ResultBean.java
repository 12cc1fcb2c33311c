package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable {
    public String stid;
    /**
     * A picked class's students, as the class list sends them.
     */
    public List<ClassListSendObjectBean.DataBean.StdListBean> classStuList;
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

    /**
     * One person (or class) is one pick: the pickers' contains and remove, and the merge of the
     * send-object lists, match two beans by id, which each picker fills by one rule for every source.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ResultBean && TextUtils.equals(id, ((ResultBean) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
