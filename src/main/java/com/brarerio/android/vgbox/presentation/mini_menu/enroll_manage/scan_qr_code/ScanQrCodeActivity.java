/*
 * Shows an enrollment screen for the current organization: its name, logo, labels and address,
 * plus a form for a prospective student, and a QR-code dialog. onCreate runs initData, initView
 * and initListener in that order. It then shows the progress HUD and asks the presenter for the QR
 * code, which comes back through getQrCodeSuccess or getQrCodeFail. Text watchers and picker
 * dialogs write every edit into the shared mCommitBean. The presenter can read that bean through
 * getCommitBean when commit is pressed and validation passes. Submission ends in onSuccess, which
 * finishes with RESULT_OK, or in onFail, which keeps the form open.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.scan_qr_code;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.EnrollQrCodeDialog;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.ShadowLayerEditText;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DoubleListDataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class ScanQrCodeActivity extends BaseActivity implements ScanQrCodeContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_logo)
    RadiusEdgeImageView mIvLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.ll_label)
    LinearLayout mLlLabel;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.et_name)
    ShadowLayerEditText mEtName;
    @BindView(R.id.et_phone)
    ShadowLayerEditText mEtPhone;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout mRlGrade;
    @BindView(R.id.et_school)
    ShadowLayerEditText mEtSchool;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.et_content)
    ShadowLayerEditText mEtContent;

    /**
     * One HUD serves both the initial QR-code load and the commit; each callback dismisses it only
     * if it is still showing.
     */
    private KProgressHUD mHud;
    private ScanQrCodeContract.Presenter presenter;
    /**
     * Single source of form state: watchers and pickers write into it, and checkCommit and the
     * presenter read from it.
     */
    private PotentialStudentCommitBean mCommitBean;
    private NewsShareDialog newsShareDialog;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Set from the first successful QR-code response and used to build mCodeDialog.
     */
    private String mQrCodeUrl;
    private EnrollQrCodeDialog mCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_enroll_manage);
        // Views must be bound before initView and initListener touch any annotated field.
        unbinder = ButterKnife.bind(this);

        // initData has to run first, because the later steps and the HUD call below use the
        // presenter, the HUD and the bean it creates.
        initData();
        initView();
        initListener();

        mHud.show();
        presenter.getQrCode();
    }

    private void initData() {
        presenter = new ScanQrCodePresenter(this, this);
        mHud = HUDUtils.create(this);

        mCommitBean = new PotentialStudentCommitBean();
        // The bean starts with only the follow-up uid of the logged-in user; every other field
        // stays unset until the user edits the form.
        mCommitBean.setFollowUid(UserRepository.getInstance().getUid());
    }

    private void initView() {
        mTvTitle.setText(UserRepository.getInstance().getCurrentOName());
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        PicassoUtil.showImage(this,orgMapBean.getLogo(),mIvLogo);
        mTvOrgName.setText(orgMapBean.getOname());
        // Clearing first keeps label views from piling up if this runs again.
        mLlLabel.removeAllViews();
        // The current org label is one "/"-separated string; for example "A/B" inflates two label
        // views, reading "A" and "B".
        if (!TextUtils.isEmpty(UserRepository.getInstance().getCurrentOrgLabel("/"))) {
            String[] label = UserRepository.getInstance().getCurrentOrgLabel("/").split("/");
            for (int i = 0 ; i < label.length; i++){
                View labelView = LayoutInflater.from(this).inflate(R.layout.item_enroll_manage_org_label,null);
                TextView textView = (TextView) labelView.findViewById(R.id.text_view);
                textView.setText(label[i]);
                mLlLabel.addView(labelView);
            }
        }
        mTvOrgAddress.setText(orgMapBean.getAddress());
        // When the org's k12 value equals "01", the grade and school rows are hidden, so those
        // bean fields stay unset.
        mRlGrade.setVisibility(TextUtils.equals("01", UserRepository.getInstance().getUserBean().getOrgmap().getK12()) ? View.GONE : View.VISIBLE);
        mRlSchool.setVisibility(TextUtils.equals("01", UserRepository.getInstance().getUserBean().getOrgmap().getK12()) ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        // Limits the free-text content to 500 characters and rejects emoji, each filter showing
        // its own message.
        mEtContent.setFilters(new InputFilter[]{CommonUtil.getMaxInputFilter(this, 500, "不能超过500字"),
                CommonUtil.getEmojiInputFilter(this, "不能输入表情符号")});

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher copies the whole trimmed text into the bean after every change, so
                // the bean never lags behind the field.
                mCommitBean.setStudentName(mEtName.getText().toString().trim());
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCommitBean.setPhone(mEtPhone.getText().toString().trim());
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Content is stored on the bean's nested content object, not on the bean itself.
                mCommitBean.getContent().setTextContent(mEtContent.getText().toString().trim());
            }
        });

        mEtSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCommitBean.setSchool(mEtSchool.getText().toString().trim());
            }
        });


        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Border type "01" marks the focused field and "00" the unfocused one; the other
                // three fields below follow the same rule.
                mEtName.setBorderType(hasFocus ? "01" : "00");
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEtPhone.setBorderType(hasFocus ? "01" : "00");
            }
        });
        mEtSchool.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEtSchool.setBorderType(hasFocus ? "01" : "00");
            }
        });
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEtContent.setBorderType(hasFocus ? "01" : "00");
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.tv_age, R.id.tv_gender, R.id.tv_grade, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_commit:
                // Only the border styles are reset here; actual input focus is left alone.
                clearFocus();
                // The HUD and the presenter call happen only if the name and phone checks pass;
                // otherwise the click does nothing visible.
                if (checkCommit()){
                    mHud.setLabel("正在提交");
                    mHud.show();
                    presenter.commit();
                }
                break;
            case R.id.iv_more:
                clearFocus();
                showMoreDialog();
                break;
            case R.id.tv_age:
                clearFocus();
                showAgeWithMonthPickerDialog();
                break;
            case R.id.tv_gender:
                clearFocus();
                showGenderDialog();
                break;
            case R.id.tv_grade:
                clearFocus();
                showGradePickerDialog();
                break;
        }
    }

    private void showMoreDialog() {
        String[] items = {"分享"};
        int[] colors = {R.color.weilai_color_005};
        dialogMultiSelect = new DialogMultiSelect(this, items, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one item exists, so position 0 opens sharing; the menu is dismissed after
                // any item tap.
                if (position == 0) {
                    showShareDialog();
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    private void clearFocus() {
        mEtName.setBorderType("00");
        mEtPhone.setBorderType("00");
        mEtSchool.setBorderType("00");
        mEtContent.setBorderType("00");
    }

    private void showAgeWithMonthPickerDialog() {
        List<String> dataList1 = new ArrayList<>();
        List<String> dataList2 = new ArrayList<>();
        // Index 0 is the "not selected" entry and index i+1 holds age i, giving 81 year entries
        // from 0 to 79.
        for (int i = -1; i < 80; i++) {
            if (i == -1)
                dataList1.add("不选择");
            else
                dataList1.add(" " + String.valueOf(i) + " 岁");
        }
        // The month list has the same leading entry followed by 0 to 12 months, 14 entries in all.
        for (int i = -1; i < 13; i++) {
            if (i == -1)
                dataList2.add("不选择");
            else
                dataList2.add(" " + String.valueOf(i) + "个月");
        }
        new DoubleListDataPickerDialog.Builder(this)
                .setData(dataList1, dataList2)
                .setSelection(
                        TextUtils.isEmpty(mCommitBean.getAge()) ? 8 : dataList1.indexOf(" " + mCommitBean.getAge() + " 岁"),
                        TextUtils.isEmpty(mCommitBean.getAgeMon()) ? 8 : dataList2.indexOf(" " + mCommitBean.getAgeMon() + "个月")
                )
                .setRightVisible(!TextUtils.isEmpty(mCommitBean.getAgeMon()))
                .setOnClickListener(new DoubleListDataPickerDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String[] strings) {
                        // The numbers are pulled back out of the picked labels, and each stored
                        // field is tested for emptiness below.
                        mCommitBean.setAge(CommonUtil.getNum(strings[0]));
                        mCommitBean.setAgeMon(CommonUtil.getNum(strings[1]));
                        if (!TextUtils.isEmpty(mCommitBean.getAge()) && !TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            mTvAge.setText(mCommitBean.getAge() + " 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAge())) {
                            mTvAge.setText(mCommitBean.getAge() + " 岁");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            // Months without years store age "0"; for example, picking only 3
                            // months gives age "0" and the text "0 岁 3个月".
                            mCommitBean.setAge("0");
                            mTvAge.setText("0 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else {
                            // Neither part was chosen, so the display is cleared.
                            mTvAge.setText("");
                        }
                    }
                })
                .create()
                .show();
    }

    private void showGenderDialog() {
        List<String> genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");

        new DataPickerDialog.Builder(this)
                .setData(genderList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String s, int position) {
                        mTvGender.setText(s);
                        // The first entry is stored as code "01" and any other choice as "02"; the
                        // picker always opens on the first entry.
                        mCommitBean.setGender(TextUtils.equals(s, "男") ? "01" : "02");
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    private void showGradePickerDialog() {
        List<String> gradeList = new ArrayList<>();
        gradeList.add("小班");
        gradeList.add("中班");
        gradeList.add("大班");
        gradeList.add("一年级");
        gradeList.add("二年级");
        gradeList.add("三年级");
        gradeList.add("四年级");
        gradeList.add("五年级");
        gradeList.add("六年级");
        gradeList.add("初一");
        gradeList.add("初二");
        gradeList.add("初三");
        gradeList.add("高一");
        gradeList.add("高二");
        gradeList.add("高三");
        new DataPickerDialog.Builder(this)
                .setData(gradeList)
                .setSelection(TextUtils.isEmpty(mTvGrade.getText().toString()) ? gradeList.size() / 2 : gradeList.indexOf(mTvGrade.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String s, int position) {
                        mTvGrade.setText(s);
                        // The grade is stored as its display text, not as a code.
                        mCommitBean.setGrade(mTvGrade.getText().toString());
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    private boolean checkCommit() {
        // Passes only when a name is present and the phone has exactly 11 characters; the
        // characters themselves are not checked.
        if (!TextUtils.isEmpty(mCommitBean.getStudentName())
                && !TextUtils.isEmpty(mCommitBean.getPhone())
                && mCommitBean.getPhone().length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing())
            mHud.dismiss();
        ToastUtil.toastCenter(this, "提交成功");
        // RESULT_OK lets the calling screen know a student was submitted before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String s) {
        if (mHud.isShowing())
            mHud.dismiss();
        Debug.log(d, s);
        // The presenter's message is appended to a fixed failure prefix; the form stays filled in
        // so the user can retry.
        ToastUtil.toastCenter(this, "提交失败，" + s);
    }

    @Override
    public PotentialStudentCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public void getQrCodeSuccess(String url) {
        // The QR-code reply may arrive after the user has closed the screen, so it is dropped
        // then, before touching the HUD or showing a dialog.
        if (isFinishing())
            return;

        if (mHud.isShowing())
            mHud.dismiss();

        mQrCodeUrl = url;

        showQrCodeDialog();
    }

    @Override
    public void getQrCodeFail(String errorMsg) {
        if (isFinishing())
            return;

        if (mHud.isShowing())
            mHud.dismiss();

        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // newsShareDialog exists only after sharing has been opened once; on return it is asked to
        // dismiss its loading state.
        if (newsShareDialog != null)
            newsShareDialog.shareOnResumeDismissLoading();
    }

    private void showShareDialog() {

        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();

        ShareBean shareBean = new ShareBean();
        shareBean.setContentText("招生填表");
        shareBean.setTitle(orgMapBean.getOname());
        // An organization without a logo falls back to a fixed image for the share card.
        if (!TextUtils.isEmpty(orgMapBean.getLogo())) {
            shareBean.setImageUrl(orgMapBean.getLogo());
        } else {
            shareBean.setImageUrl("http://static.shareapp.example/matter/logoWE17.jpg");
        }

        // The shared page link carries the current user's uid and the current org id as query
        // parameters.
        String url = "https://www.shareapp.example/jsp/webh5/yqxdt/stuInfoEntry.html?uid="
                + UserRepository.getInstance().getUid() + "&orgid="
                + UserRepository.getInstance().getCurrentOId();
        // The same link is used for the main, title and site URLs.
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "NewsShareDialog");
    }

    private void showQrCodeDialog() {
        // The dialog is built once from the URL known at that time; later calls show the same
        // instance again.
        if (mCodeDialog == null)
            mCodeDialog = new EnrollQrCodeDialog(this, mQrCodeUrl);
        mCodeDialog.show();
    }
}
