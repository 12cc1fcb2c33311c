/*
 * Shows the organizations that guarantee the current user, paged from ManageDataSource and first
 * filled from a JSON cache in preferences. onCreate builds the state in a fixed order: the cache
 * key and list, then the adapter, then the cached rows, which appear before any network call. Each
 * onResume requests the current pageNo. Responses for page 1 replace the rows, later pages append,
 * and the first page-1 result is written back to the cache. Tapping a row opens that
 * organization's main page through OrgMainPageBiz.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.FansOrgsBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.orgManage.FansOrgsAdapter;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FansListActivity extends BaseActivity implements OrgsContract.IFansOrgs {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.list_view)
    AutoLoadDataListView listView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_pb)
    RelativeLayout rlPb;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;

    private ManageDataSource dataSource;

    private List<FansOrgsBean.DataBean> dataList;
    private FansOrgsAdapter myAdapter;
    /**
     * 1-based page counter: raised before each pull-up request and lowered again when the server
     * says the page is out of range.
     */
    private int pageNo = 1;
    private boolean isRefreshing = false;

    //缓存的key
    public static String cacheKey;
    //是否已经刷新缓存
    private boolean cacheUpdated = false;
    private OrgMainPageBiz orgMainPageBiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        // initData must run first, because it creates dataList and cacheKey, which the adapter and
        // the cache read use.
        initData();
        initListView();
        initCacahe();
    }

    private void initCacahe() {
        // A cached JSON array of DataBean items, if present, is shown at once while onResume
        // fetches fresh data.
        String jsonCache = (String) PreferenceUtil.get(cacheKey, "");
        if (!TextUtils.isEmpty(jsonCache)) {
            Gson gson = new Gson();
            List<FansOrgsBean.DataBean> cache = gson.fromJson(jsonCache, new TypeToken<List<FansOrgsBean.DataBean>>(){}.getType());
            if(cache!=null){
                dataList.addAll(cache);
                // Until the server answers, the title counts cached rows; a later response
                // replaces this with the server's total row count.
                title.setText("被保（" + dataList.size() + "）");
            }
            myAdapter.notifyDataSetChanged();
        } else {//没缓存
            // With no cache, the list is hidden behind the progress view until the first response
            // or error arrives.
            listView.setVisibility(View.GONE);
            rlPb.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Uid and current orgid are both part of the key, so each user and organization pair keeps
        // its own cache entry.
        cacheKey = "appfindFunsOrganizationList" + UserRepository.getInstance().getUid()
                + UserRepository.getInstance().currentOrgid();
        title.setText("被保（0）");
        tvSave.setVisibility(View.GONE);
        if (UserRepository.getInstance().isNormal()) {
            tvHint.setText("可搜索添加关注，教师/教练也会为您推荐优秀的机构");
        } else {
            tvHint.setText("机构担保您后对应学员家长会关注您机构的相关资讯");
        }

        dataList = new ArrayList<>();

        orgMainPageBiz = new OrgMainPageBiz(this);

    }

    private void initListView() {
        dataSource = new ManageDataSource();
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        myAdapter = new FansOrgsAdapter(this, dataList, this,false);
        listView.setAdapter(myAdapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is raised before the request, so the call asks for the next page; an
                // out-of-range reply lowers it back.
                pageNo++;
                isRefreshing = true;
                requestData();
            }
        });
    }

    private void requestData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("authId", UserRepository.getInstance().getAuthId());
        paramsMap.put("pageNo", String.valueOf(pageNo));
        dataSource.findFansOrganizationList(paramsMap, new Subscriber<FansOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error, the list and progress views are restored before the toast,
                // so the screen never stays stuck on the spinner.
                listView.setVisibility(View.VISIBLE);
                rlPb.setVisibility(View.GONE);
                Activity activity = FansListActivity.this;
                ToastUtil.toastCenter(activity, CommonUtil.getNetErrorMessage(activity.getLocalClassName(), e, "appfindFunsOrganizationList"));
            }

            @Override
            public void onNext(FansOrgsBean fansOrgsBean) {
                listView.setVisibility(View.VISIBLE);
                rlPb.setVisibility(View.GONE);
                if (fansOrgsBean.isSucceed()) {
                    // A page-1 response replaces the rows and re-arms the cache write; later pages
                    // keep the rows already shown.
                    if (pageNo == 1) {
                        dataList.clear();
                        cacheUpdated = false;
                    }

                    if (fansOrgsBean.getData().size() > 0) {//有数据
                        listView.setVisibility(View.VISIBLE);
                        mLlNoContent.setVisibility(View.GONE);
                        dataList.addAll(fansOrgsBean.getData());
                        myAdapter.notifyDataSetChanged();
                        listView.noMoreHint();
                        // The title uses the server's total row count, not dataList.size(), so it
                        // can exceed the rows loaded so far.
                        title.setText("被保（" + fansOrgsBean.getPager().getTotalRows() + "）");
                    } else {
                        listView.setVisibility(View.GONE);
                        mLlNoContent.setVisibility(View.VISIBLE);
                        title.setText("被保（0）");
                    }

                    // Only the first successful response after a page-1 reset is cached, and only
                    // that response's items, not the accumulated list.
                    if (!cacheUpdated) {//直接将返回数据缓存下来
                        cacheUpdated = true;
                        PreferenceUtil.put(cacheKey, new Gson().toJson(fansOrgsBean.getData()));
                    }

                } else {
                    if (!StringUtils.isEmptyString(fansOrgsBean.errmsg) &&
                            fansOrgsBean.errmsg.contains("输入页码超出范围") && pageNo > 1) {
                        pageNo--;
                    } else {
                        ToastUtil.toastCenter(FansListActivity.this, fansOrgsBean.errmsg);
                    }
                    listView.removeFooter();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, and re-requests
        // whatever pageNo currently holds.
        requestData();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void toOrgHomePage(FansOrgsBean.DataBean data, String community, String orgType,
                              String operationType) {
        // Only the item's orgid, name and logo are used; community, orgType and operationType are
        // not read here.
        orgMainPageBiz.go2OrgMainPage(data.getOrgid(), data.getOname(), data.getLogo());
    }
}
