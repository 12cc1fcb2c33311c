/*
 * Shows a teacher's list of student growth records, filterable by class through a popup, and lets
 * the teacher check students and open a bottom sheet that starts attendance, work, comment, notice
 * or remind screens for them. The presenter loads the class list and the record pages, then calls
 * back into this view, which fills classInfoList and mDataList; the adapter displays mDataList.
 * Which rows are checked lives only in the adapter's position-to-Boolean map, and the select-all
 * box, the send bar and the send button all read it. The send button turns the checked rows into
 * comma-joined strings kept in fields, and the sheet's handlers and the attendance helpers read
 * those fields afterwards.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.BuyCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CheckWorkActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.NorPopupWindowAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecAdapter1;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecPresenter;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeacherGrowthRecordActivity1 extends BaseActivity implements TeaGrowthRecContact.ITeaGrowthRecView {

    Unbinder unbinder;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rv_growth_record)
    MyXRecycler mRvGrowthRecord;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_all)
    TextView mTvSelectAll;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.ll_no_record)
    LinearLayout mLlNoRecord;
    @BindView(R.id.ck_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    private TeaGrowthRecPresenter presenter;
    private List<TeaGrowthRecordListBean.DataBean> mDataList;
    private Context mContext;
    private TeaGrowthRecAdapter1 mTeaGrowthRecAdapter;
    /**
     * Total count handed over by the last record callback; it is passed to the detail screen as
     * "sumNewcnt".
     */
    private int mSumCnt;
    List<ClassInfoBean.DataBean> classInfoList;
    private NorPopupWindowAdapter mClassAdapter;
    /**
     * Class filter sent to every presenter load; the empty string matches the synthetic "全部学员"
     * entry that getClassInfoSuccess puts at position 0.
     */
    private String claId = "";
    Dialog dialog;
    /**
     * Comma-joined values of the checked rows, filled by the send button just before showDialog;
     * the sheet buttons and toAttendActivity read them, so they only hold the selection from the
     * last send press.
     */
    private String sids;
    private String classId;
    private int stuCount;
    private String courseNames;
    private String stdids;
    private String typeSign;
    /**
     * Whether the last click on the select-all box checked every row; refresh, load more and
     * onResume set it back to false together with the box.
     */
    private boolean selectFlg;
    private String createtimes;
    private TeaGrowthRecordListBean mGrowthBean;
    /**
     * Set during a send press when any checked student has more than one pay entry; it steers the
     * attendance branch in dialogClickListener.
     */
    private boolean hasMulCourese = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_growth_record);
        // Binding must happen before any @BindView field is used below.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Order matters: initData creates the presenter and the adapter, initListener attaches
        // listeners to that adapter, and the presenter load then needs the presenter.
        initView();
        initData();
        initListener();
        presenter.loadClassInfoData(claId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every return to the screen, the class list is reloaded with the current filter and
        // all checks are cleared, so the send bar falls back to its empty state.
        presenter.loadClassInfoData(claId);
        mRvGrowthRecord.scrollToPosition(0);
        mTeaGrowthRecAdapter.notifyDataSetChanged();
        cancelAll();
        mCbSelectAll.setChecked(false);
        selectFlg = false;
        updateSendBar();
    }

    private void initView() {
        mTvClass.setText("全部学员");
        mRvGrowthRecord.setLayoutManager(new LinearLayoutManager(this));
        // The recycler is passed only for layout params; attachToRoot is false because
        // addHeaderView attaches the header itself.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_view_growth, mRvGrowthRecord, false);
        mRvGrowthRecord.setRefreshProgressStyle(0);
        mRvGrowthRecord.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        mRvGrowthRecord.addHeaderView(header);
        // Pull-to-refresh is turned off, so in the listener below only the load-more path is
        // reached by gestures.
        mRvGrowthRecord.setPullRefreshEnabled(false);
    }

    private void initData() {
        presenter = new TeaGrowthRecPresenter(this);
        classInfoList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mTeaGrowthRecAdapter = new TeaGrowthRecAdapter1(mContext, mDataList);
        mClassAdapter = new NorPopupWindowAdapter(this, classInfoList);
        mRvGrowthRecord.setAdapter(mTeaGrowthRecAdapter);
    }

    private void initListener() {
        mRvGrowthRecord.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                cancelAll();
                selectFlg = false;
                mCbSelectAll.setChecked(false);
                presenter.pullToRefresh(claId);
            }

            @Override
            public void onLoadMore() {
                cancelAll();
                selectFlg = false;
                mCbSelectAll.setChecked(false);
                presenter.loadMore(claId);
            }
        });

        //点击条目进入记录详情
        mTeaGrowthRecAdapter.setOnItemClickListener(new TeaGrowthRecAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The tapped row's bean goes into a bundle nested inside the intent under
                // "recordBundle".
                bundle.putSerializable("recordDetail",mDataList.get(position));
                Intent intent = new Intent();
                intent.putExtra("recordBundle",bundle);
                intent.putExtra("sumNewcnt", mSumCnt);
                intent.setClass(mContext, TeaRecordDetailActivity.class);
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mTeaGrowthRecAdapter.setOnCheckBoxClickListener(new TeaGrowthRecAdapter1.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean isChecked) {
                //更新已选学员数量显示
                updateSendBar();
            }
        });
        expandClickArea(mCbSelectAll);
    }

    public void selectAll() {
        // Marks every position key already in the adapter map as true; positions not yet in the
        // map are left as they are.
        Map<Integer, Boolean> map = mTeaGrowthRecAdapter.getMap();
        for (int i = 0; i < map.size(); i++) {
            map.put(i, true);
            mTeaGrowthRecAdapter.notifyDataSetChanged();
        }
    }

    public void cancelAll() {
        // Same walk as selectAll, setting each existing position to false.
        Map<Integer, Boolean> map = mTeaGrowthRecAdapter.getMap();
        for (int i = 0; i < map.size(); i++) {
            map.put(i, false);
            mTeaGrowthRecAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 扩大复选框可点击区域
     */
    private void expandClickArea(final CheckBox checkBox) {
        // The work is posted to the parent so it runs after layout, when getHitRect returns the
        // checkbox's real bounds.
        View parent = (View) checkBox.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                checkBox.setEnabled(true);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!selectFlg) {
                            selectAll();
                            selectFlg = true;
                        } else {
                            cancelAll();
                            selectFlg = false;
                        }
                        updateSendBar();
                    }
                });
                // The hit rect is widened by 50 pixels on every side; for example a 40 by 40 box
                // becomes 140 by 140, and the parent's TouchDelegate forwards touches in that area
                // to the checkbox.
                final Rect rect = new Rect();
                checkBox.getHitRect(rect);
                rect.right += 50;
                rect.bottom += 50;
                rect.left -= 50;
                rect.top -= 50;
                final TouchDelegate touchDelegate = new TouchDelegate(rect, checkBox);
                if (View.class.isInstance(checkBox.getParent())) {
                    ((View) checkBox.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 得到已被选中的条目数量
     */
    private int getSendAble() {
        // Counts positions 0 up to the map size minus one whose flag is true, e.g. flags {0:true,
        // 1:false, 2:true} give 2.
        int count = 0;
        for (int i = 0; i < mTeaGrowthRecAdapter.getMap().size(); i++) {
            if (mTeaGrowthRecAdapter.getMap().get(i)) {
                count++;
            }
        }
        return count;
    }

    private void updateSendBar() {
        int count = getSendAble();
        // With any check, the bar shows "共n名学员" with n in blue and switches to the active colour;
        // with none, the count is hidden and the bar stays yellow.
        if (count > 0) {
            mTvNum.setVisibility(View.VISIBLE);
            String color = "#1797ce";
            String stuNum = "共<font color='" + color + "'>" + count + "</font>名学员";
            mTvNum.setText(Html.fromHtml(stuNum));
            mLlSend.setBackgroundResource(R.color.weilai_color_003);
        } else {
            mTvNum.setVisibility(View.GONE);
            mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
        }
    }


    @OnClick({R.id.tv_class, R.id.iv_arrow, R.id.ll_send, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                // Checks are cleared before finishing the screen.
                cancelAll();
                finish();
                break;
            }
            case R.id.tv_class:
            case R.id.iv_arrow:
                showPopupWindow();
                break;
            case R.id.ll_send:
                // The count is re-checked here so the sheet is never opened with no student
                // chosen; the toast covers that case.
                if (getSendAble() > 0) {
                    // The checked rows' student ids, class ids, and the stdid and typesign of each one's
                    // last pay entry ("无" without one), comma-joined in the same order.
                    List<String> stidList = new ArrayList<>();
                    List<String> claidList = new ArrayList<>();
                    List<String> stdidList = new ArrayList<>();
                    List<String> typeSignList = new ArrayList<>();
                    hasMulCourese = false;
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Boolean.TRUE.equals treats a position missing from the map as unchecked.
                        if (Boolean.TRUE.equals(mTeaGrowthRecAdapter.getMap().get(i))) {
                            stidList.add(mDataList.get(i).getStid());
                            claidList.add(mDataList.get(i).getClaid());
                            List<ManageStudentBean.DataBean.ListpayBean> listpay = mDataList.get(i).getListpay();
                            ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean stdpay = null;
                            // Only the last pay entry counts. For example, two checked rows where
                            // the first has a last entry with stdid s1 and typesign t1, and the
                            // second has no pay list, give stdids "s1,无" and typeSign "t1,无".
                            if (listpay != null && listpay.size() > 0 && listpay.get(listpay.size() - 1).getStdpay() != null) {
                                stdpay = listpay.get(listpay.size() - 1).getStdpay().getStdpay();
                                // hasMulCourese becomes true as soon as one checked student has
                                // two or more pay entries, and it then stays true for the rest of
                                // the loop.
                                hasMulCourese = hasMulCourese || listpay.size() > 1;
                            }
                            stdidList.add(stdpay != null && !StringUtils.isEmptyString(stdpay.getStdid()) ? stdpay.getStdid() : "无");
                            typeSignList.add(stdpay != null && !StringUtils.isEmptyString(stdpay.getTypesign()) ? stdpay.getTypesign() : "无");
                        }
                    }
                    sids = CommonUtil.listToString(stidList);
                    classId = CommonUtil.listToString(claidList);
                    stdids = CommonUtil.listToString(stdidList);
                    typeSign = CommonUtil.listToString(typeSignList);
                    showDialog();
                } else {
                    ToastUtil.commonTip(this, "您还没有选择学生");
                }
                break;

        }
    }

    /**
     * 显示/隐藏弹框 修改动画
     */
    private void showPopupWindow() {
        String className = mTvClass.getText().toString();
        // Tapping the title or arrow toggles the popup; the arrow animation runs in the matching
        // direction each time.
        if (!PopUtils.isPopupWindowShowing()) {
            CommonUtil.startModeSelectAnimation(mIvArrow, true);
            PopUtils.showPopupWindow(this, mIvArrow, mRlTop, mClassAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    CommonUtil.startModeSelectAnimation(mIvArrow, false);
                    PopUtils.popupWindowDismiss();
                    // A chosen class replaces the filter used by later refresh and load-more
                    // calls, reloads the records for it and shows its name as the title.
                    claId = classInfoList.get(position).getClaid();
                    presenter.loadRecordData(claId);
                    mTvClass.setText(classInfoList.get(position).getClaname());

                }
            });
        } else {
            CommonUtil.startModeSelectAnimation(mIvArrow, false);
            PopUtils.popupWindowDismiss();
        }
        // The popup highlight follows the title text captured at the start, so the current class
        // stays marked after toggling.
        PopUtils.updatePopupWindow(getTypePosition(className));
    }

    private int getTypePosition(String className) {
        // Returns the first entry whose name equals the title, or 0, the "全部学员" entry, when no
        // name matches.
        int position = 0;
        for (int i = 0; i < classInfoList.size(); i++) {
            if (className.equals(classInfoList.get(i).getClaname())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void getClassInfoSuccess(List<ClassInfoBean.DataBean> beanList) {
        // The list is rebuilt in place because mClassAdapter holds this same list object.
        classInfoList.clear();
        ClassInfoBean.DataBean dataBean = new ClassInfoBean.DataBean();
        dataBean.setClaid("");
        dataBean.setClaname("全部学员");
        classInfoList.add(dataBean);
        classInfoList.addAll(beanList);
        mClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeaGrowthRecSuccess(int mSumCnt, final List<TeaGrowthRecordListBean.DataBean> data, boolean isRefresh) {
        mLlSend.setVisibility(View.VISIBLE);
        mRvGrowthRecord.setVisibility(View.VISIBLE);
        mLlNoRecord.setVisibility(View.GONE);
        // A refresh result replaces the list and resets the checks and the send bar; any other
        // result is appended as the next page.
        if (isRefresh) {
            cancelAll();
            mDataList.clear();
            mTvNum.setVisibility(View.GONE);
            mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
        }
        mDataList.addAll(data);
        mTeaGrowthRecAdapter.notifyDataSetChanged();
        this.mSumCnt = mSumCnt;
    }

    @Override
    public void getTeaGrowthRecFail(String throwable) {
        Debug.log(TAG, "getTeaGrowthRecFail:" + throwable);
    }

    @Override
    public void setNoMore(boolean noMore) {
        mRvGrowthRecord.setNoMore(noMore);
    }

    @Override
    public void loadComplete() {
        // The null check covers a callback that arrives after onDestroy, when unbinding has
        // cleared the bound views.
        if (mRvGrowthRecord != null) {
            mRvGrowthRecord.loadMoreComplete();
            mRvGrowthRecord.refreshComplete();
        }
    }

    @Override
    public void noData() {
        // The empty state hides both the list and the send bar, so no send can start while nothing
        // is shown.
        mLlSend.setVisibility(View.GONE);
        mRvGrowthRecord.setVisibility(View.GONE);
        mLlNoRecord.setVisibility(View.VISIBLE);
    }

    /**
     * 获得当前数据的所有学生id
     */
    private String getAllStuId() {
        // Joins the stid of every loaded row, not only the checked ones, with commas, e.g. rows a,
        // b, c give "a,b,c"; with no rows it returns "".
        String stids = "";
        if (mDataList == null || mDataList.size() == 0) {
            return stids;
        }
        StringBuilder stidBuider = new StringBuilder();
        stidBuider.append(mDataList.get(0).getStid());
        for (int i = 1; i < mDataList.size(); i++) {
            stidBuider.append(",").append(mDataList.get(i).getStid());
        }
        return stids = stidBuider.toString();
    }

    private void showDialog() {
        // The dialog is kept in a field so the hint dialogs' callbacks can dismiss it later.
        dialog = new Dialog(this, R.style.transdialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_send_growth, null, false);
        TextView tv_attend = (TextView) layout.findViewById(R.id.tv_attend);
        TextView tv_work = (TextView) layout.findViewById(R.id.tv_work);
        TextView tv_comment = (TextView) layout.findViewById(R.id.tv_comment);
        TextView tv_notice = (TextView) layout.findViewById(R.id.tv_notice);
        TextView tv_remind = (TextView) layout.findViewById(R.id.tv_remind);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        // Every button of the sheet shares dialogClickListener, which switches on the view id.
        tv_attend.setOnClickListener(dialogClickListener);
        tv_comment.setOnClickListener(dialogClickListener);
        tv_notice.setOnClickListener(dialogClickListener);
        tv_remind.setOnClickListener(dialogClickListener);
        tv_work.setOnClickListener(dialogClickListener);
        tv_cancel.setOnClickListener(dialogClickListener);

        dialog.setCancelable(true);
        dialog.setContentView(layout);
        dialog.show();

        // The window is set to the bottom edge, full width and content height after show(), so the
        // sheet spans the screen's bottom.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(p);
    }

    /**
     * Field initialiser, so the listener already exists when showDialog attaches it.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_attend:
                    // buyFlg is false only when stdids is empty or exactly "无", which happens only
                    // when a single student is checked and has no stdid; for two students "无,无"
                    // still sets it true.
                    boolean buyFlg = false;
                    if(!StringUtils.isEmptyString(stdids) && !"无".equals(stdids)){
                        buyFlg = true;
                    }

                    // && binds tighter than ||, so this reads as three alternatives: time and day
                    // types together, no-pay and day types together, or multi-course students with
                    // more than one student checked.
                    if(CommonUtil.isContainTimeAttend(typeSign) && CommonUtil.isContainDayAttend(typeSign)
                            || CommonUtil.isContasinNoPay(typeSign) && CommonUtil.isContainDayAttend(typeSign)
                            || hasMulCourese && typeSign.contains(",")){
                        //当选中学员包含课时与按天混合时给出提示
                        showPayDiffrentDialog();
                        dialog.dismiss();
                    }else if(hasMulCourese && !typeSign.contains(",")){
                        //拥有多门课程且扣费方式相同
                        if(buyFlg || typeSign.contains(","))
                            toAttendActivity(buyFlg);
                        else
                            showBuyCourseHint();
                        dialog.dismiss();
                    }else {
                        // A comma means several students are checked; they go straight to
                        // attendance with the computed buyFlg, while a single student with no
                        // purchase sees the hint.
                        if(buyFlg|| typeSign.contains(","))
                            toAttendActivity(buyFlg);
                        else
                            showBuyCourseHint();
                        dialog.dismiss();
                    }

                    break;
                case R.id.tv_work:
                    Intent intent3 = new Intent(TeacherGrowthRecordActivity1.this, CreateWorkOrNoticeActivity.class);
                    // Each sheet button passes the same students and class; the comment opens the
                    // comment form, the others the work or notice form with their own type value.
                    intent3.putExtra("type", 5);
                    intent3.putExtra("stids", sids);
                    intent3.putExtra("claid", classId);
                    startActivity(intent3);
                    dialog.dismiss();
                    break;

                case R.id.tv_comment:
                    Intent intent5 = new Intent(TeacherGrowthRecordActivity1.this, CreateCommentRecordActivity.class);
                    intent5.putExtra("comment_type", "00");
                    intent5.putExtra("student_id", sids);
                    intent5.putExtra("class_id", classId);
                    startActivity(intent5);
                    dialog.dismiss();
                    break;

                case R.id.tv_notice:
                    Intent intent2 = new Intent(TeacherGrowthRecordActivity1.this, CreateWorkOrNoticeActivity.class);
                    // Notice and remind open the same form with growth_record_type 3 and 4, under
                    // keys other than those the work button uses.
                    intent2.putExtra("growth_record_type", 3);
                    intent2.putExtra("student_id", sids);
                    intent2.putExtra("class_id", classId);
                    startActivity(intent2);
                    dialog.dismiss();
                    break;

                case R.id.tv_remind:
                    Intent intent4 = new Intent(TeacherGrowthRecordActivity1.this, CreateWorkOrNoticeActivity.class);
                    intent4.putExtra("growth_record_type", 4);
                    intent4.putExtra("student_id", sids);
                    intent4.putExtra("class_id", classId);
                    startActivity(intent4);
                    dialog.dismiss();
                    break;

                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;

            }
        }
    };

    /**
     * 跳转到点名页
     */
    private void toAttendActivity(boolean withBuy) {
        // Passes the selection strings as the send press built them, plus the student bean, the
        // buy flag and punch type "00".
        Intent intent = new Intent(this, CheckWorkActivity.class);
        intent.putExtra("stids", sids);
        intent.putExtra("claid", classId);
        intent.putExtra("classname", courseNames);
        // findStuBeanbyStid receives the whole comma-joined id string, so it only finds a row when
        // that string equals one row's stid, as with a single checked student.
        intent.putExtra("stdbean", findStuBeanbyStid(sids));
        intent.putExtra("typesign", typeSign);
        intent.putExtra("stdid", stdids);
        intent.putExtra("buyflg", withBuy);
        intent.putExtra("punchtype", "00");
        startActivity(intent);
    }

    /**
     * 提示购买弹框
     */
    private void showBuyCourseHint() {
        String hint = "";
        // Without a comma a single student is checked and the text explains that only the
        // attendance time is kept; with several, the text asks for students with the same
        // deduction type.
        if(!typeSign.contains(",")){
            hint = "该学员尚未缴费充值或购买课程，确认打卡将只记录出勤时间";
        }else{
            hint = "请您选择已购买有效课程且课程扣除方式相同的学员进行群打卡操作，对于已购买多种课程的学员请一对一打卡";
        }

        // Teachers get cancel and confirm; other users get a purchase button on the left. In both
        // cases, confirming opens attendance with withBuy false and closes the sheet.
        if(UserRepository.getInstance().isTeacher()){
            DialogUtil.showCommonHintDialog(this, "友情提示!", hint, "取消", "确认", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    toAttendActivity(false);
                    if(dialog != null)
                        dialog.dismiss();
                }
                @Override
                public void onLeftClick() {

                }
            });
        }else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", hint, "购买课程", "确认打卡", new int[]{0, 0, R.color.weilai_color_003, 0}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    toAttendActivity(false);
                    if(dialog != null)
                        dialog.dismiss();
                }
                @Override
                public void onLeftClick() {
                    // The purchase screen receives the joined student ids and the course names
                    // field.
                    Intent intent = new Intent(TeacherGrowthRecordActivity1.this, BuyCourseActivity.class);
                    intent.putExtra("stid", sids);
                    intent.putExtra("claname", courseNames);
                    intent.setFlags(4);
                    startActivity(intent);
                    if(dialog != null)
                        dialog.dismiss();
                }
            });
        }

    }
    /**
     * 扣费方式不同的提示
     */
    private void showPayDiffrentDialog() {
        String hint = "请您选择已购买有效课程且课程扣除方式相同的学员进行群打卡操作，对于已购买多种课程的学员请一对一打卡";
        // The dialog has only a confirm button, which closes it through DialogUtil; it offers no
        // way on to attendance.
        DialogUtil.showCommitDialog(this, "提示", hint, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 查询缓存中已经找到的学生
     *
     * @param stid 学生ID
     */
    private ManageStudentBean.DataBean findStuBeanbyStid(String stid) {
        // A fresh bean is always returned; only its pay list is copied, taken from the last row
        // whose stid matches, and it stays unset when none matches.
        ManageStudentBean.DataBean studata = new ManageStudentBean.DataBean();
        for (int i = 0; i < mDataList.size(); i++) {
            if (stid.equals(mDataList.get(i).getStid())) {
                studata.setListpay( mDataList.get(i).getListpay());
            }
        }
        return studata;
    }

}
