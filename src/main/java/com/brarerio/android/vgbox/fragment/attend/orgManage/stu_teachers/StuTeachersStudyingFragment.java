/*
 * Shows the user's organizations and their teachers, first from a JSON cache in preferences, then
 * from the network. initPage runs data, view and listener setup in that order, because the adapter
 * is built on the list the cache step may fill and the listener needs the adapter. The presenter
 * request is sent last. A successful load refills the shared list in place, refreshes the adapter,
 * caches the count and the list JSON and posts the count on EventBus. A successful praise flips
 * the teacher's state and count locally and redraws that row.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuTeachersStudyingFragment extends FragmentBase implements StuTeachersStudyingContract.View{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private KProgressHUD mHud;
    private List<MyOrgsBean.DataBean> dataBeanList;
    private StuTeachersStudyingAdapter mAdapter;
    private StuTeachersStudyingContract.Presenter presenter;
    private int mPosition, mIndex;
    /**
     * Built from uid and roleid, so each user and role pair has its own cached list.
     */
    private String cacheKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_teachers_studying;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    private void initPageData() {
        presenter = new StuTeacherStudyingPresenter(getContext(), this);
        cacheKey = "appfindSelfOrganizationList" + UserRepository.getInstance().getUid() + UserRepository.getInstance().getRoleid();
        // An empty string means nothing is cached; dataBeanList then stays null until initPageView
        // replaces it with an empty list.
        String cacheOrgString = (String) PreferenceUtil.get(cacheKey, "");
        if (!TextUtils.isEmpty(cacheOrgString)) {
            dataBeanList = new Gson().fromJson(cacheOrgString, new TypeToken<List<MyOrgsBean.DataBean>>() {
            }.getType());
        }
        mHud = HUDUtils.create(getContext());
    }

    private void initPageView() {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        // The adapter shares this list object, so onSuccess and noData change it in place rather
        // than assign a new list.
        mAdapter = new StuTeachersStudyingAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initPageListener() {
        mAdapter.setOnClickListener(new StuTeachersStudyingAdapter.OnClickListener() {
            @Override
            public void onClickLike(int position, int index) {
                // A teacher whose praisestate is already "00" cannot be praised again: the tap
                // shows a toast and sends nothing, so addPraise always goes out with praiseflg
                // "00".
                if (TextUtils.equals(dataBeanList.get(position).teaList.get(index).praisestate, "00")) {
                    ToastUtil.toastCenter(getContext(), "不能取消哦~");
                    return;
                }
                // mPosition and mIndex keep the last tapped teacher.
                mPosition = position;
                mIndex = index;
                String id = dataBeanList.get(position).teaList.get(index).uid;
                String orgid = dataBeanList.get(position).getOrgid();
                presenter.addPraise(id, orgid, "00", position, index);
            }
        });
    }

    @Override
    protected void initPage() {
        super.initPage();
        initPageData();
        initPageView();
        initPageListener();
        // The refresh view shows only when the cache gave nothing; every list result callback
        // hides it again.
        if (dataBeanList.size() == 0) {
            mLlRefresh.setVisibility(View.VISIBLE);
        }
        presenter.getData();
    }

    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<MyOrgsBean.DataBean> dataBeans) {
        // Cleared and refilled rather than replaced, because the adapter holds this exact list.
        dataBeanList.clear();
        dataBeanList.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), dataBeans.size());
        EventBus.getDefault().post(new OrgsManageEvent("SelfOrgCnt", "" + dataBeans.size()));
        // The fresh list becomes the cache that initPageData reads the next time the page opens.
        PreferenceUtil.put(cacheKey, new Gson().toJson(dataBeans));
        setDataStatus();
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onFail(String errmsg) {
        ToastUtil.toastCenter(getContext(), errmsg);
        setDataStatus();
    }

    @Override
    public void onSuccessPraise(int groupPosition, int childPosition) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        String praisestate = dataBeanList.get(groupPosition).teaList.get(childPosition).praisestate;
        int pracnt = dataBeanList.get(groupPosition).teaList.get(childPosition).pracnt;
        // Toggles from the current state: "00" lowers pracnt by one and becomes "01", and any
        // other state raises it by one and becomes "00". For example, a count of 4 with state "01"
        // becomes 5 with state "00".
        dataBeanList.get(groupPosition).teaList.get(childPosition).pracnt = TextUtils.equals(praisestate, "00")?pracnt-1:pracnt+1;
        dataBeanList.get(groupPosition).teaList.get(childPosition).praisestate = TextUtils.equals(praisestate, "00")?"01":"00";
        // Only the organization row is rebound, and that rebuilds its teacher list from the
        // updated teaList.
        mAdapter.notifyItemChanged(groupPosition);
    }

    @Override
    public void onFailPraise(String errmsg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(getContext(), errmsg);
    }

    @Override
    public boolean isViewFinished() {
        // A null activity also counts as finished, which covers a fragment that has been detached.
        return getActivity() == null || getActivity().isFinishing();
    }
}
