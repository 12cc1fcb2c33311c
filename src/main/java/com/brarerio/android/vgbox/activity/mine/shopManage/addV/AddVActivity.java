/*
 * Screen for applying to add V to an organization. It handles two clicks: back closes the screen,
 * and the submit-files row opens FormalRegister3Activity with the extra comeFromActivity set to
 * "addV", using request code 1. When that screen returns RESULT_OK for request code 1, the status
 * text changes to the submitted label.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.addV;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.register.shopFormal.FormalRegister3Activity;

/**
 * 功能：   我的loxbox->机构管理->加V
 */

public class AddVActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit_status)
    TextView tvSubmitStatus;
    @BindView(R.id.rl_submit_files)
    RelativeLayout rlSubmitFiles;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_v);
        // Views must be bound before initDatas touches title and tvSave.
        ButterKnife.bind(this);
        initDatas();
    }

    private void initDatas() {
        title.setText("加V申请");
        // Empties the shared header's save button, so this screen shows no save text.
        tvSave.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1, the one used by the submit-files row,
        // changes the status; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            tvSubmitStatus.setText("已提交");
        }
    }

    @OnClick({R.id.img_back, R.id.rl_submit_files, R.id.rl_recommend, R.id.rl_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_submit_files:
                Intent enter = new Intent(this, FormalRegister3Activity.class);
                enter.putExtra("comeFromActivity", "addV");
                startActivityForResult(enter, 1);
                break;
        }
    }
}
