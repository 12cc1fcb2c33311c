/*
 * A growth-record search screen: the user types a keyword and searches, the presenter reports
 * results back through the view callbacks, and the rows fill mDataList, a list the adapter also
 * holds. Each row keeps its own selected flag. Row checkboxes and the select-all box change those
 * flags, and the number of selected rows drives the send bar's label and background. Pressing send
 * gathers the selected rows into comma-joined class and student id strings and checks their
 * status. It then shows either a blocking dialog or a bottom sheet whose actions open punch-in,
 * comment, notice or reminder screens with those ids.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecSearchAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.tea.search.TeaRecSearchContact;
import com.brarerio.android.vgbox.activity.growthrecord.tea.search.TeaRecSearchPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.KeyWord;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TeacherGrowthSearchActivity extends BaseActivity implements TeaRecSearchContact.ITeaRecSearchView, View.OnClickListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.rv)
    MyXRecycler mRv;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.ck_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;

    /**
     * Rows shown by the adapter; the same instance is handed to the adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<TeaGrowthRecordListBean.DataBean> mDataList;
    private TeaRecSearchContact.ITeaRecSearchPresenter teaRecSearchPresenter;
    private TeaGrowthRecSearchAdapter mTeaGrowthRecAdapter;
    /**
     * True until the first search starts, either from the keyboard or from the search_cancel
     * button; after that, clicking that button leaves the screen instead of searching.
     */
    private boolean isFirst = true;
    /**
     * Shared with the adapter from construction; onSearchSuccess sets its key to the current
     * trimmed query after a non-empty batch arrives.
     */
    KeyWord searchKeyWord;
    private TeaGrowthRecordListBean mGrowthBean;
    private int mTotalCnt;
    /**
     * Sent as the sumNewcnt extra when a row opens its detail screen.
     */
    private int mSumCnt;
    private Map<Integer, Boolean> storeSelectMap;
    private List<String> courseNames;
    private boolean hasMulCourese = false;
    private boolean hasChecked = false;
    private Dialog dialog;
    private String cilids;
    private int stuCount;
    private boolean hasCourse;
    private String typesign;
    private String stdid;
    private String createtimes;
    private KProgressHUD hud;
    /**
     * Comma-joined class ids of the selected rows, in list order, set by getSelectData and sent as
     * the class_id extra by the comment, notice and reminder actions.
     */
    private String claids;
    /**
     * Comma-joined student ids of the selected rows, e.g. "a,c" when rows with stid a and c are
     * selected; split again for punch-in and sent as student_id otherwise.
     */
    private String stidStr;

    /**
     * Select-all state as last set, either by tapping the box or by a row checkbox that left every
     * row selected (true) or not (false).
     */
    private boolean selectFlg;
    /**
     * Snapshot of the rows that were selected when send was pressed; rebuilt by getSelectData and
     * cleared when a fresh search replaces the results.
     */
    private ArrayList<TeaGrowthRecordListBean.DataBean> selectStuList;
    /**
     * Set by preHandleSendRecord; when true, send shows the blocking dialog instead of the action
     * sheet.
     */
    private boolean hasEndClass;
    private boolean hasQuitClass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and views bound before initData, which uses the bound recycler
        // and edit text; initListener then needs the adapter that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_record_history);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void doSinglePunchIn(String stid) {
        // The argument is the JSON array text built in onClick, e.g. ["a"] for one student; an
        // empty value starts nothing.
        if (StringUtils.isEmptyString(stid)) {
            return;
        }

        Intent intent = new Intent(this, SinglePunchInActivity.class);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("arg_punch_in_entrant", "04");
        startActivity(intent);
    }

    private void doPunchIn(String stid) {
        if (StringUtils.isEmptyString(stid)) {
            return;
        }
        // Used when more than one student is selected; it passes the same extra as the single case
        // with entrant code 05 instead of 04.
        Intent intent = new Intent(this, PunchInSelectedStuActivity.class);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("arg_punch_in_entrant", "05");
        startActivity(intent);

    }

    private void initData() {
        courseNames = new ArrayList<>();
        mDataList = new ArrayList<>();
        selectStuList = new ArrayList<>();
        searchKeyWord = new KeyWord();
        // The presenter gets this activity as its view, so it reads the query through getKey and
        // getClaid and answers through the callbacks below.
        teaRecSearchPresenter = new TeaRecSearchPresenter(this);
        mTeaGrowthRecAdapter = new TeaGrowthRecSearchAdapter(this, mDataList, searchKeyWord, storeSelectMap);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the recycler without attaching, so it gets the recycler's layout
        // params; addHeaderView then places it above the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_view_growth, mRv, false);
        mRv.setRefreshProgressStyle(0);
        mRv.setAdapter(mTeaGrowthRecAdapter);
        mRv.addHeaderView(headView);
        // Pull-to-refresh is off, so only onLoadMore fires and the empty onRefresh is never used.
        mRv.setPullRefreshEnabled(false);

        mRv.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // search(true) requests the next page; onSearchSuccess then appends to the rows
                // instead of clearing them.
                teaRecSearchPresenter.search(true);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //做自己的搜索事件操作
                    if (getKey() == null || getKey().length() == 0) {
                        return true;
                    }
                    // The first search also relabels the search_cancel button, recolors the
                    // container and shows the list, mirroring the first-click branch of onClick.
                    if (isFirst) {
                        teaRecSearchPresenter.search(false);
                        mSearchCancel.setText("取消");
                        mFlContainer.setBackgroundColor(ContextCompat.getColor(TeacherGrowthSearchActivity.this, R.color.weilai_color_001));
                        mRv.setVisibility(View.VISIBLE);
                        isFirst = false;
                    }
                    teaRecSearchPresenter.search(false);
                    return true;
                }
                return false;
            }
        });
        // Created once here, then shown and dismissed by onProgressShow and onProgressDismiss.
        hud = new KProgressHUD(this);
        hud.setLabel("正在搜索");
    }


    private void initListener() {
        mSearchCancel.setOnClickListener(this);
        mImgLeft.setOnClickListener(this);
        mLlSend.setOnClickListener(this);
        mTeaGrowthRecAdapter.setOnItemClickListener(new TeaGrowthRecSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row travels as a Serializable inside a Bundle stored under the
                // recordBundle extra.
                bundle.putSerializable("recordDetail", (Serializable) mDataList.get(position));
                Intent intent = new Intent();
                intent.putExtra("recordBundle", bundle);
                intent.putExtra("sumNewcnt", mSumCnt);
                intent.setClass(TeacherGrowthSearchActivity.this, TeaRecordDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mTeaGrowthRecAdapter.setOnCheckBoxClickListener(new TeaGrowthRecSearchAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean isCheck) {
                // The select-all box ends up checked only when every row is selected, e.g. 3 of 3
                // checks it and 2 of 3 clears it; selectFlg follows the same result.
                int countSendAble = getSendAbleCount();
                if (countSendAble != mDataList.size()) {
                    mCbSelectAll.setChecked(false);
                    selectFlg = false;
                } else {
                    mCbSelectAll.setChecked(true);
                    selectFlg = true;
                }
                // With at least one row selected, the send bar shows the count in the highlight
                // color; with none, the count is hidden and the bar switches to the other
                // background, matching the tail of getSendAble.
                if (countSendAble > 0) {
                    mTvNum.setVisibility(View.VISIBLE);
                    String showString = "共<font color='#1797ce'>" + countSendAble + "</font>名学员";
                    mTvNum.setText(Html.fromHtml(showString));
                    mLlSend.setBackgroundResource(R.color.weilai_color_003);
                } else {
                    mTvNum.setVisibility(View.GONE);
                    mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
                }
            }
        });
        expandClickArea(mCbSelectAll);
    }

    private void expandClickArea(final CheckBox checkBox){
        ((View) checkBox.getParent()).post(new Runnable() {
            @Override
            public void run() {
                //设置checkBox为可用状态
                checkBox.setEnabled(true);
                //设置checkBox的点击事件
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping flips every row according to selectFlg rather than the box's own
                        // checked state, then getSendAble brings the box and the count back in
                        // line.
                        if (!selectFlg){
                            selectOrCancel(true);
                            selectFlg=true;
                        }else {
                            selectOrCancel(false);
                            selectFlg=false;

                        }
                        getSendAble();
                    }
                });
                Rect rect = new Rect();
                checkBox.getHitRect(rect);
                // 设置一个范围 左，上，右，下
                rect.right += 50;
                rect.bottom += 50;
                rect.left -= 50;
                rect.top -= 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, checkBox);
                // A view holds a single TouchDelegate, so setting another on this parent would
                // replace this one.
                if (checkBox.getParent() instanceof View) {
                    ((View) checkBox.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

    }

    private void selectOrCancel(boolean isSelect) {
        // Sets the flag on every row and tells the adapter the select-all state, then redraws all
        // rows.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setIfSelected(isSelect);
        }
        mTeaGrowthRecAdapter.selectAll(isSelect);
        mTeaGrowthRecAdapter.notifyDataSetChanged();
    }

    private void getSendAble() {
        // After a select-all tap, this re-selects everything when selectFlg is set. Otherwise it
        // checks the box only if every row is already selected.
        int countSendAble = getSendAbleCount();
        if (selectFlg) {
            mCbSelectAll.setChecked(true);
            selectOrCancel(true);
        } else {
            if (countSendAble == mDataList.size()) {
                mCbSelectAll.setChecked(true);
                selectOrCancel(true);
            } else {
                mCbSelectAll.setChecked(false);
            }
        }
        // Counted again because selectOrCancel above may have changed the flags.
        countSendAble = getSendAbleCount();
        if (countSendAble > 0) {
            mTvNum.setVisibility(View.VISIBLE);
            String showString = "共<font color='#1797ce'>" + countSendAble + "</font>名学员";
            mTvNum.setText(Html.fromHtml(showString));
            mLlSend.setBackgroundResource(R.color.weilai_color_003);
        } else {
            mTvNum.setVisibility(View.GONE);
            mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
        }
    }

    private int getSendAbleCount() {
        int countSendAble = 0;
        // Counts rows whose selected flag is set; an empty list gives 0.
        for (int i = 0; i < mDataList.size(); i++) {

            if (mDataList.get(i).isIfSelected()) {
                countSendAble += 1;
            }

        }
        return countSendAble;
    }


    @Override
    public void onSearchCancel() {

    }

    @Override
    public void onSearchSuccess(List<TeaGrowthRecordListBean.DataBean> dataBeans, boolean loadMore) {
        // A result can arrive after the activity has begun finishing; in that case the views are
        // left alone.
        if (isFinishing()) {
            return;
        }
        // A new search (loadMore false) replaces the rows and drops the old selection snapshot; a
        // page load appends to the rows.
        if (!loadMore) {
            mDataList.clear();
            selectStuList.clear();
        }
        if (dataBeans != null && dataBeans.size() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mDataList.addAll(dataBeans);
            // The total given to the adapter is the number of rows loaded so far.
            mTeaGrowthRecAdapter.setTotalCnt(mDataList.size());
            searchKeyWord.setKey(getKey());
            // Each non-empty batch clears the adapter's select-all state and hides the send bar,
            // so a new page starts with nothing selected in the adapter.
            storeSelectMap = null;
            mTeaGrowthRecAdapter.selectAll(false);
            mTeaGrowthRecAdapter.notifyDataSetChanged();
            mRlSend.setVisibility(View.GONE);
        }

        // The empty state appears only when no rows remain at all, so an empty later page keeps
        // the earlier rows on screen.
        if (mDataList == null || mDataList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            mRlSend.setVisibility(View.GONE);
        }


    }

    @Override
    public void noMoreData() {
        // Marks the list as having no further pages.
        mRv.setNoMore(true);
    }

    @Override
    public void onSearchFailed(String failedMsg) {
        ToastUtil.toastCenter(this, failedMsg);
    }

    @Override
    public void onProgressShow() {
        // Skipped while finishing, like onSearchSuccess.
        if (isFinishing()) {
            return;
        }
        hud.show();
    }

    @Override
    public void onProgressDismiss() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public String getKey() {
        // Trimmed query text read by the presenter and used in the empty-query checks.
        return mEtSearch.getText().toString().trim();
    }

    @Override
    public String getClaid() {
        // The presenter always receives an empty class id from this screen.
        return "";
    }

    @Override
    public void onClick(View v) {
        // One handler serves the screen's buttons and the action views in the bottom sheet, told
        // apart by view id.
        switch (v.getId()) {
            case R.id.search_cancel:
                // Does nothing while the query is blank.
                if (getKey() == null || getKey().length() == 0) {
                    return;
                }
                // The first click runs the search; any later click leaves the screen.
                if (isFirst) {
                    teaRecSearchPresenter.search(false);
                    mSearchCancel.setText("取消");
                    mFlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.weilai_color_001));
                    mRv.setVisibility(View.VISIBLE);
                    isFirst = false;
                } else {
                    onBackPressed();
                }
                break;
            case R.id.img_left:
                onBackPressed();
                break;

            case R.id.ll_send:
                // Send needs at least one selected row. getSelectData must run before
                // preHandleSendRecord, because that method scans the list getSelectData builds.
                if (getSendAbleCount() > 0) {
                    getSelectData();
                    preHandleSendRecord();
                    if (hasEndClass) {
                        showMutiEndClassDialog();
                    } else {
                        showDialog();
                    }
                } else {
                    ToastUtil.commonTip(this, "您还没有选择学生");
                }
                break;
            case R.id.tv_attend:
                // The joined student ids are split and encoded as a JSON array with Gson, e.g.
                // "a,c" becomes ["a","c"]; one id opens the single punch-in screen and more open
                // the multi-student screen.
                List<String> temp = Arrays.asList(stidStr.split(","));
                if (temp != null && temp.size() > 0) {
                    String jsonTmp = new Gson().toJson(temp);
                    if (temp.size() == 1) {
                        doSinglePunchIn(jsonTmp);
                    } else {
                        doPunchIn(jsonTmp);
                    }

                }
                // Each sheet action closes the sheet after starting its screen.
                dialog.dismiss();
                break;
            case R.id.tv_comment:
                // Opens the comment screen with comment_type 00 plus the joined student and class
                // ids.
                Intent detailIntent = new Intent(this, CreateCommentRecordActivity.class);
                detailIntent.putExtra("comment_type", "00");
                detailIntent.putExtra("student_id", stidStr);
                detailIntent.putExtra("class_id", claids);
                startActivity(detailIntent);
                dialog.dismiss();
                break;
            case R.id.tv_notice:
                Intent workIntent = new Intent(this, CreateWorkOrNoticeActivity.class);
                // Notice and reminder open the same screen and differ only in growth_record_type,
                // 3 or 4.
                workIntent.putExtra("growth_record_type", 3);
                workIntent.putExtra("student_id", stidStr);
                workIntent.putExtra("class_id", claids);
                startActivity(workIntent);
                dialog.dismiss();
                break;
            case R.id.tv_remind:
                Intent workInten = new Intent(this, CreateWorkOrNoticeActivity.class);
                workInten.putExtra("growth_record_type", 4);
                workInten.putExtra("student_id", stidStr);
                workInten.putExtra("class_id", claids);
                startActivity(workInten);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();

                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // Any sheet still showing is dismissed before the field is overwritten, so the field
        // always refers to the sheet on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.transdialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_send_growth, null, false);
        TextView tvAtten = (TextView) view.findViewById(R.id.tv_attend);
        TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
        TextView tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        TextView tvRemind = (TextView) view.findViewById(R.id.tv_remind);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // All five actions route back to this activity's onClick.
        tvAtten.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvRemind.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();

        // Window attributes are set after show so the sheet sits at the bottom, spans the full
        // width and is as tall as its content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 全选
     */
    public void selectAll() {
        // Marks every row selected and refreshes the adapter; unlike selectOrCancel, it leaves the
        // adapter's select-all state, the box and selectFlg untouched.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setIfSelected(true);
            mTeaGrowthRecAdapter.notifyDataSetChanged();
        }
    }

    public void cancelAll() {
        // The clearing counterpart of selectAll, with the same limits.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setIfSelected(false);
            mTeaGrowthRecAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取班级编号
     */
    private String getSelectedClaId() {
        // Joins the class ids of selected rows with commas; flag counts the ids appended so far,
        // so only the first has no leading comma, e.g. selected claids 7 and 9 give "7,9"; with no
        // rows or none selected the result is "".
        StringBuilder stringBuilder = new StringBuilder();
        int flag = 1;
        if (mDataList == null || mDataList.size() == 0) {
            return "";
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isIfSelected()) {
                if (flag == 1) {
                    stringBuilder.append(mDataList.get(i).getClaid());
                } else {
                    stringBuilder.append(",").append(mDataList.get(i).getClaid());
                }
                flag += 1;

            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取学生编号
     */
    private String getSelectedStuId() {
        // Same joining as getSelectedClaId, but over student ids.
        StringBuilder stringBuilder = new StringBuilder();
        int flag = 1;
        if (mDataList == null || mDataList.size() == 0) {
            return "";
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isIfSelected()) {
                if (flag == 1) {
                    stringBuilder.append(mDataList.get(i).getStid());
                } else {
                    stringBuilder.append(",").append(mDataList.get(i).getStid());
                }
                flag += 1;
            }
        }
        return stringBuilder.toString();
    }

    private String getAllStuId() {
        // Joins the student ids of every row, selected or not; index 0 goes first, so the loop
        // starts at 1 and adds a comma before each later id.
        if (mDataList == null || mDataList.size() == 0) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mDataList.get(0).getStid());
        for (int i = 1; i < mDataList.size(); i++) {
            stringBuilder.append(",").append(mDataList.get(i).getStid());
        }
        return stringBuilder.toString();
    }
    private void getSelectData() {
        // Rebuilds the snapshot of selected rows in list order, then joins their class and student
        // ids into claids and stidStr.
        selectStuList = new ArrayList<>();
        StringBuilder claidStr = new StringBuilder();
        StringBuilder stidStrTmp = new StringBuilder();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isIfSelected()) {
                selectStuList.add(mDataList.get(i));
            }
        }
        // When nothing is selected, claids and stidStr keep their previous values; the send
        // handler calls this only after checking that the count is above zero.
        if (selectStuList.size() > 0) {
            claidStr.append(selectStuList.get(0).getClaid());
            stidStrTmp.append(selectStuList.get(0).getStid());
            for (int j = 1; j < selectStuList.size(); j++) {
                claidStr.append("," + selectStuList.get(j).getClaid());
                stidStrTmp.append("," + selectStuList.get(j).getStid());
            }
            claids = claidStr.toString();
            stidStr = stidStrTmp.toString();
        }

    }


    private void preHandleSendRecord() {
        // Both flags are reset on every send, so an earlier selection cannot leave them set.
        hasEndClass = false;
        hasQuitClass = false;
        // Scanning stops at the first student whose status is "01". A "02" student sets
        // hasQuitClass and scanning goes on, so a later "01" student still sets hasEndClass.
        for (TeaGrowthRecordListBean.DataBean dataBean : selectStuList) {
            if ("01".equals(dataBean.getStstatus())) {
                hasEndClass = true;
                break;
            }
            if ("02".equals(dataBean.getStstatus())) {
                hasQuitClass = true;
                continue;
            }
        }
    }

    private void showPayDiffrentDialog() {
        // A one-button notice whose commit callback just closes it through DialogUtil.
        DialogUtil.showCommitDialog(this, "提示", "\u8bf7\u60a8\u9009\u62e9\u5df2\u8d2d\u4e70\u6709\u6548\u8bfe\u7a0b\u4e14\u8bfe\u7a0b\u6263\u9664\u65b9\u5f0f\u76f8\u540c\u7684\u5b66\u5458\u8fdb\u884c\u7fa4\u6253\u5361\u64cd\u4f5c\uff0c\u5bf9\u4e8e\u5df2\u8d2d\u4e70\u591a\u79cd\u8bfe\u7a0b\u7684\u5b66\u5458\u8bf7\u4e00\u5bf9\u4e00\u6253\u5361", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    public void showEndClassDialog() {
        // Notice for a single ended student; its button only closes it.
        DialogUtil.showCommitDialog(this, "提示", "该学员已结业，无法进行此操作。您可以选择重新创建该学员", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }
    /**
     * 当所选学生为结业学生时的弹窗
     */
    public void showMutiEndClassDialog() {
        // Shown by send when any selected row has status 01, in place of the action sheet.
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已结业学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 当所选学生为退班学生时的弹窗
     */
    public void showMutiQuitClassDialog() {
        // A one-button notice for a selection that includes students who have left their class.
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已退班学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 显示退班学生弹窗
     */
    private void showQuitClassDialog() {
        // The single-student form of the left-class notice, closed by its only button.
        DialogUtil.showCommitDialog(this, "提示", "该学员已退班，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }
}
