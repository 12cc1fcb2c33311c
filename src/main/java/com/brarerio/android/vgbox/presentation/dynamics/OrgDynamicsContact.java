/*
 * Groups the view, presenter and callback interfaces for creating and viewing organization
 * dynamics. CreateDynamicsView supplies the post's fields as strings and receives the results of
 * commit and of image uploads. CreateOrgDynamicsPresenterImpl reads these getters in commit and
 * calls the result methods from its network callbacks. The detail view and presenter pair declare
 * loading a post and its comments, commenting, favourites, praise, deletion, shielding and
 * sharing.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.shareapi.ShareBean;

import java.util.List;

public class OrgDynamicsContact {
    public interface CreateDynamicsView extends BaseView<CreateDynamicsPresenter> {
        String getDynamicsTitle();

        String getContent();

        /**
         * Local image paths that uploadImage passes to the upload model.
         */
        List<String> getToUploadImageList();

        /**
         * Comma-separated picture URLs; commit sends the whole string and uses the first entry as
         * picurl.
         */
        String getPicUrls();

        /**
         * commit calls contains on this value, so it must not be null. A value containing [" makes
         * the post a video post.
         */
        String getVideoUrls();

        String getDescribes();

        String getSelectOrgids();

        String getPicSUrls();

        /**
         * Returning true makes commit send issync "00"; false sends "01".
         */
        boolean noNeedSync();

        void commitSuccess();

        void commitFail(String response);

        void uploadImageFail(String msg);

        void uploadImageSuccess(UploadImageBeanMap resultBean);

        /**
         * Receives the percentage of bytes written out of the total size of the image upload.
         */
        void uploadImageProgress(int progress);
    }

    public interface CreateDynamicsPresenter {

        void commit();

        void uploadImage();

        void uploadVideo(String filename, UploadVideoCallBack callBack);
    }

    /**
     * Passed to each uploadVideo call rather than held by the view. The presenter reports errors,
     * upload progress as the float from the video model, and success through it.
     */
    public interface UploadVideoCallBack {

        void showError(String error);

        void uploadSuccess(UploadImageBeanMap resultBean);

        void compressSuccess();

        void onProcess(float current);

        void onUploadProcess(float current);
    }

    public interface OrgDynamicsDetailView extends BaseView<OrgDynamicsDetailPresenter> {
        String getNid();

        void getDetailSuccess(InformationBean.DataBean dataBean);

        void getCommentListSuccess(List<CommentBean.DataBean> list);

        void getCommentListFailed(String failedMsg);

        void getDetailFailed(String errmsg);

        void commentSuccess();

        void onAddFavourSuccess(int position, String message);

        void onAddPraiseSuccess(int position,String msg);

        void onDeleteSuccess();

        void onShieldSuccess();

        void onFailed(String message);

        void doShare(ShareBean shareBean);

        String getComments();
    }

    public interface OrgDynamicsDetailPresenter {
        void getInfoDetails();

        void getCommentList(boolean refresh);

        void commit(String nid, String view, String logo, String name, String txt, String toUsUid);

        void addFavorite(String bussinessNid,String type,String orgid,String type2,int favor);

        void shield(String nid);

        void addPraise(String nid,String bussinessNid,String accountFlg,String nameOrganized,String fabulous,int position);

        void delete(String nid);

        void share(InformationBean.DataBean dataBean);
    }
}
