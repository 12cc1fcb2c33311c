/*
 * Shows the teachers of the current user's organization in a pull-to-refresh list, with a tap-up
 * sheet of per-teacher actions: leave a message, add to a class, edit, or delete. On start,
 * initActivity loads the last saved first page from preferences so rows appear at once, and
 * requestData then replaces them from the server. Each page-1 reply is written back to that cache.
 * Edits, additions, deletions and class assignments all end by calling requestData again. Class
 * picking passes through ClassPickPresenter, which reports back through the IClassPickView and
 * onSelectChangeLister callbacks this activity implements.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.ManageAgent;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.ClassPickContact;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.ClassPickPresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.EditTeacherInfoActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherSelectClassAdapter;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.tea_center.add.AddTeacherActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Serves as both the class-pick view for ClassPickPresenter and the selection listener for the
 * class picker dialog, so the add-to-class flow starts and ends in this activity.
 */
public class ShopTeachersListActivity extends BaseActivity implements ClassPickContact.IClassPickView, TeacherSelectClassAdapter.onSelectChangeLister {

    /**
     * Request code for EditTeacherInfoActivity; onActivityResult reloads the list when it returns
     * RESULT_OK.
     */
    private static final int REQUSET_CODE_EDIT_TEACHER = 101;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    /**
     * One map is reused across requestData calls, so each call overwrites the same four keys
     * rather than building a new request.
     */
    Map<String, String> requestParams;

    LeaveMessageAgent leaveMessageAgent;

    /**
     * Uid the current leaveMessageAgent was built for; a different teacher forces a new agent.
     */
    private String leaveMessageUid;

    KProgressHUD progressHud;

    /**
     * Page sent to the server; when it is 1, a successful reply replaces the list instead of
     * appending to it.
     */
    int pageNo = 1;

    //教师列表
    List<TeacherMsgBean.DataBean> teacherList;

    ManageDataSource dataSource;

    /**
     * True when a cached first page was found at startup and loaded into teacherList before the
     * network reply.
     */
    boolean usingCache = false;

    /**
     * Guards the cache so only the first successful page after a page-1 request is written; reset
     * whenever pageNo is 1.
     */
    boolean cacheSaved = false;

    String cacheFlagKey;

    String cacheDataKey;

    BaseAdapter adapter;

    private ClassPickPresenter classPickPresenter;

    /**
     * Set while the teacher list request is in flight and cleared on both reply and error.
     */
    boolean loading = false;

    boolean hasPendingRequest = false;

    /**
     * Teacher chosen in the action sheet; handleClassDataSucess reads it after the presenter's
     * class load returns, so it must stay set between those calls.
     */
    TeacherMsgBean.DataBean bean;

    private User.OrgMapBean orgBean;

    /**
     * Set after any successful load, edit, add or delete; onBackPressed then pushes the list size
     * into the cached organization record.
     */
    private boolean hasChangeTeacher;

    /**
     * The signed-in user's role level, compared against each teacher's level to decide which sheet
     * actions appear.
     */
    private int roleLevel = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call order below matters: initActivity creates teacherList and requestParams, which
        // the adapter and requestData read. The presenter is needed only by later sheet actions,
        // so it is created after the first request.
        setContentView(R.layout.activity_add_teacher_from_list);
        ButterKnife.bind(this);
        hasChangeTeacher = false;
        initActivity();
        initListView();
        initListener();
        requestData();
        classPickPresenter = new ClassPickPresenter(this, this);
    }

    /**
     * Sends this uid with a fixed role code through manageAgent and reloads the list once the
     * agent reports success.
     */
    private void changeRole(String uid) {
        manageAgent.appupdateUserRidByUid(uid, "05", new ManageAgent.onChangeRoleListener() {
            @Override
            public void onChangeSucess() {
                ToastUtil.setSucessAlert(PreferenceUtil.context, "升级成功");
                requestData();
            }
        });
    }

    ManageAgent manageAgent;

    /**
     * Builds the helpers, fills the header, and primes the list from cache. The HUD is shown here
     * and dismissed by the first reply or error of requestData.
     */
    private void initActivity() {
        manageAgent = new ManageAgent(this);
        title.setText("教师管理");
        tvSave.setText("新建");
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getOrgmap().getOname())) {
            tvOrgName.setText(UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        } else {
            tvOrgName.setText("暂无机构");
        }

        requestParams = new HashMap<String, String>();
        dataSource = new ManageDataSource();
        teacherList = new ArrayList<TeacherMsgBean.DataBean>();
        progressHud = HUDUtils.create(this);
        progressHud.show();
        // Cache keys include both uid and orgid, so another user or organization on the same
        // device never reads this list. For example, uid "u1" with orgid "o9" gives a data key
        // ending in "u1o9" and a flag key of that same string plus "cacheFlg".
        cacheDataKey = "appfindAddclassTecherList" + UserRepository.getInstance().getUid() + UserRepository.getInstance().getUserBean().getOrgmap().getOrgid();
        cacheFlagKey = cacheDataKey + "cacheFlg";
        usingCache = (Boolean) PreferenceUtil.get(cacheFlagKey, false);
        if (usingCache) {
            String jsonStr = (String) PreferenceUtil.get(cacheDataKey, "");
            teacherList = new Gson().fromJson(jsonStr, new TypeToken<List<TeacherMsgBean.DataBean>>() {
            }.getType());
        }
        // Only pull-down refresh is used; paging up is switched off.
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        // Computed once per screen from the user's role id and child role ids.
        roleLevel = CommonUtil.getRoleLevel(UserRepository.getInstance().getRoleid(), UserRepository.getInstance().getRoleidChildren());
    }

    private void initListView() {
        // Rows bind straight from teacherList; getItem and getItemId both return the row position,
        // not the bean.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Guards the case where the cached JSON parses to null.
                return teacherList == null ? 0 : teacherList.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View cv, final ViewGroup viewGroup) {
                ViewHolder holder;
                final TeacherMsgBean.DataBean bean = teacherList.get(position);
                if (cv == null) {
                    cv = LayoutInflater.from(PreferenceUtil.context).inflate(R.layout.list_item_shop_teachers_list, viewGroup, false);
                    holder = new ViewHolder(cv);
                    cv.setTag(holder);
                } else {
                    holder = (ViewHolder) cv.getTag();
                }
                PicassoUtil.showImageWithDefault(ShopTeachersListActivity.this,
                        bean.getNapicurl(), holder.headImage, R.mipmap.teachers);
                if (bean.getName() != null && !bean.getName().isEmpty()) {
                    holder.nameText.setText(bean.getName());
                } else {
                    // A teacher with no name is labelled as the organization administrator.
                    holder.nameText.setText("机构管理员");
                }
                if (!StringUtils.isEmptyString(bean.getLabel())) {
                    holder.labelText.setText(bean.getLabel());
                    holder.labelText.setVisibility(View.VISIBLE);
                } else {
                    holder.labelText.setVisibility(View.GONE);
                }

                // The role tag shows only when CommonUtil returns a non-empty role name for this
                // rid and ridchildren pair; otherwise it is hidden so recycled rows don't keep an
                // old tag.
                String name = CommonUtil.getTeacherListRoleName(bean.getRid(), bean.getRidchildren());
                if (TextUtils.isEmpty(name)) {
                    holder.tagManagerText.setVisibility(View.GONE);
                } else {
                    holder.tagManagerText.setVisibility(View.VISIBLE);
                    holder.tagManagerText.setText(name);
                }

                // Despite the view's name, this line shows the teacher's phone number.
                holder.lastLoginText.setText(bean.getTecphone());

                holder.allLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.arrowDown.setSelected(true);
                return cv;
            }
        };
        listview.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state before reloading.
                refreshlayout.setNoMoreData(false);
                requestData();
            }
        });
    }

    /**
     * Fetches teachers for the current orgid. A successful reply either replaces the list (page 1)
     * or extends it, and the first page is saved as the new startup cache. Failures show a toast
     * and leave the list as it was.
     */
    private void requestData() {
        loading = true;
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        requestParams.put("claid", "");
        requestParams.put("pageNo", "" + pageNo);
        dataSource.appfindOrgTecherList(requestParams, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The HUD, the refresh spinner and the loading flag are reset on both paths, so a
                // failed request doesn't leave the screen stuck loading.
                progressHud.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                loading = false;
                ToastUtil.toastCenter(ShopTeachersListActivity.this,
                        CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appfindOrgTecherList"));
            }

            @Override
            public void onNext(TeacherMsgBean bean) {
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                loading = false;
                // A reply that is null or not marked succeeded is ignored; the list and cache stay
                // as they were.
                if (bean != null && bean.isSucceed()) {
                    if (pageNo == 1) {
                        teacherList.clear();
                        cacheSaved = false;
                    }
                    teacherList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    hasChangeTeacher = true;
                    // Stores only this reply's data, so on page 1 the cache holds exactly the
                    // first page, which is what initActivity reloads next time.
                    if (!cacheSaved) {
                        PreferenceUtil.put(cacheFlagKey, true);
                        PreferenceUtil.put(cacheDataKey, new Gson().toJson(bean.getData()));
                        cacheSaved = true;
                    }
                }

            }
        });

    }

    /**
     * Opens the editor with the teacher bean and its row position; onActivityResult reloads on
     * RESULT_OK.
     */
    final void editTeacher(TeacherMsgBean.DataBean bean, int position) {
        Intent intent = new Intent();
        intent.setClass(ShopTeachersListActivity.this, EditTeacherInfoActivity.class);
        intent.putExtra("TeacherMsg", bean);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUSET_CODE_EDIT_TEACHER);
    }

    /**
     * Reads orgid and uid from teacherList at position, so the list must not have changed since
     * the sheet was opened. On success it reloads the whole list instead of removing the row
     * locally.
     */
    final void deleteTeacher(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", teacherList.get(position).getOrgid());
        params.put("uid", teacherList.get(position).getUid());
        dataSource.orgDeleteTeacher(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(ShopTeachersListActivity.this,
                        CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appDeleteTeacher"));
            }

            @Override
            public void onNext(ResponseData data) {
                ToastUtil.toastCenter(ShopTeachersListActivity.this, "删除成功");
                hasChangeTeacher = true;
                requestData();
            }
        });
    }

    /**
     * Hands the teacher's current class and group fields to the presenter, which answers through
     * handleClassDataSucess or handleClassDataFailed.
     */
    final void showAdd2ClassDialog(TeacherMsgBean.DataBean bean) {
        classPickPresenter.loadClassData(bean.getClaid(),
                bean.getClaname(), bean.getOrgClaid(), bean.getOrgClaname(),
                bean.getGroupid(), bean.getInviteflg(), bean.getUid());
    }

    /**
     * Collects the non-empty phone numbers from the given teachers; null or empty input yields an
     * empty list.
     */
    private ArrayList<String> getTeacherPhoneList(List<TeacherMsgBean.DataBean> teacherList) {
        ArrayList<String> teacherPhoneList = new ArrayList<>();
        if (teacherList != null && teacherList.size() > 0) {
            for (TeacherMsgBean.DataBean teacher : teacherList) {
                String phone = teacher.getTecphone();
                if (!StringUtils.isEmptyString(phone)) {
                    teacherPhoneList.add(phone);
                }
            }
        }

        return teacherPhoneList;
    }

    /**
     * Builds the action sheet for one teacher. labels is kept in step with itemViews, so the index
     * the dialog reports maps straight to an action name.
     */
    private void showMoreDialog(final TeacherMsgBean.DataBean bean, final int position) {
        this.bean = bean;
        final DropUpShowDialog dialog = new DropUpShowDialog(this, R.style.transdialog);
        String name = this.bean.getName();
        if (StringUtils.isEmptyString(name)) {
            dialog.setTvTitle("");
        } else {
            dialog.setTvTitle(name);
        }
        final List<String> labels = new ArrayList<>();
        List<View> itemViews = new ArrayList<>();
        // Level of the tapped teacher; the management actions appear only when it is not above the
        // user's own roleLevel.
        int roles = CommonUtil.getRoleLevel(bean.getRid(), this.bean.getRidchildren());

        // Messaging oneself is not offered. Deletion of oneself is excluded the same way below.
        if (!this.bean.getUid().equals(UserRepository.getInstance().getUid())) {
            labels.add("写留言");
            itemViews.add(DialogUtil.generateItemView(ShopTeachersListActivity.this, "写留言", R.color.weilai_color_101));
        }

        // Example: a user tapping their own row at a permitted level gets labels ["添加到班级",
        // "编辑资料"], so tap index 0 means add-to-class. A user tapping another teacher of higher
        // level gets only ["写留言"].
        if (roles <= roleLevel) {
            labels.add("添加到班级");
            itemViews.add(DialogUtil.generateItemView(ShopTeachersListActivity.this, "添加到班级", R.color.weilai_color_101));
            labels.add("编辑资料");
            itemViews.add(DialogUtil.generateItemView(ShopTeachersListActivity.this, "编辑资料", R.color.weilai_color_101));
            if (!this.bean.getUid().equals(UserRepository.getInstance().getUid())) {
                labels.add("删除");
                itemViews.add(DialogUtil.generateItemView(ShopTeachersListActivity.this, "删除", R.color.weilai_color_106));
            }
        }
        dialog.addViews(itemViews);
        dialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int which) {
                String lable = labels.get(which);
                switch (lable) {
                    case "写留言":
                        dialog.dismiss();
                        // The agent is created on first use and reused for later messages to the same teacher.
                        if (leaveMessageAgent == null || !ShopTeachersListActivity.this.bean.getUid().equals(leaveMessageUid)) {//留言
                            leaveMessageUid = ShopTeachersListActivity.this.bean.getUid();

                            leaveMessageAgent = new LeaveMessageAgent(ShopTeachersListActivity.this, "03"
                                    , ShopTeachersListActivity.this.bean.getUid(), ShopTeachersListActivity.this.bean.getOrgid());
                        }
                        leaveMessageAgent.toShowCommentDialog();
                        break;

                    case "添加到班级":
                        showAdd2ClassDialog(ShopTeachersListActivity.this.bean);
                        dialog.dismiss();
                        break;

                    case "编辑资料":
                        dialog.dismiss();
                        editTeacher(ShopTeachersListActivity.this.bean, position);
                        break;

                    case "删除":
                        // Deletion needs a second confirmation. Cancel leaves the action sheet
                        // open; confirm deletes and closes it.
                        DialogUtil.showAcceptDialog(ShopTeachersListActivity.this, "确认将该教师从本机构其所在的所有班级删除？", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                //调用删除老师接口
                                deleteTeacher(position);
                                dialog.dismiss();
                            }
                        });

                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Refresh listener for an AutoLoadDataListView. Pulling down resets to page 1 and reloads;
     * pulling up does nothing.
     */
    public PullToRefreshBase.OnRefreshListener2 getPullDownListener(final AutoLoadDataListView listView) {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                listView.loadingHint();
                pageNo = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        };
    }

    @Override
    public void handleClassDataFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void handleClassDataSucess(List<TeacherMsgBean.ClassBean> classBeens) {
        // Opens the class picker for the bean saved by showMoreDialog, with this activity as the
        // selection listener, which leads to onSelectCallback.
        DataPickerDialog.showSelectClassDialog(this, this, classBeens, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens cause no reload.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Both adding and editing a teacher can change the list, so either triggers a fresh fetch.
        if (requestCode == RequestCode.ADD_TEA || requestCode == REQUSET_CODE_EDIT_TEACHER) {
            requestData();
            hasChangeTeacher = true;
        }
    }

    @Override
    public void onAddClassFailed(String errMsg) {
        ToastUtil.toastCenter(this, errMsg);
    }

    @Override
    public void onAddClassSucess(ResponseData data) {
        // After classes are assigned, reload from the first page so the cleared list shows the
        // updated class info.
        pageNo = 1;
        requestData();
    }

    /**
     * Before leaving, copies the loaded teacher count into the organization record held by
     * UserRepository, so other screens see the new count. An empty list leaves the old count
     * unchanged. For example, 7 loaded teachers set teacnt to 7.
     */
    @Override
    public void onBackPressed() {
        if (hasChangeTeacher && UserRepository.getInstance().getUserBean() != null) {
            orgBean = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgBean != null && teacherList.size() > 0) {
                orgBean.setTeacnt(teacherList.size());
            }
        }

        super.onBackPressed();
    }

    /**
     * Holds each row's child views so recycled rows skip repeated findViewById calls.
     */
    class ViewHolder {
        RelativeLayout allLayout;
        ImageView headImage;
        TextView nameText;
        TextView lastLoginText;
        TextView labelText;
        ImageView arrowDown;
        ImageView canSeeImage;
        TextView tagManagerText;

        ViewHolder(View view) {
            allLayout = view.findViewById(R.id.rl_teacher_all);
            headImage = view.findViewById(R.id.img_head);
            nameText = view.findViewById(R.id.tv_name);
            lastLoginText = view.findViewById(R.id.tv_last_login);
            arrowDown = view.findViewById(R.id.img_arrow_down);
            canSeeImage = view.findViewById(R.id.img_item_shop_teacher_list_cansee);
            labelText = view.findViewById(R.id.tv_lable);
            tagManagerText = view.findViewById(R.id.tv_tag_manager);
        }
    }

    @Override
    public void onSelectCallback(List<TeacherMsgBean.ClassBean> selectedClassList, List<TeacherMsgBean.ClassBean> classBeanList) {
        classPickPresenter.requestData(selectedClassList);
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back goes through onBackPressed so the teacher count update also runs for the
                // header button.
                onBackPressed();
                break;
            case R.id.tv_save:
                //点击新建
                startActivityForResult(new Intent(ShopTeachersListActivity.this, AddTeacherActivity.class), RequestCode.ADD_TEA);
                break;
        }
    }

}
