/*
 * Shows a paged list of attend entries whose data comes from an OrgGuranteePresenter that calls
 * back into this fragment through the INomalAttendView methods. When the base fragment reports it
 * is ready, the adapter is built around dataList and the first page is requested. Scrolling to the
 * bottom asks the presenter for the next page. Success callbacks either replace or extend dataList
 * and then notify the adapter. Progress callbacks toggle the loading overlay and are ignored once
 * the hosting activity is gone or finishing.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.orgManage.NomalAttendAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class AttendListFragment extends FragmentBase implements OrgGuaranteeContact.INomalAttendView{
    //缓存的key
    public static String cacheKey;
    @BindView(R.id.list_view)
    AutoLoadDataListView listView;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;

    /**
     * Backing list shared with nomalAttendAdapter; it is only cleared and appended in place, so
     * the adapter always sees the current rows.
     */
    private List<AttendListBean.DataBean> dataList;
    private Unbinder unbinder;
    private String TAG = AttendListFragment.class.getName();
    private NomalAttendAdapter nomalAttendAdapter;
    private OrgGuranteePresenter orgGuranteePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Nullable
    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();
        initPageData();
    }

    private void initPageData() {

        // dataList must exist before initListView hands it to the adapter, and the presenter is
        // created before the first request is issued.
        dataList = new ArrayList<>();
        initListView();
        orgGuranteePresenter = new OrgGuranteePresenter(this);
        orgGuranteePresenter.refreshAttendList();

    }

    private void initListView() {
        // Pull gestures are switched off, so further pages arrive only through the
        // scroll-to-bottom listener below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        nomalAttendAdapter = new NomalAttendAdapter(getContext(), dataList);
        listView.setAdapter(nomalAttendAdapter);
        listView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                // Shows the list's loading footer before the next page is requested; the
                // presenter's reply lands in getGetAttendListSuccess with isloadmore set.
                listView.loadingHint();
                orgGuranteePresenter.getAttendListMore();
            }
        });
        listView.removeFooter();
        nomalAttendAdapter.notifyDataSetChanged();

    }



    @Override
    public void getGetAttendListFailure(String msg) {
        // Messages containing 页码 are dropped without a toast; every other failure message is shown
        // centered.
        if(!msg.contains("页码")){
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void getGetAttendListSuccess(List<AttendListBean.DataBean> listData,boolean isloadmore) {
        // A refresh result replaces the rows and a load-more result is appended: for example, a
        // 10-item first page followed by a 10-item load-more page leaves 20 rows.
        if (isloadmore==false) {
            dataList.clear();
        }
        dataList.addAll(listData);
        nomalAttendAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onProgressDismiss() {
        // Callbacks can arrive after the activity has gone, so nothing is touched in that case;
        // mRlPb is also null-checked because unbind clears it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(mRlPb!=null){
            mRlPb.setVisibility(View.GONE);
        }

    }

    @Override
    public void onProgressShow() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(mRlPb!=null){
            mRlPb.setVisibility(View.VISIBLE);
        }
    }
}
