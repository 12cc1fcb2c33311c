/*
 * Lists online tutorials with pull-to-refresh and paging, opens a type-specific detail screen on
 * tap, and gives users who are not normal a menu for publishing a graphic, video or link tutorial.
 * presenter is assigned only in setPresenter, so the presenter built in initData must make that
 * call before onCreate calls getDataList. getDataList(false) reloads from scratch and
 * getDataList(true) loads more, with results coming back through getListDataSuccess,
 * getCacheSuccess, noData or getListDataFail. Each of these changes dataBeanList, which the
 * adapter shares, and ends in setDataStatus. Publish and detail screens are started for a result,
 * and a RESULT_OK from any of them triggers a full reload.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.GraphicTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials.LinkTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.VideoTutorialsDetailsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.PublishGraphicTutorialsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_link.PublishLinkActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_video.PublishVideoActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线教程列表
 */
public class OnlineTutorialsActivity extends BaseActivity implements OnlineTutorialsContract.View {

    /**
     * Filled in by ButterKnife.bind in onCreate and cleared on unbind; the fields are
     * package-visible so the binding class in this package can assign them.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_example_hint)
    TextView mTvExampleHint;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_add_tutorials)
    LinearLayout mLlAddTutorials;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Request codes for publish and detail screens; the video picker uses the literal 3 in
     * showPopupWindow and onActivityResult.
     */
    private static final int PUBLISH_CODE = 0X01;
    private static final int DETAILS_CODE = 0X02;

    private OnlineTutorialsContract.Presenter presenter;
    private OnlineTutorialsAdapter mAdapter;
    /**
     * Shares its instance with mAdapter, so it is changed in place and never replaced while the
     * screen is live.
     */
    private List<OnlineTutorialsBean.TutorialsListBean.ListBean> dataBeanList;

    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_tutorials);
        // Binding must come before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this);

        // The loading bar stays visible until the first callback reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        initView();
        initListener();

        //初次进入界面，获取列表数据
        presenter.getDataList(false);

    }

    private void initData() {
        // The returned object is not kept; the presenter field is filled by setPresenter.
        new OnlineTutorialsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("在线教程");
        dataBeanList = new ArrayList<>();
        mAdapter = new OnlineTutorialsAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //单位添加按钮是否显示，个人不显示
        if (UserRepository.getInstance().isNormal()) {
            // Normal users see no add button, and the same check decides in addExample whether a
            // placeholder is added.
            mLlAddTutorials.setVisibility(View.GONE);
        } else {
            mLlAddTutorials.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        mAdapter.setOnClickListener(new OnlineTutorialsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent;
                // Type "00" opens graphic details, "01" video and "02" link; any other type does
                // nothing on tap.
                if (TextUtils.equals(dataBeanList.get(position).type, "00")){ //图文教程详情
                    intent = new Intent(OnlineTutorialsActivity.this, GraphicTutorialsDetailsActivity.class);
                    intent.putExtra("glid", dataBeanList.get(position).glid);
                    startActivityForResult(intent, DETAILS_CODE);
                } else if (TextUtils.equals(dataBeanList.get(position).type, "01")){ //视频详情
                    intent = new Intent(OnlineTutorialsActivity.this, VideoTutorialsDetailsActivity.class);
                    intent.putExtra("glid", dataBeanList.get(position).glid);
                    startActivityForResult(intent, DETAILS_CODE);
                } else if (TextUtils.equals(dataBeanList.get(position).type, "02")){ //链接地址详情
                    intent = new Intent(OnlineTutorialsActivity.this, LinkTutorialsDetailsActivity.class);
                    intent.putExtra("glid", dataBeanList.get(position).glid);
                    // Link details also get the URL and title, beside the glid every detail screen
                    // receives.
                    intent.putExtra("link_url", dataBeanList.get(position).linkurl);
                    intent.putExtra("link_title", dataBeanList.get(position).title);
                    startActivityForResult(intent, DETAILS_CODE);
                }
            }
        });

        //--- 刷新布局监听 start
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-down reloads and replaces the list, while pull-up asks for the next page to be
            // appended, as getListDataSuccess shows.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) { //头刷新
               presenter.getDataList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //上拉加载
               presenter.getDataList(true);
            }
        });
        //--- 刷新布局监听 end

    }

    //设置数据状态
    private void setDataStatus() {
        // addExample runs before the visibility checks, so the placeholder counts as data: the
        // empty view is hidden and the example hint shown.
        addExample();
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        // Only the animation actually running is ended, so this works after a pull-down, a pull-up
        // or a plain reload.
        if (mSmartRefreshLayout.isRefreshing()){ //取消头刷新
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()){ //取消加载更多
            mSmartRefreshLayout.finishLoadMore();
        }

        mTvEmptyView.setVisibility(dataBeanList != null &&
                dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);

        // The hint appears only when the first entry is the placeholder, which addExample adds
        // only to an empty list, making it the sole entry.
        mTvExampleHint.setVisibility(dataBeanList != null &&
                dataBeanList.size() > 0 && dataBeanList.get(0).isExampleFlg ? View.VISIBLE : View.GONE);
    }

    //非普通人员，无数据添加示例
    private void addExample() {
        // E.g. a user who is not normal and gets zero results ends up with one type "00" entry
        // flagged as an example.
        if (!UserRepository.getInstance().isNormal() && dataBeanList.size() == 0){
            OnlineTutorialsBean.TutorialsListBean.ListBean bean = new OnlineTutorialsBean.TutorialsListBean.ListBean();
            bean.isExampleFlg = true; //是示例
            bean.type = "00";
            bean.title = "七节课教你学会写英语作文";
            bean.rbioname = "蔚来无限艺术教育中心";
            bean.uname = "张老师";
            bean.createtime = "2020-01-17 10:00:00";
            dataBeanList.add(bean);
        }
    }

    /**
     * 获得数据成功
     * @param dataBeanList
     * @param refresh
     */
    @Override
    public void getListDataSuccess(List<OnlineTutorialsBean.TutorialsListBean.ListBean> dataBeanList,
                                   boolean refresh) {
        // refresh is true for load-more, so rows are appended; false replaces them. With 10 rows,
        // a load-more of 10 gives 20, and a reload of 10 gives 10.
        if (!refresh) //下拉刷新，替换数据
            this.dataBeanList.clear();

        this.dataBeanList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 有缓存数据
     * @param dataBeanList
     */
    @Override
    public void getCacheSuccess(List<OnlineTutorialsBean.TutorialsListBean.ListBean> dataBeanList) {
        // Cached rows always replace the whole list.
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 没有数据
     */
    @Override
    public void noData() {
        this.dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * 加载完成，无更多数据
     * @param noMoreData
     */
    @Override
    public void isNoMoreData(boolean noMoreData) {
        if (noMoreData){
            // Ends the load-more animation and marks that no more pages remain, so the footer
            // stops offering to load.
            mSmartRefreshLayout.finishLoadMore(1, true, true); //是否全部加载完成 = true
        }else{
            // Clears the no-more-data state, so loading more is offered again.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        // The list is cleared for any failed request, reload or load-more, so the screen falls
        // back to the empty view, or to the placeholder for users who are not normal.
        this.dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setPresenter(OnlineTutorialsContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoading(boolean status) {

    }

    @Override
    public boolean isViewFinished() {
        // Returns true once the activity is finishing, so the caller can tell the screen is
        // closing.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled picks and plain back navigation change nothing.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case PUBLISH_CODE: // 发布回弹
                case DETAILS_CODE: // 修改或删除获得结果，页面退回刷新list
                    // Dismissed by setDataStatus when the reload answers.
                    mHud.show();
                    presenter.getDataList(false);
                    break;
                // 3 is the request code passed to selectVideo.
                case 3: //选择视频回弹
                    //拿到选择的视频路径
                    String coverImg = "";
                    // The loop keeps the last picked path and its first-frame cover; the picker is
                    // asked for one item, so normally it runs once, and with no paths the publish
                    // screen still opens with the initial values.
                    String videoPath = "";
                    for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                        videoPath = Matisse.obtainPathResult(data, this).get(i);
                        //获得视频封面路径
                        try {
                            // A failing cover extraction shows a toast and returns without opening
                            // the publish screen.
                            coverImg = CommonUtil.getFirstFrame(videoPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastCenter(this, "视频封面不正确");
                            return;
                        }
                    }
                    //跳转发布视频页面
                    Intent intent = new Intent(this, PublishVideoActivity.class);
                    intent.putExtra("video_path", videoPath);
                    intent.putExtra("cover_img", coverImg);
                    // Started with PUBLISH_CODE, so a successful publish reloads the list.
                    startActivityForResult(intent, PUBLISH_CODE);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() { //释放presenter 和 list集合
        // Drops the presenter and list references before the base class teardown.
        this.presenter = null;
        this.dataBeanList = null;
        super.onDestroy();
    }

    /**
     * Reached through the debouncing listeners set up by the binding class.
     */
    @OnClick({R.id.iv_finish, R.id.ll_add_tutorials})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_add_tutorials:
                showPopupWindow();
                break;
        }
    }

    //弹出菜单
    private void showPopupWindow() {
        // Acts as a toggle: a tap while the menu is open closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showOnlineTutorialsPopupWindow(this, mLlAddTutorials, 280, 100,
                    0, R.layout.dialog_add_online_tutorials, new PopUtils.OnlineTutorialsOnClickListener() {
                // Video, graphic and link each start a flow whose result comes back in
                // onActivityResult: the video picker with request code 3, the other two with
                // PUBLISH_CODE.
                @Override
                public void onVideoClick() {
                    //进入发布视频页面
                    //选择视频
                    MatissePhotoHelper.selectVideo(OnlineTutorialsActivity.this, 1, MimeType.ofVideo(), 3);

                }

                @Override
                public void onTutorialsClick() {
                    Intent intent = new Intent(OnlineTutorialsActivity.this, PublishGraphicTutorialsActivity.class);
                    startActivityForResult(intent, PUBLISH_CODE);
                }

                @Override
                public void onLinkClick() {
                    Intent intent = new Intent(OnlineTutorialsActivity.this, PublishLinkActivity.class);
                    startActivityForResult(intent, PUBLISH_CODE);
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }
}
