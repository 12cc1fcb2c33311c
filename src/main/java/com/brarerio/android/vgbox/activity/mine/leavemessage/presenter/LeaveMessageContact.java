/*
 * Groups the three contracts of the message-board screens. In this code IView is implemented by
 * MessageDynamicActivity, IPresenter by LeaveMessagePresenter and ILeaveMessageBiz by
 * LeaveMessageBiz, and the presenter drives the view through IView callbacks.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.presenter;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.List;
import java.util.Map;

public class LeaveMessageContact {

	public interface IView{
		/**
		 * 得到数据
		 * @param list
		 * @param load
		 */
		void onRequestSuccess(List list, boolean load);

		/**
		 * 错误
		 */
		void onRequestFail();

		/**
		 * 正在加载更多
		 */
		void LoadingData();

		/**
		 * 无数据
		 */
		void noData();

		/**
		 * 无更多数据
		 */
		void noMoreData();

		/**
		 * In the activity this dismisses the HUD and ends the pull-to-refresh indicator.
		 */
		void loadComplete();

		/**
		 * 回复成功
		 */
		void replySuccess();

		/**
		 * Paired with dissMissProgress around a reply request, and also called alone when a first
		 * load finds no usable cache.
		 */
		void showProgress();

		void dissMissProgress();

		/**
		 * The presenter uses this for its reply dialog, for layout inflation and for toasts.
		 */
		Context getActivityContext();
	}

	public interface IPresenter{

        /**
         * 获取留言动态数据
         */
        void loadDyData(boolean isMore);

        /**
         * 获取留言数据
         */
        void loadMsgData(boolean isMore);

        /**
         * 显示回复键入界面
		 * @param newId
		 * @param empId
		 * @param orgId
         */
        void toShowReplyDialog(String newId , String empId, String orgId);
	}

    public interface ILeaveMessageBiz{

		/**
		 * 获取留言动态数据
		 */
        void loadDyFromNet(Map<String, String> params, CommonCallback<DyMessageBoardBean> callback);

		/**
		 * 获取留言数据
		 */
        void loadMsgFromNet(Map<String, String> params, CommonCallback<MessageBoardBean> callback);

        /**
         * 回复留言
         */
        void replyMessage(Map<String,String> params, CommonCallback<StringResponseData> callback);

	}
}
