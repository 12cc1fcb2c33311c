/*
 * Sends create, delete and edit requests for an organization's course schedule and turns each
 * reply into a success or failure call on the view. Each action builds a key from an action name
 * and the user's cache key suffix, and returns at once if RxApiManager already holds that key.
 * Otherwise it reads its inputs from the view and calls a model. In the callback it returns early
 * if the view is finished, hides loading, and reports either success or the server's errmsg. Only
 * the delete path turns loading on before sending.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EditSuccessResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.AddOrEditCourseScheduleModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCoursePlanDetailModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.RxApiManager;

/**
 * Describe :
 * 机构端增加或编辑课程表
 */
public class AddOrEditCourseSchedulePresenter extends BaseMvpPresenter<OrgCourseScheduleContract.AddOrEditCourseScheduleView>
        implements OrgCourseScheduleContract.AddOrEditCourseSchedulePresenter {
    public AddOrEditCourseSchedulePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void doAddCourseSchedule() {
        // The key is a fixed action name followed by the current user's suffix. If RxApiManager
        // already has an entry under it, the add is dropped silently and the view gets no callback
        // at all.
        String key ="appCreateClassTable"+ UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key))return;

        // The commit bean is taken from the view when this runs, so the view must have filled it
        // in before calling.
        new AddOrEditCourseScheduleModelImpl().addCourseSchedule(view.getAddCommitBean(), new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;

                view.showLoading(false);
                view.addFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if(view.isViewFinished())return;

                view.showLoading(false);
                // A reply can reach onSuccess and still report failure. isSucceed decides which
                // case applies, and on failure the server's errmsg goes to addFail.
                if(data.isSucceed()){
                    view.addSuccess();
                }else {
                    view.addFail(data.errmsg);
                }

            }
        });
    }

    @Override
    public void doDeleteCourseSchedule() {
        String key ="appDeleteClassTable"+ UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key))return;

        view.showLoading(true);
        // The ctid, sdcid and delete type are all read from the view at call time and passed in
        // that order to orgDeleteCoursePlan.
        new GetOrgCoursePlanDetailModelImpl().orgDeleteCoursePlan(view.getCtid(),
                view.getSdcid(),
                view.getDeleteType(),
                new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String msg) {
                        if(view.isViewFinished())return;

                        view.showLoading(false);
                        view.deleteFail(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData data) {
                        if(view.isViewFinished())return;

                        view.showLoading(false);
                        if(data.isSucceed()){
                            view.deleteSuccess();
                        }else {
                            view.deleteFail(data.errmsg);
                        }
                    }
                });
    }

    @Override
    public void doEditCourseSchedule() {
        String key ="appClassTableEdit"+ UserRepository.getInstance().getCacheKeySuffix();
        // This uses its own key name, so an entry held for an add or a delete does not block an
        // edit.
        if (RxApiManager.get().ifHasKey(key))return;

        new AddOrEditCourseScheduleModelImpl().editCourseSchedule(view.getEditCommitBean(), new CommonCallback<EditSuccessResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;

                view.showLoading(false);
                view.editFail(msg);
            }

            @Override
            public void onSuccess(EditSuccessResponseData data) {
                if(view.isViewFinished())return;

                view.showLoading(false);
                if(data.isSucceed()){
                    // The ctid returned in the reply is handed to editSuccess.
                    view.editSuccess(data.ctid);
                }else {
                    view.editFail(data.errmsg);
                }
            }
        });
    }

}
