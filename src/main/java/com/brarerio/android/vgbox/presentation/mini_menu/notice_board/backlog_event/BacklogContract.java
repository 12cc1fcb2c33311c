/*
 * Pairs the presenter's single request with the view's two outcomes: onSuccess with the reply's
 * data, or onFail with a message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;

public class BacklogContract {
    public interface Presenter{
        void getBacklog();
    }

    public interface View{
        void onSuccess(NoticeBoardBacklogListBean.DataBean dataBean);
        void onFail(String msg);
    }
}
