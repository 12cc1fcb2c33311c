/*
 * Shows the item list for one rbiid, loads it page by page through a cached
 * BaseListLiveDataSource, and lets the user open an item for editing or drag items into a new
 * order. Loaded pages arrive through LiveData into handleView, which replaces mStoreList on the
 * first page and appends to it on later ones; the adapter shares that list. Tapping an item
 * remembers its position and opens OperateStoreDetailActivity with request code 101. A matching
 * result triggers a pull-to-refresh, after which handleView scrolls back to that position. Each
 * drag step reorders mStoreList in place and sends the whole list to the presenter.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import android.arch.lifecycle.Observer;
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
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListFragment extends BaseFragment implements StoreListContract.View {

    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_ship_sum)
    TextView mTvShipSum;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.rv_ship)
    RecyclerView mRvShip;
    private KProgressHUD hud;

    private BaseListLiveDataSource<ShippingListBean> baseListLiveDataSource;

    private ShippingListAdapter mAdapter;
    private OrgInfoBean infoBean = new OrgInfoBean();
    private StoreListContract.Presenter mPresenter;

    public static final String ARG_STORE_BEAN = "arg_storebean";
    public static final int REQ_STORE = 0x81;

    private ItemTouchHelper helper;
    /**
     * Backing list handed to the adapter through setListData; handleView and onMove both change
     * it, so it has to stay in step with what the adapter shows.
     */
    private List<ShippingListBean.ListBean> mStoreList = new ArrayList<>();

    private String rbiid = "";
    private String orgis = "";

    /**
     * 上次编辑的那个商品所在
     */
    private int nowStorePosition;

    /**
     * Brings item n into view, using the first and last attached children as the visible range. At
     * or above the first visible item, or past the last one, scrollToPosition is enough. Inside
     * the range the child sits at index n - firstItem, and scrolling by its top edge moves it to
     * the top. Example: with items 3 to 8 visible and n = 5, the list scrolls by the top of child
     * 2. Needs at least one attached child.
     */
    public static void MoveToPosition(RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * Null data, which LiveData can deliver, is ignored.
     */
    private void handleView(ShippingListBean shippingListBean) {
        if (shippingListBean == null) {
            return;
        }
        // The first page replaces the list. An empty first page empties the adapter, shows the
        // no-data view and returns before the count is touched.
        if (baseListLiveDataSource.isFirstPage()) {
            mStoreList.clear();
            if (shippingListBean.list.size() == 0) {
                mAdapter.setListData(mStoreList);
                mAdapter.notifyDataSetChanged();
                mLlNoData.setVisibility(View.VISIBLE);
                mRlRefresh.setVisibility(View.GONE);
                return;
            } else {
                mRvShip.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
        }
        // The count shows the accumulated list, including the page just loaded.
        mTvShipSum.setText("商品 · " + (mStoreList.size() + shippingListBean.list.size()));
        // The append comes after the count is set, because the count adds the new page size to the
        // old size and would count the page twice otherwise.
        mStoreList.addAll(shippingListBean.list);
        mAdapter.setListData(mStoreList);
        mAdapter.notifyDataSetChanged();
        // Scrolls back toward the item edited last, on the first page only. The bound is the loaded list size.
        if (baseListLiveDataSource.isFirstPage() && nowStorePosition < mStoreList.size()) {
            MoveToPosition(mRvShip, nowStorePosition);
        }
        mRlRefresh.setVisibility(View.GONE);
    }

    /**
     * Reads the hosting activity's intent, so the activity must carry "arg_orgbean_json", "rbiid"
     * and "arg_orgid".
     */
    private void initData() {
        Intent intent = getActivity().getIntent();
        String stroge = intent.getStringExtra("arg_orgbean_json");
        infoBean = new Gson().fromJson(stroge, OrgInfoBean.class);
        // rbiid arrives as an int and is stored as a string; a missing extra becomes "0".
        rbiid = String.valueOf(intent.getIntExtra("rbiid", 0));
        orgis = intent.getStringExtra("arg_orgid");

        baseListLiveDataSource = new BaseListLiveDataSource<ShippingListBean>() {
            @Override
            protected String getCacheKey() {
                // Keyed by the current user's uid and the rbiid, so orgs never see each other's
                // cached list.
                return UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Each page request carries the current authId and the rbiid read above.
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("rbiid", rbiid);
                return params;
            }

            @Override
            protected String getRequestPath() {
                return "code/appMapListRbiCommodity";
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }
        };

        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (isViewFinished()) {
                    return;
                }
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
        // Using the fragment as lifecycle owner means pages are delivered only while it is
        // started, and the observer is removed when it is destroyed.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<ShippingListBean>() {
            @Override
            public void onChanged(@Nullable ShippingListBean data) {
                handleView(data);
            }
        });

        // Starts the first load; refreshData repeats this same call later.
        baseListLiveDataSource.onPullToRefresh();

    }

    /**
     * Must run before initData: handleView writes to mAdapter as soon as a page arrives, and the
     * long-click callback needs helper.
     */
    private void initView() {
        mAdapter = new ShippingListAdapter();
        mRvShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShip.setAdapter(mAdapter);
        // Dragging starts only from this adapter callback, because isLongPressDragEnabled returns
        // false below.
        mAdapter.setLongClickCallBack(new ShippingListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ShippingListBean.ListBean bean, int position, ShippingListViewHolder holder) {
                helper.startDrag(holder);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ShippingListBean.ListBean>() {
            @Override
            public void onItemClick(ShippingListBean.ListBean data, int position) {
                // Remembered so handleView can scroll back to this row after the refresh that
                // follows the editor's result.
                nowStorePosition = position;
                Intent intent = new Intent(getActivity(), OperateStoreDetailActivity.class);
                intent.putExtra("store_json_bean", new Gson().toJson(data));
                intent.putExtra("add_or_edit", false);
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("arg_orgid", orgis);
                // onActivityResult checks request code 101; the item is sent as JSON and
                // add_or_edit as false.
                startActivityForResult(intent, 101);
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // Dragging works in all four directions, and the swipe flags are 0, so onSwiped is
                // never called.
                int defaultFlag = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                return defaultFlag;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            // ItemTouchHelper calls this for each step of a drag, so a long drag changes
            // mStoreList and calls changeStoreList many times. Removing and then inserting keeps
            // all other items in order: moving index 1 to 3 in [A, B, C, D] gives [A, C, D, B].
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder holder2) {
                int from = holder.getAdapterPosition();
                int end = holder2.getAdapterPosition();
                ShippingListBean.ListBean bean = mStoreList.remove(from);
                mStoreList.add(end, bean);
                mAdapter.notifyItemMoved(from, end);
                // Sends the full list, not just the moved pair, with orgis as the id argument.
                mPresenter.changeStoreList(mStoreList, orgis);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        });
        helper.attachToRecyclerView(mRvShip);

        hud = HUDUtils.createLight(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_list;
    }

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter first, then the views, then the data load, which needs the
        // adapter in place.
        super.setupViews(savedInstanceState);
        new StoreListPresenter(this);
        initView();
        initData();
    }

    /**
     * Also hides mRvShip, unlike the empty-first-page path in handleView, which leaves the list
     * view's visibility unchanged.
     */
    @Override
    public void setNoDataView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRlRefresh.setVisibility(View.GONE);
        mRvShip.setVisibility(View.GONE);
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
    public void showLoading(boolean visibility) {

    }

    /**
     * Also true once the fragment is detached; the list status callbacks use it to skip UI work.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x79 is OperateStoreDetailPresenter.RES_NORMAL, sent after a successful add or edit.
        if (requestCode == 101 && resultCode == 0x79) {
            //修改或添加
            refreshData();
        }
        // A result of 100 from the same request also reloads the list; any other code leaves it
        // unchanged.
        if (requestCode == 101 && resultCode == 100) {
            refreshData();
        }
    }


    /**
     * Does nothing until initData has created the data source.
     */
    public void refreshData() {
        //刷新本页面数据
        if (baseListLiveDataSource != null) {
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    /**
     * The stored presenter receives every reorder from onMove.
     */
    @Override
    public void setPresenter(StoreListContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
