/*
 * Declares the view and presenter roles for importing another organization's info into the current
 * one. The presenter takes the source rbiid plus the target rbiid and orgId, and the view receives
 * the outcome.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import com.common.android.applib.base.BaseView;

public interface CopyOrgInfoContract {
    interface View extends BaseView<Presenter> {

        boolean isFinish();

        /**
         * 设置成功后的提示
         *
         * @param isShowHint
         */
        void setShareEnable(Boolean isShowHint);

        void showErros(String error);

    }

    interface Presenter {
        /**
         * 根据rbiid导入
         *
         * @param rbiid//被复制的机构编号
         * @param toRbiid//本机构的编号
         * @param toOrgId//本机构的ORGID
         */
        void importOrgByRbiid(String rbiid, String toRbiid, String toOrgId);

    }
}
