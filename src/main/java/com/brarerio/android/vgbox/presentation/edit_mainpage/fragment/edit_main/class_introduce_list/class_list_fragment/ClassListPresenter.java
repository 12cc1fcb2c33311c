/*
 * Sends a new course order to the server when the list is reordered. It collects each course's cid
 * in list order, reverses that list and joins it with CommonUtil.listToString. The joined string
 * and the org id are then passed to CourseListModelImpl.changeCourseList.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ClassListPresenter extends BaseMvpPresenter<ClassListContract.View> implements ClassListContract.Presenter {

    public ClassListPresenter(ClassListContract.View view) {
        super(view);
    }

    @Override
    public void changeCourseList(List<ClassListBean.ListBean> list, String arg_orgid) {
        List<String> stringList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            stringList.add(String.valueOf(list.get(i).cid));
        }
        // The order is reversed before joining. Example: cids 5, 7, 9 on screen become
        // ["9","7","5"] before listToString.
        Collections.reverse(stringList);
        String cids = CommonUtil.listToString(stringList);
        new CourseListModelImpl().changeCourseList(cids,arg_orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String response) {
            }

            @Override
            public void onSucceed(BaseResponseBean response) {

            }
        });
    }
}
