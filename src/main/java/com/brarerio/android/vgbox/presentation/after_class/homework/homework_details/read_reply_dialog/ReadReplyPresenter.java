/*
 * Fetches read/reply data for a homework id through AfterClassModel and forwards the result to the
 * view. A transport error and a response whose isSucceed() is false both end in onFail; only a
 * successful bean passes its unread and read lists to onSuccess, which may be null.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ReadReplyPresenter implements ReadReplyContract.Presenter {
    private Context context;
    private ReadReplyContract.View mView;
    private AfterClassModel model;

    public ReadReplyPresenter(Context context,ReadReplyContract.View view) {
        this.context = context;
        this.mView = view;
        model = new AfterClassModelImpl();
    }

    @Override
    public void getReadReply(String id) {
        // The request parameters hold just the homework id under the key "id".
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        model.findHomeworkReadReply(map, new CommonCallback<HomeworkReadReplyBean>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(HomeworkReadReplyBean bean) {
                if(bean.isSucceed()){
                    mView.onSuccess(bean.unRead,bean.read);
                }else{
                    // A response that arrives but reports failure surfaces its server errmsg to
                    // the user.
                    mView.onFail(bean.errmsg);
                }
            }
        });
    }
}
