/*
 * Groups the contracts for the organization-guarantee feature: callback interfaces for the two
 * kinds of result, the data-layer interface that OrgGuranteeBiz implements, and two view
 * interfaces. Each view interface pairs a result callback with the progress hooks of
 * IProgressView. OrgGuranteePresenter talks to the data layer and to its views only through these
 * types.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.bean.OrgGuaranteeBean;

import java.util.List;
import java.util.Map;

/**
 * @项目模块:机构管理
 */

public class OrgGuaranteeContact {
    /**
     * On success the view gets one page of entries plus isMore, which is true for a next page and
     * false for a load from the first page.
     */
    public interface onGetAttendListCallBack {
        void getGetAttendListSuccess(List<AttendListBean.DataBean> dataList, boolean isMore);

        void getGetAttendListFailure(String message);
    }

    public interface onGetOrgGuaranteeCallBack {
        void getOrgGuaranteeSuccess(OrgGuaranteeBean bean);

        void getOrgGuaranteeFailure(String message);
    }

    /**
     * Both methods answer asynchronously through the callback they are given: one uses this file's
     * guarantee callback, the other the shared CommonCallback.
     */
    public interface IOrgGuaranteeBiz {

        void getOrgGuarantee(onGetOrgGuaranteeCallBack callBack);

        void getNormalAttendList(Map paramsMap, CommonCallback<List<AttendListBean.DataBean>> callBack);

    }

    public interface IOrgGuaranteeView extends onGetOrgGuaranteeCallBack, IProgressView {

    }

    public interface INomalAttendView extends onGetAttendListCallBack, IProgressView {


    }
}
