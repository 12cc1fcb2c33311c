/*
 * Lists the update records of one entry through BaseListFragment's request cycle. It supplies the
 * endpoint, the authId and rbiid parameters and a GetChanceRecyclerAdapter, then parses each reply
 * as CommunicationHistoryBean into a list it keeps. The base class turns off pull-to-refresh and
 * this class turns off load-more, so pulling never requests another page.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseListBean;
import com.brarerio.android.vgbox.bean.CommunicationHistoryBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter.GetChanceRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息更新记录
 */

public class OrgUpdateRecordFragment extends BaseListFragment {

    /**
     * Intent extra key for the record id; createParams reads it from the host activity's intent,
     * not from fragment arguments, so whoever starts OrgUpdateRecordActivity must put it there.
     */
    public static final String ARG_RBIID = "arg_rbiid";

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    private List<CommunicationHistoryBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_update_record;
    }

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        // Runs after the base setup, which has already sent the first request and disabled
        // refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new GetChanceRecyclerAdapter();
    }

    @Override
    protected Map<String, String> createParams() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("rbiid", getActivity().getIntent().getStringExtra(ARG_RBIID));
        return map;
    }

    @Override
    protected String getUrl() {
        return "exempt/appQueryEditRbiLogByRbiId";
    }

    @Override
    protected void onDataLoaded(String json) {
        // The base observer calls this with the raw reply before it parses the reply again for
        // paging and errors, so failures are toasted there and ignored here.
        CommunicationHistoryBean bean = new Gson().fromJson(json, CommunicationHistoryBean.class);
        if (bean != null && bean.isSucceed()) {
            llRefresh.setVisibility(View.GONE);
            BaseListBean.PagerBean pager = bean.pager;
            // A page-1 reply replaces the kept rows and later pages append to them; a reply with
            // no pager is always appended.
            if (pager != null && pager.currentPage == 1) {
                list.clear();
            }
            list.addAll(bean.list);
            adapter.setListData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty, so nothing extra happens when load-more reaches totalPage.
     */
    @Override
    protected void noMoreData() {

    }
}
