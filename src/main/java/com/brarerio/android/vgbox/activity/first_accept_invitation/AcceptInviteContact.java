/*
 * Groups the three interfaces of the accept-invitation screen: the view that shows the list and
 * accept outcomes, the presenter that the view drives, and the biz layer that makes the requests.
 * The view exposes getInviteBean and getInviteStatus, the only source in these interfaces for the
 * selected invite, since the presenter's teaAcceptInvite and findExistRelation take no arguments.
 * Biz results come back only through CommonCallback, never as return values.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.List;
import java.util.Map;

public class AcceptInviteContact {
    public interface IAcceptInviteView extends BaseListView<IAcceptInvitePresenter, List<InviteListBean.DataBean>> {

        void onCommonPeopleAcceptSuccess(String msg);

        /**
         * The view's failure callbacks carry a code as well as a message. CommonCallback.onError
         * in the biz layer is called with a message only.
         */
        void onCommonPeopleAcceptFailed(String code, String msg);

        void onAcceptSuccess(String msg);

        void onAcceptFailed(String code, String msg);

        InviteListBean.DataBean getInviteBean();

        String getInviteStatus();

        void onCheckRelationSuccess(InviteRelationListBean relationList, InviteListBean.DataBean mInviteBean);

        void onCheckRelationFailed(String msg);

    }

    public interface IAcceptInvitePresenter {
        void requestInviteListData(boolean isDropDown);

        void nomalIdentyAcceptInvite(String accepttype, String relation);

        void teaAcceptInvite();

        void findExistRelation();
    }

    public interface IAcceptInviteBiz {
        /**
         * AcceptInviteBiz adds authId to the map it receives, so callers leave it out and should
         * expect the map to change.
         */
        void doRequestInviteData(Map<String, String> map, CommonCallback<InviteListBean> callback);

        void doCommonPeopleAccept(Map<String, String> map, CommonCallback<StringResponseData> callback);

        void doTeacherAccept(Map<String, String> map, CommonCallback<StringResponseData> callback);

        void findExistRelation(String rid, CommonCallback<List<InviteRelationListBean.DataBean>> callback);
    }

}
