/*
 * Shows one organisation's comment list under a header with its picture, name, fan count and
 * comment total, plus an input bar for posting comments and replies. setupViews reads the
 * organisation JSON and an owner flag from the host activity's intent, creates an
 * OrgCommentsPresenter around that bean and starts it, then lets the base list fragment load
 * comments using getUrl and createParams. Loaded JSON passes through onDataLoaded into listBeans,
 * which the adapter displays. Sending, following, liking, replying and deleting are forwarded to
 * mPresenter, assigned only in setPresenter, and the presenter reports back through the view
 * methods here that update the header, input bar, progress HUD and list.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.OrgCommentsActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.OrgCommentsContract;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.OrgCommentsPresenter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.adapter.OrgCommentAdapter;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.adapter.OrgCommentsViewHolder;
import com.brarerio.android.vgbox.bean.OrgCommentBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.BaseListFragment;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.TimeContentDownManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.UUIDUtil;
import com.brarerio.android.vgbox.widget.GlideRoundTransform;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description：评论页
 */
public class OrgCommentsFragment extends BaseListFragment implements OrgCommentsContract.View {
    @BindView(R.id.img_top_org)
    ImageView imgOrgImg;
    @BindView(R.id.tv_top_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansSum;
    @BindView(R.id.tv_comment_sum)
    TextView tvCommentSum;
    @BindView(R.id.attetion)
    Button attetion;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.img_comment_edit)
    ImageView imgCommentEdit;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int enableColor;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    /**
     * Rows the adapter displays: cleared in onDataLoaded when pageNo is 1, appended with each
     * loaded batch, and shortened by removeComment at removePosition.
     */
    private ArrayList<OrgCommentBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Replaced by setOrgDetailBean; its rbiid and orgid feed createParams, and commentcnt is
     * raised or lowered as comments are posted or deleted.
     */
    private OrgDetailBean.InfoBean bean;            //跳转评论页传递过来的机构消息体
    private OrgCommentsActivity activity;
    /**
     * Read only when createAdapter builds the adapter, so a value set later through setOrgManager
     * does not reach an adapter that already exists.
     */
    private boolean isOrgManager;                   //是否是机构主管方
    /**
     * Every createParams call refills this same map, so a key put by an earlier call stays until
     * it is overwritten or removed.
     */
    private HashMap<String, String> map = new HashMap<>();
    private KProgressHUD hud;                       //共有加载框
    private TimeContentDownManager myCountDownTimer;
    /**
     * Adapter position of the comment being deleted, stored before deleteOrgComment is called so
     * that removeComment knows which row to drop.
     */
    private int removePosition;
    private OrgCommentsContract.Presenter mPresenter;
    /**
     * Position of the row whose reply is being deleted, stored by CommentClickCallBack.removeReply
     * and used by removeReply to refresh that row.
     */
    private int removeReplyPosition;
    /**
     * 是我作为主管方，机构的评论
     */
    private boolean myOrgFlg;

    /*
        登录获取用户信息
     */
    private void commitAttention(String phoneNum, String code) {
        // The HUD is shown before the request so that it covers the call; showLoginFailed
        // dismisses it.
        hud.show();
        mPresenter.requestLogin(phoneNum, code);
    }

    /**
     * desc:登录验证码输入是否正确，以及按钮点击是否生效
     *
     * @param phoneNumber 手机号
     * @param code        验证码
     * @param versionSfc  确认按钮
     */
    private void isLogin(EditText phoneNumber, EditText code, TextView versionSfc) {
        // Example: an 11-character phone number with a 6-character code enables the button; a
        // 5-character code leaves it disabled with the gray background.
        String[] strings = new String[]{phoneNumber.getText().toString(), code.getText().toString()};
        if (strings[0].length() >= 11 && strings[1].length() == 6) {
            TextViewUtil.tvBackground(strings, versionSfc);
            versionSfc.setEnabled(true);
        } else {
            versionSfc.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
            versionSfc.setEnabled(false);
        }
    }

    private void sharePyq() {
    }

    @Override
    protected void setupViews(@Nullable Bundle savedInstanceState) {
        hud = new KProgressHUD(getContext());
        // The bean is parsed before the presenter is constructed, because the presenter takes it
        // as a constructor argument.
        bean = new Gson().fromJson(getActivity().getIntent().getStringExtra("org_info"), OrgDetailBean.InfoBean.class);
        myOrgFlg = getActivity().getIntent().getBooleanExtra("org_my_flg", false);
        if (myOrgFlg) {
            //我作为主管方，不显示输入框。
            rlComment.setVisibility(View.GONE);
        }


        // The watcher is given the bounds 0 and 280, and each edit is passed to the presenter's
        // etCommentChanged.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, getContext(), etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                mPresenter.etCommentChanged(s);
            }
        }));

        OrgCommentsPresenter presenter = new OrgCommentsPresenter(this, bean);
        presenter.start();

        super.setupViews(savedInstanceState);

        // Focusing the input shows the send button and the keyboard, unless the activity is
        // already finishing.
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isFinish()) {
                    enableSendComment();
                }
            }
        });

        // A long press passes the row position, the author uid and the row itself to the
        // presenter's isMeComment.
        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(Object data, int position) {
                OrgCommentBean.ListBean listBean = (OrgCommentBean.ListBean) data;
                mPresenter.isMeComment(position, listBean.getUid(), listBean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_comments;
    }

    @Override
    protected OrgCommentAdapter createAdapter() {
        return new OrgCommentAdapter(new CommentClickCallBack(), isOrgManager, getActivity());
    }

    @Override
    protected String getUrl() {
        // Relative endpoint that the base list fragment requests, using the parameters from
        // createParams.
        return "code/appListOrgcommentByRbiid";
    }

    /**
     * Refresh, paging and caching are all switched off, so the list comes from a single fresh
     * request; createParams sends pageNo as an empty string.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected boolean useCache() {
        return false;
    }

    @Override
    protected Map<String, String> createParams() {
        // Logged in, authId is put; otherwise authId is removed and deviceid is added. Because the
        // map is reused, a deviceid from an earlier logged-out call stays alongside authId after
        // login.
        if (UserRepository.getInstance().isUserLogined()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
        } else {
            map.remove("authId");
            map.put("deviceid", UUIDUtil.getMyUUID(getActivity()));
        }
        map.put("pageNo", "");

        map.put("rbiid", String.valueOf(bean.rbiid));
        // An empty or null orgid is sent as "" rather than being left out.
        map.put("orgid", !TextUtils.isEmpty(bean.orgid) ? bean.orgid : "");
        return map;
    }

    @Override
    protected void onDataLoaded(String data) {
        // Example: pager.totalRows 12 sets the header to "评论 · 12".
        rlRefresh.setVisibility(View.GONE);
        OrgCommentBean orgCommentBean = new Gson().fromJson(data, OrgCommentBean.class);
        if (null != orgCommentBean) {
            if (null != orgCommentBean.pager) {
                tvCommentSum.setText("评论 · ".concat(String.valueOf(orgCommentBean.pager.totalRows)));
            }

            // On the first page the old rows are dropped, and an empty result hides the list and
            // refresh layout and shows the no-data view.
            if (pageNo == 1) {
                listBeans.clear();
                if (orgCommentBean.getList() == null || orgCommentBean.getList().size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }
            if (!CommonUtil.isListEmpty(orgCommentBean.getList())) {
                listBeans.addAll(orgCommentBean.getList());
            }
            // The adapter receives the same listBeans reference, and the whole list is redrawn.
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied to the host activity after super.onCreate has run.
        getActivity().setTheme(R.style.BaseSpaceTheme);
    }

    @OnClick({R.id.attetion, R.id.tv_comment_send, R.id.img_back, R.id.rl_comment, R.id.root_view})
    public void onViewClick(View view) {
        // rl_comment and root_view are routed here too but have no case, so clicks on them do
        // nothing.
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_comment_send:
                hud.show();
                // The text is cleared only after this call, so the presenter sees the typed text
                // only if it reads it during judgeReplyOrgAddComment.
                mPresenter.judgeReplyOrgAddComment(etCommentContent);

                ///发送评论，重置回初始状态
                etCommentContent.setText("");
                break;
            case R.id.attetion://点击添加关注
                mPresenter.requestOrgAttetion();
                break;
        }
    }


    @Override
    public void addOrgVFlag() {
        Drawable right = getResources().getDrawable(R.mipmap.has_approve);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvOrgName.setCompoundDrawables(null, null, right, null);
    }

    /*
   发表评论
    */
    @Override
    public void addOrgComment() {
        // Clears the reply target left in the tag by addReply, counts the new comment in the bean,
        // and reloads the list.
        hud.dismiss();
        etCommentContent.setHint("");
        etCommentContent.setTag(null);
        bean.commentcnt++;
        ToastUtil.toastCenter(getActivity(), "发布成功！");
        refreshData();
    }


    @Override
    public boolean isFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }


    @Override
    public void setOrgManager(boolean mOrgManager) {
        this.isOrgManager = mOrgManager;
    }

    @Override
    public void setOrgDetailBean(OrgDetailBean.InfoBean infoBean) {
        // The new bean is handed to the presenter, the presenter is restarted, and the shared map
        // is refilled before the reload so the request carries the new rbiid and orgid.
        this.bean = infoBean;
        mPresenter.setBean(infoBean);
        mPresenter.start();
        createParams();
        refreshData();
    }

    public OrgDetailBean.InfoBean getBean() {
        return bean;
    }

    @Override
    public void enableSendComment() {
        if (etCommentContent != null) {
            etCommentContent.setHint("请输入…");
        }
        tvWriteComment.setVisibility(View.GONE);
        imgCommentEdit.setVisibility(View.GONE);
        tvCommentSend.setVisibility(View.VISIBLE);
        KeyBoardUtils.showInput(etCommentContent.getContext(), etCommentContent);
    }


    @Override
    public void showCommentLayout() {
        // Returns the input bar to its collapsed state and drops any reply target stored by
        // addReply.
        etCommentContent.setHint("");
        etCommentContent.setText("");
        etCommentContent.clearFocus();
        etCommentContent.setTag(null);
        etCommentContent.setVisibility(View.GONE);

        rlComment.setFocusable(true);
        tvWriteComment.setVisibility(View.VISIBLE);
        imgCommentEdit.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        tvCommentSend.setTextColor(grayColor);
    }

    @Override
    public void setSendEnableBg() {
        // Colour and clickability are always set together, so the send button looks active only
        // when it accepts clicks.
        tvCommentSend.setTextColor(enableColor);
        tvCommentSend.setClickable(true);
    }

    @Override
    public void setSendNormalBg() {
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setClickable(false);
    }

    @Override
    public void removeReply() {
        // Reloads the list and redraws the row at removeReplyPosition.
        hud.dismiss();
        refreshData();


        ToastUtil.toastCenter(getActivity(), "删除回复成功！");
        adapter.notifyItemChanged(removeReplyPosition);
    }

    /*
    关注-------------------------------------------
     */
    @Override
    public void removeOrgAttetion() {
        attetion.setBackgroundResource(R.mipmap.guanzhu_up);
    }

    @Override
    public void setOrgAttetion() {
        attetion.setBackgroundResource(R.mipmap.yiguanzhu_up);
    }

    @Override
    public void setAttentionAchievedd(boolean attentionAchievedd) {
        attetion.setActivated(attentionAchievedd);
    }

    @Override
    public void hideAttetion() {
        attetion.setVisibility(View.GONE);
    }

    @Override
    public void showCancelAttetion() {
        // Stores the concern code as the code uses it: "01" after unfollowing, "00" after a
        // successful follow.
        this.bean.isConcern = "01";
        ToastUtil.toastCenter(getActivity(), "已取消关注");
        removeOrgAttetion();
    }

    @Override
    public void showAttetionSuccess() {
        this.bean.isConcern = "00";
        ToastUtil.toastCenter(getActivity(), "成功关注");
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void setOrgName(String name) {
        tvOrgName.setText(name);
    }

    @Override
    public void setOrgImageResource(String orgImageUrl) {
        // Loads the organisation picture with rounded corners at a radius of 5.
        Glide.with(this).load(orgImageUrl)
                .transform(new GlideRoundTransform(getActivity(), 5))
                .into(imgOrgImg);
    }

    @Override
    public void setOrgFans(String fansNums) {
        tvFansSum.setText(fansNums);
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void showSendCodeSuccess() {
        ToastUtil.toastCenter(getActivity(), "发送成功!");
    }

    @Override
    public void setGetCodeDisable(TextView btn) {

    }

    @Override
    protected void noMoreData() {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void showShareHint() {
    }

    @Override
    public void setGetCodeEnable(TextView btn) {
        btn.setClickable(true);
        btn.setBackgroundResource(R.drawable.bg_c_2_f_001);
    }

    @Override
    public void phoneNumberSucess(String phoneNumber, TextView btn) {
        // Starts a countdown on btn of 60000 ms in 1000 ms steps, 60 ticks, before asking the
        // presenter to send the code.
        myCountDownTimer = new TimeContentDownManager(60000L, 1000L, btn);
        myCountDownTimer.start();
        mPresenter.sendCode(phoneNumber);
    }

    @Override
    public void phoneNumberFailed() {

    }

    @Override
    public void showLoginSuccess() {

    }

    @Override
    public void changeSuccess() {
        hud.dismiss();
    }

    @Override
    public void showLoginFailed() {
        hud.dismiss();
    }

    @Override
    public void changeFailed() {
        hud.dismiss();
        ToastUtil.toastCenter(getContext(), "切换身份失败");
    }

    @Override
    public void showError(String msg) {
        // The HUD is dismissed only if it is showing, then the message is shown.
        if (hud.isShowing()) {
            hud.dismiss();
        }
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void showLoginDialog() {
    }

    @Override
    public void showQiehuanDialog() {
    }

    @Override
    public void showNoPermissionRMComment() {
        DialogUtil.showTipsISeeDialog(getContext(), "您目前的信用等级不能删除评论");
    }

    @Override
    public void showRemoveCommentDialog(int position, OrgCommentBean.ListBean data) {
        // Confirming stores the position, shows the HUD and deletes the comment by its coid.
        new IOSStyleDialog(getContext(),
                "您确定要删除此评论吗？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePosition = position;
                        hud.show();
                        mPresenter.deleteOrgComment(String.valueOf(data.getCoid()));
                    }
                }
        ).show();
    }

    @Override
    public void removeComment() {
        hud.dismiss();
        refreshData();

        ToastUtil.toastCenter(getContext(), "删除成功！");
        // Drops the row at removePosition, lowers the bean count and rewrites the header. Example:
        // "评论 · 12" without its prefix parses to 12 and becomes "评论 · 11". This needs the header
        // to still hold the text set by onDataLoaded.
        listBeans.remove(removePosition);
        adapter.notifyItemRemoved(removePosition);
        bean.commentcnt--;
        int oldCommentSum = Integer.parseInt(tvCommentSum.getText().toString().replace("评论 · ", ""));
        oldCommentSum--;
        tvCommentSum.setText("评论 · " + String.valueOf(oldCommentSum));
    }

    /**
     * Requires the input's tag to hold the ListBean being replied to, which addReply sets; the
     * hint becomes "回复：" followed by that user's name.
     */
    public void preReplyComment() {
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();

        OrgCommentBean.ListBean listBean = (OrgCommentBean.ListBean) etCommentContent.getTag();
        etCommentContent.setHint("回复：" + listBean.getUname());
    }

    @Override
    public void showReplySuccess() {
        hud.dismiss();
        etCommentContent.setHint("");
        etCommentContent.setText("");
        etCommentContent.setTag(null);
        ToastUtil.toastCenter(getActivity(), "回复成功！");
        if (myOrgFlg){
            rlComment.setVisibility(View.GONE);
        }

        refreshData();


    }

    /**
     * Receives row actions from the adapter: likes and comment deletions are keyed by coid, and
     * reply deletions by crid.
     */
    class CommentClickCallBack implements OrgCommentsViewHolder.CommentClick {

        @Override
        public void removeCommentLike(int coid, int position) {
            mPresenter.deleteCommentLike(String.valueOf(coid));
        }

        @Override
        public void addCommentLike(int coid, int position) {
            mPresenter.addCommentLike(String.valueOf(coid));
        }

        @Override
        public void removeReply(int crid, int position) {
            removeReplyPosition = position;
            mPresenter.deleteOrgReply(String.valueOf(crid));
        }

        @Override
        public void addReply(OrgCommentBean.ListBean commentBean) {
            // Shows the input bar even when myOrgFlg hid it, and stores the target comment in the
            // tag before preReplyComment reads it.
            rlComment.setVisibility(View.VISIBLE);
            etCommentContent.setTag(commentBean);

            preReplyComment();
        }

        @Override
        public void removeComment(int coid, int position) {
            removePosition = position;
            hud.show();
            mPresenter.deleteOrgComment(String.valueOf(coid));
        }
    }

    @Override
    public void setPresenter(OrgCommentsContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
