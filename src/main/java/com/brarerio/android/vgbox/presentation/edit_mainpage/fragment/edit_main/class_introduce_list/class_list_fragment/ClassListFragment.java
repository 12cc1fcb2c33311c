/*
 * Shows an org's course list in a RecyclerView that pages through a cached list data source. Users
 * can drag a course to a new place, or tap one to open its detail screen. setupViews creates the
 * presenter, then initView wires the adapter, drag helper and HUD, and then initData reads the
 * launching Intent and starts the first load. Each loaded page goes through handleView into
 * mCourstList, the single list that the adapter displays, drags reorder and the presenter reads.
 * Returning from the detail screen with result 100 or 121 reloads from the first page.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseFragment;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter.ClassListAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter.ClassListViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */

public class ClassListFragment extends BaseFragment implements ClassListContract.View {
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;

    /**
     * Created at the end of initView; showHud and dismissHud dereference it, so they work only
     * after initView has run.
     */
    private KProgressHUD hud;

    public static final String ARG_CLASS_BEAN = "arg_classbean";

    /**
     * Shared state: handleView fills it page by page, onMove reorders it in place, and the
     * presenter reads its cids, so all three see the same order.
     */
    private List<ClassListBean.ListBean> mCourstList = new ArrayList<>();

    private BaseListLiveDataSource<ClassListBean> baseListLiveDataSource;

    private ClassListAdapter mAdapter;

    private ClassListContract.Presenter mPresenter;
    /**
     * Both are set in initData from the Intent. rbiid becomes "0" when the "rbiid" extra is
     * absent, because getIntExtra falls back to 0.
     */
    private String rbiid = "";
    private String orgis = "";
    //拖动排序
    private ItemTouchHelper helper;
    //表示刚刚选入添加或修改课表的位置
    private int nowClassPosition;

    private OrgInfoBean infoBean = new OrgInfoBean();

    /**
     * Scrolls so that item n ends up visible. If n lies inside the visible range, it scrolls by
     * that child's top offset to bring it to the top. Example: visible positions 3..8 and n = 5
     * gives child index 2, so the list scrolls by that child's top. At or above the first visible
     * item, or beyond the last, it falls back to scrollToPosition.
     */
    public static void MoveToPosition(RecyclerView mRecyclerView, int n) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (n <= firstItem ) {
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ) {
            // Child views are indexed from the first visible item, so the adapter position is
            // shifted by firstItem to find the child.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // initView must run before initData, because the load started there ends in handleView,
        // which uses mAdapter and the bound views.
        new ClassListPresenter(this);
        initView();
        initData();
    }

       // 请求初始化数据
    private void initData() {
        Intent intent = getActivity().getIntent();
        // The org info arrives as JSON under "arg_orgbean_json" and is parsed with Gson.
        infoBean = new Gson().fromJson(intent.getStringExtra("arg_orgbean_json"), OrgInfoBean.class);
        rbiid = String.valueOf(intent.getIntExtra("rbiid", 0));
        orgis = intent.getStringExtra("arg_orgid");
        // Requests go to "exempt/appListRbicourse" with authId and rbiid, and results are cached
        // per user and org.
        baseListLiveDataSource = new BaseListLiveDataSource<ClassListBean>() {
            @Override
            protected String getCacheKey() {
                // The cache is keyed by the current user's uid and the org id, so neither users
                // nor orgs see each other's cached list.
                return UserRepository.getInstance().getUid() + "_" + orgis;
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }

            @Override
            protected String getRequestPath() {
                return "exempt/appListRbicourse";
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("rbiid", rbiid);
                return params;
            }
        };

        // Load errors appear as a centered toast, but only while the hosting activity is still
        // alive.
        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(isViewFinished()){
                    return;
                }
            }

            @Override
            public void onLoadError(String response) {
                if(isViewFinished()){
                    return;
                }
                ToastUtil.toastCenter(getContext(), response);
            }
        });

        // Observing with the fragment as lifecycle owner stops updates once the fragment is gone.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<ClassListBean>() {
            @Override
            public void onChanged(@Nullable ClassListBean response) {
                handleView(response);
            }
        });
        // Starts the first page load; a later pull-to-refresh through refreshData reloads from
        // page one.
        baseListLiveDataSource.onPullToRefresh();
    }

        // 课程列表
    private void handleView(ClassListBean response) {
        if(response == null){
            return;
        }
        // The first page replaces the list and later pages append. An empty first page empties the
        // adapter, shows the no-data view and returns before the count is touched.
        if(baseListLiveDataSource.isFirstPage()){
            mCourstList.clear();
            if (response.list.size() == 0) {
                mAdapter.setListData(mCourstList);
                mAdapter.notifyDataSetChanged();
                mRvClass.setVisibility(android.view.View.GONE);
                mRlRefresh.setVisibility(android.view.View.GONE);
                mLlNoData.setVisibility(android.view.View.VISIBLE);
                return;
            }else {
                mRvClass.setVisibility(android.view.View.VISIBLE);
                mLlNoData.setVisibility(android.view.View.GONE);
            }
        }
        // The count shows the size of mCourstList after appending, so it covers all loaded pages.
        mCourstList.addAll(response.list);
        mTvClassSum.setText("课程 · " + mCourstList.size());
        mAdapter.setListData(mCourstList);
        mAdapter.notifyDataSetChanged();
        // The check compares against the size of this page, not the whole list. Example: with 10
        // items on the page, a tapped position of 4 scrolls back to that item.
        if (nowClassPosition <= response.list.size()) {
            MoveToPosition(mRvClass, nowClassPosition);
        }
        // Runs only when items were added, since the empty first page returns earlier.
        mRlRefresh.setVisibility(android.view.View.GONE);
    }

        // 界面初始化
    private void initView() {
        mAdapter = new ClassListAdapter();
        mRvClass.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvClass.setAdapter(mAdapter);
        // Dragging starts only from the adapter's long-click callback, because long-press drag is
        // turned off in the helper.
        mAdapter.setLongClickCallBack(new ClassListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ClassListBean.ListBean detailslistbean, int position, ClassListViewHolder holder) {
                helper.startDrag(holder);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ClassListBean.ListBean>() {
            @Override
            public void onItemClick(ClassListBean.ListBean item, int position) {
                // Saved so that handleView can scroll back to this item after the detail screen
                // causes a reload.
                nowClassPosition = position;
                Intent intent = new Intent(getActivity(), OperateClassDetailActivity.class);
                intent.putExtra("class_json_bean", new Gson().toJson(item));
                intent.putExtra("add_or_edit", false);
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("arg_orgid", orgis);
                // Request code 100 is matched in onActivityResult to trigger the reload.
                startActivityForResult(intent, 100);
            }
        });

        //拖动列表
        helper =new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int move_flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags of 0 mean items can be dragged in any direction but never swiped
                // away.
                return makeMovementFlags(move_flags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //开始位置
                int fromPosition = viewHolder.getAdapterPosition();
                //结束位置
                int toPosition = target .getAdapterPosition();

                // Keeps mCourstList in step with the adapter's move. Example: [A,B,C] moved from 2
                // to 0 becomes [A,B] and then [C,A,B].
                ClassListBean.ListBean changebean = mCourstList.remove(fromPosition);
                mCourstList.add(toPosition, changebean);

                mAdapter.notifyItemMoved(fromPosition, toPosition);
                // Called for every single-step move during a drag, so the full current order is
                // sent each time an item crosses a neighbour.
                mPresenter.changeCourseList(mCourstList, orgis);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });

        helper.attachToRecyclerView(mRvClass);

        hud = HUDUtils.createLight(getContext());
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks check this before touching views, so they do nothing once the activity is gone
        // or finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 121 and 100 from the detail screen both reload the list.
        if (requestCode == 100 && resultCode == 121) {
            refreshData();
        }
        if(requestCode == 100 && resultCode == 100){
            refreshData();
        }
    }

    public void refreshData() {
        // The guard covers calls made before initData has created the data source.
        if (baseListLiveDataSource != null) {
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void setNoDataView() {
        mLlNoData.setVisibility(android.view.View.VISIBLE);
        mRlRefresh.setVisibility(android.view.View.GONE);
        mRvClass.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(getContext(), s);
    }

    @Override
    public void setPresenter(ClassListContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
