/*
 * Fetches pages of holiday and birthday wishes still waiting to be sent, and cancels one wish,
 * both through HolidayBirthdayWishesModel. Results go to the WaitingSendContract view. Every
 * callback first checks isViewFinished, so a closed screen is not touched. Page numbers come from
 * the BaseListPresenter base class, which also handles an empty page.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the holiday and birthday wishes waiting to be sent, 20 a page, and cancels one of them.
 */
public class WaitingSendPresenter extends BaseListPresenter<WaitingSendContract.View> implements WaitingSendContract.Presenter {

    private Context context;
    private HolidayBirthdayWishesModel model;

    public WaitingSendPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        this.model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getMsgList(String type, String time, final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // handleString is applied to type and time before they are sent as request parameters.
        params.put("type", StringUtils.handleString(type));
        params.put("timeFlg", StringUtils.handleString(time));
        params.put("pageSize", "20");
        // The base presenter works out the page number from isLoadMore.
        params.put("pageNo", nextPageNumber(isLoadMore));
        model.getMsgList(params, new CommonCallback<HolidayBirthdayMsgListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(HolidayBirthdayMsgListBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, isLoadMore);
                        // A page shorter than 20 is treated as the last. Example: 13 rows are
                        // shown and loading ends. Exactly 20 rows allow another request, which may
                        // come back empty.
                        if (bean.data.size() < 20) {
                            view.noMoreData();
                        }
                    } else {
                        // An empty page is passed to the base presenter's setViewStatus along with
                        // currentPage.
                        setViewStatus(currentPage);
                    }
                } else {
                    // A response that is not a success shows its errmsg through the same failure
                    // callback as a network error.
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void cancelMsg(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("id", id);
        // Shown before the call and hidden in both callbacks, except when the view has already
        // finished.
        view.showLoading(true);
        model.cancelWishesMsg(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.onFailCancel(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // Success is read from isSucceed; a false flag reports errmsg through onFailCancel
                // instead.
                if (data.isSucceed()) {
                    view.onSuccessCancel();
                } else {
                    view.onFailCancel(data.errmsg);
                }
            }
        });
    }
}
