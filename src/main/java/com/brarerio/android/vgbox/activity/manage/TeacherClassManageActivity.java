/*
 * Shows the signed-in user's classes as a pull-to-refresh, paged list, first filled from a
 * per-user, per-organisation JSON cache in preferences and then from ClassManagePresenter, which
 * reports back through the IManageView callbacks. Refresh, sort changes, quitting a class and
 * add/delete class events all reload page 1 through requestData(false), while load-more asks for
 * the next page. Tapping a row opens ClassDetailActivity; its edit control opens a bottom action
 * sheet whose rows depend on a role type and whose click indices must follow the order the rows
 * were added. changedIndex records the last row the user acted on so that a later ClassManageEvent
 * can reload only that row through resumeData. dataList is changed in place and the adapter is
 * notified, so it is the single list the screen shows.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.exchange.searchOrg.SearchOrgActivity;
import com.brarerio.android.vgbox.activity.manage.adapter.TeacherClassManageAdapter;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassDetailActivity;
import com.brarerio.android.vgbox.activity.manage.class_search.ClassSearchActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.activity.mine.settings.InstructionsH5Activity;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class TeacherClassManageActivity extends BaseActivity implements ClassManageContact.IManageView {


    /**
     * Created in initData and used by onCreate right after, so initData must run before the first
     * requestData call.
     */
    ClassManagePresenter classManagePresenter;
    /**
     * Built in initListView; onLoadClassSucess and onResumeClassDataSucess notify it, so it must
     * exist before the first presenter result is handled.
     */
    TeacherClassManageAdapter teacherClassAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    RecyclerView rv;

    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;


    private DropUpShowDialog dropUpShowDialog;

    private KProgressHUD hud;

    /**
     * Read once in initData from the "cached" flag key and used only by initListView to decide
     * whether to parse the stored JSON list.
     */
    private boolean hasCached; //是否有班级缓存

    /**
     * Sort code: "05" is picked by the creation-time item and "02" by the recent-operation item in
     * showSortDialog; a non-empty lastsort in a server response also overwrites it.
     */
    private String lastsort;//最后一次排序方式

    @BindView(R.id.img_sort)
    ImageView imgSort;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Always the same list object: loads clear and append to it, and the single-row refresh
     * replaces one element by index.
     */
    private List<ClassListBean.DataBean> dataList = new ArrayList<>();

    @Override
    public String getForName() {
        return null;
    }

    @Override
    public String getBackName() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * 是否已用最新数据更新班级列表缓存
     */
    private boolean cacheUpdated = false;

    /**
     * 最近操作的班级位置，收到班级状态事件时用于刷新该条目
     */
    private int changedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_manage);
        ButterKnife.bind(this);
        // Order matters: initData creates the presenter and hud, the first page is requested, then
        // initListView attaches the adapter and may show cached rows until the server reply
        // replaces them.
        initData();
        classManagePresenter.requestData(false);
        initListView();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A manual refresh starts again from page 1, so the no-more-data state left by
                // earlier load-more calls is cleared first.
                refreshLayout.setNoMoreData(false);
                classManagePresenter.requestData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true asks the presenter for the next page; onLoadClassSucess then appends rather
                // than clears.
                classManagePresenter.requestData(true);
            }
        });
    }

    private void initData() {
        hud = HUDUtils.create(this);
        // Plain users get a course title and no sort button; every other role gets the
        // class-management title and can sort.
        if( UserRepository.getInstance().isNormal() ) {
            title.setText("我的课程");
            imgSort.setVisibility(View.GONE);
        }else {
            title.setText("班级管理");
            imgSort.setVisibility(View.VISIBLE);
        }

        classManagePresenter = new ClassManagePresenter(this,this);

        // The add button is hidden only for users who are teachers but not over-class-header
        // teachers; onClick later sends over-class-header teachers to class creation and everyone
        // else to organisation search.
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            //校区老师长身份显示＋号
            imgAdd.setVisibility(View.VISIBLE);
        } else if (UserRepository.getInstance().isTeacher()) {
            //老师隐藏 ＋ 号
            imgAdd.setVisibility(View.GONE);
        } else {
            //管理员显示 ＋号
            imgAdd.setVisibility(View.VISIBLE);
        }

        // The key is the list key plus the user's cache suffix and current org id plus "cached",
        // matching the key written in onLoadClassSucess, so each user and organisation has its own
        // cache.
        hasCached = (boolean) PreferenceUtil.get("appfindClassesList" +
                        UserRepository.getInstance().getCacheKeySuffix() +
                        UserRepository.getInstance().currentOrgid() + "cached",
                false);
    }
    private void initListView() {
        // The progress HUD stays up until the first onLoadClassSucess or onLoadClassFailed calls
        // hideProgressBar.
        hud.show();
        rv.setLayoutManager(new LinearLayoutManager(this));
        teacherClassAdapter = new TeacherClassManageAdapter(this, dataList);

        teacherClassAdapter.setOnClickListener(new TeacherClassManageAdapter.OnClickListener() {
            @Override
            public void showEditDialog(int type, String name, int index, ImageView img) {
                // Stores the row so a later ClassManageEvent refreshes this class through
                // resumeData.
                changedIndex = index;
                showDialog(type, name, dataList, index, img);
            }

            @Override
            public void toClassDetail(int pos, int actualClassIndex) {
                // Guards against a stale position when the list has been cleared or shortened by a
                // reload.
                if (dataList == null || dataList.size() <= pos) {
                    return;
                }
                changedIndex = pos;
                go2ClassDetailActivity(dataList.get(pos), actualClassIndex);
            }
        });
        rv.setAdapter(teacherClassAdapter);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);

        // Load-more runs only when the user pulls up on a list that fills the screen, so a short
        // first page never triggers a second request by itself.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //读缓存
        if (hasCached) {
            // Same key as the cache write in onLoadClassSucess, without the "cached" suffix; an
            // empty stored value makes Gson return null and leaves the list empty.
            String json = (String) PreferenceUtil.get("appfindClassesList" +
                            UserRepository.getInstance().getCacheKeySuffix() +
                            UserRepository.getInstance().currentOrgid(),
                    "");
            List<ClassListBean.DataBean> cached = new Gson().fromJson(json, new TypeToken<List<ClassListBean.DataBean>>() {
            }.getType());
            // A stored "[]" (written after an empty first page) parses to an empty list, so
            // nothing is shown until the server answers.
            if (cached != null && cached.size() > 0) {
                dataList.clear();
                dataList.addAll(cached);
                teacherClassAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 跳转到班级详情
     */
    private void go2ClassDetailActivity(ClassListBean.DataBean bean, int originIndex) {
        Intent intent = new Intent(this, ClassDetailActivity.class);
        intent.putExtra("classId", bean.getClaid());
        intent.putExtra("orgId", bean.getOrgid());
        intent.putExtra("className", bean.getClaname());
        intent.putExtra("countStu", bean.getCountstu());
        intent.putExtra("countPar", bean.getCountfam());
        intent.putExtra("countTea", bean.getCounttec());
        intent.putExtra("groupid", bean.getGroupid());
        // The org id is passed under both "orgId" and "orgid", so readers of either key get the
        // same value.
        intent.putExtra("orgid", bean.getOrgid());
        intent.putExtra("size", bean.getSize());
        // originIndex is the adapter's actualClassIndex, which can differ from the row position
        // pos used to pick the bean.
        intent.putExtra("originIndex", originIndex);
        startActivity(intent);
    }

    /**
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void onLoadClassSucess(ClassListBean result, int page, boolean isLoadMore) {
        // The callback can arrive after the user has left; touching views of a finishing activity
        // is skipped.
        if (isFinishing()) {
            return;
        }
        hideProgressBar();
        // A null result hides the HUD but leaves any refresh or load-more spinner running.
        if( result == null ) {
            return;
        }
        if (result != null && result.isSucceed()) {
            // A blank lastsort from the server keeps the sort the user chose locally.
            if (!TextUtils.isEmpty(result.getLastsort())) {
                lastsort = result.getLastsort();
            }
            if (result.getData() != null) {
                // Only a result with non-null data ends the spinner; a first-page load clears the
                // old rows before appending, so cached rows are replaced, not duplicated.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    dataList.clear();
                    refreshLayout.finishRefresh();
                }
                dataList.addAll(result.getData());

                // The empty view shows only when page 1 is empty; an empty later page keeps the
                // rows already loaded. cacheUpdated is reset so the block below still runs for
                // this empty reply.
                if (result.getData().size() == 0 && page == 1 ) {
                    onContentEmpty();
                    cacheUpdated = false;
                }else {
                    onContentExists();
                }

                //首页更新缓存
                if( !cacheUpdated ) {
                    // Written once per activity instance with this reply's rows. Example: page 1
                    // returns 0 rows, cacheUpdated is set false, then "[]" is stored and the flag
                    // set true, so the next start shows nothing from cache. Later refreshes or
                    // sort changes do not rewrite the cache unless page 1 comes back empty again.
                    PreferenceUtil.put("appfindClassesList" +
                            UserRepository.getInstance().getCacheKeySuffix() +
                            UserRepository.getInstance().currentOrgid(), new Gson().toJson(result.getData()));
                    PreferenceUtil.put("appfindClassesList" +
                            UserRepository.getInstance().getCacheKeySuffix() +
                            UserRepository.getInstance().currentOrgid() + "cached", true);
                    cacheUpdated = true;
                }

                // A full notify is used because rows may have been cleared and appended in the
                // same pass.
                teacherClassAdapter.notifyDataSetChanged();
            }

        } else {
            // Only this server message (page out of range) ends load-more with the no-more-data
            // footer; other error messages leave the spinners as they are.
            if ("输入页码超出范围".equals(result.errmsg)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadClassFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        hideProgressBar();
        // Both spinners are finished as failed because the same callback serves refresh and
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getLastSort() {
        return lastsort;
    }

    @Override
    public void showProgressBar() {
        // The isShowing checks make show and hide idempotent, so repeated calls from the presenter
        // and the dialogs do not stack HUDs.
        if (null != hud && !hud.isShowing()) {
            hud.show();
        }
    }

    @Override
    public void hideProgressBar() {
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void nomoreData() {
        if (isFinishing()) {
            return;
        }
        // The flag is set 1.5 seconds later rather than at once; isFinishing is checked only when
        // posting, not when the Runnable runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run () {
                refreshLayout.setNoMoreData(true);
            }
        }, 1500);
    }

    @Override
    public void onResumeClassDataSucess(ClassListBean result,  int position) {
        // Every check must pass before a row is replaced: successful result, position still inside
        // dataList, and a pager with a current page of at least 1.
        if (result != null && result.isSucceed() && dataList != null && dataList.size() > position
                && result.getPager() != null && result.getPager().getCurrentPage() > 0) {
            // Converts the list position into an index within the returned page, assuming 10 rows
            // per page. Example: position 23 on page 3 gives 23 - 20 = 3.
            int indexInPage = position - (result.getPager().getCurrentPage() - 1)*10;
            // The claid comparison makes sure the returned row is the same class; if the list
            // shifted since the tap, the row is left unchanged.
            if (result.getData().size() > indexInPage && (dataList.get(position).getClaid() + "").equals(result.getData().get(indexInPage).getClaid())) {
                dataList.set(position, result.getData().get(indexInPage));
                updateItem(position);
            }
        }
    }

    private void updateItem(int position) {
        teacherClassAdapter.notifyItemChanged(position);
    }


    /**
     * 显示班级管理窗口
     */
    private void showDialog(final int type, final String name, List<ClassListBean.DataBean> list,
                            final int position, final ImageView img) {
        // Bail out when finishing, and when a sheet is already showing, so a second tap cannot
        // open a second sheet over the first.
        if (isFinishing()) {
            return;
        }
        if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
            return;
        }
        // A fresh dialog is built each time, and the field is replaced, so later dismiss calls in
        // quit callbacks and onActivityResult act on the latest sheet.
        dropUpShowDialog = new DropUpShowDialog(this, R.style.transdialog);
        dropUpShowDialog.setTvTitle(name);
        List<View> views = new ArrayList<View>();

        // position must be a valid index of list; unlike toClassDetail there is no bounds check
        // here.
        final ClassListBean.DataBean bean = list.get(position);
        // type 0 builds 4 rows, type 1 builds 6, type 2 builds 8 and type 3 builds 7; any other
        // type builds an empty sheet. The click switch below uses the same row order.
        switch (type) {
            case 0: //普通身份

                views.add(DialogUtil.generateItemView(this, "群发消息", R.color.weilai_color_101));
                // The visibility row starts checked when the class's visible flag is "01" and
                // receives the class id, user phone and presenter; the listener only shows or
                // hides the row's marker image.
                views.add(DialogUtil.generateItemView(this, "对周边同学不可见", R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
                            @Override
                            public void onChecked(boolean isChecked) {
                                img.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                            }
                        }, "01".equals(bean.getVisible()), bean.getClaid(), UserRepository.getInstance().getUserBean().getUser().getPhone()
                        , classManagePresenter));
                views.add(DialogUtil.generateItemView(this, "观看直播", R.color.weilai_color_006));
                views.add(DialogUtil.generateItemView(this, "退出班级", R.color.weilai_color_106));
                break;
            case 1:
                views.add(DialogUtil.generateItemView(this,"为全班打卡/考勤", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"班级公告/课程表/一周食谱", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"对周边人群不可见", R.color.weilai_color_101
                                , new DialogTextItem.onCheckChangeListener() {
                                    @Override
                                    public void onChecked(boolean isChecked) {
                                        // Unlike type 0, toggling here also records the row for a
                                        // later single-row refresh.
                                        changedIndex = position;
                                        img.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                                    }
                                }, "01".equals(bean.getVisible())
                            , bean.getClaid()
                            , UserRepository.getInstance().getUserBean().getUser().getPhone()
                            , classManagePresenter));
                views.add(DialogUtil.generateItemView(this,"开启直播", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"班级设置", R.color.weilai_color_101));
                break;
            case 2:
            case 3:
                views.add(DialogUtil.generateItemView(this,"群发消息", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"为全班打卡/考勤", R.color.weilai_color_101));
                // Types 2 and 3 share rows except for this label and the class-settings row, which
                // is added only for type 2.
                views.add(DialogUtil.generateItemView(this, type == 2 ? "为全班发送评语/成绩/课堂影像"
                        : "为全班发送评语/成绩/课堂影像（点评学员）", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"班级公告/课程表/一周食谱", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"对周边人群不可见", R.color.weilai_color_101
                        ,new DialogTextItem.onCheckChangeListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        changedIndex = position;
                        img.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    }
                }, "01".equals(bean.getVisible())
                        , bean.getClaid()
                        , UserRepository.getInstance().getUserBean().getUser().getPhone()
                        , classManagePresenter));
                views.add(DialogUtil.generateItemView(this,"开启直播", R.color.weilai_color_101));
                views.add(DialogUtil.generateItemView(this,"邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
                // Without this row type 3 has indices 0 to 6, so the click case 7 (edit) is
                // reachable only for type 2.
                if (type == 2) {
                    views.add(DialogUtil.generateItemView(this,"班级设置", R.color.weilai_color_101));
                }
                break;
            default:
                break;
        }

        dropUpShowDialog.addViews(views);
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int item) {
                // Each index below matches the position of a row added above for the same type;
                // adding, removing or reordering a row requires changing both switches together.
                switch (type) {
                    case 0:
                        switch (item) {
                            case 0:
                                IMClient.getInstance().startTeamSession(TeacherClassManageActivity.this, bean.getTid());
                                break;
                            case 1:
                                InVisiable();
                                break;
                            case 2:
                                openLive(dropUpShowDialog);
                                break;
                            case 3:
                                deleteClass(bean);
                                break;
                        }
                        break;
                    case 1:
                        switch (item) {
                            case 0:
                                punchinforthewholeclass(bean);
                                break;
                            case 1:
                                ToNoticeList(bean, dropUpShowDialog);
                                break;
                            case 2:
                                InVisiable();
                                break;
                            case 3:
                                openLive(dropUpShowDialog);
                                break;
                            case 4:
                                toClassmanagerTip(bean);
                                break;
                            case 5:
                                edit(bean);
                                break;
                        }
                        break;
                    default:
                        // Types 2 and 3 share this branch; the team session here is opened with
                        // the extra true argument, unlike type 0.
                        switch (item) {
                            case 0:
                                IMClient.getInstance().startTeamSession(TeacherClassManageActivity.this, bean.getTid(), true);
                                break;
                            case 1:
                                punchinforthewholeclass(bean);
                                break;
                            case 2:
                                sendCommentsAchiOrVideo(bean);
                                break;
                            case 3:
                                ToNoticeList(bean, dropUpShowDialog);
                                break;
                            case 4:
                                InVisiable();
                                break;
                            case 5:
                                openLive(dropUpShowDialog);
                                break;
                            case 6:
                                toClassmanagerTip(bean);
                                break;
                            case 7:
                                edit(bean);
                                break;
                        }
                        break;
                }

            }
        });
        dropUpShowDialog.show();
    }

    private void ToNoticeList(ClassListBean.DataBean bean, DropUpShowDialog dropUpShowDialog) {
        //跳转到班级公告列表
        Intent intent = new Intent();
        intent.setClass(TeacherClassManageActivity.this, ClassNoticeChartDealActivity.class);
        intent.putExtra("data", bean);
        // CLASS_OPERATED lets onActivityResult close the action sheet when the notice screen
        // returns RESULT_OK.
        startActivityForResult(intent, RequestCode.CLASS_OPERATED);
    }

    /**
     * 为全班发送评语/成绩/课堂影像
     *
     * @param bean
     */
    private void sendCommentsAchiOrVideo(ClassListBean.DataBean bean) {
        // Comments need at least one student, so an empty class gets a toast instead of the
        // editor.
        if (bean.getCountstu() > 0) {
            Intent intent = new Intent(this, CreateCommentRecordActivity.class);
            intent.putExtra("comment_type", "02");
            intent.putExtra("class_id", bean.getClaid());
            startActivity(intent);
        }else {
            ToastUtil.toastCenter(this, "该班级没有学员，请先创建学员");
        }
    }

    private void InVisiable() {

    }

    /**
     * 为全班打卡
     *
     * @param bean
     */
    private void punchinforthewholeclass(ClassListBean.DataBean bean) {
        // A missing bean or class id silently does nothing; with no students a toast explains why.
        if (bean == null || bean.getClaid() == null) {
            return;
        }
        if (bean.getCountstu() > 0) {
            Intent intent = new Intent(this, PunchInSelectedStuActivity.class);
            intent.putExtra("arg_claid", bean.getClaid());
            intent.putExtra("arg_class_bean", bean);
            // Punch-in type 1 and entrant "02" are passed as given to the selection screen.
            intent.putExtra("arg_punch_in_type", 1);
            intent.putExtra("arg_punch_in_entrant", "02");
            startActivityForResult(intent, RequestCode.CLASS_OPERATED);
        } else {
            ToastUtil.toastCenter(this, "该班级没有学员，请先创建学员");
        }
    }


    /**
     * 加入班级讨论组
     *
     * @param bean
     */
    private void joinGroupChat(ClassListBean.DataBean bean) {
        if (TextUtils.isEmpty(bean.getGroupid())) {
            ToastUtil.toastCenter(this, "讨论组不存在！");
        }
    }

    /**
     * 班级结业
     */
    private void completion() {
        DialogUtil.showRefuseNoCheckBoxDialog(TeacherClassManageActivity.this, "确认要将该班级结业吗?", "确认", "取消", new DialogUtil.RefuseCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick(boolean neverRemind) {
                ToastUtil.toastCenter(TeacherClassManageActivity.this, "结业");
            }
        });
    }

    private void openLive(DropUpShowDialog dropUpShowDialog) {
        ToastUtil.toastCenter(this, "敬请期待！");
    }

    private void edit(ClassListBean.DataBean bean) {
        // Edit reuses the add-class screen, filled with the class's current values.
        Intent intent = new Intent(TeacherClassManageActivity.this, AddClassActivity.class);
        intent.putExtra("classId", bean.getClaid());
        intent.putExtra("className", bean.getClaname());
        intent.putExtra("tid", bean.getTid());
        // Null names become empty strings; non-null values are turned into text with + "".
        if (bean.getClaforname() == null) {
            intent.putExtra("forName", "");
        } else {
            intent.putExtra("forName", bean.getClaforname() + "");
        }
        if (bean.getClabackname() == null) {
            intent.putExtra("backName", "");
        } else {
            intent.putExtra("backName", bean.getClabackname() + "");
        }
        intent.putExtra("lid", bean.getLid());
        intent.putExtra("stuCount", bean.getCountstu());
        startActivityForResult(intent, RequestCode.CLASS_OPERATED);
    }

    private void toClassmanagerTip(final ClassListBean.DataBean classBean) {
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        // The cache key depends only on the user's cache suffix, not on the class, so the same
        // cached reply can serve every class of that user.
        String cacheKey = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();

        // The org id comes from the user profile, not from the class bean, and is both sent in the
        // request and put into the page URL.
        final String orgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("authId", UserRepository.getInstance().getAuthId());
        requestBody.put("orgid", orgId);
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(requestBody), new BaseSubscriber<RbiidBean>(cacheKey) {
            @Override
            public void onFailure(String msg) {
                ToastUtil.toastCenter(TeacherClassManageActivity.this, msg);
            }

            @Override
            public void onSuccess(RbiidBean data) {
                // The page opens even when no rbiid is returned; it is then sent as an empty
                // parameter and only a debug log records it.
                String rbiid = "";
                if (data.isSucceed()) {
                    if (data.getRbiidItem() != null && !StringUtils.isEmptyString(data.getRbiidItem().getRbiid())) {
                        rbiid = data.getRbiidItem().getRbiid();
                    } else {
                        Debug.log(d, "rbiid 为空");
                    }
                } else {
                    Debug.log(d, "rbiid 为空");
                }

                Intent intent = new Intent(TeacherClassManageActivity.this, InstructionsH5Activity.class);
                intent.putExtra("need_share", "00");
                String claId = classBean.getClaid();
                String name = classBean.getClaname();
                // Every dynamic query value is escaped with Uri.encode so class names with spaces
                // or non-ASCII characters keep the URL valid.
                intent.putExtra("common_load_url", "https://www.schoolapp.example/jsp/webh5/yqxdt/h5LogOnExplain.html?type=01&rbiid="+Uri.encode(rbiid)+"&type=01&claid="+Uri.encode(claId)+"&orgid="+Uri.encode(orgId) + "&claName="+Uri.encode(name));
                startActivity(intent);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void deleteClass(final ClassListBean.DataBean bean) {
        // With at most one class left, quitting passes true to quitClass and the prompt depends on
        // the user type; with more classes it passes false after a different prompt.
        if( dataList != null && dataList.size() <= 1 ) {
            // Users of type "type_quit_nomal" are warned they cannot sign in again until invited;
            // others are told their identity will switch.
            if( UserRepository.getInstance().getUserType().equals("type_quit_nomal") ) {
                DialogUtil.showConcernDialog(this
                        , "退出班级后您将无法再次登录，机构对您再次发起邀请才可以继续登录，确认退出班级吗？"
                        , "确认"
                        , "取消"
                        , new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                hud.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                // No HUD is shown in this branch before the quit request.
                                classManagePresenter.quitClass(bean.getClaid(), bean.getStid(), bean.getTid()
                                        , true, new ClassManagePresenter.QuitClassCallback() {
                                            @Override
                                            public void onQuitFailed(String msg) {
                                                ToastUtil.toastCenter(TeacherClassManageActivity.this, msg);
                                            }

                                            @Override
                                            public void onQuitSuccess() {
                                                // After a quit, the list restarts from page 1 and
                                                // the action sheet is closed.
                                                refreshLayout.setNoMoreData(false);
                                                classManagePresenter.requestData(false);
                                                ToastUtil.toastCenter(TeacherClassManageActivity.this
                                                        , "退班成功");
                                                //关闭弹窗
                                                dropUpShowDialog.dismiss();
                                            }
                                        });

                            }
                        });
            }else {
                DialogUtil.showConcernDialog(this
                        , "即将切换身份到管理员/教师/教练"
                        , "确认"
                        , "取消"
                        , new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                hud.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                classManagePresenter.quitClass(bean.getClaid(), bean.getStid(), bean.getTid()
                                        , true, new ClassManagePresenter.QuitClassCallback() {
                                            @Override
                                            public void onQuitFailed(String msg) {
                                                ToastUtil.toastCenter(TeacherClassManageActivity.this, msg);
                                            }

                                            @Override
                                            public void onQuitSuccess() {
                                                refreshLayout.setNoMoreData(false);
                                                classManagePresenter.requestData(false);
                                                ToastUtil.toastCenter(TeacherClassManageActivity.this
                                                        , "退班成功");
                                                //关闭弹窗
                                                dropUpShowDialog.dismiss();
                                            }
                                        });
                            }
                        });
            }


        }else {
            // This branch shows the HUD before calling quitClass, and the confirmation's cancel
            // does nothing.
            DialogUtil.showConcernDialog(TeacherClassManageActivity.this,
                    "退出班级后,您在该班级的所有家长将看不到该班级的相关信息及圈子,确认退出班级吗?"
                    , "确认"
                    , "取消"
                    , new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            hud.show();
                            classManagePresenter.quitClass(bean.getClaid(), bean.getStid(), bean.getTid()
                                    , false, new ClassManagePresenter.QuitClassCallback() {
                                        @Override
                                        public void onQuitFailed(String msg) {
                                            ToastUtil.toastCenter(TeacherClassManageActivity.this, msg);
                                        }

                                        @Override
                                        public void onQuitSuccess() {
                                            refreshLayout.setNoMoreData(false);
                                            classManagePresenter.requestData(false);
                                            ToastUtil.toastCenter(TeacherClassManageActivity.this
                                                    , "退班成功");
                                            //关闭弹窗
                                            dropUpShowDialog.dismiss();
                                        }
                                    });
                        }
                    });
        }

    }


    private DialogMultiSelect dialogMultiSelect;

    private void showSortDialog() {
        // Item order fixes the codes: position 0 sets "05", position 1 sets "02".
        String[] items = {"按创建时间排序", "按最近操作排序"};
        // The currently active sort item is drawn in the highlight color, the other in the normal
        // color.
        int[] itemColorIds = {

                TextUtils.equals(lastsort, "05") ? R.color.weilai_color_003 : R.color.weilai_color_101,
                TextUtils.equals(lastsort, "02") ? R.color.weilai_color_003 : R.color.weilai_color_101
        };
        dialogMultiSelect = new DialogMultiSelect(this, items, itemColorIds, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Picking the sort already in use only closes the dialog, avoiding a
                        // needless reload.
                        if (!TextUtils.isEmpty(lastsort) && TextUtils.equals("05", lastsort)) {
                            dialogMultiSelect.dismiss();
                            return;
                        } else {
                            lastsort = "05";
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(lastsort) && TextUtils.equals("02", lastsort)) {
                            dialogMultiSelect.dismiss();
                            return;
                        } else {
                            lastsort = "02";
                        }
                        break;
                }
                // A new sort restarts paging: no-more-data is cleared and page 1 is requested with
                // the updated lastsort.
                hud.show();
                refreshLayout.setNoMoreData(false);
                classManagePresenter.requestData(false);
                dialogMultiSelect.dismiss();

            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @OnClick({R.id.img_back, R.id.img_sort, R.id.img_add, R.id.img_search,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search: //跳转到班级搜索
                startActivity(new Intent(this, ClassSearchActivity.class));
                break;
            case R.id.img_sort:
                showSortDialog();
                break;
            case R.id.img_add:
                // Must agree with initData: the add button is visible only for over-class-header
                // teachers and non-teacher roles, and only the former may create a class here.
                if( UserRepository.getInstance().isOverClassHeaderTeacher() ) {
                    toAddClass();
                }else {
                    toSearchOrg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到机构搜索
     */
    private void toSearchOrg() {
        startActivity(new Intent(this, SearchOrgActivity.class));
    }

    /**
     * 跳转到创建班级界面
     */
    private void toAddClass() {
        startActivity(new Intent(this, AddClassActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with CLASS_OPERATED that return RESULT_OK close the open action
        // sheet; cancelled screens leave it showing.
        if( RESULT_OK == resultCode && requestCode == RequestCode.CLASS_OPERATED ) {
            if( dropUpShowDialog != null && dropUpShowDialog.isShowing() ) {
                dropUpShowDialog.dismiss();
            }
        }
    }

    @Override
    public void onContentEmpty() {
        rv.setVisibility(View.GONE);
        imgNoContent.setImageResource(R.mipmap.no_class);
        // Organisation users who are not teachers are told to create a class from the top-right
        // button; teachers and non-organisation users get plainer messages.
        if( UserRepository.getInstance().isOrgIdenty() ) {
            if( UserRepository.getInstance().isTeacher() ) {
                tvNoContent.setText("暂无任何班级~");
            }else {
                tvNoContent.setText("暂无任何班级，赶紧点击右上角新建吧~");
            }
        }else {
            tvNoContent.setText("暂无任何班级");
        }

        imgNoContent.setVisibility(View.VISIBLE);
        tvNoContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onContentExists() {
        rv.setVisibility(View.VISIBLE);
        imgNoContent.setVisibility(View.GONE);
        tvNoContent.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Being sticky, the last posted event can still be received after this screen subscribes, so
     * changedIndex may point at a row from earlier actions.
     */
    @Subscribe(sticky = true)
    public void refresh(ClassManageEvent event) {
        Debug.log(d, "接受到班级管理事件："+event.getEvent());
        String eventName = event.getEvent();
        // "addClass" and "delClass" change the number of classes, so they reload from page 1; any
        // other event refreshes only the row at changedIndex, which lands in
        // onResumeClassDataSucess.
        if (!"addClass".equals(eventName) && !"delClass".equals(eventName)) {
            //只刷新最近操作的班级
            classManagePresenter.resumeData(changedIndex);
        } else {
            //刷新列表
            refreshLayout.setNoMoreData(false);
            classManagePresenter.requestData(false);
        }
    }
}
