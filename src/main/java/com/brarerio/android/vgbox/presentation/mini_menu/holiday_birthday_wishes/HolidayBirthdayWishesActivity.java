/*
 * Shows the holiday and birthday greeting screen: a horizontal list of festivals, a vertical list
 * of birthdays and a badge for messages waiting to be sent. onCreate binds the views, builds the
 * presenter and the progress HUD, and creates both adapters over lists the activity owns. It then
 * asks the presenter for data, and the presenter answers through the view callbacks, which refill
 * those lists in place and notify the adapters. Rows and buttons open child screens for a result,
 * and any known one returning RESULT_OK reloads everything.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.AddWishesStudentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday.AllHolidayActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.ContactsBookActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg.WaitingSendActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.BirthdayWishesStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.WishesStudentsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Module:   HolidayBirthdayWishesActivity
 * <p>
 * 节日生日短信祝福功能列表页面
 */
public class HolidayBirthdayWishesActivity extends BaseActivity implements HolidayBirthdayWishesContract.HolidayBirthdayView {
    /**
     * Request codes for startActivityForResult; each value is distinct so onActivityResult can
     * tell the child screens apart.
     */
    public static final int ADD_STUDENT_CODE = 1;
    public static final int BIRTHDAY_STU_LIST = 2;
    public static final int ALL_HOLIDAY_CODE = 4;
    public static final int WAITING_SEND_CODE = 3;
    public static final int HOLIDAY_STU_LIST = 5;
    public static final int CONTACT_BOOK_CODE = 6;

    @BindView(R.id.rv_holiday_wishes)
    RecyclerView rvHolidayWishes;
    @BindView(R.id.ll_holiday_wishes)
    LinearLayout llHolidayWishes;
    @BindView(R.id.rv_birthday_wishes)
    RecyclerView rvBirthdayWishes;
    @BindView(R.id.ll_birthday_wishes)
    LinearLayout llBirthdayWishes;
    @BindView(R.id.tv_empty_view_no_birthday)
    TextView mTvEmptyViewNoBirthday;
    @BindView(R.id.tv_msg_notice_num)
    TextView tvMsgNoticeNum;
    @BindView(R.id.rl_msg_notice)
    RelativeLayout rlMsgNotice;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list of the holiday adapter. It is cleared and refilled, never replaced, because the
     * adapter holds this same instance.
     */
    private List<HolidayBirthdayWishesBean.FestivalListBean> holidayListBean;

    private List<HolidayBirthdayWishesBean.BirthdayListBean> birthdayListBean;
    private HolidayWishesAdapter holidayAdapter;
    private BirthdayWishesAdapter birthdayAdapter;
    private HolidayBirthdayWishesContract.Presenter presenter;

    // 是否是第一次进入将要显示dialog,只有第一次进入才需要显示
    private boolean isFirstOpen = true;
    /**
     * Birth-day strings in the same order as birthdayListBean, rebuilt on each load. They are sent
     * with a row position to the birthday student screen so it can pick the matching date.
     */
    private List<String> birthdayList;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_birthday_wishes);
        unbinder = ButterKnife.bind(this);
        // The order matters: initListener registers on adapters created in initView, and the
        // request below uses the presenter made in initData.
        initData();
        initView();
        initListener();
        presenter.getHolidayBirthdayWishes();
        mHud.show();
    }

    private void initData() {
        presenter = new HolidayBirthdayWishesPresenter(this);
        ((HolidayBirthdayWishesPresenter) presenter).setView(this);

        mHud = HUDUtils.create(this);
    }

    private void initView() {
        tvTitle.setText("节日生日短信祝福");
        // The refresh bar stays visible until onDismissLoading hides it.
        llRefresh.setVisibility(View.VISIBLE);

        // 节日
        holidayListBean = new ArrayList<>();
        holidayAdapter = new HolidayWishesAdapter(holidayListBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHolidayWishes.setLayoutManager(linearLayoutManager);
        rvHolidayWishes.setAdapter(holidayAdapter);

        // 生日
        birthdayListBean = new ArrayList<>();
        birthdayAdapter = new BirthdayWishesAdapter(birthdayListBean);
        rvBirthdayWishes.setLayoutManager(new LinearLayoutManager(this));
        rvBirthdayWishes.setAdapter(birthdayAdapter);
    }


    private void initListener() {
        holidayAdapter.setOnClickListener(new HolidayWishesAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HolidayBirthdayWishesActivity.this, WishesStudentsActivity.class);
                intent.putExtra("list_position", position);
                // Passes the whole festival list plus the tapped index; the cast works because the
                // field holds an ArrayList.
                intent.putExtra("festival_bean_list", (Serializable) holidayListBean);
                startActivityForResult(intent, HOLIDAY_STU_LIST);
            }
        });

        birthdayAdapter.setOnClickListener(new BirthdayWishesAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HolidayBirthdayWishesActivity.this, BirthdayWishesStudentsActivity.class);
                // Birthday rows exist only after a load callback has filled birthdayListBean, and
                // both such callbacks rebuild this list at the same moment, so a tap sends dates
                // that match the rows.
                intent.putExtra("birthday_list", (Serializable) birthdayList);
                intent.putExtra("list_position", position);
                startActivityForResult(intent, BIRTHDAY_STU_LIST);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the request registered in RxApiManager under this tag, built from the query name
        // plus the current user's cache key suffix.
        RxApiManager.get().cancel("appQueryFestivalBirthdayBlessings" + UserRepository.getInstance().getCacheKeySuffix());
    }

    /**
     * Fills both lists from cached data the way the network callbacks do. It does not check
     * isFinishing, change the holiday section's visibility, dismiss the HUD or show the first-open
     * dialog.
     */
    @Override
    public void getCacheSuccess(List<HolidayBirthdayWishesBean.FestivalListBean> holiday,
                                List<HolidayBirthdayWishesBean.BirthdayListBean> birthday) {
        holidayListBean.clear();
        holidayListBean.addAll(holiday);
        holidayAdapter.notifyDataSetChanged();
        birthdayListBean.clear();
        birthdayListBean.addAll(birthday);
        birthdayAdapter.notifyDataSetChanged();
        birthdayList = new ArrayList<>();
        for (int i = 0; i < birthdayListBean.size(); i++) {
            birthdayList.add(birthdayListBean.get(i).getBirth_day());
        }
        mTvEmptyViewNoBirthday.setVisibility(birthdayListBean.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, leave the screen as it is. Every
        // known request code shows the HUD and reloads all data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_STUDENT_CODE:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;
                case HOLIDAY_STU_LIST:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;
                case BIRTHDAY_STU_LIST:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;
                case ALL_HOLIDAY_CODE:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;

                case WAITING_SEND_CODE:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;

                case CONTACT_BOOK_CODE:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDismissLoading() {
        // Hides the refresh bar shown in initView, and the HUD if it is still showing.
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        // The presenter's message is not shown; the user always sees the same fixed retry prompt.
        ToastUtil.toastCenter(this, "获取数据失败，请重试");
    }

    /**
     * Returns early while the activity is finishing, so a late response does not touch views or
     * open a dialog on a closing screen.
     */
    @Override
    public void onSuccessBirthdayListBean(List<HolidayBirthdayWishesBean.BirthdayListBean> birthday) {
        if (isFinishing()) {
            return;
        }

        mHud.dismiss();

        birthdayListBean.clear();
        birthdayListBean.addAll(birthday);
        birthdayAdapter.notifyDataSetChanged();

        // 传递所有的生日，为了点击生日学员的时候跳转到相应的生日名单
        birthdayList = new ArrayList<>();
        for (int i = 0; i < birthdayListBean.size(); i++) {
            birthdayList.add(birthdayListBean.get(i).getBirth_day());
        }

        // The tip dialog is considered only after the first successful birthday load, not after
        // reloads triggered by child screens.
        if (isFirstOpen) {
            isFirstOpen = false;

            showDialog();

        }
        // The empty-state text shows exactly when there are no birthdays.
        mTvEmptyViewNoBirthday.setVisibility(birthdayListBean.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessHolidayListBean(List<HolidayBirthdayWishesBean.FestivalListBean> holiday) {
        if (isFinishing()) {
            return;
        }
        // An empty or missing festival list hides the whole holiday section and leaves the old
        // entries in the adapter; a non-empty one shows the section and replaces them.
        if (CommonUtil.isListEmpty(holiday)) {
            llHolidayWishes.setVisibility(View.GONE);
        } else {
            llHolidayWishes.setVisibility(View.VISIBLE);
            holidayListBean.clear();
            holidayListBean.addAll(holiday);
            holidayAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccessMsgNum(int num) {
        // The pending-message badge appears only for a positive count; zero or negative hides it.
        if (num > 0) {
            tvMsgNoticeNum.setText(String.valueOf(num));
            rlMsgNotice.setVisibility(View.VISIBLE);
        } else {
            rlMsgNotice.setVisibility(View.GONE);
        }
    }


    private void showDialog() {
        // The preference defaults to an empty string, so the dialog appears on each first load
        // until the user presses the left button, which stores "01". The right button only closes
        // it.
        if (!TextUtils.equals((String) PreferenceUtil.get("holiday_birthday_wishes_dialog_no_hint", ""), "01")) {


            DialogUtil.showCommonDialog(HolidayBirthdayWishesActivity.this, "温馨提示", "节日或生日当天，学员可收到短信祝福，建议您提前设置，届时可自动发送。", "不再提示", "我知道了", null, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    PreferenceUtil.put("holiday_birthday_wishes_dialog_no_hint", "01");
                }

                @Override
                public void onRightClick() {
                }
            });

        }
    }

    /**
     * One handler serves five views: the message badge, close, contact book, add birthday and
     * all-holidays entries. Every one except close opens a child screen whose OK result reloads
     * the page.
     */
    @OnClick({R.id.rl_msg_notice, R.id.iv_finish, R.id.iv_contact_book, R.id.tv_add_birthday_wishes, R.id.rl_holiday_wishes_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg_notice:
                startActivityForResult(new Intent(HolidayBirthdayWishesActivity.this, WaitingSendActivity.class), WAITING_SEND_CODE);
                break;

            case R.id.iv_finish:
                finish();
                break;

            case R.id.tv_add_birthday_wishes:
                Intent intent = new Intent(HolidayBirthdayWishesActivity.this, AddWishesStudentActivity.class);
                intent.putExtra("add_stu_type", "01");
                startActivityForResult(intent, ADD_STUDENT_CODE);
                break;

            case R.id.iv_contact_book:
                startActivityForResult(new Intent(HolidayBirthdayWishesActivity.this, ContactsBookActivity.class), CONTACT_BOOK_CODE);
                break;

            case R.id.rl_holiday_wishes_all:
                Intent intent1 = new Intent(HolidayBirthdayWishesActivity.this, AllHolidayActivity.class);
                // The all-holidays screen gets the current festival list. If the last load came
                // back empty, this is still the previous load's list.
                intent1.putExtra("holiday_bean_list", (Serializable) holidayListBean);
                startActivityForResult(intent1, ALL_HOLIDAY_CODE);
                break;

            default:
                break;
        }
    }
}
