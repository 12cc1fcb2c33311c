/*
 * A tap on the bind text asks BindWechatPresenter for the WeChat profile, and the presenter
 * answers through the BindView callbacks. When the profile arrives, the activity shows the HUD and
 * hands the profile back for binding. The bind result then either closes the screen with RESULT_OK
 * or keeps it open with a toast, and both outcomes hide the HUD.
 */
package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * Binds the user's WeChat: fetches the WeChat profile, sends it through BindWechatPresenter, and
 * on success returns RESULT_OK to the screen that opened it.
 */
public class BindWechatActivity extends BaseActivity implements BindWechatContract.BindView {

    private static final String ARG_TYPE = "arg_type";

    private BindWechatPresenter presenter;
    private KProgressHUD mHud;

    /**
     * Opens the screen for a result, so the caller's onActivityResult receives requestCode with
     * RESULT_OK after a successful bind. type travels as the arg_type extra.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, BindWechatActivity.class);
        intent.putExtra(ARG_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        ((TextView) findViewById(R.id.title)).setText("绑定微信");
        presenter = new BindWechatPresenter(this);
        // The view is attached before any click handler can reach the presenter, so every callback
        // comes back to this activity.
        presenter.setView(this);
        mHud = HUDUtils.create(this);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_bind_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getWechatInfo(BindWechatActivity.this);
            }
        });
    }

    @Override
    public void getWechatInfoSuccess(WeChatUserInfo info) {
        // The HUD appears only once binding starts, so a failed profile fetch has no HUD to hide.
        mHud.show();
        presenter.bindThirdId(info);
    }

    @Override
    public void getWechatInfoFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onBindSuccess() {
        mHud.dismiss();
        ToastUtil.toastCenter(this, "绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBindFail(String err) {
        mHud.dismiss();
        ToastUtil.toastCenter(this, err);
    }
}
