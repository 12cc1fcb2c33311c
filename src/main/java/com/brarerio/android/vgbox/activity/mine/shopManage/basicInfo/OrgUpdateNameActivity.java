/*
 * Renames the organization. The field is prefilled from the orgName intent extra. A save tap
 * rejects an empty name and asks for confirmation in a dialog, and only the dialog's right-button
 * callback sends authId and oname through MineDataSource.updateOrgInfo. On success the name is
 * written into the cached user's org map and returned as RESULT_OK under orgName. An
 * UpdateInfoEvent is then posted on the default EventBus, and the keyboard is hidden before
 * finishing.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.app.Activity;
import android.content.Intent;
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
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OrgUpdateNameActivity extends BaseActivity {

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

    private MineDataSource dataSource;

    /**
     * Created in initData. It is shown only once the dialog is confirmed, not on the first save
     * tap.
     */
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_text);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title.setText("机构名称");
        dataSource = new MineDataSource();

        kProgressHUD = HUDUtils.create(this);

        // Unlike the phone and introduction editors, the starting text comes from the launching
        // intent rather than from UserRepository. When the extra is absent the field starts empty.
        editText.setText(getIntent().getStringExtra("orgName"));
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Only an empty field is rejected. A name made only of spaces has length of at
                // least 1 and passes.
                if (editText.getText().toString().length() < 1) {
                    ToastUtil.toastCenter(this, "请填写机构的新名称");
                    return;
                }
                // The prompt quotes the typed name. onLeftClick is empty, so that choice just
                // keeps the screen as it is; onRightClick alone starts the request.
                DialogUtil.showConcernDialog(OrgUpdateNameActivity.this, "将机构名称修改为“" + editText.getText().toString() + "”？", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        updateOrgInfo();
                    }
                });
                break;
            case R.id.img_clear:
                editText.setText("");
                break;
        }
    }

    /**
     * Reached only from the confirmation dialog's right-button callback.
     */
    private void updateOrgInfo() {
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("oname", editText.getText().toString());

        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                // On failure nothing local changes, no event is posted, and the screen stays open
                // for another try.
                ToastUtil.toastCenter(OrgUpdateNameActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                //更改后保存至本地
                User userBean = UserRepository.getInstance().getUserBean();
                User.OrgMapBean orgmap = userBean.getOrgmap();
                // Stores the field's text at the moment the reply arrives, as the cached
                // organization name.
                orgmap.setOname(editText.getText().toString());
                userBean.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(userBean);

                // The result uses the same orgName key the screen reads its starting text from, so
                // a caller can feed it straight back in.
                Intent intent = new Intent();
                intent.putExtra("orgName", editText.getText().toString());
                setResult(Activity.RESULT_OK, intent);

                //刷新
                EventBus.getDefault().post(new UpdateInfoEvent());

                // The keyboard is hidden by force because initData gave the field focus. The
                // UpdateInfoEvent has already been posted, so subscribers are notified before this
                // screen finishes.
                KeyBoardUtils.hideInputForce(OrgUpdateNameActivity.this);
                finish();
            }
        });
    }
}
