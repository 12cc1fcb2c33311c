/*
 * Declares the circle-screen contracts. Views receive list, progress and empty-state calls,
 * ICircleBiz issues the requests, and OnIntendListener and CommonCallback carry the results back.
 * OnIntendListener's flag lets a single listener tell which request answered.
 */
package com.brarerio.android.vgbox.fragment.circle;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CircleListBean;

import java.util.List;
import java.util.Map;

public class CircleContact {
    public interface IIntentView {
        void intentSucess(String msg);

        void intentFailed(String msg);
    }

    public interface ICircleView {
        /**
         * 显示没有更多数据提示
         */
        void noMoreData();

        /**
         * 成功获取列表
         */
        void getCircleListSuccess(List<CircleListBean.DataBean> mRecordMember, boolean isPullRefresh);

        /**
         * 获取失败
         */
        void getCircleListFail(String msg);

        /**
         * In CircleFansFragment this shows the list's network-error hint and ends the refresh,
         * unlike getCircleListFail, which toasts a message.
         */
        void netError();

        void showProgress();

        void dissProgress();

        /**
         * CircleFansFragment handles this by hiding the list and showing an empty-state layout.
         * noMoreData instead keeps the list and shows an end hint.
         */
        void noData();

        void LoadingData();

        void showIntentDialog(String remark);
    }

    public interface ICircleBiz {
        void appInviteUserRegister(String allflg, String phone, String type, String uid, String oname, String relation, OnIntendListener listener);

        void appSelectMsgCount(OnIntendListener listener);

        /**
         * The int selects which list endpoint is queried, mapped as in CircleBiz.getCircleList.
         */
        void getCircleList(int mCurFragment, Map<String, String> map, CommonCallback<CircleListBean> callback);
    }

    public interface OnIntendListener {
        /**
         * msg is either a status text or a count, depending on the request. flag is the caller's
         * allFlag, or a fixed value for the message count.
         */
        void getIntendListSuccess(String msg, String flag);

        void getIntendListFail(String msg);
    }
}
