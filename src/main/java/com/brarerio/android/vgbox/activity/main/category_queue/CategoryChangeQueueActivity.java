/*
 * Confirms a category choice passed in the intent and saves it. The names are shown, and a tap on
 * the confirm view sends the ids as "otype", together with the auth id, through
 * MineDataSource.updateOrgInfo. When the reply reports success, the stored user's org map takes
 * the new ids and names and is handed back to UserRepository before the screen closes. A failed
 * reply or a network error only shows a message, leaving the stored user as it was.
 */
package com.brarerio.android.vgbox.activity.main.category_queue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Shows the categories chosen in CategoryTagsActivity ("feedBackIds", "feedBackNames") and, once
 * confirmed, saves them as the organisation's categories and in the stored user's org.
 */
public class CategoryChangeQueueActivity extends BaseActivity {

    private String feedBackIds;
    private String feedBackNames;
    private TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_change_queue);
        // Both extras are read once, at creation; save() and the org map update use these same
        // values.
        feedBackIds = getIntent().getStringExtra("feedBackIds");
        feedBackNames = getIntent().getStringExtra("feedBackNames");

        ((TextView) findViewById(R.id.tv_title)).setText("修改机构分类");
        ((TextView) findViewById(R.id.tv_content)).setText(feedBackNames);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The confirm view stays unclickable while a request is in flight, so repeated taps send
        // no second request; both onError and onNext make it clickable again.
        tvSure.setClickable(false);
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("otype", feedBackIds);
        new MineDataSource().updateOrgInfo(params, new Subscriber<StringResponseData>() {
            // Nothing happens here because onNext and onError already end the loading state for
            // every outcome.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                tvSure.setClickable(true);
                ToastUtil.toastCenter(CategoryChangeQueueActivity.this,
                        CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData data) {
                dismissLoading();
                tvSure.setClickable(true);
                // Success is judged by the reply's own flag, so a delivered reply can still carry
                // a server error message.
                if (!data.isSucceed()) {
                    ToastUtil.toastCenter(CategoryChangeQueueActivity.this, data.errmsg);
                    return;
                }
                // The org map is changed in place and the user object is passed back to
                // UserRepository, so later reads there see the new categories.
                User userBean = UserRepository.getInstance().getUserBean();
                User.OrgMapBean orgmap = userBean.getOrgmap();
                orgmap.setOtype(feedBackIds);
                orgmap.setOtypenames(feedBackNames);
                userBean.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(userBean);
                ToastUtil.toastCenter(CategoryChangeQueueActivity.this, "修改成功");
                finish();
            }
        });
    }
}
