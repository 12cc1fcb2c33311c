/*
 * Implements the message-board data calls: two list queries on a MessageBoardApi and a comment
 * post on a CommentApi, with both services built once in the constructor. Each method builds a
 * request key from a fixed prefix and the user repository's cache-key suffix. It then registers
 * the API observable with RxUtils under a BaseSubscriber carrying that key, and relays the failure
 * text or the parsed response to the caller's CommonCallback.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessageContact;
import com.brarerio.android.vgbox.api.CommentApi;
import com.brarerio.android.vgbox.api.MessageBoardApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

/**
 * 留言数据实现
 */

public class LeaveMessageBiz implements LeaveMessageContact.ILeaveMessageBiz {

	private MessageBoardApi messageBoardApi;
	/**
	 * Shared by all three methods and overwritten on each call; each subscriber gets the value at
	 * construction, so a later call does not change the key of a request already in flight.
	 */
	private String apiManageKey;
	private CommentApi commentApi;



	private LeaveMessageBiz() {
		messageBoardApi = RequestUtils.createService(MessageBoardApi.class);
		commentApi = RequestUtils.createService(CommentApi.class);
	}

	@Override
	public void loadDyFromNet(Map<String, String> params, final CommonCallback<DyMessageBoardBean> callback) {
		// The key is rebuilt on every call, so it follows whichever user the repository holds at
		// that moment.
		apiManageKey = "appfindDyMessageBoardList" + UserRepository.getInstance().getCacheKeySuffix();
		// The subscription is handed to RxUtils rather than kept here, so this class holds no
		// handle to cancel it.
		RxUtils.addSubscription(messageBoardApi.findDyMessageList(params), new BaseSubscriber<DyMessageBoardBean>(apiManageKey) {
			@Override
			public void onFailure(String msg) {
				callback.onError(msg);
			}

			@Override
			public void onSuccess(DyMessageBoardBean dyMessageBoardBean) {
				callback.onSuccess(dyMessageBoardBean);
			}

			// Callers hear only onSuccess or onError; nothing is passed on when the stream
			// finishes.
			@Override
			public void onFinish() {

			}
		});
	}

	@Override
	public void loadMsgFromNet(Map<String, String> params, final CommonCallback<MessageBoardBean> callback) {
		apiManageKey = "appfindMessageBoardList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(messageBoardApi.findMessageBoardList(params), new BaseSubscriber<MessageBoardBean>(apiManageKey) {
			@Override
			public void onFailure(String msg) {
				callback.onError(msg);
			}

			@Override
			public void onSuccess(MessageBoardBean messageBoardBean) {
				callback.onSuccess(messageBoardBean);
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 回复留言
	 */
	@Override
	public void replyMessage(Map<String,String> params, final CommonCallback<StringResponseData> callback) {
		apiManageKey = "appaddNewComment" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(commentApi.addComment(params), new BaseSubscriber<StringResponseData>(apiManageKey) {
			@Override
			public void onFailure(String msg) {
				callback.onError(msg);
			}

			@Override
			public void onSuccess(StringResponseData stringResponseData) {
				callback.onSuccess(stringResponseData);
			}

			@Override
			public void onFinish() {

			}
		});
	}

}
