/*
 * Presenter behind a screen for picking students by class. It loads the class list through a
 * class-management model and pages through students through a remind-object model, handing each
 * result to the attached view. The pageNo field is the only state kept between calls: loadData
 * moves it forward or resets it before each request, and steps it back when a later page fails, so
 * a retry asks for the same page again. The class id and flag filters are read from the view each
 * time a request is made.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.netease.nim.uikit.common.util.string.StringUtil;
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

public class SelectCourseScheduleStuPresenterImpl extends BasePresenter<SelectRemindObjContact.SelectRemindByStuView> implements SelectRemindObjContact.SelectRemindByStuPresenter {


    private static final String TAG = "SelectRemindByStuPresenterImpl";

    private ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();

    private SelectRemindObjContact.SelectRemindObjModel model = new SelectRemindObjModel();

    /**
     * Current page. It starts at zero, a refresh sets it to 1, and a load-more made before any
     * refresh also lands on 1.
     */
    private int pageNo;

    public SelectCourseScheduleStuPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    /**
     * Called after loadData has updated pageNo, so the page sent is the one just chosen. The claid
     * key is left out when the view gives an empty id, and pageSize is fixed at 35.
     */
    private HashMap<String, String> getParams(String claid, String flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("flg", flag);
        params.put("pageSize", "35");
        params.put("pageNo", pageNo + "");
        if (!StringUtil.isEmpty(claid)) params.put("claid", claid);
        return params;
    }

    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String errmsg) {
                Debug.log(TAG, "获取所在班级失败 ：" + errmsg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                view.onGetClassData(data.getData());
            }
        });
    }

    @Override
    public void loadData(final boolean flag) {
        if (flag) {
            pageNo++;
        } else pageNo = 1;
        model.getRemindStuData(getParams(view.getClaid(), view.getflag()), new CommonCallback<SelectRemindStuList>() {
            @Override
            public void onError(String errmsg) {
                // Undo the increment only past the first page. With pageNo at 4 after a failed
                // load-more it returns to 3, so the next load-more requests page 4 again; a failed
                // refresh stays at 1.
                if (pageNo > 1) pageNo--;
                view.showLoading(false);
                view.onLoadStuDataFailed(errmsg, flag);
            }

            @Override
            public void onSuccess(SelectRemindStuList data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.onLoadStuDataSuccess(data.getData(), flag);
                    // With a pager of currentPage 3 and totalPages 3 the list is complete; a
                    // missing pager is reported as more data available.
                    if (data.getPager() != null && data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                        view.noMoreData(true);
                    } else {
                        view.noMoreData(false);
                    }
                } else {
                    if (pageNo > 1) pageNo--;
                    view.onLoadStuDataFailed(data.errmsg, flag);
                }
            }
        });
    }
}
