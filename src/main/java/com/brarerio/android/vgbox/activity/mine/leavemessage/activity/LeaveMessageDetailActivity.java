/*
 * Shows one message-board entry passed in the "bean" intent extra, with its author, target,
 * rating, attached pictures and existing replies, and lets the user post a reply. onCreate binds
 * the views and then runs three steps in order: initView sets fixed layout state, initData fills
 * the views from the bean and builds the picture and reply lists, and initListener ties the send
 * button's state to the input text. A send click goes through LeaveMessagePresenter. replySuccess
 * appends a locally built reply to the comments list that the reply adapter also holds, clears the
 * input and posts a ReplyMessageEvent on EventBus. The progress HUD is shown and dismissed through
 * the IView callbacks.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.mine.leavemessage.adapter.CommentImgAdapter;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessageContact;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessagePresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ReplyMessageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the IView handed to LeaveMessagePresenter; of its callbacks, only the progress ones,
 * replySuccess and getActivityContext do any work here.
 */
public class LeaveMessageDetailActivity extends EditTextActivity implements LeaveMessageContact.IView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_tname)
    TextView tvTname;
    @BindView(R.id.img_comment_level)
    ImageView imgCommentLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.lt_image)
    LinearLayout ltImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.comment_footer_cancel_button)
    Button commentButton;
    @BindView(R.id.comment_footer_edittext)
    EditText editText;
    @BindView(R.id.iv_reply_hint)
    ImageView ivReplyHint;
    @BindView(R.id.tv_new_reply)
    TextView tvNewReply;
    @BindView(R.id.tv_all_reply)
    TextView tvAllReply;
    @BindView(R.id.ll_reply_hint)
    LinearLayout llReplyHint;
    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.lt_reply)
    LinearLayout ltReply;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;

    /**
     * Stays null when the intent has no "bean" extra, which is why the click handler checks it
     * before using it.
     */
    MessageBoardBean.DataBean messageBean;
    /**
     * Shared by reference with replyAdapter, so items added in replySuccess appear after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    List<GrowthRecDetailListBean.ListcommentBean>comments=new ArrayList<>();
    ReplyListAdapter replyAdapter;
    KProgressHUD progressHud;
    LeaveMessagePresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message_detail);
        // Binding has to come before initView and initData, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // The presenter and HUD are created before the null check, so the click handler and the
        // progress callbacks have them even when no bean was passed.
        presenter=new LeaveMessagePresenter(this);
        progressHud = HUDUtils.create(this);
        imgHead.setImageResource(R.mipmap.students);
        messageBean = (MessageBoardBean.DataBean) getIntent().getSerializableExtra("bean");
        if (messageBean==null){
            return;
        }
        // When "isNew" is true, the reply input bar is hidden, so the entry can be viewed but not
        // answered.
        boolean isNew=getIntent().getBooleanExtra("isNew",false);
        if (isNew){
            commentLayout.setVisibility(View.GONE);
        }
        // For type "02", the anonymity rule is as follows: with flag "01", the creator viewing
        // their own entry sees their name with an anonymous suffix and the real avatar, while any
        // other viewer sees the generic anonymous label and the default avatar.
        if ("02".equals(messageBean.getType())) {
            imgIcon.setImageResource(R.mipmap.agency_msg);
            imgCommentLevel.setImageResource(CommonUtil.findRemarkDrawableByLevel(messageBean.getLevel()));
            tvCommentType.setText("点评了机构:");
            if ("01".equals(messageBean.getAnonymousflg())) {
                if (TextUtils.equals(UserRepository.getInstance().getUid(), messageBean.getCreateuid())) {
                    tvName.setText(messageBean.getCreatename() + "(匿名)");
                    PicassoUtil.showImage(this, messageBean.getTopicsurl(), imgHead);
                } else {
                    tvName.setText("匿名用户");
                    imgHead.setImageResource(R.mipmap.default_avatar);
                }
            }else {
                tvName.setText(messageBean.getCreatename());
                PicassoUtil.showImage(this, messageBean.getTopicsurl(), imgHead);
            }
            tvTname.setText(messageBean.getOname());
        } else if ("04".equals(messageBean.getType())) {
            if ("01".equals(messageBean.getAnonymousflg())) {
                if (TextUtils.equals(UserRepository.getInstance().getUid(), messageBean.getCreateuid())) {
                    tvName.setText(messageBean.getCreatename() + "(匿名)");
                    PicassoUtil.showImage(this, messageBean.getTopicsurl(), imgHead);
                } else {
                    tvName.setText("匿名用户");
                    imgHead.setImageResource(R.mipmap.default_avatar);
                }
            }else {
                tvName.setText(messageBean.getCreatename());
                PicassoUtil.showImage(this, messageBean.getTopicsurl(), imgHead);
            }
            tvTname.setText(messageBean.getTname());
            imgIcon.setImageResource(R.mipmap.person_msg);
            imgCommentLevel.setImageResource(CommonUtil.findRemarkDrawableByLevel(messageBean.getLevel()));
            tvCommentType.setText("点评了教师:");
        }
        else {
            // All other types show the creator openly with no anonymity check, and hide both the
            // rating image and the picture block; the sub-branches then set only the target line.
            tvName.setText(messageBean.getCreatename());
            PicassoUtil.showImage(this, messageBean.getTopicsurl(), imgHead);
            imgCommentLevel.setVisibility(View.GONE);
            ltImage.setVisibility(View.GONE);
            if ("01".equals(messageBean.getType())) {
                imgIcon.setImageResource(R.mipmap.agency_msg);
                tvTname.setText(messageBean.getOname());
                tvCommentType.setText("留言给机构:");

            } else if("05".equals(messageBean.getType())){
                imgIcon.setVisibility(View.GONE);
                tvTname.setVisibility(View.GONE);
                tvCommentType.setVisibility(View.GONE);
            }
            else {
                imgIcon.setImageResource(R.mipmap.person_msg);
                tvTname.setText(messageBean.getToname());
                tvCommentType.setVisibility(View.GONE);
            }
        }
        final List<String> imgList = new ArrayList<>();
        final CommentImgAdapter adapter = new CommentImgAdapter(this, imgList);
        CommonUtil.initHorizontalRecycleView(this, rvImg, R.drawable.recycler_view_divider_bg_width_5);
        // contentpicurl is a comma-separated list, so "a.jpg,b.jpg" yields two entries, while an
        // empty value leaves pics null and the list empty. Trailing empty pieces are dropped by
        // String.split, so "a,b," still yields two.
        String[] pics = null;
        if (!StringUtils.isEmptyString(messageBean.getContentpicurl())) {
            pics = messageBean.getContentpicurl().split(",");
        }
        if (pics != null && pics.length > 0) {
            for (int i = 0; i < pics.length; i++) {
                imgList.add(pics[i]);
            }
        }
        final CommentImgAdapter adapter1 = new CommentImgAdapter(this, imgList);
        // Clicking a thumbnail opens the photo browser at that position. It passes the full comma
        // string in a fresh ShareListBean, with picdescribe set to an empty JSON array.
        adapter1.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShareListBean.DataBean bean = new ShareListBean.DataBean();
                Intent intent = new Intent(LeaveMessageDetailActivity.this, ActivityPhotoBrowser.class);
                intent.putExtra("imgPosition", position);
                bean.setContentpicurl(messageBean.getContentpicurl());
                bean.setPicdescribe("[]");
                intent.putExtra("bean", bean);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Set after the CommonUtil call, so rvImg ends with a single-row horizontal grid whose
        // horizontal scrolling is always allowed.
        rvImg.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        rvImg.setAdapter(adapter1);
        // The reply hint names the other party. It keeps the anonymous label only when the flag is
        // "01" and the viewer is not the creator. If the viewer is the creator, it uses getTname
        // even on anonymous entries; otherwise it uses the creator's name.
        String replyUname = "匿名用户";
        if (!TextUtils.equals("01", messageBean.getAnonymousflg()) || TextUtils.equals(UserRepository.getInstance().getUid(), messageBean.getCreateuid())) {
            if (TextUtils.equals(UserRepository.getInstance().getUid(), messageBean.getCreateuid())) {
                replyUname = messageBean.getTname();
            } else {
                replyUname = messageBean.getCreatename();
            }
        }
        // A null name leaves the hint from the layout in place rather than showing "null".
        if (replyUname!=null){
            editText.setHint("回复："+replyUname);
        }
        tvTime.setText(TimeUtil.InformationTime(messageBean.getCreatetime()));
        tvContent.setText(messageBean.getContent());
        if (messageBean.getNewcount() > 0) {
            tvNewReply.setVisibility(View.VISIBLE);
        } else {
            tvNewReply.setVisibility(View.GONE);
        }
        // The new-reply text is set even when the label is hidden, so a count of 0 produces text
        // that is never shown.
        tvNewReply.setText(messageBean.getNewcount() + "条新回复,");
        tvAllReply.setText("共" + messageBean.getAllcount() + "条");
        // A total of 0 or less hides the whole reply block. Otherwise the preloaded replies are
        // copied in, and "see more" is hidden when there are fewer than 4.
        if (messageBean.getAllcount() <= 0) {
            ltReply.setVisibility(View.GONE);
        } else {
            ltReply.setVisibility(View.VISIBLE);
            if (messageBean.getAllcount()<4){
                tvSeeMore.setVisibility(View.GONE);
            }
            comments.addAll(messageBean.getListcomment());
        }
        // The adapter gets the creator's uid and, just below, whether the entry is anonymous (flag
        // "01").
        replyAdapter=new ReplyListAdapter(this,comments,messageBean.getCreateuid());
        CommonUtil.initVerticalRecycleView(this,rvReplyList,R.drawable.recycler_view_divider_bg_height_5);
        rvReplyList.setAdapter(replyAdapter);
        if ("01".equals(messageBean.getAnonymousflg())){
            replyAdapter.setAnonymous(true);
        }else {
            replyAdapter.setAnonymous(false);
        }
    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled and marked selected whenever any character is present.
                // Whitespace-only input still enables it, and the click handler's trim check
                // rejects that case.
                if (editText.getText().toString().isEmpty()) {
                    commentButton.setEnabled(false);
                    commentButton.setSelected(false);
                } else {
                    commentButton.setEnabled(true);
                    commentButton.setSelected(true);
                }
            }
        });
    }

    private void initView() {
        tvSave.setVisibility(View.GONE);
        tvSeeMore.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the reply row still takes up its space in the layout.
        rlReply.setVisibility(View.INVISIBLE);
        // 设置边距
        RelativeLayout.LayoutParams rlLp = (RelativeLayout.LayoutParams) rlReply.getLayoutParams();
        rlLp.setMargins(0, 0, 0, 0);
        rlReply.setLayoutParams(rlLp);
        RelativeLayout.LayoutParams rlLpNew = (RelativeLayout.LayoutParams) ltReply.getLayoutParams();
        // Indents the reply block 62dp from the left. The margin is converted to pixels for the
        // current screen density.
        rlLpNew.setMargins(SizeUtil.dip2px(this, 62), 0, 0, 0);
        ltReply.setLayoutParams(rlLpNew);
        title.setText("详情");
    }

    @OnClick({R.id.comment_footer_cancel_button, R.id.img_back, R.id.img_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Ignored when the trimmed input is empty or there is no bean. Otherwise the untrimmed
            // text is sent with the entry's mid, orgid and creator uid, and null as the last
            // argument.
            case R.id.comment_footer_cancel_button:
                if (editText.getText().toString().trim().length() == 0 || messageBean == null) {
                    return;
                } else {
                    presenter.replyMessage(editText.getText().toString(),messageBean.getMid(),messageBean.getOrgid(),messageBean.getCreateuid(),null);
                    return;
                }
            // Opens the creator's space with kind "01" when orgid is empty, and "02" together with
            // the orgid otherwise.
            case R.id.img_head:
                if (messageBean == null) {
                    break;
                }
                Go2SpaceUtil.goToSapce(this,messageBean.getCreateuid(),
                        StringUtils.isEmptyString(messageBean.getOrgid()) ?"01":"02",
                        messageBean.getOrgid());
                break;
        }
    }

    @Override
    public void LoadingData() {

    }

    @Override
    public void onRequestFail() {

    }

    @Override
    public void onRequestSuccess(List list, boolean isLastPage) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void noData() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void dissMissProgress() {
        progressHud.dismiss();
    }

    /**
     * Builds the new reply locally from the current input, the current time and the logged-in
     * user's name and uid, instead of reloading the list. The input must be read before it is
     * cleared below, or the added item would be empty.
     */
    @Override
    public void replySuccess() {
        ltReply.setVisibility(View.VISIBLE);
        GrowthRecDetailListBean.ListcommentBean item=new GrowthRecDetailListBean.ListcommentBean();
        item.setComment(editText.getText().toString());
        item.setCreatetime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
        item.setUname(UserRepository.getInstance().getUserBean().getUser().getUname());
        item.setUid(UserRepository.getInstance().getUid());
        comments.add(item);
        replyAdapter.notifyDataSetChanged();
        editText.setText("");
        // Lets other EventBus subscribers know a reply was posted; the event carries no data.
        EventBus.getDefault().post(new ReplyMessageEvent());
    }

    @Override
    public void showProgress() {
        progressHud.show();
    }

    /**
     * Hands the reply input to the EditTextActivity base as the only view in its filter list.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{editText};

    }
}
