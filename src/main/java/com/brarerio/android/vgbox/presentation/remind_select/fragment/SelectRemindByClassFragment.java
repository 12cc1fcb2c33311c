/*
 * Lets the user pick reminder recipients class by class. The presenter loads the class list, which
 * is shown through ClassListAdapter. Each picked student is mirrored into the inherited
 * bottomLayout, keyed by a "classIndex-studentIndex" position string. A class's students are
 * fetched lazily on its first select or expand, and cached on its bean by
 * onLoadClassDetailDataSuccess, which also applies preselected ids from stidsByClassId and
 * finishes a pending select-all. initData must create the presenter before readArguments calls
 * loadClassData.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.HasSelectedObjAllActivity;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjContact;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout.SelectStuBottomLayout;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectRemindByClassFragment extends BaseSelectRemindFragment implements SelectRemindObjContact
        .SelectRemindByClassView, SelectStuBottomLayout.SelectBottomChangeCallBack {
    private static final String TAG = "按班级选择发布人";

    private View view;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.fl_select_stu_container)
    FrameLayout mFlSelectStuContainer;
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

    private ClassListAdapter mClassListAdapter;

    private SelectRemindObjContact.SelectRemindByClassPresenter presenter;

    private List<OrgClassSimpleData.DataBean> classList;
    private Context context;
    /**
     * Number of selected classes last reported by the adapter; compared with classList.size() to
     * drive the select-all checkbox.
     */
    private int selectSize;

    /**
     * Last value reported through onHasSelectedStu; returned by hasSelectData.
     */
    private boolean mHasStu;
    /**
     * Select-all bookkeeping: mSetAllCount is how many detail requests selectAll sent,
     * mRequestCount how many answers for selected classes have come back since.
     */
    private int mRequestCount;
    private int mSetAllCount;


    /**
     * The selection JSON is read back in readArguments under the same key.
     */
    public static SelectRemindByClassFragment newInstance(String arg) {

        Bundle args = new Bundle();
        args.putString("arg_remind_stu_json", arg);
        SelectRemindByClassFragment fragment = new SelectRemindByClassFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(SelectRemindObjContact.SelectRemindByClassPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_select_remind_by_class;
    }

    @Override
    public String getKey() {
        return null;
    }

    /**
     * Builds the presenter with this fragment as its view; readArguments later uses the presenter
     * field, so it must be set by then.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        new SelectRemindByClassPresenterImpl(this);
        classList = new ArrayList<>();
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View rootView) {
        Unbinder unbinder = ButterKnife.bind(this, rootView);
        initBottomLayout(rootView, this);
        return unbinder;
    }

    @Override
    protected void readArguments() {
        super.readArguments();

        //读取传递的参数
        String selectJson = getArguments().getString("arg_remind_stu_json");
        if (selectJson != null) {
            // Restores an earlier selection passed by the caller before the class list loads, so
            // handleImportClassData can apply it once classes arrive.
            restoreSelectedData(selectJson, false);
        }
        initRecyclerView();
        presenter.loadClassData();
    }

    @Override
    public void clearBottomLayout() {
        if (mClassListAdapter != null) {
            clearSelectedAll();
            mCkAll.setSelected(false);
        }
    }

    @Override
    public boolean hasSelectData() {
        return mHasStu;
    }

    /**
     * Sent to the server as the "flg" request parameter: "01" when notificationType is "01" or
     * "05", otherwise "00".
     */
    @Override
    public String getflag() {
        if ("01".equals(notificationType) || "05".equals(notificationType)) {
            return "01";
        }
        return "00";
    }

    public void initRecyclerView() {
        mClassListAdapter = new ClassListAdapter(getActivity(), classList);
        if (isTargetNotificationType()) {
            mClassListAdapter.setType(1);
        }
        mClassListAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectSize) {
                SelectRemindByClassFragment.this.selectSize = selectSize;
                int size = classList.size();
                if (SelectRemindByClassFragment.this.selectSize > 0) {
                    if (size > SelectRemindByClassFragment.this.selectSize) {
                        mCkAll.setSelected(false);
                    } else {
                        mCkAll.setSelected(true);
                    }
                    mLlSend.setSelected(true);
                } else {
                    mCkAll.setSelected(false);
                }
            }
        });
        mClassListAdapter.setOnItemAddOrRemoveListener(new ClassListAdapter.OnStuAddOrRemoveListener() {

            @Override
            public void onAdd(int index) {
                OrgClassSimpleData.DataBean dataBean = classList.get(index);
                mClassListAdapter.setSelceted(index);
                if (dataBean.getData() != null) {
                    bottomLayout.batchAddByIndex(getSelectStuInfo(index, dataBean.getData()));
                } else {
                    presenter.getClassDetail(false, index, dataBean.getClaid());
                }
            }

            @Override
            public void onChildAdd(SelectRemindStuList.DataBean stuList) {
                bottomLayout.addData(stuList.getPos(), stuList);
            }

            @Override
            public void onChildRemove(SelectRemindStuList.DataBean stuList) {
                bottomLayout.remove(stuList.getPos());
            }

            @Override
            public void onRemove(int index) {
                mClassListAdapter.removeSelect(index);
                ArrayList<SelectRemindStuList.DataBean> stuList = classList.get(index).getData();
                if (stuList != null) {
                    for (SelectRemindStuList.DataBean stu : stuList) {
                        bottomLayout.remove(stu.getPos());
                    }
                }
            }

            @Override
            public void onStuListExpand(int index) {
                OrgClassSimpleData.DataBean dataBean = classList.get(index);
                if (dataBean.getData() == null) {
                    presenter.getClassDetail(true,index, dataBean.getClaid());
                } else {
                    mClassListAdapter.addExpandIndex(index);
                    mClassListAdapter.notifyItemChanged(index);
                }
                mClassListAdapter.notifyItemChanged(index, index);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.setAdapter(mClassListAdapter);
        mClassListAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.ck_all, R.id.tv_all, R.id.rl_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_all:
            case R.id.tv_all:
                if (mCkAll.isSelected()) {
                    clearSelectedAll();
                    mCkAll.setSelected(false);
                } else {
                    selectAll();
                    mCkAll.setSelected(true);
                }
                break;
            case R.id.rl_send:
                finishWithResult("02");
                break;
            default:
        }
    }

    @Override
    public void onItemRemoved(List<String> structure) {
        if (structure == null || structure.size() == 0) {
            return;
        }
        for (String item : structure) {
            try {
                String[] pos = item.split("-");
                mClassListAdapter.stuListRemove(Integer.parseInt(pos[0]), Integer.parseInt(pos[1]));
            } catch (NumberFormatException e) {
                Debug.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * Keys students by their position string; LinkedHashMap keeps list order. A null or empty list
     * yields an empty map.
     */
    private LinkedHashMap<String, SelectRemindStuList.DataBean> getSelectStuInfo(int index, ArrayList<SelectRemindStuList.DataBean> stuList) {
        LinkedHashMap<String, SelectRemindStuList.DataBean> stus = new LinkedHashMap<>();
        if (stuList != null && stuList.size() > 0) {
            for (SelectRemindStuList.DataBean stu : stuList) {
                stus.put(stu.getPos(), stu);
            }
        }
        return stus;
    }

    @Override
    public void onHasSelectedStu(boolean hasStu) {
        this.mHasStu = hasStu;
        mLlSend.setSelected(hasStu);
    }

    @Override
    public void onLoadClassDataFailed(String errmsg) {
        if (isViewFinish()) {
            return;
        }
        ToastUtil.toastCenter(getActivity(), errmsg);
        setEmptyView();
    }

    @Override
    public void onLoadClassDataSuccess(List<OrgClassSimpleData.DataBean> data) {
        if (isViewFinish()) {
            return;
        }
        classList.clear();
        classList.addAll(data);
        mClassListAdapter.notifyDataSetChanged();
        handleImportClassData();
        setEmptyView();
    }

    /**
     * For each class id holding preselected students, finds every matching row and requests its
     * students without expanding; matching happens later in handleImportStuData when each response
     * arrives.
     */
    private void handleImportClassData() {
        if (stidsByClassId != null && stidsByClassId.size() > 0) {
            for (Map.Entry<String, HashSet<String>> integerHashSetEntry : stidsByClassId.entrySet()) {
                int index = -1;
                if (classList == null || classList.size() == 0) {
                    return;
                }
                for (int i = 0; i < classList.size(); i++) {
                    OrgClassSimpleData.DataBean dataBean = classList.get(i);
                    if (integerHashSetEntry.getKey().equals(dataBean.getClaid())) {
                        index = i;
                        presenter.getClassDetail(false,index, integerHashSetEntry.getKey());
                    }
                }
            }
        }
    }

    /**
     * Marks each loaded student whose stid is pending for this class, records its position with
     * updateStuIndex and drops it from the pending set. An emptied set removes the class entry,
     * and an emptied map hides the loading indicator.
     */
    private void handleImportStuData(ArrayList<SelectRemindStuList.DataBean> mList, int index) {
        String claid = classList.get(index).getClaid();
        if (stidsByClassId == null || !stidsByClassId.containsKey(claid)) {
            showLoading(false);
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            HashSet<String> hashSet = stidsByClassId.get(claid);
            String stid = mList.get(i).getStid();
            if (hashSet == null || !hashSet.contains(stid)) {
                continue;
            }
            mClassListAdapter.stuListAdd(index, i);
            updateStuIndex(stid, mList.get(i).getPos());
            stidsByClassId.get(claid).remove(mList.get(i).getStid());
            if (stidsByClassId.get(claid).size() == 0) {
                stidsByClassId.remove(claid);
                if (stidsByClassId.size() == 0) {
                    showLoading(false);
                }
            }
        }
    }

    /**
     * Both select blocks only act when the class is already marked selected, meaning the user
     * picked it or a select-all is running.
     */
    @Override
    public void onLoadClassDetailDataSuccess(boolean isExpand,int index, ArrayList<SelectRemindStuList.DataBean> data) {
        // A null result is treated as a class with no students.
        if (data == null) {
            data = new ArrayList<>();
        }
        if ((data == null || data.size() == 0) && mClassListAdapter.getSelectData().contains(index)) {
            //全选时加载
            if (mCkAll.isSelected()) {
                // During select-all each answer is counted; once all mSetAllCount answers are in,
                // the counter resets and selectAll runs again, now finding those classes loaded.
                // Example: two unloaded classes give mSetAllCount 2, and the second answer
                // triggers the rerun.
                mRequestCount++;
                if (mRequestCount >= mSetAllCount) {
                    mRequestCount = 0;
                    showLoading(false);
                    selectAll();
                }
            } else {
                mClassListAdapter.stuListSelectAll(index);
                bottomLayout.batchAddByIndex(getSelectStuInfo(index, data));
                showLoading(false);
            }
        }
        // Stamps the position keys used by the bottom layout and adapter, e.g. class 2 with three
        // students gets "2-0", "2-1", "2-2".
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setPos(index + "-" + i);
        }
        // Caches the list on the class bean so later selects and expands skip the network.
        classList.get(index).setData(data);
        handleImportStuData(data, index);
        mClassListAdapter.notifyItemChanged(index);
        if (data.size() > 0 && mClassListAdapter.getSelectData().contains(index)) {
            //全选时加载
            if (mCkAll.isSelected()) {
                mRequestCount++;
                if (mRequestCount >= mSetAllCount) {
                    mRequestCount = 0;
                    showLoading(false);
                    selectAll();
                }
            } else {
                mClassListAdapter.stuListSelectAll(index);
                bottomLayout.batchAddByIndex(getSelectStuInfo(index, data));
                showLoading(false);
            }
        }
        // Expanded requests mark the row expanded only after its students are in place.
        if(isExpand){
            showLoading(false);
            mClassListAdapter.getmExpandedItemIndexes().add(index);
        }
        mClassListAdapter.notifyItemChanged(index);

    }

    @Override
    public void onLoadClassDetailDataFailed(int index, String errmsg) {
        ToastUtil.toastCenter(getActivity(), errmsg);

        // When the failed class was selected, its selection is dropped and the failure counts as
        // an answer; a running select-all is cancelled through clearSelectedAll.
        if (mClassListAdapter.getSelectData().contains(index)) {
            showLoading(false);
            mClassListAdapter.removeClassSelect(index);
            mRequestCount++;

            if(mCkAll.isSelected()){
                clearSelectedAll();
            }
            if(mSetAllCount >= mRequestCount){
                showLoading(false);
            }
        } else {
            showLoading(false);
        }
        mClassListAdapter.removeSelect(index);

    }

    @Override
    public void setEmptyView() {
        if (isViewFinish()) {
            return;
        }
        if (!CommonUtil.isListEmpty(classList)) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * progressHud comes from the base class; hiding also removes the inline mRlPb spinner.
     */
    @Override
    public void showLoading(boolean flag) {
        if (isViewFinish()) {
            return;
        }
        if (flag) {
            progressHud.show();
        } else {
            progressHud.dismiss();
            mRlPb.setVisibility(View.GONE);
        }
    }

    /**
     * Clears imported preselections, adapter selection and the bottom layout together so they stay
     * in step.
     */
    private void clearSelectedAll() {
        clearInportData();
        mClassListAdapter.removeAllSelected();
        bottomLayout.removeAll();
        mCkAll.setSelected(false);
    }

    /**
     * Only classes with no cached students and a nonzero size are fetched; the rest are selected
     * by setSelectAll right away. Answers finish the select-all through
     * onLoadClassDetailDataSuccess.
     */
    private void selectAll() {
        mCkAll.setSelected(true);
        mSetAllCount = 0;
        mRequestCount = 0;
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).getData() == null && classList.get(i).getSize() != 0) {
                mSetAllCount++;
                presenter.getClassDetail(false,i, classList.get(i).getClaid());
            }
        }
        mClassListAdapter.setSelectAll();
    }

    /**
     * True when the fragment is detached or its activity is finishing; async callbacks check it
     * before touching views.
     */
    @Override
    public boolean isViewFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onGoDetailActivity() {
        // Opens the full selected-objects screen with the selection grouped by class.
        HasSelectedObjAllActivity.startactivity(this, buildClassGroupedJson());
    }

}
