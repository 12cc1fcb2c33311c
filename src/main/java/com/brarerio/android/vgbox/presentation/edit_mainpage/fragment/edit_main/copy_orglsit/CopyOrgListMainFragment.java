/*
 * Shows, as a single-choice list, the rows returned by the exempt/appListImportOrg endpoint, and
 * imports the chosen row's data over the item named by the launching intent. The base list
 * fragment is fed through createParams (authId plus the intent's rbiid), getUrl and onDataLoaded,
 * which parses the JSON into listBeans. Row taps come in through checkSomeOne and rmCheckSomeOne,
 * and the confirm button opens a dialog that calls the presenter. The presenter answers through
 * setShareEnable or showErros. On success, importSuccess posts an event, returns RESULT_OK with a
 * shared flag and closes the activity.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.CompleteOrgInfoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter.CopyOrgInfoViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CopyOrgListMainFragment extends BaseListFragment implements CopyOrgListMainContract.View, CopyOrgInfoViewHolder.CopyOrgCallback {
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_copy_org_sure)
    TextView tvCopyOrgSure;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    Unbinder unbinder;
    /**
     * Set by the presenter's constructor through setPresenter; it stays null until setupViews
     * creates the presenter.
     */
    private CopyOrgListMainContract.Presenter mPresenter;
    /**
     * Index into listBeans of the checked row, or -1 when none is checked; showCopyOrgDialog
     * refuses to import while it is -1.
     */
    private int mSelectPsition = -1;
    private boolean isShare = false;
    /**
     * mRbiid and mOrgid are filled only in createParams from the activity intent; an import sends
     * whatever they held then, and empty strings before the first call.
     */
    private String mRbiid = "";
    private String mOrgid = "";

    private HashMap<String, String> map = new HashMap<>();
    private ArrayList<MarkerListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, so no reference needs
        // to be kept here.
        new CopyOrgListMainPresenter(this);
        // The list loads without pull-to-refresh or load-more, and ll_refresh stays visible until
        // onDataLoaded hides it.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        rlRefresh.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Keeps a single choice: every row is unchecked, then only the chosen one is checked and the
     * confirm button turns color_001. selectPsition must be a valid index into listBeans, or get
     * throws IndexOutOfBoundsException; for example, position 2 in a 3-row list checks the third
     * row.
     */
    @Override
    public void checkSomeOne(int selectPsition) {
        mSelectPsition = selectPsition;
        for (MarkerListBean.ListBean bean : listBeans) {
            bean.isCheck = false;
        }
        listBeans.get(mSelectPsition).isCheck = true;
        tvCopyOrgSure.setBackgroundResource(R.color.color_001);
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new CopyOrgInfoAdapter(this);
    }

    @Override
    protected Map<String, String> createParams() {
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // map as rbiid.
        mRbiid = getActivity().getIntent().getStringExtra("rbiid");
        mOrgid = getActivity().getIntent().getStringExtra("orgid");
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("rbiid", mRbiid);
        return map;
    }

    /**
     * Posts an OrgEditEvent for the current rbiid on RxBus, then returns RESULT_OK with the shared
     * flag as an intent extra and finishes; String.valueOf turns a null mRbiid into the text
     * "null".
     */
    public void importSuccess() {
        RxBus.getInstance().post(new OrgEditEvent(String.valueOf(mRbiid)));
        Intent intent = new Intent(getActivity(), CompleteOrgInfoActivity.class);
        intent.putExtra("shared", isShare);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean isFinish() {
        // Also true once the fragment is detached and getActivity returns null, which lets the
        // presenter drop late network replies.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    protected void onDataLoaded(String response) {
        // The loading panel is hidden on every reply, whether or not it holds rows.
        rlRefresh.setVisibility(android.view.View.GONE);
        MarkerListBean markerListBean = new Gson().fromJson(response, MarkerListBean.class);
        if (markerListBean != null && markerListBean.list != null) {
            // listBeans is cleared and refilled in place, so positions from checkSomeOne index the
            // rows just handed to the adapter through setListData.
            listBeans.clear();
            listBeans.addAll(markerListBean.list);
            // An empty list shows the no-data panel; otherwise the count label shows the list
            // size, so 3 rows give the label followed by 3.
            if (listBeans.size() == 0) {
                recyclerView.setVisibility(android.view.View.GONE);
                srl.setVisibility(android.view.View.GONE);
                llNoData.setVisibility(android.view.View.VISIBLE);
            } else {
                recyclerView.setVisibility(android.view.View.VISIBLE);
                srl.setVisibility(android.view.View.VISIBLE);
                llNoData.setVisibility(android.view.View.GONE);
                tvOrgSum.setText("已编辑完善的机构:" + markerListBean.list.size());
            }
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        } else {
            // A response that Gson parses to null, or one with no list, gets the same no-data
            // panel as an empty list.
            recyclerView.setVisibility(android.view.View.GONE);
            srl.setVisibility(android.view.View.GONE);
            llNoData.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    protected void noMoreData() {

    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_org_list_main;
    }

    @Override
    protected String getUrl() {
        return "exempt/appListImportOrg";
    }

    /**
     * Paging and the cache are both switched off for this list, and noMoreData is left empty.
     */
    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @OnClick(R.id.tv_copy_org_sure)
    public void onViewClicked() {
        showCopyOrgDialog();
    }

    /**
     * Clearing the selection resets the button to ensure_color and makes showCopyOrgDialog show a
     * toast instead of importing; the rows' isCheck flags are left as they are.
     */
    @Override
    public void rmCheckSomeOne() {
        mSelectPsition = -1;
        tvCopyOrgSure.setBackgroundResource(R.color.ensure_color);
    }

    /**
     * Called by the presenter after a successful import; shared is the server's show-hint flag,
     * and importSuccess then ends the activity.
     */
    @Override
    public void setShareEnable(Boolean shared) {
        isShare = shared;
        importSuccess();
    }

    public void showCopyOrgDialog() {
        if (mSelectPsition != -1) {
            // Confirming dismisses the dialog and imports the selected row's rbiid into the
            // intent's rbiid and orgid; the result arrives later through setShareEnable or
            // showErros.
            IOSStyleDialog copyOrgDialog = new IOSStyleDialog(getContext(), "提示", "您确认导入并覆盖吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mPresenter.importOrgByRbiid(listBeans.get(mSelectPsition).rbiid + "", mRbiid, mOrgid);
                }
            });
            copyOrgDialog.show();
        } else {
            ToastUtil.toastCenter(getContext(), "请选择机构");
        }
    }

    @Override
    public void showErros(String errText) {
        ToastUtil.toastCenter(getContext(), errText);
    }

    @Override
    public void setPresenter(CopyOrgListMainContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
