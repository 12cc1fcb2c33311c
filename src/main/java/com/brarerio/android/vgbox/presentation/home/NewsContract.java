/*
 * A presenter–view contract for the news list: the presenter loads pages and carries out actions
 * on items, and the view receives the list through BaseListView along with success and failure
 * callbacks.
 */
package com.brarerio.android.vgbox.presentation.home;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.fragment.attend.IndexNewsContact;
import com.brarerio.android.vgbox.shareapi.ShareBean;

import java.util.List;

public interface NewsContract {

    /**
     * Favourite, praise, delete and shield each take a list position, and the view's matching
     * success callbacks take a position as well.
     */
    interface GetNewsPresenter{
        void getNewsList(boolean isPullToRefresh, boolean isLoadMore);

        void addFavorite(String newsId, String uid, String oldRole, String newRole, int position);

        void addPraise(String newsId, String uid, String url,String role, String oldRole, int position);

        void delete(String url, int position, boolean isPullToRefresh);

        void setOnTop(int isTop, String orgId, String userId, String uid);

        int getPageNo();

        void getNoticeBar();

        void getTopNums(int selectedRole,String orgId,String groupId,String uid);

        void shield(String userType, String uid, int position);

        void onDestory();

        void share(InformationBean.DataBean data);

        void userClick(int pos, String userId, String userType);
    }

    /**
     * Besides its own callbacks, the view also handles notice data through the
     * onGetNoticeDataCallBack interface it extends.
     */
    interface GetNewsView extends BaseListView<GetNewsPresenter,List<InformationBean.DataBean>>,
            IndexNewsContact.onGetNoticeDataCallBack {

        void userClickSuccess(int pos);

        void userClickFail(String errMsg);

        void loadComplete();

        void onAddFavourSuccess(int position, String newsId);

        void onAddPraiseSuccess(int position, String newsId);

        void onDeleteSuccess(int position, boolean isPullToRefresh);

        void newsSetTopFailed(String msg);

        void newsSetTopSuccess(int pos, String isUnder);

        boolean getFlg();

        void onFailed(String msg);

        void doShare(ShareBean bean);

        void onOrgNewsOnTopNums(int topStuTotalNums, int topOrgTotalNums, String orgRole, String commentId);

        void onShieldSuccess(int position);
    }
}
