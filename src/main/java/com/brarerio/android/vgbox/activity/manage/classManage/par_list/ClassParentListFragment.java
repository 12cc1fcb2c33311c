/*
 * Shows the parents of one class in a pull-to-refresh list. The class id, class name and initial
 * parent count come from the arguments set by newInstance. c builds ClassParPresenter, which
 * installs itself through setPresenter; e then sets up the list, shows the progress view and loads
 * the cached list. onResume, pull-to-refresh, student add or delete events and a successful
 * add-parent result each reload from the network. Tapping add on a row collects the relations
 * already recorded for that student and opens AddParentActivity.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.parentsManage.AddParentActivity;
import com.brarerio.android.vgbox.bean.ParentListResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClassParentListFragment extends FragmentBase implements ParentManageContact.IParListView {
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_comment)
    TextView tvClassComment;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_pb)
    RelativeLayout mProgressView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.rv_stu)
    RecyclerView mRvParents;

    private Context context;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll and never reassigned; reassigning it would leave the adapter showing the old list.
     */
    private List<ParentListResponse.DataBean> parentLists;
    private ParentsListAdapter parentListAdapter;
    private int countPar;
    private String claid;
    private String className;
    private Dialog dialog;

    private boolean hasAddParent;

    private ParentManageContact.IParPresenter mPresenter;
    private IParentsFragmentCallBack iParentsFragmentCallBack;

    private String TAG = "ClassParentListFragment";

    private void initPageListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that an empty result sets, then reloads the full
                // list.
                mRefreshView.setNoMoreData(false);

                mPresenter.getParentLists();
            }
        });
    }


    private void initRecyclerView() {
        parentLists = new ArrayList<>();
        parentListAdapter = new ParentsListAdapter(parentLists, context);
        parentListAdapter.setOnClickListener(new ParentsListAdapter.ItemClickListener() {
            @Override
            public void onAddClick(int position) {

                //获取点击的学员信息以及关系
                if (parentLists == null || parentLists.size() <= position) {
                    // Guards against a position that no longer exists in the list, for example
                    // after a reload has shrunk it.
                    return;
                }
                ParentListResponse.DataBean bean = parentLists.get(position);
                String stid = bean.getStid();
                if (stid == null) {
                    return;
                }

                // Rows whose sfstatus is "01" stop here with a toast and open nothing.
                if ("01".equals(bean.getSfstatus())) {

                    ToastUtil.toastCenter(context, "该学员已退班");
                    return;
                }
                ArrayList<String> relations = new ArrayList<String>();
                // Relies on a student's parent rows directly following the clicked row. Starting
                // at the clicked row, relations are collected while stidfamily equals the clicked
                // stid, and the scan stops at the first row that differs. Example: rows A(family
                // s1, "father"), B(family s1, "mother"), C(family s2), clicking A with stid s1,
                // give ["father","mother"]. If the clicked row's own stidfamily differs from its
                // stid, the list stays empty.
                List<ParentListResponse.DataBean> subList = parentLists.subList(position, parentLists.size());
                for (ParentListResponse.DataBean dataBean : subList) {
                    if (stid.equals(dataBean.getStidfamily())) {
                        relations.add(dataBean.getRelation());
                    } else {
                        break;
                    }
                }
                Debug.log(TAG, "添加家长，关系:" + relations.toString());
                addRelations(bean, relations);

            }

            @Override
            public void onPhoneClick(final String phone) {
                // Calling is offered only when UserRepository reports the user as neither normal
                // nor teacher; otherwise the tap does nothing. A confirmation dialog comes before
                // dialing, and its left button does nothing.
                if (!UserRepository.getInstance().isNormal() && !UserRepository.getInstance().isTeacher()) {
                    DialogUtil.showConcernDialog(context, "即将拨打 " + phone, "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            CommonUtil.doCallPhone(phone, context);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
            }
        });

        mRvParents.setLayoutManager(new LinearLayoutManager(context));
        mRvParents.setAdapter(parentListAdapter);

        // Load-more is off because the whole list arrives in one request, and the content is
        // disabled while a refresh runs.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setDisableContentWhenRefresh(true);
    }

    /**
     * Values are read back in c. countPar fills the header until the first load reports the real
     * count.
     */
    public static ClassParentListFragment newInstance(String claid, String claName, String groupid, int countPar) {

        Bundle args = new Bundle();

        ClassParentListFragment fragment = new ClassParentListFragment();

        args.putString("claid", claid);

        args.putString("className", claName);

        args.putString("groupid", groupid);
        args.putInt("countPar", countPar);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int b() {
        return R.layout.fragment_class_detail;
    }

    @Override
    protected void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        claid = getArguments().getString("claid");
        countPar = getArguments().getInt("countPar");
        className = getArguments().getString("className");
        // Not stored locally: its constructor calls setPresenter, which sets mPresenter for the
        // rest of the fragment.
        ClassParPresenter classParPresenter = new ClassParPresenter(this);

    }

    @Override
    protected void e() {
        super.e();
        // The header's add button is hidden in this list; parents are added per row instead.
        tvAdd.setVisibility(View.GONE);

        tvClassName.setText(StringUtils.handleString(className));

        tvClassComment.setText("（家长：" + countPar + "人）");

        mTvNoContent.setText("先去添加学员,才能添加对应家长哦~");
        initRecyclerView();
        initPageListener();


        // The progress view stays up until a load succeeds or fails. loadParCache only calls back
        // when a cache exists, so otherwise it stays until the network reload answers.
        mProgressView.setVisibility(View.VISIBLE);
        mPresenter.loadParCache();

    }

    @Nullable
    @Override
    protected Unbinder d(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }


    @Override
    public void onGetParentDataFailed(String message) {
        // Views are touched only while the activity is alive, but the toast is still shown.
        if (!isViewFinished() && mProgressView != null) {
            mRefreshView.finishRefresh();
            mProgressView.setVisibility(View.GONE);
        }
        ToastUtil.toastCenter(context, message);
    }

    @Override
    public void onGetParentDataSuccess(List<ParentListResponse.DataBean> data, int countPar) {
        // A null mRefreshView means the views have been unbound, so a result that arrives late is
        // dropped.
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.finishRefresh();
        if (!isViewFinished() && mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
        parentLists.clear();
        // A null or empty result shows the empty view and sets the no-more-data flag, but the
        // count from the server still updates the header.
        if (data == null || data.size() == 0) {
            mRefreshView.setNoMoreData(true);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            parentLists.addAll(data);
        }
        parentListAdapter.notifyDataSetChanged();
        this.countPar = countPar;
        tvClassComment.setText("（家长：" + countPar + "人）");

    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Subscribe
    public void onRefresh(ClassManageEvent event) {
        // Only these two event names trigger a reload; any other ClassManageEvent is ignored.
        if ("addStudent".equals(event.getEvent()) || "delStudent".equals(event.getEvent())) {
            mPresenter.getParentLists();
        }
    }


    public void addRelations(ParentListResponse.DataBean dataBean, ArrayList<String> relations) {
        Intent intent = new Intent(context, AddParentActivity.class);
        intent.putExtra("stuId", dataBean.getStid());
        intent.putExtra("stuName", dataBean.getStname());
        intent.putExtra("classId", getClaid());
        intent.putExtra("stcode", dataBean.getStcode());
        intent.putExtra("groupid", dataBean.getGroupid());
        intent.putExtra("systid", dataBean.getSystid());
        // ArrayList<String> matches the Serializable overload of putExtra, so the receiver must
        // read it back as a serializable extra.
        intent.putExtra("relations", relations);
        intent.putExtra("phone", dataBean.getStphone());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_ADD_PARENT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add-parent result reloads the list and notifies the host activity, and
        // only if the host implements IParentsFragmentCallBack.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == RequestCode.REQUEST_CODE_ADD_PARENT) {
            mPresenter.getParentLists();
            if (iParentsFragmentCallBack != null) {
                iParentsFragmentCallBack.onParentsSizeChange();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getParentLists();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // When the host does not implement the callback, the field stays null, and
        // onActivityResult checks for that.
        if (context instanceof IParentsFragmentCallBack) {
            iParentsFragmentCallBack = (IParentsFragmentCallBack) context;
        }
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no context, is detached from its activity, or the activity is
        // finishing.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setPresenter(ParentManageContact.IParPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 家长人数变化时通知父类页面刷新
     */
    public interface IParentsFragmentCallBack {
        void onParentsSizeChange();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
