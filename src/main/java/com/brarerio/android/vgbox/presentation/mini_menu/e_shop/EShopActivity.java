/*
 * Shows the current organisation's commodities in a pull-to-refresh list and lets the user add
 * items, open item details, toggle each item's public visibility and set a shop manager contact.
 * The activity is the view side of a presenter contract. It asks the presenter for data from
 * onCreate, on refresh and load-more, and on return from the add and details screens, and the
 * presenter answers through the callbacks further down. Most result callbacks run setDataStatus,
 * which adds the sample item for non-normal users, hides the progress HUD, stops the refresh
 * indicators and switches the empty and sample hints. The list object is shared with the adapter,
 * so it is only cleared or appended to and never replaced.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity.AddCommodityActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details.CommodityDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.e_shop.shop_manager_dialog.ShopManagerDialog;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class EShopActivity extends BaseActivity implements EShopContract.View {
    /**
     * Request codes for startActivityForResult; a RESULT_OK from either screen triggers a full
     * reload in onActivityResult.
     */
    private static final int ADD_CODE = 1;
    private static final int DETAILS_CODE = 2;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.fl_add)
    FrameLayout mFlAdd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_example_hint)
    TextView mTvExampleHint;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_shop_manager)
    TextView mTvShopManager;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private EShopAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place so the
     * adapter keeps reading the same object.
     */
    private List<EShopBean.CommodityListBean.DataBean> dataBeanList;
    private KProgressHUD mHud;
    private EShopContract.Presenter presenter;
    /**
     * Row index captured when the visibility toggle is tapped; the confirm dialog and
     * onSuccessVisibility both read the item at this index.
     */
    private int selectPosition;
    /**
     * Shop manager contact passed into ShopManagerDialog; updated from the cache and after a
     * successful save.
     */
    private String shopManagerName;
    private String shopManagerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_shop);
        // Binds the @BindView fields before anything below touches them; the returned Unbinder is
        // kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        // The loading placeholder stays visible until the first setDataStatus call hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        // initView must run before initListener, because initListener registers on mAdapter, which
        // initView creates. presenter is assigned only in setPresenter and must be non-null by the
        // getDataList call below.
        initData();
        initView();
        initListener();
        // false loads a first page that replaces the list, as opposed to appending a page (see
        // getListDataSuccess).
        presenter.getDataList(false);
    }

    private void addExample() {
        // Non-normal users see a sample item while the list is empty
        if (!UserRepository.getInstance().isNormal() && dataBeanList.size() == 0) {
            // The size check limits this to one sample: once it is added the list is non-empty, so
            // later setDataStatus calls add nothing more. The flag is what makes setDataStatus
            // show mTvExampleHint.
            EShopBean.CommodityListBean.DataBean exampleDataBean = new EShopBean.CommodityListBean.DataBean();
            exampleDataBean.isExampleFlg = true;
            exampleDataBean.showtype = "01";
            exampleDataBean.oname = "晨曦音乐学堂";
            exampleDataBean.name = "王讲师";
            exampleDataBean.createtime = "2020-01-17 10:00:00";
            exampleDataBean.product = "尤克里里";
            exampleDataBean.type = "指板材质是玫瑰木，箱体是合板，背侧板材质是桃花心木。";
            exampleDataBean.usecrowd = "初学者";
            exampleDataBean.sellprice = 990.00;
            exampleDataBean.browsenum = 1000;
            exampleDataBean.sellnum = 200;
            exampleDataBean.repertory = 1000;
            dataBeanList.add(exampleDataBean);
        }
    }

    private void initData() {
        // The new presenter is not stored here; the presenter field is set only by setPresenter.
        new EShopPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // true asks for the next page to be appended; onRefresh passes false to reload
                // from the first page.
                presenter.getDataList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getDataList(false);
            }
        });

        mAdapter.setOnClickListener(new EShopAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(EShopActivity.this, CommodityDetailsActivity.class);
                // The clicked item's pid is passed as the commodity_id extra; DETAILS_CODE makes a
                // RESULT_OK return reload the list.
                intent.putExtra("commodity_id", dataBeanList.get(position).pid);
                startActivityForResult(intent, DETAILS_CODE);
            }

            @Override
            public void onVisibilityClick(int position) {
                // Stored in a field because the dialog callback and the later onSuccessVisibility
                // need the position after this method returns.
                selectPosition = position;
                showVisibilityDialog();
            }
        });
    }

    private void showVisibilityDialog() {
        // A showtype of "01" is treated as visible. For it, the dialog asks to hide the item and
        // sends "00"; any other value asks to publish and sends "01". The left button does
        // nothing.
        DialogUtil.showCommonDialog(this,
                "提示",
                TextUtils.equals(dataBeanList.get(selectPosition).showtype, "01")
                        ? "确定要将该商品调整为对外不可见？"
                        : "确定要将该商品对外公开展示吗？",
                "取消",
                "确定",
                null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The HUD stays up until onSuccessVisibility or onFailVisibility runs
                        // setDataStatus.
                        mHud.setLabel("正在提交");
                        mHud.show();
                        presenter.setVisibility(dataBeanList.get(selectPosition).pid,
                                TextUtils.equals(dataBeanList.get(selectPosition).showtype, "01")
                                        ? "00"
                                        : "01");
                    }
                });
    }

    private void initView() {
        mTvTitle.setText(UserRepository.getInstance().getCurrentOName());
        mTvSave.setText("添加");
        // The list is created here, so initView has to precede any callback that touches
        // dataBeanList.
        dataBeanList = new ArrayList<>();
        mAdapter = new EShopAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(
                new DividerDecoration(this, 12, 0, true));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The header button stays invisible, and fl_add opens the same add screen; fl_add and the
        // manager bar are both hidden for normal users.
        mTvSave.setVisibility(View.INVISIBLE);
        mFlAdd.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: a non-normal user with an empty result gets the sample item added, so mTvEmptyView
     * is hidden and mTvExampleHint shown. A normal user with an empty result gets no sample, so
     * the empty view shows and the hint is hidden.
     */
    private void setDataStatus() {
        addExample();

        mLlRefresh.setVisibility(View.GONE);
        // Each indicator is stopped only if it is running, because this method is shared by the
        // refresh, load-more, HUD and submit paths.
        if (mHud.isShowing())
            mHud.dismiss();
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ?
                View.GONE : View.VISIBLE);
        mTvExampleHint.setVisibility(dataBeanList != null && dataBeanList.size() > 0 &&
                dataBeanList.get(0).isExampleFlg ?
                View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled returns leave the list untouched.
        if (resultCode == RESULT_OK && (requestCode == ADD_CODE || requestCode == DETAILS_CODE)) {
            mHud.setLabel("正在加载");
            mHud.show();
            presenter.getDataList(false);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.fl_add, R.id.rl_bottom_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
            // Both ids fall through to the same add screen.
            case R.id.fl_add:
                startActivityForResult(new Intent(this, AddCommodityActivity.class), ADD_CODE);
                break;
            case R.id.rl_bottom_bar:
                showShopManagerDialog();
                break;
        }
    }


    @Override
    public void setTotalNum(int total) {
        // Only normal users get the count title; others keep the organisation name set in
        // initView. Example: total 5 gives "网络商城·5", and total 0 gives just "网络商城".
        if (UserRepository.getInstance().isNormal()) {
            mTvTitle.setText("网络商城" + (total > 0 ? "·" + total : ""));
        }
    }

    @Override
    public void showLoading(boolean open) {
        if (open)
            mHud.show();
        else
            mHud.dismiss();
    }

    @Override
    public void getListDataSuccess(List<EShopBean.CommodityListBean.DataBean> o, boolean isAdd) {
        // isAdd false replaces the list (refresh); true appends the next page (load more).
        if (!isAdd) dataBeanList.clear();
        dataBeanList.addAll(o);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    private void showShopManagerDialog() {
        ShopManagerDialog shopManagerDialog = new ShopManagerDialog(this, shopManagerName, shopManagerPhone);
        shopManagerDialog.setOnClickListener(new ShopManagerDialog.OnClickListener() {
            @Override
            public void onRightClick(String name, String tel) {
                mHud.setLabel("正在提交");
                mHud.show();
                presenter.setShopManager(name, tel);
            }
        });
        shopManagerDialog.show();
    }

    @Override
    public void getListDataFail(String msg) {
        // A failed load empties the list rather than keeping stale rows; setDataStatus may then
        // add the sample item.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<EShopBean.CommodityListBean.DataBean> o, String phoneName, String phoneNumber) {
        dataBeanList.clear();
        dataBeanList.addAll(o);
        mAdapter.notifyDataSetChanged();
        this.shopManagerName = phoneName;
        this.shopManagerPhone = phoneNumber;
        if (TextUtils.isEmpty(phoneName)) {
            mTvShopManager.setText("点击添加");
        } else {
            mTvShopManager.setText(phoneName + (TextUtils.isEmpty(phoneNumber) ? "" : "（" + phoneNumber + "）"));
        }
        setDataStatus();
    }

    @Override
    public void onSuccessVisibility() {
        // setDataStatus runs first to hide the HUD. The local flip below mirrors the value sent
        // from showVisibilityDialog, so only that row is redrawn instead of the whole list being
        // reloaded.
        setDataStatus();
        ToastUtil.toastCenter(this, "已修改");
        dataBeanList.get(selectPosition).showtype = TextUtils.equals(dataBeanList.get(selectPosition).showtype, "01")
                ? "00"
                : "01";
        mAdapter.notifyItemChanged(selectPosition);
    }

    @Override
    public void onFailVisibility(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSuccessManager(String name, String tel) {
        setDataStatus();
        ToastUtil.toastCenter(this, "提交成功");
        // Updates the stored contact so the next dialog opens with the saved values.
        onShopManager(name, tel);
    }

    @Override
    public void onFailManager(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onShopManager(String name, String tel) {
        this.shopManagerName = name;
        this.shopManagerPhone = tel;
        // Example: name "A" with tel "123" shows A（123）, and name "A" with an empty tel shows A;
        // an empty name shows the add prompt whatever tel holds.
        if (TextUtils.isEmpty(name)) {
            mTvShopManager.setText("点击添加");
        } else {
            mTvShopManager.setText(name + (TextUtils.isEmpty(tel) ? "" : "（" + tel + "）"));
        }
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean bottom) {
        // true ends load-more after 1 ms as successful with no more data, which stops further
        // load-more; false clears that state so load-more works again.
        if (bottom) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public boolean isViewFinished() {
        // Reports whether the activity is finishing.
        return this.isFinishing();
    }

    @Override
    public void setPresenter(EShopContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
