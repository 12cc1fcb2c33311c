/*
 * Screen for composing an SMS to potential students, sent immediately or at a set time. The
 * receiver is either one student fixed by intent extras or a list picked in
 * OnPotentialStudentActivity. Setup runs in a fixed order: read the extras, create the commit bean
 * and presenter, set up the views, and restore an existing message when a "details_bean" extra is
 * present. The picker and time screens report back through onActivityResult. save() copies the
 * receivers and content into the commit bean and edit bean, then calls the presenter, whose
 * outcome arrives in onSendSuccess or onSendFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student.OnPotentialStudentActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time.SetSendTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.EditMsgCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.MessageCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateMessageActivity extends BaseActivity implements CreateMessageContract.View{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.iv_receiver_arrow)
    ImageView mIvReceiverArrow;
    @BindView(R.id.rl_set_receiver)
    RelativeLayout mRlReceiver;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Request codes that onActivityResult uses to tell the receiver picker from the send-time
     * screen.
     */
    private static final int SEND_OBJECT_CODE = 2;
    private static final int SEND_TIME_CODE = 1;
    /**
     * Intent extra keys; all three must be non-empty for the receiver to be fixed to that one
     * student.
     */
    public static final String UID = "uid";
    public static final String STUDENT_NAME = "student_name";
    public static final String PHONE = "phone";

    private CreateMessageContract.Presenter presenter;

    /**
     * Receivers chosen in the picker; replaced whole by each picker result or by the restored edit
     * bean.
     */
    private List<ResultBean> mSendList = new ArrayList<>();

    private KProgressHUD mHud;

    private MessageCommitBean mCommitBean;

    private String stuId;
    private String stuName;
    private String stuPhone;
    private EditMsgCommitBean mEditMsgBean;
    /**
     * True when a "details_bean" extra was passed, meaning an existing message is being edited.
     */
    private boolean mEditFlg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message_enroll);
        // Views must be bound first because getIntentData and initView write to them. initData
        // must run before initView, which sets sendTimeType on the commit bean that initData
        // creates.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initListener();
    }

    private void getIntentData() {
        stuName = getIntent().getStringExtra(STUDENT_NAME);
        stuId = getIntent().getStringExtra(UID);
        stuPhone = getIntent().getStringExtra(PHONE);
        // A name, id and phone passed in fix the receiver. The picker row is disabled and its arrow
        // hidden.
        if(!TextUtils.isEmpty(stuName) && !TextUtils.isEmpty(stuId) && !TextUtils.isEmpty(stuPhone)){
            mRlReceiver.setEnabled(false);
            mIvReceiverArrow.setVisibility(View.GONE);
            mTvReceiver.setText(stuName);
        }
        // Without an edit bean a fresh one is created, so save() can always fill it.
        mEditMsgBean = (EditMsgCommitBean) getIntent().getSerializableExtra("details_bean");
        if(mEditMsgBean != null){
            mEditFlg = true;
        }else {
            mEditFlg = false;
            mEditMsgBean = new EditMsgCommitBean();
        }
    }

    private void initListener() {
        // Limits the content to 50 characters and shows the given toast text when input would
        // exceed it.
        CommonUtil.setMaxInputFilter(this,mEtContent,50,"不能超过50字");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the save button after every change to the content.
                checkSave();
            }
        });
    }

    private void initView() {
        mTvSave.setSelected(false);
        mTvSave.setEnabled(false);
        mTvTitle.setText("新建短信");
        mTvSendTime.setText("立即发送");
        // Defaults to "01", which is shown as immediate sending. When editing, setViewFromData
        // then replaces the whole commit bean, so the stored send type and time win.
        mCommitBean.sendTimeType = "01";
        if(mEditFlg){
            setViewFromData();
        }
    }

    private void initData() {
        mCommitBean = new MessageCommitBean();
        mCommitBean.mType = "17";
        presenter = new CreateMessagePresenter(this, this);
        mHud = HUDUtils.create(this, "正在发送");
    }

    @OnClick({R.id.iv_finish, R.id.rl_set_receiver, R.id.rl_send_time, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_set_receiver:
                Intent intent = new Intent(this, OnPotentialStudentActivity.class);
                // Passes the current selection to the picker, which returns its result under the
                // same extra key.
                intent.putExtra("potential_list_bean", (Serializable) mSendList);
                intent.putExtra("from_type", "01");
                startActivityForResult(intent, SEND_OBJECT_CODE);
                break;
            case R.id.rl_send_time:
                Intent timeIntent = new Intent(this, SetSendTimeActivity.class);
                // Hands over the current send-time settings; the result comes back under the same
                // extra names.
                timeIntent.putExtra("send_time_type", mCommitBean.sendTimeType);
                timeIntent.putExtra("regularly_send_time", mCommitBean.sendTime);
                startActivityForResult(timeIntent, SEND_TIME_CODE);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // A fixed student takes precedence over the picked list, and stIds and stualias both get
        // the student id. If neither source applies, the receiver fields keep whatever the commit
        // bean already holds.
        if (!TextUtils.isEmpty(stuId) && !TextUtils.isEmpty(stuName) && !TextUtils.isEmpty(stuPhone)) {
            mCommitBean.stIds=mCommitBean.stualias = stuId;
            mCommitBean.stNames=stuName;
            mCommitBean.stPhone=stuPhone;
        } else if (mSendList != null && mSendList.size() > 0) {
            StringBuffer ids =new StringBuffer();
            StringBuffer soIds =new StringBuffer();
            StringBuffer names =new StringBuffer();
            StringBuffer phones =new StringBuffer();
            // Builds four parallel comma-separated strings in list order; soIds uses each entry's
            // uid. For example, ids "a" and "b" give "a,b" once the trailing comma is removed
            // below.
            for (int i = 0; i < mSendList.size(); i++) {
                ids.append(mSendList.get(i).id + ",");
                soIds.append(mSendList.get(i).uid + ",");
                names.append(mSendList.get(i).name + ",");
                phones.append(mSendList.get(i).phone + ",");
            }
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
            if (soIds.length() > 0) {
                soIds.deleteCharAt(soIds.length() - 1);
            }
            if (names.length() > 0) {
                names.deleteCharAt(names.length() - 1);
            }
            if (phones.length() > 0) {
                phones.deleteCharAt(phones.length() - 1);
            }
            mCommitBean.stIds = ids.toString();
            mCommitBean.stualias = soIds.toString();
            mCommitBean.stNames = names.toString();
            mCommitBean.stPhone = phones.toString();
        }
        // Content is trimmed here, matching the trimmed check in checkSave.
        mCommitBean.content = mEtContent.getText().toString().trim();
        //保存数据
        mEditMsgBean.mCommitBean = mCommitBean;
        // The edit bean gets the commit bean and a SendObjectBean wrapping the current list, so
        // getEditBeanJson reflects this save.
        SendObjectBean mSendObjectBean = new SendObjectBean();
        mSendObjectBean.mPotentialList = mSendList;
        mEditMsgBean.mSendObjectBean = mSendObjectBean;

        // The progress HUD stays up until onSendSuccess or onSendFail dismisses it.
        mHud.show();
        // An edit goes to editMessage only when the restored bean has an smsId or nid. Otherwise
        // even an edited message is sent as new.
        if(mEditFlg && (!TextUtils.isEmpty(mEditMsgBean.smsId) || !TextUtils.isEmpty(mEditMsgBean.nid))){
            presenter.editMessage(mEditMsgBean.smsId,mEditMsgBean.nid);
        }else {
            presenter.sendMessage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, keeping the previous receivers and send time.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case SEND_OBJECT_CODE:
                    mSendList = (List<ResultBean>) data.getSerializableExtra("potential_list_bean");
                    mTvReceiver.setText(getNameFromList(mSendList));
                    checkSave();
                    break;
                case SEND_TIME_CODE:
                    mCommitBean.sendTimeType = data.getStringExtra("send_time_type");
                    mCommitBean.sendTime = data.getStringExtra("regularly_send_time");
                    // Type values other than "01" and "02" update the bean but leave the label
                    // unchanged.
                    if(TextUtils.equals(mCommitBean.sendTimeType,"01")){
                        mTvSendTime.setText("立即发送");
                    }else if(TextUtils.equals(mCommitBean.sendTimeType,"02")){
                        mTvSendTime.setText("定时发送 "+ mCommitBean.sendTime);
                    }
                    break;
            }

        }
    }

    /**
     * Joins receiver names with "、"; for example, "Li" and "Wang" give "Li、Wang". A null or empty
     * list gives an empty string.
     */
    private String getNameFromList(List<ResultBean> mSendList) {
        if(mSendList != null && mSendList.size()>0){
            StringBuffer name = new StringBuffer();
            for (ResultBean bean : mSendList) {
               name.append(bean.name + "、");
            }
            if(name.length()>0){
                name.deleteCharAt(name.length()-1);
            }
            return name.toString();
        }else {
            return "";
        }
    }
    /**
     * 检查是否可保存
     */
    private void checkSave() {
        // Save is selected and enabled only when there is a receiver and the trimmed content is
        // non-empty. A receiver means the fixed student with all three values, or at least one
        // picked entry. For example, a picked list with content "   " leaves the button disabled.
        mTvSave.setSelected((!(TextUtils.isEmpty(stuId) || TextUtils.isEmpty(stuName) || TextUtils.isEmpty(stuPhone))||(mSendList != null && mSendList.size()>0))&&!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
        mTvSave.setEnabled((!(TextUtils.isEmpty(stuId) || TextUtils.isEmpty(stuName) || TextUtils.isEmpty(stuPhone))||(mSendList != null && mSendList.size()>0))&&!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
    }

    @Override
    public MessageCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public String getEditBeanJson() {
        return new Gson().toJson(mEditMsgBean);
    }

    @Override
    public void onSendSuccess() {
        if(mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"发送成功");
        // Only the edit flow returns RESULT_OK to the screen that started this one.
        if(mEditFlg) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onSendFail(String error) {
        if(mHud.isShowing()) {
            mHud.dismiss();
        }
        // The form stays open after a failure, with the error shown as a toast.
        ToastUtil.toastCenter(this,error);
    }

    private void setViewFromData() {
        if(mEditMsgBean == null){
            return;
        }
        // Restores the receivers and the commit bean from the edit bean, so the mType and
        // sendTimeType set earlier are replaced by the stored ones.
        List<ResultBean> list = mEditMsgBean.mSendObjectBean.mPotentialList;
        mSendList = list;
        mCommitBean = mEditMsgBean.mCommitBean;

        mTvReceiver.setText(getNameFromList(list));
        if(TextUtils.equals(mCommitBean.sendTimeType,"01")){
            mTvSendTime.setText("立即发送");
        }else if(TextUtils.equals(mCommitBean.sendTimeType,"02")){
            mTvSendTime.setText("定时发送 "+ mCommitBean.sendTime);
        }
        mEtContent.setText(mCommitBean.content);
        mEtContent.setSelection(mEtContent.getText().length());
        // The text watcher is added only after initView, so setText above does not trigger it. The
        // button state is therefore set here instead.
        checkSave();
    }
}
