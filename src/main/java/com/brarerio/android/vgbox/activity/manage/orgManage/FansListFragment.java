/*
 * Shows a paged list of followed organizations, backed by ConcernOrgBean data from
 * ManageDataSource. On init it picks a hint text by user role, then fills the list from page 1
 * cached under a per-user key, or shows the progress view if nothing is cached. requestData
 * fetches the current pageNo. A scroll to the bottom advances the page, and an EventBus refresh
 * event resets it to 1. isCanRequest and isRefreshing together gate every request, so at most one
 * is in flight. Tapping an organization opens a detail activity with the row's data as extras.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.ShareSDKHelper;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.ShopWebDetailActivity;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AttendEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.orgManage.ConcernOrgsAdapter;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class FansListFragment extends FragmentBase implements OrgsContract.IConcernOrgs {

    Unbinder unbinder;
    @BindView(R.id.list_view)
    AutoLoadDataListView listView;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_pb)
    RelativeLayout rlPb;

    private String TAG = FansListFragment.class.getName();
    /**
     * The adapter is built on this exact instance, so it is mutated in place and never reassigned;
     * notifyDataSetChanged then shows the changes.
     */
    private List<ConcernOrgBean.DataBean> dataList;
    private ConcernOrgsAdapter myAdapter;
    /**
     * True from the moment a request is sent until onNext or onError runs; onCompleted does not
     * reset it.
     */
    private boolean isRefreshing = false;
    /**
     * Page number sent in the next request; it starts at 1.
     */
    private int pageNo = 1;
    private ManageDataSource dataSource;
    /**
     * Every request path checks this flag first; while it is false, requestData does nothing.
     */
    public boolean isCanRequest;//是否可以请求
    /**
     * Static, so all instances share one key; each initFragment rebuilds it with the current
     * user's suffix, which keeps cached lists per user.
     */
    public static String cacheKey;

    @Override
    protected void initFragment() {
        super.initFragment();
        // Must be set before initPageData, which reads the cache under this key.
        cacheKey = "http://www.app-host.example/appfindConcernOrganizationList"+ UserRepository.getInstance().getCacheKeySuffix();
        initPageData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_list;
    }

    private void initPageData() {
        if(UserRepository.getInstance().isNormal()){
            tvHint.setText("可搜索添加关注，教师/教练也会为您推荐优秀的机构");
        }else{
            tvHint.setText("机构关注您后对应学员家长也会关注您的机构");
        }
        // Created before initListView because the adapter captures this list reference.
        dataList = new ArrayList<>();
        initListView();
        // Cached entries show at once. With no cache, the list is hidden behind the progress view
        // until the first response arrives or the request fails.
        String cache = (String) PreferenceUtil.get(cacheKey, "");
        if (!StringUtils.isEmptyString(cache)) {
            List<ConcernOrgBean.DataBean> dataBeans = new Gson().fromJson(cache, new TypeToken<List<ConcernOrgBean.DataBean>>(){}.getType());
            // Guards against a cache that parses to null, which would make addAll fail.
            if(null!=dataBeans) {
                dataList.addAll(dataBeans);
            }
            myAdapter.notifyDataSetChanged();
        }else{
            listView.setVisibility(View.GONE);
            rlPb.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this,view);
    }

    private void initListView() {
        dataSource = new ManageDataSource();
        // Pull-to-refresh is off, so further pages arrive only through the scroll-to-bottom
        // listener below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.noMoreHint();
        myAdapter = new ConcernOrgsAdapter(getContext(), dataList, this,false);
        listView.setAdapter(myAdapter);
        listView.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                // pageNo advances only when requestData will actually send the request.
                if (!(isCanRequest && !isRefreshing)) {
                    return;
                }
                pageNo ++;

                // The loading footer is replaced by noMoreHint when a response brings rows or
                // reports failure.
                listView.loadingHint();
                requestData();
            }
        });
    }


    public void requestData() {

        // Repeats the listener's guard because refresh() also calls this method directly.
        if (!(isCanRequest && !isRefreshing)) {
            return;
        }

        // Set before sending, so scroll or refresh events during the call are dropped instead of
        // starting a second request.
        isRefreshing = true;

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(pageNo));// 页码

        Debug.printRequestUrl("http://www.app-host.example/appfindConcernOrganizationList", map);

        dataSource.findConcernOrgList(map, new Subscriber<ConcernOrgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Cleared first so later requests are allowed even when the view is already gone.
                isRefreshing = false;

                // ButterKnife's unbind sets bound views to null, so a response arriving after
                // onDestroyView must not touch them.
                if (listView != null) {
                    rlPb.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

                ToastUtil.toastCenter(getContext(), "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(ConcernOrgBean orgBean) {

                isRefreshing = false;

                if (listView == null) {
                    return;
                }

                if (orgBean.isSucceed()) {

                    rlPb.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Page 1 replaces both the list and the cache; later pages append. Only page
                    // 1's data list is cached, which matches the List type parsed in initPageData.
                    if (orgBean.getPager().getCurrentPage() == 1) {
                        dataList.clear();
                        PreferenceUtil.put(cacheKey, new Gson().toJson(orgBean.getData()));
                    }

                    // An empty page of any number hides the list and shows the no-content view.
                    if (orgBean.getData().size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        mLlNoContent.setVisibility(View.GONE);
                        dataList.addAll(orgBean.getData());
                        myAdapter.notifyDataSetChanged();
                        listView.noMoreHint();
                    } else {
                        listView.setVisibility(View.GONE);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlPb.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.noMoreHint();
                    // An error message containing this page-number text rolls pageNo back, so the
                    // next scroll sends the same number again. For example, a rejected page 4 sets
                    // pageNo to 3, and the next scroll requests 4. Any other error is shown as a
                    // toast.
                    if(orgBean.errmsg != null && orgBean.errmsg.contains("输入页码")) {
                        if(pageNo > 0) {
                            pageNo--;
                        }
                    }else {
                        ToastUtil.toastCenter(getContext(), orgBean.errmsg);
                    }
                }
            }
        });
    }

    /**
     * 页面跳转
     */
    @Override
    public void toOrgHomePage(ConcernOrgBean.DataBean dataBean, boolean wflg, String address,String stuNum,String orgType) {

        // Builds the intent from PreferenceUtil.context, then adds share data (logo and name) and
        // the identifiers of the tapped row.
        Intent intent = new Intent(PreferenceUtil.context, ShopWebDetailActivity.class);
        //分享需要的数据
        ShareSDKHelper.ShareBean shareBean = new ShareSDKHelper().getBean();
        shareBean.setImageUrl(dataBean.getLogo());
        shareBean.setTitle(dataBean.getOname());
        intent.putExtra("dataBean", shareBean);
        intent.putExtra("collect_flag", dataBean.getFavflg());
        intent.putExtra("uid", dataBean.getOuid());
        intent.putExtra("orgid", dataBean.getOrgid());
        // The cflg extra is added only when wflg is false.
        if (!wflg) {
            intent.putExtra("cflg", "03");
        }

        //添加机构地址，学员数和机构标签
        intent.putExtra("addressText", address);
        intent.putExtra("stuNameText", stuNum);
        intent.putExtra("orgTypeText",orgType);

        getActivity().startActivity(intent);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater,container,savedInstanceState);
        // This Unbinder is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
            // Registration lasts for the view's lifetime; the unregister call in onDestroyView
            // pairs with it.
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void  onDestroyView(){
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void refresh(BaseEvent event){
        // Identity or attendance changes reload from page 1.
        if(event instanceof ChangeIdentyEvent || event instanceof AttendEvent){
            // pageNo is reset only when the request will actually be sent, so an event that gets
            // dropped leaves the current page position unchanged.
            if (isCanRequest && !isRefreshing) {
                pageNo = 1;
            }
            requestData();
        }
    }

}
