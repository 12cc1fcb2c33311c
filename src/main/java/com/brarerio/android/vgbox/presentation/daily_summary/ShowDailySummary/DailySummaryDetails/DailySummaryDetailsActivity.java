/*
 * Shows one daily summary taken from a list passed in the Intent, lets the user page to
 * neighbouring entries with arrow buttons, and manages the comment thread of the entry on screen.
 * The activity is the View of the contract: it keeps the request values (summary id, recipient
 * user and org, comment type, reply targets, comment text) in fields, and the presenter reads them
 * back through the getters while building each request, so those fields must be set before every
 * presenter call. Whether the Intent carried received or sent summaries fixes type, which picks
 * the render method and the list that paging walks. After a comment is written or deleted,
 * onSuccess returns to top-level comment mode and reloads the comments.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SendSummaryBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.ShowDailySummaryModelImpl;
import com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.ReceivedDailySummaryFragment;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日常总结详情页
 */
public class DailySummaryDetailsActivity extends BaseActivity implements DailySummaryDetailsActivityContract.View {
    /**
     * Intent extra keys: a caller passes either the received list or the sent list under its key,
     * plus the index to open; a missing index defaults to 0.
     */
    public static final String SEND_SUMMARY_DATA = "send_summary_data";
    public static final String RECEIVED_SUMMARY_DATA = "received_summary_data";
    public static final String DATA_POSITION = "data_position";//哪一条数据

    @BindView(R.id.tv_title)
    TextView tvHeadTitle;
    @BindView(R.id.rl_small_head)
    RelativeLayout rlSmallHead;
    @BindView(R.id.tv_single_sender_name)
    TextView tvSingleSenderName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_big_head)
    RelativeLayout rlBigHead;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.comment_view)
    LinearLayout llCommentView;
    @BindView(R.id.comment_recycler)
    RecyclerView commentRecycler;
    @BindView(R.id.btn_send)
    Button btnSend;
    private Unbinder unbinder;
    /**
     * Only one of the two lists drives the screen; if both extras are present, initData picks the
     * received list.
     */
    private List<ReceivedSummaryBean.DataBean> receivedSummaryBeanList;
    private List<SendSummaryBean.DataBean> sendSummaryBeanList;
    private DailySummaryDetailsActivityContract.Presenter presenter;
    private List<DailySummaryCommentsBean.CommentlistBean> commentlistBeanList;

    /**
     * Index into the list chosen by type; the arrow handlers keep it within 0 to size - 1.
     */
    private int position;
    /**
     * Set once in initData and not changed by paging; each branch that renders or bounds-checks a
     * summary switches on it.
     */
    private int type;
    private String sumId;
    /**
     * "00" marks a top-level comment and "01" a reply; the presenter sends it as the type field
     * and adds the reply ids only for "01".
     */
    private String commentType;
    /**
     * Copied from the input box on the send click, before the presenter reads it through
     * getComment.
     */
    private String commentText;
    /**
     * Recipient user and organisation sent with each new comment.
     */
    private String touId;
    private String toorgId;
    /**
     * For a reply, fid is the id of the comment or reply being answered, and currentId is the id
     * of the top-level comment whose thread holds it.
     */
    private String fid;
    private String currentId;

    private TextWatcher textWatcher;
    private DailySummaryCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Id of the comment chosen for deletion; the presenter reads it through getCommentId.
     */
    private String commentId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused comment box stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_daily_summary_details);
        // The presenter must exist before initData, which already calls getComments.
        presenter = new DailySummaryDetailsActivityPresenter(this);
        // Binding must come before initView and initListener, which touch the bound views.
        unbinder = ButterKnife.bind(this);
        // initData sets type and position, initView reads them and creates the adapter, and
        // initListener then attaches to that adapter, so this order matters.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // This list instance is shared with the adapter; showComments refills it in place, so it
        // must not be replaced by a new list.
        commentlistBeanList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            receivedSummaryBeanList = (List<ReceivedSummaryBean.DataBean>) intent.getSerializableExtra(RECEIVED_SUMMARY_DATA);
            sendSummaryBeanList = (List<SendSummaryBean.DataBean>) intent.getSerializableExtra(SEND_SUMMARY_DATA);
            position = intent.getIntExtra(DATA_POSITION, 0);
        }
        // The received list is checked first, so it wins when both extras are present.
        if (receivedSummaryBeanList != null) {
            type = 0;//type=0表示是接收到的日志
            sumId = receivedSummaryBeanList.get(position).getSumid();
            touId = receivedSummaryBeanList.get(position).getUid();
            toorgId = receivedSummaryBeanList.get(position).getOrgid();
        } else if (sendSummaryBeanList != null) {
            type = 1;//type=1表示是发送的日志
            sumId = sendSummaryBeanList.get(position).getSumid();
            touId = sendSummaryBeanList.get(position).getUid();
            // For a sent summary the recipient org is the current user's org, not a value from the
            // bean.
            toorgId = UserRepository.getInstance().currentOrgid();
        }
        commentType = "00";
        presenter.getComments();
    }

    private void initView() {
        // Both the small header and the comment area start hidden; the comment area appears only
        // when showComments receives a non-empty list.
        rlSmallHead.setVisibility(View.GONE);
        llCommentView.setVisibility(View.GONE);
        etComment.setHint("说点什么...");
        // Rendering also resets the request fields to this entry and requests its comments; for
        // received entries it also marks the summary read.
        if (type == 0) {
            showReceivedSummary(receivedSummaryBeanList.get(position));
        } else if (type == 1) {
            showSendSummary(sendSummaryBeanList.get(position));
        }
        adapter = new DailySummaryCommentAdapter(commentlistBeanList);
        layoutManager = new LinearLayoutManager(this);
        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DailySummaryCommentAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // deleteComment reads this id through getCommentId; on success onSuccess reloads
                // the list.
                commentId = String.valueOf(commentlistBeanList.get(position).getId());
                presenter.deleteComment();
            }

            @Override
            public void onItemClick(View view, int position) {
                // Tapping a top-level comment switches to reply mode with both ids equal to that
                // comment, e.g. tapping comment 12 sends id=12 and currentid=12.
                etComment.setHint("回复" + commentlistBeanList.get(position).getUname() + "：");
                commentType = "01";
                currentId = String.valueOf(commentlistBeanList.get(position).getId());
                fid = String.valueOf(commentlistBeanList.get(position).getId());
            }

            @Override
            public void onReply(View view, int position, int replyPosition) {
                // Replying to a nested reply keeps the thread id in currentId and the reply's own
                // id in fid, e.g. parent 12 and reply 30 give currentid=12 and id=30.
                etComment.setHint("回复" + commentlistBeanList.get(position).getReply().get(replyPosition).getUname() + "：");
                commentType = "01";
                currentId = String.valueOf(commentlistBeanList.get(position).getId());
                fid = String.valueOf(commentlistBeanList.get(position).getReply().get(replyPosition).getId());
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the box holds text; its initial state
                // comes from the layout, because the watcher fires only on changes.
                if (s.length() != 0) {
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                }
            }
        };
        etComment.addTextChangedListener(textWatcher);
    }

    @Override
    public void showComments(List<DailySummaryCommentsBean.CommentlistBean> comments) {
        llCommentView.setVisibility(View.VISIBLE);
        commentlistBeanList.clear();
        commentlistBeanList.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoCommentsData() {
        // Called when the server returns a null or empty comment list.
        llCommentView.setVisibility(View.GONE);
    }


    /**
     * Renders a received summary and re-targets the screen to it: header and names, HTML body,
     * request fields, top-level mode, a comment reload and a mark-read request. Called from
     * initView and both arrow handlers.
     */
    private void showReceivedSummary(ReceivedSummaryBean.DataBean bean) {
        tvHeadTitle.setText(bean.getName() + "老师的日常总结");
        tvSingleSenderName.setText(bean.getName());
        tvSenderName.setText(bean.getName());
        tvReceiverName.setText(bean.getNamel());
        tvTime.setText(bean.getCreatetime());
        // Adds an inline style holding max-width:100% to every <img tag so images scale down to
        // the WebView width.
        String newContent = bean.getText().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        // The null base URL loads the string as standalone HTML in UTF-8.
        webView.loadDataWithBaseURL(null, newContent, "text/html; charset=UTF-8", "utf-8", null);
        // Re-reads the ids from the list at position, which is the same entry as bean, so the
        // presenter and the mark-read call target the summary now shown.
        sumId = receivedSummaryBeanList.get(position).getSumid();
        touId = receivedSummaryBeanList.get(position).getUid();
        toorgId = receivedSummaryBeanList.get(position).getOrgid();
        commentType = "00";
        etComment.setHint("说点什么...");
        presenter.getComments();
        // Uses the sumId assigned just above, so it must stay after that assignment.
        updateDailySummary();
    }

    /**
     * Renders a sent summary like showReceivedSummary, but the title comes from the bean, toorgId
     * keeps the value set in initData and no mark-read request is made.
     */
    private void showSendSummary(SendSummaryBean.DataBean bean) {
        tvHeadTitle.setText(bean.getTitle());
        tvSingleSenderName.setText(bean.getName());
        tvSenderName.setText(bean.getName());
        tvReceiverName.setText(bean.getNamel());
        tvTime.setText(bean.getCreatetime());
        String newContent = bean.getText().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        webView.loadDataWithBaseURL(null, newContent, "text/html; charset=UTF-8", "utf-8", null);
        sumId = sendSummaryBeanList.get(position).getSumid();
        touId = sendSummaryBeanList.get(position).getUid();
        commentType = "00";
        etComment.setHint("说点什么...");
        presenter.getComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public String getType() {
        // The getters below give the presenter the field values as they stand at call time; fid
        // and currentId stay null until a comment is first tapped.
        return commentType;
    }

    @Override
    public String getSumid() {
        return sumId;
    }

    @Override
    public String getComment() {
        // Holds the text captured on the most recent send click.
        return commentText;
    }

    @Override
    public String getTouid() {
        return touId;
    }

    @Override
    public String getToorgid() {
        return toorgId;
    }

    @Override
    public String getFid() {
        return fid;
    }

    @Override
    public String getCurrentid() {
        return currentId;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public void onSuccess() {
        //重置状态
        commentType = "00";
        etComment.setHint("说点什么...");
        presenter.getComments();
    }

    @Override
    public void onFail() {

    }


    /**
     * One handler for the six clickable views bound by id.
     */
    @OnClick({R.id.img_back, R.id.tv_detail, R.id.tv_hide, R.id.img_arrow_up, R.id.img_arrow_down, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Goes through the overridden onBackPressed, so in reply mode this button leaves
                // reply mode instead of closing the screen.
                onBackPressed();
                break;
            case R.id.tv_detail:
                // tv_detail shows the big header and tv_hide restores the small one.
                rlSmallHead.setVisibility(View.GONE);
                rlBigHead.setVisibility(View.VISIBLE);
                break;
            case R.id.img_arrow_up:
                // At the first entry the up arrow does nothing.
                if (position > 0) {
                    position--;
                    if (type == 0) {
                        showReceivedSummary(receivedSummaryBeanList.get(position));
                    } else if (type == 1) {
                        showSendSummary(sendSummaryBeanList.get(position));
                    }
                }
                break;
            case R.id.img_arrow_down:
                if (type == 0) {
                    // Stops at the last entry, e.g. with 5 summaries at position 4 nothing
                    // changes.
                    if (position < receivedSummaryBeanList.size() - 1) {
                        position++;
                        showReceivedSummary(receivedSummaryBeanList.get(position));
                    }
                } else if (type == 1) {
                    if (position < sendSummaryBeanList.size() - 1) {
                        position++;
                        showSendSummary(sendSummaryBeanList.get(position));
                    }
                }
                break;
            case R.id.tv_hide:
                rlSmallHead.setVisibility(View.VISIBLE);
                rlBigHead.setVisibility(View.GONE);
                break;
            case R.id.btn_send:
                // The text is stored in commentText first because the presenter reads it through
                // getComment.
                commentText = etComment.getText().toString();
                // Only an empty string is rejected here; text made only of spaces is sent.
                if (!TextUtils.isEmpty(commentText)) {
                    sendComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送评论/或回复
     */
    private void sendComment() {
        // The presenter reads commentText while building its request, so clearing the box
        // afterwards does not change what is sent.
        presenter.writeComment();
        // Clearing fires afterTextChanged with empty text, which disables the send button.
        etComment.setText("");
    }

    @Override
    public void onBackPressed() {
        // In reply mode the first back press cancels the reply and restores the default hint; only
        // a back press in top-level mode closes the screen.
        if (commentType.equals("01")) {
            commentType = "00";
            etComment.setHint("说点什么...");
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 点开总结详情，将该总结标记成已读状态
     */
    private void updateDailySummary() {
        // Sends read="01" for the current sumId; on success the received list is reloaded through
        // the presenter held in a static field of ReceivedDailySummaryFragment.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("read", "01");
        map.put("sumid", sumId);
        new ShowDailySummaryModelImpl().updateDailySummary(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                //成功后刷新接收的总结列表
                ReceivedDailySummaryFragment.presenter.loadReceivedSummary(false);
            }

            @Override
            public void onError(String error) {
                // Errors from the mark-read request appear as a centred toast.
                ToastUtil.toastCenter(DailySummaryDetailsActivity.this, error);
            }
        });
    }
}
