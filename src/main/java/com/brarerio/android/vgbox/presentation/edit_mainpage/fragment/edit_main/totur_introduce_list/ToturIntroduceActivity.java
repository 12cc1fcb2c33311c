/*
 * Screen that lists the tutors of one record (rbiid) and lets the user open, add, delete and
 * drag-reorder them. The list comes from a cached BaseListLiveDataSource whose LiveData feeds
 * handleView. Adding and editing open ToturDetailActivity, and a RESULT_OK reply reloads the list.
 * Deletes and reorders go through the presenter, and setDeleteVIew reloads after a delete. On
 * back, the current order is sent once more, and the tutor count plus a can_refresh flag go back
 * to the caller.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail.ToturDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToturIntroduceActivity extends BaseActivity implements ToturIntroduceContract.View {

    /**
     * Extra key for the clicked tutor bean, passed to ToturDetailActivity as Gson JSON.
     */
    public static final String ARG_TOTUR_BEAN = "arg_toturbean";
    /**
     * Extra key telling ToturDetailActivity which mode it is in: "01" from an item click, "00"
     * from the top bar's right text.
     */
    public static final String ARG_JUDGE_ADDORUPDATE = "arg_totur_addorupdate";
    /**
     * Result extra holding the size of the last loaded list.
     */
    public static final String ORG_TEACHER_COUNT = "org_teacher_count";
    /**
     * The add and edit launches share this request code, so onActivityResult reloads after either.
     */
    private static final int REQ_TOTUR_DETAIL = 100;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tv_totur_sum)
    TextView tvToturSum;
    @BindView(R.id.rv_totur)
    RecyclerView rvTotur;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    private ToturIntroduceAdapter madapter;
    private ToturIntroduceContract.Presenter mPresenter;
    @BindColor(R.color.color_107)
    int grayColor;
    /**
     * Backing list shared with the adapter. Drags reorder it in place, and it is what the
     * presenter receives as the new order.
     */
    private List<EditTeacherListBean.ListBean> mRecordList = new ArrayList<>();
    private KProgressHUD hud;
    private ItemTouchHelper helper;
    /**
     * Filled from the int extra "rbiid" as a String; a missing extra yields "0".
     */
    private String rbiid = "";
    private String orgid = "";
    @BindView(R.id.pb)
    ProgressBar pb;

    private BaseListLiveDataSource<EditTeacherListBean> baseListLiveDataSource;
    /**
     * Set from the most recent list passed to handleView, not a running total across pages.
     */
    private int mTeeacherCount = 0;
    /**
     * Becomes true after a detail screen returns RESULT_OK or a delete completes, and is returned
     * to the caller as "can_refresh".
     */
    private boolean canRefresh = false;
    /**
     * Position of the last clicked row, used to scroll back to it after the list reloads.
     */
    private int nowScrollPosition;

    /**
     * Brings position into view using the visible children. If it is at or above the first visible
     * item, or below the last, it jumps with scrollToPosition. If it is on screen, it scrolls by
     * that child's top so the row lands at the top edge. Example: first visible 3, last 8,
     * position 5 scrolls by the top of child 2.
     */
    public static void MoveToPosition(RecyclerView mRecyclerView, int position) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Applies one loaded result. On the first page, a non-empty list clears the old rows and shows
     * the list, while an empty one shows the no-data view. Rows are then appended, the adapter is
     * refreshed, and the view scrolls back to the last clicked row.
     */
    private void handleView(EditTeacherListBean bean) {
        // A null LiveData value is ignored, which leaves the current rows and the refresh view as
        // they are.
        if (null == bean) return;

        mTeeacherCount=bean.list.size();
        srl.finishLoadmore();
        // The header count shows only this result's size.
        tvToturSum.setText("共" + bean.list.size() + "人");
        if (this.baseListLiveDataSource.isFirstPage()) {
            if (bean.list.size() > 0) {
                mRecordList.clear();
                srl.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            } else {
                srl.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
        mRecordList.addAll(bean.list);
        madapter.setListData(mRecordList);
        rvTotur.setAdapter(madapter);
        madapter.notifyDataSetChanged();

        // Scrolls back only when the saved position exists in this result. For example, with 4
        // rows position 3 scrolls and position 4 does not.
        if (bean.list.size() != 0 && nowScrollPosition <= bean.list.size() - 1)
            MoveToPosition(rvTotur, nowScrollPosition);

        rlRefresh.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen reloads the list and marks the result for
        // refresh; a cancel leaves the list untouched.
        if (requestCode == REQ_TOTUR_DETAIL && resultCode == RESULT_OK) {
            baseListLiveDataSource.onPullToRefresh();
            canRefresh=true;
        }
    }

    @Override
    public void onBackPressed() {
        // The current order is submitted even when no drag happened.
        mPresenter.changeTeacherQueue(mRecordList, rbiid);
        Intent intent=new Intent();
        intent.putExtra(ORG_TEACHER_COUNT,mTeeacherCount);
        intent.putExtra("can_refresh",canRefresh);
        // This path always returns RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_totur_introduce);
        ButterKnife.bind(this);
        // The instance is not kept here. mPresenter is set only through setPresenter, which must
        // have run before any delete, drag or back press.
        new ToturIntroducePresenter(this);
        // initView must run first, because handleView, reached through the LiveData, uses the
        // adapter and views it sets up.
        initView();
        initData();
    }

    private void initData() {
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid", 0));
        // getStringExtra gives null when no orgid is passed; the value is only forwarded to the
        // add screen.
        orgid = getIntent().getStringExtra("orgid");
        (baseListLiveDataSource = new BaseListLiveDataSource<EditTeacherListBean>() {
            @Override
            protected String getCacheKey() {
                // Cache key is per user and rbiid, so cached lists are not shared between accounts
                // or records.
                return getRequestPath() + UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected String getRequestPath() {
                return "exempt/appGetTeacherByRbiId";
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("rbiid", rbiid);
                return params;
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }
        }).setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isFinishing()) return;
                srl.finishLoadmore();
                // Keeps load-more off once the source reports no more data; initView already
                // starts it off.
                srl.setEnableLoadMore(false);
            }

            @Override
            public void onLoadError(String message) {
                if (isFinishing()) return;
                srl.finishLoadmore();
                ToastUtil.toastCenter(ToturIntroduceActivity.this, message);
            }
        });
        // With this activity as the LiveData owner, updates reach handleView only while its
        // lifecycle is active.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<EditTeacherListBean>() {
            @Override
            public void onChanged(@Nullable EditTeacherListBean bean) {
                handleView(bean);
            }
        });
        // Triggers the initial load.
        baseListLiveDataSource.onPullToRefresh();
    }

    private void initView() {
        hud = KProgressHUD.create(this);
        madapter = new ToturIntroduceAdapter();
        // Drag starts only from the adapter's long-click callback, because long-press drag is
        // disabled here. Swipe flags are 0, so rows cannot be swiped away.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();

                // The bean moves in the backing list before the adapter is notified, which keeps
                // data and rows in step. Example: dragging from 0 to 2 turns [A,B,C] into [B,C,A].
                EditTeacherListBean.ListBean item = mRecordList.remove(fromPosition);
                mRecordList.add(toPosition, item);
                madapter.notifyItemMoved(fromPosition, toPosition);
                // ItemTouchHelper calls onMove for each step of a drag, so one drag across several
                // rows sends several full-order updates.
                mPresenter.changeTeacherQueue(mRecordList, rbiid);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(rvTotur);
        rvTotur.setLayoutManager(new LinearLayoutManager(this));
        rvTotur.setAdapter(madapter);
        // Pull-to-refresh, load-more and overscroll are all off; reloads happen only through calls
        // on baseListLiveDataSource.
        srl.setEnableLoadMore(false);
        srl.setEnableOverScrollDrag(false);
        srl.setEnableRefresh(false);
        madapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditTeacherListBean.ListBean>() {

            @Override
            public void onItemClick(EditTeacherListBean.ListBean bean, int position) {
                // The clicked position is remembered so handleView can scroll back there once the
                // edit reloads the list.
                nowScrollPosition = position;
                Intent intent = new Intent(ToturIntroduceActivity.this, ToturDetailActivity.class);
                Gson gson = new Gson();
                intent.putExtra(ARG_TOTUR_BEAN, gson.toJson(bean));
                intent.putExtra(ARG_JUDGE_ADDORUPDATE, "01");
                intent.putExtra("rbiid", rbiid);
                startActivityForResult(intent, REQ_TOTUR_DETAIL);
            }
        });
        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add mode passes no bean but does pass orgid, which the edit launch omits.
                Intent intent = new Intent(ToturIntroduceActivity.this, ToturDetailActivity.class);
                intent.putExtra(ARG_JUDGE_ADDORUPDATE, "00");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", orgid);
                startActivityForResult(intent, REQ_TOTUR_DETAIL);
            }
        });
        madapter.setCallBack(new ToturIntroduceViewHolder.DeletClickCallBack() {
            @Override
            public void delClick(EditTeacherListBean.ListBean bean, int position) {
                // The presenter deletes only after the user confirms in the dialog; the tutor's
                // rteaid is sent as a String.
                new IOSStyleDialog(ToturIntroduceActivity.this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteTeacher(String.valueOf(bean.rteaid), rbiid);
                    }
                }).show();
            }
        });
        madapter.setLongClickCallBack(new ToturIntroduceViewHolder.LongClickCallBack() {
            @Override
            public void longClick(EditTeacherListBean.ListBean bean, int position, ToturIntroduceViewHolder viewHolder) {
                // Starting the drag by hand is needed because isLongPressDragEnabled returns
                // false.
                helper.startDrag(viewHolder);
            }
        });
    }


    @Override
    public void setPresenter(ToturIntroduceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDeleteVIew() {
        // After a delete the list reloads, and the caller will be told to refresh.
        canRefresh=true;
        baseListLiveDataSource.onPullToRefresh();
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }
}
