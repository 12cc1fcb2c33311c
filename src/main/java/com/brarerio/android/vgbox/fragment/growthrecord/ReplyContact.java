/*
 * Groups the contracts of the reply feature. The view supplies the reply inputs and images, the
 * presenter starts the commit, and the biz layer reports a success flag and message through
 * ReplyCallback. ReplyLisenter receives the resulting comment bean and its position, or an error
 * message.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;

import java.util.List;
import java.util.Map;

public class ReplyContact {
    public interface IReplyView{
        ReplyLisenter getReplyLisenter();
        GrowthRecDetailListBean.GrowthRecDetailBean getDataBean();
        String getContent();
        String getCommentVideo();
        String getPicDescribe();
        int getPos();
        List<String> getImageFiles();
    }
    public interface IReplyPresenter{
        void commitReply();
    }
    public interface IReplyBiz{
        /**
         * Implementations may add entries to value before posting it, so callers should pass a map
         * that can be changed.
         */
        void commit(Map value, List<String> imgs, final ReplyCallback callback);
    }
    public interface ReplyCallback{
        void replyCallback(boolean success,String errMsg);
    }

    public interface ReplyLisenter{
         void replySucess(GrowthRecDetailListBean.ListcommentBean commentBean, int pos);
         void replyFailed(String errMsg);
     }
}
