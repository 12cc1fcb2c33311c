/*
 * Shows a vertical list of expired-course entries with pull-to-refresh and load-more gestures.
 * onCreate sets the layout, binds the annotated views through ButterKnife and then calls initView.
 * initView calls initData to build the adapter before attaching it to the RecyclerView, and that
 * order matters because setAdapter reads the field initData assigns. The list holds the integers 0
 * through 4. Both gestures only end their animation after 2000 ms, and tapping the left image
 * closes the activity.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.course_expired__details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter.ExpiredCourseDetailsAdapter;

import java.util.ArrayList;

public class ExpiredCourseDetailsActivity extends BaseActivity{

    /**
     * Assigned only in initData and null until then, so initView has to call initData before
     * setAdapter.
     */
    RecyclerView.Adapter expiredCourseAdapter;

    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.title_student_name)
    TextView titleStudentName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.state_bar)
    RelativeLayout stateBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    RefreshLayout refresh_view;


    /**
     * Builds five items (0, 1, 2, 3, 4) and wraps them in ExpiredCourseDetailsAdapter; nothing is
     * read from storage or the network here.
     */
    public void initData(){
        Log.v(d,"数据开始加载");
        ArrayList<Integer> testList = new ArrayList<>();
        for (int i = 0 ; i < 5 ; i++){
            testList.add(i);
        }
        Log.v(d,"RecylerView适配器初始化");
        expiredCourseAdapter = new ExpiredCourseDetailsAdapter(testList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_expired_course_details);
        // Must run after setContentView, because binding searches the inflated layout for each id;
        // the returned Unbinder is stored in the unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
    }


    public void initView(){
        initData();
        // reverseLayout is false, so item 0 is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ExpiredCourseDetailsActivity.this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(expiredCourseAdapter);

        refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the refresh indicator 2000 ms later without touching
                // the adapter's data; load-more below behaves the same way.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh_view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
            }
        });

    }


    /**
     * Only left_image is wired to this method, so in practice the default branch never runs.
     */
    @OnClick(R.id.left_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }
}
