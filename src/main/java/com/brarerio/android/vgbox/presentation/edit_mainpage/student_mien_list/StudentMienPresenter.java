/*
 * Sends the list order and deletions to the server through StudentListModelImpl and reports back
 * to the view. Each callback first checks isViewFinished, so nothing is shown on a closing screen.
 * A successful delete shows a toast and calls deleteViewShow, which makes the view reload.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.model.StudentListModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StudentMienPresenter extends BaseMvpPresenter<StudentMienContract.View>  implements StudentMienContract.Presenter{
    private StudentMienContract.View mView;
    public StudentMienPresenter(StudentMienContract.View view) {
        super(view);
        // Keeps its own reference to the view for the callbacks below.
        this.mView = view;
    }


    /**
     * Sends the whole current order; success is ignored, and an error is shown to the user unless
     * the view is finishing.
     */
    @Override
    public void changeStudentList(List<StudentListBean.ListBean> list, String mOrgids) {
        List<String> needChangeSidList = new ArrayList<>();
        for(int i = 0; i < list.size();i++){
            // Only the sid of each entry is sent, as text.
            needChangeSidList.add(String.valueOf(list.get(i).sid));
        }
        // Reversed before sending, so [s1, s2, s3] on screen goes out as s3, s2, s1, and the
        // screen's first entry is sent last.
        Collections.reverse(needChangeSidList);

        // How the ids are joined into one string is decided by CommonUtil.listToString.
        String ids = CommonUtil.listToString(needChangeSidList);

        // A new model is created for each call.
        new StudentListModelImpl().changeStudnetList(ids, mOrgids, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()) return;
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {

            }
        });
    }

    @Override
    public void deleteStudent(String sid, String orgids) {
        new StudentListModelImpl().deleteStudent(sid, orgids, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()) return;
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if(mView.isViewFinished()) return;

                // The success message is shown before the reload is started.
                mView.toastMsg("删除成功");
                mView.deleteViewShow();
            }
        });
    }

}
