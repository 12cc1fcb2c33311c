/*
 * Pairs the recycle-bin view and presenter: the view adds a no-more-data flag and a total count to
 * the common list contract, and the presenter loads one page, either restarting or continuing the
 * paging.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;

import java.util.List;

public class RecycleBinContact {

    public interface View extends BaseListView<Presenter, List<EnrollManageStudentsBean.ListBean>> {
        void noMoreData(boolean isEnd);

        void setTotalNum(int totalCount);
    }

    public interface Presenter {
        void getRecycleBinList(boolean isLoadMore);
    }
}
