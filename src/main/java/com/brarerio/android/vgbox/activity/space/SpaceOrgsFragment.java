/*
 * Lists the organizations tied to a user's space, first from a JSON copy cached in preferences and
 * then from ManageDataSource.findZoneOrgList. Order matters: onCreate reads uid and ismine,
 * onCreateView binds views and builds the list and cache key, and onActivityCreated restores the
 * cache, attaches the adapter and sends the first request. requestData's subscriber updates
 * dataListNearby, the empty-state views and the cache. The listener from getPullDownListener pages
 * through pageNo and isRefreshing.
 */
package com.brarerio.android.vgbox.activity.space;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.orgManage.NearbyOrgsAdapter;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SpaceOrgsFragment extends Fragment implements OrgsContract.INearbyOrgs {
    Unbinder unbinder;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    ListView lvNearby;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.view_stable)
    TextView view_stable;
    @BindView(R.id.rl_pb)
    RelativeLayout rlPb;


    private OrgMainPageBiz orgMainPageBiz;
    private ManageDataSource dataSource;
    private String uid;
    /**
     * Shared with myAdapter; filled from the cache, then from each response, and cleared only when
     * a page-1 response arrives.
     */
    private List<NearbyOrgsBean.DataBean> dataListNearby;// 附近机构列表
    private NearbyOrgsAdapter myAdapter;

    private KProgressHUD kProgress;

    private String cacheKey;
    private int pageNo = 1;
    /**
     * Stops a second pull-up from advancing pageNo while a request is in flight; pull-down neither
     * checks nor sets it.
     */
    private boolean isRefreshing = false;
    /**
     * Reset on each page-1 response, so the cache holds the list as it stood after a refresh's
     * first page, not after later pages.
     */
    private boolean cacheUpdated = false;
    /**
     * Keeps only the latest request's subscriber, so onDestroyView can cancel it.
     */
    private Subscriber<NearbyOrgsBean> orgsSubscriber;

    private Boolean isMyspace;
    private boolean isMine=false;

    /**
     * 上次listview的第一个view的top值
     */
    private int mLastFirstTop = 0;
    /**
     * 最后一个可见条目索引
     */
    private int lastVisibleItemPosition = 0;

    /**
     * 上次滚动标识
     */
    private boolean scrollFlag = false;

    private void initData() {
        dataSource = new ManageDataSource();
        kProgress = HUDUtils.create(getContext());
        dataListNearby = new ArrayList<>();
        // Plain concatenation: uid "42" gives "appFindUZOrgList42" and a null uid gives
        // "appFindUZOrgListnull"; onCreate sets uid before onCreateView calls this.
        cacheKey = "appFindUZOrgList" + uid;
    }

    public static final SpaceOrgsFragment newInstance(String uid, boolean ismine) {
        SpaceOrgsFragment f = new SpaceOrgsFragment();
        Bundle bdl = new Bundle(2);
        bdl.putString("uid", uid);
        bdl.putBoolean("ismine", ismine);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Sends authId, the current user's zone gps, uid and pageNo. Every outcome clears isRefreshing,
     * so the next pull-up can fire.
     */
    private void requestData() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // The user bean and its zone are dereferenced unchecked, so both must be present or this
        // throws NullPointerException.
        params.put("gps", UserRepository.getInstance().getUserBean().getUserzone().getGps());
        params.put("uid", uid);
        params.put("pageNo", pageNo + "");
        dataSource.findZoneOrgList(params, orgsSubscriber = new Subscriber<NearbyOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isRefreshing = false;
                kProgress.dismiss();
                ToastUtil.toastCenter(getContext(), CommonUtil.getNetErrorMessage
                        ("SpaceOrgsFragment", e, "appFindUZOrgList"));
            }

            @Override
            public void onNext(NearbyOrgsBean bean) {
                isRefreshing = false;
                if (bean.isSucceed()) {
                    rlPb.setVisibility(View.GONE);
                    if (bean.getData() != null) {

                        // Any page-1 result, from pull-down or the first load, replaces the list,
                        // including entries restored from the cache.
                        if (pageNo == 1) {
                            dataListNearby.clear();
                            cacheUpdated = false;
                        }
                        dataListNearby.addAll(bean.getData());
                        int size = bean.getData().size();

                        if (dataListNearby.size() == 0) {
                            tvNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setVisibility(View.VISIBLE);
                        } else {
                            tvNoContent.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.GONE);
                        }

                        myAdapter.notifyDataSetChanged();

                        // First load writes page 1 and sets the flag; a pull-up to page 2 appends
                        // without writing; a pull-down resets the flag and writes again.
                        if (!cacheUpdated) {
                            cacheUpdated = true;

                            PreferenceUtil.put(cacheKey, new Gson().toJson(dataListNearby));
                        }
                    }
                } else {
                    // On failure rlPb stays visible and the list is untouched.
                    ToastUtil.toastCenter(getContext(), bean.errmsg);
                }

                kProgress.dismiss();
            }
        });
    }

    public PullToRefreshBase.OnRefreshListener2 getPullDownListener() {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                if (!isRefreshing) {
                    isRefreshing = true;
                    pageNo++;
                    requestData();
                }
            }
        };
    }


    /**
     * 初始化listView
     */
    public void initListView() {
        if (dataListNearby == null) {
            dataListNearby = new ArrayList<>();
        }

        // The adapter wraps the same list object, so notifyDataSetChanged in requestData shows
        // changes to it.
        myAdapter = new NearbyOrgsAdapter(getContext(), dataListNearby, this,!isMine);
        lvNearby.setAdapter(myAdapter);
        lvNearby.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Shows the last stored list until the network answers; an empty string means nothing is
        // cached.
        String response = (String) PreferenceUtil.get(cacheKey, "");

        if (!TextUtils.isEmpty(response)) {

            List<NearbyOrgsBean.DataBean> list = null;
            list = new Gson().fromJson(response, new TypeToken<List<NearbyOrgsBean.DataBean>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                dataListNearby.addAll(list);
                rlPb.setVisibility(View.GONE);
            }
        }

        // Must precede requestData, whose onNext calls notifyDataSetChanged on myAdapter.
        initListView();
        requestData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to BaseSpaceActivity, so any other host activity throws
        // ClassCastException.
        isMyspace = ((BaseSpaceActivity)getActivity()).isMySpace();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getArguments().getString("uid");
        isMine =getArguments().getBoolean("ismine");
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_space_org, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs after binding and before onActivityCreated, which needs dataListNearby and
        // cacheKey.
        initData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a late onNext from touching the view fields that unbind
        // sets to null.
        if (orgsSubscriber != null) {
            orgsSubscriber.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void toOrgHomePage(NearbyOrgsBean.DataBean bean, String isJoin, String flg, String reason) {
        // Uses only the bean's id, name and logo; isJoin, flg and reason are ignored.
        orgMainPageBiz.go2OrgMainPage(bean.getOrgid(),bean.getOname(),bean.getLogo());
    }
}
