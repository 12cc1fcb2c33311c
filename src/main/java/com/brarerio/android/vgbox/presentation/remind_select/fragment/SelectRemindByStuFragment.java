/*
 * Shows a paged list of students, optionally narrowed to one class, from which the user picks
 * reminder recipients; each picked row is mirrored into a bottom layout under the key "0-" plus
 * its row index. A presenter fetches students and classes and answers through the view callbacks,
 * which refill mStuDataBeans, stop the refresh or load-more indicator and toggle the empty view.
 * readArguments creates the HUD, restores any passed selection, builds the list and only then asks
 * for the first page, so the adapter and data list exist before any load callback arrives.
 * Changing class, or turning select-all off, clears the selection in both the adapter and the
 * bottom layout so the two stay in step.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassPopAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.HasSelectedObjAllActivity;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjContact;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.StuListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout.SelectStuBottomLayout;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Serves as the view for the by-student presenter and as the change callback passed to
 * initBottomLayout in bindViews.
 */
public class SelectRemindByStuFragment extends BaseSelectRemindFragment implements SelectRemindObjContact.SelectRemindByStuView, SelectStuBottomLayout.SelectBottomChangeCallBack {
    private static final String TAG = "选择发布人按学员";
    private KProgressHUD mHud;

    /**
     * Created on the first showSelectClassPop and reused after that, because it wraps the same
     * classList object for the fragment's whole life.
     */
    private SelectClassPopAdapter adapter;
    /**
     * Filled once by onGetClassData, with an all-classes entry first; while it is non-empty, the
     * class button reopens the popup instead of fetching again.
     */
    private List<OrgClassSimpleData.DataBean> classList;
    /**
     * Set in onAttach and used for the list's layout manager and divider.
     */
    private Context context;
    private Unbinder unbinder;
    private View view;

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.ll_select_class)
    LinearLayout mLlSelectClass;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.ck_all)
    ImageView mCkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Only setPresenter assigns this; initFields builds the presenter implementation with this
     * fragment but does not keep the reference.
     */
    private SelectRemindObjContact.SelectRemindByStuPresenter presenter;//presenter逻辑处理类
    private StuListAdapter mStudentsListAdapter;
    private ArrayList<SelectRemindStuList.DataBean> mStuDataBeans;
    /**
     * Set by onHasSelectedStu and returned by hasSelectData.
     */
    private boolean mHasStu;//是否已经选择了用户
    /**
     * Null means all classes; an empty id chosen in the confirm path of the class popup is turned
     * into null here.
     */
    private String mClassId = null;

    /**
     * 初始化视图
     */
    public void initRecyclerView() {
        mStuDataBeans = new ArrayList<>();

        mStudentsListAdapter = new StuListAdapter(getActivity(), mStuDataBeans);
        if (isTargetNotificationType()) {
            mStudentsListAdapter.setType(1);
        }
        // Recomputes the select-all and send states from the count the adapter reports, e.g. 10
        // rows with 10 selected sets select-all, 10 rows with 4 selected clears it, and 0 selected
        // clears both and hides the count.
        mStudentsListAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {

            @Override
            public void onSelectDataNumChange(int selectNum) {
                // Kept so the class popup can warn that changing class will drop the current
                // picks.
                selectSize = selectNum;
                int totalSize = mStuDataBeans.size();
                if (selectSize > 0) {
                    //选中数小于总数时取消全选，否则全选
                    if (totalSize > selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }
                    mLlSend.setSelected(true);
                } else {
                    //没有选中项，全选和发送都取消选中
                    mLlSend.setSelected(false);
                    mCkAll.setSelected(false);
                    mTvNum.setVisibility(View.GONE);
                }


            }
        });
        mStudentsListAdapter.setOnItemAddOrRemoveListener(new StuListAdapter.OnItemAddOrRemoveListener() {
            @Override
            public void onAdd(int position, SelectRemindStuList.DataBean data) {
                // Row 3 gives the key "0-3"; the key is stamped on the bean and used in the bottom
                // layout, and onItemRemoved parses the same form back to a row index.
                String flag = "0-" + position;
                data.setPos(flag);
                bottomLayout.addData(flag, data);
            }

            @Override
            public void onRemove(int position, SelectRemindStuList.DataBean data) {
                // Uses the same key that onAdd built, so the matching bottom-layout entry is
                // removed.
                String poss = "0-" + position;
                bottomLayout.remove(poss);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerDecoration(context, 42, 0));

        mRv.setAdapter(mStudentsListAdapter);
        mRv.setNestedScrollingEnabled(false);
        mStudentsListAdapter.notifyDataSetChanged();
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh is off, so the refresh listener below runs only if refresh is started
        // some other way; load-more stays active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page, which onLoadStuDataSuccess appends to the list.
                presenter.loadData(true);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state so load-more works again once the list starts over
                // from the first page.
                mRefreshLayout.setNoMoreData(false);
                presenter.loadData(false);
                mStudentsListAdapter.removeAllSelected();
            }
        });
        // The footer does not follow the content after loading ends, and load-more is not started
        // while the list is shorter than the screen.
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

    }

    /**
     * Last selected count reported by the adapter; stays 0 until the first report.
     */
    private int selectSize = 0;

    /**
     * 获取已选择的学员的信息
     */
    private LinkedHashMap<String, SelectRemindStuList.DataBean> getSelectStuInfo() {
        LinkedHashMap<String, SelectRemindStuList.DataBean> selectStus = new LinkedHashMap<>();
        LinkedHashSet<Integer> pos = mStudentsListAdapter.getSelectData();
        if (pos != null && pos.size() > 0) {
            for (Integer d : pos) {
                String flag = "0-" + d;
                mStuDataBeans.get(d).setPos(flag);
                selectStus.put(flag, mStuDataBeans.get(d));
            }
        }
        return selectStus;
    }

    @Override
    protected void initFields(@Nullable Bundle savedInstanceState) {
        super.initFields(savedInstanceState);
        new SelectRemindByStuPresenterImpl(this);
        // Created here so onGetClassData can append to it and onClick can test its size.
        classList = new ArrayList<>();
    }

    @Override
    public void clearBottomLayout() {
        clearInportData();
        if (mStudentsListAdapter != null) {
            mStudentsListAdapter.removeAllSelected();
        }
        if (bottomLayout != null) {
            bottomLayout.removeAll();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_select_remind_by_stu;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The bottom layout is set up from the inflated view, with this fragment as its change
        // callback.
        initBottomLayout(view, this);
        return unbinder;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Created before the first load so showLoading and the class fetch have a HUD to show.
        mHud = HUDUtils.create(getActivity());
        //已选学员信息
        String json = getArguments().getString("arg_remind_stu_json");
        if (json != null) {
            // Restored before the list is built and the first page requested, so it is ready when
            // handleImportStuData runs on that page.
            restoreSelectedData(json, true);
        }
        initRecyclerView();
        presenter.loadData(false);
    }

    @Override
    public String getClaid() {
        return mClassId;
    }

    @Override
    public String getflag() {
        // Notification types "01" and "05" give "01"; any other value, null included, gives "00".
        if ("01".equals(notificationType)
                || "05".equals(notificationType)) {
            return "01";
        }
        return "00";
    }

    @Override
    public boolean hasSelectData() {
        //只要有任何一个选择了人就可以点击
        return mHasStu;
    }

    @Override
    public boolean isViewFinish() {
        // Each load callback checks this first, so replies that arrive after the activity is gone
        // or finishing are ignored.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void noMoreData(boolean isNoMoreData) {
        mRefreshLayout.setNoMoreData(isNoMoreData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetClassData(List<OrgClassSimpleData.DataBean> data) {
        // Hides the HUD that onClick showed before fetching classes.
        mHud.dismiss();
        if (data != null && data.size() > 0) {
            // The all-classes entry has an empty id, which the popup turns into a null mClassId.
            // With null or empty data classList stays empty, so the next press fetches again.
            OrgClassSimpleData.DataBean dataBean = new OrgClassSimpleData.DataBean();
            dataBean.setClaid("");
            dataBean.setClaname("全部班级");
            classList.add(dataBean);
            classList.addAll(data);
            showSelectClassPop();
        } else {
            ToastUtil.toastCenter(getActivity(), "暂无可选班级");
        }
    }

    @Override
    public void onGoDetailActivity() {
        HasSelectedObjAllActivity.startactivity(this, buildClassGroupedJson());
    }

    @Override
    public void onHasSelectedStu(boolean hasStu) {
        mHasStu = hasStu;
        mLlSend.setSelected(hasStu);
    }

    @Override
    public void onItemRemoved(List<String> poss) {
        for (String pos : poss) {
            if (pos != null) {
                try {
                    //更新学员列表
                    int p = Integer.parseInt(pos.split("-")[1]);
                    mStudentsListAdapter.removeSelect(p);
                    mStudentsListAdapter.notifyItemChanged(p);
                } catch (NumberFormatException e) {
                    Debug.log(TAG, "错误下标" + pos);
                }
            }

        }
    }

    @Override
    public void onLoadStuDataFailed(String msg, boolean isLoadMore) {
        if (isViewFinish()) {
            return;
        }
        // Both indicators are stopped because the failed request may have come from a refresh or
        // from load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        setEmptyView();
        ToastUtil.toastCenter(getActivity(), msg);

    }

    @Override
    public void onLoadStuDataSuccess(ArrayList<SelectRemindStuList.DataBean> data, boolean isLoadMore) {
        if (isViewFinish()) {
            return;
        }

        if (data != null) {
            if (!isLoadMore) {
                mStuDataBeans.clear();
                mRefreshLayout.finishRefresh(true);
            } else {
                mRefreshLayout.finishLoadMore(true);
            }
            mStuDataBeans.addAll(data);
            handleImportStuData();
            if (mCkAll.isSelected()) {
                //全选
                mStudentsListAdapter.setSelectAll();
                bottomLayout.batchAddByIndex(getSelectStuInfo());
            }
            // 更新列表已选学员的信息.查询到的信息中有对应选中的, 把它放进去。
            mStudentsListAdapter.notifyDataSetChanged();
        } else if (!isLoadMore) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(true);
        }
        setEmptyView();
    }

    @Override
    public void setEmptyView() {
        if (isViewFinish()) {
            return;
        }
        // A null or empty list shows the empty view.
        boolean hasData = mStuDataBeans != null && mStuDataBeans.size() > 0;
        mEmptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);

    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isViewFinish()) {
            return;
        }

        if (isLoading) {
            if (mHud != null) {
                mHud.show();
            }
        } else {
            mRlPb.setVisibility(View.GONE);
            if (mHud != null && mHud.isShowing()) {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void setPresenter(SelectRemindObjContact.SelectRemindByStuPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 已选中列表中传来的学员，在本页列表中更新为选中
     */
    private void handleImportStuData() {
        for (int i = 0; i < mStuDataBeans.size(); i++) {
            if (selectedStids != null && selectedStids.size() > 0) {
                String stid = mStuDataBeans.get(i).getStid();
                if (selectedStids.contains(stid)) {
                    //从对象列表中来的，在本页显示出来，还没有添加到已选列表中
                    updateStuIndex(stid, "0-" + i);
                    mStudentsListAdapter.setSelceted(i);
                    mStudentsListAdapter.notifyItemChanged(i);
                    selectedStids.remove(stid);
                }

            }
        }
    }

    public static SelectRemindByStuFragment newInstance(String json) {
        Bundle args = new Bundle();
        // Read back in readArguments to restore students that were already picked.
        args.putString("arg_remind_stu_json", json);
        SelectRemindByStuFragment fragment = new SelectRemindByStuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void requestDataWithHud() {
        // The first-page reload after clearing both selections replaces the list in
        // onLoadStuDataSuccess.
        mHud.show();
        //请求学员的列表，移除其它选择
        mStudentsListAdapter.removeAllSelected();
        bottomLayout.removeAll();
        presenter.loadData(false);
    }

    @OnClick({R.id.ll_select_class, R.id.ck_all, R.id.tv_all, R.id.rl_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_class:
                if (classList != null && classList.size() > 0) {
                    showSelectClassPop();
                } else {
                    //加载班级数据
                    mHud.show();
                    presenter.getClassesData();
                }

                break;
            case R.id.ck_all:
            case R.id.tv_all:
                if (mCkAll.isSelected()) {
                    mStudentsListAdapter.removeAllSelected();
                    bottomLayout.removeAll();
                } else {
                    mStudentsListAdapter.setSelectAll();
                    // getSelectStuInfo reads the adapter only after setSelectAll, so every loaded
                    // row is sent to the bottom layout.
                    bottomLayout.batchAddByIndex(getSelectStuInfo());

                }

                break;
            case R.id.rl_send:
                finishWithResult("01");
                break;
            default:
                break;
        }
    }

    /**
     * A second press while the popup is open only closes it.
     */
    private void showSelectClassPop() {
        if (adapter == null) {
            adapter = new SelectClassPopAdapter(getActivity(), classList);
        }
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showSelectClassPopupWindow(getActivity(), mLlSelectClass, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    final String claId = classList.get(position).getClaid();

                    // Skips choosing all classes while already on all classes (mClassId null,
                    // claId "") and choosing the current class again (mClassId "12", claId "12").
                    if ((mClassId != null || !claId.equals(""))//不是从【全部班级】再选【全部班级】
                            && !claId.equals(mClassId)) {        //也不是重复选择同一个班级
                        // Asks first because requestDataWithHud clears everything picked on this
                        // page.
                        if (selectSize > 0) {
                            //本页有选择项，提示筛选后将失效
                            DialogUtil.showCommonHintDialog(getActivity(), "提示", "本页已有选择内容，筛选后将失效，是否继续？",
                                    "取消", "继续",
                                    new int[]{0, 0, 0, R.color.weilai_color_003},
                                    new DialogUtil.CommonHintCallBack() {
                                        @Override
                                        public void onLeftClick() {
                                        }

                                        @Override
                                        public void onRightClick() {
                                            PopUtils.updatePopupWindow(position);
                                            PopUtils.popupWindowDismiss();
                                            mTvClassName.setText(classList.get(position).getClaname());
                                            if (StringUtils.isEmptyString(claId)) {
                                                mClassId = null;
                                            } else {
                                                mClassId = claId;
                                            }
                                            requestDataWithHud();
                                        }
                                    });

                        } else {
                            PopUtils.updatePopupWindow(position);
                            PopUtils.popupWindowDismiss();
                            mTvClassName.setText(classList.get(position).getClaname());
                            mClassId = classList.get(position).getClaid();
                            requestDataWithHud();
                        }
                    } else {
                        //选择的一样的班级
                    }


                }
            });
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

}
