/*
 * Fetches the counts through NoticeBoardModelImpl with an empty parameter map and routes the reply
 * to the view. A reply whose isSucceed is true goes to onSuccess with its data; any other reply,
 * or an error, goes to onFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;

public class BacklogPresenter implements BacklogContract.Presenter{

    private BacklogContract.View mView;
    private Context context;
    private NoticeBoardModel model;

    public BacklogPresenter(Context context, BacklogContract.View view) {
        this.context = context;
        mView = view;
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void getBacklog() {
        model.getBacklogList(new HashMap<>(), new CommonCallback<NoticeBoardBacklogListBean>() {
            @Override
            public void onError(String error) {
                // Callbacks are dropped once the activity is finishing, so the view is not touched
                // while it closes; the cast needs the context to be an Activity.
                if (context == null || ((Activity)context).isFinishing()){
                    return;
                }
                mView.onFail(error);
            }

            @Override
            public void onSuccess(NoticeBoardBacklogListBean dataBean) {
                if (context == null || ((Activity)context).isFinishing()){
                    return;
                }
                // A reply that arrives but reports failure passes its errmsg to onFail.
                if (dataBean.isSucceed()){
                    mView.onSuccess(dataBean.data);
                }else {
                    mView.onFail(dataBean.errmsg);
                }
            }
        });
    }
}
