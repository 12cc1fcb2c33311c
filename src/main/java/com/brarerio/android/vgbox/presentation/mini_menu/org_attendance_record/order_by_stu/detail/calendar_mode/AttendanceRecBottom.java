/*
 * Shows one day's attendance records for a student in a panel laid inside a container the caller
 * supplies, sliding it in and out with view animations instead of a dialog window. init inflates
 * the layout into that container and builds the list. refresh stores the query values (student,
 * date, phone, class, org, sort order) that the presenter reads back through the getters, then
 * asks it for a first page. The presenter answers through onLoadDateSuccess, onLoadFailed and
 * noMoreData, and scrolling past the end asks it for the next page. setPresenter must have been
 * called before refresh or load-more, since both go through the presenter field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.adapter.AttendRecDetailDialogAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.list_mode.StuAttendanceRecDetailPresenterImpl;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:   学员考勤记录每日的底部详情
 *
 */

public class AttendanceRecBottom implements OrderByStuContact.StuAttendanceRecDetailView {

    @BindView(R.id.fl_collapsed_or_hidden)
    FrameLayout mFlCollapsedOrHidden;
    @BindView(R.id.rv_bottom_dialog)
    RecyclerView mRvBottomDialog;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    private Unbinder unbinder;

    private String stid;

    private String date;
    private String lastDate;

    private String mClaid;

    private String mSortFlg;
    /**
     * Read by the presenter through isReverseSort. It is true by default, which the note marks as
     * descending order, and each full refresh overwrites it.
     */
    private boolean isReverseSort=true;//默认是降序

    private String mStPhone;

    private String mOrgid;
    private Activity activity;
    private ViewGroup viewGroup;

    private OrderByStuContact.StuAttendanceRecDetailPresenter presenter;
    /**
     * Backing list shared with the adapter. It is only assigned in init, and is otherwise changed
     * in place with the adapter notified afterwards.
     */
    private List<AttendanceRecData.DataBean> list;
    private AttendRecDetailDialogAdapter recAdapter;

    /**
     * Must run after binding, since it uses the bound views and the list made in init. Pull-down
     * refresh is switched off here, which overrides the enable call in init, so only load-more at
     * the bottom remains. Load-more asks the presenter for a following page with isLoadMore true,
     * and onLoadDateSuccess appends that page.
     */
    private void initRecyclerView() {
        recAdapter = new AttendRecDetailDialogAdapter(activity, list);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBottomDialog.setLayoutManager(manager);
        mRvBottomDialog.setAdapter(recAdapter);

        mRefreshLayout.setEnableRefresh(false);
        // Blocks touches on the list content while a page is loading.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.requestData(true);
            }
        });
    }

    /**
     * A single listener slot: addOnDismissCallBack replaces any earlier listener.
     */
    private OnDismissListener onDismissListener;

    public AttendanceRecBottom() {
    }

    public static AttendanceRecBottom newInstance(){
        AttendanceRecBottom attendanceRecBottom = new  AttendanceRecBottom();

        return attendanceRecBottom;
    }

    public void addOnDismissCallBack(OnDismissListener onDismissCallBack){
        this.onDismissListener=onDismissCallBack;
    }

    /**
     * Slides the container down by its own height while fading it out over 300 ms. It sets GONE
     * only when the animation ends, so the slide stays visible. The dismiss listener runs right
     * away, before the animation has finished.
     */
    public void dismiss() {
        viewGroup.animate()
                .setDuration(300)
                .translationY(viewGroup.getHeight())
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        viewGroup.setVisibility(View.GONE);
                    }
                }).start();

        if(onDismissListener!=null){
            onDismissListener.onDismiss();
        }
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getStid() {
        return stid;
    }

    @Override
    public String getStphone() {
        return mStPhone;
    }

    /**
     * If either argument is null this returns early, so the presenter link, list, views and
     * adapter all stay unset, although both arguments have already been stored.
     */
    public void init(Activity activity,ViewGroup fl) {
        this.activity=activity;
        this.viewGroup=fl;
        if (viewGroup == null || activity==null) {
            return;
        }

        // The created object is not kept here; the presenter field is only filled through
        // setPresenter.
        new StuAttendanceRecDetailPresenterImpl(this);

        list = new ArrayList<>();

        // With a non-null root, View.inflate attaches the layout to fl and returns fl itself, so
        // the binding below searches the whole container.
        View view=View.inflate(activity,R.layout.dialog_fragment_attendance_rec,fl);
        unbinder=ButterKnife.bind(this,view);

        mRefreshLayout.setEnableRefresh(true);

        initRecyclerView();
    }

    @Override
    public boolean isReverseSort() {
        return isReverseSort;
    }

    /**
     * Reports true from the moment show starts. After dismiss it stays true until the 300 ms
     * slide-out ends and GONE is set.
     */
    public boolean isShown(){
        return viewGroup.getVisibility()==View.VISIBLE;
    }

    @Override
    public void noMoreData(boolean noMore) {
        // A reply that comes in while the activity is finishing is ignored.
        if(activity==null || activity.isFinishing()){
            return;
        }

        mRefreshLayout.setNoMoreData(noMore);
    }

    /**
     * Tapping the view with id fl_collapsed_or_hidden runs the same animated close as dismiss().
     */
    @OnClick({R.id.fl_collapsed_or_hidden})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_collapsed_or_hidden) {
            dismiss();
        }
    }

    @Override
    public void onLoadDateSuccess(List<AttendanceRecData.DataBean> list, boolean isLoadMore) {
        if(activity==null || activity.isFinishing() || viewGroup==null){
            return;
        }

        // Any reply, whether a first page or a later one, hides the full-panel progress bar that
        // refresh may have shown.
        mRlPb.setVisibility(View.GONE);

        // A first page replaces the rows. A further page keeps them and marks the footer's loading
        // as successful before the new rows are appended.
        if(!isLoadMore){
            this.list.clear();
        }else {
            mRefreshLayout.finishLoadMore(true);
        }

        // A null or empty result adds nothing. An empty first page therefore leaves the list
        // empty, and setEmptyView then shows the empty text and turns load-more off.
        if(list!=null && list.size()>0) {
            this.list.addAll(list);
        }
        setEmptyView();

        recAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg, boolean isLoadMore) {
        // A failed further page ends the footer's loading as failed. Rows already shown are kept
        // either way.
        mRlPb.setVisibility(View.GONE);

        if(isLoadMore){
            mRefreshLayout.finishLoadMore(false);
        }

        ToastUtil.toastCenter(activity,msg);
    }

    /**
     * Stores every value the presenter reads through the getters, then requests a first page,
     * which replaces the list.
     */
    public void refresh(String stid, String date, String stPhone, String claid, String orgid, boolean isReverseSort) {
        this.stid = stid;
        this.date = date;
        this.isReverseSort = isReverseSort;
        this.mStPhone = stPhone;
        this.mClaid = claid;
        this.mOrgid = orgid;

        // Concatenation turns a null date into the text "null" instead of throwing. The spinner
        // appears only when the date differs from the last one: the first call (lastDate null)
        // shows it, while a repeat for the same date reloads without it.
        if(!(new StringBuilder()+date).equals(lastDate)){
            mRlPb.setVisibility(View.VISIBLE);
        }
        lastDate=date;

        presenter.requestData(false);
    }

    /**
     * Reloads using the stored values. It does nothing until the other refresh has set a date.
     */
    public void refresh() {
        if(date==null){
            return;
        }

        if(!(new StringBuilder()+date).equals(lastDate)){
            mRlPb.setVisibility(View.VISIBLE);
        }
        lastDate=date;

        presenter.requestData(false);
    }

    public void setClaid(String mClaid) {
        this.mClaid = mClaid;
    }

    /**
     * Load-more follows the row count: with no rows it is disabled, so an empty day cannot trigger
     * page requests.
     */
    @Override
    public void setEmptyView(){
        if(activity==null || activity.isFinishing()){
            return;
        }

        if (list == null || list.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    public void setReverseSort(boolean reverseSort) {
        isReverseSort = reverseSort;
    }

    /**
     * When the animation starts, the listener resets alpha to 0 and makes the container visible.
     * The container then fades in to 1 while sliding back to translation 0.
     */
    public void show() {
        viewGroup.animate()
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Each opening scrolls back to the first row, but only when there are rows
                        // to scroll.
                        if(mRvBottomDialog!=null && list!=null && list.size()>0) {
                            mRvBottomDialog.smoothScrollToPosition(0);
                        }
                        viewGroup.setAlpha(0);
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                }).alpha(1f)
                .start();
    }

    @Override
    public void setPresenter(OrderByStuContact.StuAttendanceRecDetailPresenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Called by dismiss() at the start of the slide-out, not after it.
     */
    public static interface OnDismissListener {
        void onDismiss();
    }

    public void onDestory(){

    }
}
