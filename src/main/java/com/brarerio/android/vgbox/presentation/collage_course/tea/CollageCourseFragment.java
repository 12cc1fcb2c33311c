/*
 * Hosts a two-page pager: a group page at index 0 and a person page at index 1. Both pages share
 * one status-filter popup and one label. A child page passes its status list through
 * setGroupStatus, which refills the shared list behind the popup adapter and sets the label.
 * Picking a popup item rewrites the label, remembers the choice for the visible page and calls
 * that child's screenGroupStatus with the group or person code. A TextWatcher on the label
 * recolours it and toggles the pending-count badge on every change. initData needs the newInstance
 * arguments, and it builds the pager before attaching listeners.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.GroupStatusBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.GroupTypePopupWindowAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail.GroupCollageCourseFragment;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail.PersonCollageCourseFragment;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.widget.MyNotSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollageCourseFragment extends FragmentBase {


    @BindView(R.id.rl_select_group_list)
    RelativeLayout mRlSelectGroup;
    @BindView(R.id.tv_group_detail)
    TextView mTvGroupDetail;
    @BindView(R.id.tv_person_detail)
    TextView mTvPersonDetail;
    @BindView(R.id.no_slide_viewpager)
    MyNotSlideViewPager mNotSlideViewPager;
    @BindColor(R.color.weilai_color_003)
    int blueTextColor;
    @BindColor(R.color.weilai_color_101)
    int blackTextColor;
    @BindView(R.id.tv_select_group)
    TextView mTvSelectGroup;
    @BindView(R.id.tv_un_handle)
    TextView mTvUnHandle;
    @BindColor(R.color.weilai_color_104)
    int grayTextColor;
    @BindColor(R.color.weilai_color_1115)
    int orangeTextColor;
    @BindColor(R.color.weilai_color_112)
    int redTextColor;
    @BindColor(R.color.weilai_color_117)
    int greenTextColor;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * These four come from the arguments bundle and are passed unchanged to the child pages.
     */
    private String nId;
    private String mEndTime;
    private String mOrgId;
    private String mK12;

    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * One list serves both pages; it is refilled from whichever page was selected most recently.
     */
    private List<GroupStatusBean> mGroupStatusList;
    private GroupTypePopupWindowAdapter mGroupAdapter;



    /**
     * Index of the popup item chosen last on either page; it stays -1 until the first pick.
     */
    int selectedGroupIndex = -1;
    private int mPersonStatusIndex = -1;// 拼人数页最近选中的下标

    /**
     * Status code most recently sent to a child: the group code on page 0 and the person code on
     * page 1.
     */
    private String mGroupStatus = "";
    private String mCurrentGroupStatus;// 当前拼团的选中状态 例如：全部拼团
    private String mCurrentPersonStatus;// 当前拼人数的选中状态


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collage_course;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // These keys must match the ones newInstance writes, or the fields stay null.
        nId = (String) getArguments().get("arg_nid");
        mEndTime = (String) getArguments().get("arg_course_end_time");
        mOrgId =  getArguments().getString("arg_org_id");
        mK12 = (String) getArguments().get("arg_if_org_k12");

        mGroupStatusList = new ArrayList<>();
        mGroupAdapter = new GroupTypePopupWindowAdapter(getActivity(), mGroupStatusList);
        // The popup helper is called statically, so its selected index is reset to 0 each time
        // this fragment initialises.
        PopUtils.updatePopupWindow(0);
        initViewPager();
        initListenter();
    }


    private void initListenter() {
        mNotSlideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any open popup is closed, because its entries belong to the page being left.
                if (PopUtils.isPopupWindowShowing()){
                    PopUtils.popupWindowDismiss();
                }
                if(position==0){
                    mTvGroupDetail.setTextColor(blueTextColor);
                    mTvGroupDetail.setSelected(true);
                    mTvPersonDetail.setTextColor(blackTextColor);
                    mTvPersonDetail.setSelected(false);
                    mTvPersonDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvGroupDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Each page supplies its own list, so the popup and label switch to that
                    // page's statuses. The casts rely on the fixed order set in initViewPager.
                    setGroupStatus(((GroupCollageCourseFragment)mFragmentList.get(0)).mGroupStatusList,position);
                }else if(position==1){
                    mTvGroupDetail.setTextColor(blackTextColor);
                    mTvGroupDetail.setSelected(false);
                    mTvPersonDetail.setTextColor(blueTextColor);
                    mTvPersonDetail.setSelected(true);
                    mTvPersonDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvGroupDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    setGroupStatus(((PersonCollageCourseFragment)mFragmentList.get(1)).mPersonStatusList,position);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mTvSelectGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On page 0 the colour comes from the first label substring that matches, checked
                // in order. Text that matches none keeps the previous colour, and the badge is
                // always hidden.
                if (mNotSlideViewPager.getCurrentItem() == 0){// 拼团状态（换色）
                    if(mTvSelectGroup.getText().toString().contains("全部拼团")){
                        mTvSelectGroup.setTextColor(blackTextColor);
                    }else if(mTvSelectGroup.getText().toString().contains("已成团") || mTvSelectGroup.getText().toString().contains("购买成功")){
                        mTvSelectGroup.setTextColor(greenTextColor);
                    }else if(mTvSelectGroup.getText().toString().contains("拼团中")){
                        mTvSelectGroup.setTextColor(orangeTextColor);
                    }else if(mTvSelectGroup.getText().toString().contains("未成团")){
                        mTvSelectGroup.setTextColor(redTextColor);
                    }else if(mTvSelectGroup.getText().toString().contains("单独购买")){
                        mTvSelectGroup.setTextColor(blueTextColor);
                    }
                    mTvUnHandle.setVisibility(View.GONE);
                }else {
                    // On the person page the badge shows the fourth entry's count, but only under
                    // the all-types label. For example, a count of 5 shows "5". This needs at
                    // least four entries in the list.
                    if (mGroupStatusList.get(3).getCount() > 0 && mTvSelectGroup.getText().toString().contains("全部类型")) {
                        mTvUnHandle.setVisibility(View.VISIBLE);
                        mTvUnHandle.setText(String.valueOf(mGroupStatusList.get(3).getCount()));
                    } else {
                        mTvUnHandle.setVisibility(View.GONE);
                    }


                    // Unlike page 0, page 1 falls back to black when no substring matches.
                    if (mTvSelectGroup.getText().toString().contains("全部类型")) {
                        mTvSelectGroup.setTextColor(blackTextColor);
                    } else if (mTvSelectGroup.getText().toString().contains("购买成功")) {
                        mTvSelectGroup.setTextColor(greenTextColor);
                    } else if (mTvSelectGroup.getText().toString().contains("拼团中")) {
                        mTvSelectGroup.setTextColor(orangeTextColor);
                    } else if (mTvSelectGroup.getText().toString().contains("未成团")) {
                        mTvSelectGroup.setTextColor(redTextColor);
                    } else if (mTvSelectGroup.getText().toString().contains("已退款")) {
                        mTvSelectGroup.setTextColor(grayTextColor);
                    } else {
                        mTvSelectGroup.setTextColor(blackTextColor);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The group fragment receives the end time; the person fragment does not.
     */
    private void initViewPager() {
        //实例化Fragment
        mFragmentList = new ArrayList<>();
        mFragmentList.add(GroupCollageCourseFragment.newInstance(mEndTime,nId,mOrgId,mK12));
        mFragmentList.add(PersonCollageCourseFragment.newInstance(nId,mOrgId,mK12));
        //用适配器管理Fragment
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        //给视图管理器设置适配器
        mNotSlideViewPager.setOffscreenPageLimit(2);
        mNotSlideViewPager.setAdapter(fragmentPagerAdapter);

        mTvGroupDetail.setTextColor(blueTextColor);
        mTvGroupDetail.setSelected(true);
        // Only the group tab is styled here; the page listener styles both tabs on later switches.
        mTvGroupDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * All values go in as strings, and initData reads them back with the same keys.
     */
    public static CollageCourseFragment newInstance(String time, String nId, String orgId, String k12){
        CollageCourseFragment myFragment = new CollageCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_course_end_time",time);
        bundle.putString("arg_nid",nId);
        bundle.putString("arg_org_id",orgId);
        bundle.putString("arg_if_org_k12",k12);
        myFragment.setArguments(bundle);
        return  myFragment;
    }

    /**
     * Closes the shared popup only; unlike showPopupWindow's close path, it does not animate the
     * arrow back.
     */
    public void hidePop() {
        if (PopUtils.isPopupWindowShowing()){
            PopUtils.popupWindowDismiss();
        }
    }


    /**
     * The two tabs switch pages with animation; the status row opens or closes the popup.
     */
    @OnClick({R.id.tv_group_detail, R.id.tv_person_detail, R.id.ll_group_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_group_status:
                showPopupWindow();
                break;
            case R.id.tv_group_detail:
                mNotSlideViewPager.setCurrentItem(0,true);
                break;
            case R.id.tv_person_detail:
                mNotSlideViewPager.setCurrentItem(1,true);
                break;
            default:
                break;
        }
    }

    private void showPopupWindow() {
        // The text is captured before any change so the highlighted index can be restored after
        // this call.
        String currentText = mTvSelectGroup.getText().toString();
        // The same control acts as a toggle, opening the popup when it is hidden and closing it
        // when shown.
        if (!PopUtils.isPopupWindowShowing()){
            CommonUtil.startModeSelectAnimation(mIvArrow, true);
            PopUtils.showPopupWindow(getActivity(), mIvArrow, mRlSelectGroup, mGroupAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedGroupIndex = position;
                    PopUtils.updatePopupWindow(position);
                    // When the label already equals the chosen status text, the popup just closes
                    // and no filtering happens.
                    if (mTvSelectGroup.getText().toString().equals(mGroupStatusList.get(selectedGroupIndex).getGroupStatus())){
                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                        PopUtils.popupWindowDismiss();
                        return;
                    }
                    CommonUtil.startModeSelectAnimation(mIvArrow, false);
                    PopUtils.popupWindowDismiss();
                    // The label has the form status(count). For example, an entry with status S
                    // and count 3 becomes "S(3)". Setting it triggers the TextWatcher's
                    // recolouring.
                    mTvSelectGroup.setText(mGroupStatusList.get(selectedGroupIndex).getGroupStatus()+"("+mGroupStatusList.get(selectedGroupIndex).getGroupCount()+")");
                    // The visible hint, which the pager adapter sets on its current item, decides
                    // which child filters and which remembered label is updated.
                    if (mFragmentList.get(0).getUserVisibleHint()){
                        mCurrentGroupStatus = mGroupStatusList.get(selectedGroupIndex).getGroupStatus()+"("+mGroupStatusList.get(selectedGroupIndex).getGroupCount()+")";
                        mGroupStatus = mGroupStatusList.get(selectedGroupIndex).getGroupStatusCode();
                        ((GroupCollageCourseFragment)mFragmentList.get(0)).screenGroupStatus(mGroupStatus);
                    }else if (mFragmentList.size()>1 && mFragmentList.get(1).getUserVisibleHint()){
                        mCurrentPersonStatus = mGroupStatusList.get(selectedGroupIndex).getGroupStatus()+"("+mGroupStatusList.get(selectedGroupIndex).getGroupCount()+")";
                        mGroupStatus = mGroupStatusList.get(selectedGroupIndex).getPersonStatusCode();
                        // This index is saved so setGroupStatus can later rebuild the person label
                        // with fresh counts.
                        mPersonStatusIndex = selectedGroupIndex;
                        ((PersonCollageCourseFragment)mFragmentList.get(1)).screenGroupStatus(mGroupStatus);
                    }
                }
            });
        }else {
            CommonUtil.startModeSelectAnimation(mIvArrow, false);
            PopUtils.popupWindowDismiss();
        }
        // Runs after both opening and closing. It maps the earlier label back to an index, which
        // is -1 when nothing matches.
        PopUtils.updatePopupWindow(getTypePosition(currentText));
    }

    /**
     * Expects both children to be present at indices 0 and 1.
     */
    public void refreshFragmentStatus(){
        ((GroupCollageCourseFragment)mFragmentList.get(0)).refreshList();
        ((PersonCollageCourseFragment)mFragmentList.get(1)).refreshList();
    }

    /**
     * Returns the first index whose status text appears inside the label, or -1 if none does.
     * Because matching uses contains, entry order matters when one status text contains another.
     */
    private int getTypePosition(String currentText){
        for(int i=0;i<mGroupStatusList.size();i++){
            if(currentText.contains(mGroupStatusList.get(i).getGroupStatus())){
                return i;
            }
        }
        return -1;
    }

    public void setGroupStatus(List<GroupStatusBean> groupStatus, int currentPageIndex) {
        // Clears and refills the same list instance given to mGroupAdapter, then notifies the
        // adapter so the popup shows the new entries.
        if(!mGroupStatusList.isEmpty()) {
            mGroupStatusList.clear();
        }
        mGroupStatusList.addAll(groupStatus);
        mGroupAdapter.notifyDataSetChanged();
        // On page 0 the stored label is reused as it was, so its count is not refreshed.
        if (currentPageIndex == 0 && !TextUtils.isEmpty(mCurrentGroupStatus)){
            mTvSelectGroup.setText(mCurrentGroupStatus);
        }else if (currentPageIndex == 1 && !TextUtils.isEmpty(mCurrentPersonStatus)){
            // Rebuilds the label from the freshly supplied list so the count is current. It uses
            // the index last chosen in the popup on the person page, which is set before
            // mCurrentPersonStatus can be non-empty.
            mCurrentPersonStatus = mGroupStatusList.get(mPersonStatusIndex).getGroupStatus()+"("+mGroupStatusList.get(mPersonStatusIndex).getGroupCount()+")";
            mTvSelectGroup.setText(mCurrentPersonStatus);
        }else {
            // With no earlier choice for this page, the label falls back to the first entry, so
            // the list must not be empty.
            mTvSelectGroup.setText(mGroupStatusList.get(0).getGroupStatus() + "(" + mGroupStatusList.get(0).getGroupCount() + ")");
        }

    }
}
