/*
 * Pairs the waiting-send list screen with its presenter: the presenter loads pages by type and
 * time flag, and the view receives rows, a total count and an end-of-data state.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;

import java.util.List;

public class WaitingSendContract {
    public interface Presenter {
        void getMessageList(boolean loadMore, String type, String timeFlg);
    }

    public interface View extends BaseListView<Presenter, List<WaitingSendMessageBean.DataBean>> {
        void setTotalNum(int toalNum);
        void noMoreData(boolean isLoadMore);
    }
}
