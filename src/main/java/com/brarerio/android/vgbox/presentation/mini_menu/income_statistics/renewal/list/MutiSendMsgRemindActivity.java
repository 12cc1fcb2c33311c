/*
 * Lets the user pick several renewal-reminder rows, filtered by student name and by two type
 * codes, and then hands the picked recipients to a second screen that sends the message. onCreate
 * must run initData, initView and initListener in that order: the backing list comes first, the
 * adapter is built on that list, and the listeners are attached to the adapter. Every load goes
 * through requestData to the presenter. Its success and failure callbacks replace or extend mList,
 * finish the refresh or load-more animation and toggle the empty view. When the send screen
 * returns RESULT_OK, this screen passes that result back to its caller and closes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MutiSendMsgRemindActivity extends BaseActivity implements IncomeStatisticContact.IncomeRemindListView{


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.et_stu_name_search)
    EditText mEtStuNameSearch;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearchBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    /**
     * These are the current filters: the name typed in the search box and the two codes chosen in
     * the type popup. All three start as null, and the getters below return them as they are.
     */
    private String mStname, mCtype, mRType;
    private IncomeRenewalAdapter adapter;
    /**
     * This is the single list shared with the adapter. Loads mutate it in place and then notify
     * the adapter; they never swap in a new list.
     */
    private List<IncomeRenewalRemindListData.DataBean> mList;
    /**
     * This field is only assigned through setPresenter, and requestData dereferences it. It
     * therefore has to be set before onCreate reaches requestData.
     */
    private IncomeStatisticContact.IncomeRemindListPresenter presenter;

    KProgressHUD progressHud;
    /**
     * This request object is reused across sends. Its fixed codes are set once in initData, and
     * the send click overwrites every recipient field each time.
     */
    private NotificationCommitBean mCommitBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_send_msg_remind);
        ButterKnife.bind(MutiSendMsgRemindActivity.this);
        initData();
        initView();
        initListener();
        // The HUD is created in initView, so it only exists at this point. The first load is a
        // fresh load, not a load-more.
        showLoading(true);
        requestData(false);
    }

    /**
     * Serialises the rows to JSON under "arg_data" and starts the screen for a result from the
     * fragment, so the fragment receives the result that onActivityResult forwards.
     */
    public static void start(Fragment fragment, List<IncomeRenewalRemindListData.DataBean> list) {
        Intent intent = new Intent(fragment.getActivity(), MutiSendMsgRemindActivity.class);
        Gson gson = new Gson();
        intent.putExtra("arg_data", gson.toJson(list));
        fragment.startActivityForResult(intent, 0x42a2);
    }


    private void initData() {
        mList = new ArrayList<>();
        // Rows passed in through start are shown right away, before the first request returns. If
        // the extra is absent, or parsing throws, mList stays empty and only the network load
        // fills it.
        if (getIntent().getStringExtra("arg_data") != null) {
            String jsonData = getIntent().getStringExtra("arg_data");
            try {
                Gson gson = new Gson();
                List<IncomeRenewalRemindListData.DataBean> list = gson.fromJson(jsonData, new TypeToken<List<IncomeRenewalRemindListData.DataBean>>() {
                }.getType());
                if (list != null) {
                    mList.addAll(list);
                }
            } catch (JsonParseException e) {

            }
        }

        // The presenter instance is not kept here; the presenter field is only filled through
        // setPresenter.
        new IncomeRemindListPresenterImpl(this);

        // The fixed codes are written once here. The send click fills in the recipients later.
        mCommitBean = new NotificationCommitBean();
        mCommitBean.setReceiverFlag("01");
        mCommitBean.setSendObjJson("");
        mCommitBean.setNoticeType("01");
        mCommitBean.setSendTimeType("01");
    }


    private void initListener() {
        adapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int size) {
                if (size > 0) {
                    mTvNum.setVisibility(View.VISIBLE);
                    String htNum = "共<font color='#1797ce'>" + size + "</font>人";
                    mTvNum.setText(Html.fromHtml(htNum));
                    mCkAll.setSelected(size >= mList.size());
                } else {
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }

                // The send button's selected state follows whether anything is picked. onClick
                // does not check that state, though.
                mLlSend.setSelected(size>0);
            }
        });

       mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // Pull-to-refresh reloads from the start, and load-more asks for the next page.
               requestData(false);
           }
       });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });


        mEtStuNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search box reloads on every text change, unless the trimmed text already
                // equals the current filter. For example, typing a trailing space after "Li"
                // leaves "Li" unchanged, so no reload happens. On the first edit mStname is null,
                // so equals returns false and a search runs.
                String searchKey = mEtStuNameSearch.getText().toString().trim();
                if (searchKey.equals(getStName())) {
                    return;
                }
                mStname = searchKey;
                search();
            }
        });

        mEtStuNameSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and reloads even if the text has
                // not changed. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mEtStuNameSearch, MutiSendMsgRemindActivity.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mTvTitle.setText("批量发送短信提醒");
        progressHud = KProgressHUD.create(this);
        // These settings keep the list from moving while a load is in progress or after it
        // finishes. Load-more also stays off while the rows do not fill the screen.
        mRefreshLayout.setDisableContentWhenLoading(true); //设置成true后，那么在加载时，内容布局不能向上移动
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        // The adapter is handed mList itself, so later changes to mList show up after each notify.
        // The third argument is left as the caller gives it.
        adapter = new IncomeRenewalAdapter(this, mList, true);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void requestData(boolean isLoadMore) {
        // A fresh load clears the no-more-data state that noMoreData sets, so load-more works
        // again after a refresh or a new search.
        if (!isLoadMore) {
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getIncomeRemindList(isLoadMore);
    }

    private void search(){
        // search re-reads the box, because the type popup also calls it without any text change.
        mStname = mEtStuNameSearch.getText().toString().trim();
        // Old rows are cleared and redrawn before the request, so results from a previous filter
        // are never shown under the new one.
        mList.clear();
        adapter.notifyDataSetChanged();
        requestData(false);
    }

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeRemindListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Every view callback returns early once the activity is finishing, so late presenter
        // responses don't touch a closing screen.
        if (isViewFinished()) {
            return;
        }
        if (show) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        // The empty view depends on mList after the update, not on the page just received. A
        // load-more that returns nothing therefore keeps it hidden.
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // This ends the load-more after 1 ms, marks it successful and switches the layout into its
        // no-more-data state.
        mRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void getRemindListuccess(List<IncomeRenewalRemindListData.DataBean> data, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }
        showLoading(false);
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            // A refresh clears the list before adding rows. A load-more appends to what is already
            // there.
            mList.clear();
            mRefreshLayout.finishRefresh();
        }
        if (!CommonUtil.isListEmpty(data)) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // If select-all was on, it is applied again after the rows are added, so rows from a new
        // page are selected too.
        if(mCkAll.isSelected()){
            adapter.setSelectAll();
        }

        noData();
    }

    @Override
    public void getRemindListDataFail(String msg, boolean isLoadMore) {
        if (isViewFinished()) {
            return;
        }
        showLoading(false);
        // A failure stops the matching animation with the failure flag and keeps the rows already
        // loaded. The message is then shown as a toast.
        if (isLoadMore) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }

        ToastUtil.toastCenter(this, msg);
        noData();
    }

    @Override
    public void getRemindcondition(String json, String jsonName, String s2) {

    }

    @Override
    public String getCflg() {
        return mCtype;
    }

    @Override
    public String getRflg() {
        return mRType;
    }

    @Override
    public String getStName() {
        return mStname;
    }

    @Override
    public void onRawNumChange(int num) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns RESULT_OK closes this
        // screen and passes RESULT_OK back to the fragment.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_type, R.id.ck_all, R.id.ll_send})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_type:
                //保持上次条件
                DialogUtil.showIncomeRenewalPopupWindow(this, mRlSearchBar, mCtype, mRType, new DialogUtil.OnIncomeRenewalTypeClickListener() {
                    @Override
                    public void onConfirm(String ctype, String rType) {
                        // Prefixing "" turns null into the text "null", which makes this
                        // comparison null-safe. If the popup returns null and null while both
                        // filters are already null, the two sides are "null" and "null", and
                        // nothing reloads.
                        if (("" + ctype).equals("" + mCtype) && ("" + rType).equals("" + mRType)) {
                            return;
                        }
                        mCtype = ctype;
                        mRType = rType;
                        // The type label is highlighted whenever at least one of the two codes is
                        // set.
                        if(mCtype == null && mRType == null){
                            mTvType.setSelected(false);
                        }else {
                            mTvType.setSelected(true);
                        }
                        search();
                    }
                });
                break;

            case R.id.ck_all:
                // The icon's own selected state decides the toggle. The counter listener keeps
                // that state in step with the count of selected rows.
                if (!mCkAll.isSelected()) {
                    mCkAll.setSelected(true);
                    adapter.setSelectAll();
                } else {
                    adapter.removeAllSelected();
                    mCkAll.setSelected(false);
                }
                break;
            case R.id.ll_send:
                StringBuilder sendStIds = new StringBuilder();
                StringBuilder sendStNames = new StringBuilder();
                StringBuilder sendClaIds = new StringBuilder();
                StringBuilder sendClaNames = new StringBuilder();
                StringBuilder alias = new StringBuilder();
                StringBuilder msgSyncPhone = new StringBuilder();
                StringBuilder paymentId = new StringBuilder();
                StringBuilder courseName = new StringBuilder();

                // Only rows whose paymentid is in the adapter's selection are taken, in mList
                // order, so the n-th entry of each string belongs to the same row. Each value gets
                // a trailing comma: selected stids 5 and 8 give "5,8,".
                for (IncomeRenewalRemindListData.DataBean bean : mList) {
                    if (adapter.getSelectIds().contains(bean.getPaymentid())) {
                        sendStIds.append(StringUtils.handleString(bean.getStid()) + ",");
                        sendStNames.append(StringUtils.handleString(bean.getStname()) + ",");
                        sendClaIds.append(StringUtils.handleString(bean.getClaid()) + ",");
                        sendClaNames.append(StringUtils.handleString(bean.getClaname()) + ",");
                        alias.append(StringUtils.handleString(bean.getUid()) + ",");
                        msgSyncPhone.append(StringUtils.handleString(bean.getSendphone()) + ",");
                        paymentId.append(StringUtils.handleString(bean.getPaymentid()) + ",");
                    }

                }

                mCommitBean.setSendStIds(sendStIds.toString());
                mCommitBean.setSendStNames(sendStNames.toString());
                mCommitBean.setSendClaIds(sendClaIds.toString());
                mCommitBean.setSendClaNames(sendClaNames.toString());
                mCommitBean.setAlias(alias.toString());
                mCommitBean.setMsgSyncPhone(msgSyncPhone.toString());
                mCommitBean.setPaymentId(paymentId.toString());
                mCommitBean.setCourseName(courseName.toString());



                // The send screen is opened without checking that anything is selected. Its
                // RESULT_OK comes back through onActivityResult.
                SetRenewalReasonAndSendActivity.start(this,mCommitBean);

                break;
        }
    }
}
