/*
 * Shows a scrolling list of dynamic messages for the kind named by the intent's "flg" extra,
 * filled in pages from DynamicListDataSource. requestNewData and requestHistoryData both append to
 * one list that the adapter shares. The scroll, pull-down and footer handlers choose between the
 * two by checking noNewData. The first history page is also saved as JSON in preferences under a
 * per-user key, so showCache can display it at once before asking the server again.
 */
package com.brarerio.android.vgbox.activity.exchange.dynamicmessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.DynamicListBean;
import com.brarerio.android.vgbox.data.datasource.DynamicListDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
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

/**
 * Two paging tracks share one list. New pages ask for items since the stored TIME. Once a new page
 * returns fewer than 10 items, further loads switch to history pages. The new counter starts at 1
 * (its first page is asked for at once), the history counter at 0 (no page asked for yet). Each
 * goes up before a later request and goes back down on failure, but never below its start.
 */
public class DynamicMessageActivcity extends BaseActivity implements DynamicMessageContract.IView {
    /**
     * Preference key for the timestamp sent as htime. The key is a public, non-final static field.
     */
    public static String TIME = "time";

    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.lv_dynamic_message)
    AutoLoadDataListView lvdynamicmessage;
    private KProgressHUD kProgressHUD;
    /**
     * Each request builds a fresh map here, so the field holds only the parameters of the latest
     * request.
     */
    private Map<String, String> params;
    private List<DynamicListBean.DataBean> list;
    private DynamicListDataSource dataSource;
    /**
     * Passed to both the adapter and the data source. The value "00" adds a readflg parameter, and
     * "01" picks the operation names used in error messages.
     */
    private String flg;
    TextView tvHistoryMessage, tvLoading;
    private DynamicMessageAdapter dynamicMessageAdapter;
    private int newPage = 1;
    private int historyPage = 0;
    /**
     * Only requestNewData sets this, and only to true. Nothing in this class sets it back, so once
     * it flips every later load goes to the history track.
     */
    private boolean noNewData = false;
    /**
     * Built when the activity is created, from the uid the repository holds at that moment, so
     * each user gets a separate cache entry.
     */
    private String cacheKey = "appfindDynamicList" + UserRepository.getInstance().getUid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_message);
        ButterKnife.bind(this);
        initData();

        initView();
    }

    private void initData() {
        // Shown only by showCache, and dismissed in each response callback.
        kProgressHUD = HUDUtils.create(this);
        dataSource = new DynamicListDataSource();
        flg = getIntent().getStringExtra("flg");
        list = new ArrayList<>();
    }

    private void initView() {
        // The adapter receives this same list instance, so the list has to be changed in place and
        // followed by notifyDataSetChanged for rows to update.
        dynamicMessageAdapter = new DynamicMessageAdapter(DynamicMessageActivcity.this, list, dataSource, flg);
        lvdynamicmessage.setAdapter(dynamicMessageAdapter);
        lvdynamicmessage.setOnScrollListener(getPullUpListener(lvdynamicmessage));
        lvdynamicmessage.setOnRefreshListener(getPullDownListener(lvdynamicmessage));

        // 底部历史消息
        View footView = LayoutInflater.from(this).inflate(R.layout.footerview_history_message, null);
        tvHistoryMessage = (TextView) footView.findViewById(R.id.tv_history_message);
        tvLoading = (TextView) footView.findViewById(R.id.tv_loading);
        lvdynamicmessage.addFooter(footView);

        lvdynamicmessage.removeFooter();

        // Both branches call requestNewData, so the first request is always new page 1. Its htime
        // is the stored TIME, or a fixed fallback timestamp when none was stored.
        if (!PreferenceUtil.contains(TIME)) {//用户第一次进入
            requestNewData();
        } else {
            requestNewData();
        }


        // Hides the link, appends the cached first history page, then fetches history page 1 again.
        tvHistoryMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHistoryMessage.setVisibility(View.GONE);
                showCache();
            }
        });


        lvdynamicmessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling comes to rest while the last row is visible, including when
                // all rows fit on screen. Each firing advances a page counter.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvHistoryMessage.setVisibility(View.GONE);
                    // The same track choice appears in all three load triggers: history pages
                    // after the switch, new pages before it.
                    if (noNewData) {
                        historyPage++;
                        requestHistoryData();
                    } else {
                        newPage++;
                        requestNewData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Pulling down loads the next page rather than reloading from the top, using the same track
     * choice as scrolling.
     */
    private PullToRefreshBase.OnRefreshListener2 getPullDownListener(final AutoLoadDataListView listView) {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                tvLoading.setVisibility(View.VISIBLE);
                tvHistoryMessage.setVisibility(View.GONE);
                if (noNewData) {
                    listView.loadingHint();
                    historyPage++;
                    requestHistoryData();
                } else {
                    listView.loadingHint();
                    newPage++;
                    requestNewData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        };
    }

    /**
     * Unlike the idle-only listener set later, this one reacts to any scroll-state change while
     * the last row is visible.
     */
    private AbsListView.OnScrollListener getPullUpListener(final AutoLoadDataListView listView) {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    tvLoading.setVisibility(View.VISIBLE);
                    tvHistoryMessage.setVisibility(View.GONE);
                    if (noNewData) {
                        listView.loadingHint();
                        historyPage++;
                        requestHistoryData();
                    } else {
                        listView.loadingHint();
                        newPage++;
                        requestNewData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };

    }

    private void requestHistoryData() {
        tvLoading.setVisibility(View.VISIBLE);

        // historyPage has already been advanced by the caller, or set to 1 by showCache, before
        // this request is built.
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(historyPage));
        dataSource.dynamiclist(params, flg, new Subscriber<DynamicListBean>() {
            @Override
            public void onCompleted() {
                // onNext never calls onRefreshComplete itself. On success, the refresh indicator
                // is cleared here, after onNext has run.
                lvdynamicmessage.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                // Undoes the caller's increment so the same page is asked for on the next trigger,
                // without going below the starting value 0.
                if (historyPage > 0) {
                    historyPage--;
                }

                // The operation name passed in depends on flg, so the error message matches the
                // endpoint that was called.
                ToastUtil.toastCenter(DynamicMessageActivcity.this, CommonUtil.getNetErrorMessage(DynamicMessageActivcity.this.getLocalClassName(), e,"01".equals(flg)?"appfindDynamicList":"appfindShareDynamicList"));
                lvdynamicmessage.onRefreshComplete();
                lvdynamicmessage.loadComplete();
            }

            @Override
            public void onNext(DynamicListBean dynamicListBean) {
                kProgressHUD.dismiss();
                if (dynamicListBean.isSucceed()) {
                    if (dynamicListBean.getData() != null) {
                        // Page 1 replaces the whole list and overwrites the cache. For example, if
                        // showCache appended 10 cached items and page 1 returns 8, the list is
                        // cleared and ends with those 8, which also become the new cache.
                        if (historyPage == 1) {
                            list.clear();
                            PreferenceUtil.put(cacheKey, new Gson().toJson(dynamicListBean.getData()));
                        }
                        list.addAll(dynamicListBean.getData());
                        dynamicMessageAdapter.notifyDataSetChanged();
                    }
                    // A short page only changes the footer text. historyPage is not held back, so
                    // a later scroll still asks for the next page.
                    if (dynamicListBean.getData() == null || dynamicListBean.getData().size() < 10) {
                        tvLoading.setText("没有更多数据了...");
                    }
                } else {
                    // An unsuccessful response undoes the increment, just as onError does.
                    if (historyPage > 0) {
                        historyPage--;
                    }
                }
                lvdynamicmessage.loadComplete();
            }
        });

    }

    private void requestNewData() {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(newPage));
        // readflg is sent only for flg "00". Every other kind omits it.
        if ("00".equals(flg)) {
            params.put("readflg", "00");
        }
        // The stored value is read as a String. requestNewData writes it in the same pattern it
        // parses here.
        params.put("htime", (String) PreferenceUtil.get(TIME, TimeUtil.getDateWithString("2008-08-08 08:08:08", "yyyy-MM-dd HH:mm:ss")));
        dataSource.newdynamiclist(params, flg, new Subscriber<DynamicListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                // Rolls back the caller's increment without going below the starting value 1.
                if (newPage > 1) {
                    newPage--;
                }
                ToastUtil.toastCenter(DynamicMessageActivcity.this, CommonUtil.getNetErrorMessage(DynamicMessageActivcity.this.getLocalClassName(), e,"01".equals(flg)?"appfindNewDynamicList":"appfindShareDynamicList"));
                lvdynamicmessage.onRefreshComplete();
                lvdynamicmessage.loadComplete();
            }

            @Override
            public void onNext(DynamicListBean dynamicListBean) {
                kProgressHUD.dismiss();

                if (dynamicListBean.isSucceed()) {
                    if (dynamicListBean.getData() != null) {
                        list.addAll(dynamicListBean.getData());
                        dynamicMessageAdapter.notifyDataSetChanged();
                    }
                    // A null or short page ends the new track. For example, if new page 1 returns
                    // 7 items, noNewData becomes true and the next scroll moves historyPage to 1.
                    // That request takes the page-1 branch in requestHistoryData, which clears the
                    // list before adding its items.
                    if (dynamicListBean.getData() == null || dynamicListBean.getData().size() < 10) {
                        tvLoading.setVisibility(View.GONE);
                        noNewData = true;
                        // Stored once the new data is used up. Later sessions send this moment as
                        // htime.
                        PreferenceUtil.put(TIME, TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    if (newPage > 1) {
                        newPage--;
                    }
                }
                // Runs after every response, success or not. The footer may already be hidden by
                // the branch above.
                tvLoading.setText("没有更多数据了...");
                lvdynamicmessage.loadComplete();
            }
        });
    }

    @Override
    public void noData() {
        //没有数据
    }

    @Override
    public void netError() {
        //网络异常
    }

    @Override
    public void refreshAdapter(List<DynamicListBean.DataBean> dataBeans) {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Cached items are added to what is already shown. The following history request is for page
     * 1, so its result clears the list and replaces them.
     */
    private void showCache() {
        // When nothing is cached, no items are added, but history page 1 is still requested below.
        String json = (String) PreferenceUtil.get(cacheKey, "");
        if (!StringUtils.isEmptyString(json)) {
            List<DynamicListBean.DataBean> list = new Gson().fromJson(json, new TypeToken<List<DynamicListBean.DataBean>>() {
            }.getType());

            if (list != null) {
                this.list.addAll(list);
            }
        }

        if (this.list != null) {
            dynamicMessageAdapter.notifyDataSetChanged();
        } else {
            this.list = new ArrayList<>();
        }
        kProgressHUD.show();
        // Assigned rather than incremented, so the request below always takes the page-1 branch
        // that clears the list and rewrites the cache.
        historyPage = 1;
        requestHistoryData();
    }
}
