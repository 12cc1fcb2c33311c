/*
 * Shows a paged, pull-to-refresh list of student remarks for the orgid and tid passed in the
 * intent, using SpaceAllStuRemarkAdapter over a list this activity owns. onCreate binds the views,
 * builds state, then loads page 1 and shows the progress HUD. Every reload (refresh, sort switch,
 * picture filter) goes through loadData(false), which resets to page 1 and replaces the list;
 * load-more goes through loadData(true) and appends. The sort flag and picture filter are fields
 * read at each request, so a switch only has to change them and reload.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SpaceAllStuRemarkBean;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SpaceStudentRemarkActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_selected)
    ImageView ivPic;
    @BindView(R.id.tv_img)
    TextView tvImg;
    private ClassicsHeader refreshHeader;
    private SpaceAllStuRemarkAdapter adapter;
    private MySpaceDataSource dataSource;
    private List<SpaceAllStuRemarkBean.DataBean> dataBeanList;
    /**
     * Picture filter: when empty no filter is sent, and "00" is sent while the picture toggle is
     * on.
     */
    private String pic;
    private String flg;//00=按时间排序，01=默认按热度
    private String orgid;
    private String tid;
    /**
     * The page last requested. loadData moves it before sending, and onError steps it back after a
     * failed load-more.
     */
    private int page = 1;
    Unbinder unbinder;
    private KProgressHUD kProgressHUD;
    /**
     * Only the newest request's subscriber is kept, so onDestroy unsubscribes only that one.
     */
    private Subscriber<SpaceAllStuRemarkBean> remarkSubscriber;

    /**
     * Must run before initView, which hands the adapter to the RecyclerView. flg starts as "01",
     * the same value the hot tab sets.
     */
    private void initData() {
        kProgressHUD = HUDUtils.create(this);
        dataBeanList = new ArrayList<>();
        dataSource = new MySpaceDataSource();
        adapter = new SpaceAllStuRemarkAdapter(dataBeanList);
        orgid = getIntent().getStringExtra("orgid");
        tid = getIntent().getStringExtra("tid");
        flg = "01";
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state so load-more works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                loadData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void initView() {
        tvTitle.setText("学员点评");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        refreshHeader = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        // Auto load-more is off, so a new page is requested only by the load-more gesture.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        refreshHeader.setEnableLastTime(false);
    }

    private void loadData(final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid);
        map.put("type", "01");
        map.put("tid", tid);
        // After pages 1 and 2, a load-more asks for page 3; if that fails, page goes back to 2.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
            smartRefreshLayout.setNoMoreData(false);
        }
        // Empty filters are left out of the request map instead of being sent as empty values.
        if (!TextUtils.isEmpty(pic)) {
            map.put("pic", pic);
        }
        if (!TextUtils.isEmpty(flg)) {
            map.put("flg", flg);
        }
        map.put("pageNo", page + "");
        remarkSubscriber = new Subscriber<SpaceAllStuRemarkBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Undoing the increment makes the next load-more try ask for the same page again.
                if (isLoadMore) {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
                kProgressHUD.dismiss();
            }

            @Override
            public void onNext(SpaceAllStuRemarkBean bean) {
                // A refresh replaces the list, so a null data list leaves it empty and shows the
                // empty view.
                if (!isLoadMore) {
                    dataBeanList.clear();
                    if (bean.getData() != null) {
                        dataBeanList.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // During load-more, a null data list is taken as the end of the pages and
                    // turns off further loading; an empty but non-null list does not.
                    if (bean.getData() != null) {
                        dataBeanList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                    smartRefreshLayout.finishLoadMore();
                }
                if (dataBeanList.size() > 0) {
                    llEmptyView.setVisibility(View.GONE);
                } else {
                    llEmptyView.setVisibility(View.VISIBLE);
                }
                // The progress HUD is dismissed when a response or an error arrives.
                kProgressHUD.dismiss();
            }
        };
        dataSource.getAllStuRemark(map, remarkSubscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_student_remark);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // The HUD is shown after the request is started, and both onNext and onError dismiss it.
        loadData(false);
        kProgressHUD.show();
    }

    @OnClick({R.id.iv_finish, R.id.tv_hot, R.id.tv_new, R.id.iv_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_hot:
                // Switching the sort order reloads from page 1 with the new flag and swaps the
                // highlight colours of the two tabs.
                flg = "01";
                tvHot.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvNew.setTextColor(getResources().getColor(R.color.weilai_color_101));
                loadData(false);
                kProgressHUD.show();
                break;
            case R.id.tv_new:
                flg = "00";
                tvHot.setTextColor(getResources().getColor(R.color.weilai_color_101));
                tvNew.setTextColor(getResources().getColor(R.color.weilai_color_003));
                loadData(false);
                kProgressHUD.show();
                break;
            case R.id.iv_selected:
                // The toggle flips between no filter and "00", and the icon's selected state
                // follows it.
                if (TextUtils.isEmpty(pic)) {
                    ivPic.setSelected(true);
                    pic = "00";
                } else {
                    ivPic.setSelected(false);
                    pic = "";
                }
                loadData(false);
                kProgressHUD.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending callback from reaching views after they are unbound below.
        if (remarkSubscriber != null) {
            remarkSubscriber.unsubscribe();
        }
        unbinder.unbind();
    }
}
