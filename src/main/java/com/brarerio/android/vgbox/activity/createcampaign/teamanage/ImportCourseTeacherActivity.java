/*
 * Lets the user pick teachers of the logged-in user's organization and hands the picks back to the
 * calling screen. onCreate builds the row and selection lists, wires them into the adapter and
 * list, creates an ImportTeaPresenter, then shows a loading dialog and asks the presenter for
 * data. The presenter answers through the IManageTeaView methods, which fill mDataList, refresh
 * the adapter and close the dialog. Save puts the adapter's selected list into the result with
 * RESULT_OK before finishing; back finishes without setting a result.
 */
package com.brarerio.android.vgbox.activity.createcampaign.teamanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.ImportTeacherAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecAdapter;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImportCourseTeacherActivity extends BaseActivity implements ImportTeaContact.IManageTeaView{

    private String TAG = ImportCourseTeacherActivity.class.getSimpleName();

    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.rv_campaign_teacher_list)
    MyXRecycler mRvTeaList;

    private ImportTeacherAdapter adapter;
    private Unbinder unbinder;
    public static final String CAMPAIGN_IMPORT_COURSE_TEACHER="campaign_import_course_teacher";
    private List<TeacherMsgBean.DataBean> mSelectedList;
    private List<TeacherMsgBean.DataBean> mDataList;
    private ImportTeaPresenter presenter;
    private KProgressHUD progressHUD;
    public static final String SELECTED_TEA = "selected_tea";//已选中的教师

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                deliveryData();
                finish();
                break;
        }
    }

    /**
     * 返回选中的教师数据
     */
    private void deliveryData() {
        Intent intent=new Intent();
        // The cast selects the Serializable overload of putExtra; the list the adapter returns
        // must be Serializable at run time or this throws ClassCastException.
        intent.putExtra(CAMPAIGN_IMPORT_COURSE_TEACHER,(Serializable)adapter.getSelectedList());
        setResult(RESULT_OK,intent);
    }

    /**
     * 添加选中的教师到selectList集合
     */
    private void getSelectedTeacher() {
        // Rebuilds the list in place rather than replacing it, because the adapter holds this same
        // list object; clearing first keeps a teacher from being added twice.
        mSelectedList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isIfSelected())
            mSelectedList.add(mDataList.get(i));
        }
        Debug.log(TAG, "mSelectedList:" + mSelectedList.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_course_teacher);
        unbinder = ButterKnife.bind(this);

        // initData must run first: it creates the adapter and presenter that initListener and the
        // load call below use, and initView creates progressHUD before it is shown.
        initData();
        initView();
        initListener();
        progressHUD.show();// 加载网络数据时，展示loading动画
        presenter.loadTeaListData();
    }

    /**
     * 初始化数据变量、适配器及presenter
     */
    private void initData() {
        mDataList = new ArrayList<>();
        if (getIntent().getSerializableExtra(SELECTED_TEA) != null) {//如果有已选中的教师，初始化mSelectedList
            // Unchecked cast; an item that is not a DataBean fails only when it is read.
            mSelectedList = (List<TeacherMsgBean.DataBean>) getIntent().getSerializableExtra(SELECTED_TEA);
        } else {
            mSelectedList = new ArrayList<>();
        }
        // Both lists go in by reference, so later clear and addAll on mDataList plus
        // notifyDataSetChanged are how rows change; reassigning either field would cut it off from
        // the adapter.
        adapter = new ImportTeacherAdapter(this, mDataList, mSelectedList);
        mRvTeaList.setLayoutManager(new LinearLayoutManager(this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_view_growth, mRvTeaList, false);
        mRvTeaList.setRefreshProgressStyle(0);
        mRvTeaList.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        mRvTeaList.addHeaderView(headerView);
        mRvTeaList.setPullRefreshEnabled(false);
        mRvTeaList.setLoadingMoreEnabled(false);
        mRvTeaList.setAdapter(adapter);
        presenter = new ImportTeaPresenter(this);
    }

    /**
     * 设置监听事件
     */
    private void initListener() {

        mRvTeaList.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        adapter.setOnCheckBoxClickListener(new TeaGrowthRecAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View v, int pos, boolean isChecked) {

            }
        });
    }

    private void initView() {
        mTitle.setText("教师管理");
        mTvSave.setText("确认");
        // Falls back to the placeholder text when StringUtils reports the organization name empty.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getOrgmap().getOname())){
            mTvOrgName.setText(UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        }else{
            mTvOrgName.setText("暂无机构");
        }
        progressHUD = HUDUtils.create(this);
    }

    @Override
    public void setNoMore(boolean noMore) {
        mRvTeaList.setNoMore(noMore);
    }

    @Override
    public void getTeaListFail(String msg) {
        Debug.log(TAG, "getTeaListFail:" + msg);
        // progressHUD is null after onDestroy, so this check keeps a late network reply from
        // failing; the server message is only logged, and the toast text is fixed.
        if (!isFinishing() && progressHUD != null)
            progressHUD.dismiss();
        ToastUtil.toastCenter(this,"获取教师列表失败");
    }

    /**
     * isRefresh true replaces the rows, false appends. Example: with 10 cached rows shown, a
     * network first page of 8 clears and leaves 8 rows, and a following page of 5 brings it to 13.
     */
    @Override
    public void getTeaListSuccess(boolean isRefresh, List<TeacherMsgBean.DataBean> infos) {
        //设置适配器数据
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(infos);
        adapter.notifyDataSetChanged();

        // A cache hit also arrives here, so the dialog closes before the network reply replaces
        // the cached rows.
        if (!isFinishing() && progressHUD != null)
            progressHUD.dismiss();
    }



    @Override
    public void noData() {
        if (!isFinishing() && progressHUD != null)
            progressHUD.dismiss();
    }

    @Override
    public void loadComplete() {
        // Ends both the load-more and refresh indicators, since the presenter calls this for every
        // reply, before the result callbacks.
        if (!isFinishing() && mRvTeaList != null) {
            mRvTeaList.loadMoreComplete();
            mRvTeaList.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the window goes avoids leaking it; nulling the field
        // makes the callbacks' null checks skip dismissal for replies that arrive later.
        if (progressHUD != null) {
            if (progressHUD.isShowing())
                progressHUD.dismiss();
            progressHUD = null;
        }
        super.onDestroy();
    }
}
