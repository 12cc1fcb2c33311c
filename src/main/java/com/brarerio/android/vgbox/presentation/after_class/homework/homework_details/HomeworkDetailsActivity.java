/*
 * Shows one homework item with its teacher header, text, link, audio, images and the list of
 * student replies, and lets the user reply, edit, delete or share it. onCreate builds the
 * presenter, HUD and reply list, reads the intent extras, then requests the details. The presenter
 * answers through the contract callbacks, which fill the views and hide the loading indicators.
 * Dialogs and child activities started here record their target in shared fields (selectPosition,
 * mTeaReplyBean). A RESULT_OK from a child activity reloads the details and passes RESULT_OK back
 * to this activity's caller.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.CreateHomeworkActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog.ReadReplyDialog;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.HomeworkReplyActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.AudioPlayer;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of the homework-details contract. Every presenter callback ends by calling
 * setDataStatus, directly or through a reload, so that the loading views are hidden once a
 * response arrives.
 */
public class HomeworkDetailsActivity extends BaseActivity implements
        HomeworkDetailsContract.View {

    /**
     * Intent extra keys read in getIntentData; HOMEWORK_ID is also used as the key when the id is
     * forwarded to child activities.
     */
    public static final String HOMEWORK_ID = "homework_id";
    public static final String RID = "rid";
    public static final String EXAMPLE_FLG = "example_flg";
    /**
     * Request codes for child activities; onActivityResult handles both the same way by reloading
     * the details.
     */
    private static final int REPLY_CODE = 0x1;
    private static final int EDIT_CODE = 0x2;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Bound to tv_last_login but filled with the teacher's phone in setViewFromData.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_time_tea)
    TextView mTvTimeTea;
    @BindView(R.id.tv_send_object_num)
    TextView mTvSendObjectNum;
    @BindView(R.id.tv_send_object_details)
    TextView mTvSendObjectDetails;
    @BindView(R.id.tv_homework_title)
    TextView mTvHomeworkTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @BindView(R.id.rl_audio_player)
    RelativeLayout mRlAudioPlayer;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.tv_no_reply_count)
    TextView mTvNoReplyCount;
    @BindView(R.id.tv_empty_view_reply)
    TextView mTvEmptyViewReply;
    @BindView(R.id.tv_reply_status)
    TextView mTvReplyStatus;
    @BindView(R.id.tv_reply_count)
    TextView mTvReplyCount;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_stu_reply)
    LinearLayout mLlStuReply;
    @BindView(R.id.tv_time_stu)
    TextView mTvTimeStu;
    @BindView(R.id.rl_link_bar)
    RelativeLayout mRlLinkBar;
    @BindView(R.id.rl_send_object)
    RelativeLayout mRlSendObject;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Created in initData and shown or dismissed around loads and deletes; setDataStatus dismisses
     * it only if it is showing.
     */
    private KProgressHUD mHud;

    private HomeworkDetailsContract.Presenter presenter;
    /**
     * Last loaded details; null until onSuccess runs, and most click handlers read it without a
     * null check.
     */
    private HomeworkBean.DataBean dataBean;

    private String mHomeworkId;
    private String rid;
    private List<HomeworkBean.ReplyBean> mReplyList;
    private HomeworkReplyAdapter mReplyAdapter;

    private AudioPlayer mAudioPlayer;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Row index of the student reply that the comment dialog acts on; set in onMoreClick and read
     * later by the edit and delete actions.
     */
    private int selectPosition;
    /**
     * Teacher reply that the comment dialog acts on when its type is "02"; set in
     * onTeaReplyEditClick.
     */
    private HomeworkBean.ReplyBean.TeaReplyBean mTeaReplyBean;
    private NewsShareDialog shareDialog;

    /**
     * Student lists supplied by setSendStuBean and passed to the edit screen; null values are
     * replaced by empty lists.
     */
    private List<HomeworkBean.SendBean> allStuList;
    private List<HomeworkBean.SendBean> replyStuList;

    /**
     * Students still waiting for a reply, forwarded as a Serializable extra when the bottom reply
     * button is tapped.
     */
    private List<HomeworkBean.PendingReplyBean> pendingReply;

    /**
     * When true, the more button, the reply bar and the reply status are hidden, and tapping the
     * reply area does nothing.
     */
    private boolean isExampleFlg;

    //region 初始化
    private void getIntentData() {
        Intent intent = getIntent();
        mHomeworkId = intent.getStringExtra(HOMEWORK_ID);
        rid = intent.getStringExtra(RID);
        // A missing extra means a normal, non-example homework.
        isExampleFlg = intent.getBooleanExtra(EXAMPLE_FLG, false);
    }

    private void initData() {
        // The HUD must exist before any callback runs, because setDataStatus calls
        // mHud.isShowing() without a null check.
        presenter = new HomeworkDetailsPresenter(this, this);

        mHud = HUDUtils.create(this);
    }

    private void initListener() {
        // mReplyAdapter is created in initView, so initView has to run before this method, as
        // onCreate does.
        mReplyAdapter.setOnClickListener(new HomeworkReplyAdapter.OnClickListener() {
            @Override
            public void onReplyClick(final int position) {
                // Replying to a student's reply row: the target tuid and rid come from that row.
                Intent intent = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                intent.putExtra("reply_type", "00");
                intent.putExtra(HOMEWORK_ID, mHomeworkId);
                intent.putExtra("tuid", mReplyList.get(position).tuid);
                intent.putExtra("rid", mReplyList.get(position).rid);
                intent.putExtra("stid", mReplyList.get(position).stid);
                intent.putExtra("title", dataBean.title);
                startActivityForResult(intent, REPLY_CODE);
            }

            @Override
            public void onMoreClick(final int position) {
                selectPosition = position;
                // Type "01" makes the comment dialog edit or delete
                // mReplyList.get(selectPosition).
                showCommentMoreDialog("01");
            }

            @Override
            public void onStuReplyClick(HomeworkBean.ReplyBean.TeaReplyBean teaBean, final int position) {
                // The target tuid and rid come from the nested teacher reply, but stid still comes
                // from the enclosing student row at position.
                Intent intent = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                intent.putExtra("reply_type", "01");
                intent.putExtra(HOMEWORK_ID, mHomeworkId);
                intent.putExtra("tuid", teaBean.tuid);
                intent.putExtra("rid", teaBean.rid);
                intent.putExtra("stid", mReplyList.get(position).stid);
                intent.putExtra("title", dataBean.title);
                startActivityForResult(intent, REPLY_CODE);
            }

            @Override
            public void onTeaReplyClick(HomeworkBean.ReplyBean.TeaReplyBean teaBean, int position) {
                Intent intent = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                // Same as onStuReplyClick except for the reply type code passed on.
                intent.putExtra("reply_type", "03");
                intent.putExtra(HOMEWORK_ID, mHomeworkId);
                intent.putExtra("tuid", teaBean.tuid);
                intent.putExtra("rid", teaBean.rid);
                intent.putExtra("stid", mReplyList.get(position).stid);
                intent.putExtra("title", dataBean.title);
                startActivityForResult(intent, REPLY_CODE);
            }

            @Override
            public void onTeaReplyEditClick(HomeworkBean.ReplyBean.TeaReplyBean bean) {
                mTeaReplyBean = bean;
                // Type "02" makes the comment dialog act on mTeaReplyBean instead of a row index.
                showCommentMoreDialog("02");
            }
        });

    }

    private void initView() {

        // Visibility by account type only; setViewFromData later resets the bottom bar and the
        // reply status from the loaded data.
        mTvReplyStatus.setVisibility(UserRepository.getInstance().isNormal() ? View.VISIBLE : View.GONE);
        mTvTimeStu.setVisibility(UserRepository.getInstance().isNormal() ? View.VISIBLE : View.GONE);
        mTvTimeTea.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        mRlSendObject.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        mTvNoReplyCount.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        mRlBottomBar.setVisibility(UserRepository.getInstance().isNormal() ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(View.GONE);

        // The adapter keeps this list instance, so onSuccessReply changes it in place and calls
        // notifyDataSetChanged instead of replacing it.
        mReplyList = new ArrayList<>();
        mReplyAdapter = new HomeworkReplyAdapter(mReplyList);
        mRvReply.setAdapter(mReplyAdapter);
        mRvReply.setLayoutManager(new LinearLayoutManager(this));
        mRvReply.addItemDecoration(new DividerDecoration(this, 12, 12));
    }

    //endregion

    //region 接口实现

    @Override
    public void onSuccess(HomeworkBean.DataBean dataBeanAll) {
        // Stored before setViewFromData, which reads the field rather than taking a parameter.
        dataBean = dataBeanAll;
        setViewFromData();

        setDataStatus();
    }

    @Override
    public void onFail(String message) {
        setDataStatus();
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onSuccessDeleteHomework() {
        setDataStatus();
        ToastUtil.toastCenter(this, "删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailDelete(String message) {
        setDataStatus();
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onSuccessDeleteReply() {
        ToastUtil.toastCenter(this, "删除成功");
        setResult(RESULT_OK);
        mHud.setLabel("正在加载");
        presenter.getHomeworkDetails(mHomeworkId, rid);
    }

    @Override
    public void onSuccessReply(List<HomeworkBean.ReplyBean> replyList) {
        mReplyList.clear();
        mReplyList.addAll(replyList);
        mReplyAdapter.notifyDataSetChanged();

        // The count suffix is shown only when replies exist; for example, 3 replies give the title
        // followed by "·3".
        mTvReplyCount.setText(mReplyList.size() == 0 ? "学员回复" : "学员回复" +
                "·" + mReplyList.size());

        // Unreplied count is the number sent minus the number of replies; sendcnt 10 with 3
        // replies shows 7. An empty list clears the text.
        mTvNoReplyCount.setText(mReplyList.size() == 0 ? "" : "未回复学员 "
                + (dataBean.sendcnt - mReplyList.size()));

        mTvEmptyViewReply.setVisibility(mReplyList.size() > 0 ? View.GONE : View.VISIBLE);

        // The cast needs mLlStuReply's parent to be a LinearLayout. With no replies the block
        // fills its parent so the empty view has room; otherwise it wraps its content and gets a
        // 40dp bottom margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStuReply.getLayoutParams();
        layoutParams.height = mReplyList.size() > 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.bottomMargin = mReplyList.size() > 0 ? ViewUtils.dp2px(HomeworkDetailsActivity.this, 40) : 0;
        mLlStuReply.setLayoutParams(layoutParams);
    }

    @Override
    public void setPendingRely(List<HomeworkBean.PendingReplyBean> pendingReply) {
        // A null list is replaced by an empty one, so the extra sent with the reply button holds a
        // list once this has run.
        if (pendingReply != null) {
            this.pendingReply = pendingReply;
        } else {
            this.pendingReply = new ArrayList<>();
        }
    }

    //endregion

    //region OnClick
    @OnClick({R.id.tv_send_object_details, R.id.tv_reply, R.id.rl_link_bar, R.id.iv_finish, R.id.iv_more, R.id.rl_stu_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_stu_reply:
                // In example mode, tapping the reply area is ignored, but the send-object details
                // link below still opens the same dialog.
                if (!isExampleFlg) {
                    showReadReplyDialog();
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_send_object_details:
                showReadReplyDialog();
                break;
            case R.id.tv_reply:
                // Reply to the homework itself: rid is the homework's own id, and the pending
                // students travel as a Serializable extra, which needs a Serializable list type
                // such as ArrayList.
                Intent intent = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                intent.putExtra("reply_type", "04");
                intent.putExtra(HOMEWORK_ID, mHomeworkId);
                intent.putExtra("tuid", dataBean.tuid);
                intent.putExtra("title", dataBean.title);
                intent.putExtra("rid", dataBean.id);
                intent.putExtra("stu_list_bean", (Serializable) pendingReply);
                startActivityForResult(intent, REPLY_CODE);
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.rl_link_bar:
                // Opens the homework link in the in-app web page with its name as the title.
                Intent intentLink = new Intent(HomeworkDetailsActivity.this, CommonH5Activity.class);
                intentLink.putExtra("common_title", dataBean.linkname);
                intentLink.putExtra("common_load_url", dataBean.linkurl);
                startActivity(intentLink);
                break;
        }
    }
    //endregion

    //region View设置
    private void setViewFromData() {
        // onSuccess may pass a null body; in that case the views keep their current state.
        if (dataBean == null) {
            return;
        }

        mTvTitle.setText(dataBean.title);

        mIvMore.setVisibility(isExampleFlg ? View.GONE : View.VISIBLE);

        PicassoUtil.showImage(this, dataBean.teapicurl, mIvHead);

        mTvName.setText(dataBean.teaname);
        mTvPhone.setText(dataBean.teaphone);
        mTvTimeTea.setText(TimeUtil.InformationTime(dataBean.createtime));
        mTvTimeStu.setText(TimeUtil.InformationTime(dataBean.createtime));
        // Read summary: unread is sent minus read; sendcnt 30 and readcnt 25 give 5 unread.
        mTvSendObjectNum.setText("共发送" + dataBean.sendcnt + "人(" + dataBean.readcnt
                + "人已读，" + (dataBean.sendcnt - dataBean.readcnt) + "人未读)");
        mTvHomeworkTitle.setText(dataBean.title);
        mTvContent.setVisibility(TextUtils.isEmpty(dataBean.content) ? View.GONE : View.VISIBLE);
        mTvContent.setText(dataBean.content);
        // Colour is reset on every load because the empty-content fallback below changes it.
        mTvContent.setTextColor(getResources().getColor(R.color.weilai_color_005));
        // The link bar is hidden when the URL is empty or equals the fixed clipboard prompt text,
        // which is treated as having no link.
        mRlLinkBar.setVisibility(TextUtils.isEmpty(dataBean.linkurl) ||
                TextUtils.equals(dataBean.linkurl, "剪切板中未检测到有效链接，再次点击插入链接可重新编辑") ?
                View.GONE : View.VISIBLE);
        mTvLinkTitle.setText(TextUtils.isEmpty(dataBean.linkname) ?
                "暂无标题" : dataBean.linkname);

        mRlAudioPlayer.setVisibility(TextUtils.isEmpty(dataBean.voiceurl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.voiceurl)) {
            // A player is built only when there is a voice URL; its length is formatted by
            // CommonUtil.recordTimeLength.
            mAudioPlayer = new AudioPlayer(this, dataBean.voiceurl, CommonUtil.recordTimeLength(dataBean.voicelength));
        }

        mRlImg.setVisibility(TextUtils.isEmpty(dataBean.contentpicurl) ?
                View.GONE : View.VISIBLE);

        mTvImgCount.setVisibility(TextUtils.isEmpty(dataBean.contentpicurl) ? View.GONE : View.VISIBLE);

        // contentpicurl is a comma-separated list of image entries; contentvideo, when present, is
        // a JSON string array parsed with Gson.
        if (!TextUtils.isEmpty(dataBean.contentpicurl)) {
            List<String> picUrl = new ArrayList<>();
            List<String> keyList = new ArrayList<>();
            // Java evaluates arguments left to right, so picUrl.size() in the second argument sees
            // picUrl after the first arraytolist call. With no contentvideo, an array of that many
            // null entries is passed.
            HomeworkImageAdapter homeworkImageAdapter = new HomeworkImageAdapter(
                    CommonUtil.arraytolist(dataBean.contentpicurl.split(","), picUrl),
                    CommonUtil.arraytolist(TextUtils.isEmpty(dataBean.contentvideo)
                            ? new String[picUrl.size()]
                            : new Gson().fromJson(dataBean.contentvideo, String[].class), keyList),
                    dataBean.picdescribe,
                    3
            );
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mRvImg.setAdapter(homeworkImageAdapter);
            mRvImg.setLayoutManager(manager);
            // Overrides the earlier visibility: the count badge shows only for more than two
            // images, so "a,b,c" gives "3图" and two images give no badge.
            mTvImgCount.setVisibility(picUrl.size() > 2 ? View.VISIBLE : View.GONE);
            mTvImgCount.setText(picUrl.size() + "图");
        }

        // When none of the four content kinds is present, the text view is reused to show a
        // placeholder in a different colour.
        if (TextUtils.isEmpty(dataBean.content) && TextUtils.isEmpty(dataBean.linkurl)
                && TextUtils.isEmpty(dataBean.voiceurl) && TextUtils.isEmpty(dataBean.contentpicurl)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText("暂无其他详细内容");
            mTvContent.setTextColor(getResources().getColor(R.color.weilai_color_104));
        }

        // Only an unreplied homework ("00") outside example mode shows the reply bar. This
        // replaces the account-based visibility set in initView.
        mRlBottomBar.setVisibility(
                TextUtils.equals(dataBean.replyflg, "00") && !isExampleFlg ? View.VISIBLE : View.GONE);
        mTvReplyStatus.setText(TextUtils.equals(dataBean.replyflg, "00") ? "待回复" : "已回复");
        mTvReplyStatus.setTextColor(getResources().getColor(TextUtils.equals(dataBean.replyflg, "00") ?
                R.color.weilai_color_112 : R.color.weilai_color_104));
        mTvReplyStatus.setVisibility(
                UserRepository.getInstance().isNormal() && !isExampleFlg ? View.VISIBLE : View.GONE);

        // Example homework shows a fixed author name in place of the teacher's name.
        if (isExampleFlg) {
            mTvName.setText("乐学课堂");
        }
    }

    private void setDataStatus() {
        // Hides the first-load refresh layout shown in onCreate and any HUD left by a load or
        // delete.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }
    //endregion

    //region showDialog
    private void showReadReplyDialog() {
        // The dialog is built here and no reference to it is kept.
        new ReadReplyDialog(this, mHomeworkId);
    }

    private void showMoreDialog() {
        // Three colours, one for each of the share, edit and delete options.
        int[] colors = new int[]{R.color.weilai_color_101, R.color.weilai_color_101, R.color.weilai_color_116};
        String[] strArray;
        // Normal accounts, or items whose delflg is not "00", get only the share option, with a
        // one-entry colour array to match. Cases 1 and 2 below can then never be reached.
        if (UserRepository.getInstance().isNormal()
                || !TextUtils.equals(dataBean.delflg, "00")) {
            strArray = new String[]{"分享"};
            colors = new int[]{R.color.weilai_color_101};
        } else {
            strArray = new String[]{"分享", "编辑", "删除"};
        }

        dialogMultiSelect = new DialogMultiSelect(this, strArray, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //分享
                        showShareDialog();
                        break;
                    case 1:
                        Intent intentEdit = new Intent(HomeworkDetailsActivity.this, CreateHomeworkActivity.class);
                        // The edit screen gets the current details and both student lists from
                        // setSendStuBean, cast to Serializable.
                        intentEdit.putExtra("edit_bean", dataBean);
                        intentEdit.putExtra("send_stu_bean", (Serializable) allStuList);
                        intentEdit.putExtra("reply_stu_bean", (Serializable) replyStuList);
                        startActivityForResult(intentEdit, EDIT_CODE);
                        break;
                    case 2:
                        showDeleteDialog("00");
                        break;
                }
                // dialogMultiSelect is a field so the listener can reach the instance it belongs
                // to and dismiss it after any choice.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * type "01" targets the student reply at selectPosition and "02" targets mTeaReplyBean; both
     * must be set before this is called.
     */
    private void showCommentMoreDialog(final String type) {
        String[] strArray = new String[]{"编辑", "删除"};
        int[] colors = new int[]{R.color.weilai_color_101, R.color.weilai_color_116};

        dialogMultiSelect = new DialogMultiSelect(this, strArray, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //编辑
                        if (TextUtils.equals(type, "01")) {
                            //学员回复
                            Intent intentEdit = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                            intentEdit.putExtra(HOMEWORK_ID, mHomeworkId);
                            intentEdit.putExtra("reply_type", "04");
                            // Editing a student reply reuses reply type "04" and passes the whole
                            // reply row.
                            intentEdit.putExtra("edit_bean_stu", mReplyList.get(selectPosition));
                            startActivityForResult(intentEdit, REPLY_CODE);
                        } else if (TextUtils.equals(type, "02")) {
                            //老师回复
                            Intent intentEdit = new Intent(HomeworkDetailsActivity.this, HomeworkReplyActivity.class);
                            intentEdit.putExtra(HOMEWORK_ID, mHomeworkId);
                            intentEdit.putExtra("reply_type", "00");
                            intentEdit.putExtra("edit_bean_tea", mTeaReplyBean);
                            startActivityForResult(intentEdit, REPLY_CODE);
                        }
                        break;
                    case 1:
                        // Delete passes the same type on, so showDeleteDialog picks the matching
                        // presenter call.
                        showDeleteDialog(type);
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    private void showDeleteDialog(final String type) {
        // Type "00" names the homework in the prompt; every other type names a reply.
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该"
                        + (TextUtils.equals(type, "00") ? "练习" : "回复") + "吗？", "取消", "确定删除",
                new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The HUD is shown before the request, and the success or failure
                        // callbacks dismiss it later.
                        mHud.setLabel("正在删除");
                        mHud.show();
                        if (TextUtils.equals(type, "00")) {
                            //练习
                            presenter.deleteHomework(mHomeworkId);
                        } else if (TextUtils.equals(type, "01")) {
                            //学员回复
                            presenter.deleteReply(mHomeworkId, mReplyList.get(selectPosition).rid);
                        } else if (TextUtils.equals(type, "02")) {
                            //老师回复
                            presenter.deleteReply(mHomeworkId, mTeaReplyBean.rid);
                        }
                    }
                });
    }

    private void showShareDialog() {
        // Sharing needs loaded details; before the first load this does nothing.
        if (null != dataBean) {
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(TextUtils.isEmpty(dataBean.title)?"课后练习":dataBean.title);
            shareBean.setContentText(TextUtils.isEmpty(dataBean.content)?"点击查看详情":dataBean.content);
            // The share link carries the homework id, rbiid and orgid as query parameters; the
            // same URL is used for url, titleUrl and siteUrl.
            String shareUrl = "https://www.h5.example/jsp/webh5/yqxdt/h5HomeworkAfterClass.html?id=" +
                    dataBean.id+"&rbiid="+dataBean.rbiid+"&orgid="+dataBean.orgid;
            Debug.d("share url-->"+shareUrl);
            shareBean.setUrl(shareUrl);
            shareBean.setTitleUrl(shareUrl);
            shareBean.setSiteUrl(shareUrl);
            // Image choice: first entry of contentpicurl, else first of contentpicsurl, else a
            // fixed logo. The part before "!@" is kept, so "x.jpg!@note,y.jpg" gives "x.jpg".
            shareBean.setImageUrl(!StringUtils.isEmptyString(dataBean.contentpicurl)?dataBean.contentpicurl.split(",")[0].split("!@")[0]:!StringUtils.isEmptyString(dataBean.contentpicsurl)?dataBean.contentpicsurl.split(",")[0].split("!@")[0]:
                    "http://static.cdn.example/matter/logoWE17.jpg");

            shareDialog = NewsShareDialog.newInstance(shareBean);
            shareDialog.show(getSupportFragmentManager(), "HomeworkShareDialog");
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled children change nothing. On success the result is passed back to this screen's
        // caller and the details are loaded again, which also refreshes the reply list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REPLY_CODE || requestCode == EDIT_CODE) {
                setResult(RESULT_OK);
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getHomeworkDetails(mHomeworkId, rid);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // unbinder is declared in BaseActivity; the bind call has to come before any bound view is
        // used.
        setContentView(R.layout.activity_homework_details);
        unbinder = ButterKnife.bind(this);

        // Shown until the first response reaches setDataStatus.
        mLlRefresh.setVisibility(View.VISIBLE);

        // initData must run before initView and initView before initListener; getIntentData must
        // run before the request, which needs mHomeworkId and rid.
        initData();
        initView();
        initListener();

        getIntentData();
        presenter.getHomeworkDetails(mHomeworkId, rid);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter check whether the activity is finishing before it calls back into it.
        return isFinishing();
    }

    @Override
    public void setSendStuBean(List<HomeworkBean.SendBean> allStuList, List<HomeworkBean.SendBean> replyStuList) {
        // Null lists are replaced by empty ones, so the edit screen gets a list once this has run.
        if (allStuList != null) {
            this.allStuList = allStuList;
        } else {
            this.allStuList = new ArrayList<>();
        }

        if (replyStuList != null) {
            this.replyStuList = replyStuList;
        } else {
            this.replyStuList = new ArrayList<>();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new AudioPlayer instance is used only to call stopAllPlayer, so playback stops when
        // the screen leaves the foreground.
        new AudioPlayer().stopAllPlayer();
    }

    @Override
    protected void onResume() {
        // The share dialog only exists after a share was opened, so it is null-checked before its
        // loading state is cleared on return to this screen.
        if (shareDialog != null) {
            shareDialog.shareOnResumeDismissLoading();
        }
        super.onResume();
    }
}
