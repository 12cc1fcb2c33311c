/*
 * Shows one day's attendance records for a student in a bottom sheet dialog, under the same
 * presenter contract as the in-layout panel. The constructor inflates and binds the content,
 * builds the list and reads the sheet behaviour. Peek and maximum heights start at 285dp and are
 * applied to the sheet and window in onCreate, or at once if the dialog is already created.
 * refresh stores the query values read through the getters, sets the title and asks the presenter
 * for a first page, and onLoadDateSuccess fills the list and grows the sheet once more than one
 * row arrives. Dismissing empties the list, so the next opening starts blank.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecBottomDialog extends BottomSheetDialog implements OrderByStuContact.StuAttendanceRecDetailView{

    private Context context;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
     * True by default, which the note marks as descending; each full refresh replaces it.
     */
    private boolean isReverseSort=true;//默认是降序

    private String mStPhone;

    private String mOrgid;

    private OrderByStuContact.StuAttendanceRecDetailPresenter presenter;
    private Window mWindow;
    private List<AttendanceRecData.DataBean> list;
    private AttendRecDetailDialogAdapter recAdapter;
    /**
     * Heights in pixels. When applied, each one has the value from PopUtils.getVirtualBarHeigh
     * added to it, and values of zero or less are skipped.
     */
    private int mPeekHeight;
    private int mMaxHeight;

    /**
     * Set in onCreate. Until then the height setters only store their values, because the sheet
     * and window sizes are applied in onCreate.
     */
    private boolean mCreated;

    /**
     * createView runs before the default heights are assigned, so the heights take effect only in
     * onCreate or through the setters.
     */
    public AttendanceRecBottomDialog(@NonNull Context context) {
        super(context);
        this.context=context;

        mWindow = getWindow();
        createView();

        // Both default to 285dp converted to pixels; the three-argument constructor overwrites
        // them afterwards.
        mPeekHeight = SizeUtil.dip2px(context, 285);
        mMaxHeight = SizeUtil.dip2px(context, 285);
    }

    private BottomSheetBehavior mBottomSheetBehavior;

    private void initRecyclerView() {
        recAdapter = new AttendRecDetailDialogAdapter(context, list);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBottomDialog.setLayoutManager(manager);
        mRvBottomDialog.setAdapter(recAdapter);
        // Lets the parent take over a drag only while the first row is fully visible, so a drag at
        // the top can move the sheet while anywhere else it scrolls the list. With no rows the
        // position is -1, so the list keeps the gesture. Returning false leaves the event to the
        // RecyclerView's normal handling.
        mRvBottomDialog.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               if(manager.findFirstCompletelyVisibleItemPosition()==0){
                   mRvBottomDialog.requestDisallowInterceptTouchEvent(false);
               }else {
                   mRvBottomDialog.requestDisallowInterceptTouchEvent(true);
               }

                return false;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Both pull gestures are disabled here, and nothing in this class turns them back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
}

    private void setBottomSheetCallback() {
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
        }
    }

    /**
     * When the sheet is dragged fully down, the dialog is dismissed and the sheet is reset to
     * collapsed, so it is not still hidden when the dialog is shown again.
     */
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            if(newState==BottomSheetBehavior.STATE_HIDDEN){
                dismiss();
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

    };

    /**
     * Applies at once if onCreate has already run; otherwise onCreate applies the stored value.
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        if (mCreated){
            setMaxHeight();
        }
    }

    private void setPeekHeight(int peekHeight) {
        this.mPeekHeight = peekHeight;
        if (mCreated){
            setPeekHeight();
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

    public AttendanceRecBottomDialog(@NonNull Context context, int PeekHeight, int maxHeight) {
        this(context);
        this.mPeekHeight = PeekHeight;
        this.mMaxHeight = maxHeight;
    }

    /**
     * Returns the cached behaviour, which createView normally sets. Otherwise it looks up the
     * design_bottom_sheet container in the window and caches its behaviour, returning null if that
     * container is absent.
     */
    private BottomSheetBehavior getBottomSheetBehavior() {
        if (mBottomSheetBehavior != null) {
            return mBottomSheetBehavior;
        }

        View view = mWindow.findViewById(R.id.design_bottom_sheet);
        if (view == null) {
            return null;
        }

        return mBottomSheetBehavior = BottomSheetBehavior.from(view);
    }

    @Override
    public String getStphone() {
        return mStPhone;
    }

    /**
     * Called from the constructor, and the order matters. setContentView places the view inside
     * the sheet container, so view.getParent() is that container only afterwards. The list must
     * also exist before initRecyclerView hands it to the adapter.
     */
    public void createView() {
        View view=View.inflate(context, R.layout.dialog_stu_attendance_rec,null);
        unbinder=ButterKnife.bind(this,view);
        setContentView(view);

        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        ((View)view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.transparent));

        // The created object is not kept; the presenter field is filled only through setPresenter,
        // which refresh relies on.
        new StuAttendanceRecDetailPresenterImpl(this);

        list = new ArrayList<>();

        initRecyclerView();
        // Clearing on dismiss means a reopened dialog shows no old rows until a new page arrives.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                list.clear();
                recAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public boolean isReverseSort() {
        return isReverseSort;
    }


    @OnClick({R.id.fl_collapsed_or_hidden})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_collapsed_or_hidden) {
            dismiss();
        }
    }

    /**
     * Marks the dialog as created, applies the stored peek and maximum heights, and registers the
     * callback that handles the hidden state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreated = true;
        setPeekHeight();
        setMaxHeight();
        setBottomSheetCallback();

    }

    @Override
    public void noMoreData(boolean noMore) {

    }

    @Override
    public void onLoadDateSuccess(List<AttendanceRecData.DataBean> list, boolean isLoadMore) {
        if(context==null){
            return;
        }

        mRlPb.setVisibility(View.GONE);

        // A first page replaces the rows; a further page is appended.
        if(!isLoadMore){
            this.list.clear();
        }

        if(list!=null && list.size()>0) {
            this.list.addAll(list);
        }
        // More than one row grows both heights to 518dp. For example, a day with one record keeps
        // the 285dp sheet, while three records raise it. The new heights apply now if onCreate has
        // run; otherwise onCreate applies them.
        if(this.list.size() > 1){
            setPeekHeight(SizeUtil.dip2px(context, 518));
            setMaxHeight(SizeUtil.dip2px(context, 518));
        }
        setEmptyView();

        recAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg, boolean isLoadMore) {
        // Hides the progress bar and toasts the message; any rows already shown stay.
        mRlPb.setVisibility(View.GONE);

        ToastUtil.toastCenter(context,msg);
    }

    public void refresh(String stid, String date, String stPhone, String claid, String orgid, boolean isReverseSort) {
        this.stid = stid;
        this.date = date;
        this.isReverseSort = isReverseSort;
        this.mStPhone = stPhone;
        this.mClaid = claid;
        this.mOrgid = orgid;

        // A null date becomes the text "null" here. The spinner appears only when the date differs
        // from the last one loaded.
        if(!(new StringBuilder()+date).equals(lastDate)){
            mRlPb.setVisibility(View.VISIBLE);
        }
        lastDate=date;

        // The title is a fixed label followed by the date exactly as it was passed.
        mTvTitle.setText("考勤记录："+lastDate);
        presenter.requestData(false);
    }

    /**
     * Reloads using the stored values; it does nothing until the other refresh has set a date.
     */
    public void refresh() {
        if(date==null){
            return;
        }

        if(!(new StringBuilder()+date).equals(lastDate)){
            mRlPb.setVisibility(View.VISIBLE);
        }
        lastDate=date;
        mTvTitle.setText("考勤记录："+lastDate);

        presenter.requestData(false);
    }


    public void setClaid(String mClaid) {
        this.mClaid = mClaid;
    }

    /**
     * Only toggles the empty text. Load-more stays as initRecyclerView left it.
     */
    @Override
    public void setEmptyView(){
        if(context==null){
            return;
        }

        if (list == null || list.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void setReverseSort(boolean reverseSort) {
        isReverseSort = reverseSort;
    }

    @Override
    public void setPresenter(OrderByStuContact.StuAttendanceRecDetailPresenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Sizes the window to full width and a height of mMaxHeight plus the value from
     * PopUtils.getVirtualBarHeigh, then anchors it to the bottom.
     */
    private void setMaxHeight() {
        if (mMaxHeight <= 0) {
            return;
        }

        mWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, PopUtils.getVirtualBarHeigh(context) + mMaxHeight);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Skipped for zero or less, or when no sheet behaviour is found. Otherwise the peek becomes
     * mPeekHeight plus the same added value as the window height.
     */
    private void setPeekHeight() {
        if (mPeekHeight <= 0) {
            return;
        }

        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior.setPeekHeight(PopUtils.getVirtualBarHeigh(context) + mPeekHeight);
        }
    }
}
