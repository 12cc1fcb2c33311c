/*
 * Groups the presenter and view interfaces for the examination screens. The presenter fetches
 * pages of examination data and little questions, deletes, shields, and loads organisation and
 * exam-selection lists. The view supplies the nid, uid and orgid it needs and receives progress,
 * success and failure notifications.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;

public class ExaminationContact {
    interface IExaminationPresenter {
        void getExaminationData(boolean loadNextPage);

        void getLittleQuestion(boolean loadNextPage);

        void delete();

        void shield();

        void getOrgList();

        void getExamSelect();
    }

    interface IExaminationView extends ExaminationCallBack {
        String getNid();

        String getUid();

        String getOrgid();

        void onProgressShow();

        void onProgressDismiss();

        void onDeleteSuccess();

        void onDeleteFailed(String msg);

        void getExamSelectSuccess(ExamSelectBean data);

        void cleanPoint(int position);

        void noMoreData();

        void onShieldSuccess();

        void onShieldFailed(String msg);
    }

    /**
     * Both list results arrive with a loadNextPage flag alongside the data, so the receiver can
     * tell a following page from a first load.
     */
    public interface ExaminationCallBack {
        void onGetExaminationSuccess(InformationBean data, boolean loadNextPage);

        void onLoadDataFailed(String msg);

        void onSuccessGetLittleQuestion(LittleQuestionStuListBean data, boolean loadNextPage);
    }
}
