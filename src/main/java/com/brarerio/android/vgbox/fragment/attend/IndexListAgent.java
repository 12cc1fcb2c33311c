/*
 * Sends a click record for an item id to the server through CreateShareDataSource. userClickInfo
 * builds a parameter map from the current user's auth id and the given id, then hands it to the
 * data source with a subscriber. That subscriber does nothing on completion, error or result, so
 * the call is fire-and-forget and the caller never learns whether it succeeded.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class IndexListAgent {

    private CreateShareDataSource datasource;
    private Context context;
    IndexNewsRecyclerAdapter adapter;
    private KProgressHUD hud;

    /**
     * Each agent creates its own data source instance and a progress HUD bound to the given
     * context.
     */
    public IndexListAgent(Context context, IndexNewsRecyclerAdapter adapter) {
        this.context = context;
        datasource = new CreateShareDataSource();
        this.adapter = adapter;
        hud = HUDUtils.create(context);
    }

    public void userClickInfo(String mid) {
        Map<String,String> map = new HashMap<>();
        // The auth id is read from the UserRepository singleton at call time, so it belongs to
        // whoever is logged in when the click is reported.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("newid", mid);
        // All three callbacks are empty: a failed request is neither retried nor reported to the
        // user.
        datasource.userClickInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StringResponseData responseData) {

            }
        });
    }

}
