/*
 * Shows one student's contact-book details and lets the user switch that student's holiday and
 * birthday greeting messages on or off. onCreate reads the student id and flag from the intent,
 * then asks the presenter for the details and for the message balance; the presenter answers
 * through the StuDetailsContact.View callbacks, which fill basicInfoBean, festivalListBeanList and
 * the two balance counters. A toggle first checks that a phone number (and, for birthdays, a
 * birthday) exists and that switching on would fit the balance, then shows the HUD and calls the
 * presenter; the success callbacks flip the local state and fetch the balance again. Coming back
 * from the edit or recharge screens with RESULT_OK reloads the matching data.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.AddWishesStudentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:通讯录实体以及节日祝福
 */

public class StuDetailsActivity extends BaseActivity implements StuDetailsContact.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_gender_age)
    LinearLayout llGenderAge;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_send_msg)
    ImageView mIvSendMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    private StuDetailsContact.Presenter presenter;
    private HolidayAdapter adapter;
    /**
     * The adapter holds this same instance, so it is always cleared and refilled in place rather
     * than replaced.
     */
    private List<ContactBookStuBean.DataBean.FestivalListBean> festivalListBeanList;
    /**
     * Null until the first onSuccessDetails; the edit, birthday and holiday click handlers all
     * read it.
     */
    private ContactBookStuBean.DataBean.BasicInfoBean basicInfoBean;

    /**
     * Intent extra keys that a caller uses to pass the student id and flag, which go unchanged to
     * getStuDetails.
     */
    public static final String STID = "stid";
    public static final String STFLG = "stflg";
    private String stid;
    private String stFlg;

    /**
     * Number of holiday rows whose msgcnt is above zero, shown in tvMsgNum; it is recounted on
     * each details load and stepped by one on each holiday save.
     */
    private int msgNum;
    /**
     * Both counters stay zero until setMsgCount runs; switching one more message on is allowed
     * only when mRemainCount >= mTimingCount + 1, e.g. remain 5 and timing 5 blocks it, while
     * remain 6 allows it.
     */
    private int mTimingCount;
    private int mRemainCount;

    /**
     * Request code for the edit screen; the tv_edit case passes the literal 1, which equals this
     * value, so both routes reach the same onActivityResult branch.
     */
    private static final int UPDATE_CODE = 1;
    private KProgressHUD mHud;

    /**
     * Order matters: initData creates the presenter and HUD, getIntentData fills the ids the
     * requests need, and initView creates the adapter before initListener attaches to it.
     * llRefresh stays visible until onSuccessDetails hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        unbinder = ButterKnife.bind(this);
        llRefresh.setVisibility(View.VISIBLE);
        initData();
        getIntentData();
        initView();
        initListener();
        // The two requests run independently and their callbacks can arrive in either order.
        presenter.getStuDetails(stid, stFlg);
        presenter.getMsgCount();

    }

    private void getIntentData() {
        stid = getIntent().getStringExtra(STID);
        stFlg = getIntent().getStringExtra(STFLG);
    }

    private void initData() {
        presenter = new StuDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    /**
     * Attaching even an empty listener makes llRefresh clickable, so it absorbs taps while it is
     * shown.
     */
    private void initListener() {
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adapter.setOnClickListener(new HolidayAdapter.OnClickListener() {
            @Override
            public void onClickSendMsg(View view, int position) {
                // A missing phone number is checked before the balance, so a student without a
                // phone never reaches the balance dialog.
                if (TextUtils.isEmpty(basicInfoBean.getSendphone())) {  //如果没有手机号码的话，不能发短信
                    DialogUtil.showCommonDialog(StuDetailsActivity.this, "\u63d0\u793a", "\u8be5\u5b66\u5458\u6682\u65e0\u624b\u673a\u53f7\u7801\uff0c\u65e0\u6cd5\u53d1\u9001\u795d\u798f\u77ed\u4fe1\uff0c\u8d76\u5feb\u53bb\u5b8c\u5584\u5427\uff5e",
                            "\u4ee5\u540e\u518d\u8bf4", "\u7acb\u5373\u5b8c\u5584", null, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    //跳转到完善页面
                                    Intent intent = new Intent(StuDetailsActivity.this, AddWishesStudentActivity.class);
                                    intent.putExtra("add_stu_type", "04");
                                    intent.putExtra("stid", basicInfoBean.getStid());
                                    intent.putExtra("stflg", basicInfoBean.getStflg());
                                    startActivityForResult(intent, UPDATE_CODE);
                                }
                            });
                    return;
                }

                //先判断短信条数
                if (festivalListBeanList.get(position).getMsgcnt() == 0 && mRemainCount < mTimingCount + 1) {
                    showOverMsgCountDialog(1);
                    return;
                }

                mHud.setLabel("\u6b63\u5728\u4fdd\u5b58");
                mHud.show();
                // The last argument is true when the row is currently off, so it asks the
                // presenter to switch the row on.
                presenter.saveHolidayMsg(position, festivalListBeanList.get(position).getFestivaldate(), festivalListBeanList.get(position).getFestival(),
                        basicInfoBean.getStid(), basicInfoBean.getStname(),
                        basicInfoBean.getSendphone(), festivalListBeanList.get(position).getMsgcnt() == 0);

            }

        });


    }

    /**
     * tvSave is hidden, and the title shows a placeholder until setViewFromData puts the student
     * name in. The adapter starts with an empty list.
     */
    private void initView() {
        tvSave.setText("\u5386\u53f2");
        tvSave.setVisibility(View.GONE);
        title.setText("\u52a0\u8f7d\u4e2d...");
        festivalListBeanList = new ArrayList<>();
        adapter = new HolidayAdapter(festivalListBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    }

    @OnClick({R.id.img_back, R.id.tv_edit, R.id.iv_send_msg, R.id.tv_save, R.id.rl_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The birthday row is bound to this handler but does nothing.
            case R.id.rl_birthday:
                break;
            //编辑
            case R.id.tv_edit:
                Intent intent = new Intent(this, AddWishesStudentActivity.class);
                intent.putExtra("add_stu_type", "04");
                intent.putExtra("stid", basicInfoBean.getStid());
                intent.putExtra("stflg", basicInfoBean.getStflg());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                ToastUtil.toastCenter(this, " \u656c\u8bf7\u671f\u5f85");
                break;
            case R.id.iv_send_msg:
                // When both the phone and the birthday are missing, the missing-phone dialog is
                // the one shown.
                if (TextUtils.isEmpty(basicInfoBean.getBirthday()) || TextUtils.isEmpty(basicInfoBean.getSendphone())) {  //没有生日或手机号码的话，不能发短信
                    if (TextUtils.isEmpty(basicInfoBean.getSendphone())) {  //没有手机号码，弹提示
                        DialogUtil.showCommonDialog(StuDetailsActivity.this, "\u63d0\u793a", "\u8be5\u5b66\u5458\u6682\u65e0\u624b\u673a\u53f7\u7801\uff0c\u65e0\u6cd5\u53d1\u9001\u795d\u798f\u77ed\u4fe1\uff0c\u8d76\u5feb\u53bb\u5b8c\u5584\u5427\uff5e",
                                "\u4ee5\u540e\u518d\u8bf4", "\u7acb\u5373\u5b8c\u5584", null, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        //跳转到完善页面
                                        Intent intent = new Intent(StuDetailsActivity.this, AddWishesStudentActivity.class);
                                        intent.putExtra("add_stu_type", "04");
                                        intent.putExtra("stid", basicInfoBean.getStid());
                                        intent.putExtra("stflg", basicInfoBean.getStflg());
                                        startActivityForResult(intent, UPDATE_CODE);
                                    }
                                });
                    } else {
                        DialogUtil.showCommonDialog(StuDetailsActivity.this, "\u63d0\u793a", "\u8be5\u5b66\u5458\u6682\u65e0\u751f\u65e5\u4fe1\u606f\uff0c\u65e0\u6cd5\u53d1\u9001\u795d\u798f\u77ed\u4fe1\uff0c\u8d76\u5feb\u53bb\u5b8c\u5584\u5427\uff5e",
                                "\u4ee5\u540e\u518d\u8bf4", "\u7acb\u5373\u5b8c\u5584", null, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        //跳转到完善页面
                                        Intent intent = new Intent(StuDetailsActivity.this, AddWishesStudentActivity.class);
                                        intent.putExtra("add_stu_type", "04");
                                        intent.putExtra("stid", basicInfoBean.getStid());
                                        intent.putExtra("stflg", basicInfoBean.getStflg());
                                        startActivityForResult(intent, UPDATE_CODE);
                                    }
                                });
                    }

                    return;
                }
                //判断短信条数
                if (TextUtils.equals(basicInfoBean.getBirthmsg(), "00") && mRemainCount < mTimingCount + 1) { //关闭  00
                    showOverMsgCountDialog(1);
                    return;
                }

                mHud.setLabel("\u6b63\u5728\u4fdd\u5b58");
                mHud.show();

                presenter.saveBirthdayMsg(basicInfoBean.getBirthday(), basicInfoBean.getStid(), basicInfoBean.getStname(),
                        basicInfoBean.getSendphone(), TextUtils.equals(basicInfoBean.getBirthmsg(), "00"));  //00 关闭   要保存的是相反的状态

                break;
        }
    }


    /**
     * The fourth and fifth arguments are the requested count and the shortfall, timing + num -
     * remain; e.g. remain 3, timing 3, num 1 gives a shortfall of 1. The right button opens the
     * recharge screen with the remaining count, and its result comes back under
     * RECHARGE_MSG_DETAIL.
     */
    private void showOverMsgCountDialog(int num) {
        DialogUtil.showMsgOverDialog(StuDetailsActivity.this, mRemainCount, mTimingCount, num, mTimingCount + num - mRemainCount,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(StuDetailsActivity.this, RechargeMsgCountActivity.class);
                        intent.putExtra("resume_count", mRemainCount);
                        startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the request registered in RxApiManager under this key, which is built from the
        // user's cache-key suffix.
        RxApiManager.get().cancel("appBlessingsStdInfo" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_CODE:  //编辑信息返回后重新刷新当前页

                    // This HUD is dismissed by onSuccessDetails or onFailDetails.
                    mHud.setLabel("\u6b63\u5728\u52a0\u8f7d");
                    mHud.show();
                    presenter.getStuDetails(stid, stFlg);

                    // Passes the edit on so the caller can reload its own list.
                    setResult(RESULT_OK);
                    break;

                case RequestCode.RECHARGE_MSG_DETAIL:  //充值短信返回后刷新短信条数

                    mHud.setLabel("\u6b63\u5728\u52a0\u8f7d");
                    mHud.show();
                    // setMsgCount dismisses the HUD when the new balance arrives.
                    presenter.getMsgCount();

                    break;

            }
        }
    }

    /**
     * msgcnt still holds the old value while the text is built, so a row that was on decrements
     * msgNum and one that was off increments it; only after that is msgcnt flipped to 0 or 1. E.g.
     * msgNum 3 with a row at msgcnt 2 shows 2, then the row is set to 0. Swapping these two steps
     * would reverse the count.
     */
    @Override
    public void onSuccessSaveHoliday(int position) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        tvMsgNum.setText(Html.fromHtml("\u5171\u52fe\u9009<font color='#1797ce'>" + String.valueOf((festivalListBeanList.get(position).getMsgcnt() > 0) ? --msgNum : ++msgNum) + "</font>\u4e2a\u8282\u65e5"));

        //相应更改下后面的数量
        festivalListBeanList.get(position).setMsgcnt(festivalListBeanList.get(position).getMsgcnt() > 0 ? 0 : 1);
        adapter.notifyItemChanged(position);

        ToastUtil.toastCenter(StuDetailsActivity.this, "\u4fdd\u5b58\u8bbe\u7f6e\u6210\u529f");
        setResult(RESULT_OK);

        // Switching a message on or off can change the balance, so it is fetched again; the HUD is
        // already dismissed.
        presenter.getMsgCount();
    }

    @Override
    public void onSuccessSaveBirthday() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        //切换生日短信状态
        basicInfoBean.setBirthmsg(TextUtils.equals(basicInfoBean.getBirthmsg(), "00") ? "01" : "00");
        mIvSendMsg.setSelected(TextUtils.equals(basicInfoBean.getBirthmsg(), "01"));  // 01  开启

        ToastUtil.toastCenter(StuDetailsActivity.this, "\u4fdd\u5b58\u8bbe\u7f6e\u6210\u529f");
        setResult(RESULT_OK);

        presenter.getMsgCount();
    }

    /**
     * Replaces the basic info, refills the shared list and recounts msgNum from scratch; e.g. rows
     * with msgcnt 1, 0 and 2 give msgNum 2.
     */
    @Override
    public void onSuccessDetails(ContactBookStuBean.DataBean dataBean) {
        basicInfoBean = dataBean.getBasicInfo();
        setViewFromData();
        festivalListBeanList.clear();
        festivalListBeanList.addAll(dataBean.getFestivalList());
        adapter.notifyDataSetChanged();

        msgNum = 0;
        for (int i = 0; i < festivalListBeanList.size(); i++) {
            if (festivalListBeanList.get(i).getMsgcnt() > 0) {
                msgNum++;
            }
        }
        tvMsgNum.setText(Html.fromHtml("\u5171\u52fe\u9009<font color='#1797ce'>" + String.valueOf(msgNum) + "</font>\u4e2a\u8282\u65e5"));

        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }


    }

    @Override
    public void onFailSaveHoliday(String des) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(StuDetailsActivity.this, "\u4fdd\u5b58\u8bbe\u7f6e\u5931\u8d25");
    }

    @Override
    public void onFailSaveBirthday(String des) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(StuDetailsActivity.this, "\u4fdd\u5b58\u8bbe\u7f6e\u5931\u8d25");
    }

    /**
     * On failure llRefresh stays visible and any earlier data is left unchanged.
     */
    @Override
    public void onFailDetails(String des) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(StuDetailsActivity.this, "\u83b7\u53d6\u5b66\u5458\u8be6\u7ec6\u4fe1\u606f\u5931\u8d25");
    }

    @Override
    public void setMsgCount(int remainCount, int timingCount) {
        // Also stores the remaining count in the organisation map of the user bean held by
        // UserRepository.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(remainCount);
        mRemainCount = remainCount;
        mTimingCount = timingCount;
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    private void setViewFromData() {
        title.setText(basicInfoBean.getStname());
        PicassoUtil.showImage(this, basicInfoBean.getPicurl(), ivHead);
        tvName.setText(basicInfoBean.getStname());
        // Age comes from the server value first, then is computed from the birthday, and otherwise
        // shows "-".
        if (!TextUtils.isEmpty(basicInfoBean.getAge())) {

            tvAge.setText(basicInfoBean.getAge());

        } else if (!TextUtils.isEmpty(basicInfoBean.getBirthday())) {
            tvAge.setText(CommonUtil.calculateAgeByBirth(basicInfoBean.getBirthday()));
        } else {
            tvAge.setText("-");
        }
        // The selected state of the gender/age group is set only when sex is "02".
        llGenderAge.setSelected(TextUtils.equals("02", basicInfoBean.getSex()));
        tvClassName.setText(TextUtils.isEmpty(basicInfoBean.getClaname()) ? "\u6682\u65e0\u73ed\u7ea7" : basicInfoBean.getClaname());

        // Placeholder text and colour 112 when there is no phone, and the number in colour 104
        // otherwise.
        if (TextUtils.isEmpty(basicInfoBean.getSendphone())) {
            tvPhone.setText("\u6682\u65e0\u624b\u673a\u53f7\u7801");
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_112));
        } else {
            tvPhone.setText(basicInfoBean.getSendphone());
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));
        }

        if (!TextUtils.isEmpty(basicInfoBean.getBirthday())) {
            tvBirthday.setText(basicInfoBean.getBirthday());
        } else {
            tvBirthday.setText(Html.fromHtml("<font color='#ff4443'>\u6682\u65e0\u751f\u65e5\u4fe1\u606f</font>"));
        }

        mIvSendMsg.setSelected(TextUtils.equals(basicInfoBean.getBirthmsg(), "01"));  // 01  开启
    }
}
