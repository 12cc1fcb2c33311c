/*
 * Connects the by-class view to two models: one loads the organisation's class list, the other one
 * class's students. Each network callback first hides the loading indicator, then forwards the
 * result or error message to the view. getClassDetail echoes isExpand and index back unchanged, so
 * the view knows which row an answer belongs to.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjContact;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjModel;

import java.util.HashMap;

public class SelectRemindByClassPresenterImpl extends BasePresenter<SelectRemindObjContact
        .SelectRemindByClassView> implements SelectRemindObjContact.SelectRemindByClassPresenter {
    private ClassManageContact.ClassManageModel classManageModel;
    private SelectRemindObjContact.SelectRemindObjModel model;

    /**
     * The view is handed to BasePresenter, which exposes it to callbacks as the view field.
     */
    public SelectRemindByClassPresenterImpl(BaseView baseView) {
        super(baseView);
        classManageModel = new ClassManageModelImpl();
        model = new SelectRemindObjModel();
    }

    @Override
    public void loadClassData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String errmsg) {
                view.showLoading(false);
                Debug.log("FileUtils", "获取班级数据失败：" + errmsg);
                view.onLoadClassDataFailed(errmsg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                view.showLoading(false);
                view.onLoadClassDataSuccess(data.getData());
            }
        });
    }

    @Override
    public void getClassDetail(boolean isExpand,int index,String claid) {
        if(claid == null){
            return;
        }
        view.showLoading(true);
        model.getRemindStuData(getParams(claid,view.getflag()), new
                CommonCallback<SelectRemindStuList>() {
                    @Override
                    public void onError(String errmsg) {
                        view.showLoading(false);
                        // A request error reports through the class-list failure handler, which
                        // shows the message and refreshes the empty view.
                        view.onLoadClassDataFailed(errmsg);
                    }

                    @Override
                    public void onSuccess(SelectRemindStuList data) {
                        view.showLoading(false);
                        // A reply that reached the server but reports failure goes to
                        // onLoadClassDetailDataFailed with the server's errmsg.
                        if (data.isSucceed()) {
                            view.onLoadClassDetailDataSuccess(isExpand,index, data.getData());
                        } else {
                            view.onLoadClassDetailDataFailed(index, data.errmsg);
                        }
                    }
                });
    }

    /**
     * Requests page 1 with page size 35 for the given class, plus the current authId and the
     * view's flag.
     */
    private HashMap<String, String> getParams(String claid,String flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("flg", flag);
        params.put("pageSize", 35 + "");
        params.put("pageNo", 1 + "");
        params.put("claid", claid);
        return params;
    }

}
