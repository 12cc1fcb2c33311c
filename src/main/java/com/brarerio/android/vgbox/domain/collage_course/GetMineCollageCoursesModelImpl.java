/*
 * Loads a MineCollageCoursesBean for an orgcode, type and openid through appGetMineCollageCourses
 * and relays the result or failure text to a CommonCallback. Each call gets the API from
 * RequestUtils and a per-user tag, then subscribes a BaseSubscriber whose hooks forward directly.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetMineCollageCoursesModelImpl implements IGetMineCollageCoursesModel {

    @Override
    public void getMineCollageCourses(String orgcode, String type, String openid, final CommonCallback<MineCollageCoursesBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appFamilyGroupInfo" + UserRepository.getInstance().getCacheKeySuffix();

        // The three String arguments are positional. Their order orgcode, type, openid must match
        // the API method, and type is passed as text without any checks here.
        RxUtils.addSubscription(api.appGetMineCollageCourses(orgcode, type, openid), new BaseSubscriber<MineCollageCoursesBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(MineCollageCoursesBean mineCollageCoursesBean) {
                callback.onSuccess(mineCollageCoursesBean);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
