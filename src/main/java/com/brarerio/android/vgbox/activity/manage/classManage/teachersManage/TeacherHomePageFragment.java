/*
 * Shows one teacher's profile info and student remarks in a single RecyclerView, with the data
 * loaded through the teacher-space presenter. newInstance stores uid and orgid as fragment
 * arguments; setupViews reads them back, creates the presenter with this fragment as its view, and
 * builds the adapter over two empty beans before firing the info and remark requests. The
 * presenter answers through getInfoSuccess, getRemarkSuccess or getDataFail. Those callbacks fill
 * the same bean instances the adapter already holds and then notify it. The list stays invisible
 * behind a progress HUD until the first of those callbacks arrives.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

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
import com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment.TeacherSpaceInformationAdapter;
import com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment.TeacherSpaceInformationContact;
import com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment.TeacherSpaceInformationPresenter;
import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;

public class TeacherHomePageFragment extends FragmentBase implements TeacherSpaceInformationContact.View, CommunityListAgent.IScroolListView {

    /**
     * Bound by ButterKnife in bindViews, so it is null before that call and must not be touched
     * earlier.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Static, so it is shared by every instance of this fragment. It is replaced each time
     * initPageData runs and set to null in onDestroyView.
     */
    public static TeacherSpaceInformationPresenter presenter;
    private ZoneTeacherInfoBean zoneTeacherInfoBean;
    private ZoneTeacherStuRemarkBean stuRemarkBeanList;
    private TeacherSpaceInformationAdapter mAdapter;
    private String uid, orgid;
    private KProgressHUD progressHUD;

    /**
     * Ids travel as arguments under the keys "uid" and "orgid", which initPageData reads back.
     * Fragment arguments are kept when the system recreates the fragment, unlike constructor
     * parameters.
     */
    public static TeacherHomePageFragment newInstance(String uid, String orgid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("orgid",orgid);

        TeacherHomePageFragment fragment = new TeacherHomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_space_information;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void setupViews() {
        initPageData();
        initPageView();
    }

    /**
     * Must run before initPageView, because the adapter takes these beans and ids at construction.
     * getArguments is only non-null when the fragment was built through newInstance.
     */
    private void initPageData() {
        presenter = new TeacherSpaceInformationPresenter(this);
        zoneTeacherInfoBean = new ZoneTeacherInfoBean();
        stuRemarkBeanList = new ZoneTeacherStuRemarkBean();

        uid=getArguments().getString("uid");
        orgid=getArguments().getString("orgid");
        progressHUD=HUDUtils.create(getContext(),"正在加载");
    }

    /**
     * Hides the list and shows the HUD before both requests go out, so that half-filled rows are
     * not shown while loading. Any callback, success or failure, makes the list visible again.
     */
    private void initPageView() {

        mAdapter = new TeacherSpaceInformationAdapter(zoneTeacherInfoBean, stuRemarkBeanList, orgid,uid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        progressHUD.show();
        recyclerView.setVisibility(View.INVISIBLE);
        presenter.getInfo();
        presenter.getRemark();
    }

    /**
     * Only reveals the list and drops the HUD. The beans keep whatever either request has already
     * filled in.
     */
    @Override
    public void getDataFail() {
        recyclerView.setVisibility(View.VISIBLE);
        progressHUD.dismiss();
    }

    /**
     * Whichever of the two responses arrives first dismisses the HUD. For example, if info arrives
     * before remarks, the list shows the teacher info with empty remarks, and later callbacks
     * simply refresh it.
     */
    @Override
    public void getInfoSuccess(ZoneTeacherInfoBean.TeacherInfoBean bean) {
        recyclerView.setVisibility(View.VISIBLE);
        zoneTeacherInfoBean.setTeacherInfo(bean);
        mAdapter.notifyDataSetChanged();
        progressHUD.dismiss();
    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    /**
     * Copies count and list into the existing bean instead of swapping the reference, because the
     * adapter still holds the instance created in initPageData.
     */
    @Override
    public void getRemarkSuccess(ZoneTeacherStuRemarkBean remarkBeanList) {
        recyclerView.setVisibility(View.VISIBLE);
        stuRemarkBeanList.setCount(remarkBeanList.getCount());
        stuRemarkBeanList.setStuRemark(remarkBeanList.getStuRemark());
        mAdapter.notifyDataSetChanged();
        progressHUD.dismiss();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the shared static presenter before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        presenter = null;
        super.onDestroyView();
    }

    /**
     * Required by CommunityListAgent.IScroolListView; scroll position is not used here.
     */
    @Override
    public void scroolToY(int y) {
    }
}
