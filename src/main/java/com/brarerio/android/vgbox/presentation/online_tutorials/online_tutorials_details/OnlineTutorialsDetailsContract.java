/*
 * Groups the view and presenter interfaces for the online-tutorial details screens. These cover
 * praising, collecting and deleting a tutorial; loading video, video-introduction and graphic
 * tutorial details; and listing, posting, praising and deleting comments and replies. Each
 * presenter reports back through the paired view's callbacks. Several views also supply inputs a
 * presenter can read when it builds a request, such as getGlid, getSortType and getCommentId.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;

import java.util.List;

public class OnlineTutorialsDetailsContract {

    public interface OnlineTutorialsPresenter {
        void doPraise(String glid, String doType, String type);
        void doCollect(String glid, String doType);
        void delete(String id);
    }

    /**
     * BaseView is parameterized with the presenter type, tying this view to
     * OnlineTutorialsPresenter. Each action has a success callback and a failure callback, and the
     * failure callback carries a message.
     */
    public interface OnlineTutorialsView extends BaseView<OnlineTutorialsPresenter> {
        void onPraiseSuccess(String type);
        void onPraiseFailed(String msg);
        void onCollectSuccess(String type);
        void onCollectFailed(String msg);
        void onSuccessDelete();
        void onFailDelete(String msg);
    }

    public interface VideoIntroductionView{
        void onSuccess(String glid, List<OnlineTutorialsBean.VideoRecommendBean.ListBean> data);
        void onFail(String msg);
    }

    public interface VideoView {
        void onSuccess(OnlineTutorialsBean.VideoTutorialsDetailsBean.MapBean videoInfo);
        void onFail(String msg);
        boolean isViewFinished();
    }

    public interface GraphicView{
        void showLoading(boolean show);
        void onSuccess(OnlineTutorialsBean.GraphicTutorialsDetailsBean.PostInfoBean postInfo);
        void onFail(String msg);
        /**
         * hasMore tells the view whether further pages exist; noMoreData is declared as a separate
         * signal.
         */
        void getListDataSuccess(List<TutorialsCommentModel.ListBean> infosBeans, boolean hasMore);
        void getListDataFail(String msg);
        void noMoreData();
        void onCommentSuccess();
        void onCommentFailed(String msg);
        /**
         * Takes a position matching the one passed to Presenter.doPraise, letting the view locate
         * the praised row.
         */
        void onCommentPraiseSuccess(String glid, int position);
        void onCommentPraiseFailed(String msg);
        void onDeleteComment(boolean isSuccess);
        boolean isViewFinished();
        String getGlid();

        String getSortType();
    }

    public interface Presenter {
        void getCommentList(boolean isRefresh);
        /**
         * The parameter order here is commid before userid, as in
         * CommentDetailPresenter.doComment, while TutorialsCommentListPresenter.doComment puts
         * userid before commid. All of these are Strings, so a swapped argument still compiles.
         */
        void doComment(String glid, String commid, String userid, String content, List<String> img, String isfromuser);
        void doPraise(String glid, String commid, String praise, int position);
        void getVideoTutorials(String glid);
        void getGraphicTutorials(String glid);
        void getVideoIntroduction(String glid);
        void deleteComment(String commid);
    }

    /**
     * BaseListView's second type argument fixes the list payload to comment ListBean items.
     */
    public interface TutorialsCommentListView extends BaseListView<TutorialsCommentListPresenter, List<TutorialsCommentModel.ListBean>>{
        void onCommentSuccess();
        void onCommentFailed(String msg);
        void onPraiseSuccess(String glid, int position);
        void onPraiseFailed(String msg);
        void onDeleteComment(boolean isSuccess);
        String getGlid();

        String getSortType();
    }

    public interface TutorialsCommentListPresenter extends BaseListInterfacePresenter{
        void doComment(String glid, String userid, String commid, String content, String isFromUser, String business);
        void deleteComment(String commid);
        void doPraise(String glid, String type, String praise,  int position);
    }

    public interface CommentDetailView extends BaseListView<CommentDetailPresenter, List<CommentDetailModel.ReplyListBean>>{
        void onGetComment(CommentDetailModel.CommentInfoBean commentInfoBean);
        void onCommentSuccess();
        void onCommentFailed(String msg);
        void onDeleteComment(boolean isSuccess);
        String getCommentId();
    }

    public interface CommentDetailPresenter extends BaseListInterfacePresenter{
        void doComment(String glid, String commid, String userid, String content, String isFromUser, String business);
        /**
         * Takes no comment ID, unlike the other deleteComment methods; the paired
         * CommentDetailView exposes one through getCommentId.
         */
        void deleteComment();
    }


}
