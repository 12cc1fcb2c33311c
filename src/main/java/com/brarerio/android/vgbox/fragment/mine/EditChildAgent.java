/*
 * Edits the first linked child's profile (avatar, name, gender, age, phone) from the user cached
 * in UserRepository, inside a centered modal dialog. The constructor picks that child and builds
 * the picker options. showEditDialog supplies the callback that opens the pickers and checks and
 * submits the form, and showEditInfoDialog inflates and fills the form and routes its clicks to
 * that callback. On submit, EditStudentAgent.update gets the values plus MyEditSuccessCallBack,
 * which writes them back into the cached child and posts UpdateInfoEvent. The view fields are set
 * only by showEditInfoDialog and read by the pickers and the submit handler, so that method must
 * run first.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.selectChild.EditStudentAgent;
import com.brarerio.android.vgbox.activity.mine.selectChild.RelatedChildActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditChildAgent {
    /**
     * The edit dialog; it stays null until showEditInfoDialog gets past its null-child check, and
     * the cancel, close and submit handlers dismiss it through this field.
     */
    private Dialog mDialog = null;
    private TextView mTvGender, mTvYear;
    private EditText mEtPhone;
    private EditText mEtEditChildName;
    private RoundImageViewEdge mIvHead;
    /**
     * Passed as the avatar argument of EditStudentAgent.update on submit.
     */
    File avatarFile;
    private EditStudentAgent agent;
    TakePhotoHelper takePhotoHelper;
    Context context;
    /**
     * The child being edited: element 0 of the cached family list for the current role, or null
     * when that list is missing or empty.
     */
    private User.FamilyListBean.StdListBean bean;
    private List<String> ageList;
    private List<String> sexList;
    private Dialog sexPickerDialog;
    private Dialog agePickerDialog;

    /**
     * The context is later cast to Activity by showEditDialog and toGetPermission, so it must be
     * an Activity.
     */
    public EditChildAgent(Context context) {
        this.agent = new EditStudentAgent(context);
        this.context = context;
        User.FamilyListBean beans = UserRepository.getInstance().getUserBean().getFamilyListBean();
        // The picker lists are built only inside this branch, so with no cached family data both
        // lists stay null.
        if (beans != null) {
            List<User.FamilyListBean.StdListBean> std;
            // Students read the student-side family list and everyone else reads the family-side
            // one; MyEditSuccessCallBack makes the same choice when it writes back.
            if (UserRepository.getInstance().isStudent()) {
                std = beans.getStdFamilyList();
            } else {
                std = beans.getFamilyStdList();
            }
            if (std != null && std.size() > 0) {
                bean = std.get(0);
            }
            ageList = new ArrayList<>();
            // Builds 80 entries, "1" to "80"; the age picker opens at index 17, which is "18".
            for (int i = 1; i <= 80; i++) {
                ageList.add(i + "");
            }

            sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
        }
    }

    public void showEditDialog() {
        // Opens the form for the child chosen in the constructor, with a callback that ties the
        // form buttons to this class's pickers and submit logic.
        showEditInfoDialog((Activity) context, bean, new RelatedChildActivity.OnEditStudentInfoCallBack() {
            @Override
            public void onSelectAvatar() {
                takePhotoHelper.show();
            }

            @Override
            public void onSelectGender() {
                showSexPickerDialog(sexList);
            }

            @Override
            public void onSelectYear() {
                showAgePickerDialog(ageList);
            }

            @Override
            public void onSelectRelation() {

            }

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick(String gender, final String phone, String age, String relation) {
                // An empty phone is accepted. A non-empty one must be exactly 11 characters, so
                // "1380013" is rejected and the dialog stays open.
                if (!StringUtils.isEmptyString(phone) && phone.length() != 11) {
                    ToastUtil.toastCenter(context, "手机格式不正确!");
                    return;
                }
                if (StringUtils.isEmptyString(mEtEditChildName.getText().toString())) {
                    ToastUtil.toastCenter(context, "学员姓名不能为空");
                    return;
                }
                // Dismissed only after both checks pass, so a rejected form keeps what the user
                // typed.
                mDialog.dismiss();


                List<User.StuListBean> userStuList = UserRepository.getInstance().getUserBean().getStulist();
                // The update is sent only when the user's student list has an entry. Its first
                // stid identifies the record, and the name comes from the name field, not from a
                // callback argument.
                if (userStuList != null && userStuList.size() > 0) {
                    agent.update(mEtEditChildName.getText().toString(), phone, userStuList.get(0).getStid(), relation, gender, age, new MyEditSuccessCallBack(), avatarFile);
                }
            }
        });
    }


    /**
     * Called by EditStudentAgent after a successful update. It changes the cached child in place,
     * then posts an event so screens that show the user's data can refresh.
     */
    class MyEditSuccessCallBack implements RelatedChildActivity.OnEditSuccessCallBack {

        @Override
        public void OnSuccess(String name, String phone, String sex, String age, String pic) {
            // The edited child is the first entry of the current role's list, changed in place;
            // the student and non-student branches below store the first entry of their own list
            // back.
            User.FamilyListBean.StdListBean bean = (UserRepository.getInstance().isStudent()
                    ? UserRepository.getInstance().getUserBean().getFamilyListBean().getStdFamilyList()
                    : UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList()).get(0);
            bean.setNotename(name);
            bean.setPhone(phone);
            bean.setSex(sex);
            // The server takes an age, but the cached child keeps a birthday, so the age is
            // converted back through CommonUtil.
            bean.setBirthday(CommonUtil.calculateBirthByAge(age));
            // An empty picture leaves the cached avatar as it was, so a save without a new photo
            // keeps the old one.
            if (!StringUtils.isEmptyString(pic)) {
                bean.setNotepic(pic);
            }
            User user = UserRepository.getInstance().getUserBean();
            if (UserRepository.getInstance().isStudent()) {
                List<User.FamilyListBean.StdListBean> beans = user.getFamilyListBean().getStdFamilyList();
                beans.set(0, bean);
                user.getFamilyListBean().setStdFamilyList(beans);
            } else {
                List<User.FamilyListBean.StdListBean> beans = user.getFamilyListBean().getFamilyStdList();
                beans.set(0, bean);
                user.getFamilyListBean().setFamilyStdList(beans);
            }
            EventBus.getDefault().post(new UpdateInfoEvent());
        }
    }


    /**
     * Contract between the edit form and its owner: one method per selectable field, then the two
     * buttons. onRightClick gets the gender code, the phone text, the age text and the relation.
     */
    public interface OnEditStudentInfoCallBack {
        void onSelectAvatar();

        void onSelectGender();

        void onSelectYear();

        void onSelectRelation();

        void onLeftClick();

        void onRightClick(String gender, String phone, String age, String relation);
    }


    /**
     * Success contract for an edit, giving back the saved name, phone, sex and age.
     */
    public interface OnEditSuccessCallBack {
        void OnSuccess(String name, String phone, String sex, String age);
    }


    public void showEditInfoDialog(Activity context, User.FamilyListBean.StdListBean bean, final RelatedChildActivity.OnEditStudentInfoCallBack callBack) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_edit_student_info, null);
        mIvHead = (RoundImageViewEdge) view.findViewById(R.id.img_head);
        ImageView imgCamera = (ImageView) view.findViewById(R.id.img_camera);
        RelativeLayout rlChildName = (RelativeLayout) view.findViewById(R.id.rl_child_name);
        mEtEditChildName = (EditText) view.findViewById(R.id.et_child_name);
        ImageView ivEditChildName = (ImageView) view.findViewById(R.id.iv_edit_child_name);
        TextView tvUserChildRelation = (TextView) view.findViewById(R.id.tv_user_child_relation);
        TextView tvOrgName = (TextView) view.findViewById(R.id.tv_org_name);
        RelativeLayout rlSelectGender = (RelativeLayout) view.findViewById(R.id.rl_select_gender);
        RelativeLayout rlSelectYear = (RelativeLayout) view.findViewById(R.id.rl_select_year);
        mTvGender = (TextView) view.findViewById(R.id.tv_select_gender);
        mTvYear = (TextView) view.findViewById(R.id.tv_select_year);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // All views are looked up before this check. A null child shows a toast and returns before
        // mDialog is created, so no dialog appears.
        if (bean == null) {
            ToastUtil.toastCenter(context, "学员信息为空!");
            return;
        }
        // A custom picture (notepic) wins over the account picture (picurl). The default avatar
        // fills in while loading or when neither loads.
        if (!StringUtils.isEmptyString(bean.getNotepic())) {
            PicassoUtil.showImageWithDefault(context, bean.getNotepic(), mIvHead, R.mipmap.default_avatar);
        } else {
            PicassoUtil.showImageWithDefault(context, bean.getPicurl(), mIvHead, R.mipmap.default_avatar);
        }
        // The custom name (notename) wins over the account name. If both are empty, the field
        // keeps its layout text.
        if (!StringUtils.isEmptyString(bean.getNotename())) {
            mEtEditChildName.setText(bean.getNotename());
        } else if (!StringUtils.isEmptyString(bean.getName())) {
            mEtEditChildName.setText(bean.getName());
        }
        // Only the two known sex codes are shown as text. Any other value leaves the gender view
        // as inflated, which the submit handler then sends as "02".
        if (!StringUtils.isEmptyString(bean.getSex())) {
            if (Constants.SEX_MAN.equals(bean.getSex())) {
                mTvGender.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(bean.getSex())) {
                mTvGender.setText("女");
            }
        }
        if (!StringUtils.isEmptyString(bean.getBirthday())) {
            mTvYear.setText(CommonUtil.calculateAgeByBirth(bean.getBirthday()));
        }

        // The relation is wrapped in curly quotes, and a null relation gives an empty label
        // instead of the text "null".
        String relationTips = bean.getRelation() == null ? "" : "“" + bean.getRelation() + "”";
        tvUserChildRelation.setText(relationTips);

        if (!StringUtils.isEmptyString(bean.getOname())) {
            tvOrgName.setText(bean.getOname());
        } else {
            tvOrgName.setVisibility(View.GONE);
        }
        // A phone already on record fills the field and locks it, so submit sends that stored
        // number back.
        if (!StringUtils.isEmptyString(bean.getPhone())) {
            mEtPhone.setText(bean.getPhone());
            mEtPhone.setEnabled(false);
        }
        // The avatar and the camera icon both open the same photo flow through onSelectAvatar.
        mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectAvatar();
            }
        });
        imgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectAvatar();
            }
        });
        rlSelectGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectGender();
            }
        });
        rlSelectYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectYear();
            }
        });
        // Cancel dismisses and then calls onLeftClick. The close icon, the back key and a touch
        // outside only dismiss, without any callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onLeftClick();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed by onRightClick once its phone and name checks pass.
                // Any text other than "男", including an unset gender, is sent as "02". The
                // relation is always passed as an empty string.
                String sex = "男".equals(mTvGender.getText().toString()) ? "01" : "02";
                callBack.onRightClick(sex, mEtPhone.getText().toString(), mTvYear.getText().toString(), "");
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The dialog is created after the listeners are set. They read mDialog only when clicked,
        // and by then it holds this instance.
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // The window is sized after show(). The dialog is centered and uses its dimension width,
        // unless that is wider than the screen. Then it takes the screen width less two inner
        // gaps: screen 720, dimension 800, gap 20 gives 720 - 40 = 680.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        int phoneWidth = SizeUtil.getPhoneWidth(context);
        int dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new_2);
        lp.width = dialogWidth > phoneWidth ? phoneWidth - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2 : dialogWidth;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Opens on entry 0 ("男"). The chosen text goes straight into the gender view, which the submit
     * handler maps to "01" or "02".
     */
    private void showSexPickerDialog(List<String> data) {
        sexPickerDialog = new DataPickerDialog.Builder(context)
                .setData(data)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int position) {
                        mTvGender.setText(selected);
                    }

                    // Cancelling leaves the gender view unchanged.
                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        sexPickerDialog.show();
    }

    /**
     * Opens on index 17, "18" in the list built by the constructor. The chosen number is shown as
     * text and sent on submit as the age.
     */
    private void showAgePickerDialog(List<String> data) {
        agePickerDialog = new DataPickerDialog.Builder(context)
                .setData(data)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int position) {
                        mTvYear.setText(selected);
                    }

                    // Cancelling leaves the age view unchanged.
                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        agePickerDialog.show();
    }

    /**
     * If any one of camera, read-storage or write-storage is not granted, all three are requested
     * together with request code 1. The answer goes to the hosting Activity's
     * onRequestPermissionsResult.
     */
    private void toGetPermission() {
        // 请求权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions((Activity) context, new
                    String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }


}
