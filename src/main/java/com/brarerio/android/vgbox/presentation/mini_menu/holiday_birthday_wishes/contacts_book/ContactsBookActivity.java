/*
 * Shows the list of students whose scheduled birthday message can be switched on or off, with a
 * class filter and the number of SMS messages still available. onCreate binds the views, creates
 * the presenter, and asks it for the first page of students, the class list and the message count.
 * The presenter answers through the ContactsBookContact.View callbacks, which refill dataBeanList
 * in place and end in setDataStatus to clear the loading indicators. Screens opened for a result
 * (details, add, optimize, recharge) trigger a reload when they return RESULT_OK, and this screen
 * then passes RESULT_OK on to its own caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.AddWishesStudentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu.OptimizeStudentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details.StuDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块：通讯录
 */

public class ContactsBookActivity extends BaseActivity implements ContactsBookContact.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_select_type)
    TextView tvClassType;
    @BindView(R.id.rl_screen_bar)
    RelativeLayout rlScreenBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;

    /**
     * Request code shared by the details, completion and optimize screens; any RESULT_OK from them
     * reloads the list.
     */
    private static final int UPDATE_CODE = 1;
    private static final int ADD_CODE = 2;

    /**
     * Assigned only in setPresenter, so constructing ContactsBookPresenter in initData must hand
     * itself back through that method before onCreate issues the first requests.
     */
    private ContactsBookContact.Presenter presenter;
    private ContactsBookAdapter adapter;
    /**
     * Handed to the adapter once; callbacks clear and refill this same instance so
     * notifyDataSetChanged sees the changes, and adapter positions index straight into it.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;
    /**
     * Class filter sent with each list request: null until a popup entry is picked, "" for all
     * classes, "00" for the no-class entry, otherwise the chosen class's claid.
     */
    private String claid;
    private StudyOrgListAdapter classAdapter;
    private List<ClassInfoBean.DataBean> classDataList;
    /**
     * Popup labels: index 0 is all classes, index 1 the no-class entry (added only when classes
     * exist), then class names in classDataList order, so entry i (i >= 2) maps to
     * classDataList.get(i - 2).
     */
    private List<String> mClassList;
    private KProgressHUD mHud;
    /**
     * Refreshed by setMsgCount; together with mTimingCount it decides whether one more birthday
     * message may be switched on.
     */
    private int mRemainCount;//剩余可用
    private int mTimingCount;//定时发送被占用的可用短信条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_birthday_wishes_contacts_book);
        unbinder = ButterKnife.bind(this);
        // This placeholder stays visible until the first setDataStatus call hides it.
        llRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();
        // An empty class id asks for all classes, and false marks a fresh load, so the result
        // replaces the list instead of being appended.
        presenter.getContactsBookList("", false);
        presenter.getClassList();
        presenter.getMsgCount();//获取剩余可用短信
    }

    private void initData() {
        new ContactsBookPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        tvTitle.setText("通讯录");
        // Stays disabled until onSuccessClassList enables it, so the class popup cannot open
        // before classAdapter exists.
        rlScreenBar.setEnabled(false);
        dataBeanList = new ArrayList<>();
        adapter = new ContactsBookAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//禁用更新动画
        //设置item分割线
        recyclerView.addItemDecoration(new DividerDecoration(this, 70, 0));
    }

    private void initListener() {
        // Item clicks open the student details; the send button toggles the scheduled birthday
        // message when birthday and phone are both present, and otherwise offers to complete the
        // missing data.
        adapter.setOnClickListener(new ContactsBookAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ContactsBookActivity.this, StuDetailsActivity.class);
                intent.putExtra("stid", dataBeanList.get(position).getStid());
                intent.putExtra("stflg", dataBeanList.get(position).getStflg());
                startActivityForResult(intent, UPDATE_CODE);
            }

            @Override
            public void onSendMsgClick(View view, final int position) {
                // The setting is saved only with both birthday and phone. A birthmsg of "00" means
                // the message is currently off, and switching it on needs one free message beyond
                // those held by timed sends: with mRemainCount 5 and mTimingCount 5, 5 < 6 blocks
                // the save; switching a message off is never blocked.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getBirthday()) && !TextUtils.isEmpty(dataBeanList.get(position).getSendphone())) {
                    //初始状态，未开启定时时候开启验证条数
                    if (TextUtils.equals(dataBeanList.get(position).getBirthmsg(), "00") && mRemainCount < mTimingCount + 1) {
                        // One message is being switched on, so the purchase dialog is asked for a
                        // buy count of 1.
                        showOverMsgCountDialog(1);
                        return;
                    }
                    mHud.setLabel("正在保存");
                    mHud.show();
                    // The last argument is true when switching on; the presenter answers with
                    // onSuccessSave or onFailSave carrying the same position.
                    presenter.saveBirthdayMsg(position, dataBeanList.get(position).getBirthday(),
                            dataBeanList.get(position).getStid(), dataBeanList.get(position).getStname(),
                            dataBeanList.get(position).getSendphone(), TextUtils.equals(dataBeanList.get(position).getBirthmsg(), "00"));
                } else if (TextUtils.isEmpty(dataBeanList.get(position).getSendphone())) {
                    // Reached when the phone is missing, including when the birthday is missing
                    // too; the right button opens the completion screen in mode "04" for this
                    // student.
                    DialogUtil.showCommonDialog(ContactsBookActivity.this, "提示", "该学员暂无手机号码，无法发送祝福短信，赶快去完善吧～", "以后再说"
                            , "立即完善", null, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    Intent intent = new Intent(ContactsBookActivity.this, AddWishesStudentActivity.class);
                                    intent.putExtra("add_stu_type", "04");
                                    intent.putExtra("stid", dataBeanList.get(position).getStid());
                                    intent.putExtra("stflg", dataBeanList.get(position).getStflg());
                                    startActivityForResult(intent, UPDATE_CODE);
                                }
                            });
                } else if (TextUtils.isEmpty(dataBeanList.get(position).getBirthday())) {
                    // Reached only when a phone exists but the birthday is missing.
                    DialogUtil.showCommonDialog(ContactsBookActivity.this, "提示", "该学员暂无生日信息，无法发送祝福短信，赶快去完善吧～", "以后再说"
                            , "立即完善", null, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    Intent intent = new Intent(ContactsBookActivity.this, AddWishesStudentActivity.class);
                                    intent.putExtra("add_stu_type", "04");
                                    intent.putExtra("stid", dataBeanList.get(position).getStid());
                                    intent.putExtra("stflg", dataBeanList.get(position).getStflg());
                                    startActivityForResult(intent, UPDATE_CODE);
                                }
                            });
                }

            }
        });

        // Pull-to-refresh reloads the first page and load-more appends the next one, both for the
        // current claid.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getContactsBookList(claid, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getContactsBookList(claid, true);
            }
        });
    }

    @Override
    public void setPresenter(ContactsBookContact.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows or hides the shared HUD with whatever label was last set on it.
     */
    @Override
    public void showLoading(boolean active) {
        if (active) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Empties the list so the empty view appears and any running refresh or load-more indicator
     * stops.
     */
    @Override
    public void noData() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<WishesStudentBean.DataBean> data, boolean isLoadMore) {
        // Load-more appends after the existing rows; every other load replaces them.
        if (isLoadMore) {
            dataBeanList.addAll(data);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String error) {
        // The current rows are kept; only the indicators are reset and a toast is shown.
        setDataStatus();
        ToastUtil.toastCenter(this, "获取通讯录失败");
    }

    @Override
    public void noMoreData() {
        // Ends the load-more after 1 ms as successful and marks that no more data exists, which
        // blocks further load-more until setNoMoreData(false) runs on a finished refresh or a new
        // class choice.
        smartRefreshLayout.finishLoadMore(1, true, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setNoBirthdayNum(int num) {
        // The top bar, which opens the optimize screen when tapped, is shown only when at least
        // one student lacks birthday or phone data.
        rlTopBar.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvTips.setText("共" + String.valueOf(num) + "名学员没有生日(手机)信息，无法接收祝福信息");
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> classDataList) {
        rlScreenBar.setEnabled(true);
        // The items are copied into a new list, so the popup's index mapping does not follow later
        // changes to the argument.
        this.classDataList = new ArrayList<>();
        this.classDataList.addAll(classDataList);
        mClassList = new ArrayList<>();
        mClassList.add("全部班级");
        // The no-class entry is added only if at least one class exists; with no classes the popup
        // offers just all classes. Example: classes A and B give labels [all, none, A, B].
        if (this.classDataList.size() > 0) {
            mClassList.add("暂无班级");
        }
        for (int i = 0; i < this.classDataList.size(); i++) {
            mClassList.add(this.classDataList.get(i).getClaname());
        }
        classAdapter = new StudyOrgListAdapter(mClassList, this, "");
    }

    @Override
    public void onFailClasssList(String error) {
        ToastUtil.toastCenter(this, "获取班级列表失败");
    }

    @Override
    public void setMsgCount(int count, int timing) {
        // Also stores the remaining count in the user bean held by UserRepository.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(count);
        mRemainCount = count;
        mTimingCount = timing;
        // Dismisses the HUD shown while saving or while returning from the recharge screen.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccessSave(int position) {
        setDataStatus();
        ToastUtil.toastCenter(this, "保存设置成功");
        // Flips the local flag without reloading: "00" becomes "01", and any other value becomes
        // "00"; only this row is redrawn.
        dataBeanList.get(position).setBirthmsg(TextUtils.equals(dataBeanList.get(position).getBirthmsg(), "00") ? "01" : "00");
        adapter.notifyItemChanged(position);
        //保存成功后需要通知上级界面更新列表状态
        setResult(RESULT_OK);
        //保存成功后重新获取短信条数
        presenter.getMsgCount();
    }

    @Override
    public void onFailSave(String error) {
        setDataStatus();
        ToastUtil.toastCenter(this, "保存设置失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are ignored, so cancelling a child screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both list-changing screens reload the current filter and pass RESULT_OK upward
                // so the caller can refresh too.
                case UPDATE_CODE:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getContactsBookList(claid, false);
                    setResult(RESULT_OK);
                    break;
                case ADD_CODE:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getContactsBookList(claid, false);
                    setResult(RESULT_OK);
                    break;
                // After recharging only the message count is fetched again; setMsgCount dismisses
                // the HUD.
                case RequestCode.RECHARGE_MSG_DETAIL:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getMsgCount();
                    break;
            }

        }
    }

    @OnClick({R.id.iv_finish, R.id.rl_screen_bar, R.id.rl_top_bar, R.id.tv_add_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_screen_bar:
                showClassDialog();
                break;
            case R.id.rl_top_bar:
                // The optimize screen uses UPDATE_CODE, so a successful return reloads the list.
                Intent intent = new Intent(this, OptimizeStudentActivity.class);
                startActivityForResult(intent, UPDATE_CODE);
                break;
            case R.id.tv_add_contact:
                Intent intent1 = new Intent(this, AddWishesStudentActivity.class);
                // Mode "05" opens the add screen for a new student, against "04" used when
                // completing an existing student's data.
                intent1.putExtra("add_stu_type", "05");
                startActivityForResult(intent1, ADD_CODE);
                break;
        }
    }

    /**
     * Common end of every list and save callback: hides the first-load placeholder and HUD, stops
     * whichever refresh or load-more is running, and shows the empty view when there are no rows.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (smartRefreshLayout.isRefreshing()) {
            // A finished refresh resets the no-more-data state set by noMoreData, so load-more
            // works again.
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        if (dataBeanList != null && dataBeanList.size() > 0) {
            tvEmptyView.setVisibility(View.GONE);
        } else {
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换班级列表
     */
    private void showClassDialog() {
        // Tapping the bar while the popup is open closes it instead.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, null, rlScreenBar, classAdapter,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            PopUtils.updatePopupWindow(position);
                            PopUtils.popupWindowDismiss();
                            // Maps the popup index to claid. Example with classes [A, B]: index 0
                            // gives "", index 1 gives "00", index 3 gives
                            // classDataList.get(1).getClaid(), which is B's id.
                            if (position == 0) {
                                claid = "";
                            } else if (position == 1) {
                                claid = "00";
                            } else {
                                if (position > 0) {
                                    claid = classDataList.get(position - 2).getClaid();
                                }
                            }
                            tvClassType.setText(mClassList.get(position));
                            mHud.setLabel("正在加载");
                            mHud.show();
                            // Cleared because a new filter starts again from the first page.
                            smartRefreshLayout.setNoMoreData(false);
                            presenter.getContactsBookList(claid, false);
                        }
                    });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * After finishing, cancels the pending list and class-list requests, each keyed by a name plus
     * the cache key suffix from UserRepository.
     */
    @Override
    public void finish() {
        super.finish();
        RxApiManager.get().cancel("appBlessingsStdList" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix());
    }

    /**
     * buyCount is how many messages are being switched on; the dialog also gets the shortfall
     * buyCount + mTimingCount - mRemainCount, e.g. 1 + 5 - 5 = 1.
     */
    private void showOverMsgCountDialog(int buyCount) {
        int remainCount = mRemainCount;
        int isTimingCount = mTimingCount;
        DialogUtil.showMsgOverDialog(this, remainCount, isTimingCount, buyCount, buyCount + isTimingCount - remainCount, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(ContactsBookActivity.this, RechargeMsgCountActivity.class);
                // The recharge screen returns under RECHARGE_MSG_DETAIL, which fetches the count
                // again in onActivityResult.
                intent.putExtra("resume_count", mRemainCount);
                startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
            }
        });
    }

}
