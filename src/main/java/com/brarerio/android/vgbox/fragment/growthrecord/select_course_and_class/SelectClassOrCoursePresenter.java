/*
 * Loads the full class and course list for the view's systid and hands the result to the view.
 * getListData returns at once when systid is empty; otherwise it shows loading, calls the model,
 * and hides loading in both callbacks. Results are dropped when the view is finishing, and isMore
 * is ignored: success always reports false.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImageContract;

public class SelectClassOrCoursePresenter extends BaseMvpPresenter<CreateClassImageContract.SelectClassOrCourseView> implements CreateClassImageContract.SelectClassOrCourseViewPresenter {

    public SelectClassOrCoursePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void getListData(boolean isMore) {
        // With no systid nothing is requested and no loading is shown, so the view never receives
        // success or failure.
        if (TextUtils.isEmpty(view.getSystid())){
            return;
        }
        view.showLoading(true);
        new MoneyPunchCourseModelImpl().getCourseAndClassList(view.getSystid(), new CommonCallback<SelectClassOrCourseModel>() {
            @Override
            public void onSuccess(SelectClassOrCourseModel model) {
                view.showLoading(false);
                // Loading is hidden before this check, so the HUD is dismissed even when the
                // screen is closing.
                if (view.isViewFinished()) {
                    return;
                }
                // A response with isSucceed false counts as a failure, and its errmsg is shown to
                // the user.
                if (model.isSucceed()) {
                    view.getListDataSuccess(model, false);
                } else {
                    view.getListDataFail(model.errmsg);
                }

            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(msg);
            }
        });
    }
}
