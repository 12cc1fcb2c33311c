/*
 * Declares the two sides of the backlog detail list screen: the view receives pages of
 * NoticeBoardBacklogDetailsBean.DataBean items, delete results and an end-of-list flag, while the
 * presenter loads pages or deletes items by an int type.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;

import java.util.List;

/**
 * 待办养成 相关事件中的逻辑
 */
public class WaitingOptimizeContract {

    public interface View extends BaseListView<Presenter, List<NoticeBoardBacklogDetailsBean.DataBean>> {

        //删除
        void onFailDelete(String msg);

        void onSuccessDelete();
        //无更多数据
        void noMoreData(boolean isNoMoreData);
    }

    public interface Presenter {

        //获取二级页面列表数据
        void getListData(int type, boolean isLoadMore);

        //删除数据
        void deleteData(int type, String id);
    }
}
