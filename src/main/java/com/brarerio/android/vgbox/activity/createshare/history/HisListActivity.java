/*
 * Shows a pageable, searchable list of history records fetched from CreateShareDataSource and
 * returns the chosen record's fields to the calling screen as Intent extras. onCreate binds the
 * views, builds the list, adapter and data source, loads page one, and only then attaches
 * listeners. Pull-to-refresh, the search box's Enter key and scrolling to the end all go through
 * requestData. That method shares pageNo, searchKey and isHasMoreData, so load-more pages repeat
 * the last first-page keyword. Responses are added to hisList, the same list the adapter displays.
 * A tap then uses activityFlag and templetFlag to pick which fields to return, and closes the
 * screen.
 */
package com.brarerio.android.vgbox.activity.createshare.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 导入历史列表。
 */
public class HisListActivity extends BaseActivity {
    /**
     * Both flags are read from the launching Intent in initData. They are sent with every request
     * and also decide, on a tap, which extras go into the result.
     */
    String activityFlag;
    String templetFlag;

    @BindView(R.id.history_recycler)
    RecyclerView hisrecycler;
    private HisAdapter adapter;
    /**
     * The same list object is handed to HisAdapter in initData. Rows change by mutating this list
     * and calling notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<InformationBean.DataBean> hisList;
    private CreateShareDataSource datasource;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.et_search)
    EditText edSearch;
    /**
     * Counts from 1. For example, the first load sends 1, two load-mores send 2 and then 3, and a
     * refresh or search sends 1 again.
     */
    private int pageNo = 1;
    /**
     * The keyword of the last first-page request, sent again with each load-more.
     */
    private String searchKey;
    /**
     * Written in onScrolled and read in onScrollStateChanged to decide whether the list has
     * reached its end.
     */
    private int lastVisiableItem;
    /**
     * Cleared when a response carries null data; a first-page request (refresh or search) sets it
     * back to true.
     */
    private boolean isHasMoreData = true;
    private Unbinder unbinder;

    /**
     * Extra keys of the result Intent. The screen that started this activity reads its fields back
     * under these exact strings.
     */
    public static final String LINK_URL = "link_url";
    public static final String SUMMARY = "summary";
    public static final String TITLE = "title";
    public static final String SHOW_TYPE = "show_type";
    public static final String PICTURE = "picture";

    public static final String PAY_METHOD = "pay_method";
    public static final String MONEY = "money";
    public static final String STUDENT_NUM = "student_num";
    public static final String END_TIME = "end_time";
    public static final String PHONE = "phone";

    public static final String BACKGROUND = "background"; // 背景图。
    public static final String SUB_TITLE = "sub_title"; // 副标题。
    public static final String COURSE_INTRO = "course_intro"; // 课程简介。
    public static final String SUITABLE_CROWD = "suitable_crowd"; // 适合人群。
    public static final String TEACHER_INFO = "teacher_info"; // 老师介绍。
    public static final String SYLLABUS = "syllabus"; // 课程大纲。
    public static final String REGISTRATION_NOTICES = "registration_notices"; // 报名须知。
    public static final String BASE_SETTINGS = "base_settings"; // 基本设置。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_list);
        // Must run before initData, which touches the bound views such as tvSave and hisrecycler.
        unbinder = ButterKnife.bind(this);
        initData();
        // Runs after initData because it needs datasource and the two flags. A null keyword means
        // the first request carries no "key" parameter.
        requestData(false, null);
        // Comes after initData because it registers on adapter, which is null until initData
        // creates it.
        initListener();
    }

    private void initData() {
        tvSave.setVisibility(View.GONE);
        title.setText("导入历史");
        hisList = new ArrayList<>();
        datasource = new CreateShareDataSource();
        layoutManager = new LinearLayoutManager(this);
        hisrecycler.setLayoutManager(layoutManager);
        adapter = new HisAdapter(this, hisList);
        hisrecycler.setAdapter(adapter);
        activityFlag = getIntent().getStringExtra("activityflg");
        templetFlag = getIntent().getStringExtra("templetflg");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.weilai_color_003));
    }

    /**
     * Builds the request parameters, moves pageNo (increments it for load-more, resets it to 1
     * otherwise), then sends the request. The Subscriber adds the reply to hisList and stops the
     * refresh spinner.
     */
    private void requestData(boolean isLoadMore, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        map.put("activityflg", activityFlag);
        map.put("templetflg", templetFlag);
        // A null or empty keyword leaves "key" out entirely, so the request returns the list
        // unfiltered.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("key", keyword);
        }
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
            // Remembers the keyword so that each later load-more sends the same filter as this
            // first page.
            searchKey = keyword;
            isHasMoreData = true;
        }
        map.put("pageNo", String.valueOf(pageNo));
        datasource.appfindHistoryList(map, new Subscriber<InformationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, "debug---执行---->onError: " + e.getMessage());
                ToastUtil.toastCenter(HisListActivity.this, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(InformationBean bean) {
                if (bean.getData() != null) {
                    // Only page 1 replaces the old rows; later pages append. An empty but non-null
                    // list still takes this branch and leaves isHasMoreData true.
                    if (pageNo == 1) {
                        hisList.clear();
                    }
                    hisList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    llRefresh.setVisibility(View.GONE);
                } else {
                    // Stops the scroll listener from asking for more pages until the next refresh
                    // or search resets the flag.
                    isHasMoreData = false;
                    ToastUtil.toastCenter(HisListActivity.this, "没有更多数据了");
                }
                // Runs for both data and no-data replies, so the spinner started by a search or
                // pull always stops once a reply arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initListener() {
        adapter.setOnItemClickListener(new HisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InformationBean.DataBean bean = hisList.get(position);
                // "00" returns link, summary, title, show type and picture. For "01" the extras
                // depend on templetFlag, and any other value leaves the screen open with no
                // result.
                if (activityFlag.equals("00")) {
                    Intent intent = new Intent();
                    intent.putExtra(LINK_URL, bean.getLinkurl());
                    intent.putExtra(SUMMARY, bean.getSummary());
                    intent.putExtra(TITLE, bean.getTitle());
                    intent.putExtra(SHOW_TYPE, bean.getShowtype()); // 展示方式
                    intent.putExtra(PICTURE, bean.getPicurl());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (activityFlag.equals("01")) {
                    Intent intent = new Intent();
                    // For templetFlag "02", the course fields are returned, with COURSE_INTRO
                    // taken from getCourseintrojson.
                    if (TextUtils.equals("02", templetFlag)) { // 课程类
                        intent.putExtra(BACKGROUND, bean.getBackground()); // 背景图
                        intent.putExtra(TITLE, bean.getTitle()); // 主标题
                        intent.putExtra(SUB_TITLE, bean.getSubtitle()); // 副标题
                        intent.putExtra(COURSE_INTRO, bean.getCourseintrojson()); // 课程简介
                        intent.putExtra(BASE_SETTINGS, bean.getBascisettings()); // 基本设置
                        intent.putExtra(SUITABLE_CROWD, bean.getSuitablecrowd()); // 适合人群
                        intent.putExtra(TEACHER_INFO, bean.getTeainfo()); // 老师介绍
                        intent.putExtra(SYLLABUS, bean.getSyllabus());  // 课程大纲
                        intent.putExtra(REGISTRATION_NOTICES, bean.getRegistrationnotices()); // 报名须知

                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (TextUtils.equals("01", templetFlag)) {
                        intent.putExtra(LINK_URL, bean.getLinkurl());
                        intent.putExtra(SUMMARY, bean.getSummary());
                        intent.putExtra(TITLE, bean.getTitle());
                        intent.putExtra(PAY_METHOD, bean.getPaymethod()); // 支付方式
                        // Sent as a String, so a money of 12.5 arrives as "12.5" and a money of 10
                        // arrives as "10.0".
                        intent.putExtra(MONEY, String.valueOf(bean.getMoney())); // 支付金额
                        // Sent as an int extra, so the receiver must read it with getIntExtra.
                        intent.putExtra(STUDENT_NUM, bean.getStudentnum()); // 人数
                        intent.putExtra(END_TIME, bean.getEndtime()); // 截至时间
                        intent.putExtra(PHONE, bean.getCtphone()); // 联系电话
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes a null keyword, so a refresh drops any active search filter even though
                // the search box keeps its text.
                requestData(false, null);
            }
        });

        hisrecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last row showing. For example, with 20
                // items and lastVisiableItem 19, 19 + 1 == 20 triggers a load.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiableItem + 1 == adapter.getItemCount()) {
                    if (isHasMoreData) {
                        requestData(true, searchKey);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the last row at least partly on screen, or RecyclerView.NO_POSITION
                // when no rows are laid out.
                lastVisiableItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Treats Enter as submit: hides the keyboard and starts a first-page request with
                // the trimmed text. Blank text acts like a refresh.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtils.closeKeybord(edSearch, HisListActivity.this);
                    String query = edSearch.getText().toString().trim();
                    requestData(false, query);
                    swipeRefreshLayout.setRefreshing(true);

                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as well.
                return false;
            }
        });
    }

    /**
     * Only the back icon is wired here; it closes the screen without setting a result.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings. A request reply arriving after this still runs
        // against the activity's fields.
        unbinder.unbind();
    }
}
