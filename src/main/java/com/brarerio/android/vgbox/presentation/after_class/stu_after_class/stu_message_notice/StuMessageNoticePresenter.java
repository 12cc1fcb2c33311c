/*
 * Requests one page of after-class notices, twenty per page, from the after-class model and pushes
 * the result into the list view. Paging state comes from BaseListPresenter through nextPageNumber
 * and currentPage. Each callback first checks whether the view has finished, so a late network
 * reply is dropped instead of touching a closed screen.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class.stu_message_notice;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StuMessageNoticePresenter extends BaseListPresenter<StuMessageNoticeContract.View> implements StuMessageNoticeContract.Presenter {

    private AfterClassModel model;
    private Context context;

    public StuMessageNoticePresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new AfterClassModelImpl();
    }

    /**
     * A successful reply with rows goes to getListDataSuccess along with the refresh flag. A
     * successful reply with no rows passes currentPage to the base setViewStatus instead.
     */
    @Override
    public void getNoticeList(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", nextPageNumber(isRefresh));
        params.put("pageSize", "20");
        model.findNoticeAfterClass(params, new CommonCallback<AfterClassNoticeBean>() {
            @Override
            public void onError(String errMsg) {
                if (view.isViewFinished())
                    return;
                view.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(AfterClassNoticeBean data) {
                if (view.isViewFinished())
                    return;
                if (data.isSucceed()) {
                    List<AfterClassNoticeBean.DataBean> list = data.data;
                    if (list != null && list.size() > 0) {
                        view.getListDataSuccess(data.data, isRefresh);
                    } else setViewStatus(currentPage);
                    // End of data is reported when the server's current page has reached its
                    // total: page 3 of 3 gives true, and page 2 of 3 gives false. This also runs
                    // when the page came back empty.
                    view.noMoreData(data.getPager().getCurrentPage() >= data.getPager().getTotalPages());
                } else {
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }


}
