/*
 * Runs a comment screen for one news item: a ListView of comments with pull-to-refresh and
 * load-more, and a footer box for posting a plain comment or a reply. The screen implements
 * CommentContact.IView and hands requests to a CommentPresenter, which calls back with list data,
 * success or empty states. Tapping a comment arms reply mode by storing its target in shared
 * fields (commentType, toUid, replyLid, targetOrgId) plus a colored "@name：" prefix in
 * tempComment, which the text watcher, key listener and getContent keep in step. Comment totals
 * are posted over EventBus and returned as an activity result on back.
 */
package com.brarerio.android.vgbox.activity.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.KeyboardChangeListener;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论页面
 */
public class CommentActivity extends EditTextActivity implements CommentContact.IView {

    /**
     * Intent extra keys read in getIntentData; both start helpers fill all four.
     */
    public static final String ORGID = "orgid";
    public static final String NEWID = "newid";
    public static final String NEWSTYPE = "newstype";
    public static final String TOUID = "touid";

    @BindView(R.id.background)
    View background;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lt_no_comment)
    LinearLayout ltNoComment;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.comment_footer_edittext)
    EditText etContent;
    @BindView(R.id.comment_footer_cancel_button)
    Button btnCommit;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_sync)
    RelativeLayout rlSync;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Runs the delayed keyboard task posted by noData; its pending work is dropped in onPause.
     */
    private Handler handler;

    //点击评论时，需要取消的@固话文字
    private SpannableString tempComment;

    int page = 1;
    CommentContact.IPresenter presenter;
    CommentListAdapter adapter;
    List<CommentBean.DataBean> comments;
    CommentBean.DataBean emptyComment = new CommentBean.DataBean();
    boolean syncShare = false;
    String toUid = "";
    String newId = "";
    String newsType = "";
    String commentType = "00";//评论类型：00 普通评论 / 01 @回复
    int replyLid = 0;            //目标评论的id
    String replyName;            //目标name
    String orgId;                //发布者orgId
    String targetOrgId;               //目标评论的机构id
    String comeFrom;                 //从哪儿跳过来的
    String showPeople;               //可见人群
    private boolean openKeyboard;    //打开跳转到底部弹出软键盘

    private boolean canDel = false; //输入框内容仅剩@文字时，按删除键可整体删除

    /**
     * Counts successful commits since the last load. It is added to mTotalComNum when the count
     * event is posted.
     */
    private int newComNum = 0;       //所有新增的评论个数之和
    private int mTotalComNum = 0;    //评论总个数

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void checkText() {
        if (tempComment != null && etContent.getText().toString().equals(tempComment + "")) {
            canDel = true;
        } else {
            canDel = false;
        }
        if (tempComment != null && (etContent.getText().toString() + "").contains(tempComment + "")) {
            commentType = "01";
        } else {
            commentType = "00";
        }
        //检查内容是否为空  防止客户输入空格
        if (StringUtils.isEmptyString(getContent(etContent, commentType, tempComment))) {
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }

    /**
     * Both overloads pack the same extras and start the screen for a result, so the caller
     * receives the count set in onBackPressed in its own onActivityResult under requestCode. The
     * fragment form builds the intent from the host activity but starts it from the fragment.
     */
    public static void startCommentActivity(Fragment context, String newId, String newsType, String toUid, String orgId, int selectPosition,boolean editFlag,int requestCode) {
        Intent intent = new Intent(context.getActivity(), CommentActivity.class);
        intent.putExtra(CommentActivity.NEWID, newId);   //评论参数1
        intent.putExtra(CommentActivity.NEWSTYPE, newsType);   //评论参数2
        intent.putExtra(CommentActivity.TOUID, toUid);   //评论参数3
        intent.putExtra(CommentActivity.ORGID, orgId);   //评论参数4
        intent.putExtra("arg_edit_flag",editFlag);
        intent.putExtra("select_position",selectPosition);   //原频道中点击的是哪一项
        context.startActivityForResult(intent,requestCode);
    }

    public static void startCommentActivity(Activity context, String newId, String newsType, String toUid, String orgId, int selectPosition,boolean editFlag,int requestCode) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(CommentActivity.NEWID, newId);   //评论参数1
        intent.putExtra(CommentActivity.NEWSTYPE, newsType);   //评论参数2
        intent.putExtra(CommentActivity.TOUID, toUid);   //评论参数3
        intent.putExtra(CommentActivity.ORGID, orgId);   //评论参数4
        intent.putExtra("arg_edit_flag",editFlag);
        intent.putExtra("select_position",selectPosition);   //原频道中点击的是哪一项
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        getIntentData();

        // Must run after getIntentData because the first load uses newId; listeners are attached
        // last.
        initData();

        initListener();
    }

    /**
     * The come-from and show-people extras are not set by the start helpers, so they can be null
     * here; clickSyncShare compares them with TextUtils.equals, which accepts null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        toUid = intent.getStringExtra(TOUID);
        newId = intent.getStringExtra(NEWID);
        newsType = intent.getStringExtra(NEWSTYPE);
        orgId = intent.getStringExtra(ORGID);

        comeFrom = intent.getStringExtra("arg_news_come_from");
        showPeople = intent.getStringExtra("arg_news_show_people");
        openKeyboard = intent.getBooleanExtra("arg_edit_flag",false);
        // Replies start aimed at the publisher's org; item clicks later overwrite this and toUid.
        targetOrgId = orgId;
    }

    private void initData() {
        handler = new Handler();
        title.setText("评论");
        tvSave.setVisibility(View.GONE);
        comments = new ArrayList<>();
        presenter = new CommentPresenter(this, this);

        adapter = new CommentListAdapter(this, comments);
        listview.setAdapter(adapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        // Load-more runs only on an explicit pull-up, not when the list end is reached.
        refreshLayout.setEnableAutoLoadMore(false);
        // First page load; the result arrives in listviewNoyify or noData.
        presenter.requestData(newId, false);
    }

    private void initListener() {

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewAlpha.setAlpha(0.3f);
                    viewAlpha.setClickable(true);
                } else {
                    viewAlpha.setAlpha(0f);
                    viewAlpha.setClickable(false);
                }
            }
        });


        etContent.addTextChangedListener(new TextWatcher() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                checkText();

                // When the cursor sits inside the prefix and the prefix is no longer whole, the
                // user has edited it, so reply mode is dropped and the text is set again as a
                // plain string without the color spans, with the cursor moved to the end. That
                // setText fires this watcher again, but with tempComment now null the branch does
                // not repeat.
                if (tempComment != null && etContent.getSelectionStart() < (tempComment + "").length()
                        && !etContent.getText().toString().contains(tempComment + "")) {
                    tempComment = null;
                    etContent.setText(s + "");
                    etContent.setSelection(etContent.getText().toString().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        // The overlay starts not clickable so it does not swallow taps until focus or the keyboard
        // turns it on.
        viewAlpha.setClickable(false);
        viewAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(etContent, CommentActivity.this);
            }
        });

        // Keyboard show or hide drives the same dim-and-clickable state of the overlay, whose
        // click closes the keyboard.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    viewAlpha.setAlpha(0.3f);
                    viewAlpha.setClickable(true);
                } else {
                    viewAlpha.setAlpha(0f);
                    viewAlpha.setClickable(false);
                }
            }
        });

        viewAlpha.setClickable(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the state left by finishLoadMoreWithNoMoreData so load-more works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
                presenter.requestData(newId, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.requestData(newId, true);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                CommentBean.DataBean dataBean = comments.get(arg2);
                // Tapping one's own comment returns to a plain comment on the item, restoring the
                // launch TOUID and publisher org; any other comment becomes the reply target, with
                // its lid, uid and org saved for commit and "@name：" put in the box as the
                // removable prefix.
                if (UserRepository.getInstance().getUid().equals(dataBean.uid)) {
                    commentType = "00";
                    toUid = getIntent().getStringExtra(TOUID);
                    replyLid = 0;
                    targetOrgId = orgId;
                    etContent.setHint("说点什么吧~");
                    etContent.setText("");
                    tempComment = null;
                } else {
                    replyLid = dataBean.lid;
                    toUid = dataBean.uid;
                    targetOrgId = dataBean.orgid;
                    commentType = "01";
                    String[] str = {"@" + dataBean.uname, "："};
                    // ARGB colors for the name part and the colon of the prefix, in the same order
                    // as str.
                    int[] color = {0xFF576B95, 0xFF444444};
                    tempComment = TextViewUtil.setSpanColorText(str, color, etContent);
                    etContent.setText(tempComment);
                    replyName = dataBean.uname;
                }
                etContent.requestFocus();
                // Sync sharing is switched off because clickSyncShare ignores the toggle while a
                // reply prefix is held.
                syncShare = false;
                imgShare.setImageResource(R.mipmap.tongbu_uncheck_com);
                tvShare.setTextColor(getResources().getColor(R.color.weilai_color_104));
                // Cursor goes after the prefix so typing follows it.
                etContent.setSelection(etContent.getText().length());
                InputMethodManager m = (InputMethodManager) etContent.getContext()
                        .getSystemService(INPUT_METHOD_SERVICE);
                m.showSoftInput(etContent, 0);
            }
        });

        listview.setOnItemLongClickListener((parent, view, position, id) -> {

            // Returning true consumes the long press so no item click follows; an out-of-range
            // position returns false.
            if (comments != null && comments.size() > position) {
                // This local newId holds the comment's uid and shadows the field, so the field is
                // passed as CommentActivity.this.newId. Deletion is offered when the comment is
                // the user's own or the launch TOUID is the user. The launch extra is used because
                // toUid may have been changed by an earlier item click. Everyone else gets only a
                // report option.
                String newId = comments.get(position).uid;
                String uid = UserRepository.getInstance().getUid();
                Debug.log(BaseActivity.TAG, newId + "\n" + uid + "\n" + toUid);
                if (newId.equals(uid) || uid.equals(getIntent().getStringExtra(TOUID))) {
                    presenter.delete(comments.get(position), position,newsType,CommentActivity.this.newId);
                } else {
                    String[] delete = {"举报"};

                    DropUpListDialog reportDialog = new DropUpListDialog(this, R.style.transdialog);
                    reportDialog.addViews(Arrays.asList(delete), 45);
                    reportDialog.setTvTitleVisibility(View.GONE);
                    // The dialog offers one item, and picking it opens a ReportDialog for that
                    // comment's newid.
                    reportDialog.setDialogItemClickListener((index,text) -> {
                        reportDialog.dismiss();
                        if ("举报".equals(text)) {
                            ReportDialog dialog = new ReportDialog(CommentActivity.this);
                            dialog.setReportId(comments.get(position).newid);
                            dialog.show();
                        }
                    });

                    reportDialog.show();

                }
                return true;
            }

            return false;
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (rlSync.getVisibility() == View.GONE && "02".equals(newsType)) {
                        rlSync.setVisibility(View.GONE);
                    }
                }
            }
        });

        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // When the box holds only the prefix, delete clears it in one step and returns to
                // plain comment type; tempComment itself is kept. Returning false lets the key
                // still reach the default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL && canDel) {
                    commentType = "00";
                    etContent.setText((etContent.getText().toString() + "").replace(tempComment.toString(), ""));
                }
                return false;
            }
        });

    }

    @OnClick({R.id.img_back, R.id.tv_share, R.id.img_share, R.id.comment_footer_cancel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.comment_footer_cancel_button:
                // With no text the box, focus and prefix are reset before commit; the text itself
                // is not passed to commit but offered to the presenter through getContent.
                if (getContent() == null || getContent().isEmpty()) {
                    etContent.setText("");
                    etContent.clearFocus();
                    tempComment = null;
                }

                // replyLid is sent as text, "0" for a plain comment.
                presenter.commit(toUid, targetOrgId, replyLid + "", newId, commentType, newsType);
                break;
            case R.id.img_share:
                clickSyncShare();
                break;
            case R.id.tv_share:
                clickSyncShare();
                break;
        }
    }

    private void clickSyncShare() {
        // Sharing is refused with a toast for show-people "01" unless comeFrom is "10", and for
        // "02" in every case.
        if (TextUtils.equals("01", showPeople) && !TextUtils.equals("10", comeFrom)) {
            ToastUtil.toastCenter(this, "该活动仅内部可见，不可分享到第三方！");
            return;
        } else if (TextUtils.equals("02", showPeople)) {
            ToastUtil.toastCenter(this, "该活动仅员工可见，不可分享到第三方！");
            return;
        }

        // While a reply prefix is held the toggle is ignored; otherwise the icon and text color
        // flip along with the flag.
        if (TextUtils.isEmpty(tempComment)) {
            if (syncShare) {
                imgShare.setImageResource(R.mipmap.tongbu_uncheck_com);
                tvShare.setTextColor(getResources().getColor(R.color.weilai_color_104));
            } else {
                imgShare.setImageResource(R.mipmap.tongbu_check_com);
                tvShare.setTextColor(getResources().getColor(R.color.weilai_color_101));
            }
            syncShare = !syncShare;
        }

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.comment_footer_edittext};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{etContent, rlSync, btnCommit};
    }

    @Override
    public void listviewNoyify(List<CommentBean.DataBean> data,int totalNum, boolean isLoadmore) {

        // Skips callbacks that arrive after the screen has started finishing.
        if (isFinishing()) return;
        // totalNum becomes the new base count, and newComNum restarts at zero against it.
        mTotalComNum = totalNum;
        newComNum = 0;
        mLlRefresh.setVisibility(View.GONE);
        EventBus.getDefault().post(new UpdateInfoComNumEvent(mTotalComNum));

        // Both refresh and load-more clear and refill the list from data, so data is taken as the
        // full list to show.
        comments.clear();
        comments.addAll(data);
        if (isLoadmore) {
            refreshLayout.finishLoadMore();
        } else {
            // The keyboard request from the launch flag is served once, on the first refresh
            // result.
            if (openKeyboard) {
                openKeyboard = false;
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                KeyBoardUtils.showInput(this,etContent);
                viewAlpha.setClickable(true);
            }
            refreshLayout.finishRefresh();
        }
        adapter.notifyDataSetChanged();

        // Only the empty case is switched here; commentSuccess brings the list back into view.
        if (comments == null || comments.size() == 0) {
            ltNoComment.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }

    @Override
    public void commentSuccess() {
        // The posted count is the total from the last load plus comments sent since that load. For
        // example, with 10 loaded, the first success posts 11.
        newComNum++;
        EventBus.getDefault().post(new UpdateInfoComNumEvent(mTotalComNum + newComNum));
        ltNoComment.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        etContent.setText("");
        etContent.setHint("说点什么吧~");
        // Reloads the first page, which replaces the list and resets the counters in
        // listviewNoyify.
        presenter.requestData(newId, false);
        syncShare = false;
        imgShare.setImageResource(R.mipmap.tongbu_uncheck_com);
        tvShare.setTextColor(getResources().getColor(R.color.weilai_color_104));

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (!listview.isStackFromBottom()) {
            listview.setStackFromBottom(true);
        }
        listview.setStackFromBottom(false);
    }

    @Override
    public boolean getSyncFlag() {
        return syncShare;
    }

    @Override
    public String getContent() {
        if ("01".equals(commentType)) {
            String temp = tempComment.toString();
            String result = etContent.getText().toString();
            if (result.contains(temp)) {
                String substring = result.replaceFirst(Pattern.quote(temp), "");
                return "" + substring;
            }
        }
        return etContent.getText().toString();
    }

    @Override
    public void noMoreData() {
        // Stops further load-more until onRefresh clears the state.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loading() {

    }

    /**
     * Shows the empty placeholder and, after 200 ms, focuses the box and opens the keyboard;
     * onPause removes the pending task so it does not run once the screen is paused.
     */
    @Override
    public void noData() {
        ltNoComment.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                KeyBoardUtils.showInput(CommentActivity.this,etContent);
                viewAlpha.setClickable(true);
            }
        },200);
    }

    @Override
    public void netError() {
    }

    /**
     * The result carries the last loaded total and is set before the dialog, so it stays in place
     * if the user confirms leaving; unsent text shows the confirm dialog instead of finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("arg_comment_count",mTotalComNum);
        setResult(RESULT_OK,intent);
        if (!getContent().isEmpty()) {
            showHintDialog();
        } else {
            finish();
        }
    }

    /**
     * 放弃评论确认对话框
     */
    private void showHintDialog() {
        // The right button finishes the screen; the left callback does nothing, leaving the draft
        // in place.
        DialogUtil.showConcernDialog(this, "是否放弃评论？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);

    }

    public String getContent(EditText etContent, String commentType, SpannableString tempComment) {
        if (tempComment != null && "01".equals(commentType)) {
            String result = etContent.getText().toString().trim();
            String temp = tempComment + "";

            result = result.replaceFirst(Pattern.quote(temp), "");
            return result;
        }
        return etContent.getText().toString().trim();
    }
}
