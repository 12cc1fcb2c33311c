/*
 * Sends a praise-or-share action for one class image record to MiniMenuApi. It passes the current
 * user's auth id along with remarkid and type unchanged, then forwards the ResponseData or the
 * failure message to the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class OrgClassImagePraiseOrShareModelImpl implements IOrgClassImagePraiseOrShareModel {
    @Override
    public void praiseOrShareClassImage(String remarkid, String type, final CommonCallback<ResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The subscriber tag joins the prefix appAddGrowthrecordShareOrHit to the cache key suffix
        // from UserRepository.
        String tag = "appAddGrowthrecordShareOrHit" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.praiseOrShareOrgClassImage(UserRepository.getInstance().getAuthId(),remarkid,type),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }

                    // Finish is a no-op, so callers get no signal beyond onError or onSuccess.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
