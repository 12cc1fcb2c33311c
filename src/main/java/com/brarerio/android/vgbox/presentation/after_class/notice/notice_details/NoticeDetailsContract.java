/*
 * Pairs the notice details screen's presenter requests (fetch, delete, favorite, praise) with view
 * callbacks, one success and one failure per request. Each failure callback carries a message
 * string.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details;

import com.brarerio.android.vgbox.bean.NoticeDetailsBean;

public class NoticeDetailsContract {
    public interface View{
        void onDetailsSuccess(NoticeDetailsBean.DataBean bean);
        void onDetailsFail(String message);

        void onAddMyFavoriteSuccess();
        void onAddMyFavoriteFail(String message);

        void onAddPriseSuccess();
        void onAddPriseFail(String message);

        void onDeleteSuccess();
        void onDeleteFail(String message);
    }
    public interface Presenter{
        void addMyFavorite(String fid, String nuid, String flg);
        void addPrise(String id, String uid ,String orgId, String flg);

        void deleteNotice(String id, String sendFlg);
        void getNoticeDetails(String id, String sendFlg);
    }
}
