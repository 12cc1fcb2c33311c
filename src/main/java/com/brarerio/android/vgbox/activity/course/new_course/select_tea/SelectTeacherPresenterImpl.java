/*
 * Presenter for the teacher-selection screen: it loads a searchable teacher list and submits the
 * teachers to add to or remove from a class. Both methods read their inputs from the view at call
 * time and send them through the one model instance created in the constructor. Every callback
 * returns early once the view reports it is finished. The loading indicator is shown only around
 * the add/remove request; list loading reports back through success, failure and empty-state calls
 * instead.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_tea;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseContact;
import com.brarerio.android.vgbox.activity.course.new_course.NewOrEditCourseModelImpl;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class SelectTeacherPresenterImpl extends BaseMvpPresenter<NewCourseContact.SelectTeacherView> implements NewCourseContact.SelectTeacherPresenter {

    NewOrEditCourseModelImpl model;

    private static final String TAG = "SelectTeacherPresenterImpl";

    public SelectTeacherPresenterImpl(BaseView view) {
        super(view);
        model = new NewOrEditCourseModelImpl();
    }

    @Override
    public void addOrRemoveFromClass(){

        // Without a class id there is nothing to update, so the method returns before it shows
        // loading or contacts the model, and only a debug log records this.
        if (TextUtils.isEmpty(view.getClaid())) {
            Debug.log(TAG,"出错，claid 为空");
            return;
        }

        view.showLoading(true);
        // The add ids, delete ids, invite flag and delete phones go to the model exactly as the
        // view returns them; nothing here checks them.
        model.addOrRemoveFromClass(view.getClaid()
                , view.getAddTeaIds()
                , view.getDeleteTeaIds()
                , view.inviteflg()
                , view.getDeleteTeaPhones()
                , new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String msg) {
                        // A response can arrive after the screen has closed, and skipping it then
                        // keeps the callback from touching a finished view.
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        view.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        // A response that arrived can still carry a failed result, and its errmsg
                        // is then shown as the error.
                        if (response.isSucceed()) {
                            view.updateTeacherSuccess();
                        }else {
                            view.onError(response.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getListData(boolean isRefresh) {
        Map<String,String> map = new HashMap<>();
        // The keyword is matched against name or phone and is sent only when it is non-empty.
        if(!TextUtils.isEmpty(view.getKeywords())){
            map.put("nameOrPhone",view.getKeywords());
        }
        // Paging is fixed at page 1 with 100 rows, so isRefresh does not change the request and is
        // only passed on to the view with the result.
        map.put("pageSize","100");
        map.put("pageNo","1");
        map.put("flg",view.getFlag());
        if (!TextUtils.isEmpty(view.getCourseId())) {
            map.put("courseid",view.getCourseId());
        }
        model.queryTeacher(map, new CommonCallback<SelectTeacherResponse>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(SelectTeacherResponse response) {
                if (view.isViewFinished()) {
                    return;
                }
                if(response.isSucceed()){
                    view.getListDataSuccess(response.data,isRefresh);
                    // The page status is updated only when the returned list has entries; an empty
                    // success still reaches getListDataSuccess.
                    if(!CommonUtil.isListEmpty(response.data)){
                        setViewStatus(page);
                    }
                }else{
                    // Both failure paths first switch the view to its empty state and then pass
                    // the message on.
                    view.noData();
                    view.getListDataFail(response.errmsg);
                }
            }
        });
    }

}
