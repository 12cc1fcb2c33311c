/*
 * Connects the view to a model that fetches the student list: the constructor registers itself
 * with the view, and getStuListByCtId reads the id from the view, starts the request, and hands
 * the result back to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseArrangeStuListBen;

public class ClassImageSelectStuByCourseArrangePresenter implements ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangePresenter {
    private ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangeView mView;
    private String TAG = ClassImageSelectStuByCourseArrangePresenter.class.getSimpleName();

    public ClassImageSelectStuByCourseArrangePresenter(ClassImageSelectStuByCourseArrangeContract.ClassImageSelectStuByCourseArrangeView mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void getStuListByCtId() {
        // A fresh model is created for each call; the model class holds no fields.
        GetStuListModelIMpl model = new GetStuListModelIMpl();
        model.appGetStuListByCtid(mView.getCtId(), new CommonCallback<CourseArrangeStuListBen>() {
            @Override
            public void onError(String err) {
                // The reply comes back after the request completes, when the screen may already be
                // finished, so it is dropped whenever isViewFinished is true.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.getStuListFail(err);
            }

            @Override
            public void onSuccess(CourseArrangeStuListBen data) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.getStuListSuccess(data);
            }
        });
    }
}
