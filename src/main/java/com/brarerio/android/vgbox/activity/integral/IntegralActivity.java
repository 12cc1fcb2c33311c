/*
 * Shows the user's points screen: a total, earned and spent figures, and a history list. onCreate
 * binds the views and builds the empty list and its adapter. It then creates the presenter and
 * asks it to load. The presenter answers through the IIntegralView methods, which refill the
 * shared list and the headline texts. onDestroy unbinds the views and cancels the request, using
 * the same key that IntegralBiz registers it under.
 */
package com.brarerio.android.vgbox.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity implements IntegralContact.IIntegralView {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.img_ico_total_integral)
    ImageView mImgIcoTotalIntegral;
    @BindView(R.id.tv_score_totalmoney)
    TextView mTvScoreTotalmoney;
    @BindView(R.id.tv_score_clickrule)
    TextView mTvScoreClickrule;
    @BindView(R.id.tv_score_earn)
    TextView mTvScoreEarn;
    @BindView(R.id.tv_score_expend)
    TextView mTvScoreExpend;
    @BindView(R.id.rv_score_content)
    RecyclerView mRvScoreContent;
    Unbinder unbinder;
    private IntegralHistoryAdapter adapter;
    /**
     * Shared with the adapter. It is cleared and refilled in place, so the adapter keeps pointing
     * at the same list.
     */
    private List<IntegralInfoBean.DataBean.DetailsBean> mDataList;

    private IntegralPresenter presenter;

    private void initData() {

        // Passing this lets the presenter call back into the view methods of this activity.
        presenter = new IntegralPresenter(this);
    }

    private void initView() {
        mTitle.setText("我的积分");
        mTvSave.setVisibility(View.GONE);
        mDataList = new ArrayList<>();
        adapter = new IntegralHistoryAdapter(this,mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvScoreContent, R.drawable.recycler_view_divider_bg_height_0);
        mRvScoreContent.setAdapter(adapter);
    }

    @Override
    public void noData() {
    }

    @Override
    public void getIntegralInfoFail(String s) {
        ToastUtil.toastCenter(this, s);
    }

    @Override
    public void getIntegralInfoSuccess(List<IntegralInfoBean.DataBean.DetailsBean> details, int mTotalmoney, IntegralInfoBean.DataBean.EasmapBean easmapBean) {
        // Replacing the contents rather than appending keeps repeated loads from duplicating rows.
        mDataList.clear();
        mDataList.addAll(details);
        adapter.notifyDataSetChanged();
        // Adding an empty string makes setText receive text rather than an int that it would read
        // as a resource id.
        mTvScoreTotalmoney.setText(mTotalmoney + "");
        // Earned and spent texts change only for values above zero. A zero leaves whatever text
        // the layout already shows.
        if (easmapBean.getEarn() > 0) {
            mTvScoreEarn.setText("赚(" + easmapBean.getEarn() + ")");
        }
        if (easmapBean.getSpend() > 0) {
            mTvScoreExpend.setText("花(" + easmapBean.getSpend() + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        unbinder = ButterKnife.bind(this);
        // initView must run before the load starts, because the success callback writes into
        // mDataList and into the adapter that initView creates.
        initView();
        initData();
        // Needs initData to have run first, since the presenter is created there.
        presenter.loadIntegralInfoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // This key must match the one IntegralBiz builds from the same prefix and user suffix, or
        // the pending request is not cancelled.
        RxApiManager.get().cancel("appFindDetailIntegral" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @OnClick({R.id.img_back, R.id.tv_score_clickrule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_score_clickrule:
                ToastUtil.toastCenter(this, "待完善");
                break;
            default:
                break;
        }
    }
}
