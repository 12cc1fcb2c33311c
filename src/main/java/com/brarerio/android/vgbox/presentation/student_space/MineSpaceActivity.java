/*
 * Shows the current user's growth-record album: a student header filled from the "student_bean"
 * intent extra, a paged list of growth records, and a top bar that changes colour as the list
 * scrolls. In onCreate a StudentSpacePresenter is built. Then initView, initData and initListener
 * run in that order, and the first page is requested. Records come back through the contract
 * callbacks (getRecordSuccess, getRecordFail, noData, noMoreData) into mDataList, which is the
 * list handed to MineSpaceAdapter. Sharing the whole album or one record first asks
 * GetRbiidModelImpl for an rbiid. doShare then builds a ShareBean and shows a NewsShareDialog, or
 * holds it until onResume if fragment state is already saved.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.get_rbiid.GetRbiidModelImpl;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.event.ReplyEvent;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyListAgent;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.presentation.student_space.adapter.MineSpaceAdapter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 当前用户成长相册
 */
public class MineSpaceActivity extends BaseActivity implements StudentSpaceContract.View {
    /**
     * Pixel height of 54dp, set in onCreate before anything scrolls; refreshTopBar treats scroll
     * offsets below it as the fading blue zone. On a density of 2.0 it is 108. Being static, every
     * instance shares the last value written.
     */
    public static int TOP_BLUE_HEIGHT;
    @BindView(R.id.rv_comment_growth_record)
    MyXRecycler mRvComment;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_class_label)
    TextView mTvClassLabel;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.iv_do_share)
    ImageView mIvDoShare;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.rl_basic_info)
    RelativeLayout mRlBasicInfo;
    @BindView(R.id.v_blue_bg)
    View mViewBg;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;

    /**
     * The four bound colours feed refreshTopBar: white org-name text on the blue bar, black text
     * on the white bar, and a blue or gray divider.
     */
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;

    @BindView(R.id.v_divider)
    View mVDivider;
    /**
     * Assigned only through setPresenter, so the presenter built in onCreate must call
     * setPresenter before loadCommentRecordInfo is reached.
     */
    private StudentSpaceContract.Presenter mPresenter;
    /**
     * Read from the "student_bean" extra in initView. The getters, doShare and the click handlers
     * dereference it without a null check, so the activity needs that extra.
     */
    private ClassListBean.DataBean dataBean;
    /**
     * Created once in initView and passed to MineSpaceAdapter and, per item, to replyListAgent.
     * getRecordSuccess changes it in place with clear and addAll rather than replacing it.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;
    ReplyListAgent replyListAgent;

    private MineSpaceAdapter mAdapter;
    /**
     * Created lazily by showLoading on first use; loadComplete reads it directly.
     */
    private KProgressHUD mHud;
    private String orgLabel;
    @BindView(R.id.ll_no_data_sample)
    LinearLayout mLlNoDataSample;
    /**
     * Cached in onCreate so refreshTopBar can recolour the status bar on every scroll step.
     */
    Window window;
    View decorView;

    private NewsShareDialog newsShareDialog;
    /**
     * A share built while fragment state was saved; onResume shows it once and clears it.
     */
    private ShareBean mPendingShareBean;

    /**
     * contentpicsurls is the fallback image, rbiid is appended when non-empty, and recId picks the
     * single-record page. An empty index shares the whole album; otherwise index is a decimal
     * position in mDataList, such as "3".
     */
    private void doShare(String contentpicsurls, String rbiid, String index, String recId) {
        if (isFinishing()) {
            return;
        }
        ShareBean bean = new ShareBean();
        // Title is the header name plus "的成长轨迹（", the org name and "）". With a name of 小明 and org
        // X it reads 小明的成长轨迹（X）.
        String title = mTvName.getText().toString() + "的成长轨迹（" + dataBean.getOname() + "）";
        String contentText = "点击查看详情";
        // Text and image come from the record at index, or from the first record when the whole
        // album is shared. Text is the record's content, else its first comment, else
        // "点击查看详情".
        if (mDataList != null && mDataList.size() > 0) {
            // With index "3", record is mDataList.get(3); with an empty index the first record is
            // used. A non-numeric index would throw NumberFormatException.
            GrowthRecDetailListBean.GrowthRecDetailBean record = mDataList.get(StringUtils.isEmptyString(index) ? 0 : Integer.parseInt(index));
            if (!StringUtils.isEmptyString(record.getContent())) {
                contentText = record.getContent();
            } else {
                if (record.getListcomment() != null && record.getListcomment().size() > 0 && !StringUtils.isEmptyString(record.getListcomment().get(0).getComment())) {
                    contentText = record.getListcomment().get(0).getComment();
                }
            }

            // The record's own picture replaces the passed image: the first comma-separated entry
            // of contentpicsurl, else of contentpicurl. For "a.jpg,b.jpg" that is "a.jpg". The
            // passed URL survives only when both are empty.
            String contentpicsurl = record.getContentpicsurl();
            String contentpicurl = record.getContentpicurl();
            if (!StringUtils.isEmptyString(contentpicsurl)) {
                contentpicsurls = contentpicsurl.split(",")[0];
            } else if (!StringUtils.isEmptyString(contentpicurl)) {
                contentpicsurls = contentpicurl.split(",")[0];
            }
        }
        String url;

        // When no image came from the record or the caller, the fixed default logo URL is used, so
        // the ShareBean always has an image.
        if (StringUtils.isEmptyString(contentpicsurls)) {
            contentpicsurls = "http://static.app-assets.example/matter/logoWE17.jpg";
        }
        bean.setContentText(contentText);
        bean.setImageUrl(contentpicsurls);
        bean.setTitle(title);

        StringBuilder builder = new StringBuilder();
        // Whole-album page: it carries claid, uid, the login name as phone, nums=0 and size=10000
        // to cover every record, and getType() as type.
        if (StringUtils.isEmptyString(index)) {
            builder.append("https://www.h5-share.example/jsp/webh5/yqxdt/h5GrowthMemoryOfAll.html");
            builder.append("?flg=02&pageNo=1&claid=");
            builder.append(dataBean.getClaid());
            builder.append("&uid=");
            builder.append(UserRepository.getInstance().getUid());
            builder.append("&phone=");
            builder.append(StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname()));
            if (StringUtils.isEmptyString(index)) {
                builder.append("&nums=0");
                builder.append("&size=10000");
            } else {
                builder.append("&nums=");
                builder.append(index);
                builder.append("&size=1");
            }
            builder.append("&type=");
            builder.append(getType());
        } else {
            builder.append("https://www.h5-share.example/jsp/webh5/yqxdt/h5GrowthMemoryOfSingle.html");
            builder.append("?recid=" + recId);
        }
        // Both pages share this tail: stid, roleid and orgid, and rbiid only when one was
        // obtained.
        builder.append("&stid=");
        builder.append(dataBean.getStid());
        builder.append("&roleid=");
        builder.append(StringUtils.handleString(UserRepository.getInstance().getRoleid()));
        builder.append("&orgid=");
        builder.append(dataBean.getOrgid());
        if (!StringUtils.isEmptyString(rbiid)) {
            builder.append("&rbiid=");
            builder.append(rbiid);
        }

        url = builder.toString();
        Debug.log(TAG, "url:" + url);
        bean.setUrl(url);
        bean.setTitleUrl(url);
        bean.setSiteUrl(url);
        bean.setType(0);
        // Showing a DialogFragment after onSaveInstanceState would throw IllegalStateException.
        // The bean is parked in mPendingShareBean for onResume instead.
        if (getSupportFragmentManager().isStateSaved()) {
            mPendingShareBean = bean;
            return;
        }
        newsShareDialog = NewsShareDialog.newInstance(bean);
        newsShareDialog.show(getSupportFragmentManager(), "StuSpaceShareDialog");
    }

    /**
     * Fills the layout's own basic-info views, which getRecordSuccess shows only when the list is
     * empty. It uses the same fields initView writes into the list header, so it must run after
     * initView has read orgLabel and dataBean. Any non-empty sex other than Constants.SEX_MAN
     * shows as "女".
     */
    private void initData() {
        if (!StringUtils.isEmptyString(orgLabel)) {
            mTvClassLabel.setText(orgLabel);
        }
        if (dataBean != null) {
            PicassoUtil.showImageWithDefault(this, dataBean.getPicurl(), mIvAvatar, R.mipmap.students);

            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                mTvName.setVisibility(View.VISIBLE);
                mTvName.setText("" + dataBean.getStname());
            } else {
                mTvName.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(dataBean.getPhone())) {
                mTvPhone.setText("" + dataBean.getPhone());
            } else {
                mTvPhone.setText("暂无");
            }
            if (!StringUtils.isEmptyString(dataBean.getSex())) {
                mTvGender.setVisibility(View.VISIBLE);
                mTvGender.setText(dataBean.getSex().equals(Constants.SEX_MAN) ? "男" : "女");
            } else {
                mTvGender.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(dataBean.getAge())) {
                mTvAge.setVisibility(View.VISIBLE);
                mTvAge.setText(dataBean.getAge());
            } else {
                mTvAge.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        // Scroll tracking is attached only above KITKAT_WATCH, that is API 21 and up. Offsets
        // below 0 or beyond total are dropped, so refreshTopBar only sees values in 0..total.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            mRvComment.setMoveCallback(new MyXRecycler.MoveCallback() {
                @Override
                public void onMove(int total, int currentOffset) {

                    if(currentOffset>total)
                        return;
                    if(currentOffset<0)
                        return;
                    refreshTopBar(currentOffset);
                }
            });
        }
        // onRefresh is empty because initView disables pull refresh. onLoadMore is the only caller
        // passing true; every other reload passes false.
        mRvComment.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadCommentRecordInfo(true);

            }
        });

        mAdapter.setOnReplyClickListener(new MineSpaceAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View view, int position) {
                replyListAgent.toShowCommentDialog("00", view, mDataList, position);
            }
        });

        // Opens InfoDetailActivity for a link record with the link URL, creator name, logo and
        // uid, info_type "03", the bottom bar off, and the record itself.
        mAdapter.setOnLinkClickListener(new MineSpaceAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean bean) {
                Intent intent = new Intent(MineSpaceActivity.this, InfoDetailActivity.class);
                intent.putExtra("content_url", bean.getLinkurl());
                intent.putExtra("auther_name", bean.getCname());
                intent.putExtra("auther_url", bean.getLogosurl());
                intent.putExtra("bottom_flg", false);
                intent.putExtra("info_type", "03");
                intent.putExtra("uid", bean.getCreateuid());
                intent.putExtra("dataBean", bean);
                startActivity(intent);
            }
        });

        mAdapter.setOnCommentLongClickListener(new MineSpaceAdapter.OnCommentLongClickListener() {
            @Override
            public void onCommentLongClick(final String commentId, final int position) {
                // Only the "删除" button deletes; the position goes as a string. On success
                // deleteCommentSuccess reloads the first page instead of removing the single item.
                DialogUtil.showConcernDialog(MineSpaceActivity.this, "确认删除评论？", "删除", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mPresenter.deleteComment(position + "", commentId);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });

        // Shares one record. The loading HUD covers the rbiid request, which sends authId and
        // orgid. On error, or when no rbiid comes back, the default logo and an empty rbiid are
        // used. The position becomes the index and the record's recid picks the single-record
        // page.
        mAdapter.setOnShareClickListener(new MineSpaceAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(View view, final int position) {
                showLoading(true);
                mPresenter.shareGrowthMemory();
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                map.put("orgid", dataBean.getOrgid());
                new GetRbiidModelImpl().getRbiid(map, new CommonCallback<RbiidBean>() {
                    @Override
                    public void onError(String errorInfo) {
                        showLoading(false);
                        Debug.log(TAG, errorInfo);
                        doShare("http://static.app-assets.example/matter/logoWE17.jpg", "", position + "", mDataList.get(position).getRecid());
                    }

                    @Override
                    public void onSuccess(RbiidBean rbiidBean) {
                        showLoading(false);
                        if (rbiidBean.getRbiidItem() != null && !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())) {
                            doShare(rbiidBean.getRbiidItem().getRbilogosurl(), rbiidBean.getRbiidItem().getRbiid(), position + "", mDataList.get(position).getRecid());
                        } else {
                            doShare("http://static.app-assets.example/matter/logoWE17.jpg", "", position + "", mDataList.get(position).getRecid());
                        }
                    }
                });

            }
        });
    }

    /**
     * Inflates the student header, fills it from the intent extras and adds it to the list before
     * the adapter is set. replyListAgent is created last because it needs mAdapter.
     */
    private void initView() {

        CommonUtil.initVerticalRecycleView(this, mRvComment, R.drawable.recycler_view_divider_bg_height_0);
        View headerView = LayoutInflater.from(this).inflate(R.layout
                .header_view_student_info, mRvComment, false);
        RoundImageViewEdge mCvStudentAvatar = (RoundImageViewEdge) headerView.findViewById(R.id.iv_avatar);
        TextView mTvStudentName = (TextView) headerView.findViewById(R.id.tv_name);
        TextView mTvStudentPhone = (TextView) headerView.findViewById(R.id.tv_last_login);
        TextView mTvStudentGender = (TextView) headerView.findViewById(R.id.tv_gender);
        TextView mTvStudentAge = (TextView) headerView.findViewById(R.id.tv_age);
        TextView mTvClassLabel = (TextView) headerView.findViewById(R.id.tv_class_label);
        LinearLayout mLlGoToOrgMainPage = (LinearLayout) headerView.findViewById(R.id.ll_head_go_to_org_main_page);

        // orgLabel is kept in a field so initData can repeat it on the basic-info view.
        orgLabel = getIntent().getStringExtra("org_label");
        if (!StringUtils.isEmptyString(orgLabel)) {
            mTvClassLabel.setText(orgLabel);
        }
        dataBean = (ClassListBean.DataBean) getIntent().getSerializableExtra("student_bean");
        if (dataBean != null) {
            PicassoUtil.showImageWithDefault(this, dataBean.getPicurl(), mCvStudentAvatar, R.mipmap.students);

            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                mTvStudentName.setVisibility(View.VISIBLE);
                mTvStudentName.setText("" + dataBean.getStname());
            } else {
                mTvStudentName.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(dataBean.getPhone())) {
                mTvStudentPhone.setText("" + dataBean.getPhone());
            } else {
                mTvStudentPhone.setText("暂无");
            }
            if (!StringUtils.isEmptyString(dataBean.getSex())) {
                mTvStudentGender.setVisibility(View.VISIBLE);
                mTvStudentGender.setText(dataBean.getSex().equals(Constants.SEX_MAN) ? "男" : "女");
            } else {
                mTvStudentGender.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(dataBean.getAge())) {
                mTvStudentAge.setVisibility(View.VISIBLE);
                mTvStudentAge.setText(dataBean.getAge());
            } else {
                mTvStudentAge.setVisibility(View.GONE);
            }
            mTvOrgName.setText(dataBean.getOname());
        }
        mDataList = new ArrayList<>();
        mAdapter = new MineSpaceAdapter(this, mDataList);
        mRvComment.setRefreshProgressStyle(0);
        mRvComment.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        mRvComment.addHeaderView(headerView);
        // Pull refresh is off; reloads come only from onLoadMore, events and deletions.
        mRvComment.setPullRefreshEnabled(false);
        mRvComment.setAdapter(mAdapter);
        replyListAgent = new ReplyListAgent(this, mAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate so the static height is ready before any scroll callback.
        TOP_BLUE_HEIGHT = SizeUtil.dip2px(this, 54);
        super.onCreate(savedInstanceState);
        window = getWindow();
        decorView = window.getDecorView();
        //executes the default layout, and there is no need to set FLAG_TRANSLUCENT_STATUS
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //blue status bar with light icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Starts in the state refreshTopBar uses for offset 0: blue status bar with light
            // icons, on Lollipop and up.
            window.setStatusBarColor(this.getResources().getColor(R.color.weilai_color_003));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setContentView(R.layout.activity_mine_space);
        unbinder = ButterKnife.bind(this);
        new StudentSpacePresenter(this);
        initView();
        initData();
        initListener();
        // First page request; false is passed, as every caller except onLoadMore does.
        mPresenter.loadCommentRecordInfo(false);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the HUD before destruction keeps its dialog window from outliving the
        // activity.
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Lets an already shown share dialog end its loading state when the activity comes back. Any
     * share parked while state was saved is then shown, and cleared so it appears once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
        if (mPendingShareBean != null) {
            newsShareDialog = NewsShareDialog.newInstance(mPendingShareBean);
            mPendingShareBean = null;
            newsShareDialog.show(getSupportFragmentManager(), "StuSpaceShareDialog");
        }
    }

    /**
     * Handles the four top-bar and footer targets. The share target needs at least one record;
     * otherwise it shows a hint toast.
     */
    @OnClick({R.id.iv_do_share, R.id.rl_bottom,R.id.iv_finish,R.id.ll_go_to_org_main_page})
    public void onViewClicked(View view) {
        List<GrowthRecDetailListBean.GrowthRecDetailBean> list;
        switch (view.getId()) {
            case R.id.ll_go_to_org_main_page:
                new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(),"","");
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_bottom:
                // Opens record creation with comment_type "01" and the student, class and org ids
                // of dataBean.
                Intent intent = new Intent(this, CreateCommentRecordActivity.class);
                intent.putExtra("comment_type", "01");
                intent.putExtra("student_id", dataBean.getStid());
                intent.putExtra("class_id", dataBean.getClaid());
                intent.putExtra("org_id", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.iv_do_share:
                list = mDataList;
                if (list != null && list.size() >= 1) {
                    showLoading(true);
                    mPresenter.shareGrowthMemory();
                    Map<String, String> map = new HashMap<>();
                    map.put("authId", UserRepository.getInstance().getAuthId());
                    map.put("orgid", dataBean.getOrgid());
                    new GetRbiidModelImpl().getRbiid(map, new CommonCallback<RbiidBean>() {
                        @Override
                        public void onError(String errorInfo) {
                            showLoading(false);
                            Debug.log(TAG, errorInfo);
                            // Empty index and recId make doShare share the whole album, using the
                            // first record's text and picture.
                            doShare("http://static.app-assets.example/matter/logoWE17.jpg", "", "", "");
                        }

                        @Override
                        public void onSuccess(RbiidBean rbiidBean) {
                            showLoading(false);
                            if (rbiidBean.getRbiidItem() != null && !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())) {
                                doShare(rbiidBean.getRbiidItem().getRbilogosurl(), rbiidBean.getRbiidItem().getRbiid(), "", "");
                            } else {
                                doShare("http://static.app-assets.example/matter/logoWE17.jpg", "", "", "");
                            }
                        }
                    });

                } else {
                    ToastUtil.toastCenter(this, "您还没有任何记录，和您的机构一起记录回忆吧");
                }
                break;
            default:
                break;
        }
    }

    /**
     * RESULT_OK is set on every back exit, including the finish button, so the caller always gets
     * a success result.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Three ranges. At 0 the bar is opaque blue with white icons. Below TOP_BLUE_HEIGHT the bar
     * stays blue and alpha is (TOP_BLUE_HEIGHT - distance) / TOP_BLUE_HEIGHT, so with 108 and a
     * distance of 27 it is 0.75. From TOP_BLUE_HEIGHT up it is opaque white with black icons and
     * text and a gray divider.
     */
    private void refreshTopBar(int distance) {
        if (distance == 0) {
            mRlTopBar.setAlpha(1.0f);

            mIvFinish.setImageResource(R.mipmap.back_white);
            mIvDoShare.setImageResource(R.mipmap.ico_share_w);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(MineSpaceActivity.this.getResources().getColor(R.color.weilai_color_003));
                //light status bar icons
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            mTvOrgName.setTextColor(whiteColor);
            mRlTopBar.setBackgroundColor(blueColor);
            mVDivider.setBackgroundColor(blueColor);
        } else if (distance < TOP_BLUE_HEIGHT) {

            float alpha = (float)Math.abs(TOP_BLUE_HEIGHT - distance) / TOP_BLUE_HEIGHT;
            mRlTopBar.setBackgroundColor(this.getResources().getColor(R.color.weilai_color_003));
            mRlTopBar.setAlpha(alpha);
            mIvFinish.setImageResource(R.mipmap.back_white);
            mIvDoShare.setImageResource(R.mipmap.ico_share_w);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(MineSpaceActivity.this.getResources().getColor(R.color.weilai_color_003));
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            mTvOrgName.setTextColor(whiteColor);
            mVDivider.setBackgroundColor(blueColor);
        } else {
            // The white status bar and dark-icon flag apply only on M and up, since
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(MineSpaceActivity.this.getResources().getColor(R.color.weilai_color_001));
                //dark status bar icons
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            mTvOrgName.setTextColor(blackColor);
            mVDivider.setBackgroundColor(grayColor);
            mRlTopBar.setAlpha(1f);
            mRlTopBar.setBackgroundColor(MineSpaceActivity.this.getResources().getColor(R.color.weilai_color_001));

            mIvFinish.setImageResource(R.mipmap.back_black);
            mIvDoShare.setImageResource(R.mipmap.ico_share_b);
        }
    }

    /**
     * Does nothing while finishing, so no HUD is shown on a closing window; the HUD is created on
     * first use.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (isFinishing()) {
            return;
        }
        if (mHud == null) {
            mHud = KProgressHUD.create(this);
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(StudentSpaceContract.Presenter presentImpl) {
        mPresenter = presentImpl;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * These getters supply the presenter's request ids straight from dataBean.
     */
    @Override
    public String getStudentId() {
        return dataBean.getStid();
    }

    @Override
    public String getClassId() {
        return dataBean.getClaid();
    }

    /**
     * Hides the HUD and ends the list's refresh or load-more indicator.
     */
    @Override
    public void loadComplete() {
        if (isViewFinished()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mRvComment.refreshComplete();
    }

    /**
     * A refresh clears the list first; otherwise data is appended for load-more. If the result is
     * empty, the list is hidden and the basic-info block and no-data sample are shown. For
     * example, a refresh returning 0 items leaves only the basic info visible.
     */
    @Override
    public void getRecordSuccess(@NonNull List<GrowthRecDetailListBean.GrowthRecDetailBean> data, boolean isRefresh) {
        if (isViewFinished()) {
            return;
        }
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        if (mDataList.size() > 0) {
            mRvComment.setVisibility(View.VISIBLE);
            mRlBasicInfo.setVisibility(View.GONE);
            mLlNoDataSample.setVisibility(View.GONE);
        } else {
            mRvComment.setVisibility(View.GONE);
            mRlBasicInfo.setVisibility(View.VISIBLE);
            mLlNoDataSample.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        mRvComment.refreshComplete();
    }

    /**
     * Shows the basic-info block and no-data sample and toasts msg, but leaves the list's
     * visibility unchanged.
     */
    @Override
    public void getRecordFail(String msg) {
        if (isViewFinished()) {
            return;
        }
        mRlBasicInfo.setVisibility(View.VISIBLE);
        mLlNoDataSample.setVisibility(View.VISIBLE);
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Marks the list as having no more pages, which stops further onLoadMore calls.
     */
    @Override
    public void noMoreData() {
        mRvComment.setNoMore(true);
    }

    @Override
    public void deleteCommentFail(String msg) {
        ToastUtil.toastCenter(this, msg);

    }

    @Override
    public void deleteCommentSuccess(String position) {
        mPresenter.loadCommentRecordInfo(false);
    }

    /**
     * Record types "02,09"; doShare also sends this value as the type parameter of the whole-album
     * page.
     */
    @Override
    public String getType() {
        return "02,09";
    }

    @Override
    public void noData() {
        if (isViewFinished()) {
            return;
        }
        mRlBasicInfo.setVisibility(View.VISIBLE);
        mLlNoDataSample.setVisibility(View.VISIBLE);
    }

    /**
     * A sticky subscription, so an event posted before subscribing is still delivered. It reloads
     * the first page for any ReplyEvent or a CreateHomeworkOrCommentEvent of type 2 and ignores
     * other events.
     */
    @Subscribe(sticky = true)
    public void refresh(BaseEvent event) {
        if (event instanceof ReplyEvent) {
            mPresenter.loadCommentRecordInfo(false);
        }
        if (event instanceof CreateHomeworkOrCommentEvent && ((CreateHomeworkOrCommentEvent) event).type == 2) {
            mPresenter.loadCommentRecordInfo(false);
        }
    }

    @Override
    public String getOrgId() {
        return dataBean.getOrgid();
    }
}
