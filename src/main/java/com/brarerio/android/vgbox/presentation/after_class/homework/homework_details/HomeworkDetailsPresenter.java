/*
 * Turns homework-details screen requests into AfterClassModel calls and reports each outcome to
 * the view. Every operation builds a string map of request parameters and passes it with a
 * callback to the model. The callback sends a network error or an unsuccessful response to a
 * failure method and a successful response to the matching success method.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;

import java.util.HashMap;
import java.util.Map;

public class HomeworkDetailsPresenter implements HomeworkDetailsContract.Presenter {
    private Context context;
    private HomeworkDetailsContract.View mView;
    /**
     * Created in the constructor as AfterClassModelImpl, so every presenter uses that model.
     */
    private AfterClassModel model;

    public HomeworkDetailsPresenter(Context context, HomeworkDetailsContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new AfterClassModelImpl();
    }

    @Override
    public void deleteHomework(String id) {
        Map<String, String> map = new HashMap<>();
        // Both deletions go through updateHomework and differ by flg: 01 with only the homework id
        // here, 03 with homework id and reply id in deleteReply.
        map.put("flg", "01");
        map.put("id", id);

        model.updateHomework(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                // Transport errors and server-side failures both reach onFailDelete; the server's
                // errmsg is passed through unchanged.
                mView.onFailDelete(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onSuccessDeleteHomework();
                } else {
                    mView.onFailDelete(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteReply(String id, String rid) {
        Map<String, String> map = new HashMap<>();
        map.put("flg", "03");
        map.put("id", id);
        map.put("rid", rid);

        model.updateHomework(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFailDelete(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onSuccessDeleteReply();
                } else {
                    mView.onFailDelete(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getHomeworkDetails(String id, String rid) {
        CommonCallback<HomeworkBean> callback = new CommonCallback<HomeworkBean>() {
            @Override
            public void onError(String msg) {
                // Unlike the delete callbacks, these skip the view once isViewFinished reports
                // true, so a response arriving after the screen closes is ignored.
                if (mView.isViewFinished()) return;
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(HomeworkBean bean) {
                if (mView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    // A successful response feeds four view methods in this order: homework,
                    // replies, all and replied student ids, then pending replies.
                    mView.onSuccess(bean.homework);
                    mView.onSuccessReply(bean.reply);
                    mView.setSendStuBean(bean.allstids, bean.replystids);
                    mView.setPendingRely(bean.pendingReply);
                } else {
                    mView.onFail(bean.errmsg);
                }
            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // rid is sent only when non-empty; a null or empty rid requests the homework without a
        // reply id.
        if (!TextUtils.isEmpty(rid)) {
            map.put("rid", rid);
        }
        model.findHomeworkDetails(map, callback);
    }

}
