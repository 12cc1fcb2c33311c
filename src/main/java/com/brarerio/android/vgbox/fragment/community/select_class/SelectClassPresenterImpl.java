/*
 * Requests the class list from the class-management model and hands the outcome to the view
 * through onLoadDataResult, passing true with the payload's data on success or false with null on
 * error.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

public class SelectClassPresenterImpl extends BasePresenter<SelectClassContact.SelectClassView>
                implements SelectClassContact.SelectClassPresenter {

    /**
     * Each presenter builds its own model instance when it is constructed.
     */
    ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();

    private static final String TAG = "SelectClassPresenterImpl";

    public SelectClassPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getSimpleClassDate() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String error) {
                Debug.log(TAG,"获取所在班级失败 ："+error);
                // The view gets null rather than an empty list here, so it must check the flag
                // before using the data.
                view.onLoadDataResult(false,null);
            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                view.onLoadDataResult(true,data.getData());
            }
        });
    }
}
