/*
 * Shows the teachers of one class in a pull-to-refresh list and offers actions for each teacher in
 * a bottom dialog. initData reads the class id, name, group id and teacher count from the
 * arguments and creates ClassTeaPresenter, which calls setPresenter back. initViews calls
 * mPresenter, which is set only once initData has created the presenter. initViews shows the
 * progress view and fills the list from the cache. onResume, a pull-to-refresh and a successful
 * delete fetch from the network, and each result goes through onGetClassTeacherSuccess, which
 * replaces the rows and the count. The tapped teacher is kept in bean so the presenter can read it
 * through getSelectTeacherBean.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import android.app.Activity;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherFromListActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.EditTeacherInfoActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassTeacherListFragment extends FragmentBase implements TeacherManageContact.ITeaListView {

    @BindView(R.id.rv_stu)
    RecyclerView mRvParents;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_comment)
    TextView tvClassComment;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;

    @BindView(R.id.rl_pb)
    RelativeLayout mProgressView;
    private Unbinder unbinder;

    /**
     * Packs the class id, name, group id and starting teacher count into the arguments read back
     * in initData. teaNum only fills the header until the first list arrives.
     */
    public static ClassTeacherListFragment newInstance(String claid, String className, String groupid,int teaNum) {

        ClassTeacherListFragment fragment = new ClassTeacherListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("claid", claid);
        bundle.putString("className", className);
        bundle.putString("groupid", groupid);
        bundle.putInt("countTea", teaNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Context context;
    private String claid;
    /**
     * Teacher from the most recent showMoreDialog call. The edit screen and the presenter's
     * deleteFromClass both read it.
     */
    private TeacherMsgBean.DataBean bean;

    private String className;
    /**
     * Header count. It starts from the argument and is replaced by the size of each non-null list
     * received.
     */
    private int countTea;

    /**
     * Backing list shared with the adapter. Results clear it and refill it in place, so the
     * adapter keeps working on the same instance.
     */
    private List<TeacherMsgBean.DataBean> teacherLists;
    private TeachersListAdapter teacherListAdapter;

    private String groupid;

    private TeacherManageContact.ITeaPresenter mPresenter;



    private DropUpShowDialog dropUpShowDialog;

    private View view;
    private LeaveMessageAgent leaveMessageAgent;

    public interface IParentsFragmentCallBack {
        void onParentsSizeChange();
    }


    private String TAG = "ClassTeacherListFragment";//调试用log
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Assumes the arguments set by newInstance; a fragment created without arguments fails
        // here with a null pointer.
        claid = getArguments().getString("claid");
        countTea = getArguments().getInt("countTea");
        className = getArguments().getString("className");
        groupid = getArguments().getString("groupid");
        // The constructor registers the presenter through setPresenter, so mPresenter keeps the
        // instance and it is not stored here. claid is read before this line because the presenter
        // builds its cache key from getClaid.
        new ClassTeaPresenter(this);
    }


    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only creators or managers see the add button.
        if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }
        tvClassName.setText(StringUtils.handleString(className));
        tvClassComment.setText("（教师：" + countTea + "人）");
        mTvNoContent.setText("暂无教师，赶紧点击右上角添加吧~");
        initRecyclerView();
        initPageListener();
        // The spinner stays up until a cached result, a network result or a failure hides it.
        mProgressView.setVisibility(View.VISIBLE);
        // Cached rows appear at once, and the request from onResume later replaces them with fresh
        // data.
        mPresenter.loadTeaCache();
    }


    private void initPageListener() {
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that an empty result sets, so the layout refreshes
                // normally again.
                mRefreshView.setNoMoreData(false);
                mPresenter.getTeaLists();
            }
        });
    }

    private void initRecyclerView() {
        teacherLists = new ArrayList<>();
        // The cast holds because teacherLists was just created as an ArrayList. context was stored
        // earlier in onAttach.
        teacherListAdapter = new TeachersListAdapter((ArrayList<TeacherMsgBean.DataBean>) teacherLists, context);
        teacherListAdapter.setOnClickListener(new TeachersListAdapter.OnClickListener() {
            @Override
            public void onClick(final int position) {
                showMoreDialog(position);
            }
        });
        mRvParents.setLayoutManager(new LinearLayoutManager(context));
        mRvParents.addItemDecoration(new DividerDecoration(context));
        mRvParents.setAdapter(teacherListAdapter);
        // Only pull-down refresh is used. Load-more is off, and the content ignores touches while
        // a refresh runs.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setDisableContentWhenRefresh(true);
    }


    private void showMoreDialog(final int position) {
        // The tapped row is assigned to bean before any check, so getSelectTeacherBean returns the
        // last tapped teacher even when no dialog opens.
        if ((bean=teacherLists.get(position))==null){
            return;
        }


        //老师不能对自己进行以下操作
        if (UserRepository.getInstance().isTeacher()&&bean.getUid().equals(UserRepository.getInstance().getUid()))
        return;
        dropUpShowDialog = new DropUpShowDialog(context, R.style.transdialog);
        String contactName = bean.getName();
        if (StringUtils.isEmptyString(contactName)) {
            dropUpShowDialog.setTvTitle("编辑教师");
        } else {
            dropUpShowDialog.setTvTitle(contactName);
        }
        //判断对方的等级
        int roleLevel = CommonUtil.getRoleLevel(UserRepository.getInstance().getRoleid(), UserRepository.getInstance().getRoleidChildren());
        // Both levels come from CommonUtil.getRoleLevel, given a role id and a child role id. The
        // comparisons below treat the larger value as the higher rank.
        int remoteRoleLevel = CommonUtil.getRoleLevel(bean.getRid(), bean.getRidchildren());

        boolean isCreator = "09".equals(bean.getRidchildren());//是否是创建员
        List<View> views = new ArrayList<>();//弹出窗口条目view
        final List<String> actionLabels = new ArrayList<>();//弹出窗口条目title
        boolean isShowOpearaion = true;//是否显示写留言
        boolean isShowLeaderOperation = false;//是否显示编辑资料
        boolean isShowCreatorOperation = false;//是否显示删除
        // Rules for another user's row: a higher level than the target offers edit and delete,
        // unless the caller is a teacher. An equal level offers edit only to a super admin. A
        // lower level leaves only the message item. For the caller's own row, which teachers never
        // reach because of the earlier return, only edit is offered. Example: a non-teacher at
        // level 3 tapping a teacher at level 2 sees message, edit and delete.
        if (!bean.getUid().equals(UserRepository.getInstance().getUid())){
            if (roleLevel > remoteRoleLevel) {//只能编辑或删除比自己等级低的
                if (!UserRepository.getInstance().isTeacher()){
                    isShowCreatorOperation = true;
                    isShowLeaderOperation = true;
                }
            } else if (roleLevel == remoteRoleLevel) {
                isShowLeaderOperation = UserRepository.getInstance().isWe17SuperAdmin();
            }
        }else {
            //老师能对自己进行编辑
            isShowOpearaion=false;
            isShowLeaderOperation=true;
        }


        // Items are added in a fixed order, and actionLabels gets one entry per view in the same
        // order, so the dialog's which index maps back to the right label.
        if (isShowOpearaion) {
            views.add(DialogUtil.generateItemView(context, "写留言", R.color.weilai_color_101));
            actionLabels.add("写留言");
        }

        if (isShowLeaderOperation) {
            views.add(DialogUtil.generateItemView(context, "编辑资料", R.color.weilai_color_101));
            actionLabels.add("编辑资料");
        }

        if (isShowCreatorOperation) {
            views.add(DialogUtil.generateItemView(context, "删除", R.color.weilai_color_106));
            actionLabels.add("删除");
        }


        dropUpShowDialog.addViews(views);
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int which) {
                final String clickLabel = actionLabels.get(which);
                // The switch is on the label and not on the index, so each action stays correct
                // whichever items were left out.
                switch (clickLabel) {
                    case "编辑资料":
                        dropUpShowDialog.dismiss();
                        Intent intent = new Intent(context, EditTeacherInfoActivity.class);
                        intent.putExtra("flag",0);//修改
                        // The invite flag passed to the edit screen is derived from the phone-edit
                        // flag: 1 gives 00 and any other value gives 01. bean is the list element
                        // itself, so this also changes the row held in teacherLists.
                        if ("1".equals(bean.getEditphoneflg())){
                            bean.setInviteflg("00");
                        }else {
                            bean.setInviteflg("01");
                        }
                        intent.putExtra("TeacherMsg", bean);
                        intent.putExtra("position",position);
                        // The edit screen also receives the row position and the whole current
                        // list, along with the bean.
                        intent.putExtra("listdata",(Serializable)teacherLists);
                        startActivityForResult(intent,100);
                        break;

                    case "删除":
                        DialogUtil.showAcceptDialog(context, "确认将该教师从本班级删除", "确认", "取消", new DialogUtil.CommonHintCallBack() {

                            @Override
                            public void onLeftClick() {

                            }

                            // Only the confirm button deletes. The cancel callback is empty, so
                            // cancelling sends nothing and leaves the action dialog open.
                            @Override
                            public void onRightClick() {
                                //删除
                                mPresenter.deleteFromClass();
                                dropUpShowDialog.dismiss();
                            }
                        });
                        break;
                    case "写留言":
                        //显示留言板
                        dropUpShowDialog.dismiss();
                        // The message dialog is aimed at the selected teacher's user id and org
                        // id.
                        leaveMessageAgent = new LeaveMessageAgent(context, "03", bean.getUid(), bean.getOrgid());
                        leaveMessageAgent.toShowCommentDialog();
                        break;
                }



            }
        });


        dropUpShowDialog.show();
    }




    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        final int i = view.getId();
        // The add screen gets the class id, name and group id. When the user comes back, onResume
        // reloads the list.
        if (i == R.id.tv_add) {
            Intent intent = new Intent(context, AddTeacherFromListActivity.class);
            intent.putExtra("classId", claid);
            intent.putExtra("className", className);
            intent.putExtra("groupid",groupid);
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the adapter, dialogs and toasts. While it is null, isViewFinished reports true.
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including returns from the edit and add screens.
        mPresenter.getTeaLists();
    }

    @Override
    public void onDeleteTeacherFailed(String err) {
        ToastUtil.toastCenter(context,err);
    }

    @Override
    public void onDeleteTeacherSuccess() {
        mPresenter.getTeaLists();
        // Starts the refresh animation in addition to the reload requested just above.
        mRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both kinds of pending request, so their callbacks no longer arrive after the
        // fragment is destroyed.
        mPresenter.cancelRequest();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Late callbacks then find mRefreshView null, and
        // onGetClassTeacherSuccess checks for that.
        unbinder.unbind();
    }

    @Override
    public void onGetClassTeacherFailed(String err) {
        // The progress view is hidden and the refresh ended only while the view is alive, but the
        // toast is shown in every case.
        if (!isViewFinished()&&mProgressView!=null) {
            mProgressView.setVisibility(View.GONE);
            mRefreshView.finishRefresh();
        }
        ToastUtil.toastCenter(context,err);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode== Activity.RESULT_OK&&requestCode==RequestCode.REQUEST_CODE_ADD_PARENT){
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void onGetClassTeacherSuccess(List<TeacherMsgBean.DataBean> data) {
        // mRefreshView is null after onDestroyView unbinds, so a response arriving later is
        // dropped here.
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.finishRefresh();
        if(!isViewFinished()&&mProgressView!=null)
        mProgressView.setVisibility(View.GONE);
        // A null or empty result clears the previous rows in teacherLists and shows the empty
        // view.
        if (data !=null&&data.size()!=0){
            mEmptyView.setVisibility(View.GONE);
            teacherLists.clear();
            teacherLists.addAll(data);
            teacherListAdapter.notifyDataSetChanged();
        }else {
            // This flag stays set until the next pull clears it in the refresh listener.
            mRefreshView.setNoMoreData(true);
            teacherLists.clear();
            teacherListAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(View.VISIBLE);
        }

        // A null list clears the rows but keeps the old count. For example, a count of 5 followed
        // by a null result leaves the header at 5 over an empty list, while an empty list sets it
        // to 0.
        if (data!=null){
            countTea=data.size();
        }
        tvClassComment.setText("（教师：" + countTea + "人）");
    }

    @Override
    public void setPresenter(TeacherManageContact.ITeaPresenter mPresenter) {
        this.mPresenter=mPresenter;
    }

    @Override
    public void showLoading(boolean on) {

    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public TeacherMsgBean.DataBean getSelectTeacherBean() {
        // Null until a row has been tapped, and the presenter's deleteFromClass reads fields from
        // it, so a delete must follow a selection.
        return bean;
    }

    @Override
    public boolean isViewFinished() {
        // True when there is no context or activity, or when the activity is finishing. The result
        // callbacks use it to skip hiding the progress view.
        return context==null||getActivity()==null||getActivity().isFinishing();
    }
}
