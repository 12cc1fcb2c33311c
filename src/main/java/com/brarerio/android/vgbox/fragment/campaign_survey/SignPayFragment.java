/*
 * Shows a paged list of campaign sign-up users with their payment state, filtered by a payment
 * type picked from a popup. initData reads the launch arguments and builds the list and adapter,
 * then asks SignPayUsersPresenter to show cached rows and fetch page 1; the presenter answers
 * through the ISignPayUsersView methods implemented here. The filter label in mTvSelectType is
 * shared state: getPayMethod turns it into the request code, and getListDataSuccess checks it
 * before showing the cancelled count. Pull-to-refresh, a filter change and a successful return
 * from the details screen reload page 1, while load-more asks for the next page.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.SignPayUserAdapter;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.SignTypePopupWindowAdapter;
import com.brarerio.android.vgbox.presentation.campaign_survey.PayDetailsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignPayFragment extends FragmentBase implements ISignPayUsersView{

    /**
     * Bundle key for the total sign-up count; newInstance stores it as an int and initData reads
     * it back with get, appending the number to the count text as it is.
     */
    public static final String SIGN_UP_COUNT = "sign_up_count";
    private String mOrgId;
    private String mK12,nid;
    private KProgressHUD kProgressHUD;
    private SignPayUsersPresenter presenter;
    private SignPayUserAdapter mAdapter;
    private List<SignUpUsersInfoBean.DataBean> mDataList;

    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_sign_up_users_info)
    RecyclerView mRvSignUpUsersInfo;
    @BindView(R.id.ll_select_sign_pay_list)
    LinearLayout mLlSelectType;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;
    @BindView(R.id.v_divider)
    View mVDivider;
    private InformationBean.DataBean mDataBean;
    private SignTypePopupWindowAdapter mTypeAdapter;
    private List<String> mTypeList;
    /**
     * Cancelled count from the arguments; it is added to the count text only while it is above
     * zero, both at start-up and after each loaded page.
     */
    private int cancelCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_pay;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initData() {

        // getArguments must be non-null here, which holds when the fragment is made through
        // newInstance.
        cancelCount = getArguments().getInt("arg_cancel_count");
        if(cancelCount>0){
            // For example, a count of 12 with cancelCount 3 gives "共12名用户，3名取消"; with cancelCount
            // 0 the else branch leaves the cancelled part out.
            mTvSignUpCount.setText("共"+getArguments().get(SIGN_UP_COUNT)+"名用户，"+cancelCount+"名取消");
        }else{
            mTvSignUpCount.setText("共"+getArguments().get(SIGN_UP_COUNT)+"名用户");
        }
        mK12 = (String) getArguments().get("arg_if_org_k12");
        // nid has to be set before the presenter is built below, because the presenter's
        // constructor reads getNid to form its cache key.
        nid = (String) getArguments().get("arg_nid");
        mOrgId = getArguments().getString("arg_org_id");
        mDataBean = (InformationBean.DataBean) getArguments().getSerializable("data_bean");

        mRvSignUpUsersInfo.setLayoutManager(new LinearLayoutManager(getActivity()));

        CommonUtil.initVerticalRecycleView(getActivity(),mRvSignUpUsersInfo, R.drawable.recycler_view_divider_bg_height_0);

        kProgressHUD = HUDUtils.create(getActivity());
        presenter = new SignPayUsersPresenter(getActivity(),this);
        mDataList = new ArrayList<>();
        mAdapter = new SignPayUserAdapter(getActivity(),mDataList,mK12);
        mAdapter.setOrgId(mOrgId);
        mRvSignUpUsersInfo.setAdapter(mAdapter);

        // The popup entries come from the sign_type string array; getTypePosition and the
        // selection handler index into this same list.
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.sign_type));
        mTypeAdapter = new SignTypePopupWindowAdapter(getActivity(),mTypeList);

        // Sets the PopUtils position to index 0, the first filter entry, before any pick is made.
        PopUtils.updatePopupWindow(0);

        initPageListener();
        // The HUD stays up until a presenter callback or setDataStatus calls showLoading(false).
        showLoading(true);
        presenter.loadSignUpUsersInfo();
    }

    private void initPageListener() {

        mAdapter.setOnItemClickListener(new SignPayUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped row opens PayDetailsActivity for that entry of mDataList; its result
                // comes back to onActivityResult under RequestCode.CAMPAIGN_REFUND.
                Intent intent = new Intent(getActivity(),PayDetailsActivity.class);
                intent.putExtra("student_info",mDataList.get(position));
                intent.putExtra("arg_if_org_k12",mK12);
                startActivityForResult(intent,RequestCode.CAMPAIGN_REFUND);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onCallPhoneClick(View view, String phone) {
                DialogUtil.showCallDialog(getActivity(), getActivity(),phone, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {

                    }
                });
            }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through refreshList so the no-more-data state is cleared
                // before page 1 is fetched.
                refreshList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks the presenter for the next page, whose rows getListDataSuccess
                // appends to mDataList.
                presenter.getSignUpUsersInfo(true);
            }
        });

    }

    /**
     * Packs the launch values under the keys initData reads; the org id goes in with
     * putSerializable and comes out with getString, which works because the stored value is a
     * String.
     */
    public static SignPayFragment newInstance(int signUpCount, String nid, String mOrgId, String if_org_k12, int cancelCount) {

        SignPayFragment fragment = new SignPayFragment();
        Bundle args = new Bundle();
        args.putInt(SIGN_UP_COUNT, signUpCount);
        args.putString("arg_nid",nid);
        args.putSerializable("arg_org_id",mOrgId);
        args.putString("arg_if_org_k12",if_org_k12);
        args.putInt("arg_cancel_count",cancelCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getListDataSuccess(SignUpUsersInfoBean bean,boolean isLoadMore) {
        // The total now comes from the response's RNumber, and the cancelled part is kept only
        // while the label is the placeholder "筛选" and cancelCount is above zero.
        if (TextUtils.equals("筛选",mTvSelectType.getText().toString().trim())&&cancelCount>0) {
            mTvSignUpCount.setText("共"+bean.getRNumber()+"名用户，"+cancelCount+"名取消");
        }else{
            mTvSignUpCount.setText("共"+bean.getRNumber()+"名用户");
        }

        // A first-page load replaces the rows; load-more appends, so 20 rows plus a second page of
        // 20 make 40.
        if(!isLoadMore){
            mDataList.clear();
        }

        mDataList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        // refreshLayout is null once the bindings are cleared, so a response arriving after that
        // skips the UI updates.
        if(!isViewFinished()&&refreshLayout!=null){
            setDataStatus();
        }

    }

    /**
     * Ends both the refresh and load-more animations, then shows either the list or the empty text
     * depending on whether mDataList has rows.
     */
    private void setDataStatus() {
        showLoading(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(mDataList.size()>0){
            mRvSignUpUsersInfo.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else{
            mRvSignUpUsersInfo.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noMoreData() {
        if(!isViewFinished()&&refreshLayout!=null){
            // Finishes load-more after 300 ms, marked successful and with no more data, so the
            // footer stops asking for pages until refreshList resets it.
            refreshLayout.finishLoadMore(300,true,true);
        }
    }

    @Override
    public void noData() {
        // Called when page 1 comes back empty or unsuccessful; clearing the rows lets
        // setDataStatus show the empty view, and the total is set to zero.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();//清空数据
        mTvSignUpCount.setText("共0名用户");
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        ToastUtil.toastCenter(getActivity(),errMsg);
        showLoading(false);
        if(!isViewFinished()&&refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean isViewFinished() {
        // Presenter callbacks check this before touching views: it is true once the fragment is
        // detached or its activity is finishing.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isViewFinished()){
            return;
        }
        if(isShow){
            kProgressHUD.show();
        }else{
            kProgressHUD.dismiss();
        }
    }

    @Override
    public String getNid() {
        return nid;
    }

    @Override
    public String getPayMethod() {
        // Maps the current filter label to the paymethod request code; the placeholder, "全部记录" and
        // any unknown label give an empty string, which the presenter leaves out of the request.
        if(TextUtils.equals("筛选",mTvSelectType.getText().toString().trim())){
            return "";
        }else if(TextUtils.equals("全部记录",mTvSelectType.getText().toString().trim())){
            return "";
        }else if(TextUtils.equals("报名并缴费",mTvSelectType.getText().toString().trim())){
            return "01";
        }else if(TextUtils.equals("仅报名",mTvSelectType.getText().toString().trim())){
            return "02";
        }else if(TextUtils.equals("待支付",mTvSelectType.getText().toString().trim())){
            return "03";
        }else if(TextUtils.equals("取消支付",mTvSelectType.getText().toString().trim())){
            return "04";
        }else{
            return "";
        }
    }

    //弹出菜单-筛选数据
    private void showPopupWindow() {

        // Taken before anything changes so the popup position can be set back to the label that
        // was active when the row was tapped.
        String lastType = mTvSelectType.getText().toString();

        // The same row toggles the popup: if it is already showing, it is dismissed and the arrow
        // animated back.
        if (!PopUtils.isPopupWindowShowing()) {
            CommonUtil.startModeSelectAnimation(mIvArrow,true);
            PopUtils.showPopupWindow(getActivity(), mIvArrow,mVDivider, mTypeAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedTypeIndex = position;
                    PopUtils.updatePopupWindow(selectedTypeIndex);

                    // Picking the entry that already matches the label closes the popup without
                    // reloading.
                    if (mTvSelectType.getText().toString().equals(mTypeList.get(selectedTypeIndex))) {
                        CommonUtil.startModeSelectAnimation(mIvArrow,false);
                        PopUtils.popupWindowDismiss();
                        return;
                    }
                    CommonUtil.startModeSelectAnimation(mIvArrow,false);
                    PopUtils.popupWindowDismiss();
                    // Index 0 shows the placeholder label "筛选" instead of the entry text, and
                    // getPayMethod maps that label to no filter.
                    if (selectedTypeIndex == 0) {
                        mTvSelectType.setText("筛选");
                    } else {

                        mTvSelectType.setText(mTypeList.get(selectedTypeIndex));
                    }

                    showLoading(true);
                    // A new filter reloads from page 1, sending the new paymethod.
                    presenter.getSignUpUsersInfo(false);

                }
            });
        } else {
            CommonUtil.startModeSelectAnimation(mIvArrow,false);
            PopUtils.popupWindowDismiss();
        }

        // Runs right after the popup is shown or dismissed and sets PopUtils to the index of
        // lastType, which is -1 if the label matches no entry.
        PopUtils.updatePopupWindow(getTypePosition(lastType));

    }
    public void hidePop() {
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();

        }
    }

    /**
     * Returns 0 for the placeholder "筛选" whenever the list has entries, otherwise the index of the
     * matching entry, or -1 if none matches or the list is empty.
     */
    private int getTypePosition(String typeName) {
        for (int i = 0; i < mTypeList.size(); i++) {
            if (typeName.equals("筛选")){
                return 0;
            }

            if (typeName.equals(mTypeList.get(i))) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Index last picked in the popup; it stays -1 until the first pick.
     */
    int selectedTypeIndex = -1;

    @OnClick({R.id.ll_select_sign_pay_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_sign_pay_list:
                showPopupWindow();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is dismissed on pause, stop and view destruction so it is not left showing
        // after the fragment leaves the screen or its anchor views are unbound.
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    public void refreshList() {
        // Clears the no-more-data state set through noMoreData so load-more works again after the
        // reload.
        refreshLayout.setNoMoreData(false);
        presenter.getSignUpUsersInfo(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the details screen returns success for this request.
        if(resultCode == Activity.RESULT_OK && requestCode == RequestCode.CAMPAIGN_REFUND) {
            refreshList();
        }
    }
}
