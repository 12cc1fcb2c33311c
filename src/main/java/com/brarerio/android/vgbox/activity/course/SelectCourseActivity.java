/*
 * Shows a paged list of course packages and hands the tapped one back to the calling activity as a
 * result. onCreate binds the views and calls initData, which reads the launch extras and sends the
 * first request, and then initView, which builds the adapter and scroll listener. requestData
 * sends the auth id, page number and an optional lid. Its callback replaces or extends dataList,
 * updates the count label and decides whether more pages remain. Scrolling to the last row asks
 * for the next page, and a matching ClassManageEvent reloads from page one. The adapter reports
 * taps and deletions through selectCallBack.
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

public class SelectCourseActivity extends BaseActivity {

    @BindView(R.id.lv_select_cuures)
    ListView lvSelectCuures;
    @BindView(R.id.tv_creat_cuurse)
    TextView tvCreatCuurse;
    @BindView(R.id.img_back)
    ImageView imageBak;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;


    /**
     * Built in initView over dataList itself, so changing dataList and then calling
     * notifyDataSetChanged updates the rows shown.
     */
    SelectCuurseAdapter adapter;
    /**
     * Comes from the "flg" launch extra. The value ShopManageActivity selects the shorter count
     * label.
     */
    String sourceFlag;
    List<SelectCourseBean.DataBean> dataList;

    CourseDataSourse courseDataSource;
    Map<String, String> params;

    KProgressHUD progressHud;
    /**
     * The page to send in the next request. It is reset to 1 for a reload and incremented by the
     * scroll listener before each further request.
     */
    private int pngeNo = 1;
    /**
     * True from the start of requestData until its subscriber's onNext or onError runs. While it
     * is set, the scroll listener does not ask for another page.
     */
    private boolean loading = false;
    /**
     * Set false when the page just loaded reaches totalPages, when the response has no pager, or
     * when the server returns the exact errmsg checked in onNext.
     */
    boolean hasMore = true;

    SelectCourseBean.DataBean selectedBean;
    String buyCourseTag;
    String courseId;
    int courseCount;
    /**
     * Index of the last tapped row. The event handler shifts it down by one on a reload.
     */
    int selectedPosition;

    /**
     * Becomes true only in onItemClick, which also finishes the activity.
     */
    boolean hasSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cuurse);
        ButterKnife.bind(this);
        courseDataSource = new CourseDataSourse();
        progressHud = HUDUtils.create(this);
        // initData runs first so that sourceFlag and buyCourseTag are already read when initView
        // passes them to the adapter.
        initData();
        initView();
    }

    private void initData() {
        dataList = new ArrayList<>();
        // Absent extras leave these fields null. A null or empty courseId just leaves lid out of
        // the request.
        sourceFlag = getIntent().getStringExtra("flg");
        buyCourseTag = getIntent().getStringExtra("BuyCourseActivity");
        courseId = getIntent().getStringExtra("lid");
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ClassManageEvent event) {
        // Only events carrying this activity's name trigger a reload.
        if ("SelectCourseActivity".equals(event.getEvent())) {
            // Restarting from page one makes the response clear dataList before adding rows.
            pngeNo = 1;
            requestData();
            // Before any tap, only a position above 0 moves down one row; after a tap, any
            // non-negative position does. For example, selectedPosition 2 becomes 3 and is passed
            // to the adapter as 3.
            if (!hasSelected) {
                if (selectedPosition>0) {
                    adapter.setPosition(selectedPosition+1);
                    selectedPosition++;
                }
            } else if (selectedPosition>=0) {
                adapter.setPosition(selectedPosition+1);
                selectedPosition++;
            }
            // Refreshes the rows with the shifted position straight away. dataList itself changes
            // only in the response callback.
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        RelativeLayout emptyView = findViewById(R.id.rl_emptyview);
        adapter = new SelectCuurseAdapter(this, sourceFlag, dataList, courseDataSource, buyCourseTag, selectCallBack);
        lvSelectCuures.setAdapter(adapter);
        // The empty view is shown in place of the list whenever the adapter has no rows.
        lvSelectCuures.setEmptyView(emptyView);
        if ("ShopManageActivity".equals(sourceFlag)) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.GONE);
        }
        title.setText("标准课程包");
        lvSelectCuures.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Runs on any scroll-state change while the last row is visible, unless the list
                // is empty, a request is still in flight or hasMore has turned false.
                if (absListView.getCount() > 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    if (hasMore && !loading) {
                        // The page number is advanced before the request, so onNext sees the new
                        // number when choosing between clearing and appending.
                        pngeNo++;
                        requestData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void requestData() {
        // The HUD and the loading flag are cleared together in both onNext and onError.
        progressHud.show();
        loading = true;
        // The params are rebuilt for each request. authId and the page are always sent.
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(pngeNo));
        // lid is sent only when the launch extra gave a non-empty course id.
        if (!StringUtils.isEmptyString(courseId)) {
            params.put("lid", courseId);
        }
        courseDataSource.appTacherFindCourseList(params, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                progressHud.dismiss();
                // A failed request clears only loading and the HUD. dataList, the label and
                // hasMore keep their values.
                ToastUtil.toastCenter(SelectCourseActivity.this,
                        CommonUtil.getNetErrorMessage(SelectCourseActivity.this.getLocalClassName(), e, "appTeacherFindCourseList"));
            }

            @Override
            public void onNext(SelectCourseBean selectCourseBean) {
                loading = false;
                progressHud.dismiss();
                if (selectCourseBean.isSucceed()) {
                    // The count is the total in dataList once this response has been added.
                    courseCount = (pngeNo == 1 ? 0 : dataList.size())
                            + (selectCourseBean.getData() == null ? 0 : selectCourseBean.getData().size());
                    // With 20 rows held and 5 arriving on page 2, the count is 25. On page 1 only
                    // the new rows count, because the list is about to be cleared.
                    if ("ShopManageActivity".equals(sourceFlag)) {
                        tvSelectNum.setText("共" + courseCount + "套课程包");
                    } else {
                        tvSelectNum.setText("目前共" + courseCount + "套课程包，请选择");
                    }

                    // A null data array leaves dataList untouched, even on page 1.
                    if (selectCourseBean.getData() != null) {
                        if (pngeNo == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(selectCourseBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                    if (selectCourseBean.getPager() != null) {
                        // Paging stops when the page just loaded reaches totalPages. For example,
                        // totalPages 3 stops after the third request.
                        if (pngeNo >= selectCourseBean.getPager().getTotalPages()) {
                            hasMore = false;
                        }
                    } else {
                        hasMore = false;
                    }
                } else {
                    // Only this exact errmsg ends paging. Any other unsuccessful response leaves
                    // hasMore as it was and shows no message.
                    if ("输入页码超出范围".equals(selectCourseBean.errmsg)) {
                        hasMore = false;
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_creat_cuurse, R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_creat_cuurse:
                startActivity(new Intent(this, CreateNewOrEditCourseActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
            // tv_save is hidden in initView, and its click does nothing here.
            case R.id.tv_save:
                break;
        }
    }

    /**
     * Callbacks from the adapter. onItemClick returns the bean and ends the activity; onDeletClick
     * only adjusts the count label.
     */
    SelectCuurseAdapter.SelectCallBack selectCallBack = new SelectCuurseAdapter.SelectCallBack() {
        @Override
        public void onItemClick(int position) {
            // position indexes dataList directly, so it must follow the adapter's row order.
            selectedBean = dataList.get(position);
            selectedPosition = position;
            hasSelected = true;
            Intent intent = new Intent();
            intent.putExtra("selectcuursebean", selectedBean);
            // The caller receives result code 3 with the bean under "selectcuursebean". putExtra
            // accepts it only because the bean type is Parcelable or Serializable.
            setResult(3, intent);
            finish();
        }

        @Override
        public void onDeletClick() {
            // Adjusts the count locally instead of reloading from the server.
            courseCount -= 1;
            tvSelectNum.setText("共" + courseCount + "套课程包，请选择");
        }

    };
}
