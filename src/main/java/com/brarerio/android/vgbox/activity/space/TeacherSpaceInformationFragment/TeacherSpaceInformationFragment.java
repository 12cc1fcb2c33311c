/*
 * Shows a teacher's information and the student remarks in one RecyclerView. On creation it reads
 * uid and orgid from its arguments, builds the presenter, and gives the adapter two empty bean
 * objects. It then hides the list behind a progress HUD and fires both requests. Presenter
 * callbacks fill those same bean objects in place and refresh the adapter. The fragment listens on
 * EventBus from initComponents until onDestroyView, and either remark-related event triggers a
 * fresh fetch of the remarks.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.space.BaseSpaceActivity;
import com.brarerio.android.vgbox.bean.WriteShopCommentEvent;
import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.PraiseEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 老师空间的一些信息
 */

public class TeacherSpaceInformationFragment extends FragmentBase implements TeacherSpaceInformationContact.View, CommunityListAgent.IScroolListView {
    /**
     * Filled by ButterKnife in bindButterKnife, so it is null before the layout is bound.
     */
    @BindView(R.id.recycler_view)
    public  RecyclerView recyclerView;

    /**
     * Each fragment owns its presenter, which initPageData creates.
     */
    public TeacherSpaceInformationPresenter presenter;

    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置

    private LinearLayoutManager layoutManager;
    private TeacherSpaceInformationAdapter adapter;
    /**
     * The adapter holds these exact instances, so the callbacks must change their contents rather
     * than assign new beans, or the list would keep showing the empty ones.
     */
    private ZoneTeacherInfoBean zoneTeacherInfoBean;
    private ZoneTeacherStuRemarkBean stuRemarkBeanList;

    private String uid;
    private String orgid;
    private Boolean isMyspace;
    private KProgressHUD progressHUD;
    private int mLastFirstTop;
    /**
     * initPageData reads these arguments back under the same "uid" and "orgid" keys.
     */
    public static TeacherSpaceInformationFragment newInstance(String uid,String orgid){
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        bundle.putString("orgid",orgid);
        TeacherSpaceInformationFragment fragment = new TeacherSpaceInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    protected Unbinder bindButterKnife(View root) {
        return ButterKnife.bind(this,root);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teacher_space_information;
    }
    @Override
    protected void initComponents() {
        // Order matters: initPageData creates the presenter, the beans and the HUD that initPageView uses,
        // and initPageView starts the requests.
        initPageData();
        initPageView();
        initPageListener();
    }

    private void initPageData(){
        presenter = new TeacherSpaceInformationPresenter(this);

        zoneTeacherInfoBean  = new ZoneTeacherInfoBean();
        stuRemarkBeanList = new ZoneTeacherStuRemarkBean();

        // getArguments returns null when the fragment was not created through newInstance, and
        // this line would then throw.
        uid = getArguments().getString("uid");
        orgid = getArguments().getString("orgid");
        // The host activity must be a BaseSpaceActivity, otherwise this cast throws.
        isMyspace = ((BaseSpaceActivity) getActivity()).isMySpace();
        progressHUD = HUDUtils.create(getContext(),"正在加载");
    }
    private void initPageView(){
        layoutManager = new LinearLayoutManager(getContext());

        adapter = new TeacherSpaceInformationAdapter(zoneTeacherInfoBean,stuRemarkBeanList,orgid,uid);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        progressHUD.show();
        // The list stays hidden until the first response arrives. Whichever of the two requests
        // returns first shows it and dismisses the HUD, so the other may still be loading.
        recyclerView.setVisibility(View.INVISIBLE);
        presenter.getInfo();
        presenter.getRemark();
    }
    private void initPageListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so this must not run again without that unregister.
        EventBus.getDefault().register(this);
    }
    @Override
    public void getDataFail() {
        //获取数据失败
        recyclerView.setVisibility(View.VISIBLE);
        progressHUD.dismiss();
    }

    @Override
    public void getInfoSuccess(ZoneTeacherInfoBean.TeacherInfoBean bean) {
        // Skips the update when the fragment is no longer attached to a context by the time the
        // response arrives.
        if (getContext() == null){
            return;
        }
      //获取老师基本信息
        recyclerView.setVisibility(View.VISIBLE);
        zoneTeacherInfoBean.setTeacherInfo(bean);
        adapter.notifyDataSetChanged();
        progressHUD.dismiss();
    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    @Override
    public void getRemarkSuccess(ZoneTeacherStuRemarkBean bean) {
        //读取用户评价
        recyclerView.setVisibility(View.VISIBLE);
        // Copies count and remarks into the bean the adapter already holds, keeping the shared
        // reference intact.
        stuRemarkBeanList.setCount(bean.getCount());
        stuRemarkBeanList.setStuRemark(bean.getStuRemark());
        adapter.notifyDataSetChanged();
        progressHUD.dismiss();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void scroolToY(int y) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from arriving once the view and its RecyclerView are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event){
        // Both event types only refetch the remarks and never the teacher info. The HUD shown here
        // is dismissed by getRemarkSuccess or getDataFail.
        if(event instanceof WriteShopCommentEvent){
            //写评价成功，刷新评价数据
            progressHUD.show();
            presenter.getRemark();
        }else if (event instanceof PraiseEvent){
            progressHUD.show();
            presenter.getRemark();
        }
    }
}
