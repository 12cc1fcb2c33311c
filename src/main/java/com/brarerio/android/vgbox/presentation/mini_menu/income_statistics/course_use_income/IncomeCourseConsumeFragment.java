/*
 * Shows one tab of course-consumption income as a paged list with refresh and load-more, filtered
 * by class and by an entry type. newInstance stores the tab's type in the arguments. onViewCreated
 * reads that type, builds the adapter over the shared mList, wires the listeners and fires the
 * first request. Requests reach the presenter with only a load-more flag, while the current
 * filters are exposed through getClaid, getflg and getFilterType. Results come back through the
 * view callbacks, which replace or append to mList and then update the empty view and filter bar;
 * each callback first checks isViewFinished so late responses do no view work.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.TabNumChangeCallback;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收入统计--课消收入
 */

public class IncomeCourseConsumeFragment extends Fragment implements IncomeStatisticContact.IncomeCourseConsumeView {
    /**
     * Arguments key for the tab type; written by newInstance and read in initData.
     */
    private static final String CONSUME_TYPE = "CourseConsumType";

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_class)
    FrameLayout mFlClass;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;

    private View view;
    private TabNumChangeCallback tabNumChangeCallback;
    IncomeStatisticContact.IncomeCourseConsumePresenter presenter;

    /**
     * Last row count reported by onRawNumChange, kept so it can be re-sent to the tab callback
     * later.
     */
    private int allRaws;
    /**
     * Index of the tab the host currently shows, set through setCurPos and compared with mType.
     */
    private int curPos;

    /*班级筛选*/
    private List<OrgClassSimpleData.DataBean> classList;
    private SelectClassPopAdapter classPopAdapter;

    private List<IncomeCourseComsumeList.DataBean> mList;
    private IncomeCourseConsumeAdapter adapter;
    private KProgressHUD mHud;
    /**
     * Selected class id; it is null before any selection and empty after clearClassFilter, and
     * both count as no class filter.
     */
    private String mClaid;
    /**
     * Tab type from the arguments; it is passed to the adapter, enables item clicks only when 0,
     * and forms the flg value.
     */
    private int mType;
    private Unbinder unbinder;
    /**
     * Position chosen in the type popup: 0, 1 or 2, matching the three labels built in onClick; 0
     * means no type filter.
     */
    private int selectPos;

    @Override
    public void setPresenter(IncomeStatisticContact.IncomeCourseConsumePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabNumChangeCallback) {
            tabNumChangeCallback = (TabNumChangeCallback) context;
        }
        if (context instanceof IncomeCourseConsumeFragmentCallback){
            fragmentCallback= (IncomeCourseConsumeFragmentCallback) context;
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_course_consume, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which clears the bound view fields; later callbacks
        // rely on isViewFinished to avoid touching them.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView wraps mList in the adapter so initData must run first,
        // initListener needs the adapter, and the first request needs the view and list ready.
        initData();
        initView();
        initListener();
        requestData(false, true);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments returns null unless arguments were set, so the fragment must be created
        // through newInstance.
        mType = bundle.getInt(CONSUME_TYPE, 0);
        mList = new ArrayList<>();
        /*班级数据*/
        classList = new ArrayList<>();
        // The new instance is not stored here; the presenter field is filled only through
        // setPresenter.
        new IncomeCourseConsumePresenterImpl(this);
    }

    private void initView() {
        mHud = HUDUtils.create(getActivity());
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        // The adapter shares mList, so the callbacks mutate this list and call
        // notifyDataSetChanged rather than handing over a new one.
        adapter = new IncomeCourseConsumeAdapter(getActivity(), mList, mType);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(getActivity(), mRv, 12);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<IncomeCourseComsumeList.DataBean>() {
            @Override
            public void onItemClick(IncomeCourseComsumeList.DataBean dataBean, int position) {
                // Only type 0 rows open the detail screen; for other types a click does nothing.
                if (mType == 0)
                    IncomeCourseConsumeDetailsActivity.startActiviy(getActivity(), dataBean);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page and uses the HUD instead of the inline
                // loading panel.
                requestData(false, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               requestData(true, false);
            }
        });
    }

    private void requestData(boolean isLoadMore, boolean isShow) {
        // isShow picks the indicator: true shows the inline mLlRefresh panel, used for the first
        // load and filter changes, while false shows the HUD, used by pull actions.
        if (isShow) {
            showLoading(true);
        } else {
            mHud.show();
        }
        if (!isLoadMore) {
            // A fresh load clears the no-more-data flag that noMoreData may have set, so load-more
            // works again for the new result set.
            mRefreshLayout.setNoMoreData(false);
        }
        presenter.getIncomeStuList(isLoadMore);
    }
    private void showSelectClassPop() {
        // Created lazily over classList itself, so entries added in onGetClassData are visible to
        // it.
        if (classPopAdapter == null) {
            classPopAdapter = new SelectClassPopAdapter(getActivity(), classList);
        }
        // Acts as a toggle: a tap while a popup is showing just dismisses it.
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mFlClass, classPopAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    PopUtils.updatePopupWindow(position);
                    PopUtils.popupWindowDismiss();
                    mTvClassName.setText(classList.get(position).getClaname());
                    /*所选班级有变化*/
                    if (!(mClaid + "").equals(classList.get(position).getClaid() + "")) {
                        mClaid = classList.get(position).getClaid();
                        // The list is cleared before the request so old rows are not shown under
                        // the new class name.
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        requestData(false, true);
                    }
                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }
    /**
     * The type goes into the arguments Bundle, which survives fragment re-creation, rather than
     * into a field.
     */
    public static IncomeCourseConsumeFragment newInstance(@IncomeCourseConsumeAdapter.CourseConsumType int type) {
        IncomeCourseConsumeFragment fragment = new IncomeCourseConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CONSUME_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onRawNumChange(int raws) {
        // The count is stored only when a callback exists; it is forwarded, with the fixed value
        // 3, only when this fragment's type equals the visible tab index, e.g. mType 1 and curPos
        // 1.
        if (tabNumChangeCallback != null) {
            allRaws = raws;
            if (curPos == mType) {
                tabNumChangeCallback.onTabChange(raws, 3);
            }
        }
    }
    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }
    public void upDateCurIndex() {
        // Re-sends the last stored count, so the host can refresh its tab label when this tab
        // becomes current without a new request.
        if (tabNumChangeCallback != null) {
            tabNumChangeCallback.onTabChange(allRaws, 3);
        }
    }

    /**
     * 清空班级筛选
     */
    public void clearClassFilter() {
        if (isViewFinished()) {
            return;
        }
        // The count is re-sent even when there is no class filter to clear.
        if (tabNumChangeCallback != null) {
            tabNumChangeCallback.onTabChange(allRaws, 3);
        }

        // With no class chosen there is nothing to reset, so no reload happens.
        if (TextUtils.isEmpty(mClaid)) {
            return;
        }

        mClaid = "";
        mTvClassName.setText("全部班级");
        requestData(false, true);
    }

    @Override
    public String getClaid() {
        return mClaid;
    }

    @Override
    public String getflg() {
        // Prefixes the type with 0, e.g. mType 1 gives "01" and mType 0 gives "00".
        return "0" + mType;
    }

    @Override
    public String getFilterType() {
        // Maps the type popup position to a code: 1 gives "00", 2 gives "01", and 0 (all) gives
        // null, meaning no type filter.
        if (selectPos==1){
            return "00";
        }else  if (selectPos==2){
            return  "01";
        }else {
            return null;
        }
    }

    @Override
    public String getBeginDate() {
        return null;
    }

    @Override
    public String getEndDate() {
        return null;
    }

    @Override
    public void getTotalIncomeSuccess(String totalInfo, String totalReal) {

    }


    @Override
    public void getCourseConsumeListuccess(List<IncomeCourseComsumeList.DataBean> dataBeans, boolean flag) {
        if (isViewFinished()){
            return;
        }
        mLlRefresh.setVisibility(View.GONE);
        // flag marks a load-more response, which appends to mList; a first-page response clears
        // mList and replaces it.
        if (flag){
            mRefreshLayout.finishLoadMore();
        }else{
            mList.clear();
            mRefreshLayout.finishRefresh();
        }
        // An empty or null page adds nothing; after a refresh that leaves mList empty, so noData
        // shows the empty view.
        if (!CommonUtil.isListEmpty(dataBeans)){
            mList.addAll(dataBeans);
        }
        adapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getCourseConsumeListFail(String message, boolean flag) {
        if (isViewFinished()){
            return;
        }
        mLlRefresh.setVisibility(View.GONE);
        // Passing false tells the refresh layout the load failed; mList is left unchanged so
        // existing rows stay visible.
        if (flag){
            mRefreshLayout.finishLoadMore(false);
        }else{
            mRefreshLayout.finishRefresh(false);
        }
        ToastUtil.toastCenter(getActivity(),message);
        noData();
    }

    @Override
    public void noData() {
        if (isViewFinished()){
            return;
        }
        // The empty view shows only when mList has no rows; its text depends on whether the type
        // at position 2 is selected.
        mTvEmptyView.setVisibility(CommonUtil.isListEmpty(mList) ?View.VISIBLE:View.GONE);
        if (selectPos==2){
            mTvEmptyView.setText("暂无导入课消");
        }else{
            mTvEmptyView.setText("暂无课消收入\n学员买课进班后，会按照考勤记录生成课消收入");
        }
        // The filter bar is hidden only when nothing is filtered and the list is empty, i.e. there
        // is no data at all; with any filter active, e.g. selectPos 1 and no rows, it stays
        // visible so the filter can be changed.
        if (TextUtils.isEmpty(mClaid) && CommonUtil.isListEmpty(mList) && selectPos==0) {
            mFlClass.setVisibility(View.GONE);
            mFlType.setVisibility(View.GONE);
        } else {
            mFlClass.setVisibility(View.VISIBLE);
            mFlType.setVisibility(View.VISIBLE);
        }
    }
    private  IncomeCourseConsumeFragmentCallback fragmentCallback;
    public  interface IncomeCourseConsumeFragmentCallback{
      void  isEmpty(boolean  isEmpty);
    };

    @OnClick({R.id.fl_class, R.id.fl_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_class:
                // Class data is fetched on demand and onGetClassData then opens the popup; if the
                // fetch returned nothing, classList stays empty and the next tap fetches again.
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                } else {
                    mHud.show();
                    presenter.getClassesData();
                }
                break;
            case R.id.fl_type:
                List<String> mTypes=new ArrayList<>();
                mTypes.add("全部");
                mTypes.add("课消收入");
                mTypes.add("导入课消");
                // The type popup is anchored to the class frame, and selectPos marks the current
                // choice.
                PopUtils.showListPop(getActivity(), mFlClass, mTypes, selectPos, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        PopUtils.popupWindowDismiss();
                        // The type frame shows as selected whenever a type other than the first is
                        // active.
                        mFlType.setSelected(position != 0);
                        selectPos = position;
                        // Every pick reloads, even when the same position is chosen again.
                        requestData(false, true);
                    }
                });
                break;
        }
    }

    /*获取班级信息*/
    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> list) {
        if (isViewFinished()) {
            return;
        }
        mHud.dismiss();
        // Two extra entries are placed before the fetched classes; their claid equals their
        // display text, so choosing one sends that text as the class id.
        if (list != null && list.size() > 0) {
            /*添加一个全部学员*/
            OrgClassSimpleData.DataBean classBean1 = new OrgClassSimpleData.DataBean();
            classBean1.setClaid("全部学员");
            classBean1.setClaname("全部学员");
            /*添加一个一对一学员*/
            OrgClassSimpleData.DataBean classBean2 = new OrgClassSimpleData.DataBean();
            classBean2.setClaid("一对一学员");
            classBean2.setClaname("一对一学员");
            classList.add(classBean1);
            classList.add(classBean2);
            classList.addAll(list);
            showSelectClassPop();
        } else {
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void showLoading(boolean b) {
        if (isViewFinished()) {
            return;
        }
        // b shows or hides the inline panel; a HUD that is showing is dismissed either way.
        mLlRefresh.setVisibility(b ? View.VISIBLE : View.GONE);
        boolean y = mHud != null;
        boolean x = mHud.isShowing();
        if (x & y) {
            mHud.dismiss();
        }
    }

    @Override
    public void noMoreData() {
        if (isViewFinished()) {
            return;
        }
        // Stops further load-more until requestData resets the flag on a non-load-more request.
        mRefreshLayout.setNoMoreData(true);
    }
    /**
     * True once the fragment is detached, its view is gone or its activity is finishing. Callbacks
     * then skip all view work.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null       //是否还依附在activity上
                || getView() == null
                || getActivity().isFinishing(); //是否即将销毁
    }
}
