/*
 * Lists organizations that can be copied from, lets the user pick one, and on confirmation asks
 * the presenter to import it over the current organization. The overrides give BaseListFragment
 * the endpoint path, request parameters, adapter, and no-cache, no-paging settings. onDataLoaded
 * parses the result into listBeans and the adapter. Row taps arrive through checkSomeOne and
 * rmCheckSomeOne, which keep mSelectPsition and the confirm button's background in step. A
 * successful import posts an OrgEditEvent, sets an OK result carrying the shared flag, and
 * finishes the activity.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.CompleteOrgInfoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CopyOrgInfoFragment extends BaseListFragment implements CopyOrgInfoViewHolder.CopyOrgCallback, CopyOrgInfoContract.View {


    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_copy_org_sure)
    TextView tvCopyOrgSure;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private CopyOrgInfoContract.Presenter mPresenter;
    private MarkerListBean.ListBean bean;
    /**
     * Index into listBeans of the chosen row, or -1 when nothing is chosen. At -1,
     * showCopyOrgDialog stops with a toast.
     */
    private int mSelectPsition = -1;
    private boolean isShare = false;
    /**
     * The same map is reused on every createParams call, so its two keys are overwritten each
     * time.
     */
    private HashMap<String, String> map = new HashMap<>();
    private ArrayList<MarkerListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        // Requires the arguments bundle set by CopyOrgInfoActivity, under the same key as its
        // ARG_JSON.
        Bundle bundle = getArguments();
        String json = bundle.getString("json_bean");
        bean = new Gson().fromJson(json, MarkerListBean.ListBean.class);
        // The presenter is created before super.setupViews. mPresenter is assigned only in
        // setPresenter; this instance is not stored here.
        new CopyOrgInfoPresenter(this);
        super.setupViews(savedInstanceState);
        // Refresh and load-more gestures are turned off. The loading panel stays visible until
        // onDataLoaded hides it.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        rlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_org_info;
    }

    @Override
    public void checkSomeOne(int position) {
        // Every item's flag is cleared first, so at most one item in listBeans is checked. The
        // chosen item is then marked and the confirm button's background is switched.
        mSelectPsition = position;
        for (MarkerListBean.ListBean item : listBeans) {
            item.isCheck = false;
        }
        listBeans.get(mSelectPsition).isCheck = true;
        tvCopyOrgSure.setBackgroundResource(R.color.color_001);
    }

    @Override
    protected Map<String, String> createParams() {
        map.put("authId", UserRepository.getInstance().getAuthId());
        // bean.rbiid is the current organization's id, set from the intent in CopyOrgInfoActivity.
        map.put("rbiid", bean.rbiid + "");
        return map;
    }

    @Override
    protected void noMoreData() {

    }

    @Override
    protected CopyOrgInfoAdapter createAdapter() {
        return new CopyOrgInfoAdapter(this);
    }

    @Override
    protected String getUrl() {
        return "exempt/appListImportOrg";
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String result) {
        // The loading panel is hidden on any result. A null parse or a null list is treated like
        // an empty list: the no-data panel replaces the list.
        rlRefresh.setVisibility(View.GONE);
        MarkerListBean bean = new Gson().fromJson(result, MarkerListBean.class);
        if (bean != null && bean.list != null) {
            listBeans.clear();
            listBeans.addAll(bean.list);
            if (listBeans.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                srl.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                srl.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // The count label ends with the list size; for example, three items append 3 to
                // the label text.
                tvOrgSum.setText("已编辑完善的机构:" + bean.list.size());
            }
            // The adapter receives the list even when it is empty, so old rows do not remain.
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            srl.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the edit event with the current organization's rbiid to RxBus subscribers, then
     * returns RESULT_OK with the shared flag to the launcher.
     */
    public void importSuccess() {
        RxBus.getInstance().post(new OrgEditEvent(String.valueOf(bean.rbiid)));
        Intent intent = new Intent(getActivity(), CompleteOrgInfoActivity.class);
        intent.putExtra("shared", isShare);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean isFinish() {
        // The view counts as finished once it is detached or its activity is finishing. The
        // presenter checks this before calling the view in its callbacks.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setPresenter(CopyOrgInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void showCopyOrgDialog() {
        // Without a selection, only a toast is shown and no request is made.
        if (mSelectPsition == -1) {
            ToastUtil.toastCenter(getContext(), "请选择机构");
            return;
        }
        IOSStyleDialog dialog = new IOSStyleDialog(getContext(), "提示", "您确认导入并覆盖吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The arguments are the source rbiid (the picked row), then the current
                // organization's rbiid and orgid, in the order of the presenter's parameters.
                mPresenter.importOrgByRbiid(listBeans.get(mSelectPsition).rbiid + "", bean.rbiid + "", bean.orgid);
            }
        });
        dialog.show();

    }

    @Override
    public void setShareEnable(Boolean isShowHint) {
        // Stores the hint flag and finishes immediately, so every successful import closes the
        // screen.
        isShare = isShowHint;
        importSuccess();
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void showErros(String error) {
        ToastUtil.toastCenter(getContext(), error);
    }

    @Override
    public void rmCheckSomeOne() {
        // Resetting to -1 makes the confirm button refuse to open the dialog and restores its
        // other background.
        mSelectPsition = -1;
        tvCopyOrgSure.setBackgroundResource(R.color.ensure_color);
    }

    @OnClick(R.id.tv_copy_org_sure)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_copy_org_sure) {
            showCopyOrgDialog();
        }
    }

}
