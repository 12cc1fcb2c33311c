/*
 * Lists collage course surveys and offers a sign-type filter popup. initData sets up the
 * RecyclerView with an adapter over mDataList, loads the filter choices from the sign_type string
 * array, passes position 0 to the popup and shows a progress HUD; tapping any row opens
 * GroupStatusListActivity. Tapping the filter bar opens or closes the popup. The chosen index
 * updates both the popup's position and the label in mTvSelectGroup, and index 0 is shown as the
 * fixed 筛选 label. PopUtils is called only through static methods, so the fragment keeps no popup
 * reference and only passes positions and asks whether it is showing.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CollageCourseSurveyBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.adapter.SignTypePopupWindowAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageCourseSurveyAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 合班课程CollageCourseFragment
 */
public class CollageCourseFragment extends FragmentBase {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //刷新
    @BindView(R.id.rv_groups)
    RecyclerView mRvHomeNews;
    private KProgressHUD kProgressHUD;
    private SignTypePopupWindowAdapter mTypeAdapter;
    private List<String> mTypeList;
    private CollageCourseSurveyAdapter mAdapter;
    private List<CollageCourseSurveyBean> mDataList;
    @BindView(R.id.ll_select_group_list)
    LinearLayout mLlSelectGroup;
    @BindView(R.id.tv_select_group)
    TextView mTvSelectGroup;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    /**
     * Holds -1 until the user picks an item, then the last popup position chosen.
     */
    int selectedTypeIndex = -1; //选中的下下拉选择第几项
    public static final String SIGN_UP_COUNT = "sign_up_count";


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
        mRvHomeNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        kProgressHUD = KProgressHUD.create(getActivity());
        mDataList = new ArrayList<>();

        mAdapter = new CollageCourseSurveyAdapter(getActivity(), mDataList);
        mRvHomeNews.setAdapter(mAdapter);


        // Arrays.asList gives a fixed-size list backed by the array. The same list feeds the popup
        // adapter and the label lookups in showPopupWindow and getTypePosition.
        mTypeList = Arrays.asList(getResources().getStringArray(R.array.sign_type));
        mTypeAdapter = new SignTypePopupWindowAdapter(getActivity(), mTypeList);

        // Position 0 is the index that the filter label maps to 筛选.
        PopUtils.updatePopupWindow(0);

        initPageListener();
        kProgressHUD.show();
    }

    private void initPageListener() {
        mAdapter.setOnItemClickListener(new CollageCourseSurveyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked position i is not passed on, so every row opens
                // GroupStatusListActivity with no extras.
                Intent intent = new Intent(getActivity(), GroupStatusListActivity.class);
                getContext().startActivity(intent);
            }
        });

    }

    @OnClick({R.id.ll_select_sign_pay_list})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_select_sign_pay_list:
                showPopupWindow();
                break;

            default:
                break;
        }
    }

    private void showPopupWindow() {
        // The label is read before the popup can change it, so the final updatePopupWindow call
        // uses the selection that was showing when the bar was tapped.
        String type = mTvSelectGroup.getText().toString();
        // The same click opens the popup when it is closed and closes it when it is open. The
        // arrow animates with true on open and false on close.
        if (!PopUtils.isPopupWindowShowing()) {
            CommonUtil.startModeSelectAnimation(mIvArrow, true);
            PopUtils.showPopupWindow(getActivity(), mIvArrow, mLlSelectGroup, mTypeAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedTypeIndex = position;
                    PopUtils.updatePopupWindow(selectedTypeIndex);

                    // When the label reads 筛选 and position 0 is chosen, the texts differ unless
                    // entry 0 is itself 筛选, so the else branch runs and writes 筛选 again.
                    if (mTvSelectGroup.getText().toString().equals(mTypeList.get(selectedTypeIndex))) {
                        //当选择项是相同的，则不做任何操作，直接隐藏popupWindow
                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                        PopUtils.popupWindowDismiss();

                    } else {
                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                        PopUtils.popupWindowDismiss();
                        // Position 0 resets the label to 筛选 rather than the array's first entry,
                        // and other positions show their array text.
                        if (selectedTypeIndex == 0){
                            mTvSelectGroup.setText("筛选");
                        } else {
                            mTvSelectGroup.setText(mTypeList.get(selectedTypeIndex));

                        }
                    }

                }
            });

        } else {
            CommonUtil.startModeSelectAnimation(mIvArrow, false);
            PopUtils.popupWindowDismiss();
        }
        // This runs right after the popup is shown or dismissed, before any item is picked, so it
        // passes the position that matches the label read at the start.
        PopUtils.updatePopupWindow(getTypePosition(type));

    }

    /**
     * Maps a label back to its index in mTypeList: 筛选 yields 0, a matching entry yields its index,
     * and anything else yields -1. Example with entries [A, B, C]: B matches at i = 1 and returns
     * 1, while D returns -1. An empty list skips the loop, so even 筛选 returns -1.
     */
    private int getTypePosition(String type) {
        int position = -1;
        for (int i = 0; i < mTypeList.size(); i++) {
            if (type.equals("筛选")){
                position = 0;
                break;
            }
            if (type.equals(mTypeList.get(i))) {
                position = i;
                break;
            }
        }
        return position;
    }
}
