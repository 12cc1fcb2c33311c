/*
 * Defines the contract between the comment screen and its presenter: IPresenter takes load, commit
 * and delete requests, and IView receives list data with a total, success, empty and no-more
 * states, and supplies the draft text and sync flag.
 */
package com.brarerio.android.vgbox.activity.comment;

import com.brarerio.android.vgbox.bean.CommentBean;

import java.util.List;

public class CommentContact {

    public interface IView{
        void listviewNoyify(List<CommentBean.DataBean> data, int totalNum ,boolean isLoadmore);

        void commentSuccess();

        boolean getSyncFlag();

        String getContent();

        void noMoreData();

        void loading();

        void noData();

        void netError();
    }

    public interface IPresenter{
        void requestData(String newId, boolean isLoadmore);

        void commit(String toUid, String targetOrgId, String replyLid, String newId, String commentType, String newsType);

        void delete(CommentBean.DataBean bean, int position,String newsType,String newId);
    }
}
