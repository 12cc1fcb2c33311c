/*
 * Loads after-class notices page by page for the list view and passes the outcome on.
 * getNoticeList asks the model for a page of 20 notices. The callback passes non-empty data to the
 * view, calls setViewStatus for an empty page and reports errors, then tells the view whether the
 * last page has been reached.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgMessageNoticePresenter extends BaseListPresenter<OrgMessageNoticeContract.View> implements OrgMessageNoticeContract.Presenter {

    private Context context;
    private AfterClassModel model;
    public OrgMessageNoticePresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new AfterClassModelImpl();
    }

    @Override
    public void getNoticeList(final boolean isRefresh) {
        Map<String , String> params = new HashMap<>();
        // nextPageNumber is given isRefresh, so a refresh and a follow-up load can request
        // different pages.
        params.put("pageNo", nextPageNumber(isRefresh));
        params.put("pageSize", "20");
        model.findNoticeAfterClass(params, new CommonCallback<AfterClassNoticeBean>() {
            @Override
            public void onError(String errorMsg) {
                // Both callbacks skip every view call once the view reports it is finished, so a
                // late response updates nothing.
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(AfterClassNoticeBean bean) {
                if(view.isViewFinished()){
                    return;
                }
                if (bean.isSucceed()) {
                    if(bean.data!=null&&bean.data.size()>0){
                        view.getListDataSuccess(bean.data,isRefresh);
                    }else{
                        setViewStatus(currentPage);
                    }
                    // Runs for empty pages too. On page 3 of 3 it passes true.
                    view.noMoreData(bean.getPager().getCurrentPage()>=bean.getPager().getTotalPages());
                }else{
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }
}
