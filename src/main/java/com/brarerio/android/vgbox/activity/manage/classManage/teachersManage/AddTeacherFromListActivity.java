/*
 * Lets the user add teachers from the organisation's list to one class, or open a separate screen
 * that creates a new teacher. The list is paged: onResume and pull-down load page 1, and reaching
 * the bottom loads the next page. Each response is appended to teacherList, which backs an inline
 * BaseAdapter. The first page is also cached in preferences under a key built from the user and
 * the organisation, and shown before the network answers. Tapping an add button sends that teacher
 * to the server; on success the row is marked as added, an EventBus event is posted and RESULT_OK
 * is set.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.presentation.tea_center.add.AddTeacherActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddTeacherFromListActivity extends BaseActivity {
    /**
     * classId, className, groupId and teacherNo are read from the launching intent's extras in
     * initActivity.
     */
    String classId;
    String teacherNo;
    String groupId;
    String className;
    List<TeacherMsgBean.DataBean> teacherList;
    /**
     * The same map is reused for every list request; each requestData call overwrites the same
     * four keys.
     */
    Map<String, String> requestParams;
    BaseAdapter adapter;
    KProgressHUD progressHud;
    ManageDataSource dataSource;
    @BindView(R.id.listview)
    AutoLoadDataListView listview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    /**
     * Page to request next; 1 means a fresh load that replaces the list, and failed or
     * out-of-range requests step it back.
     */
    int pageNo = 1;
    /**
     * cacheFlagKey marks that a cached first page exists; listCacheKey holds that page as JSON.
     */
    String cacheFlagKey;
    String listCacheKey;
    boolean hasCache = false;
    /**
     * True once the current first page has been written to the cache, so later pages of the same
     * load do not overwrite it.
     */
    boolean cacheSaved = false;
    /**
     * Keeps the scroll listener from starting a next-page request while one is already running.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teacher_from_list_copy);
        ButterKnife.bind(this);
        initActivity();
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from the first page.
        pageNo = 1;
        requestData();
    }

    /**
     * Collects the non-empty phone numbers of the given teachers in list order; null or empty
     * input gives an empty list.
     */
    private ArrayList<String> getTeacherPhoneList(List<TeacherMsgBean.DataBean> teacherList) {
        ArrayList<String> phoneList = new ArrayList<>();
        if (teacherList != null && teacherList.size() > 0) {
            for (TeacherMsgBean.DataBean data : teacherList) {
                String phone = data.getTecphone();
                if (!StringUtils.isEmptyString(phone))
                    phoneList.add(phone);
            }
        }
        return phoneList;
    }

    private void initActivity() {
        title.setText("添加教师");
        tvSave.setText("新建");
        tvOrgName.setText(UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");
        groupId = intent.getStringExtra("groupid");
        teacherNo = intent.getStringExtra("teacherNo");
        requestParams = new HashMap<>();
        dataSource = new ManageDataSource();
        teacherList = new ArrayList<>();
        progressHud = HUDUtils.create(this);
        // Example: for uid "u1" and orgid "o2" the list key is "appfindAddclassTecherListu1o2",
        // and the flag key adds "cacheFlg" to that.
        listCacheKey = "appfindAddclassTecherList"
                + UserRepository.getInstance().getUid()
                + UserRepository.getInstance().getUserBean().getOrgmap().getOrgid();
        cacheFlagKey = listCacheKey + "cacheFlg";
        // The cached list replaces the empty one only when the flag is set, so the adapter already
        // has rows before the first response arrives.
        hasCache = (Boolean) PreferenceUtil.get(cacheFlagKey, Boolean.FALSE);
        if (hasCache) {
            String cache = (String) PreferenceUtil.get(listCacheKey, "");
            teacherList = new Gson().fromJson(cache, new TypeToken<List<TeacherMsgBean.DataBean>>() {
            }.getType());
        }
    }

    private void initListView() {
        // Replaces any existing footer of the list with the add-teacher hint footer.
        listview.removeFooter();
        View footView = LayoutInflater.from(PreferenceUtil.context)
                .inflate(R.layout.list_footview_add_teacher_hint, null, false);
        listview.addFooter(footView);
        // Only pull-down refresh is enabled; loading more pages is done by the scroll listener
        // instead.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return teacherList == null ? 0 : teacherList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the teacher; code that needs the teacher reads
                // teacherList directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final TeacherMsgBean.DataBean tea = teacherList.get(position);
                ViewHolder holder;
                final ViewHolder holderRef;
                // A new row stores its ViewHolder in the view's tag, and a recycled row takes the
                // holder back from that tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(PreferenceUtil.context).inflate(R.layout.list_item_class_detail_add_teacher, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // A final copy, so the click listener below can read this holder.
                holderRef = holder;
                // The tag records which teacher this row now shows; doAddTeacher compares against
                // it before it changes a holder that may have been recycled.
                holder.tvAdd.setTag(tea);
                //头像显示
                PicassoUtil.showImageWithDefault(AddTeacherFromListActivity.this, tea.getNapicurl(), holder.imgHead, R.mipmap.teachers);
                //set name
                if (tea.getName() == null || tea.getName().isEmpty()) {
                    holder.tvName.setText("机构管理员");
                } else {
                    holder.tvName.setText(tea.getName());
                }
                String tag = CommonUtil.getTeacherListRoleName(tea.getRid(), tea.getRidchildren());
                if (TextUtils.isEmpty(tag)) {
                    holder.tvTagManager.setVisibility(View.GONE);
                } else {
                    holder.tvTagManager.setVisibility(View.VISIBLE);
                }
                // The text is set even when it is empty, so a recycled row drops its old label.
                holder.tvTagManager.setText(tag);
                //set phone
                holder.tvPhone.setText(tea.getTecphone());
                //set add button color
                holder.inClassFlag = tea.getInclassflg();
                // "00" gets one colour and every other value gets the other, marking the rows
                // whose button still sends a request.
                if ("00".equals(holder.inClassFlag)) {
                    holder.tvAdd.setTextColor(ContextCompat.getColor(AddTeacherFromListActivity.this, R.color.weilai_color_101));
                } else {
                    holder.tvAdd.setTextColor(ContextCompat.getColor(AddTeacherFromListActivity.this, R.color.weilai_color_102));
                }
                //添加按钮点击事件
                holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows flagged "00" send a request; taps on other rows do nothing.
                        if ("00".equals(holderRef.inClassFlag)) {
                            progressHud.setLabel("正在添加");
                            progressHud.show();
                            Map<String, String> params = new HashMap<>();
                            params.put("age", CommonUtil.calculateBirthByAge(tea.getBirthday()));
                            params.put("tecphone", tea.getTecphone() == null ? "" : tea.getTecphone());
                            params.put("intro", tea.getIntroduction() == null ? "" : tea.getIntroduction());
                            params.put("invitestatus", tea.getInviteflg() == null ? "" : tea.getInviteflg());
                            params.put("name", tea.getName());
                            if (tea.getSex() == null) {
                                params.put("sex", "");
                            } else {
                                // Any sex value other than the one compared here maps to
                                // Constants.SEX_WOMAN.
                                params.put("sex", tea.getSex().equals("男") ? Constants.SEX_MAN : Constants.SEX_WOMAN);
                            }
                            params.put("number", tea.getNumber() == null ? "" : tea.getNumber());
                            params.put("claid", classId);
                            // groupid is sent only when the intent supplied a non-empty one.
                            if (!StringUtils.isEmptyString(groupId))
                                params.put("groupid", groupId);
                            params.put("roleid", "03");
                            params.put("authId", UserRepository.getInstance().getAuthId());
                            params.put("type", "02");
                            doAddTeacher(tea, params, holderRef);
                        }
                    }
                });
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnScrollListener(getPullUpListener(listview));
        listview.setOnRefreshListener(getPullDownListener(listview));
    }

    /**
     * Requests the page in pageNo. requestPage keeps that number, so onNext can drop a reply whose
     * page changed meanwhile, e.g. a pull-down reset to 1 while page 3 was still loading.
     */
    private void requestData() {
        loading = true;
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        requestParams.put("claid", classId);
        requestParams.put("pageNo", pageNo + "");
        final int requestPage = pageNo;
        dataSource.findOrgTeacherList(requestParams, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                listview.onRefreshComplete();
                // Steps the counter back so the next scroll asks for the same page again: if page
                // 3 fails, pageNo becomes 2 and the next scroll requests 3. Page 1 is never
                // lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.toastCenter(AddTeacherFromListActivity.this,
                        CommonUtil.getNetErrorMessage(AddTeacherFromListActivity.this.getLocalClassName(),
                                e, "appfindAddclassTecherList"));
            }

            @Override
            public void onNext(TeacherMsgBean teacherMsgBean) {
                // A reply for a page other than the current pageNo is ignored.
                if (requestPage != pageNo) {
                    return;
                }
                loading = false;
                listview.onRefreshComplete();
                if (teacherMsgBean.isSucceed()) {
                    // Page 1 replaces the list and allows the cache to be written again.
                    if (pageNo == 1) {
                        teacherList.clear();
                        cacheSaved = false;
                    }
                    teacherList.addAll(teacherMsgBean.getData());
                    adapter.notifyDataSetChanged();
                    // Only the first page after a reset is cached; cacheSaved stays true for later
                    // pages until the next page-1 reply.
                    if (!cacheSaved) {
                        PreferenceUtil.put(cacheFlagKey, Boolean.TRUE);
                        Gson gson = new Gson();
                        String responseString = gson.toJson(teacherMsgBean.getData());
                        PreferenceUtil.put(listCacheKey, responseString);
                        cacheSaved = true;
                        Debug.log("request.onNext:", Boolean.toString(true));
                    }
                } else if ("输入页码超出范围".equals(teacherMsgBean.errmsg)) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }

        });
    }

    /**
     * Sends one add request with the parameters built from the tapped row; tea and holderRef are
     * updated when the reply says it succeeded.
     */
    public void doAddTeacher(final TeacherMsgBean.DataBean tea,
                             Map<String, String> params, final ViewHolder holderRef) {
        dataSource.addTeacher(params, new Subscriber<AddTeacherResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(AddTeacherFromListActivity.this,
                        CommonUtil.getNetErrorMessage(AddTeacherFromListActivity.this.getLocalClassName(), e, "appAddTeacher"));
            }

            @Override
            public void onNext(AddTeacherResponseData addTeacherResponseData) {
                progressHud.dismiss();
                // The add counts as done when the reply reports success or isFirst is "0".
                if (addTeacherResponseData.isSucceed() || "0".equals(addTeacherResponseData.isFirst)) {
                    ToastUtil.toastCenter(AddTeacherFromListActivity.this, "添加成功");
                    // The bean is updated, and the holder too while it still shows this teacher,
                    // so the row still shows as added after it is rebound.
                    tea.setInclassflg("01");
                    // The event is posted and the button recoloured only after a successful add.
                    EventBus.getDefault().post(new ClassManageEvent("addTeacher"));
                    // The tag set in getView is compared by identity, so a holder recycled for
                    // another teacher while the request ran is left alone.
                    if (holderRef.tvAdd.getTag() == tea) {
                        holderRef.inClassFlag = "01";
                        holderRef.tvAdd.setTextColor(ContextCompat.getColor(AddTeacherFromListActivity.this, R.color.weilai_color_102));
                    }
                    // Tells the caller that an add succeeded.
                    setResult(RESULT_OK);
                } else {
                    ToastUtil.toastCenter(AddTeacherFromListActivity.this, addTeacherResponseData.errmsg);
                }
                // After any add reply, success or not, the list reloads from page 1 only if no
                // later page has been loaded; otherwise it keeps its rows as they are.
                if (pageNo == 1) {
                    requestData();
                }
            }
        });
    }

    /**
     * Pull-down shows the loading hint, resets to page 1 and reloads.
     */
    public PullToRefreshBase.OnRefreshListener2 getPullDownListener(final AutoLoadDataListView listView) {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                listView.loadingHint();
                pageNo = 1;
                requestData();
                Debug.log("getPullDownListener:", Integer.toString(pageNo));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        };
    }

    public AbsListView.OnScrollListener getPullUpListener(final AutoLoadDataListView listView) {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // On any scroll-state change while the last position is visible and no request is
                // running, the counter is advanced and that page is requested.
                if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && !loading) {
                    // loading is set here before requestData sets it, so another state change
                    // cannot start a second request in between.
                    loading = true;
                    listView.loadingHint();
                    pageNo++;
                    requestData();
                    Debug.log("getPullUpListener:", Integer.toString(pageNo));
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back closes the screen; the save button, labelled in initActivity, opens AddTeacherActivity
     * with request code ADD_TEA.
     */
    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_save) {
            Intent intent = new Intent(AddTeacherFromListActivity.this, AddTeacherActivity.class);
            startActivityForResult(intent, RequestCode.ADD_TEA);
        }
    }

    /**
     * Holds one row's views; inClassFlag starts as "00" and is overwritten on every bind.
     */
    class ViewHolder {
        ImageView imgHead;
        TextView tvName;
        TextView tvPhone;
        TextView tvAdd;
        TextView tvTagManager;
        String inClassFlag = "00";

        ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            // tvPhone takes the view with id tv_last_login.
            tvPhone = (TextView) view.findViewById(R.id.tv_last_login);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
            tvTagManager = (TextView) view.findViewById(R.id.tv_tag_manager);
        }
    }
}
