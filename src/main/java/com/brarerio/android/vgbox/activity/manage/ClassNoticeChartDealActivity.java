/*
 * Shows one class's course table, weekly recipe and notices as a single list, and opens the editor
 * or the photo browser from it. onCreate reads the class bean from the "data" extra and builds the
 * header hint and a NoticeCourseCookPresenter that calls back into this activity. onResume,
 * pull-down and reaching the list end all call requestData, and the answer arrives in onLoadSucess
 * or onLoadFailed. On a query result handleDate rebuilds the shared list with the course first and
 * the recipe second, using placeholders when either is missing. It also records emptycount,
 * hasCourse and hasRecipe, which onItemClick later uses to turn a clicked row into the browser's
 * position.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.manage.adapter.ClassNoticeListAdapter;
import com.brarerio.android.vgbox.activity.manage.classManage.EditNoticeChartCookActivity;
import com.brarerio.android.vgbox.activity.manage.orgManage.NoticeCourseCookContact;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 公告 课程表 一周食谱总界面
 */
public class ClassNoticeChartDealActivity extends BaseActivity implements View.OnClickListener, AutoLoadDataListView.ScrollToBottomListener, NoticeCourseCookContact.IPushNoticeCourseCookListView,AdapterView.OnItemClickListener {
    private RelativeLayout mRlPb;
    private ImageView mImgBack;
    private TextView mTitle;
    private TextView mHint;
    private ImageView mImgEdit;
    private TextView mTvSave;
    private LinearLayout mLlSendnotice;
    private AutoLoadDataListView mAlvClassmangerNoticeChartDeal;
    /**
     * Holds the last query response and is replaced on each FLAG_QUERY_NOTICEANDCOURSE_LIST
     * success.
     */
    NoticeCourseCookListBean noticeCourseData = new NoticeCourseCookListBean();//所有数据
    private ClassNoticeListAdapter classNoticeListAdapter;
    /**
     * Header text in the form "org name-class name", also sent as claName or hint to the editor
     * and the photo browser. It stays empty when an org user has no org map, and then initView
     * leaves the hint view as it is.
     */
    private String mStrHint = "";
    /**
     * Set when the scroll listener starts a load and cleared by a query success or by
     * onLoadFailed. While it is set, further scroll events don't start another load.
     */
    private boolean isRefreshing = false;
    /**
     * Reset to 1 by pull-down and incremented by each pull-up load.
     */
    private int pageNo = 0;
    private NoticeCourseCookPresenter presenter;
    private KProgressHUD kProgressHUD;
    /**
     * The same instance backs the adapter. onLoadSucess refills it in place with clear and addAll,
     * then calls notifyDataSetChanged.
     */
    private List<NoticeCourseCookListBean.DataBean.NoticeListBean> list;
    private Intent intent;
    /**
     * Class taken from the "data" extra. Its claid keys every request, and its new-flags feed
     * handleStatus.
     */
    private ClassListBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmanger_noticechartdeal);
        // initData must run first, because initView passes bean, presenter, list and mStrHint to
        // the adapter and they would otherwise still be null.
        initData();
        initView();
    }

    private void initData() {
        intent = getIntent();
        // Requires a ClassListBean.DataBean under "data". Without one, bean is null and the uses
        // that follow throw.
        bean = (ClassListBean.DataBean) intent.getSerializableExtra("data");
        // The activity implements only the list-view interface, so this call resolves to the
        // presenter constructor that wires onLoadSucess and onLoadFailed.
        presenter = new NoticeCourseCookPresenter(this);
        // Org users take the name from the user's org map, and other users take the name stored in
        // the class bean. Either name goes through getLongNameString with 15 and "..." before "-"
        // and the class name are appended.
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgmap != null) {
                mStrHint = StringUtils.getLongNameString(orgmap.getOname(), 15, "...") + "-" + bean.getClaname();
            }
        } else {
            mStrHint = StringUtils.getLongNameString(bean.getOname(), 15, "...") + "-" + bean.getClaname();
        }
        list=new ArrayList<>();

    }

    private void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTitle = (TextView) findViewById(R.id.title);
        mHint = (TextView) findViewById(R.id.tv_classmanger_notice_chart_dea_title);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mImgEdit = (ImageView) findViewById(R.id.img_edit);
        mLlSendnotice = (LinearLayout) findViewById(R.id.ll_classmanger_noticechartdeal_sendnotice);
        mAlvClassmangerNoticeChartDeal = (AutoLoadDataListView) findViewById(R.id.alv_classmanger_notice_chart_deal);
        mAlvClassmangerNoticeChartDeal.setOnItemClickListener(this);
        mTvSave.setVisibility(View.GONE);
        mImgBack.setOnClickListener(this);
        mLlSendnotice.setOnClickListener(this);
        mTitle.setText("班级公告/课程表/一周食谱");
        if (!StringUtils.isEmptyString(mStrHint)) {
            mHint.setText(mStrHint);
        }
        // handleStatus is evaluated once here, from the bean as received, so later changes to the
        // bean are not reflected in the adapter.
        classNoticeListAdapter = new ClassNoticeListAdapter(list, ClassNoticeChartDealActivity.this, bean.getClaid(), mStrHint, presenter, handleStatus());
        mAlvClassmangerNoticeChartDeal.getRefreshableView().setDividerHeight(1);
        mAlvClassmangerNoticeChartDeal.setAdapter(classNoticeListAdapter);
        mAlvClassmangerNoticeChartDeal.setOnScrollListener(getPullUpListener(mAlvClassmangerNoticeChartDeal));
        mAlvClassmangerNoticeChartDeal.setOnRefreshListener(getPullDownListener(mAlvClassmangerNoticeChartDeal));
        mAlvClassmangerNoticeChartDeal.removeFooter();

        kProgressHUD = HUDUtils.create(this);
        mRlPb = (RelativeLayout) findViewById(R.id.rl_pb);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Only the class id is sent. The result comes back through onLoadSucess with
        // FLAG_QUERY_NOTICEANDCOURSE_LIST, or through onLoadFailed.
        presenter.appfindClassMsgByClaid(bean.getClaid());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect anything changed while the editor or
        // the photo browser was on top.
        requestData();
    }

    /**
     * 重写抽象方法
     */
    @Override
    public void OnScrollToBottom() {

    }

    //发送通知
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_classmanger_noticechartdeal_sendnotice:
                // The editor receives the class id and the header text. setFlags(0) adds no launch
                // flags.
                Intent intent1 = new Intent();
                intent1.setClass(ClassNoticeChartDealActivity.this, EditNoticeChartCookActivity.class);
                intent1.putExtra("claId", bean.getClaid());
                intent1.putExtra("claName", mStrHint);
                intent1.setFlags(0);
                startActivity(intent1);
                break;
            default:
                break;
        }

    }

    /**
     * 下拉刷新数据源
     */
    public PullToRefreshBase.OnRefreshListener2 getPullDownListener(final AutoLoadDataListView objectExtendPullToRefreshListView) {
        return new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down reloads the whole list, with pageNo set back to 1.
                objectExtendPullToRefreshListView.loadingHint();
                pageNo = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        };
    }

    /**
     * 上拉滚定数据监听并处理
     */
    public AbsListView.OnScrollListener getPullUpListener(final AutoLoadDataListView listView) {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Fires on any scroll-state change while the last row is visible. The isRefreshing
                // check blocks repeats until a load result arrives.
                if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1) && !isRefreshing) {
                    isRefreshing = true;
                    listView.loadingHint();
                    pageNo++;
                    requestData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        };
    }

    /**
     * 删除公告,课程表，食谱及查询列表后的返回
     * @param type
     * @param object
     */
    @Override
    public void onLoadSucess(int type, NoticeCourseCookListBean object) {
        // A response can arrive after the activity has finished. Returning early leaves the views
        // of a finished activity untouched.
        if (isFinishing()) {
            return;
        }
        mRlPb.setVisibility(View.GONE);
        // After a notice, course or recipe update succeeds, this reloads the list, tells other
        // screens through EventBus and marks the result OK for the caller of this activity.
        if (type == NoticeCourseCookPresenter.FLAG_UPDATE_CLASSNOTICE||type==NoticeCourseCookPresenter.FLAG_UPDATE_COURSERECIPE) {
            //删除公告，课程表，食谱
            requestData();
            EventBus.getDefault().post(new ClassManageEvent("删除公告等操作的更新"));
            setResult(RESULT_OK);
        } else if (type == NoticeCourseCookPresenter.FLAG_QUERY_NOTICEANDCOURSE_LIST) {
                //课程表详情请求成功
                noticeCourseData = object;
                mAlvClassmangerNoticeChartDeal.onRefreshComplete();
                isRefreshing = false;
                kProgressHUD.dismiss();
                // The contents are replaced in place rather than swapping the list, because the
                // adapter holds this same instance.
                list.clear();
                list.addAll(handleDate(noticeCourseData));
                // The list always holds the two course/recipe rows, so a size below 32 means at
                // most 29 notices. For example, 2 rows plus 30 notices gives 32 and leaves the
                // send button as it was. This branch only shows the button and never hides it.
                if(list.size()<32){
                    mLlSendnotice.setVisibility(View.VISIBLE);
                }
                classNoticeListAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onLoadFailed(int type, String desc) {
        if (isFinishing()) {
            return;
        }
        // Does the same cleanup as a success so the refresh spinner stops and scroll loading can
        // start again. desc is the exception message passed by the presenter.
        mRlPb.setVisibility(View.GONE);
        mAlvClassmangerNoticeChartDeal.onRefreshComplete();
        isRefreshing = false;

        ToastUtil.toastCenter(this,desc);
    }

    /**
     * 处理接口返回的数据
     * @param noticeCourseData
     * @return
     */
    private Collection<? extends NoticeCourseCookListBean.DataBean.NoticeListBean> handleDate(NoticeCourseCookListBean noticeCourseData) {
        // Builds the rows and resets the bookkeeping that onItemClick uses. Index 0 is the course
        // table and index 1 the weekly recipe; each becomes a fresh titled placeholder when
        // absent, counted in emptycount. The notices follow. Example: no course, a recipe and 3
        // notices give 5 rows, with emptycount 1, hasCourse false and hasRecipe true.
        List<NoticeCourseCookListBean.DataBean.NoticeListBean> list=new ArrayList<>();
        emptycount=0;
        hasCourse=false;
        hasRecipe=false;
        if(noticeCourseData.getData().getCourse()!=null){
            NoticeCourseCookListBean.DataBean.NoticeListBean course = noticeCourseData.getData().getCourse();
            // setTitle writes into the bean taken from the response itself.
            course.setTitle("课程表");
            list.add(course);
            hasCourse=true;
        }else {
            NoticeCourseCookListBean.DataBean.NoticeListBean noticeListBean = new NoticeCourseCookListBean.DataBean.NoticeListBean();
            noticeListBean.setTitle("课程表");
            emptycount++;
            list.add(noticeListBean);
        }
        if(noticeCourseData.getData().getRecipe()!=null){
            NoticeCourseCookListBean.DataBean.NoticeListBean recipe = noticeCourseData.getData().getRecipe();
            recipe.setTitle("一周食谱");
            list.add(recipe);
            hasRecipe =true;
        }else {
            NoticeCourseCookListBean.DataBean.NoticeListBean noticeListBean = new NoticeCourseCookListBean.DataBean.NoticeListBean();
            noticeListBean.setTitle("一周食谱");
            emptycount++;
            list.add(noticeListBean);
        }
        // Notices are appended in the order the response lists them, after the two fixed rows.
        if(noticeCourseData.getData().getNoticeList() != null&&noticeCourseData.getData().getNoticeList().size()>0)
            list.addAll(noticeCourseData.getData().getNoticeList() );
        return list;


    }

    /**
     * 把班级的课程表、食谱和公告列表合成一个列表，缺少的以空条目占位
     * @param bean
     * @return
     */
    private List<ClassListBean.DataBean.AllNoticeListBean> handleDate(ClassListBean.DataBean bean) {
        // Same layout as the other overload but for ClassListBean: course, then recipe, with empty
        // beans when absent, then all notices. It sets no titles and leaves emptycount, hasCourse
        // and hasRecipe unchanged.
        List<ClassListBean.DataBean.AllNoticeListBean> list = new ArrayList<>();
        if (bean.getCourse() != null) {
            list.add(bean.getCourse());
        } else {
            list.add(new ClassListBean.DataBean.AllNoticeListBean());
        }
        if (bean.getRecipe() != null) {
            list.add(bean.getRecipe());
        } else {
            list.add(new ClassListBean.DataBean.AllNoticeListBean());
        }
        if (bean.getAllNoticeList() != null && bean.getAllNoticeList().size() > 0) {
            list.addAll(bean.getAllNoticeList());
        }
        return list;
    }

    /**
     * 清除班级的红点
     * @param bean
     */
    private void clearRedPoint(ClassListBean.DataBean bean) {
        // Sends authId, claid and flag "01,01,01" through appSaveRedisTime. All three subscriber
        // callbacks are empty, so neither success nor error changes anything on this screen.
        ManageDataSource source = new ManageDataSource();
        HashMap<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claid", bean.getClaid());
        map.put("flag", "01,01,01");
        source.appSaveRedisTime(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseData data) {

            }
        });
    }

    /**
     * 处理课程表，公告，食谱三者的是否为0，和红点的相关的字段
     * @return
     */
    private String handleStatus() {
        // Builds the string "course,recipe,notice" from the bean's new-flags. Course and recipe
        // become "01" when their flag is non-null and not "01", otherwise "00". Notice is "01"
        // when the new-notice list is null or empty, otherwise "00". Example: newCourse "00",
        // newRecipe null and two new notices give "01,00,00".
        String a="00";
        if(bean.getNewNoticeList()==null||bean.getNewNoticeList().size()<=0){
            a="01";
        }


        String c;
        String b;
        if(bean.getNewCourse()!=null&&!bean.getNewCourse().equals("01")){
            c="01";

        }else {
            c="00";
        }
        if(bean.getNewRecipe()!=null&&!bean.getNewRecipe().equals("01")){
            b="01";

        }else {
            b="00";
        }

        return c+","+b+","+a;


    }
//===========================================================================================
//条目点击

    private int emptycount;//跳转到之前三个为空的数据的个数
    /**
     * Set by handleDate on each query result and read by onItemClick together with emptycount.
     */
    private boolean hasCourse;//有课程表
    private boolean hasRecipe;//有一周食谱

    /**
     * 条目点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Opens the photo browser in mode 100 and maps the clicked position to an index that skips
        // placeholder rows. Position 1 gives 0; 2 gives 1 only when a course exists; 3 gives 2,
        // minus emptycount unless both exist; above 3 gives position-1-emptycount. Example with no
        // course but a recipe (emptycount 1): 2→0, 3→1, 5→3. A position of 0 or below puts no
        // position extra.
        Intent intent = new Intent();
        intent.setClass(this, ActivityPhotoBrowser.class);
        intent.putExtra("type", 100);
        intent.putExtra("hint", mStrHint);
        intent.putExtra("claid", bean.getClaid());
        if (bean != null) {
            // Sends the same status string that the adapter received.
            intent.putExtra("ifClearRedPoint", handleStatus());
        }
        if (position>3) {
            intent.putExtra("position", position - 1-emptycount);
        }  else if(position==1) {
            intent.putExtra("position", 0);
        }else if(position==2) {
            if(hasCourse){
                intent.putExtra("position", 1 );
            }else {
                intent.putExtra("position", 0 );
            }

        }else if(position==3) {
            if(hasCourse && hasRecipe){
                intent.putExtra("position", 2 );
            }else {
                intent.putExtra("position", 2-emptycount );
            }
        }

        intent.putExtra("claName", mStrHint);
        startActivity(intent);
    }
}
