/*
 * Shows an organization's published info items in a paged list and opens a detail screen for the
 * one tapped. onCreate binds the views, then initView sets up the adapter and load-more listener,
 * then initData reads orgid and rbiid from the launching Intent, builds a cached
 * BaseListLiveDataSource for the news list request and starts the first load. Each page the source
 * posts reaches handleView, which starts the list over on the first page and appends to it
 * otherwise. initView runs first so mAdapter exists before any page can arrive. Status callbacks
 * from the source turn load-more off when there is no more data or a load fails.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.dynamics.OrgDynamicsDetailActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter.OrgInformationAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点击 机构对外发布的 lastest info 后 看到的所有 infos
 */

public class NewestInfosActivity extends BaseActivity {
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rv_infos)
    RecyclerView rvInfos;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private OrgInformationAdapter mAdapter;
    /**
     * Items from every page loaded so far. It is cleared when a first page arrives, and the whole
     * list is handed to the adapter after each page.
     */
    private List<OrgEntryOrConsultBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * One map is reused for every request: getRequestParams writes into it and returns it.
     */
    private HashMap<String, String> map = new HashMap<>(1);
    /**
     * Replaced in initData by the launching Intent's extras. Together with rbiid, it is part of
     * both the request parameters and the cache key.
     */
    private String mOrgid = "";
    private String mRbiid = "";
    private BaseListLiveDataSource<OrgEntryOrConsultBean> baseListLiveDataSource;
    /**
     * Sent as the flag parameter with every request.
     */
    private static final String INFO = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the annotated fields would find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_infos);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        mOrgid = intent.getStringExtra("orgid");
        mRbiid = intent.getStringExtra("rbiid");

        // The anonymous subclass gives the data source its request path, parameters and cache key,
        // and turns caching on.
        baseListLiveDataSource = new BaseListLiveDataSource<OrgEntryOrConsultBean>() {
            @Override
            protected String getCacheKey() {
                // Cache entries are separated per user and org: request path plus the current uid,
                // orgid and rbiid.
                return getRequestPath()+ UserRepository.getInstance().getUid() + "_" + mOrgid + "_" + mRbiid;
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }

            @Override
            protected String getRequestPath() {
                return "code/appMapListNewsByOrgid";
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Each time parameters are built, the empty-state text is also set, so the no-data
                // view shows this message.
                tvNoData.setText(NewestInfosActivity.this.getString(R.string.text_no_entey_org_info));
                // orgid is sent only when non-empty. rbiid, uid and flag are put on every call.
                if (!TextUtils.isEmpty(mOrgid)) {
                    map.put("orgid", mOrgid);
                }
                map.put("rbiid", String.valueOf(mRbiid));
                map.put("uid", UserRepository.getInstance().getUid());
                map.put("flag", INFO);
                return map;
            }
        };

        // Both callbacks return early once the activity is finishing, so they do not touch the
        // views of a closing screen.
        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isFinishing()) {
                    return;
                }

                // When no pages remain, the footer animation is ended and load-more is disabled so
                // no further request can be triggered.
                srl.finishLoadMore();
                srl.setEnableLoadMore(false);
            }

            @Override
            public void onLoadError(String error) {
                if (isFinishing()) {
                    return;
                }

                // A failed load also disables load-more. The error text is shown as a centred
                // toast.
                srl.setEnableLoadMore(false);
                ToastUtil.toastCenter(NewestInfosActivity.this,error);
            }
        });

        // This activity is the lifecycle owner. Every posted value, null included, goes to
        // handleView.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<OrgEntryOrConsultBean>() {
            @Override
            public void onChanged(@Nullable OrgEntryOrConsultBean orgEntryOrConsultBean) {
                handleView(orgEntryOrConsultBean);
            }
        });
        // Loads the first page. Its result comes back through the observer above.
        baseListLiveDataSource.onPullToRefresh();
    }

    /**
     * A null bean is ignored. Otherwise the footer is finished and the refresh layout hidden. On
     * the first page, the held list is cleared and either the list or the empty view is shown,
     * depending on whether the page has items. Example: a first page with 0 items shows llNoData
     * and hides srl, while a later page of 5 items added to 10 already held gives 15 rows.
     */
    private void handleView(OrgEntryOrConsultBean bean) {
        if (null == bean) {
            return;
        }

        srl.finishLoadMore();
        rlRefresh.setVisibility(View.GONE);
        if (baseListLiveDataSource.isFirstPage()) {
            mRecordList.clear();
            if (bean.list.size() > 0) {
                llNoData.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            }
        }

        mRecordList.addAll(bean.list);
        // The whole accumulated list is set again, and the adapter redraws every row.
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mAdapter = new OrgInformationAdapter();
        rvInfos.setLayoutManager(new LinearLayoutManager(this));
        rvInfos.setAdapter(mAdapter);

        // Pull-to-refresh is off. Only load-more at the bottom is used, and it asks the data
        // source for the next page.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                baseListLiveDataSource.onPullToLoadMore();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgEntryOrConsultBean.ListBean>() {
            @Override
            public void onItemClick(OrgEntryOrConsultBean.ListBean listBean, int position) {
                toDetailActivity(position, listBean);
            }
        });
    }

    /**
     * Routing order matters: showtype "04" is checked before activityflg. After that, activityflg
     * "04" opens the dynamics detail, "01" opens one of two campaign screens chosen by templetflg,
     * "02" opens the course screen, and any other value, null included, opens the news screen.
     * Example: showtype "01" with activityflg "02" reaches CollageCourseDetailActivity.
     */
    private void toDetailActivity(int position, OrgEntryOrConsultBean.ListBean listBean) {
        if ("04".equals(listBean.showtype)) {
            OrgMainPageBiz orgMainPageBiz = new OrgMainPageBiz(this);
            orgMainPageBiz.go2OrgMainPage(listBean.orgid, listBean.rbioname, listBean.rbilogo);
        } else if (TextUtils.equals("04",listBean.activityflg)) {
            OrgDynamicsDetailActivity.startCommentActivity(this,listBean.nid,"02", UserRepository.getInstance().getUid(),listBean.orgid,position, RequestCode.DYNAMIC_DETAIL);
        } else {
            Intent intent = null;
            if (TextUtils.equals("01",listBean.activityflg)) {
                if (TextUtils.equals("01",listBean.templetflg)) {
                    intent = new Intent(this, CustomCampaignDetailActivity.class);
                }else {
                    intent = new Intent(this, NewCampaignTemplateDetailActivity.class);
                }
            }else if ("02".equals(listBean.activityflg)) {
                intent = new Intent(this, CollageCourseDetailActivity.class);
            }else  {
                intent = new Intent(this, NewsDetailActivity.class);
            }
            // All four screens in this branch get the same extras, including the tapped position
            // and the whole item. Each is started for a result under RequestCode.DELETE_INFO_NEWS.
            intent.putExtra("arg_normal_news_position", position);
            intent.putExtra("arg_normal_news_data_bean", listBean);
            intent.putExtra("arg_grouping_num", listBean.studentnum);
            intent.putExtra("arg_nid", listBean.nid);
            intent.putExtra("arg_org_name", listBean.rbioname);
            startActivityForResult(intent,RequestCode.DELETE_INFO_NEWS);
        }
    }
}
