/*
 * Requests notice pages of 20 through the class image model and reports each outcome to the view.
 * Both callbacks return early when the view is finishing. A successful response with items goes to
 * getListDataSuccess; an empty one goes to setViewStatus. After any successful response,
 * noMoreData is told whether the current page has reached the total pages. A failed response or a
 * transport error goes to getListDataFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.IOrgClassImageStuListModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageStuListModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ClassImageNoticePresenter extends BaseListPresenter<ClassImageNoticeContract.View> implements ClassImageNoticeContract.Presenter {
    private Context context;
    private IOrgClassImageStuListModel model;

    public ClassImageNoticePresenter(BaseView baseView, Context context) {
        super(baseView);
        this.context = context;
        model = new OrgClassImageStuListModelImpl();
    }

    @Override
    public void getNoticeList(boolean isLoadMore) {
        // A new map is built per call, so two requests in flight never share parameters.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        // The page number comes from nextPageNumber, chosen by isLoadMore, and is sent as a string
        // like the page size.
        params.put("pageNo", nextPageNumber(isLoadMore));
        model.findOrgClassImageNoticeList(params , new CommonCallback<OrgClassImageNoticeBean>() {
            @Override
            public void onError(String errorMsg) {
                // Results that arrive after the activity starts finishing are dropped, so a
                // closing screen is not updated.
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(OrgClassImageNoticeBean data) {
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    if (data.data != null && data.data.size() > 0) {
                        // isLoadMore is the value captured from this request, so a load-more
                        // appends and a refresh replaces.
                        view.getListDataSuccess(data.data, isLoadMore);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // For example, page 3 of 3 gives true, so load-more stops; page 2 of 3 gives
                    // false, so it stays enabled.
                    view.noMoreData(data.getPager().getCurrentPage() >= data.getPager().getTotalPages());
                } else {
                    // A server-side failure reports the response's errmsg the same way as a
                    // transport error.
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
