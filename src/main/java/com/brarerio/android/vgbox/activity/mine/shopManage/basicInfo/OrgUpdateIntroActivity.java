/*
 * Edits the organization's introduction, with a live counter measured against 1000 characters. The
 * text is prefilled from the cached user's org map. On save it is sent with authId under the
 * introduction key through MineDataSource.updateOrgInfo. On success it is written back into the
 * cached user, and the screen returns RESULT_OK with the text in an extra before finishing. On
 * failure the screen stays open and shows a network error toast.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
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

public class OrgUpdateIntroActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Shown when a save starts and dismissed by whichever subscriber callback fires.
     */
    private KProgressHUD kProgressHUD;
    private MineDataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_intro);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title.setText("机构简介");

        kProgressHUD = HUDUtils.create(this);
        dataSource = new MineDataSource();

        // The watcher is attached before the prefill. This way the setText below fires
        // afterTextChanged and the counter shows the starting length at once; swapping the order
        // would leave tvNum unset until the first edit.
        initListener();

        editText.setText(UserRepository.getInstance().getUserBean().getOrgmap().getIntroduction());
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable s) {
                // Counts the whole field's chars, not just the changed span, so paste and delete
                // both give the full length.
                int length = editText.getText().toString().length();
                // For example, 980 chars shows "980/1000" and exactly 1000 still shows
                // "1000/1000". At 1003 the over-limit text reports 3. The counter only informs and
                // never blocks input.
                if (length > 1000) {
                    tvNum.setText("超过" + (length - 1000) + "个字");
                } else {
                    tvNum.setText(String.valueOf(length) + "/1000");
                }

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Save sends whatever the field holds, with no length or empty check, so text past
                // 1000 characters is still submitted.
                updateOrgInfo();
                break;
        }
    }

    private void updateOrgInfo() {
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("introduction", editText.getText().toString());

        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The cached introduction is left as it was, so the screen can be retried.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(OrgUpdateIntroActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                //更改后保存至本地
                User userBean = UserRepository.getInstance().getUserBean();
                // Updates the cached user the same way the other editors do: the org map is
                // changed in place, reattached, and passed to setUserBean.
                User.OrgMapBean orgmap = userBean.getOrgmap();
                orgmap.setIntroduction(editText.getText().toString());
                userBean.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(userBean);

                // The introduction is returned under the key orgName. A caller reading this result
                // must use that key, not introduction.
                Intent intent = new Intent();
                intent.putExtra("orgName", editText.getText().toString());
                // RESULT_OK reaches the caller only if it launched this screen for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
