/*
 * Implements the notice details presenter with a model for the remote calls. Each method packs its
 * string arguments into a parameter map, passes it to the model with a callback, and reports the
 * outcome to the view. A model error goes to the matching fail callback. A response that arrives
 * but whose isSucceed is false also counts as a failure, reported with its errmsg.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailsPresenter  implements NoticeDetailsContract.Presenter{
    private Context context;
    private AfterClassModel model;
    private NoticeDetailsContract.View mView;

    /**
     * The model is created here, one per presenter. Callbacks call mView with no null check, so
     * this view receives every result that comes back.
     */
    public NoticeDetailsPresenter(Context context, NoticeDetailsContract.View mView) {
        this.context = context;
        this.mView = mView;
        model = new AfterClassModelImpl();
    }

    @Override
    public void addMyFavorite(String id, String nuid, String flg) {
        Map<String,String> map = new HashMap<>();
        map.put("fid",id);
        map.put("nuid",nuid);
        map.put("ftype","13");
        map.put("flg",flg);
        model.addMyFavorite(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                mView.onAddMyFavoriteFail(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A delivered response can still be a failure; isSucceed tells the two apart, and
                // errmsg becomes the failure message.
                if (data.isSucceed()){
                    mView.onAddMyFavoriteSuccess();
                }else{
                    mView.onAddMyFavoriteFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void addPrise(String toId, String toUid, String orgId, String praiseFlg) {
        Map<String,String> map = new HashMap<>();
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype","07");
        map.put("orgid",StringUtils.handleString(orgId));
        map.put("praiseflg",praiseFlg);
        model.addPrise(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                mView.onAddPriseFail(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onAddPriseSuccess();
                }else{
                    mView.onAddPriseFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteNotice(String id, String sendFlg) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("sendFlg",sendFlg);
        model.deleteNotice(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                mView.onDeleteFail(message);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mView.onDeleteSuccess();
                }else{
                    mView.onDeleteFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getNoticeDetails(String id, String sendFlg) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("sendFlg",sendFlg);
        model.getNoticeDetails(map, new CommonCallback<NoticeDetailsBean>() {
            @Override
            public void onError(String message) {
                mView.onDetailsFail(message);
            }

            @Override
            public void onSuccess(NoticeDetailsBean bean) {
                if (bean.isSucceed()){
                    // Only the nested noticeDetails data reaches the view, not the whole response
                    // bean.
                    mView.onDetailsSuccess(bean.noticeDetails);
                }else{
                    mView.onDetailsFail(bean.errmsg);
                }
            }
        });
    }
}
