/*
 * Runs the first step of trial registration, which collects the referral source, referrer name and
 * referrer phone. Submit hands validation to the presenter, while pass skips straight to the next
 * step. Each forward move writes the three values into a RegisterBean and starts
 * TryOutRegisterTwoActivity for a result; when that step returns with result code 2, its bean
 * replaces the local one so earlier input survives going back and forth.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.register.BaseRegisterActivity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutOneContact;
import com.brarerio.android.vgbox.activity.register.shopTryOut.presenter.TryOutOnePresenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;

import java.util.ArrayList;
import java.util.List;

public class TryOutRegisterOneActivity extends BaseRegisterActivity implements TryOutOneContact.IView {
    private TryOutOneContact.IPresenter presenter;
    /**
     * Created in onCreate and replaced whenever the next step returns a bean with result code 2.
     */
    private RegisterBean bean;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_pass)
    TextView btnPass;

    /**
     * The fixed list of referral sources offered by the tv_resource dialog.
     */
    private List<String> resList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_out_register3);
        ButterKnife.bind(this);
        initData();

        bean = new RegisterBean();
    }

    private void initData(){

        resList = new ArrayList<>();
        resList.add("学员家长");
        resList.add("同行介绍");
        resList.add("广告媒体");
        resList.add("朋友介绍");

        presenter=new TryOutOnePresenter(this,this);
        // Ties the submit button to the referral source, name and phone fields.
        new EditableTextsWatcher().setListeners(btnSubmit,new TextView[]{tvResource,etName,etPhoneNum},3);
    }

    @Override
    public String getResource() {
        return tvResource.getText().toString();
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
    public void toNextActivity() {
        toNext();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求代码+返回代码
        if (requestCode==1 && resultCode==2){
            bean = (RegisterBean) data.getSerializableExtra("bean");
            // A missing extra yields null, so a fresh bean is created and toNext can still write
            // into it.
            if (bean==null){
                bean=new RegisterBean();
            }
        }
    }

    /**
     * Always overwrites the three referral fields with the current text, so skipping with blank
     * fields stores empty strings, since getText().toString() returns "" for empty input.
     */
    private void toNext(){
        Intent intent = new Intent(this,TryOutRegisterTwoActivity.class);
        bean.setRecomfrom(getResource());
        bean.setRecomname(getName());
        bean.setRecomphone(getPhoneNum());
        intent.putExtra("bean",bean);
        startActivityForResult(intent,1);
    }


    @OnClick({R.id.img_back, R.id.tv_resource, R.id.btn_submit,R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_resource:
                // The dialog has an empty title, and the picked string is shown as is in
                // tvResource.
                DialogUtil.showListDialog(this, "", resList.size(), resList,
                        new DialogUtil.OnItemClickCallBack() {
                            @Override
                            public void onItemClick(String s) {
                                tvResource.setText(s);
                            }

                        });
                break;
            case R.id.btn_submit:
                // Submit goes through the presenter's phone check, whereas btn_pass below moves on
                // with no validation.
                presenter.checkRePeoplePhone();
                break;
            case R.id.btn_pass:
                toNextActivity();
                break;
            default:
                break;
        }
    }
}
