/*
 * Backs the student detail screen. start() builds a non-cached list data source keyed by the
 * view's sid and the current user's uid. addStudentDetailComment() posts the typed comment, then
 * refreshes that list and updates the view. start() must run before the other two methods, since
 * both use the data source it creates. List status events reach the view only while it is not
 * finished.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.model.StudentDetailActivityModelImp;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

import java.util.HashMap;
import java.util.Map;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StudentDetailPresenter implements StudentDetailContract.Presenter {

    private StudentDetailContract.View mView;
    private BaseListLiveDataSource<StudentListBean> studentDetailListDataSource;

    /**
     * Hands itself to the view at construction, so the view holds its presenter before any other
     * call.
     */
    public StudentDetailPresenter(StudentDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        studentDetailListDataSource = new BaseListLiveDataSource<StudentListBean>() {
            @Override
            protected String getUrl() {
                return "code/appletGetRbistudentBySid";
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // Reads sid from the view and uid from UserRepository when the params are built,
                // rather than capturing them at start().
                map.put("sid", mView.getSid());
                map.put("uid", UserRepository.getInstance().getUid());
                return map;
            }

            @Override
            protected String getSortField() {
                return null;
            }

            @Override
            protected boolean isCacheEnabled() {
                return false;
            }
        };
        studentDetailListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {

            @Override
            public void onListNoMoreData() {
                // Both callbacks return early once the view reports it is finished, so late list
                // events do not touch a closed screen.
                if (mView.isViewFinish()) return;
                mView.onStudentCommentListNoMoreData();
            }

            @Override
            public void onLoadError(String message) {
                if (mView.isViewFinish()) return;
                mView.onStudentCommentListOnLoadError();
            }

        });
    }

    @Override
    public void addStudentDetailComment() {
        // The HUD opened here is dismissed on both the success and error paths below.
        mView.showHud();
        StudentDetailActivityModelImp detailActivityModelImp = new StudentDetailActivityModelImp();
        // Uses a new model for each call and reads the comment text from the view at submit time.
        // On error only the HUD is closed and the message shown, so the comment layout stays open.
        detailActivityModelImp.addTeacherDetailComment(mView.getSid(), UserRepository.getInstance().getUid(),
                mView.getEditCommentContent(), "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onError(String message) {
                        mView.dismissHud();
                        mView.toToastMessage(message);
                    }

                    @Override
                    public void onSucceed(BaseResponseBean baseResponseBean) {
                        // Triggers the data source's pull-to-refresh reload so the list can show
                        // the new comment, then closes the comment input and scrolls the list
                        // down.
                        studentDetailListDataSource.onPullToRefresh();
                        mView.dismissHud();
                        mView.toToastMessage("评论成功！");
                        mView.hideCommentLayout();
                        mView.recyclerToBottom();
                    }
                });
    }

    @Override
    public BaseListLiveDataSource<StudentListBean> getStudentDetailListDataSource() {
        return studentDetailListDataSource;
    }
}
