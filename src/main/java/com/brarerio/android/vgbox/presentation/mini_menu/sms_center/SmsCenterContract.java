/*
 * Declares presenter and view pairs for the message center. They cover the main screen's
 * waiting-send count, paged message lists, lists filtered by type, teacher, student or phone, and
 * a single message's detail. Each view extends a base view typed by its presenter, and the list
 * views also carry their item type, a list of MsgListBean.DataBean.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.MsgListBean;

import java.util.List;

/**
 * 短信中心定义交互
 */
public interface SmsCenterContract {

    interface SmsCenterPresenter {
        //获取待发送消息数量
        void getWaitingSendNum();
    }

    interface SmsCenterView extends BaseView<SmsCenterPresenter> {
        //设置待发送消息数量
        void setWaitingSendNum(int num);
    }

    //分页获取消息列表
    interface GetMsgListPresenter {
        void getMsgList(boolean isLoadMore);
    }

    /**
     * The two count callbacks have the same signatures as those in SmsCenterDataChangeCallback, so
     * one class can satisfy both with one pair of methods.
     */
    interface GetMsgListView extends BaseListView<GetMsgListPresenter, List<MsgListBean.DataBean>> {
        //消息列表类型
        String getFlag();

        //获取剩余短信条数成功
        void getResumeCountSuccess(int count);

        //获取发送数量成功
        void getSendCountSuccess(int count);
    }

    /**
     * 按分类 按学生消息列表获取接口
     */
    interface GetMsgListByTypePresenter {
        void getMsgListByType(boolean isLoadMore);
    }

    interface GetMsgListByTypeView extends BaseListView<GetMsgListByTypePresenter, List<MsgListBean.DataBean>> {
        //获取分页消息标志
        String getFlag();

        //获取分类类型
        String getMsgType();

        //获取老师编号
        String getTeacherId();

        //获取学生编号
        String getStudentId();

        //获取回查电话
        String getPhone();

        //获取总数成功
        void getTotalCount(int count);
    }

    //消息详情获取接口
    interface GetMsgDetailPresenter {
        void getMsgDetail();
    }

    /**
     * Success delivers the detail bean; failure delivers a message string instead.
     */
    interface GetMsgDetailView extends BaseView<GetMsgDetailPresenter> {
        //获取消息id
        String getMsgId();

        //获取详情成功
        void getMsgDetailSuccess(MsgDetailBean.DataBean dataBean);

        //获取详情失败
        void getMsgDetailFail(String msg);
    }
}
