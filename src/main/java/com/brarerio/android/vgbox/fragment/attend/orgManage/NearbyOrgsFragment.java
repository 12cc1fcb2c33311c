/*
 * Shows a paged list of organizations in a RecyclerView wrapped in a SmartRefreshLayout, as the
 * view side of a presenter. onCreateView binds views, registers on EventBus and picks the hint
 * text by user identity. onActivityCreated then builds the list, fills it from a JSON list cached
 * in preferences under a uid-based key, creates OrgsListPresenter and requests the first page. The
 * presenter answers through onGetOrgListSuccess, onGetOrgListFailed and setNomoreData: a
 * first-page result replaces the list and a load-more result appends. Row taps open the
 * organization's main page, and identity-change or unlike events trigger a reload.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NearbyOrgsFragment extends Fragment implements OrgsContract.INearbyOrgs, RelativeOrgsListContact.RelativeOrgsListView {

    Unbinder unbinder;

    @BindView(R.id.rl_pb)
    RelativeLayout rlPb;
    @BindView(R.id.listview_nearby)
    RecyclerView lvNearby;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshView;

    private String TAG = NearbyOrgsFragment.class.getName();

    private KProgressHUD kProgress;

    /**
     * The adapter receives dataListNearby itself, so changing that list and notifying the adapter
     * is how rows are updated.
     */
    private NearbyOrgsListAdapter myAdapter;
    private List<NearbyOrgsBean.DataBean> dataListNearby;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Set only through setPresenter. It is null until OrgsListPresenter is constructed in
     * onActivityCreated, so requestData must not run before that.
     */
    private RelativeOrgsListContact.RelativeOrgsListPresenter presenter;

    /**
     * Runs from onCreateView after binding, because it uses tvHint and must create dataListNearby
     * before initRecyclerView hands it to the adapter.
     */
    private void initData() {


        kProgress = HUDUtils.create(getContext());
        dataListNearby = new ArrayList<>();
        // A user who is neither normal nor an organization identity keeps the layout's default
        // hint.
        if (UserRepository.getInstance().isNormal()) {
            tvHint.setText("您的亲友或同学在以下机构学习");
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            tvHint.setText("您的学员们在以下机构报名学习");
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        lvNearby.setLayoutManager(manager);
        myAdapter = new NearbyOrgsListAdapter(getContext(), dataListNearby, this, false);
        lvNearby.setAdapter(myAdapter);

        // The pull-down gesture is off, so onRefresh below runs only if a refresh is started some
        // other way.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setDisableContentWhenRefresh(true);

        //加载更多
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing true asks the presenter for the next page, which is appended in
                // onGetOrgListSuccess.
                presenter.requestData(true);
            }
        });

        //为智能刷新控件添加下拉监听
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state before reloading from the first page.
                mRefreshView.setNoMoreData(false);
                requestData();
            }
        });
    }

    private void requestData() {
        presenter.requestData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The cache key is the prefix plus the uid, for example uid 42 gives
        // appfindOrganizationList42. An absent key yields the empty default.
        String json = (String) PreferenceUtil.get("appfindOrganizationList"+ UserRepository.getInstance().getUid(), "");
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic List element type that Gson
            // needs.
            List<NearbyOrgsBean.DataBean> tmp = new Gson().fromJson(json, new TypeToken<List<NearbyOrgsBean.DataBean>>() {
            }.getType());
            if (tmp != null) {
                dataListNearby.addAll(tmp);
                myAdapter.notifyDataSetChanged();
            }
        }
        // The progress overlay is shown only when there is no cache; otherwise cached rows are
        // shown while the request runs.
        if(StringUtils.isEmptyString(json)){
            rlPb.setVisibility(View.VISIBLE);
        }
        // the presenter registers itself through setPresenter
        new OrgsListPresenter(this);

        // Must come after the presenter is constructed, since requestData dereferences presenter.
        requestData();
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_nearby, container,false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        initData();

        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetOrgListFailed(String message) {
        // The result can arrive after the view is destroyed and the bound fields are nulled, so
        // nothing is touched unless the activity and view are still alive.
        if(getActivity() != null && !getActivity().isFinishing() && getView() != null){
            rlPb.setVisibility(View.GONE);
            ToastUtil.toastCenter(getActivity(), message);
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }

    }

    @Override
    public void onGetOrgListSuccess(List<NearbyOrgsBean.DataBean> data, boolean isOnLoadMore) {
        if(getActivity() != null && !getActivity().isFinishing() && getView() != null){
            rlPb.setVisibility(View.GONE);
            // A first-page result clears the old rows, including cached ones, and ends the
            // refresh. A load-more result keeps them and ends the load-more.
            if(!isOnLoadMore){
                dataListNearby.clear();
                mRefreshView.finishRefresh(true);
            }else {
                mRefreshView.finishLoadMore(true);
            }

            if(data != null){
                dataListNearby.addAll(data);
            }

            myAdapter.notifyDataSetChanged();
            // The empty-state views are shown when the merged list has no rows.
            setEmptyView(dataListNearby == null || dataListNearby.size() == 0);
        }
    }

    @Subscribe
    public void refresh(BaseEvent event) {
        // Any other BaseEvent type is ignored.
        if (event instanceof ChangeIdentyEvent || event instanceof UpdateUserUnLikeEvent) {
            requestData();
        }
    }

    @Override
    public void setEmptyView(boolean isShow) {
        tvNoContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        imgNoContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNomoreData(boolean isNoMoreData) {
        if (getView() == null) return;
        // Ends load-more after a 300 ms delay as successful, and passes whether further pages
        // exist.
        mRefreshView.finishLoadMore(300,true, isNoMoreData);
    }

    @Override
    public void toOrgHomePage(NearbyOrgsBean.DataBean org, String address, String studyings, String category) {
        // Only the id, name and logo are used; the address, students and category texts are
        // ignored here.
        orgMainPageBiz.go2OrgMainPage(org.getOrgid(),org.getOname(),org.getLogosurl());
    }

    @Override
    public void setPresenter(RelativeOrgsListContact.RelativeOrgsListPresenter presenter) {
        this.presenter = presenter;
    }
}
