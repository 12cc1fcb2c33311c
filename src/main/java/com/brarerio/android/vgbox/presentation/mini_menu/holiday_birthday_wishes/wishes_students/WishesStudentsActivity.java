/*
 * Shows the students who can receive SMS wishes for one festival, lets the user switch each
 * student's send flag, page between festivals, filter by class and select or clear everyone, and
 * saves pending changes before the page or filter changes or the screen closes. The presenter
 * field is assigned only through setPresenter, so constructing WishesStudentsPresenter in initData
 * must lead to that callback before onCreate makes its first request. Each toggle records only the
 * row position in addPositionList or reducePositionList. handleData turns those positions into id,
 * name and phone lists just before saveHolidayStudents, and the presenter reads them back as
 * comma-joined strings through the getters. The remaining SMS count and the scheduled count,
 * refreshed by setMsgCount, gate any action that would select more students.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.studying.StudyOrgListAdapter;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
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

public class WishesStudentsActivity extends BaseActivity implements WishesStudentsContract.View {

    /**
     * Values of saveStuType that tell onSuccessSave and onFailSave what started the save: 01 a
     * festival switch, 02 a class filter switch, 00 leaving the screen.
     */
    private static final String SWITCH_HOLIDAY_SAVE="01";
    private static final String SWITCH_CLASS_SAVE="02";
    private static final String BACK_SAVE="00";
    /**
     * Intent extra keys: a serializable festival list and the index of the festival to open first.
     */
    public static final String FESTIVAL_BEAN_LIST="festival_bean_list";
    public static final String LIST_POSITION="list_position";
    /**
     * Request code for AddWishesStudentActivity, matched again in onActivityResult.
     */
    public static final int ADD_STUDENT_CODE=1;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_select_type)
    TextView tvClassType;
    @BindView(R.id.rl_screen_bar)
    RelativeLayout rlScreenBar;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    private WishesStudentsAdapter adapter;
    /**
     * Created once in initView and given to the adapter; afterwards it is only cleared and
     * refilled in place, so the adapter keeps seeing the same list.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;
    /**
     * listPosition indexes into this list, so it must not be empty and the index must stay inside
     * it.
     */
    private List<HolidayBirthdayWishesBean.FestivalListBean> festivalListBean;
    private WishesStudentsContract.Presenter presenter;
    private List<ClassInfoBean.DataBean> classDataList;
    private StudyOrgListAdapter classAdapter;
    /**
     * Popup labels: "全部班级", then "暂无班级" only when classes exist, then one label per class, so
     * popup position p from 2 upward maps to classDataList index p-2.
     */
    private List<String> mClassList;
    /**
     * Class filter sent with every list request: "" for all classes, "00" for popup position 1,
     * otherwise a class id.
     */
    private String claid;
    /**
     * The id, name and phone lists are filled only by handleData, in the same order, so the nth
     * entries of each add or reduce list belong to one student.
     */
    private List<String> addStids;
    private List<String> reduceStids;
    private List<String> addStnames;
    private List<String> reduceStnames;
    private List<String> addSendPhones;
    private List<String> reduceSendPhones;
    /**
     * Row indexes kept as strings, so remove(String) removes by value rather than by index;
     * onSendMsgClick keeps a position in at most one of the two lists.
     */
    private List<String> addPositionList;
    private List<String> reducePositionList;
    private KProgressHUD mHud;
    /**
     * Set just before each save call and read when the save result comes back.
     */
    private String saveStuType;
    private int msgNum;//选中发通知的学员总数
    private int totalNum;//学员总数,即可选数量
    private int previousMsgNum;//列表加载时选中发通知的学员总数
    private int listPosition;//从上一页传过来的当前节日位置
    /**
     * Changed locally by each toggle so the recharge check also counts unsaved selections;
     * setMsgCount overwrites it with the server value.
     */
    private int mTimingCount;//定时发送数
    private int mRemainCount;//剩余短信量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initData creates the presenter and lists, getIntentData must
        // load the festivals before initView calls setPageTabView, and initListener needs the
        // adapter built in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_holiday_details);
        unbinder = ButterKnife.bind(this);
        // Stays visible until setDataStatus hides it after the first list result.
        llRefresh.setVisibility(View.VISIBLE);
        initData();
        getIntentData();
        initView();
        initListener();
        presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
        presenter.getClassList();
        presenter.getMsgCount();
    }

    private void initListener() {
        adapter.setOnClickListener(new WishesStudentsAdapter.OnClickListener() {
            @Override
            public void onSendMsgClick(View v, int position) {
                // Only switching a student on is checked against the balance; switching off is
                // never blocked. Example: remain 10 and timing 10 gives 10 < 11, so the dialog
                // asks for 1 more message and the flag is left unchanged.
                String msgFlg= dataBeanList.get(position).getMsgflg();
                if(TextUtils.equals(msgFlg,"00")){//选中
                    if(mRemainCount<mTimingCount+1){//剩余短信不足，需要用户充值
                        showOverMsgCountDialog(1);
                        return;
                    }
                }
                // Flips "00" to "01"; any value other than "00" becomes "00".
                dataBeanList.get(position).setMsgflg(TextUtils.equals(dataBeanList.get(position).getMsgflg(),"00")?"01":"00");
                adapter.notifyItemChanged(position);
                // The counters and the pending lists follow the new flag, so only the last toggle
                // of a row decides whether it is saved as added or removed.
                if(TextUtils.equals(dataBeanList.get(position).getMsgflg(),"01")){
                    msgNum++;
                    mTimingCount++;
                    if(!addPositionList.contains(String.valueOf(position))){
                        addPositionList.add(String.valueOf(position));
                    }
                    if(reducePositionList.contains(String.valueOf(position))){
                        reducePositionList.remove(String.valueOf(position));
                    }
                }else{
                    msgNum--;
                    mTimingCount--;
                    if(addPositionList.contains(String.valueOf(position))){
                        addPositionList.remove(String.valueOf(position));
                    }
                    if(!reducePositionList.contains(String.valueOf(position))){
                        reducePositionList.add(String.valueOf(position));
                    }
                }
                tvNoticeNum.setText("共"+String.valueOf(msgNum)+"名学员会收到短信祝福");
            }
        });

        // Pull-to-refresh passes false so the list is replaced; load-more passes true so pages are
        // appended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,true);
            }
        });
    }

    private void initView() {
        tvSave.setText("全选");
        setPageTabView();
        // Disabled until onSuccessClassList has built the class popup adapter.
        rlScreenBar.setEnabled(false);
        dataBeanList=new ArrayList<>();
        adapter=new WishesStudentsAdapter(dataBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new DividerDecoration(this, 60, 0));
    }

    private void getIntentData() {
        // Defaults to the first festival when the extra is absent.
        listPosition=getIntent().getIntExtra(LIST_POSITION,0);
        festivalListBean= (List<HolidayBirthdayWishesBean.FestivalListBean>) getIntent().getSerializableExtra(FESTIVAL_BEAN_LIST);
    }

    private void initData() {
        mHud= HUDUtils.create(this);
        new WishesStudentsPresenter(this,this);
        // These lists are created once and later only cleared, so the getters never read a null
        // list.
        addStids=new ArrayList<>();
        reduceStids=new ArrayList<>();
        addStnames=new ArrayList<>();
        reduceStnames=new ArrayList<>();
        addSendPhones=new ArrayList<>();
        reduceSendPhones=new ArrayList<>();
        addPositionList=new ArrayList<>();
        reducePositionList=new ArrayList<>();
    }

    @Override
    public void setPresenter(WishesStudentsContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading(boolean loading) {
        if(loading) {
            mHud.show();
        }else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<WishesStudentBean.DataBean> dataBeans, boolean isLoadMore) {
        // Load-more appends after the existing rows, so stored positions stay valid. A full reload
        // can reorder rows, so pending selections are dropped first; any unsaved toggle is lost on
        // a reload.
        if(isLoadMore){
            this.dataBeanList.addAll(dataBeans);
        }else {
            this.dataBeanList.clear();
            this.dataBeanList.addAll(dataBeans);
            clearAllSelectData();
        }
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        ToastUtil.toastCenter(this,"获取学员列表失败，请重试");
        setDataStatus();
    }

    @Override
    public void noData() {
        // Clears the rows so the empty view shows.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends load-more after 1 ms as successful and marks that there is no more data, which
        // stops further load-more calls.
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishLoadMore(1,true,true);
        }
    }

    @Override
    public void noMoreData(boolean isLoading) {
        if(isLoading){
            smartRefreshLayout.finishLoadMore(1,true,true);
        }else{
            // Clears the no-more-data mark so load-more works again.
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setTotalAndMsgNum(int stuNum, int msgflgno) {
        // Server totals reset both the live count and the baseline that checkAll uses. Example: 5
        // of 8 selected shows "全选", 8 of 8 shows "全不选"; with 0 students the button is hidden.
        // Enabling it undoes the disable set in checkAll.
        this.totalNum=stuNum;
        this.msgNum=msgflgno;
        this.previousMsgNum=msgflgno;
        tvNoticeNum.setText("共"+String.valueOf(msgflgno)+"名学员会收到短信祝福");
        tvSave.setText(msgflgno<stuNum?"全选":"全不选");
        tvSave.setVisibility(stuNum==0?View.GONE:View.VISIBLE);
        tvSave.setEnabled(true);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void onFailClasssList(String errMsg) {
        ToastUtil.toastCenter(this,"获取班级列表失败");
    }

    @Override
    public void onSuccessClassList(List<ClassInfoBean.DataBean> dataBeans) {
        // The screen bar opens the popup only from now on, since classAdapter exists from here.
        rlScreenBar.setEnabled(true);
        classDataList = new ArrayList<>();
        classDataList.addAll(dataBeans);
        mClassList=new ArrayList<>();
        mClassList.add("全部班级");
        // With classes A and B the labels become [全部班级, 暂无班级, A, B]; with none they are just
        // [全部班级].
        if(classDataList.size()>0){
            mClassList.add("暂无班级");
        }
        for(int i=0;i<classDataList.size();i++){
            mClassList.add(classDataList.get(i).getClaname());
        }
        classAdapter=new StudyOrgListAdapter(mClassList,this,"");
    }

    /**
     * 跳转上一个或者下一个日期的列表
     */
    private void lastOrNextPage(boolean isNext) {
        // Any open class popup is closed and the filter is reset to all classes before the
        // festival changes.
        if(PopUtils.isPopupWindowShowing()){
            PopUtils.popupWindowDismiss();
        }
        mHud.setLabel("正在加载");
        mHud.show();
        claid="";
        tvClassType.setText("全部班级");
        if(classAdapter!=null){
            classAdapter.setSelectedPosition(0);
        }
        // listPosition moves first so the title and arrows show the new festival. The ends of the
        // list are guarded only by setPageTabView disabling the arrow at either end.
        if(isNext){
            listPosition+=1;
            setPageTabView();
        }else{
            listPosition-=1;
            setPageTabView();
        }
        // Pending changes belong to the festival being left, so they are saved first and
        // onSuccessSave then loads the new festival; with nothing pending the new list loads
        // directly.
        if(isCanSaveStus()){
            saveStuType=SWITCH_HOLIDAY_SAVE;
            handleData();
            // The festival just left: pressing next at index 2 makes listPosition 3 and saves
            // under index 2; pressing previous saves under listPosition+1.
            presenter.saveHolidayStudents(festivalListBean.get(isNext?(listPosition-1):(listPosition+1)).getFestivaldate(),
                    festivalListBean.get(isNext?listPosition-1:listPosition+1).getFestival());
        }else{

            presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
        }

    }
    /**
     * 判断单页是否需要保存
     */
    private boolean isCanSaveStus(){
        // True once any row has been toggled since the last reload or save.
        return addPositionList.size()>0||reducePositionList.size()>0;
    }
    /**
     * Appends without clearing, so each save outcome must be followed by clearAllSelectData.
     * Positions must still match dataBeanList, which holds because a full reload clears them.
     */
    private void handleData(){
        for(int i=0;i<addPositionList.size();i++){
            addStids.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getStid());
            addStnames.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getStname());
            addSendPhones.add(dataBeanList.get(Integer.valueOf(addPositionList.get(i))).getSendphone());
        }
        for(int i=0;i<reducePositionList.size();i++){
            reduceStids.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getStid());
            reduceStnames.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getStname());
            reduceSendPhones.add(dataBeanList.get(Integer.valueOf(reducePositionList.get(i))).getSendphone());
        }
    }
    /**
     * 清除所有保存条件
     */
    private void clearAllSelectData(){
        // Called after every save result and on every full reload, so changes are never sent twice
        // or applied to the wrong rows.
        addStids.clear();
        reduceStids.clear();
        addStnames.clear();
        reduceStnames.clear();
        addSendPhones.clear();
        reduceSendPhones.clear();
        addPositionList.clear();
        reducePositionList.clear();
    }

    @Override
    public void onSuccessSave() {
        // listPosition and claid were already updated before the save, so both switch cases reload
        // the list the user moved to. setResult(RESULT_OK) reports to the caller that data
        // changed.
        switch (saveStuType){
            case BACK_SAVE:
                ToastUtil.toastCenter(this,"保存成功");
                setResult(RESULT_OK);
                finish();
                break;
            case SWITCH_HOLIDAY_SAVE:
                clearAllSelectData();
                setResult(RESULT_OK);
                presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
                break;
            case SWITCH_CLASS_SAVE:
                clearAllSelectData();
                setResult(RESULT_OK);
                presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
                break;
            default:
                // Only the HUD is dismissed and the pending data cleared; no list reload follows.
                mHud.dismiss();
                clearAllSelectData();
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public void onFailSave(String errMsg) {
        // Pending changes are dropped. A failed back save leaves the screen open, while a failed
        // switch save still loads the new festival or class, so the unsaved toggles are lost.
        mHud.dismiss();
        ToastUtil.toastCenter(this,"保存设置失败");
        clearAllSelectData();
        if(TextUtils.equals(saveStuType,SWITCH_HOLIDAY_SAVE)||TextUtils.equals(saveStuType,SWITCH_CLASS_SAVE)){
            presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
        }
    }

    @Override
    public String getAddStids() {
        // Joins the entries with commas in handleData order; the other getters work the same way.
        return CommonUtil.listToString(addStids,",");
    }

    @Override
    public String getReduceStids() {
        return CommonUtil.listToString(reduceStids,",");
    }

    @Override
    public String getAddStnames() {
        return CommonUtil.listToString(addStnames,",");
    }

    @Override
    public String getReduceStnames() {
        return CommonUtil.listToString(reduceStnames,",");
    }

    @Override
    public String getAddSendphones() {
        return CommonUtil.listToString(addSendPhones,",");
    }

    @Override
    public String getRreduceSendphones() {
        return CommonUtil.listToString(reduceSendPhones,",");
    }

    @Override
    public void onSuccessSelectAll(boolean isAllSelect) {
        // A bulk change alters who is selected and how many messages are scheduled, so the filter
        // resets to all classes and both the list and the counts are reloaded.
        setResult(RESULT_OK);
        tvClassType.setText("全部班级");
        claid="";
        if(classAdapter!=null){
            classAdapter.setSelectedPosition(0);
        }
        presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
        presenter.getMsgCount();
    }

    @Override
    public void onFailSelectAll(String errMsg) {
        ToastUtil.toastCenter(this,"批量操作失败");
        mHud.dismiss();
        // Re-enables the button that checkAll disabled.
        tvSave.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Set before the check so onSuccessSave finishes the screen once the save succeeds; with
        // nothing pending the screen closes at once.
        saveStuType=BACK_SAVE;
        if(isCanSaveStus()){
            mHud.setLabel("正在保存");
            mHud.show();
            handleData();
            presenter.saveHolidayStudents(festivalListBean.get(listPosition).getFestivaldate(), festivalListBean.get(listPosition).getFestival());
        }else{
            finish();
        }
    }

    @OnClick({ R.id.img_back, R.id.iv_next, R.id.iv_last, R.id.tv_add_student,R.id.rl_screen_bar,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Routed through onBackPressed so pending changes are saved before leaving.
                onBackPressed();
                break;
            case R.id.iv_last:
                lastOrNextPage(false);
                break;
            case R.id.iv_next:
                lastOrNextPage(true);
                break;
            case R.id.tv_add_student:
                // A full reload follows when RESULT_OK comes back in onActivityResult.
                Intent intent=new Intent(this, AddWishesStudentActivity.class);
                intent.putExtra("add_stu_type","03");
                startActivityForResult(intent,ADD_STUDENT_CODE);
                break;
            case R.id.rl_screen_bar:
                showClassDialog();
                break;
            case R.id.tv_save:
                checkAll();
                break;
        }
    }
    /**
     * 判断是否需要充值
     */
    private void checkAll(){
        // The label set by setTotalAndMsgNum picks the action. Example: total 20, previous 12,
        // timing 30, remain 35: selecting all needs 20-12=8 more, and 35 < 30+8 opens the dialog
        // asking for 8.
        if(TextUtils.equals(tvSave.getText(),"全选")){
            if(mRemainCount<mTimingCount+totalNum-previousMsgNum){//剩余短信少于全选所需数量，需要充值
                showOverMsgCountDialog(totalNum-previousMsgNum);
            }else{
                mHud.setLabel("正在全选");
                mHud.show();
                // Disabled until the bulk result arrives, so the request is not sent twice.
                tvSave.setEnabled(false);
                presenter.saveSelectAll(festivalListBean.get(listPosition).getFestivaldate(), festivalListBean.get(listPosition).getFestival());
            }

        }else if(TextUtils.equals(tvSave.getText(),"全不选")){
            mHud.setLabel("正在取消");
            mHud.show();
            tvSave.setEnabled(false);
            presenter.saveUnSelectAll(festivalListBean.get(listPosition).getFestivaldate());
        }
    }

    private void showClassDialog() {
        // A second tap on the bar closes the popup instead of opening another one.
        if(!PopUtils.isPopupWindowShowing()){
            PopUtils.showPopupWindow(WishesStudentsActivity.this, null, rlScreenBar, classAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    // With classes [A, B], position 3 selects classDataList[1], which is B, and
                    // position 1 sets the "00" filter.
                    if(position==0){
                        claid="";
                    }else if(position==1){
                        claid="00";
                    }else{
                        if(position>0){
                            claid=classDataList.get(position-2).getClaid();
                        }
                    }
                    tvClassType.setText(mClassList.get(position));
                    mHud.setLabel("正在加载");
                    mHud.show();
                    // claid already holds the new filter, so after the save onSuccessSave reloads
                    // the list filtered. Pending changes are saved under the current festival.
                    if(isCanSaveStus()){
                        saveStuType=SWITCH_CLASS_SAVE;
                        handleData();
                        presenter.saveHolidayStudents(festivalListBean.get(listPosition).getFestivaldate(), festivalListBean.get(listPosition).getFestival());
                    }else{
                        presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), claid,false);
                    }
                }
            });
        }else{
            PopUtils.popupWindowDismiss();
        }
    }


    private void setDataStatus(){
        // Shared ending for list success, failure and empty results: it hides the loading views
        // and stops whichever refresh or load-more is running.
        llRefresh.setVisibility(View.GONE);
        showLoading(false);
        if (smartRefreshLayout.isRefreshing()) {
            // After a pull-to-refresh the no-more-data mark is cleared so paging can start again.
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        if(dataBeanList!=null&&dataBeanList.size()>0){
            tvEmptyView.setVisibility(View.GONE);
        }else{
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }
    private void setPageTabView(){
        // Arrows are enabled only when a neighbouring festival exists, which keeps lastOrNextPage
        // inside the list.
        ivLast.setSelected(listPosition>0);
        ivLast.setEnabled(listPosition>0);
        ivNext.setSelected(listPosition<festivalListBean.size()-1);
        ivNext.setEnabled(listPosition<festivalListBean.size()-1);
        long timeDifference= TimeUtil.getDistanceMillisecond(festivalListBean.get(listPosition).getFestivaldate(), TimeUtil.getBuryPointTime(),"yyyy-MM-dd");
        // A difference of 0 shows "今天", up to 86400000 ms (24 hours) "明天", up to 172800000 ms (48
        // hours) "后天", and anything larger shows the date as M月d日.
        if(timeDifference==0){
            title.setText(festivalListBean.get(listPosition).getFestival()+"·今天");
        }else if(timeDifference<=86400000){
            title.setText(festivalListBean.get(listPosition).getFestival()+"·明天");
        }else if(timeDifference<=172800000){
            title.setText(festivalListBean.get(listPosition).getFestival()+"·后天");
        }else{
            title.setText(festivalListBean.get(listPosition).getFestival()+"·"+TimeUtil.changeTimePattern(festivalListBean.get(listPosition).getFestivaldate(),"yyyy-MM-dd","M月d日"));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case ADD_STUDENT_CODE:
                    // A new student changes the list, so the filter resets and the list reloads
                    // for all classes. That reload drops any unsaved toggles.
                    claid="";
                    tvClassType.setText("全部班级");
                    if(classAdapter!=null){
                        classAdapter.setSelectedPosition(0);
                    }
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getHolidayStuList(festivalListBean.get(listPosition).getFestivaldate(), "",false);
                    setResult(RESULT_OK);
                    break;
                case RequestCode.RECHARGE_MSG_DETAIL:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    // The balance may have changed after a recharge; setMsgCount dismisses the HUD
                    // when the counts arrive.
                    presenter.getMsgCount();

                    break;
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the requests registered under these keys, built from the request name plus the
        // user's cache key suffix.
        RxApiManager.get().cancel("appFindFestivalStudents"+ UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOrgTeaClaListByUid"+ UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    public void setMsgCount(int remainCount, int timingCount) {
        // The remaining count is also written into the cached user bean, so other screens see the
        // new balance.
        UserRepository.getInstance().getUserBean().getOrgmap().setOrgmsgcnt(remainCount);
        this.mRemainCount=remainCount;
        this.mTimingCount =timingCount;
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    private void showOverMsgCountDialog(int count) {
        // count is how many extra messages the user asked for, and the shortfall is
        // mTimingCount+count-mRemainCount: remain 10, timing 10 and count 1 give 1. The right
        // button opens recharge, and its result is handled in onActivityResult under
        // RECHARGE_MSG_DETAIL.
        DialogUtil.showMsgOverDialog(this,mRemainCount, mTimingCount,count,mTimingCount+ count -mRemainCount, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(WishesStudentsActivity.this, RechargeMsgCountActivity.class);
                intent.putExtra("resume_count", mRemainCount);
                startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }
}
