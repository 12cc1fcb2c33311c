/*
 * Shows a list of existing group courses for the id passed in the "nid" intent extra. onCreate
 * binds the views and builds the presenter, which registers itself through setPresenter. initData
 * then reads the intent extras, sets up the adapter over the list field and asks the presenter for
 * data. Results come back through getListDataSuccess, which appends to that same list. Tapping a
 * row opens a join dialog built from the title, image, number and time extras, and confirming it
 * opens MyCollageCourseActivity.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//已有拼课界面
public class CollageExistActivity extends BaseActivity implements CollageCourseContract.FindExistingCourseView{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.recycler_collage)
    RecyclerView recyclerCollage;
    private Unbinder unbinder;
    /**
     * This exact instance is handed to the adapter in initData, so appending to it and notifying
     * is how rows appear; it is never replaced or cleared.
     */
    private List<InformationBean.DataBean.CollageBean> list;
    private LinearLayoutManager layoutManager;
    private CollageExistAdapter adapter;
    private CollageCourseContract.FindExistingCoursePresenter mPresenter;
    private String nid;
    private String img;
    private String number;
    private String titles;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_exist_class);
        // Binding must come before initData, which writes to title, tvSave and recyclerCollage.
        unbinder = ButterKnife.bind(this);
        // the presenter hands itself back through setPresenter
        new CollageCoursePresenter(this);
        // initData calls mPresenter, which is set only once the presenter constructor above has
        // called back, so these two lines cannot swap order.
        initData();
        initListener();
    }

    private void initData() {
        title.setText("已有拼课");
        tvSave.setVisibility(View.GONE);
        list = new ArrayList<>();
        // Any extra missing from the intent is stored as null; for nid that null is what getNid
        // hands to the presenter.
        nid = getIntent().getStringExtra("nid");
        titles = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        number = getIntent().getStringExtra("num");
        time = getIntent().getStringExtra("time");
        // The third argument is true when any of the three flags is set, each defaulting to false
        // when absent; for example, only arg_group_time_out_flag set gives true, and none present
        // gives false.
        adapter = new CollageExistAdapter(this, list
                , getIntent().getBooleanExtra("arg_group_full_flag", false)
                || getIntent().getBooleanExtra("arg_group_time_out_flag", false)
                || getIntent().getBooleanExtra("arg_attend_course_close_flag", false)
                , false);
        layoutManager = new LinearLayoutManager(this);
        recyclerCollage.setLayoutManager(layoutManager);
        recyclerCollage.setAdapter(adapter);
        recyclerCollage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The request goes out only after the adapter is attached, so a result can go straight
        // into list and be shown.
        mPresenter.findExistingCourseOnly();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
            @Override
            public void onAttendClick(View view, int position) {
                // Both callbacks ignore position and build the same dialog from the activity's
                // intent extras rather than from the tapped row.
                ShowJoinClass(CollageExistActivity.this,titles,img,number,time);
            }

            @Override
            public void onShowDetailClick(View view, int position) {
                ShowJoinClass(CollageExistActivity.this,titles,img,number,time);
            }

            @Override
            public void onCallPhoneClick(View view, String phoneNum) {
                DialogUtil.showCallDialog(CollageExistActivity.this, CollageExistActivity.this, phoneNum, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {
                    }
                });
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置拼课弹窗
     */
    private void ShowJoinClass(Context context,String content,String imgUrl,String number,String time) {
        DialogUtil.ShowTackClass(context,content,imgUrl,number,time,new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
               // Only the right button acts; it opens MyCollageCourseActivity and leaves this
               // activity on the back stack.
               Intent intent = new Intent(CollageExistActivity.this,MyCollageCourseActivity.class);
               startActivity(intent);
            }

            @Override
            public void onLeftClick() {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice; onDestroy runs once per activity instance, so a single
        // call here is enough.
        unbinder.unbind();
    }

    @Override
    public void noData() {

    }

    @Override
    public void getListDataSuccess(List<CollageExistBean.DataBean> list, boolean isLoadMore) {
        // The parameter shadows the field, so this.list is the adapter's list. Each call appends,
        // placing a later batch after earlier ones, and notifyDataSetChanged redraws every row.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setPresenter(CollageCourseContract.FindExistingCoursePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public boolean isViewFinished() {
        // Returns true once finish() has been called, for example after the back button, so a late
        // result can be recognised.
        return isFinishing();
    }

    @Override
    public String getNid() {
        // Returns the "nid" extra read in initData; it is null before initData runs or when the
        // extra is absent.
        return nid;
    }
}
