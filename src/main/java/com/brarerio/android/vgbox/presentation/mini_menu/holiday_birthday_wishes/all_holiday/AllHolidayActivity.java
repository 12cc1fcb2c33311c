/*
 * Shows the festivals passed in by the caller and lets the user switch SMS wishes on or off for
 * every student of one festival. The intent list feeds the adapter and the total shown in
 * tvNoticeNum. On start the presenter fetches the student total for the first festival and the SMS
 * quota. A checkbox click goes to saveSelectAll or saveUnSelectAll, and success reloads both the
 * list and the quota through onSuccessHolidayListBean and setMsgCount. The HUD is shown before
 * each request and dismissed in those callbacks. dataBeanList is the same instance the adapter
 * holds, so it is only ever refilled in place after initView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students.WishesStudentsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllHolidayActivity extends BaseActivity implements AllHolidayContract.View {
    /**
     * Extra key under which the caller passes a Serializable List of FestivalListBean; the same
     * list is forwarded to WishesStudentsActivity under its own key.
     */
    public static final String HOLIDAY_BEAN_LIST = "holiday_bean_list";

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AllHolidayAdapter adapter;
    /**
     * Sum of getMsgcnt over every festival in the list, recomputed from zero on each list reload.
     */
    private int msgCount;//发送短信学员人数
    /**
     * Shared with the adapter by reference, which is why onSuccessHolidayListBean clears and
     * refills it instead of assigning a new list.
     */
    private List<HolidayBirthdayWishesBean.FestivalListBean> dataBeanList;//数据
    private AllHolidayContract.Presenter presenter;

    /**
     * Set by setTotalStuNum from the first festival's student query, or 0 when that query fails or
     * the list is empty; a select-all is assumed to add this many messages.
     */
    private int mTotalStuNum;//可设置总学员人数
    private KProgressHUD mHud;
    /**
     * Remaining and scheduled SMS counts from getMsgCount; both become 0 when that request fails.
     */
    private int mRemainCount;
    private int mTimingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_holiday);
        unbinder = ButterKnife.bind(this);
        // Order matters: the intent list must exist before initView builds the adapter, initData
        // creates the presenter used below, and initView creates the adapter that initListener
        // attaches to.
        getIntentData();
        initData();
        initView();
        initListener();
        //初始化为第一个时间的学员数据
        if(!CommonUtil.isListEmpty(dataBeanList)){
            presenter.getHolidayStuList(dataBeanList.get(0).getFestivaldate());
        }
        presenter.getMsgCount();
    }


    private void getIntentData() {
        dataBeanList = (List<HolidayBirthdayWishesBean.FestivalListBean>) getIntent().getSerializableExtra(HOLIDAY_BEAN_LIST);
        // Example: two festivals with msgcnt 3 and 5 give msgCount 8.
        for (int i = 0; i < dataBeanList.size(); i++) {
            msgCount += dataBeanList.get(i).getMsgcnt();
        }
        tvNoticeNum.setText("共" + String.valueOf(msgCount) + "名学员会收到短信祝福");

    }

    private void initData() {
        mHud = HUDUtils.create(this);
        presenter = new AllHolidayPresenter(this, this);
    }

    private void initListener() {

        adapter.setOnClickListener(new AllHolidayAdapter.OnClickListener() {
            @Override
            public void onCkItemClick(int position) {
                // A festival with msgcnt above 0 counts as selected, the same rule the adapter
                // uses for the checkbox, so this click deselects all of its students.
                if (dataBeanList.get(position).getMsgcnt() > 0) {
                    mHud.show();
                    presenter.saveUnSelectAll(dataBeanList.get(position).getFestivaldate());
                } else {
                    //剩余短信条数不足
                    if(mRemainCount<mTimingCount+mTotalStuNum){
                        showOverMsgCountDialog(mTotalStuNum);
                        return;
                    }
                    mHud.show();
                    presenter.saveSelectAll(dataBeanList.get(position).getFestivaldate(), dataBeanList.get(position).getFestival());
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // Request code 1 matches the first case in onActivityResult, which reloads the
                // list once the student screen returns RESULT_OK.
                Intent intent = new Intent(AllHolidayActivity.this, WishesStudentsActivity.class);
                intent.putExtra("list_position", position);
                intent.putExtra("festival_bean_list", (Serializable) dataBeanList);
                startActivityForResult(intent, 1);
            }
        });

    }

    private void initView() {
        title.setText("全部节日");
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        adapter = new AllHolidayAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));

    }
    /**
     * The shortfall is scheduled plus new students minus remaining; when called from the click
     * check above it is always positive.
     */
    private void showOverMsgCountDialog(final int totalStuNum) {
        DialogUtil.showMsgOverDialog(this, mRemainCount, mTimingCount, totalStuNum,
                mTimingCount + totalStuNum - mRemainCount, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(AllHolidayActivity.this, RechargeMsgCountActivity.class);
                // The recharge result comes back under RECHARGE_MSG_DETAIL and triggers a quota
                // reload.
                intent.putExtra("resume_count",mRemainCount);
                startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After finishing, cancels any pending request registered under this key plus the current
        // user's cache suffix.
        RxApiManager.get().cancel("appQueryFestivalBirthdayBlessings" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled child screen triggers no
        // reload.
        if(resultCode== RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mHud.show();
                    presenter.getHolidayBirthdayWishes();
                    // Passes the change on to this screen's caller.
                    setResult(RESULT_OK);
                    break;
                case RequestCode.RECHARGE_MSG_DETAIL:
                    // Label is set before showing so the reload shows a loading text; the HUD is
                    // dismissed in setMsgCount.
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getMsgCount();
                    break;
            }
        }
    }

    @Override
    public void onError(String s) {
        // The error text from the presenter is ignored and a fixed message is shown instead.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "查询全部节日列表出错，请重试");
    }

    @Override
    public void onFailSelectAll(String error) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onSuccessHolidayListBean(List<HolidayBirthdayWishesBean.FestivalListBean> festivalList) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The new festivals are copied into the existing list, then the notice total is recomputed
        // the same way as in getIntentData.
        dataBeanList.clear();
        dataBeanList.addAll(festivalList);
        msgCount = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            msgCount += dataBeanList.get(i).getMsgcnt();
        }
        tvNoticeNum.setText("共" + String.valueOf(msgCount) + "名学员会收到短信祝福");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessSelectAll(boolean isChecked) {
        // The isChecked flag is not used; both select and deselect reload the list and quota, and
        // the HUD shown at the click is dismissed by whichever of those callbacks returns.
        setResult(RESULT_OK);
        presenter.getHolidayBirthdayWishes();
        presenter.getMsgCount();
    }

    @Override
    public void setTotalStuNum(int totalRows) {
        mTotalStuNum = totalRows;
    }

    @Override
    public void setMsgCount(int remainCount, int timingCount) {
        // Also stores the remaining count in the cached user's org map, so other screens read the
        // updated balance.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(remainCount);
        mRemainCount = remainCount;
        mTimingCount = timingCount;
        if (mHud.isShowing())
            mHud.dismiss();
    }
}
