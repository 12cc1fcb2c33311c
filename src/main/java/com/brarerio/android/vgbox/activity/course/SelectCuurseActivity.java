/*
 * Lists course packages page by page from courseDataSource and hands the one the user taps back to
 * the caller. onCreate binds the views. initData then reads the intent extras and requests page 1.
 * initView wires the adapter, its callback and the scroll listener around the same courseList that
 * responses fill in place. Scrolling to the last row moves pngeNo forward and requests again,
 * gated by hasMorePages and isLoading, and a ClassManageEvent naming this activity restarts paging
 * from page 1.
 */
package com.brarerio.android.vgbox.activity.course;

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

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.adapter.SelectCuurseAdapter;
import com.brarerio.android.vgbox.activity.course.coursetemplate.CreateNewOrEditCourseActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class SelectCuurseActivity extends BaseActivity {

    @BindView(R.id.lv_select_cuures)
    ListView lvSelectCuures;
    @BindView(R.id.tv_creat_cuurse)
    TextView tvCreatCuurse;
    @BindView(R.id.img_back)
    ImageView imageBak;
    @BindView(R.id.title)
    TextView title;
    SelectCuurseAdapter courseAdapter;
    /**
     * Filled only by the adapter's item callback, just before it is returned to the caller.
     */
    SelectCourseBean.DataBean selectedCourse;
    /**
     * The adapter is built around this same list instance, so responses change it in place with
     * clear and addAll rather than replacing it, then notify the adapter.
     */
    List<SelectCourseBean.DataBean> courseList;
    CourseDataSourse courseDataSource;
    @BindView(R.id.tv_save)
    TextView tvSave;
    Map<String, String> requestParams;
    /**
     * sourceFlag comes from extra "flg" and picks the count label's wording; sourceFlag and
     * buyCourseSource are also passed to the adapter, and lessonId is added to requests as "lid"
     * only when non-empty.
     */
    String sourceFlag, buyCourseSource, lessonId;
    KProgressHUD progressHud;

    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    /**
     * One-based page number; it is incremented before each next-page request and reset to 1 by the
     * refresh event.
     */
    private int pngeNo = 1;
    boolean hasMorePages = true;
    /**
     * True from the start of requestData until onNext or onError runs, so a scroll in between
     * cannot start a second request.
     */
    private boolean isLoading = false;
    /**
     * courseCount is the number shown in tvSelectNum; selectedPosition is the row last handed to
     * the adapter through setPosition or picked by a tap.
     */
    int selectedPosition, courseCount;
    boolean hasSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cuurse);
        // Must run before initView, which uses the bound ListView, TextViews and title.
        ButterKnife.bind(this);
        courseDataSource = new CourseDataSourse();
        progressHud = HUDUtils.create(this);
        initData();
        initView();
    }

    private void initData() {
        courseList = new ArrayList<>();
        sourceFlag = getIntent().getStringExtra("flg");
        buyCourseSource = getIntent().getStringExtra("BuyCuurseActivity");
        lessonId = getIntent().getStringExtra("lid");

        requestData();
    }

    private void initView() {
        //设置空view
        RelativeLayout empty = findViewById(R.id.rl_emptyview);
        courseAdapter = new SelectCuurseAdapter(SelectCuurseActivity.this, sourceFlag, courseList, courseDataSource, buyCourseSource, selectCallBack);
        lvSelectCuures.setAdapter(courseAdapter);
        // The empty view replaces the list while the adapter reports no rows, including before the
        // first response arrives.
        lvSelectCuures.setEmptyView(empty);

        if ("ShopManageActivity".equals(sourceFlag)) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.GONE);
        }
        title.setText("标准课程包");

        lvSelectCuures.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for the next page on any scroll-state change while the last row is visible,
                // unless a request is still in flight or hasMorePages has turned false.
                if (view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (hasMorePages && !isLoading) {
                        pngeNo++;
                        requestData();
                    }
                }
            }

            // Left empty, so paging depends only on onScrollStateChanged above.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * Receives row events from the adapter: a delete lowers the shown count, and a tap returns
     * that row's bean and closes this screen.
     */
    SelectCuurseAdapter.SelectCallBack selectCallBack = new SelectCuurseAdapter.SelectCallBack() {
        @Override
        public void onDeletClick() {
            // Pre-decrement, so the label shows the new count, e.g. 5 becomes 4; the wording here
            // is the same whatever sourceFlag is.
            tvSelectNum.setText("共" + --courseCount + "套课程包，请选择");
        }

        @Override
        public void onItemClick(int position) {
            selectedCourse = courseList.get(position);
            selectedPosition = position;
            hasSelection = true;
            Intent i = new Intent();
            i.putExtra("selectcuursebean", selectedCourse);
            // Result code 3 with extra "selectcuursebean" is what the caller receives; finish
            // follows at once, so no later state of this screen matters to the result.
            setResult(3, i);
            finish();
        }
    };

    /**
     * Shows the HUD on every call; both onNext and onError dismiss it. The parameters are rebuilt
     * each time: authId and pageNo always, lid only when non-empty.
     */
    private void requestData() {
        progressHud.show();
        isLoading = true;
        requestParams = new HashMap<>();
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", String.valueOf(pngeNo));
        if (!StringUtils.isEmptyString(lessonId))
            requestParams.put("lid", lessonId);
        courseDataSource.appTacherFindCourseList(requestParams, new Subscriber<SelectCourseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                isLoading = false;
                ToastUtil.toastCenter(SelectCuurseActivity.this, CommonUtil.getNetErrorMessage(TAG, e, "appTeacherFindCourseList"));
            }

            @Override
            public void onNext(SelectCourseBean selectCourseBean) {
                progressHud.dismiss();
                isLoading = false;
                if (selectCourseBean.isSucceed()) {
                    // The count is the total in courseList once this response has been added.
                    courseCount = (pngeNo == 1 ? 0 : courseList.size())
                            + (selectCourseBean.getData() != null ? selectCourseBean.getData().size() : 0);

                    // Example: on page 2 with 10 rows held and 8 returned, courseCount becomes 18,
                    // computed before addAll runs; on page 1 the held rows are ignored.
                    if ("ShopManageActivity".equals(sourceFlag)) {
                        tvSelectNum.setText("共" + courseCount + "套课程包");
                    } else {
                        tvSelectNum.setText("目前共" + courseCount + "套课程包，请选择");
                    }
                    if (selectCourseBean.getData() != null) {
                        // Page 1 replaces the list, so a refresh does not append duplicates of
                        // rows already shown.
                        if (pngeNo == 1)
                            courseList.clear();
                        courseList.addAll(selectCourseBean.getData());
                        courseAdapter.notifyDataSetChanged();
                    }

                    if (selectCourseBean.getPager() != null) {
                        // Paging ends when the current page reaches the reported total. A response
                        // without a pager counts as a single page.
                        if (selectCourseBean.getPager().getTotalPages() <= pngeNo)
                            hasMorePages = false;
                    } else {
                        hasMorePages = false;
                    }
                } else {
                    // Only this exact errmsg text ends paging; any other failed response leaves
                    // hasMorePages as it was.
                    if ("输入页码超出范围".equals(selectCourseBean.errmsg))
                        hasMorePages = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ClassManageEvent event) {

        if ("SelectCuurseActivity".equals(event.getEvent())) {
            // Resets paging so requestData fetches page 1, which clears courseList when it
            // succeeds.
            pngeNo = 1;
            hasMorePages = true;
            requestData();

            // Moves the adapter's position one row down: with no selection only a position above 0
            // moves, while with a selection position 0 moves too, so 0 becomes 1.
            if (!hasSelection && selectedPosition > 0) {
                courseAdapter.setPosition(selectedPosition + 1);
                selectedPosition = selectedPosition + 1;
            } else if (hasSelection && selectedPosition >= 0) {
                courseAdapter.setPosition(selectedPosition + 1);
                selectedPosition = selectedPosition + 1;
            }

            courseAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_creat_cuurse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回按钮
                finish();
                break;
            // The save view has no action here.
            case R.id.tv_save:
                break;
            case R.id.tv_creat_cuurse://新建课程包
                // Started without a request code, so nothing comes back through a result.
                startActivity(new Intent(SelectCuurseActivity.this, CreateNewOrEditCourseActivity.class));
                break;
        }
    }
}
