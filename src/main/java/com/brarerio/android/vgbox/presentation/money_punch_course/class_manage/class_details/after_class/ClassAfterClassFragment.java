/*
 * Shows a class's homework list inside the class detail screen, driven by an OrgAfterClassContract
 * presenter. initFragment shows the loading view, builds the adapter over dataBeanList, attaches
 * click and refresh listeners, and asks the presenter for a first refresh. After that,
 * pull-to-refresh and load-more call getClassHomeworkList with false or true. Results come back in
 * getListDataSuccess, getListDataFail or noData. Each of these changes dataBeanList in place and
 * then calls setDataStatus, which hides loading, closes the refresh state and toggles the empty
 * view. Item clicks open detail screens, and the total count is pushed up to ClassDetailActivity.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.after_class;

import android.content.Context;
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
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details.HomeworkExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog.ReadReplyDialog;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.NoticeDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.notice_example_details.NoticeExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassAdapter;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassContract;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.OrgAfterClassPresenter;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice.OrgMessageNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.FootviewDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassAfterClassFragment extends FragmentBase implements OrgAfterClassContract.View {

    /**
     * Request code shared by every detail screen this fragment starts for a result.
     */
    private static final int DETAILS_CODE = 2;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * The list handed to the adapter in initPageView. From then on it is only cleared and refilled
     * in place, never replaced, and each change is followed by a notify call on mAdapter.
     */
    private List<AfterClassListBean.DataBean> dataBeanList;
    private OrgAfterClassAdapter mAdapter;

    public static final String HOMEWORK_TYPE = "02";

    private String mType;

    private OrgAfterClassContract.Presenter presenter;

    private void initPageData() {
        mType = HOMEWORK_TYPE;

        // The new presenter is not kept from this line. The presenter field is filled only through
        // setPresenter, which must have run before initFragment requests the first load.
        new OrgAfterClassPresenter(this,getContext());
    }

    private void initPageListener() {
        mAdapter.setOnClickListener(new OrgAfterClassAdapter.OnClickListener() {
            @Override
            public void onHomeworkItemClick(int position) {
                // Example entries open a local example screen with the whole bean cast to
                // Serializable, and return without a result request. Real entries open the details
                // screen by id.
                if(dataBeanList.get(position).isExampleFlg){
                    Intent intent = new Intent(getContext(), HomeworkExampleDetailsActivity.class);
                    intent.putExtra("example_bean",(Serializable)dataBeanList.get(position));
                    startActivity(intent);
                    return;
                }
                /**
                 * 作业待阅列表，点击跳转到作业详情界面
                 */
                Intent detailsIntent = new Intent(getContext(), HomeworkDetailsActivity.class);
                detailsIntent.putExtra("homework_id", dataBeanList.get(position).id);
                startActivityForResult(detailsIntent, DETAILS_CODE);
            }

            @Override
            public void onHomeworkReadReplyItemClick(int position) {
                // Example entries get no read-reply dialog; only real homework ids are passed to
                // ReadReplyDialog.
                if(dataBeanList.get(position).isExampleFlg){
                    return;
                }
                /**
                 * 点击作业待阅，弹出待阅弹窗
                 */
                new ReadReplyDialog(getContext(), dataBeanList.get(position).id);
            }

            @Override
            public void onNewNoticeBarClick() {
                startActivityForResult(new Intent(getContext(), OrgMessageNoticeActivity.class), DETAILS_CODE);
            }

            @Override
            public void onNoticeItemClick(int position) {
                //未读公告点击后标记为已读
                if (TextUtils.equals(dataBeanList.get(position).readflg, "00")) {
                    dataBeanList.get(position).readflg = "01";
                    mAdapter.notifyItemChanged(position);
                }
                if(dataBeanList.get(position).isExampleFlg){
                    Intent intent = new Intent(getContext(), NoticeExampleDetailsActivity.class);
                    intent.putExtra("notice_example_bean",(Serializable)dataBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NoticeDetailsActivity.class);
                    intent.putExtra("notice_id", dataBeanList.get(position).id);
                    intent.putExtra("send_flg", dataBeanList.get(position).sendflg);
                    startActivityForResult(intent, DETAILS_CODE);
                }
            }

            @Override
            public void onQbItemClick(int position) {
                // Unlike homework and notices, question items decide the example case from orgid
                // rather than isExampleFlg, and always open the same details screen.
                Intent intent = new Intent(getContext(), LittleQuestionDetailsActivity.class);
                intent.putExtra("question_bank_id", dataBeanList.get(position).id);
                // orgid为"-1"时为示例题目
                intent.putExtra("example_flg",TextUtils.equals(dataBeanList.get(position).orgid,"-1"));
                startActivityForResult(intent, DETAILS_CODE);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing true makes a success append to the list, while onRefresh passes false so
                // the list is replaced.
                presenter.getClassHomeworkList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getClassHomeworkList(false);
            }
        });
    }

    private void initPageView() {
        // A list that already exists is kept rather than replaced, so its entries stay in the new
        // adapter.
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        mAdapter = new OrgAfterClassAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a footer decoration of 100dp, converted to pixels for the activity's screen
        // density.
        mRecyclerView.addItemDecoration(new FootviewDecoration(SizeUtil.dip2px(getActivity(), 100)));
        // Load-more cannot trigger when the items do not fill the screen, and overscroll drag and
        // bounce are turned off.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
    }

    public static ClassAfterClassFragment newInstance(String stuid) {
        Bundle bundle = new Bundle();
        // The argument is stored under "arg_claid", which getUid reads back for the presenter.
        bundle.putString("arg_claid", stuid);
        ClassAfterClassFragment af = new ClassAfterClassFragment();
        af.setArguments(bundle);
        return af;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tea_after_class;
    }

    @Override
    protected Unbinder createUnbinder(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * 设置数据状态
     */
    private void setDataStatus() {
        //数据加载完成，隐藏加载loading
        mLlRefresh.setVisibility(View.GONE);
        //结束刷新/加载更多
        if (mSmartRefreshLayout.isRefreshing()) {
            // Both checks are needed because a single result may be ending either a refresh or a
            // load-more.
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        //处理空数据时的显示
        mTvEmptyView.setVisibility((dataBeanList == null || dataBeanList.size() <= 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        //初始化时显示Loading框
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters. initPageView creates the adapter that initPageListener attaches to, and the first
        // load runs last as a refresh.
        initPageData();
        initPageView();
        initPageListener();
        presenter.getClassHomeworkList(false);
    }

    @Override
    public void getListDataFail(String msg) {
        // Skips all UI work once the host activity is gone or finishing.
        if (isViewFinished()) return;
        // A failed refresh or first load empties the list before the toast, while a failed
        // load-more keeps the items already shown.
        if (!mSmartRefreshLayout.isLoading()) {
            dataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(getContext(), msg);
        setDataStatus();
    }

    @Override
    public void getListDataSuccess(List<AfterClassListBean.DataBean> list, boolean isLoadMore) {
        if (isViewFinished()) return;
        // For example, with 10 items shown, a load-more returning 10 leaves 20, while a refresh
        // returning 10 leaves 10.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noData() {
        // Empties the list whether the request was a refresh or a load-more, so setDataStatus then
        // shows the empty view.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean refresh) {
        if (refresh) {
            // finishLoadMore with a 1 ms delay, success set to true and noMoreData set to true
            // ends loading and blocks further load-more.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            // Clears the no-more-data state so load-more can trigger again after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void setTotalNum(int totalNum) {
        // Only a ClassDetailActivity host receives the count; any other host ignores it.
        if(getActivity() instanceof ClassDetailActivity){
            ((ClassDetailActivity)getActivity()).updateHomeworkCount(totalNum);
        }
    }

    @Override
    public void setNewNoticeNum(int num) {

    }

    @Override
    public String getUid() {
        // Returns the id stored by newInstance, or null when the fragment was created without
        // arguments.
        return getArguments()!=null?getArguments().getString("arg_claid"):null;
    }

    @Override
    public void setPresenter(OrgAfterClassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no activity or its activity is finishing; the list callbacks
        // then skip their UI updates.
        return !(getActivity() != null && !getActivity().isFinishing());
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels subscriptions registered under this tag, which is built the same way as the tags
        // in ClassModelImpl.
        RxApiManager.get().cancel("appNoticeNewTeacherList" + UserRepository.getInstance().getCacheKeySuffix());
    }
}
