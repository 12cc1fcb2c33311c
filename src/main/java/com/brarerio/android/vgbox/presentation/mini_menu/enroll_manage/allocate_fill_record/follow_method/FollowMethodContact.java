package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

import com.brarerio.android.vgbox.bean.FollowMethodBean;

import java.util.List;

/**
 * The follow method screens and their presenter: the list screen gets list and delete results,
 * the add and edit screens get only their own result.
 */
public class FollowMethodContact {

    public interface ListView {
        void onSuccessList(List<FollowMethodBean.ListBean> list);

        void onFailList(String msg);

        void onSuccessDelete();

        void onFailDelete(String msg);
    }

    public interface AddView {
        void onSuccessAdd();

        void onFailAdd(String msg);
    }

    public interface EditView {
        void onSuccessEdit();

        void onFailEdit(String msg);
    }

    public interface Presenter {
        void getFollowMethodList();

        void deleteFollowMethod(String id);

        void editFollowMethod(String id, String description);

        void addFollowMethod(List<String> methodList);
    }
}
