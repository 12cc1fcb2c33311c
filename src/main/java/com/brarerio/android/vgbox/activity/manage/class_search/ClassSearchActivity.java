/*
 * Lets the user type a keyword, asks ClassManagePresenter for matching classes and lists them in a
 * RecyclerView inside a SmartRefreshLayout. A search starts from the IME search key, the search
 * button or pull-to-refresh and fetches the first page, which replaces dataList; load-more fetches
 * the next page, which is appended. The presenter reports back through the IClassSearchView
 * callbacks (list loaded, no more data, failure, progress). The screen switches between an input
 * state (search title, grey status bar, list hidden, field editable) and a result state (count
 * header, white status bar, list shown, field locked); back and img_back return to the input
 * state. Tapping a row's edit icon opens a bottom menu whose entries depend on the row's group,
 * and each entry opens another screen or sends a request.
 */
package com.brarerio.android.vgbox.activity.manage.class_search;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.RequestUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.AddClassActivity;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.activity.manage.ClassNoticeChartDealActivity;
import com.brarerio.android.vgbox.activity.manage.adapter.TeacherClassManageAdapter;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassDetailActivity;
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
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the search view contract so the presenter built in initData can call the result,
 * paging and progress callbacks below.
 */
public class ClassSearchActivity extends BaseActivity implements ClassContact.IClassSearchView {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.img_del_right)
    LinearLayout mImgDelRight;
    @BindView(R.id.ll_title_result)
    LinearLayout mLlTitleResult;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.search)
    RelativeLayout mSearch;
    @BindView(R.id.fl_container)
    RelativeLayout mFlContainer;
    @BindView(R.id.listview)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Cached in onCreate and reused by the status bar helpers, so those helpers must not run
     * before onCreate.
     */
    private Window window;
    /**
     * The window's decor view, whose system UI flags pick light or default status bar icons.
     */
    private View decorView;
    /**
     * Built over dataList itself, so clearing or adding to dataList followed by
     * notifyDataSetChanged redraws the list.
     */
    private TeacherClassManageAdapter adapter;
    /**
     * Assigned only in initData. Every later change mutates this same instance, which keeps the
     * adapter's view of the data in step.
     */
    private List<ClassListBean.DataBean> dataList;
    /**
     * Set to the adapter position of the last row whose menu or detail screen was opened.
     */
    private int changedIndex;
    /**
     * Starts at 0 and is not assigned anywhere else in this class. The visibility toggles in
     * showDialog copy it into changedIndex. The onClick(int pos) parameters in those menus are
     * separate variables.
     */
    private int pos = 0;

    /**
     * At most one menu is shown at a time. showDialog returns early while this one is showing, and
     * it is dismissed after a successful quit or an OK result from a screen launched for
     * CLASS_OPERATED.
     */
    private DropUpShowDialog dropUpShowDialog;

    /**
     * Receives this activity as both constructor arguments. It serves search paging and class
     * quitting, and it is handed to the visibility menu items.
     */
    ClassManagePresenter presenter;
    /**
     * Created at the end of onCreate. onProgressShow labels and shows it when a search starts.
     */
    private KProgressHUD hud;

    /**
     * Butter Knife routes the three bound views here: leave or step back, reset to input, or run a
     * search.
     */
    @OnClick({R.id.img_left, R.id.img_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.img_back:
                // Undoes what showResultView did for a hit: re-enables the field, drops the rows,
                // swaps the count header for the title, hides the list and restores the grey
                // status bar.
                mEtSearch.setEnabled(true);
                dataList.clear();
                mLlTitleResult.setVisibility(View.GONE);
                mRlTitle.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.INVISIBLE);
                showGreyStatusBar();
                break;
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. Views must be bound before any field is used, initData must run before
     * initListView because the adapter wraps dataList, and initListView must run before
     * initListener because the listeners attach to that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_search);
        ButterKnife.bind(this);
        window = getWindow();
        // Setting the status bar color only takes effect when the window draws system bar
        // backgrounds and is not translucent, hence the add and clear flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        decorView = window.getDecorView();
        // Sets the same grey bar as showGreyStatusBar, which matches the input state the screen
        // opens in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.list_item_title_txt_color_23));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // On API 23 and up, setSystemUiVisibility replaces the flags set just above, so the light
        // status bar flag wins and the icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
        initListView();
        initListener();

        hud = HUDUtils.create(this);
    }

    /**
     * 数据
     */
    private void initData() {
        // The presenter and the list must exist before initListView builds the adapter over
        // dataList.
        presenter = new ClassManagePresenter(this, this);
        dataList = new ArrayList<>();
    }

    /**
     * Wires the adapter to the RecyclerView with a vertical LinearLayoutManager. The refresh
     * container stays invisible until a search returns hits.
     */
    private void initListView() {

        mTitle.setText("搜索结果");
        mTvSave.setVisibility(View.GONE);
        adapter = new TeacherClassManageAdapter(this, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 各种监听
     */
    private void initListener() {
        // Pull-to-refresh reruns the first-page search for the current key.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // noMoreData() sets this flag, and it is cleared before a new first page is
                // fetched.
                smartRefreshLayout.setNoMoreData(false);
                search();
            }
        });
        // The true flag marks a next-page request for the same key. onGetClassListSuccess appends
        // rows when its loadMore argument is true.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.searchClassList(true, getKey());
            }
        });

        // The keyboard's search action runs the search and consumes the event. Any other action
        // returns false so the default handling still applies.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The adapter reports two row actions: the edit icon, which carries the menu group, title
        // and indicator image, and a tap on the row itself.
        adapter.setOnClickListener(new TeacherClassManageAdapter.OnClickListener() {
            @Override
            public void showEditDialog(int group, String which, int position, ImageView iv) {
                changedIndex = position;
                showDialog(group, which, dataList.get(position), iv);
            }

            @Override
            public void toClassDetail(int position, int originIndex) {
                // Ignores a position that no longer exists. For example, position 3 with dataList
                // emptied to size 0 returns without opening anything.
                if (dataList == null || dataList.size() <= position) {
                    return;
                }
                changedIndex = position;
                go2ClassDetailActivity(dataList.get(position), originIndex);
            }
        });
    }

    /**
     * Only a non-blank key is sent. For example, "  " trims to "" and nothing happens, while " art
     * " is sent as "art".
     */
    private void search() {
        if (getKey() == null || getKey().trim().isEmpty())
            return;
        // Clears the footer's no-more flag so paging works again for the new key after an earlier
        // search ran out of pages.
        smartRefreshLayout.setNoMoreData(false);
        presenter.searchClassList(false, getKey());

        // The keyboard is closed and the HUD shown after the request has been issued.
        KeyBoardUtils.closeKeybord(mEtSearch, this);
        onProgressShow();
    }

    /**
     * Handles both request types. A non-empty first page shows the result header and replaces
     * dataList. A non-empty next page is appended. An empty first page goes to showResultView,
     * which shows the empty view when totalCount is 0. Example: first page of 10 rows with
     * totalCount 25 shows "共搜到25个符合的班" and 10 rows, and the next page of 10 brings the list to 20.
     */
    @Override
    public void onGetClassListSuccess(List<ClassListBean.DataBean> classList,
                                      int totalCount, boolean loadMore) {
        // Stops whichever indicator matches the request, the footer for load-more and the header
        // for a first page.
        if (loadMore) {
            smartRefreshLayout.finishLoadMore(true);//传入false表示加载失败
        } else {
            smartRefreshLayout.finishRefresh();
        }

        if (classList != null && classList.size() > 0) {
            if (!loadMore) {
                showResultView(totalCount);
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
            dataList.addAll(classList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty next page adds nothing, so only a redraw happens and the result header is
            // left as it is.
            if (loadMore) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                showResultView(totalCount);
            }
        }
    }

    /**
     * Marks the footer as having no more data, which blocks further load-more until search or
     * refresh clears the flag.
     */
    @Override
    public void noMoreData() {
        smartRefreshLayout.setNoMoreData(true);
    }

    /**
     * The callback does not say which request failed, so both the refresh and load-more indicators
     * are finished as failed before the message is toasted.
     */
    @Override
    public void onGetClassListFailed(String e) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.toastCenter(this, e);
    }

    /**
     * These view-contract getters return fixed values here: an empty name, and null for the back
     * name, the for name and the tag.
     */
    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getBackName() {
        return null;
    }

    @Override
    public String getForName() {
        return null;
    }

    /**
     * Skips showing the HUD while the activity is finishing, since it would attach to a window
     * that is going away.
     */
    @Override
    public void onProgressShow() {
        if (!isFinishing()) {
            hud.setLabel("正在搜索");
            hud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing())
            hud.dismiss();
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * Passes the row's class fields as extras, plus the adapter's originIndex. The org id goes out
     * under both "orgId" and "orgid".
     */
    private void go2ClassDetailActivity(ClassListBean.DataBean dataBean, int originIndex) {
        Intent go2ClassDetailActivity = new Intent(this, ClassDetailActivity.class);
        go2ClassDetailActivity.putExtra("classId", dataBean.getClaid());
        go2ClassDetailActivity.putExtra("orgId", dataBean.getOrgid());
        go2ClassDetailActivity.putExtra("className", dataBean.getClaname());
        go2ClassDetailActivity.putExtra("countStu", dataBean.getCountstu());
        go2ClassDetailActivity.putExtra("countPar", dataBean.getCountfam());
        go2ClassDetailActivity.putExtra("countTea", dataBean.getCounttec());
        go2ClassDetailActivity.putExtra("groupid", dataBean.getGroupid());
        go2ClassDetailActivity.putExtra("orgid", dataBean.getOrgid());
        go2ClassDetailActivity.putExtra("size", dataBean.getSize());
        go2ClassDetailActivity.putExtra("originIndex", originIndex);
        startActivity(go2ClassDetailActivity);
    }

    /**
     * Back works in two levels. From the result state it returns to the input state and stays on
     * this screen; otherwise it leaves. Re-enabling the field first covers both paths.
     */
    @Override
    public void onBackPressed() {
        mEtSearch.setEnabled(true);
        if (mLlTitleResult != null && mLlTitleResult.getVisibility() == View.VISIBLE) {
            dataList.clear();
            mLlTitleResult.setVisibility(View.GONE);
            mRlTitle.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.INVISIBLE);
            showGreyStatusBar();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Grey bar for the input state. It is used at startup, after back or reset, and when a search
     * returns 0.
     */
    private void showGreyStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.list_item_title_txt_color_23));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * White bar for the result state, chosen by showResultView when totalCount is above 0.
     */
    private void showWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.weilai_color_001));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 显示结果界面
     */
    private void showResultView(int totalCount) {
        if (totalCount > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            mRlTitle.setVisibility(View.GONE);
            mLlTitleResult.setVisibility(View.VISIBLE);
            mTvResult.setText("共搜到" + totalCount + "个符合的班");
            // Locks the field while results are shown, so the load-more requests that read getKey
            // keep using the key that produced these results.
            mEtSearch.setEnabled(false);
            showWhiteStatusBar();
        } else {
            //搜到结果为0
            mEtSearch.setEnabled(true);
            // In the no-hit branch the container is painted with the same color used for the white
            // status bar.
            mFlContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.weilai_color_001));
            smartRefreshLayout.setVisibility(View.INVISIBLE);
            mRlTitle.setVisibility(View.VISIBLE);
            mLlTitleResult.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            showGreyStatusBar();
        }
    }

    /**
     * Builds the bottom menu for one row. Each item's index in views is the pos value its click
     * switch handles, so adding or removing an item means renumbering the cases. It returns early
     * while the activity is finishing or a menu is already showing. A group other than 0 to 3
     * shows a menu with no items.
     */
    private void showDialog(int group, String which, final ClassListBean.DataBean dataBean, final ImageView iv) {
        if (isFinishing()) {
            return;
        }
        if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
            return;
        }
        dropUpShowDialog = new DropUpShowDialog(this, R.style.transdialog);
        dropUpShowDialog.setTvTitle(which);
        List<View> views = new ArrayList<>();
        // Group 0 has four items: group message, visibility toggle, watch live and quit class.
        if (group == 0) {
            views.add(DialogUtil.generateItemView(this, "群发消息", R.color.weilai_color_101));
            // The visibility item gets a check listener, an initial checked state taken from the
            // row's visible value, the class id, the current user's phone and the presenter.
            views.add(DialogUtil.generateItemView(this, "对周边同学不可见",
                    R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
                        @Override
                        public void onChecked(boolean isChecked) {
                            // Mirrors the toggle onto the row's indicator image: shown when
                            // checked, hidden otherwise.
                            iv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                        }
                    }, "01".equals(dataBean.getVisible()), dataBean.getClaid(),
                    UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
            views.add(DialogUtil.generateItemView(this, "观看直播", R.color.weilai_color_006));
            views.add(DialogUtil.generateItemView(this, "退出班级", R.color.weilai_color_106));
            dropUpShowDialog.addViews(views);
            dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos) {
                        case 0:
                            // Opens a team session for the class's tid.
                            IMClient.getInstance().startTeamSession(ClassSearchActivity.this, dataBean.getTid());
                            break;
                        case 1:
                            InVisiable();
                            break;
                        case 2:
                            openLive(dropUpShowDialog);
                            break;
                        case 3:
                            // Quitting goes through deleteClass, which asks for confirmation
                            // first.
                            deleteClass(dataBean);
                            break;
                        default:
                            break;
                    }
                }
            });


        } else if (group == 1) {
            // Group 1 has six items and no group message entry, so its case numbers differ from
            // groups 0, 2 and 3.
            views.add(DialogUtil.generateItemView(this, "为全班打卡/考勤", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "对周边人群不可见",
                    R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
                        @Override
                        public void onChecked(boolean isChecked) {
                            changedIndex = pos;
                            iv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                        }
                    }, "01".equals(dataBean.getVisible()), dataBean.getClaid(),
                    UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
            views.add(DialogUtil.generateItemView(this, "开启直播", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "班级设置", R.color.weilai_color_101));
            dropUpShowDialog.addViews(views);

            dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos) {
                        case 0:
                            punchinforthewholeclass(dataBean);// 为全班打卡/考勤
                            break;
                        case 1:
                            ToNoticeList(dataBean, dropUpShowDialog);// 直接转入班级公告
                            break;
                        case 2:
                            InVisiable();
                            break;
                        case 3:
                            openLive(dropUpShowDialog);// 开启直播
                            break;
                        case 4:
                            toClassmanagerTip(dataBean);// 邀请用户
                            break;
                        case 5:
                            edit(dataBean);//班级设置
                            break;
                        default:
                            break;
                    }
                }
            });

        } else if (group == 2) {
            // Group 2 has eight items, starting with the group message entry.
            views.add(DialogUtil.generateItemView(this, "群发消息", R.color.weilai_color_101));

            views.add(DialogUtil.generateItemView(this, "为全班打卡/考勤", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "为全班发送评语/成绩/课堂影像", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "对周边人群不可见"
                    , R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
                        @Override
                        public void onChecked(boolean isChecked) {
                            changedIndex = pos;
                            iv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                        }
                    }, "01".equals(dataBean.getVisible()), dataBean.getClaid(),
                    UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
            views.add(DialogUtil.generateItemView(this, "开启直播", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "班级设置", R.color.weilai_color_101));
            dropUpShowDialog.addViews(views);

            dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos) {
                        case 0:
                            // Unlike group 0, the team session call here passes an extra true
                            // argument.
                            IMClient.getInstance().startTeamSession(ClassSearchActivity.this, dataBean.getTid(), true);
                            break;
                        case 1:
                            punchinforthewholeclass(dataBean);// 为全班打卡/考勤
                            break;
                        case 2:
                            sendCommentsAchiOrVideo(dataBean);// 为全班发送评语/成绩/课堂影像

                            break;
                        case 3:
                            ToNoticeList(dataBean, dropUpShowDialog);// 直接转入班级公告
                            break;
                        case 4:
                            InVisiable();
                            break;
                        case 5:
                            openLive(dropUpShowDialog);// 开启直播
                            break;
                        case 6:
                            toClassmanagerTip(dataBean);// 邀请用户
                            break;
                        case 7:
                            edit(dataBean);//班级设置
                            break;
                        default:
                            break;
                    }

                }
            });
        } else if (group == 3) {
            // Group 3 lists seven items, the same as the first seven of group 2, without class
            // settings.
            views.add(DialogUtil.generateItemView(this, "群发消息", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "为全班打卡/考勤", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "为全班发送评语/成绩/课堂影像", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "对周边人群不可见"
                    , R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
                        @Override
                        public void onChecked(boolean isChecked) {
                            changedIndex = pos;
                            iv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                        }
                    }, "01".equals(dataBean.getVisible()), dataBean.getClaid(),
                    UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
            views.add(DialogUtil.generateItemView(this, "开启直播", R.color.weilai_color_101));
            views.add(DialogUtil.generateItemView(this, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
            dropUpShowDialog.addViews(views);

            dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos) {
                        case 0:
                            IMClient.getInstance().startTeamSession(ClassSearchActivity.this, dataBean.getTid(), true);
                            break;
                        case 1:
                            punchinforthewholeclass(dataBean);// 为全班打卡/考勤
                            break;
                        case 2:
                            sendCommentsAchiOrVideo(dataBean);// 为全班发送评语/成绩/课堂影像

                            break;
                        case 3:
                            ToNoticeList(dataBean, dropUpShowDialog);// 直接转入班级公告
                            break;
                        case 4:
                            InVisiable();
                            break;
                        case 5:
                            openLive(dropUpShowDialog);// 开启直播
                            break;
                        case 6:
                            toClassmanagerTip(dataBean);// 邀请用户
                            break;
                        case 7:
                            edit(dataBean);//班级设置
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // For an unknown group the menu gets the empty list and no click listener.
            dropUpShowDialog.addViews(views);
        }
        dropUpShowDialog.show();
    }

    private void InVisiable() {

    }

    /**
     * Shows only a "coming soon" toast.
     */
    private void openLive(DropUpShowDialog dialog) {
        ToastUtil.toastCenter(this, "敬请期待！");
    }

    /**
     * Looks up an rbiid for the user's org, then opens InstructionsH5Activity on a page URL built
     * from the rbiid, class id, org id and class name. A reply that is not succeeded, or has no
     * rbiid, still opens the page with an empty rbiid. A request failure only toasts the message.
     */
    private void toClassmanagerTip(final ClassListBean.DataBean classBean) {
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        // The subscription tag combines the API name with the user's cache-key suffix.
        String tag = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        final String orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid);
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(map),
                new BaseSubscriber<RbiidBean>(tag) {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(RbiidBean bean) {
                        // Stays empty unless the reply succeeded and carries a non-empty rbiid.
                        String rbiid = "";
                        if (bean.isSucceed()) {
                            if (bean.getRbiidItem() != null
                                    && !StringUtils.isEmptyString(bean.getRbiidItem().getRbiid())) {
                                rbiid = bean.getRbiidItem().getRbiid();
                            } else {
                                Debug.log(TAG, "rbiid 为空");
                            }

                        } else {
                            Debug.log(TAG, "rbiid 为空");
                        }
                        Intent intent = new Intent(ClassSearchActivity.this, InstructionsH5Activity.class);
                        intent.putExtra("need_share", "00");
                        String claid = classBean.getClaid();
                        String cname = classBean.getClaname();
                        // The class name is percent-encoded so spaces, '&' or non-ASCII text
                        // cannot break the query. For example, "A&B" becomes "A%26B". The other
                        // values are inserted as they are.
                        String url = "https://www.app.example/jsp/webh5/yqxdt/h5LogOnExplain.html?type=01" +
                                "&rbiid=" + rbiid + "&type=01" + "&claid=" + claid + "&orgid=" + orgid +
                                "&claName=" + Uri.encode(cname);
                        intent.putExtra("common_load_url", url);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastCenter(ClassSearchActivity.this, msg);

                    }
                });
    }

    /**
     * Sends the whole row bean as "data" and waits for CLASS_OPERATED, so an OK result closes the
     * menu in onActivityResult.
     */
    private void ToNoticeList(ClassListBean.DataBean dataBean, DropUpShowDialog dialog) {
        Intent intent = new Intent();
        intent.setClass(this, ClassNoticeChartDealActivity.class);
        intent.putExtra("data", dataBean);
        startActivityForResult(intent, RequestCode.CLASS_OPERATED);
    }

    /**
     * Does nothing for a null bean or a null class id. Otherwise it requires at least one student,
     * so a class with countstu 0 only gets a toast.
     */
    private void punchinforthewholeclass(ClassListBean.DataBean classBean) {
        if (classBean != null && classBean.getClaid() != null) {
            if (classBean.getCountstu() > 0) {
                Intent punchinguidenceintent = new Intent(this, PunchInSelectedStuActivity.class);
                String cid = classBean.getClaid();
                punchinguidenceintent.putExtra("arg_claid", cid);
                punchinguidenceintent.putExtra("arg_class_bean", classBean);
                punchinguidenceintent.putExtra("arg_punch_in_type", 1);
                punchinguidenceintent.putExtra("arg_punch_in_entrant", "14");
                startActivityForResult(punchinguidenceintent, RequestCode.CLASS_OPERATED);
            } else {
                ToastUtil.toastCenter(this, "该班级没有学员，请先创建学员");
            }
        }
    }

    /**
     * Applies the same student-count check as the attendance entry, but starts the screen without
     * a result, so the menu stays open.
     */
    private void sendCommentsAchiOrVideo(ClassListBean.DataBean classBean) {
        if (classBean.getCountstu() > 0) {
            Intent intent = new Intent(this, CreateCommentRecordActivity.class);
            intent.putExtra("comment_type", "02");
            intent.putExtra("class_id", classBean.getClaid());
            startActivity(intent);
        } else {
            ToastUtil.toastCenter(this, "该班级没有学员，请先创建学员");
        }
    }

    /**
     * The confirmation path depends on whether this is the last listed class and on the user type.
     * If dataList holds 0 or 1 rows and the type is "type_quit_nomal", a warning dialog is shown.
     * With 0 or 1 rows and another type, a notice dialog is shown. Both of these quit with the
     * flag true. With 2 or more rows, a different warning is shown and the quit uses false. Each
     * success re-requests data, toasts and closes the menu.
     */
    private void deleteClass(final ClassListBean.DataBean classBean) {
        if (dataList != null && dataList.size() <= 1) {
            if (UserRepository.getInstance().getUserType().equals("type_quit_nomal")) {
                DialogUtil.showConcernDialog(this, "退出班级后您将无法再次登录，机构对您再次发起邀请才可以继续登录，确认退出班级吗？",
                        "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        presenter.quitClass(classBean.getClaid(), classBean.getStid(), classBean.getTid(), true, new ClassManagePresenter.QuitClassCallback() {
                            @Override
                            public void onQuitSuccess() {
                                presenter.requestData(false);
                                ToastUtil.toastCenter(ClassSearchActivity.this, "退班成功");
                                dropUpShowDialog.dismiss();
                            }

                            @Override
                            public void onQuitFailed(String msg) {
                                ToastUtil.toastCenter(ClassSearchActivity.this, msg);

                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {
                        hud.dismiss();

                    }
                });
            } else {
                DialogUtil.showCommitDialog(ClassSearchActivity.this, "友情提示!",
                        "即将切换身份到管理员/教师/教练", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                            @Override
                            public void onClickCommit() {
                                presenter.quitClass(classBean.getClaid(),
                                        classBean.getStid(), classBean.getTid(), true, new ClassManagePresenter.QuitClassCallback() {
                                    @Override
                                    public void onQuitSuccess() {
                                        presenter.requestData(false);
                                        ToastUtil.toastCenter(ClassSearchActivity.this, "退班成功");
                                        dropUpShowDialog.dismiss();
                                    }

                                    @Override
                                    public void onQuitFailed(String msg) {
                                        ToastUtil.toastCenter(ClassSearchActivity.this, msg);

                                    }
                                });
                            }
                        });

            }
        } else {
            DialogUtil.showConcernDialog(this, "退出班级后,您在该班级的所有家长将看不到该班级的相关信息及圈子,确认退出班级吗?",
                    "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            // Here the HUD is shown while the quit request runs.
                            hud.show();
                            presenter.quitClass(classBean.getClaid(), classBean.getStid(), classBean.getTid(), false, new ClassManagePresenter.QuitClassCallback() {
                                @Override
                                public void onQuitSuccess() {
                                    presenter.requestData(false);
                                    ToastUtil.toastCenter(ClassSearchActivity.this, "退班成功");
                                    dropUpShowDialog.dismiss();
                                }

                                @Override
                                public void onQuitFailed(String msg) {
                                    ToastUtil.toastCenter(ClassSearchActivity.this, msg);
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
        }
    }

    /**
     * Only checks the row's group id: an empty or null id shows a toast, otherwise nothing
     * happens.
     */
    private void joinGroupChat(ClassListBean.DataBean dataBean) {
        String groupId = dataBean.getGroupid();
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.toastCenter(this, "讨论组不存在！");
        }
    }

    /**
     * Asks for confirmation; confirming only shows a toast.
     */
    private void completion() {
        DialogUtil.showRefuseNoCheckBoxDialog(this, "确认要将该班级结业吗?", "确认", "取消", new DialogUtil.RefuseCallBack() {
            @Override
            public void onRightClick(boolean isChecked) {
                ToastUtil.toastCenter(ClassSearchActivity.this, "结业");
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    /**
     * Opens class editing for a result. Null for-names and back-names are sent as "" so the editor
     * always gets strings. For example, claforname null becomes "", and a non-null value is turned
     * into its string form through "" + value.
     */
    private void edit(ClassListBean.DataBean classBean) {
        Intent intent = new Intent(this, AddClassActivity.class);
        intent.putExtra("classId", classBean.getClaid());
        intent.putExtra("className", classBean.getClaname());
        if (classBean.getClaforname() == null) {
            intent.putExtra("forName", "");
        } else {
            intent.putExtra("forName", "" + classBean.getClaforname());
        }
        if (classBean.getClabackname() == null) {
            intent.putExtra("backName", "");
        } else {
            intent.putExtra("backName", "" + classBean.getClabackname());
        }
        intent.putExtra("lid", classBean.getLid());
        intent.putExtra("stuCount", classBean.getCountstu());
        startActivityForResult(intent, RequestCode.CLASS_OPERATED);
    }

    /**
     * Only an OK result for CLASS_OPERATED closes an open menu. Cancelled results and other
     * request codes leave it as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == RequestCode.CLASS_OPERATED) {
            if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                dropUpShowDialog.dismiss();
            }
        }
    }

    /**
     * When a ClassManageEvent arrives, the first page is fetched again for the current key. Unlike
     * search(), there is no blank-key check and no HUD.
     */
    @Subscribe
    public void refresh(ClassManageEvent event) {
        Debug.log(TAG, "收到事件：" + event.getEvent());
        presenter.searchClassList(false, getKey());
    }

    /**
     * Reads the live field text, trimmed. Because the field is locked in the result state, paging
     * and refresh keep the searched key.
     */
    public String getKey() {
        return mEtSearch.getText().toString().trim();
    }
}
