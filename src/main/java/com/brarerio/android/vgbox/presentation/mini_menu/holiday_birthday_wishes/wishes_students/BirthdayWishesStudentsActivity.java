/*
 * Lists the students whose birthday falls on one date from a passed-in list of dates, and lets the
 * user turn the SMS birthday wish on or off for each student, for all loaded rows, or within one
 * class, without going over the message quota. The activity is the view side of a contract: it
 * asks the presenter for students, classes and message counts, and gets the answers through the
 * overridden callbacks. Each toggle is kept as a pending row position. Before paging to another
 * date, changing class, returning from adding students or leaving, those positions become id, name
 * and phone lists and are saved, and the save callback then reloads the list or closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student.AddWishesStudentActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BirthdayWishesStudentsActivity extends BaseActivity implements WishesStudentsContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_screen_bar)
    RelativeLayout rlScreenBar;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_select_type)
    TextView tvClassType;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Request code for the add-student screen; onActivityResult reloads the list when that screen
     * returns RESULT_OK.
     */
    public static final int ADD_STUDENT_CODE = 0x1;
    /**
     * Intent extra keys: the serializable list of "yyyy-MM-dd" dates to page through, and the
     * index to open first (default 0).
     */
    public static final String BIRTHDAY_LIST = "birthday_list";
    public static final String LIST_POSITION = "list_position";

    private KProgressHUD mHud;
    private WishesStudentsContract.Presenter presenter;
    private BirthdayWishesStuAdapter adapter;

    private List<WishesStudentBean.DataBean> dataBeanList;
    private List<String> birthdayList;
    private List<ClassInfoBean.DataBean> classDataList;
    private List<String> mClassList;//学员班级名list
    private StudyOrgListAdapter classAdapter;

    private List<String> addStids;//选中添加祝福学员stid
    private List<String> reduceStids;//选中取消祝福学员stid
    private List<String> addStnames;//选中添加祝福学员stname
    private List<String> reduceStnames;//选中取消祝福学员stname
    private List<String> addSendPhones;//选中添加祝福学员sendphone
    private List<String> reduceSendPhones;//选中取消祝福学员sendphone
    /**
     * Positions are kept as Strings so that remove(String) removes by value; with Integer
     * positions, remove(int) would remove by index instead.
     */
    private List<String> addPositionList;//添加祝福列表position
    private List<String> reducePositionList;//取消祝福列表position

    private int previousMsgNum;//原短信总数
    private int msgNum;//选中短信个数
    private int listPosition;//列表位置
    private int savePosition;//保存所属列表位置
    private String claid;//班级id

    /**
     * These values mark why a save was started (read in onSuccessSave and onFailSave). The first
     * two also serve as a row's birthmsg: "00" means the wish is off and "01" means it is on.
     */
    private static final String BACK_SAVE = "00";
    private static final String SWITCH_BIRTHDAY_SAVE = "01";
    private static final String SWITCH_CLASS_SAVE = "02";
    private String saveStuType;
    /**
     * mRemainCount is the message balance and mTimingCount the number of messages already
     * committed, both set in setMsgCount. Every switch-on checks mRemainCount < mTimingCount +
     * newNum before it goes ahead.
     */
    private int mRemainCount;
    private int mTimingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_wishes_students);
        unbinder = ButterKnife.bind(this);

        // llRefresh is the first-load indicator; setDataStatus hides it once any list result or
        // failure arrives.
        llRefresh.setVisibility(View.VISIBLE);
        initData();
        getIntentData();
        initView();
        initListener();

        presenter.getBirthdayStuList(birthdayList.get(listPosition), claid);
        presenter.getClassList();
        presenter.getMsgCount();
    }

    private void initData() {
        // Constructing the presenter is enough: its constructor hands itself back through
        // setPresenter, so this.presenter is set before the load calls in onCreate.
        mHud = HUDUtils.create(this);
        // the presenter registers itself through setPresenter
        new WishesStudentsPresenter(this, this);

        addStids = new ArrayList<>();
        reduceStids = new ArrayList<>();

        addStnames = new ArrayList<>();
        reduceStnames = new ArrayList<>();

        addSendPhones = new ArrayList<>();
        reduceSendPhones = new ArrayList<>();

        addPositionList = new ArrayList<>();
        reducePositionList = new ArrayList<>();
    }

    private void getIntentData() {
        birthdayList = (List<String>)getIntent().getSerializableExtra(BIRTHDAY_LIST);
        // A null or empty extra becomes an empty list, so the size checks in setPageTabView have a
        // list to work on.
        if(CommonUtil.isListEmpty(birthdayList)) birthdayList = new ArrayList<>();
        listPosition = getIntent().getIntExtra(LIST_POSITION, 0);
    }

    private void initView() {
        setPageTabView();
        // The class filter bar stays disabled until onSuccessClassList builds classAdapter, which
        // showClassDialog needs.
        rlScreenBar.setEnabled(false);

        dataBeanList = new ArrayList<>();
        adapter = new BirthdayWishesStuAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A DividerDecoration is drawn between rows, with 60 and 0 passed as its extra arguments.
        recyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
    }

    private void initListener() {
        adapter.setOnClickListener(new BirthdayWishesStuAdapter.OnClickListener() {
            @Override
            public void onSendMsgClick(View view, int position) {
                if(TextUtils.equals(dataBeanList.get(position).getBirthmsg(), BACK_SAVE)
                        && mRemainCount < mTimingCount + 1){
                    showOverMsgCountDialog(1);
                    return;
                }

                dataBeanList.get(position).setBirthmsg(TextUtils.equals(dataBeanList.get(position).getBirthmsg(), BACK_SAVE)
                        ? SWITCH_BIRTHDAY_SAVE : BACK_SAVE);
                adapter.notifyItemChanged(position);
                if(TextUtils.equals(dataBeanList.get(position).getBirthmsg(), SWITCH_BIRTHDAY_SAVE)) {
                    msgNum += 1;
                    mTimingCount += 1;
                    if (!addPositionList.contains(String.valueOf(position)))
                        addPositionList.add(String.valueOf(position));
                    if (reducePositionList.contains(String.valueOf(position)))
                        reducePositionList.remove(String.valueOf(position));
                } else {
                    msgNum -= 1;
                    mTimingCount -= 1;
                    if(addPositionList.contains(String.valueOf(position)))
                        addPositionList.remove(String.valueOf(position));
                    if (!reducePositionList.contains(String.valueOf(position)))
                        reducePositionList.add(String.valueOf(position));
                }

                tvNoticeNum.setText("共" + msgNum + "名学员会收到短信祝福");
                // The button offers "全选" while any loaded row is still unselected.
                tvSave.setText(countRows(SWITCH_BIRTHDAY_SAVE) < dataBeanList.size() ? "全选" : "全不选");
            }
        });

        // The listener runs once: it removes itself before the first draw, then shows the
        // empty-state text when the RecyclerView has measured to zero height.
        final ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (observer.isAlive()) observer.removeOnPreDrawListener(this);
                if(recyclerView.getMeasuredHeight() > 0) tvEmptyView.setVisibility(View.GONE);
                else tvEmptyView.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    /**
     * The previous and next arrows are enabled only when a date exists on that side. Example: with
     * 3 dates at index 2, ivLast is on and ivNext is off.
     */
    private void setPageTabView() {
        ivLast.setSelected(listPosition > 0);
        ivLast.setEnabled(listPosition > 0);
        ivNext.setSelected(listPosition < birthdayList.size() - 1);
        ivNext.setEnabled(listPosition < birthdayList.size() - 1);

        if(TextUtils.isEmpty(birthdayList.get(listPosition))) {
            title.setText("未知时间");
            return;
        }

        // The title uses the millisecond distance from the current time. A distance of 0 gives
        // "今天", up to 86,400,000 ms gives "明天", and up to 172,800,000 ms gives "后天"; anything
        // larger shows only the "M月d日" date.
        long timeDistance = TimeUtil.getDistanceMillisecond(birthdayList.get(listPosition),
                TimeUtil.getBuryPointTime(), "yyyy-MM-dd");
        if(timeDistance == 0) {
            title.setText("今天·" + TimeUtil.changeTimePattern(birthdayList.get(listPosition),
                    "yyyy-MM-dd", "M月d日"));
        } else if(timeDistance <= 60*60*24*1000) {
            title.setText("明天·" + TimeUtil.changeTimePattern(birthdayList.get(listPosition),
                    "yyyy-MM-dd", "M月d日"));
        } else if(timeDistance <= 60*60*24*2*1000) {
            title.setText("后天·" + TimeUtil.changeTimePattern(birthdayList.get(listPosition),
                    "yyyy-MM-dd", "M月d日"));
        } else {
            title.setText(TimeUtil.changeTimePattern(birthdayList.get(listPosition),
                    "yyyy-MM-dd", "M月d日"));
        }
    }

    /**
     * Pending changes exist only while some position is recorded; each save path checks this first
     * and skips the save when there is nothing to send.
     */
    private boolean isCanSaveStus() {
        return addPositionList.size() > 0 || reducePositionList.size() > 0;
    }

    /**
     * This is called after every list result or failure, so the initial indicator and the HUD are
     * always closed, and the empty text follows the rows actually loaded.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()) mHud.dismiss();

        if(dataBeanList != null && dataBeanList.size() > 0) tvEmptyView.setVisibility(View.GONE);
        else tvEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Positions index into the list shown now, so they must be dropped whenever the list is
     * replaced; otherwise they would point at other students.
     */
    private void clearAllSelectData() {
        addStids.clear();
        reduceStids.clear();
        addStnames.clear();
        reduceStnames.clear();
        addSendPhones.clear();
        reduceSendPhones.clear();

        addPositionList.clear();
        reducePositionList.clear();
    }

    /**
     * This turns the pending String positions back into rows and appends each row's stid, stname
     * and sendphone. It appends, so the id, name and phone lists must be empty first;
     * clearAllSelectData and onFailSave make sure of that. The getters below join the results with
     * commas.
     */
    private void handleData() {
        for(int i = 0; i < addPositionList.size(); i++) {
            addStids.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getStid());
            addStnames.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getStname());
            addSendPhones.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getSendphone());
        }

        for(int i = 0; i < reducePositionList.size(); i++) {
            reduceStids.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getStid());
            reduceStnames.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getStname());
            reduceSendPhones.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getSendphone());
        }
    }

    /**
     * The class filter is reset to all classes and the index is moved before anything is sent. If
     * changes are pending, they are saved against the date just left (kept in savePosition, so
     * onFailSave can move back), and onSuccessSave then loads the new date. Example: paging next
     * from index 1 saves date 1 and then loads date 2.
     */
    private void lastOrNextPage(boolean isNext) {
        if(PopUtils.isPopupWindowShowing()) PopUtils.popupWindowDismiss();
        mHud.setLabel("正在加载");
        mHud.show();
        claid = "";
        tvClassType.setText("全部班级");
        if(classAdapter != null) classAdapter.setSelectedPosition(0);

        if(isNext) {
            listPosition += 1;
            setPageTabView();
        } else {
            listPosition -= 1;
            setPageTabView();
        }

        if(isCanSaveStus()) {
            saveStuType = SWITCH_BIRTHDAY_SAVE;
            savePosition = isNext ? listPosition - 1 : listPosition + 1;
            handleData();
            presenter.saveBirthdayStudents(birthdayList.get(isNext ? listPosition - 1 : listPosition + 1));
        } else {
            presenter.getBirthdayStuList(birthdayList.get(listPosition), claid);
        }
    }

    /** How many loaded rows have this birthmsg. */
    private int countRows(String birthmsg) {
        int count = 0;
        for(int i = 0; i < dataBeanList.size(); i++) {
            if(TextUtils.equals(dataBeanList.get(i).getBirthmsg(), birthmsg)) count += 1;
        }
        return count;
    }

    /**
     * The button's current text decides the action. "全选" counts the off rows as newNum and checks
     * the quota for all of them at once, so either every off row is switched on or none is. The
     * reduce list is cleared because every row is now on. "全不选" does the reverse and clears the
     * add list.
     */
    private void checkAll() {
        if(TextUtils.equals(tvSave.getText(), "全选")) {
            int newNum = countRows(BACK_SAVE);
            if(mRemainCount < mTimingCount + newNum){
                showOverMsgCountDialog(newNum);
                return;
            }
            tvSave.setText("全不选");
            for(int i = 0; i < dataBeanList.size(); i++) {
                if(TextUtils.equals(dataBeanList.get(i).getBirthmsg(), BACK_SAVE)) {
                    dataBeanList.get(i).setBirthmsg(SWITCH_BIRTHDAY_SAVE);
                    msgNum += 1;
                    mTimingCount += 1;
                    if (!addPositionList.contains(String.valueOf(i))) addPositionList.add(String.valueOf(i));
                }
            }
            reducePositionList.clear();
            adapter.notifyDataSetChanged();
            tvNoticeNum.setText("共" + msgNum + "名学员会收到短信祝福");
        } else if(TextUtils.equals(tvSave.getText(), "全不选")) {
            tvSave.setText("全选");
            for(int i = 0; i < dataBeanList.size(); i++) {
                if(TextUtils.equals(dataBeanList.get(i).getBirthmsg(), SWITCH_BIRTHDAY_SAVE)) {
                    dataBeanList.get(i).setBirthmsg(BACK_SAVE);
                    msgNum -= 1;
                    mTimingCount -= 1;
                    if (!reducePositionList.contains(String.valueOf(i))) reducePositionList.add(String.valueOf(i));
                }
            }
            addPositionList.clear();
            adapter.notifyDataSetChanged();
            tvNoticeNum.setText("共" + msgNum + "名学员会收到短信祝福");
        }
    }

    /**
     * The menu rows are "全部班级", then "暂无班级" (present only when classes exist), then the class
     * names. So row 0 maps to claid "", row 1 to "00", and row n to classDataList.get(n - 2).
     * Example: with classes A and B, tapping row 3 selects B. claid is set before the save, so
     * onSuccessSave reloads with the new class.
     */
    private void showClassDialog() {
        if (!PopUtils.isPopupWindowShowing())
            PopUtils.showPopupWindow(this, null, rlScreenBar, classAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    if(position == 0) claid = "";
                    else if(position == 1) claid = "00";
                    else if(position > 0) claid = classDataList.get(position - 2).getClaid();
                    tvClassType.setText(mClassList.get(position));
                    mHud.setLabel("正在加载");
                    mHud.show();
                    if(isCanSaveStus()) {
                        saveStuType = SWITCH_CLASS_SAVE;
                        handleData();
                        presenter.saveBirthdayStudents(birthdayList.get(listPosition));
                    } else {
                        presenter.getBirthdayStuList(birthdayList.get(listPosition), claid);
                    }
                }
            });
        else PopUtils.popupWindowDismiss();
    }

    /**
     * After students are added, the filter is reset and any pending toggles are saved first (the
     * class-switch reason, so the list reloads with claid ""). setResult tells the caller that
     * something changed. After a recharge, only the counts are fetched again; setMsgCount closes
     * the HUD.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_STUDENT_CODE:
                    claid = "";
                    tvClassType.setText("全部班级");
                    if(classAdapter != null) classAdapter.setSelectedPosition(0);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    if(isCanSaveStus()) {
                        saveStuType = SWITCH_CLASS_SAVE;
                        handleData();
                        presenter.saveBirthdayStudents(birthdayList.get(listPosition));
                    } else {
                        presenter.getBirthdayStuList(birthdayList.get(listPosition), "");
                    }
                    setResult(RESULT_OK);
                    break;
                case RequestCode.RECHARGE_MSG_DETAIL:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getMsgCount();
                    break;
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_add_student, R.id.iv_last, R.id.iv_next, R.id.rl_screen_bar, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_last:
                lastOrNextPage(false);
                break;
            case R.id.iv_next:
                lastOrNextPage(true);
                break;
            case R.id.rl_screen_bar:
                showClassDialog();
                break;
            case R.id.tv_save:
                checkAll();
                break;
            // Adding needs a valid date. The add screen gets type "02" and the current date.
            case R.id.tv_add_student:
                if(TextUtils.isEmpty(birthdayList.get(listPosition))) {
                    ToastUtil.toastCenter(this, "生日数据不合法");
                    return;
                }
                Intent intent = new Intent(this, AddWishesStudentActivity.class);
                intent.putExtra("add_stu_type", "02");
                intent.putExtra("birthday_ymd", birthdayList.get(listPosition));
                startActivityForResult(intent, ADD_STUDENT_CODE);
                break;
        }
    }

    /**
     * With pending changes, leaving is delayed: the save runs, and onSuccessSave finishes the
     * activity under BACK_SAVE. Without changes, the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        saveStuType = BACK_SAVE;
        if(isCanSaveStus()) {
            mHud.setLabel("正在保存");
            mHud.show();
            handleData();
            presenter.saveBirthdayStudents(birthdayList.get(listPosition));
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The two RxApiManager keys include the user's cache key suffix, so only this user's
        // student-list and class-list requests are cancelled.
        RxApiManager.get().cancel("appFindBirthdayStudents" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix());
    }

    private void showOverMsgCountDialog(int newNum){
        // The fourth count is the shortfall. Example: remain 10, committed 8 and 4 new gives 8 + 4
        // - 10 = 2. The right button opens the recharge screen with the current balance, and its
        // result refreshes the counts.
        DialogUtil.showMsgOverDialog(this, mRemainCount, mTimingCount, newNum,
                mTimingCount + newNum - mRemainCount,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(BirthdayWishesStudentsActivity.this,
                                RechargeMsgCountActivity.class);
                        intent.putExtra("resume_count",mRemainCount);
                        startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
                    }
                });
    }

    @Override
    public void setMsgCount(int remain, int partiMsg) {
        // The balance is also written into the cached user bean, so other screens that read it see
        // the same value.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(remain);
        mRemainCount = remain;
        mTimingCount = partiMsg;
        if(mHud.isShowing()) mHud.dismiss();
    }

    @Override
    public void setTotalAndMsgNum(int total, int msgCount) {
        // The select-all button is hidden when the presenter reports a total of zero.
        tvSave.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getAddStids(){
        return CommonUtil.listToString(addStids, ",");
    }

    @Override
    public String getReduceStids(){
        return CommonUtil.listToString(reduceStids, ",");
    }

    @Override
    public String getAddStnames(){
        return CommonUtil.listToString(addStnames, ",");
    }

    @Override
    public String getReduceStnames(){
        return CommonUtil.listToString(reduceStnames, ",");
    }

    @Override
    public String getAddSendphones(){
        return CommonUtil.listToString(addSendPhones, ",");
    }

    @Override
    public String getRreduceSendphones(){
        return CommonUtil.listToString(reduceSendPhones, ",");
    }


    @Override
    public void getListDataSuccess(List<WishesStudentBean.DataBean> beanList, boolean reset) {
        dataBeanList.clear();
        dataBeanList.addAll(beanList);
        adapter.notifyDataSetChanged();
        if(TextUtils.isEmpty(claid)) {
            msgNum = 0;
            for(int i = 0; i < dataBeanList.size(); i++) {
                if(TextUtils.equals(dataBeanList.get(i).getBirthmsg(), SWITCH_BIRTHDAY_SAVE)) msgNum += 1;
            }
            tvNoticeNum.setText("共" + msgNum + "名学员会收到短信祝福");
        }
        clearAllSelectData();
        // This counts the loaded rows that have the wish on, so the button matches the rows shown.
        previousMsgNum = countRows(SWITCH_BIRTHDAY_SAVE);
        tvSave.setText(previousMsgNum < dataBeanList.size() ? "全选" : "全不选");
        setDataStatus();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, "获取学员列表失败，请重试");
        setDataStatus();
    }

    @Override
    public void noData() {
        // An empty result clears the rows and any pending positions. The notice count is reset
        // only when no class filter is active.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        if(TextUtils.isEmpty(claid)) msgNum = 0;
        clearAllSelectData();
        tvNoticeNum.setText("共" + msgNum + "名学员会收到短信祝福");
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noMoreData(boolean isFromRefresh) {

    }

    @Override
    public void onFailSelectAll(String msg) {

    }

    @Override
    public void onSuccessSelectAll(boolean isSelectAll) {

    }

    @Override
    public void onFailSave(String msg) {
        // The pending positions are kept, so the user's toggles survive and can be saved again.
        // The id, name and phone lists are cleared so the next handleData does not append
        // duplicates. After a failed page switch, the index goes back to the date whose rows are
        // still shown.
        mHud.dismiss();
        addStids.clear();
        reduceStids.clear();
        addStnames.clear();
        reduceStnames.clear();
        addSendPhones.clear();
        reduceSendPhones.clear();
        if(TextUtils.equals(saveStuType, SWITCH_BIRTHDAY_SAVE)) {
            listPosition = savePosition;
            setPageTabView();
        }
        ToastUtil.toastCenter(this, "保存设置失败");
    }

    @Override
    public void onSuccessSave() {
        // For a page or class switch, the HUD stays up until the reload reaches setDataStatus. For
        // back, the screen closes with RESULT_OK.
        switch (saveStuType) {
            case SWITCH_BIRTHDAY_SAVE:
                clearAllSelectData();
                setResult(RESULT_OK);
                presenter.getBirthdayStuList(birthdayList.get(listPosition), claid);
                break;
            case SWITCH_CLASS_SAVE:
                clearAllSelectData();
                setResult(RESULT_OK);
                presenter.getBirthdayStuList(birthdayList.get(listPosition), claid);
                break;
            case BACK_SAVE:
                ToastUtil.toastCenter(this, "保存成功");
                setResult(RESULT_OK);
                finish();
                break;
            default:
                mHud.dismiss();
                clearAllSelectData();
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public void onFailClasssList(String msg) {
        ToastUtil.toastCenter(this, "获取班级列表失败");
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> list) {
        // The class list is rebuilt from scratch on each success, in the order that
        // showClassDialog's index mapping expects.
        rlScreenBar.setEnabled(true);
        classDataList = new ArrayList<>();
        classDataList.addAll(list);

        mClassList = new ArrayList<>();
        mClassList.add("全部班级");
        if(classDataList.size() > 0) mClassList.add("暂无班级");
        for(int i = 0; i < classDataList.size(); i++) {
            mClassList.add(classDataList.get(i).getClaname());
        }
        classAdapter = new StudyOrgListAdapter(mClassList, this, "");
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if(isLoading) mHud.show();
        else mHud.dismiss();
    }

    @Override
    public void setPresenter(WishesStudentsContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
