/*
 * Lists organisation entries in a RecyclerView and lets the user toggle each row between open (flg
 * "00") and closed (flg "01") or delete it, refusing any action that would leave no open row. The
 * activity owns orgList, and the adapter is built from it. MyOrgViewModel supplies the list
 * through LiveData, first a cached copy and then the network result, and the observers here
 * rewrite orgList in place and notify the adapter. Row taps come back through the adapter's
 * ClickCallBack, which applies the guards, may ask for confirmation, sets flg at once and calls
 * the view model. The view model's result then keeps or rolls back that flg, and a progress HUD
 * follows the shared page status.
 */
package com.brarerio.android.vgbox.activity.mine.settings.myorg;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NormalOrgListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyOrgListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private RecyclerView mRv;
    MyOrgListAdapter adapter;
    List<NormalOrgListBean.FamilyOrgListBean> orgList;
    MyOrgViewModel viewModel;
    private KProgressHUD hud;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_org_list);
        // Must exist before initView, which builds the adapter from this list; the observers below
        // mutate it in place and then notify the adapter.
        orgList = new ArrayList<>();
        initView();
        // ViewModelProviders hands back the same MyOrgViewModel across configuration changes, so
        // its constructor, which loads the cached list, runs once per instance rather than on
        // every onCreate.
        viewModel = ViewModelProviders.of(this).get(MyOrgViewModel.class);
        // Needs both viewModel and the adapter created in initView, so it must come after them.
        initListener();
        // Called once the observers are registered, so they receive the loading status and the
        // list this produces.
        viewModel.getOrgList();
    }


    private void initView() {
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRv = (RecyclerView) findViewById(R.id.rv);
        // Light HUD that the page-status observer shows and dismisses.
        hud = HUDUtils.createLight(this);
        mTvTitle.setText("我的机构");
        CommonUtil.initVerticalRecycleView(this, mRv);
        adapter = new MyOrgListAdapter(this, orgList);
        mRv.addItemDecoration(new FootviewDecoration(20));
        mRv.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        viewModel.getMyOrgListData().observe(this, new Observer<List<NormalOrgListBean.FamilyOrgListBean>>() {
            @Override
            public void onChanged(@Nullable List<NormalOrgListBean.FamilyOrgListBean> familyOrgListBeans) {
                // 缓存和网络结果都会推送过来，先清空避免重复
                orgList.clear();
                orgList.addAll(familyOrgListBeans);
                adapter.notifyDataSetChanged();
            }
        });

        // Reconciles the flg set optimistically in onOpenOrClose with the request outcome.
        // result.isOpen is the value the activity passed to closeOrOpenOrg, the inverse of the
        // adapter's isOpen: opening a row sends false, so success keeps "00" and failure writes
        // "01" back.
        viewModel.getCloseOrOpenOrgResult().observe(this, new Observer<MyOrgViewModel.CloseOrOpenOrgResult>() {
            @Override
            public void onChanged(@Nullable MyOrgViewModel.CloseOrOpenOrgResult result) {
                if (result != null) {
                    if (!result.isSuccessed) {
                        ToastUtil.toastCenter(MyOrgListActivity.this, result.message);
                        // Restore the state the row had before the request.
                        orgList.get(result.index).flg = result.isOpen ? "00" : "01";
                    } else {
                        // The result's isOpen maps to flg as true → "01" and false → "00".
                        orgList.get(result.index).flg = result.isOpen ? "01" : "00";
                    }
                    // Redraws only this row with a payload; the adapter's bindViewHolderPartial
                    // uses payloads to update the toggle icon from flg.
                    adapter.notifyDataItemChanged(result.index, "01");
                }
            }
        });

        // Removes the row at the index recorded when deleteOrg was called; isSuccessed is not
        // read.
        viewModel.getDeleteOrgResult().observe(this, new Observer<MyOrgViewModel.DeleteOrgResult>() {
            @Override
            public void onChanged(@Nullable MyOrgViewModel.DeleteOrgResult result) {
                if (result != null) {
                    orgList.remove(result.index);
                    adapter.notifyItemRemoved(result.index);
                }
            }
        });

        // isLoading shows the HUD; every other status dismisses it, and loadFailed also toasts
        // errorMsg.
        viewModel.getPageStatusEntityMutableLiveData().observe(this, new Observer<PageStatusEntity>() {
            @Override
            public void onChanged(@Nullable PageStatusEntity status) {
                if (status != null) {
                    if (status.status == PageStatusEntity.PageStatus.isLoading) {
                        hud.show();
                    } else {
                        if (status.status == PageStatusEntity.PageStatus.loadFailed) {
                            ToastUtil.toastCenter(MyOrgListActivity.this, status.errorMsg);
                        }
                        hud.dismiss();
                    }
                }
            }
        });

        adapter.setClickCallBack(new MyOrgListAdapter.ClickCallBack() {
            @Override
            public void onDelete(int position) {
                // With zero or one entries nothing may be deleted.
                if (orgList.size() <= 1) {
                    ToastUtil.commonTip(MyOrgListActivity.this, "你只有一家机构，无法关闭或删除");
                    return;
                }
                // Counts open rows, those with flg "00".
                int openCount = 0;
                for (NormalOrgListBean.FamilyOrgListBean bean : orgList) {
                    if ("00".equals(bean.flg)) {
                        openCount++;
                    }
                }
                // Deletion passes only if an open row survives it. Example: three rows with only
                // row 0 open gives a count of 1, so deleting closed row 1 passes but deleting row
                // 0 is refused.
                if (openCount > 1 || (openCount == 1 && !"00".equals(orgList.get(position).flg))) {
                    DialogUtil.showCommonDialog(MyOrgListActivity.this, "提示", "确定删除？", "取消", "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            // The row leaves orgList only when the delete result reaches the
                            // observer above.
                            viewModel.deleteOrg(orgList.get(position).orgid, position);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });

                } else {
                    ToastUtil.commonTip(MyOrgListActivity.this, "你当前只有一家机构未屏蔽，无法屏蔽；");
                }
            }

            @Override
            public void onOpenOrClose(int position, boolean isOpen) {
                // isOpen is true when the icon is not selected, meaning the row is closed and the
                // tap opens it; opening needs no guard.
                if (isOpen) {
                    // Passes false, which selects the view model's reopen request.
                    viewModel.closeOrOpenOrg(!isOpen, orgList.get(position).orgid, position);
                    // Marks the row open before the response arrives; the close/open observer
                    // reverts it on failure.
                    orgList.get(position).flg = "00";
                    adapter.notifyDataItemChanged(position, "01");
                } else {
                    if (orgList.size() <= 1) {
                        ToastUtil.commonTip(MyOrgListActivity.this, "你只有一家机构，无法关闭或删除");
                        return;
                    }
                    int openCount = 0;
                    for (NormalOrgListBean.FamilyOrgListBean bean : orgList) {
                        if ("00".equals(bean.flg)) {
                            openCount++;
                        }
                    }
                    // Requires more than one open row, so the last open row can never be closed.
                    if (openCount > 1) {
                        DialogUtil.showCommonDialog(MyOrgListActivity.this, "提示", "关闭后，将不再展示接收该机构的动态消息等，确定关闭？", "取消", "关闭", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // Passes true, which selects the view model's close request, then
                                // marks the row closed before the response.
                                viewModel.closeOrOpenOrg(!isOpen, orgList.get(position).orgid, position);
                                orgList.get(position).flg = "01";
                                adapter.notifyDataItemChanged(position, "01");
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    } else {
                        ToastUtil.commonTip(MyOrgListActivity.this, "你只有一家机构，无法关闭或删除；");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it acts like the system back button.
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
