/*
 * Edits the organization's detailed address in a single text field. initData fills the field from
 * the cached org map. Saving sends authId and the text through MineDataSource.updateOrgInfo; on
 * success the same text is written into the cached user bean and the screen closes. On failure the
 * screen stays open and shows an error toast.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.os.Bundle;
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
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class OrgUpdateAddressActivity extends EditTextActivity {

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

    private KProgressHUD kProgressHUD;

    private MineDataSource dataSource;

    /**
     * Puts the cursor after the existing text and gives the field focus, so editing continues from
     * the end of the current address.
     */
    private void initData(){
        title.setText("详细地址");
        kProgressHUD = HUDUtils.create(this);
        dataSource = new MineDataSource();
        editText.setText(UserRepository.getInstance().getUserBean().getOrgmap().getAddress());
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    /**
     * The text is read when the request is built and again in onNext, so the cached address is
     * whatever the field holds when the reply arrives.
     */
    private void updateOrgInfo(){
        kProgressHUD.show();
        Map<String,String> params = new HashMap<>();
        String id = UserRepository.getInstance().getAuthId();
        params.put("authId",id);
        params.put("address",editText.getText().toString());
        dataSource.updateOrgInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the screen stays open with the edited text still in the field, so
                // saving can be tried again.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(OrgUpdateAddressActivity.this, CommonUtil.getNetErrorMessage(OrgUpdateAddressActivity.this.getLocalClassName(), e,"appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                User userBean = UserRepository.getInstance().getUserBean();
                User.OrgMapBean orgmap = userBean.getOrgmap();
                orgmap.setAddress(editText.getText().toString());
                userBean.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(userBean);
                // Finishing only after the cache write means the screen closes with the new
                // address already stored.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_text);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edit_text};
    }

    /**
     * Back closes without saving, save starts the request, and clear empties the field without
     * saving anything.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                updateOrgInfo();
                break;
            case R.id.img_clear:
                editText.setText("");
                break;
        }
    }



}
