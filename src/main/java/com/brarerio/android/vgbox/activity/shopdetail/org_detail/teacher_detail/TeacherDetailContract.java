/*
 * Defines the View and Presenter pair for the teacher detail screen. The View exposes UI actions
 * and inputs such as comment text, teacher id and entry flag, and the Presenter offers comment add
 * and delete, a description helper and the paged data source.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;

public interface TeacherDetailContract {

    interface View extends BaseView<Presenter> {

        boolean isViewFinish();

        /**
         * 弹窗
         * @param content 内容
         */
        void toToastMessage(String content);

        void showHud();

        void dismissHud();

        /**
         * 获取输入内容
         * @return 内容
         */
        String getEditCommentContent();

        /**
         * 获取从哪个页面进入
         */
        boolean getFromIndexFlg();

        void hideCommentLayout();

        String getRteaid();

        void onTeacherCommentListNoMoreData();

        void onTeacherCommentListOnLoadError();

        void recyclerToBottom();

        void showCommentLayout();
    }

    interface Presenter {

        /**
         * 添加评论
         */
        void addTeacherDetailComment();

        /**
         * 删除老师评论
         */
        void deleteComment(String coid);

        /**
         * 获取第一张图片简介
         */
        String getFirstDesc(String decrString);

        /**
         * Paged source whose live data the activity observes and through which it starts the first
         * load.
         */
        BaseListLiveDataSource<TeacherDetailListBean> getListLiveDataSource();
    }
}
