/*
 * Collects a relation and an 11-character phone number for a student, checks the number with the
 * server and submits a request to add that contact as the student's parent. onCreate prepares the
 * shared state: the params map, the progress HUD and the data source. The chosen relation comes
 * back from RelationshipActivity as a RelationshipEvent, which refresh handles. A save click runs
 * showNameCanNotChangeHint, which validates and asks for confirmation. It then goes straight to
 * requestSave when the number is the signed-in user's own, or otherwise through requestCheckphone,
 * which may ask a second time; packParams must fill params before requestSave sends it.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.parentsManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.relationship.RelationshipActivity;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.event.RelationshipEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class AddParentActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    /**
     * initRelationList fills this with eight fixed strings.
     */
    List<String> relationOptions;
    ArrayList<String> relations;
    /**
     * initRelationList fills this with seven fixed strings, so onCreate must create it before that
     * method runs.
     */
    ArrayList<String> parentRelationOptions;
    KProgressHUD progressHud;
    /**
     * Request body shared by packParams, requestCheckphone and requestSave. onCreate creates one
     * instance, which every save attempt reuses.
     */
    Map<String, String> params;
    ManageDataSource dataSource;
    /**
     * Phone extra from the launching intent, passed unchanged to RelationshipActivity.
     */
    String phone;
    DataPickerDialog datePickerDialog;


    /**
     * Appends the eight options to the given list and also fills the parentRelationOptions field,
     * which must already exist.
     */
    private void initRelationList(List<String> list) {
        list.add("\u670b\u53cb");
        list.add("\u5bb6\u957f");
        list.add("\u7238\u7238");
        list.add("\u5988\u5988");
        list.add("\u7237\u7237");
        list.add("\u5976\u5976");
        list.add("\u5916\u516c");
        list.add("\u5916\u5a46");
        parentRelationOptions.add("\u7238\u7238");
        parentRelationOptions.add("\u5988\u5988");
        parentRelationOptions.add("\u7237\u7237");
        parentRelationOptions.add("\u5976\u5976");
        parentRelationOptions.add("\u5916\u5a46");
        parentRelationOptions.add("\u5916\u516c");
        parentRelationOptions.add("\u672c\u4eba");
    }

    /**
     * Writes the add-parent request into the params field from the current user, the launching
     * intent's extras and the two arguments. stcode and groupid go in only when non-empty, and
     * oname only when the user has an org identity and a non-null org map. The account name is
     * stuName, then a fixed joining string, then the relation; a missing stuName extra makes it
     * start with the text "null".
     */
    final void packParams(String tvRelation, String phoneNum) {
        Intent intent = getIntent();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", intent.getStringExtra("classId"));//班级id
        params.put("phone", phoneNum);//手机号
        params.put("stid", intent.getStringExtra("stuId"));//学生id
        // The concatenation turns a null relation into the text "null" instead of a null value.
        params.put("relation", "" + tvRelation);//家长关系

        if (!StringUtils.isEmptyString(intent.getStringExtra("stcode"))) {
            params.put("stcode", intent.getStringExtra("stcode"));//学生cloudcode
        }

        if (!StringUtils.isEmptyString(intent.getStringExtra("groupid"))) {
            params.put("groupid", intent.getStringExtra("groupid"));//集团id
        }

        params.put("sfname", intent.getStringExtra("stuName") + "\u7684" + tvRelation);//账号名称
        params.put("age", "");//案例年龄
        params.put("sex", "");//案例性别
        params.put("systid", intent.getStringExtra("systid"));//系统id
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgmap != null) {
                // Same concatenation, so a null org name is sent as "null".
                params.put("oname", "" + orgmap.getOname());//单位名称
            }
        }
    }

    /**
     * Asks the server whether the typed phone belongs to a teacher, reading the number directly
     * from the field. The caller passes the params field as the argument, so what packParams
     * writes before the save is what requestSave receives.
     */
    private void requestCheckphone(final Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        // The HUD stays up through both the check and the save; each failure or cancel path
        // dismisses it.
        progressHud.show();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("phone", etPhoneNum.getText().toString());
        dataSource.acheckteacherphone(map, new Subscriber<CheckTeacherPhoneData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                Debug.log("AddParentActivity", e.toString());
                ToastUtil.toastCenter(AddParentActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appCheckTeacherByPhone"));

            }

            @Override
            public void onNext(CheckTeacherPhoneData checkTeacherPhoneData) {
                // Params are packed only after a successful check, so the relation and phone read
                // at this moment are the ones saved.
                if (checkTeacherPhoneData.isSucceed()) {
                    packParams(tvRelation.getText().toString(), etPhoneNum.getText().toString());
                    //0表示 家长手机号不是老师  可以直接 绑定
                    if ("0".equals(checkTeacherPhoneData.flag)) {
                        requestSave(params);
                    } else {
                        //家长手机号是老师 需确认后绑定
                        progressHud.dismiss();
                        // Any flag other than "0", including null, lands here. The save runs only
                        // on the right button; the left button just closes the dialog, and the HUD
                        // is already down.
                        DialogUtil.showAcceptDialog(AddParentActivity.this, "\u6b64\u624b\u673a\u53f7\u6709\u8001\u5e08\u8eab\u4efd\uff0c\u8bf7\u786e\u8ba4\u5176\u5bb6\u4eba\u5728\u672c\u73ed\u5c31\u8bfb", "\u786e\u8ba4", "\u53d6\u6d88", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                DialogUtil.dissmiss();
                            }

                            @Override
                            public void onRightClick() {
                                // Re-shows the HUD that was dismissed before the dialog, so that
                                // requestSave's callbacks dismiss a visible HUD.
                                progressHud.show();
                                requestSave(params);
                            }
                        });
                    }
                } else {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(AddParentActivity.this, checkTeacherPhoneData.errmsg);
                }
            }
        });
    }

    /**
     * Sends the packed map to addParent. A ClassManageEvent "addParent" is posted after any server
     * response, successful or not, but not after a transport error. Only success sets RESULT_OK
     * and closes the screen.
     */
    final void requestSave(Map<String, String> map) {
        dataSource.addParent(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failure: hides the HUD and shows a message built from the error and
                // the "appAddParents" label.
                progressHud.dismiss();
                ToastUtil.toastCenter(AddParentActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appAddParents"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                progressHud.dismiss();
                if (stringResponseData.isSucceed()) {
                    EventBus.getDefault().post(new ClassManageEvent("addParent"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // When the server reports a failure, the screen stays open so the user can
                    // change the input and try again.
                    EventBus.getDefault().post(new ClassManageEvent("addParent"));
                    ToastUtil.toastCenter(AddParentActivity.this, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Confirmation used when the typed number equals the user's own phone. Confirming packs params
     * and saves without the teacher check and without showing the HUD.
     */
    private void showHint() {
        DialogUtil.showConcernDialog(AddParentActivity.this, "\u8bf7\u786e\u8ba4\u60a8\u7684\u5bb6\u4eba\u5728\u672c\u73ed\u5c31\u8bfb", "\u786e\u8ba4", "\u53d6\u6d88", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {


            }

            @Override
            public void onRightClick() {
                packParams(tvRelation.getText().toString(), etPhoneNum.getText().toString());
                requestSave(params);
            }
        });
    }

    /**
     * Save handler, run before any request is sent. It checks in order: an empty relation, then a
     * length other than 11, then whether the number is the user's own. The input filter caps
     * entries at 11 characters, so the length check catches shorter entries, such as a
     * 10-character one.
     */
    private void showNameCanNotChangeHint() {
        String relation = tvRelation.getText().toString();
        String phoneNum = etPhoneNum.getText().toString();
        if ("".equals(relation)) {
            ToastUtil.toastCenter(this, "\u8bf7\u9009\u62e9\u5173\u7cfb");
        } else if (phoneNum.length() != 11) {
            ToastUtil.toastCenter(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        } else if (phoneNum.equals(UserRepository.getInstance().getUserBean().getUser().getPhone())) {
            showHint();
        } else {
            DialogUtil.showConcernDialog(AddParentActivity.this,
                    "\u5bb6\u957f\u6dfb\u52a0\u540e\u4e0d\u53ef\u5220\u9664\u6216\u8005\u4fee\u6539\uff0c\u60a8\u786e\u8ba4\u8981\u6dfb\u52a0\uff1f", "\u786e\u8ba4", "\u53d6\u6d88", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {


                        }

                        @Override
                        public void onRightClick() {
                            // Passes the params field while it is still unfilled;
                            // requestCheckphone packs it after a successful check.
                            requestCheckphone(params);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_relations);
        ButterKnife.bind(this);
        // Caps input at 11 characters, matching the exact-length check in
        // showNameCanNotChangeHint.
        etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        relationOptions = new ArrayList<>();
        params = new ArrayMap<>();
        progressHud = HUDUtils.create(this);
        // Must exist before initRelationList runs, because that method also fills it.
        parentRelationOptions = new ArrayList<>();
        phone = getIntent().getStringExtra("phone");
        relations = getIntent().getStringArrayListExtra("relations");
        initRelationList(relationOptions);
        dataSource = new ManageDataSource();

        // Shows the keyboard for the phone field after 300 ms. The task runs once on the Timer's
        // own thread, not the main thread, then cancels the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(AddParentActivity.this, etPhoneNum);
                timer.cancel();
            }
        }, 300);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_relation, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_relation:
                Intent intent = new Intent(this, RelationshipActivity.class);
                // Passes the current relation to the picker; the user's choice comes back through
                // refresh.
                intent.putExtra("relationship", tvRelation.getText().toString());
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.tv_save:
                // No request is sent from the click; validation and dialogs run in
                // showNameCanNotChangeHint.
                showNameCanNotChangeHint();
                break;
        }
    }

    /**
     * Applies the relation carried by a RelationshipEvent, ignoring null or empty values so the
     * current choice is kept.
     */
    @Subscribe
    public void refresh(RelationshipEvent event) {
        if (event.getRelationship() != null && !event.getRelationship().isEmpty()) {
            tvRelation.setText(event.getRelationship());
        }
    }
}
