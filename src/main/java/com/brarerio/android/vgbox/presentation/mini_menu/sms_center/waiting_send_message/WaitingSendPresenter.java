/*
 * Loads pages of waiting-to-send messages through SmsCenterModel and routes the result back to the
 * list view. Each call builds request parameters from the filters and from the page number chosen
 * by the base list presenter. The callback then delivers the rows, or an empty-page status, plus
 * the total count and an end-of-data flag, or else an error message. Callbacks are ignored once
 * the view reports it is finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModel;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WaitingSendPresenter extends BaseListPresenter<WaitingSendContract.View> implements WaitingSendContract.Presenter {
    private Context context;
    private SmsCenterModel model;

    public WaitingSendPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        this.model = new SmsCenterModelImpl();
    }

    @Override
    public void getMessageList(final boolean loadMore, final String type, String timeFlg) {
        Map<String, String> params = new HashMap<>();
        // Both filters pass through StringUtils.handleString before they are sent, and the page
        // size is fixed at 20.
        params.put("type", StringUtils.handleString(type));
        params.put("timeFlg", StringUtils.handleString(timeFlg));
        params.put("pageSize", "20");
        params.put("pageNo", nextPageNumber(loadMore));
        model.findWaitingSendMessage(params, new CommonCallback<WaitingSendMessageBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(WaitingSendMessageBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, loadMore);
                    } else {
                        // An empty page goes to the base presenter's status handling, with the
                        // current page number, instead of to the view.
                        setViewStatus(currentPage);
                    }
                    // The total is reported only for an unfiltered request, that is, one whose
                    // type is empty.
                    if (TextUtils.isEmpty(type)) {
                        view.setTotalNum(bean.getPager().getTotalRows());
                    }
                    // Signals no more data once the current page reaches the total page count; for
                    // example, page 3 of 3 gives true and page 2 of 3 gives false.
                    view.noMoreData(bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }
}
