/*
 * Declares the two sides of the pending-messages screen. The presenter loads pages by type and
 * time flag and cancels a message by id. The view gets list results through BaseListView, plus the
 * two cancel outcomes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;

import java.util.List;

public class WaitingSendContract {
    public interface Presenter {
        /**
         * When isLoadMore is false the view replaces its rows; when it is true the view appends
         * them.
         */
        void getMsgList(String type, String time, boolean isLoadMore);

        void cancelMsg(String id);
    }

    public interface View extends BaseListView<WaitingSendContract.Presenter, List<HolidayBirthdayMsgListBean.DataBean>> {
        void onSuccessCancel();

        void onFailCancel(String msg);

    }
}
