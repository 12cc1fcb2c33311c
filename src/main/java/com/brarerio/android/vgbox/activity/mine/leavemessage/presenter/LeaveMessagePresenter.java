/*
 * Loads two paged lists, dynamic messages and message-board entries, and runs the reply flow for
 * an IView. A first load shows the page-1 JSON cached in PreferenceUtil, or the progress HUD when
 * none parses, and then fetches page 1; a load with isMore fetches the next page. Pages are
 * gathered in dylist or msglist, and the whole gathered list is handed to the view, which also
 * hears about empty results and the last page. Both lists share pageNo and the isReresh flag, so a
 * request of either kind is dropped while another is still in flight. Replies post a comment
 * through CommentDataSource from a bottom dialog.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.presenter;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.datasource.MessageBoardDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 留言动态
 */

public class LeaveMessagePresenter implements LeaveMessageContact.IPresenter {

    private LeaveMessageContact.IView iView;
    /**
     * Page last requested, shared by both lists: set to 1 for a fresh load, raised before a
     * load-more, and lowered again if that request errors.
     */
    private int pageNo = 1;
    /**
     * Cache keys are fixed when the presenter is built, from the user id held at that moment.
     */
    private String cacheMsgKey = "appfindMessageBoardList" + UserRepository.getInstance().getUid();
    private String cacheDyKey = "appfindDyMessageBoardList" + UserRepository.getInstance().getUid();

    /**
     * Set just before a request and cleared in onError and onNext, so load calls made in between
     * return without doing anything.
     */
    private boolean isReresh;

    private MessageBoardDataSource dataSource;
    private CommentDataSource replySource;
    /**
     * Gather every page received for the current list; a successful non-empty page 1 clears them
     * first.
     */
    private List<MessageBoardBean.DataBean> msglist;
    private List<DyMessageBoardBean.DataBean> dylist;

    @Override
    public void loadDyData(boolean isMore) {
        // Load-more skips the cache and goes straight to the network.
        if (isMore){
            loadDyFromNet(isMore);
        }else {
            loadDyCacheData();
        }
    }

    @Override
    public void loadMsgData(boolean isMore) {
        if (isMore){
            loadMsgFromNet(isMore);
        }else {
            loadMsgCacheData();
        }
    }

    /**
     * 显示回复对话框
     * @param newId 新闻id
     * @param empId 被回复人id
     * @param orgId 被回复人所在机构id
     */
    @Override
    public void toShowReplyDialog(final String newId, final String empId,final String orgId) {
        final View dialogFragment = LayoutInflater.from(iView.getActivityContext()).
                inflate(R.layout.news_list_fragment_comment_dialog, null);
        final Dialog replyDialog = new Dialog(iView.getActivityContext(), R.style.dialog_comment);
        replyDialog.setContentView(dialogFragment);
        // Widening the window to MATCH_PARENT lets the comment bar span the screen.
        WindowManager.LayoutParams p = replyDialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        replyDialog.getWindow().setAttributes(p);

        // 设置软键盘状态
        replyDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        replyDialog.getWindow().setGravity(Gravity.BOTTOM);
        replyDialog.show();

        final EditText edtComment = dialogFragment.findViewById(R.id.comment_footer_edittext);
        final Button btnComment = dialogFragment.findViewById(R.id.comment_footer_cancel_button);

        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 没有输入内容时禁用回复按钮
                if (edtComment.getText().toString().trim().isEmpty()) {
                    btnComment.setEnabled(false);
                }else{
                    btnComment.setEnabled(true);
                }
            }
        });

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field closes the dialog; otherwise the text is sent, with org id and
                // reply target in replyMessage's parameter order.
                if (edtComment.getText().toString().isEmpty()) {
                    replyDialog.dismiss();
                } else{
					replyMessage(edtComment.getText().toString(),newId,orgId, empId,replyDialog);
                }
            }
        });
    }


    /**
     * Both data sources and both lists are created here, before any load call can use them.
     */
    public LeaveMessagePresenter(LeaveMessageContact.IView iView){
        this.iView = iView;
        dataSource = new MessageBoardDataSource();
        replySource = new CommentDataSource();
		msglist = new ArrayList<>();
		dylist = new ArrayList<>();
    }

    private void loadDyCacheData() {
        // Reads the cached page-1 response that loadDyFromNet writes.
        String jsonCmpCache = (String)PreferenceUtil.get(cacheDyKey,"");
        Gson gson = new Gson();
        DyMessageBoardBean data= gson.fromJson(jsonCmpCache, DyMessageBoardBean.class);
        // A parsed cache is shown at once; otherwise the HUD covers the wait.
        if(data != null){
            iView.onRequestSuccess(data.getData(), true);
        }else {
            iView.showProgress();
        }
        // The network refresh runs in both cases and replaces the cached page when it arrives.
        loadDyFromNet(false);
    }

    private void loadDyFromNet(final boolean isMore) {
        if(isReresh){
            return;
        }
        // Example: after pages 1 and 2, pageNo is 2; load-more asks for 3 and, if that errors,
        // pageNo goes back to 2 so the next scroll asks for page 3 again.
        if(isMore){
            pageNo++;
        }else{
            pageNo = 1;
        }
        isReresh = true;
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(pageNo));
        dataSource.findDyMessageList(params, new Subscriber<DyMessageBoardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Cleared first so that a later request is not blocked by this failed one.
                isReresh = false;
                if(isMore){
                    pageNo--;
                }
                iView.onRequestFail();
                ToastUtil.toastCenter(iView.getActivityContext(),e.getMessage());
            }

            @Override
            public void onNext(DyMessageBoardBean dyMessageBoardBean) {
                isReresh = false;
                if (dyMessageBoardBean.isSucceed()) {
                    if (dyMessageBoardBean.getData() != null && dyMessageBoardBean.getData().size() > 0) {
                        // Only page 1 is cached, and only page 1 restarts the list; later pages
                        // append.
                        if(pageNo == 1){
                            PreferenceUtil.put(cacheDyKey, new Gson().toJson(dyMessageBoardBean));
                            dylist.clear();
                        }
                        dylist.addAll(dyMessageBoardBean.getData());
                        // The view gets the whole gathered list, e.g. 20 items after two pages of
                        // 10, not just the new page.
                        iView.onRequestSuccess(dylist, isMore);
                        // Reaching the last page reports no more data; with totalPages 3 that
                        // happens when pageNo is 3, or already on page 1 when there is only one
                        // page.
                        if(pageNo>= dyMessageBoardBean.getPager().getTotalPages()){
                            iView.noMoreData();
                        }
                    }else if(pageNo == 1){
                        iView.noData();
                        PreferenceUtil.remove(cacheDyKey);
                    }else{
                        iView.noMoreData();
                    }
                }else{
                    // A failure reported by the server takes the same page-1 or later-page branch,
                    // then also reports failure and shows the server message.
                    if(pageNo == 1){
                        iView.noData();
                        PreferenceUtil.remove(cacheDyKey);
                    }else{
                        iView.noMoreData();
                    }
                    iView.onRequestFail();
                    ToastUtil.toastCenter(iView.getActivityContext(),dyMessageBoardBean.errmsg);
                }
            }
        });
    }

    /**
     * Same flow as loadDyCacheData, for message-board entries and their own cache key.
     */
    private void loadMsgCacheData() {
        String jsonCmpCache = (String)PreferenceUtil.get(cacheMsgKey,"");
        Gson gson = new Gson();
        MessageBoardBean data= gson.fromJson(jsonCmpCache, MessageBoardBean.class);
        if(data != null){
            iView.onRequestSuccess(data.getData(), true);
        }else {
            iView.showProgress();
        }
        loadMsgFromNet(false);
    }

    /**
     * Mirrors loadDyFromNet with msglist and cacheMsgKey; on a failure reported by the server it
     * shows no toast.
     */
    private void loadMsgFromNet(final boolean isMore) {
        if(isReresh){
            return;
        }
        if(isMore){
            pageNo++;
        }else{
            pageNo = 1;
        }
        isReresh = true;
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(pageNo));
        dataSource.findMessageBoardList(params, new Subscriber<MessageBoardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isReresh = false;
                if(isMore){
                    pageNo--;
                }
                iView.onRequestFail();
                ToastUtil.toastCenter(iView.getActivityContext(),e.getMessage());
            }

            @Override
            public void onNext(MessageBoardBean messageBoardBean) {
                isReresh = false;
                if (messageBoardBean.isSucceed()) {
                    if (messageBoardBean.getData() != null && messageBoardBean.getData().size() > 0) {
                        if(pageNo == 1){
                            PreferenceUtil.put(cacheMsgKey, new Gson().toJson(messageBoardBean));
                            msglist.clear();
                        }
                        msglist.addAll(messageBoardBean.getData());
                        iView.onRequestSuccess(msglist, isMore);
                        if(pageNo>= messageBoardBean.getPager().getTotalPages()){
                            iView.noMoreData();
                        }
                    }else if(pageNo == 1){
                        iView.noData();
                        PreferenceUtil.remove(cacheMsgKey);
                    }else{
                        iView.noMoreData();
                    }
                }else{
                    if(pageNo == 1){
                        iView.noData();
                        PreferenceUtil.remove(cacheMsgKey);
                    }else{
                        iView.noMoreData();
                    }
                    iView.onRequestFail();
                }
            }
        });
    }

    /**
     * 回复留言
     * @param content 内容
     * @param newId 被回复信息id
     * @param toOrgId 被回复人机构id
     * @param toUid 被回复人id
     * @param replyDialog 对话框
     */
	public void replyMessage(String content, String newId, String toOrgId, String toUid, final Dialog replyDialog) {
        // The HUD stays up until onError or onNext dismisses it.
        iView.showProgress();
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("commenttype", "00");
        params.put("newid", newId);
        params.put("newstype", "05");
        params.put("touid", toUid);
        // A null org id is sent as an empty value; the other arguments are passed as given.
        params.put("toorgid", toOrgId == null ? "" : toOrgId);
        params.put("comments", content);
        params.put("flid", "");
        replySource.addComment(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.dissMissProgress();
                // The toast text is built by CommonUtil from the throwable, tagged with this class
                // and the endpoint name.
                ToastUtil.toastCenter(iView.getActivityContext(), CommonUtil.getNetErrorMessage("LeaveMessagePresenter",e,"appaddNewComment"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                iView.dissMissProgress();
                // Only on success is the dialog closed and the view told; on a failure the dialog
                // stays open with the typed text and the server message is shown.
                if (stringResponseData.isSucceed()) {
                    if (replyDialog != null){
                        replyDialog.dismiss();
                    }
                    iView.replySuccess();
                    ToastUtil.toastCenter(iView.getActivityContext(),"回复成功");
                }else {
                    ToastUtil.toastCenter(iView.getActivityContext(),stringResponseData.errmsg);
                }

            }
        });
    }



}
