/*
 * Declares two view/presenter pairs for the student-space screen. One pair loads homework and
 * comment records and deletes a comment. The other reads and updates a share count. Each view
 * receives its presenter through BaseView, and each presenter reports back through the matching
 * success or failure callbacks.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;

import java.util.List;

public interface StudentSpaceContract {

  interface View extends BaseView<Presenter> {

    String getOrgId();

    String getType();

    String getClassId();

    String getStudentId();

    void getRecordSuccess(@NonNull List<GrowthRecDetailListBean.GrowthRecDetailBean> growthRecBeenList,
            boolean full);

    void getRecordFail(String msg);

    /**
     * Redeclared from BaseView with the same signature, so implementers see no difference from the
     * inherited method.
     */
    @Override
    void showLoading(boolean isShowProgress);

    void loadComplete();

    void noData();

    void noMoreData();

    void deleteCommentSuccess(String id);

    void deleteCommentFail(String msg);
  }

  interface Presenter {

    void shareGrowthMemory();

    void loadHomeworkRecordInfo(boolean showProgress);

    void loadCommentRecordInfo(boolean showProgress);

    void deleteComment(String id, String type);
  }

  interface ShareView extends BaseView<SharePresenter> {

    void getShareCountSuccess(int count);

    void getShareCountFail(String msg);

    void shareSuccess();

    void shareFail(String msg);

  }

  interface SharePresenter {
    void getShareCount();//获取分享数

    void updateShareCount();//分享后更新分享数
  }
}
