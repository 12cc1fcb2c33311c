/*
 * Shows a list loaded through a CirclePresenter created with the value 2. initData sets the hint
 * text, progress HUD, scroll listener and adapter, and then asks the presenter to load. The
 * presenter answers through the ICircleView methods, which switch between the list, the HUD and
 * the empty-state layout. Scrolling to the bottom requests more data, and pull-to-refresh is
 * disabled.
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
import com.brarerio.android.vgbox.activity.circle.CircleFansAdapter;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class CircleFansFragment extends FragmentBase implements CircleContact.ICircleView {
    private CirclePresenter presenter;
    /**
     * Backs the adapter. getCircleListSuccess clears it when isPullRefresh is true and otherwise
     * appends to it.
     */
    private List<CircleListBean.DataBean> mDataList;
    CircleFansAdapter adapter;

    private String TAG = CircleFansFragment.class.getName();
    private KProgressHUD kProgressHUD;

    @BindView(R.id.tv_hint_top)
    TextView mTvHintTop;
    @BindView(R.id.list_view)
    AutoLoadDataListView mListView;
    @BindView(R.id.ll_no_user)
    LinearLayout mLlNoUser;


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
    public void LoadingData() {
        Debug.log(TAG, "5");
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (mListView != null) {
            mListView.loadingHint();
            mListView.onRefreshComplete();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle_fans;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void dissProgress() {
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
        // Only a HUD that is showing is dismissed. The list hidden by showProgress becomes visible
        // again here.
        if (kProgressHUD != null&&kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void showIntentDialog(String remark) {

    }

    @Override
    protected void initData() {
        mTvHintTop.setText("指为您提供担保的机构的在读学员");
        kProgressHUD= HUDUtils.create(getActivity());

        // The listener, mode and adapter are all set before loadData so that results and scroll
        // events have a target.
        initPageListener();
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        presenter=new CirclePresenter(this,2);
        mDataList=new ArrayList<>();
        adapter=new CircleFansAdapter(getActivity(),mDataList);
        mListView.setAdapter(adapter);
        presenter.loadData();
    }

    @Override
    public void getCircleListFail(String msg) {
        Debug.log(TAG, "2");
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void getCircleListSuccess(List<CircleListBean.DataBean> mRecordMember, boolean isPullRefresh) {
        // true clears the old items first. Otherwise, for example, 10 existing items plus 10 new
        // ones give 20.
        if (isPullRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(mRecordMember);
        adapter.notifyDataSetChanged();

        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        Debug.log(TAG, "1");
    }

    @Override
    public void netError() {
        Debug.log(TAG, "4");
        if (mListView != null) {
            mListView.netError();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {
        Debug.log(TAG, "6");
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
        // Hides the list and shows the empty layout. dissProgress later makes the list visible
        // again but does not hide this layout.
        mLlNoUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        Debug.log(TAG, "3");
        if (mListView != null) {
            // The end-of-data hint is shown and the refresh is ended, while the items already
            // loaded stay on screen.
            mListView.noMoreHint();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void showProgress() {
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
        if (kProgressHUD != null) {
            kProgressHUD.show();
        }
    }


}
