/*
 * First step of shop registration. It collects a name, a phone number and a source picked from a
 * four-item list, stores them in a RegisterBean, and opens step two for a result. The submit view
 * is tied by an EditableTextsWatcher to the three fields. Submit goes through the presenter, which
 * calls back toNextActivity. The skip button opens step two with the bean as it stands. When step
 * two returns with result code 2, its bean replaces the local one, so edits made there survive
 * going back.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.register.BaseRegisterActivity;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister1Contract;
import com.brarerio.android.vgbox.activity.register.shopFormal.presenter.FormalRegister1Presenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 正式账号注册第一步
 */
public class FormalRegister1Activity extends BaseRegisterActivity implements FormalRegister1Contract.IView {
    private FormalRegister1Contract.IPresenter presenter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.btn_pass)
    TextView btnPass;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    /**
     * The fixed options shown by the source dialog; the picked text is written into tvResource.
     */
    private List<String> resList;
    Unbinder unbinder;
    /**
     * State passed forward to step two and replaced by whatever step two sends back.
     */
    private RegisterBean bean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step two sends its bean back with result code 2 when the user goes back, and any other
        // code leaves the current bean as it is. A missing extra is replaced by an empty bean, so
        // later setters never hit null.
        if (requestCode == 1 && resultCode == 2) {
            bean = (RegisterBean) data.getSerializableExtra("bean");
            if (bean == null) {
                bean = new RegisterBean();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formal_register1);
        unbinder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        resList = new ArrayList<>();
        resList.add("学员家长");
        resList.add("同行介绍");
        resList.add("网络媒体");
        resList.add("朋友介绍");
        bean = new RegisterBean();
        presenter = new FormalRegister1Presenter(this, this);
        EditableTextsWatcher watcher = new EditableTextsWatcher();
        // The watcher observes tvResource, etName and etPhoneNum to drive the state of btnSubmit.
        watcher.setListeners(btnSubmit, new TextView[]{tvResource, etName, etPhoneNum}, 3);
    }

    @Override
    public void toNextActivity() {

        Intent intent = new Intent(this, FormalRegister2Activity.class);
        // Values are read from the views at the moment of leaving, so they overwrite any older
        // source, name and phone in the bean.
        bean.setRecomfrom(getResource());
        bean.setRecomname(getName());
        bean.setRecomphone(getPhoneNum());

        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings once the activity is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_resource, R.id.btn_pass, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_resource:
                // Lists all four entries, and the chosen string becomes the source text.
                DialogUtil.showListDialog(this, "", 4, resList, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String item) {
                        tvResource.setText(item);
                    }
                });
                break;
            case R.id.btn_pass:
                pass();
                break;
            case R.id.btn_submit:
                presenter.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike toNextActivity, skipping copies nothing from the fields into the bean, so step two
     * gets whatever the bean already held.
     */
    public void pass() {
        Intent intent = new Intent(this, FormalRegister2Activity.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1);
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getResource() {
        return tvResource.getText().toString();
    }
}
