/*
 * Edits the organization's contact phone. The field is prefilled from the org map of the user held
 * by UserRepository. A save tap checks the length and sends authId plus contphone through
 * MineDataSource.updateOrgInfo. On success the subscriber writes the same value back into that
 * cached user and closes the screen. The progress HUD is shown before the request and dismissed in
 * both onError and onNext.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.os.Bundle;
import android.text.InputType;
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

public class OrgUpdateContphoneActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    /**
     * Created in initData and shown for the whole of each update request; both the error and
     * success callbacks dismiss it.
     */
    private KProgressHUD kProgressHUD;
    private MineDataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_text);
        // Binding has to run before initData, because initData uses the bound views straight away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title.setText("咨询电话");
        kProgressHUD = HUDUtils.create(this);
        dataSource = new MineDataSource();

        // The number class brings up a numeric keyboard. Length is not limited while typing; the
        // 12-character limit is checked only when saving.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        editText.setHint("");
        // Prefills with the cached value. The following setSelection puts the cursor at its end so
        // typing appends.
        editText.setText(UserRepository.getInstance().getUserBean().getOrgmap().getContphone());
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                editText.clearFocus();
                onBackPressed();
                break;
            case R.id.tv_save:
                // Up to 12 characters pass, so a 13-digit entry shows the toast and sends nothing.
                // An empty field passes this check and is sent as an empty contphone.
                if (editText.getText().toString().length() > 12) {
                    ToastUtil.toastCenter(this, "电话号码不能超过12位");
                    return;
                }
                updateOrgInfo();
                break;
            case R.id.img_clear:
                editText.setText("");
                break;
        }
    }

    private void updateOrgInfo() {
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("contphone", editText.getText().toString());

        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The cached user is left untouched and the screen stays open with its text, so
                // the user can tap save again.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(OrgUpdateContphoneActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                //更改后保存至本地
                User userBean = UserRepository.getInstance().getUserBean();
                // The org map is changed in place, set back on the user, and the user is handed to
                // UserRepository, so later reads of getOrgmap().getContphone() see the new number.
                User.OrgMapBean orgmap = userBean.getOrgmap();
                orgmap.setContphone(editText.getText().toString());
                userBean.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(userBean);

                // Closes without setResult, unlike the name and introduction editors.
                finish();
            }
        });
    }
}
