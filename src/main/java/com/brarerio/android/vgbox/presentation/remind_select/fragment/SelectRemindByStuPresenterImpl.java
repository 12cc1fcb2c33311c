/*
 * Presenter for a screen that picks students to remind. It fetches the organisation's class list
 * for the view and loads students page by page, 35 per request. loadData sets pageNo before
 * building the request, and getParams reads that field together with the view's class id and flag.
 * The callbacks either hand the results to the view or step pageNo back, so a failed load-more
 * asks for the same page again next time. pageNo is the only state shared between calls.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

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

public class SelectRemindByStuPresenterImpl extends BasePresenter<SelectRemindObjContact.SelectRemindByStuView> implements SelectRemindObjContact.SelectRemindByStuPresenter{
    private final static String TAG = "SelectRemindByStuPresenterImpl";
    private SelectRemindObjContact.SelectRemindObjModel model;
    private ClassManageContact.ClassManageModel classManageModel;
    /**
     * Page of the last request: 1 after a refresh, one higher for each load-more, and one lower
     * again when that load fails.
     */
    private int pageNo;

    public SelectRemindByStuPresenterImpl(BaseView view) {
        super(view);
        classManageModel=new ClassManageModelImpl();
        model=new SelectRemindObjModel();
    }

    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String errorMsg) {
                Debug.log(TAG,"获取所在班级失败 ："+errorMsg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData orgClassSimpleData) {
                view.onGetClassData(orgClassSimpleData.getData());
            }
        });
    }

    /**
     * Builds the query map. The claid key is left out when the class id is null or empty, so the
     * request is then not limited to one class. pageNo must already be set for the request being
     * built.
     */
    private HashMap<String,String> getParams(String claid,String flag){
        HashMap<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("flg",flag);
        map.put("pageSize","35");
        map.put("pageNo",""+pageNo);
        if(!StringUtil.isEmpty(claid)){
            map.put("claid",claid);
        }
        return map;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Example: after a refresh (page 1), two load-mores request pages 2 and 3. If page 3
        // fails, pageNo returns to 2, so the next load-more asks for page 3 again.
        if(isLoadMore){
            ++pageNo;
        }else {
            pageNo=1;
        }

        model.getRemindStuData(getParams(view.getClaid(),view.getflag()), new CommonCallback<SelectRemindStuList>() {
            @Override
            public void onError(String errorMsg) {
                // Undo the increment of a failed load-more; page 1 is never lowered to 0.
                if(pageNo>1){
                    pageNo--;
                }
                view.showLoading(false);
                view.onLoadStuDataFailed(errorMsg,isLoadMore);
            }
            @Override
            public void onSuccess(SelectRemindStuList selectRemindStuList) {
                view.showLoading(false);
                if(selectRemindStuList.isSucceed()){
                    view.onLoadStuDataSuccess(selectRemindStuList.getData(),isLoadMore);

                    // A missing pager gives noMoreData(false), so paging stays open. currentPage 4
                    // with totalPages 4 ends it.
                    if(selectRemindStuList.getPager()!=null&&selectRemindStuList.getPager().getCurrentPage()>=
                            selectRemindStuList.getPager().getTotalPages()){//最后一页了
                        view.noMoreData(true);
                    }else{
                        view.noMoreData(false);
                    }
                }else{
                    // A response that arrives but is marked unsuccessful is treated like a network
                    // error, page rollback included.
                    if(pageNo>1){
                        pageNo--;
                    }
                    view.onLoadStuDataFailed(selectRemindStuList.errmsg,isLoadMore);
                }
            }
        });
    }
}
