/*
 * Presenter for actions on the tutorial itself, not its comments: collecting, deleting and
 * praising it by glid. It extends BaseMvpPresenter, which supplies the view field the callbacks
 * use, and each action sends one string map through OnlineTutorialsModel. Every callback returns
 * early once the view reports finished; otherwise it passes success or the error text to the
 * matching view method.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OnlineTutorialsPresenterImpl extends BaseMvpPresenter<OnlineTutorialsDetailsContract.OnlineTutorialsView>
        implements OnlineTutorialsDetailsContract.OnlineTutorialsPresenter {

    private OnlineTutorialsModel model;

    /**
     * The view passed here becomes the view field that every callback below reports to.
     */
    public OnlineTutorialsPresenterImpl(BaseView view) {
        super(view);
        model = new OnlineTutorialsModelImpl();
    }

    @Override
    public void doCollect(String glid, final String delflg) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        map.put("delflg", delflg);
        model.doCollect(map, new CommonCallback<ResponseData>() {

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.onCollectSuccess(delflg);
                } else {
                    // A refused request reports the server's errmsg; a network error reports the
                    // callback's message through the same method.
                    view.onCollectFailed(data.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (view.isViewFinished()) return;
                view.onCollectFailed(message);
            }
        });
    }

    @Override
    public void delete(String glId) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glId);
        model.deleteOnlineTutorials(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.onSuccessDelete();
                } else {
                    view.onFailDelete(data.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (view.isViewFinished()) return;
                view.onFailDelete(message);
            }
        });
    }

    @Override
    public void doPraise(String glid, final String delflg, String toUid) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        map.put("delflg", delflg);
        map.put("toUid", toUid);
        model.addPraise(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.onPraiseSuccess(delflg);
                } else {
                    view.onPraiseFailed(data.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (view.isViewFinished()) return;
                view.onPraiseFailed(message);
            }
        });
    }
}
