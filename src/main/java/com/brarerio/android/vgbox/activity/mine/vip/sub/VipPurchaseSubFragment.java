/*
 * Hosts the sub-purchase page inside the purchase activity. It creates its presenter in initData,
 * and it uses the host activity both to decide whether the view is finished and to show loading.
 * paySuccess and payFailure take no action with the result.
 */
package com.brarerio.android.vgbox.activity.mine.vip.sub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.vip.VipPurchaseActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.fragment.FragmentBase;

public class VipPurchaseSubFragment extends FragmentBase implements VipPurchaseSubContract.View {

    private VipPurchaseSubContract.Presenter mPresenter;


    public VipPurchaseSubFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the argument under the key "name" in the fragment's arguments bundle.
     */
    public static VipPurchaseSubFragment newInstance(String param1) {
        VipPurchaseSubFragment fragment = new VipPurchaseSubFragment();
        Bundle args = new Bundle();
        args.putString("name",param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected Unbinder bindView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        mPresenter = new VipPurchaseSubPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_purchase_sub;
    }

    /**
     * Treats a detached fragment, where getActivity returns null, the same as a finishing
     * activity, so callers can skip updating the UI in both cases.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setLoading(boolean isLoading, boolean isCancelable, String tip) {
        // Loading is shown only when the host is a VipPurchaseActivity; under any other host the
        // call does nothing.
        if(getActivity() instanceof VipPurchaseActivity){
            ((VipPurchaseActivity)getActivity()).setLoading(isLoading, isCancelable, tip);
        }
    }

    @Override
    public void paySuccess(ResponseData data) {

    }

    @Override
    public void payFailure(String failMsg) {

    }
}
