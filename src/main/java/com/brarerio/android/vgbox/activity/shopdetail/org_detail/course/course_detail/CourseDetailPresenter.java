/*
 * Turns a button type into a dialog request on the view. It registers itself with the view on
 * construction and keeps no other state.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail;

import android.text.TextUtils;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    /**
     * Type codes that the activity's buttons pass to clickItemType.
     */
    public static final String TYPE_PAY = "01";
    public static final String TYPE_WAIT = "00";

    private CourseDetailContract.View mView;


    public CourseDetailPresenter(CourseDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }


    @Override
    public void clickItemType(String type) {
        // Only TYPE_WAIT selects the wait dialog; any other string, including null, falls through
        // to the pay dialog.
        if(TextUtils.equals(type,TYPE_WAIT)){
            mView.showWaitDialog();
        }else{
            mView.showPayDialog();
        }
    }

    @Override
    public void changeUserType(String type, String orgid) {

    }

}
