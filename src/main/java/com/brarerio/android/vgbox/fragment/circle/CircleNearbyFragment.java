/*
 * Shows the nearby circle list without any invite action, using one CirclePresenter built with
 * type 1 that both loads pages and is handed to the adapter. initData sets the fixed hint, creates
 * the HUD, wires the scroll-to-bottom paging and starts loading. The presenter then calls back
 * through the view methods to toggle the HUD, fill or append rows, or show the empty, no-more and
 * network-error states. Most callbacks write a distinct marker to the debug log with TAG.
 */
package com.brarerio.android.vgbox.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.circle.SchoolCircleSelectAdapter;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 人脉圈->附近的人
 */

public class CircleNearbyFragment extends FragmentBase implements CircleContact.ICircleView {



    private KProgressHUD kProgressHUD;
    private CirclePresenter presenter;
    private List<CircleListBean.DataBean> mDataList ;
    SchoolCircleSelectAdapter mAdapter;

    @BindView(R.id.tv_hint_top)
    TextView mTvHintTop;
    @BindView(R.id.list_view)
    AutoLoadDataListView mListView;
    @BindView(R.id.ll_no_user)
    LinearLayout mLlNoUser;

    /**
     * Used only as the Debug.log tag for the callback markers.
     */
    private String TAG = CircleNearbyFragment.class.getName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_nearby;
    }

    @Override
    protected void initData() {
        mTvHintTop.setText("指同班学员在其他机构的同学、家人及教师教练");
        kProgressHUD = HUDUtils.create(getActivity());
        // initPageListener runs before presenter is created. The scroll listener only reads presenter
        // when it fires.
        initPageListener();
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Type 1 here, against 0 on the school screen; the same value is passed to the adapter
        // below.
        presenter = new CirclePresenter(this,1);
        mDataList = new ArrayList<>();
        // Unlike the school screen, the list presenter itself goes to the adapter, since there is
        // no separate invite presenter.
        mAdapter = new SchoolCircleSelectAdapter(getActivity(),mDataList,false,1,presenter);
        mListView.setAdapter(mAdapter);
        presenter.loadData();
    }

    private void initPageListener() {
        mListView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                mListView.loadingHint();
                presenter.getCircleList(true);
            }
        });

    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    public void getCircleListFail(String result) {
        Debug.log(TAG,"2");
        ToastUtil.toastCenter(getActivity(),result);
    }

    @Override
    public void getCircleListSuccess(List<CircleListBean.DataBean> list,boolean isAddData) {
        // True replaces the current rows, false appends the new page after them.
        if (isAddData){
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Guarded because callbacks can arrive after the views are unbound.
        if (mListView !=null)
            mListView.onRefreshComplete();
        Debug.log(TAG,"1");
    }

    @Override
    public void noMoreData() {
        Debug.log(TAG,"3");
        if (mListView != null){
            mListView.noMoreHint();
            mListView.onRefreshComplete();
        }
    }


    @Override
    public void showProgress() {
        // No label is set here, so the HUD keeps whatever label it was created with.
        if (kProgressHUD != null){
            kProgressHUD.show();
        }
        if (mListView != null){
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoadingData() {
        Debug.log(TAG,"5");
        if (mListView != null){
            mListView.loadingHint();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Left empty because this screen has no invite dialog, though the interface requires the
     * method.
     */
    @Override
    public void showIntentDialog(String result) {
    }

    @Override
    public void dissProgress() {
        if (kProgressHUD !=null && kProgressHUD.isShowing()){
            kProgressHUD.dismiss();
        }
        if (mListView != null){
            mListView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void netError() {
        Debug.log(TAG,"4");
        if (mListView != null){
            mListView.netError();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {
        Debug.log(TAG,"6");
        if (mListView != null){
            mListView.setVisibility(View.GONE);
        }
        // Also null-guarded here, so a late noData after unbind does not touch a cleared field.
        if (mLlNoUser != null){
            mLlNoUser.setVisibility(View.VISIBLE);
        }
    }
}
