/*
 * Shows course packages a page at a time and returns the one the user taps to the calling screen,
 * then finishes. onCreate reads the intent extras and starts the first page request, then builds
 * the adapter over the same list that responses fill. Scrolling to the bottom while idle loads the
 * next page until hasMore turns false. A ClassManageEvent carrying this screen's name reloads from
 * page one.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.cuurse.adapter.SelectCuurseAdapter;
import com.brarerio.android.vgbox.activity.cuurse.cuursetemplate.CreateNeworEditCuurseActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 选择课程包，点击条目后将所选课程包返回给上一个页面
 */
public class SelectCuurseActivity extends BaseActivity {

    @BindView(R.id.lv_select_cuures)
    ListView lvSelectCuures;
    @BindView(R.id.tv_creat_cuurse)
    TextView tvCreatCuurse;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_back)
    ImageView imageBak;

    SelectCuurseAdapter adapter;
    Map<String, String> requestParams;

    /**
     * The same list instance is given to the adapter, so responses are added here in place and
     * appear after notifyDataSetChanged.
     */
    List<SelectCourseBean.DataBean> cuurseList;

    SelectCourseBean.DataBean selectedBean;

    CourseDataSourse courseDataSource;
    KProgressHUD progressHud;

    /**
     * 1-based page number sent as pageNo; it is raised before a next-page request and reset to 1
     * on refresh.
     */
    private int pngeNo = 1;
    /**
     * Cleared when the last page is reached, when the response has no pager, or when the server
     * reports the page is out of range.
     */
    boolean hasMore = true;
    boolean hasSelected = false;
    /**
     * Number shown in tvSelectNum; recomputed from each successful response and lowered by one for
     * each deletion the adapter reports.
     */
    int cuurseCount;

    String flag;
    String buyCuurseSource;
    int selectedPosition;
    String lessonId;  //根据该Id来过滤可见的数据


    SelectCuurseAdapter.SelectCallBack selectCallBack = new SelectCuurseAdapter.SelectCallBack() {
        @Override
        public void onItemClick(int position) {
            selectedBean = cuurseList.get(position);
            selectedPosition = position;
            hasSelected = true;
            Intent intent = new Intent();
            intent.putExtra("selectcuursebean", selectedBean);
            // The chosen DataBean goes back under the extra selectcuursebean with result code 3,
            // and the screen closes at once.
            setResult(3, intent);
            finish();
        }

        @Override
        public void onDeletClick() {
            // Only the counter and its text change here; cuurseList is not modified.
            --cuurseCount;
            tvSelectNum.setText("共" + cuurseCount + "套课程包，请选择");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cuurse);
        ButterKnife.bind(this);
        courseDataSource = new CourseDataSourse();
        // progressHud must exist before initData, since initData calls requestData, which shows
        // it; initData must run before initView, which builds the adapter from cuurseList, flag
        // and buyCuurseSource.
        progressHud = HUDUtils.create(this);
        initData();
        initView();
    }

    private void initView() {
        RelativeLayout rlEmptyview = findViewById(R.id.rl_emptyview);

        adapter = new SelectCuurseAdapter(this, flag, cuurseList, courseDataSource, buyCuurseSource, selectCallBack);
        lvSelectCuures.setAdapter(adapter);
        lvSelectCuures.setEmptyView(rlEmptyview);

        if ("ShopManageActivity".equals(flag)) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

        title.setText("标准课程包");

        lvSelectCuures.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                //判断listview滑到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && (view.getLastVisiblePosition() == view.getCount() - 1)) {
                    // Reached only when scrolling has stopped on the last row, e.g. last visible
                    // position 19 of 20 rows; the page is raised first so the request asks for the
                    // next one.
                    if (hasMore) {
                        ++pngeNo;
                        requestData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initData(){
        cuurseList = new ArrayList<>();
        flag = getIntent().getStringExtra("flg");
        buyCuurseSource = getIntent().getStringExtra("BuyCuurseActivity");
        lessonId = getIntent().getStringExtra("lid");
        requestData();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_creat_cuurse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_creat_cuurse:
                startActivity(new Intent(this, CreateNeworEditCuurseActivity.class));
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ClassManageEvent event) {

        // requestData is asynchronous, so the notifyDataSetChanged below redraws the current list
        // and onNext redraws again when data arrives.
        if ("SelectCuurseActivity".equals(event.getEvent())) {
            pngeNo = 1;
            requestData();
            // The position is handed to the adapter as position + 1 and then advanced when it is
            // above 0, or at 0 or above once an item was selected; e.g. 2 sets adapter position 3
            // and becomes 3.
            if (!hasSelected) {
                if (selectedPosition > 0) {
                    adapter.setPosition(selectedPosition + 1);
                    selectedPosition++;
                } else if (selectedPosition == 0) {
                }
            } else {
                if (selectedPosition >= 0) {
                    adapter.setPosition(selectedPosition + 1);
                    selectedPosition++;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestData() {
        progressHud.show();
        requestParams = new HashMap<>();
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", String.valueOf(pngeNo));
        if (!StringUtils.isEmptyString(lessonId))
            requestParams.put("lid", lessonId);
        Debug.printRequestUrl("http://api.example/appFindCourseListByOrgid", requestParams);
        courseDataSource.appTacherFindCourseList(requestParams, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(SelectCuurseActivity.this, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(SelectCourseBean selectCuurseBean) {
                progressHud.dismiss();
                // A failed response stops paging only when its errmsg is the out-of-range page
                // message; any other failure leaves hasMore and the list unchanged.
                if (!selectCuurseBean.isSucceed()) {
                    if ("输入页码超出范围".equals(selectCuurseBean.errmsg)) hasMore = false;
                    return;
                }
                // The count is the total in cuurseList once this response has been added.
                cuurseCount = (pngeNo == 1 ? 0 : cuurseList.size())
                        + (selectCuurseBean.getData() != null ? selectCuurseBean.getData().size() : 0);
                // The count is computed before addAll, so cuurseList.size() is still the earlier
                // total: 20 rows loaded plus 20 on page 2 gives 40, while page 1 counts only its
                // own rows because the list is cleared below.
                if ("ShopManageActivity".equals(flag)) {
                    tvSelectNum.setText("共" + cuurseCount + "套课程包");
                } else {
                    tvSelectNum.setText("目前共" + cuurseCount + "套课程包，请选择");
                }
                if (selectCuurseBean.getData() != null) {
                    // Page 1 clears first so a refresh replaces the list; when data is null
                    // nothing is cleared or added.
                    if (pngeNo == 1) cuurseList.clear();
                    cuurseList.addAll(selectCuurseBean.getData());
                    adapter.notifyDataSetChanged();
                }
                if (selectCuurseBean.getPager() != null) {
                    // Paging stops once the current page reaches the total page count, or when the
                    // response carries no pager.
                    if (selectCuurseBean.getPager().getTotalPages() <= pngeNo) {
                        // e.g. totalPages 3 with pngeNo 3 stops paging, while pngeNo 2 leaves it
                        // on.
                        hasMore = false;
                    }
                } else {
                    hasMore = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
