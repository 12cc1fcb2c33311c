/*
 * Screen that lists devices and lets the user rename or delete one, acting as the view of
 * DevicesSettingContact. onCreate creates the presenter, wires the list and pull-to-refresh, shows
 * the progress HUD and requests the first load. The presenter answers through the getListData,
 * delete and rename callbacks, which change mDataList in place and notify the adapter. A row tap
 * runs through static callbacks, DeviceClickListener, DeviceMenuCallBack, then
 * RenameConfirmCallback or DeleteHintCallBack, each holding its parent so the last can reach the
 * presenter with the tapped bean and position.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class DevicesSettingActivity extends BaseActivity implements View.OnClickListener, DevicesSettingContact.DevicesSettingView {
    private TextView mTitle;
    private TextView mTvSave;
    private ImageView mIvRedPoint;
    private ImageView mImgEdit;
    private ImageView mImgBack;
    private LinearLayout mRoot;
    private TextView mTvSignInSubtotal;
    private RelativeLayout mRlTopBar;
    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Assigned through setPresenter while the presenter is constructed, which must happen before
     * initListener and refresh use it.
     */
    DevicesSettingContact.DevicesSettingPresenter presenter;
    private DevicesListAdapter adapter;
    /**
     * Also the adapter's backing list; it is assigned only in onCreate and later changed only in
     * place, so the adapter always sees the current rows.
     */
    private List<DevicesInfoListResponse.DataBean> mDataList;
    private KProgressHUD hud;
    /**
     * Menu labels for the last tapped row, rebuilt on every tap.
     */
    List<String> resList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_devices_setting);
        // Created before initRecyclerView hands it to the adapter.
        mDataList = new ArrayList<>();
        // the presenter hands itself back through setPresenter
        new DevicesSettingPresenterImpl(this);
        // Runs before initRecyclerView and initListener, which use the mRvList and mRefreshLayout
        // found here.
        initView();

        initRecyclerView();
        initListener();

        // Only this first load shows the HUD; pull-to-refresh relies on the refresh header, and
        // the presenter hides the HUD on both success and error.
        showLoading(true);

        presenter.refresh();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });

        adapter.setOnItemClickListener(new DeviceClickListener(this));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvList.setLayoutManager(linearLayoutManager);

        adapter = new DevicesListAdapter(this, mDataList);
        mRvList.setAdapter(adapter);
        mRvList.addItemDecoration(new DividerDecoration(this, SizeUtil.dip2px(this, 10), 0));
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setVisibility(View.GONE);
        mIvRedPoint = (ImageView) findViewById(R.id.iv_red_point);
        mImgEdit = (ImageView) findViewById(R.id.img_edit);
        mRoot = (LinearLayout) findViewById(R.id.root);
        mTvSignInSubtotal = (TextView) findViewById(R.id.tv_sign_in_subtotal);
        mRlTopBar = (RelativeLayout) findViewById(R.id.rl_top_bar);
        hud = HUDUtils.create(this);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mTitle.setText("登录设备管理");
        hud = HUDUtils.create(this);
    }
    //presenter回调方法------------------------------------------------------------------------------


    @Override
    public void noData() {

    }

    @Override
    public void getListDataFail(String err) {
        // Ends the refresh animation as failed; the rows already shown stay unchanged.
        mRefreshLayout.finishRefresh(false);
        ToastUtil.toastCenter(this,err);
    }

    @Override
    public void getListDataSuccess(List<DevicesInfoListResponse.DataBean> dataBeans, boolean haveMore) {
        mRefreshLayout.finishRefresh(true);
        // Cleared and refilled instead of replaced because the adapter holds this exact list
        // instance.
        mDataList.clear();
        mDataList.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isActive) {
        // A network callback can arrive after the activity starts finishing; the HUD is then left
        // alone.
        if (isViewFinished()) return;
        if (isActive) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // position is the index captured when the row was tapped; removing it shifts later rows
        // up, e.g. deleting index 1 of three rows moves the old index 2 to index 1.
        mDataList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void deletefailed() {
        ToastUtil.toastCenter(this,"删除失败，请稍后重试");
    }

    @Override
    public void renameSuccess(int position, String devicealias) {
        // The name from the rename dialog, already trimmed, is stored on the bean before the row
        // is rebound; the position also serves as the payload argument.
        mDataList.get(position).devicealias = devicealias;
        adapter.notifyDataItemChanged(position, position);
    }

    @Override
    public void renameFailed() {
        ToastUtil.toastCenter(this,"重命名失败，请稍后重试");
    }

    @Override
    public void setPresenter(DevicesSettingContact.DevicesSettingPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * 局部刷新
     */
    private class DiffCallBack extends DiffUtil.Callback {
        List<DevicesInfoListResponse.DataBean> oldList;
        List<DevicesInfoListResponse.DataBean> newList;

        public DiffCallBack(List<DevicesInfoListResponse.DataBean> oldList, List<DevicesInfoListResponse.DataBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so diffing against null reports every row as inserted
            // or removed.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two rows are the same device when their deviceimei values match.
            return oldList.get(oldItemPosition).deviceimei.equals(newList.get(newItemPosition).deviceimei);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Prefixing "" turns a null old name into the text "null". For example, null against
            // "Phone" compares "null" with "Phone" and reports a change.
            String oldName = "" + oldList.get(oldItemPosition).getDeviceName();
            return oldName.equals(newList.get(newItemPosition).getDeviceName());
        }
    }

    /**
     * Static with an explicit activity reference; builds the action menu for a tapped row.
     */
    static class DeviceClickListener implements BaseRecyclerviewAdapter.OnItemClickListener<DevicesInfoListResponse.DataBean> {
        final DevicesSettingActivity activity;

        DeviceClickListener(DevicesSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(final DevicesInfoListResponse.DataBean bean, final int position) {
            activity.resList = new ArrayList<>();
            activity.resList.add("重命名设备");
            // the device currently logged in cannot be removed
            if (!MyApplication.getImei().equals(bean.deviceimei)) {
                activity.resList.add("删除设备");
            }

            // The title falls back to deviceimei when devicename is empty. The list's size is
            // passed as the item count, so it is one or two entries.
            DialogUtil.showListDialog(activity, "设备型号："
                + (TextUtils.isEmpty(bean.devicename) ? bean.deviceimei : bean.devicename), activity.resList.size(), activity.resList, new DeviceMenuCallBack(this, bean, position));
        }
    }

    /**
     * Carries the tapped bean and position from the menu to whichever dialog follows.
     */
    static class DeviceMenuCallBack implements DialogUtil.OnItemClickCallBack {
        final DeviceClickListener parent;

        final DevicesInfoListResponse.DataBean bean;

        final int position;

        DeviceMenuCallBack(DeviceClickListener parent, DevicesInfoListResponse.DataBean bean,
                int position) {
            this.parent = parent;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onItemClick(String s) {
            // Dispatch compares the chosen label's text, so these strings must stay identical to
            // the ones DeviceClickListener adds to resList.
            if (TextUtils.equals(s, "重命名设备")) {
                // The input dialog starts filled with the current display name.
                DialogUtil.showEditInputDialog(parent.activity, bean.getDeviceName(), new RenameConfirmCallback(this));
            } else if (TextUtils.equals(s, "删除设备")) {
                // The cancel label is passed before the delete label, and DeleteHintCallBack acts
                // only in onRightClick.
                DialogUtil.showCommonHintDialog(parent.activity,
                                "提示",
                                "确定删除该设备？", "取消", "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DeleteHintCallBack(this));
            }
        }
    }

    static class RenameConfirmCallback implements DialogUtil.OnInputConfirmCallback {
        final DeviceMenuCallBack parent;

        RenameConfirmCallback(DeviceMenuCallBack parent) {
            this.parent = parent;
        }

        @Override
        public void onConfirm(String content) {
            // Walks the parent chain back to the activity's presenter, trims the input and
            // addresses the device by its id field.
            this.parent.parent.activity.presenter.rename(this.parent.position, this.parent.bean.id, content.trim());
        }
    }

    static class DeleteHintCallBack implements DialogUtil.CommonHintCallBack {
        final DeviceMenuCallBack parent;

        DeleteHintCallBack(DeviceMenuCallBack parent) {
            this.parent = parent;
        }

        @Override
        public void onRightClick() {
            // Delete addresses the device by deviceimei, while rename uses id.
            this.parent.parent.activity.presenter.delete(this.parent.position, this.parent.bean.deviceimei);
        }

        @Override
        public void onLeftClick() {
        }
    }
}
