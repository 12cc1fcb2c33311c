/*
 * Loads two paged lists for a LeaveMessageContact view: the message board and the Dy message
 * board. It also shows a bottom reply dialog and posts replies through CommentDataSource. Each
 * list first shows its page 1 cached as JSON under a per-uid key, then fetches from the network.
 * The two lists share one pageNo and one in-flight flag, isReresh. A call made while either fetch
 * is running is therefore dropped, and both lists advance the same page counter. On success the
 * view always receives the whole accumulated list, not just the new page.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.presenter;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.datasource.MessageBoardDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class LeaveMesagePresenter implements LeaveMessageContact.IPresenter {

    private LeaveMessageContact.IView iView;
    /**
     * Shared by both lists: loading more of one list also moves the page number the other would
     * use.
     */
    private int pageNo = 1;
    /**
     * Built once at construction from the uid at that moment, so a later user change keeps the old
     * keys.
     */
    private String cacheMsgKey = "http://www.app-host.example/appfindMessageBoardList"+ UserRepository.getInstance().getUid();
    private String cacheDyKey = "http://www.app-host.example/appfindDyMessageBoardList"+ UserRepository.getInstance().getUid();
    private MessageBoardDataSource dataSource = new MessageBoardDataSource();
    private CommentDataSource replySource = new CommentDataSource();
    /**
     * Holds every loaded page in order; page 1 clears it, and the same reference is passed to the
     * view on each success.
     */
    private List<MessageBoardBean.DataBean> msglist = new ArrayList<>();
    private List<DyMessageBoardBean.DataBean> dylist = new ArrayList<>();

    /**
     * Guards both loadMsgFromNet and loadDyFromNet; while it is true, either call returns at once
     * without any view callback.
     */
    private boolean isReresh; // 是否正在请求

    public LeaveMesagePresenter(LeaveMessageContact.IView iView){
        this.iView = iView;
    }

    private void loadMsgCacheData(){
        String cacheJson = (String) PreferenceUtil.get(cacheMsgKey,"");
        // When fromJson yields null, the view gets the progress indicator instead of cached rows.
        MessageBoardBean msgBoardBean = new Gson().fromJson(cacheJson,MessageBoardBean.class);
        if(msgBoardBean != null){
            iView.onRequestSuccess(msgBoardBean.getData(), true);
        }else{
            iView.showProgress();
        }
        // Always followed by a network request for the current pageNo, without advancing it; the
        // request is skipped if one is already running.
        loadMsgFromNet(false);
    }

    private void loadDyCacheData(){
        String cacheJson = (String) PreferenceUtil.get(cacheDyKey,"");
        DyMessageBoardBean dyMessageBoardbean = new Gson().fromJson(cacheJson,DyMessageBoardBean.class);
        if(dyMessageBoardbean != null){
            iView.onRequestSuccess(dyMessageBoardbean.getData(), true);
        }else{
            iView.showProgress();
        }
        loadDyFromNet(false);
    }


    @Override
    public void loadMsgData(boolean isRefresh) {
        // True loads the next page. False shows the cache, then requests the current page again.
        if(isRefresh){
            loadMsgFromNet(isRefresh);
        }else {
            loadMsgCacheData();
        }
    }

    @Override
    public void loadDyData(boolean isRefresh) {
        if(isRefresh){
            loadDyFromNet(isRefresh);
        }else {
            loadDyCacheData();
        }
    }

    /**
     * 回复留言
     */
    public void replyMessage(String comments, String newId, String toorgid, String touid, final Dialog dialog) {
        // Progress is hidden in both callbacks. A null toorgid is sent as an empty string. The
        // dialog is dismissed only on success, so the typed text stays after a failure.
        iView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("commenttype", "00");
        map.put("newid", newId);
        map.put("newstype", "05");
        map.put("touid", touid);// 被回复的评论或留言的用户id
        map.put("toorgid",toorgid == null ? "" : toorgid);// 被回复的评论或留言的机构id
        map.put("comments", comments);// 评论/留言内容
        map.put("flid", "");
        replySource.addComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.dissMissProgress();
                ToastUtil.toastCenter(iView.getActivityContext(),"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData commentBean) {
                iView.dissMissProgress();
                if (commentBean.isSucceed()) {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                    iView.replySuccess();
                    ToastUtil.toastCenter(iView.getActivityContext(),"回复成功");
                } else {
                    ToastUtil.toastCenter(iView.getActivityContext(),commentBean.errmsg);
                }
            }
        });

    }

    /**
     * With getmore, pageNo is incremented before sending and decremented on any failure, so it
     * ends at the last page that loaded. For example, from pageNo 2 the request sends 3; an error
     * sets it back to 2.
     */
    private void loadMsgFromNet(final boolean getmore){
        if(!isReresh) {
            if (getmore) {
                pageNo++;
            }
            isReresh = true;
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("pageNo", String.valueOf(pageNo));
            Debug.printRequestUrl("http://www.app-host.example/appfindMessageBoardList", map);

            dataSource.findMessageBoardList(map, new Subscriber<MessageBoardBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    isReresh = false;
                    if (getmore) {
                        pageNo--;
                    }
                    iView.onRequestFail();
                    // Shows the exception's own message, unlike the fixed network text used in
                    // replyMessage.
                    ToastUtil.toastCenter(iView.getActivityContext(),e.getMessage());
                }

                @Override
                public void onNext(MessageBoardBean messageBoardBean) {
                    isReresh = false;
                    if(messageBoardBean.isSucceed()) {
                        if (pageNo == 1) { // 第一页时缓存数据  为了之后的加载缓存数据
                            // The whole response bean is stored, matching the MessageBoardBean
                            // type that loadMsgCacheData parses.
                            PreferenceUtil.put(cacheMsgKey, new Gson().toJson(messageBoardBean));
                            // Clearing here makes a page-1 load replace the list instead of
                            // appending to stale rows.
                            msglist.clear();
                        }
                        msglist.addAll(messageBoardBean.getData());
                        iView.onRequestSuccess(msglist, getmore);
                        // For example, with totalPages 3, loading page 3 calls noMoreData; a
                        // server reporting 0 pages calls it on page 1.
                        if(pageNo>=messageBoardBean.getPager().getTotalPages()) { // 没有更多数据
                            iView.noMoreData();
                        }
                    }else{
                        if (getmore) {
                            pageNo--;
                        }
                        iView.onRequestFail();
                        ToastUtil.toastCenter(iView.getActivityContext(),messageBoardBean.errmsg);
                    }
                }
            });
        }
    }

    /**
     * Follows the same steps as loadMsgFromNet, but uses the Dy endpoint, cache key and list.
     */
    private void loadDyFromNet(final boolean getmore){
        if(!isReresh) {
            if (getmore) {
                pageNo++;
            }
            isReresh = true;
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("pageNo", String.valueOf(pageNo));
            Debug.printRequestUrl("http://www.app-host.example/appfindDyMessageBoardList", map);

            dataSource.findDyMessageList(map, new Subscriber<DyMessageBoardBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    isReresh = false;
                    if (getmore) {
                        pageNo--;
                    }
                    iView.onRequestFail();
                    ToastUtil.toastCenter(iView.getActivityContext(),e.getMessage());
                }

                @Override
                public void onNext(DyMessageBoardBean messageBoardBean) {
                    isReresh = false;
                    if(messageBoardBean.isSucceed()) {
                        // Same caching rule as the message list: the full DyMessageBoardBean is
                        // stored for loadDyCacheData.
                        if (pageNo == 1) { // 第一页时缓存数据  为了之后的加载缓存数据
                            PreferenceUtil.put(cacheDyKey, new Gson().toJson(messageBoardBean));
                            dylist.clear();
                        }
                        dylist.addAll(messageBoardBean.getData());
                        iView.onRequestSuccess(dylist, getmore);
                        if(pageNo>=messageBoardBean.getPager().getTotalPages()) { // 没有更多数据
                            iView.noMoreData();
                        }
                    }else{
                        // A rejected page rolls the counter back so the next load-more retries the
                        // same page.
                        if (getmore) {
                            pageNo--;
                        }
                        iView.onRequestFail();
                        ToastUtil.toastCenter(iView.getActivityContext(),messageBoardBean.errmsg);
                    }
                }
            });
        }
    }

    /**
     * 显示回复对话框
     *
     */
    @Override
    public void toShowReplyDialog(final String newId, final String touid, final String toorgid) {
        // dialog的样式设置
        View view = LayoutInflater.from(iView.getActivityContext()).inflate(R.layout.news_list_fragment_comment_dialog, null);
        // The dialog is created per call and reaches replyMessage only through the click listener.
        final Dialog dialog = new Dialog(iView.getActivityContext(),R.style.dialog_comment);
        dialog.setContentView(view);
        EditText mCommentEdit;
        final Button mCancelButton;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full screen width.
        lp.width = -1;
        dialog.getWindow().setAttributes(lp);
        // Opens the soft keyboard with the dialog and pans the window so the bottom input stays
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        mCommentEdit = (EditText) view.findViewById(R.id.comment_footer_edittext);
        mCancelButton = (Button) view.findViewById(R.id.comment_footer_cancel_button);
        // Enables mCancelButton only when the trimmed text is non-empty, so whitespace-only input
        // cannot be sent once typing starts.
        mCommentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCommentEdit.getText().toString().trim().isEmpty()) {
                    mCancelButton.setEnabled(false);
                } else {
                    mCancelButton.setEnabled(true);
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text just closes the dialog. Otherwise the untrimmed text is sent, and the
                // dialog is passed along so replyMessage can close it on success.
                if (mCommentEdit.getText().toString().isEmpty()) {
                    dialog.dismiss();
                } else {
                    replyMessage(mCommentEdit.getText().toString(), newId, toorgid, touid, dialog);
                }
            }
        });
    }
}
