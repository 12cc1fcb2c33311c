/*
 * Declares three presenter/view pairs for the student-side class-image screens. The first is a
 * plain list with class filtering, the second a big-image module with praise, share, share-count
 * and delete actions, and the third a list module. Each view extends BaseListView, typed with its
 * presenter and the list of data beans it displays. Each also exposes getters such as getClassId,
 * getTimeFlag and getStIds, which the presenter reads when building requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.List;

public interface OrgClassImageStuContract {

    interface GetOrgClassImageStuListPresenter {

        void getOrgClassImageStuList(boolean isMore);

        void getOrgClassImageStuListCache();

        /**
         * The result comes back through getClassListSuccess or getClassListFail on the view below.
         */
        void getClassList();
    }

    interface GetOrgClassImageStuListView extends BaseListView<GetOrgClassImageStuListPresenter, List<ClassImageStuListBean.DataBean>> {

        String getTimeFlag();

        String getCountFlag();

        void getTotalNumSuccess(int count);

        void setNoticeNum(int total);

        String getSearchKey();

        String getClassId();

        void getClassListSuccess(List<OrgClassSimpleData.DataBean> dataBeans);

        void getClassListFail(String errorMsg);
    }

    interface GetBigImageModuleByStuPresenter {

        void getOrgClassImageBigImageModuleByStu(boolean isMore);

        void doPraiseOrShare(String type);

        /**
         * Reports through getShareCountSuccess or getShareCountFail. updateShareCount has no
         * matching callback in this view.
         */
        void getShareCount();

        void updateShareCount();

        void deleteRecord();
    }

    interface GetBigImageModuleByStuView extends BaseListView<GetBigImageModuleByStuPresenter, List<ClassImageBigImageModuleBean.DataBean>> {

        String getClassId();

        String getType();

        String getRecordId();

        String getOrgid();

        String getTimeFlag();

        void praiseSuccess();

        void praiseFail(String error);

        void shareSuccess();

        void shareFail(String error);

        void getShareCountSuccess(int count);

        void getShareCountFail(String error);

        String getStIds();

        /**
         * These sit beside getRecordId, so the praise and share actions can each be given their
         * own record id.
         */
        String getPraiseRecordId();

        String getShareRecordId();

        void delRecordSuccess();

        void delRecordFail(String error);

    }

    interface GetListModuleByStuPresenter {

        void getOrgClassImageListModuleByStu(boolean isMore);

    }

    interface GetListModuleByStuView extends BaseListView<GetListModuleByStuPresenter, List<ClassImageListModuleBean.DataBean>> {

        String getTimeFlag();

        String getClassId();

        String getOrgid();

        @Override
        void showLoading(boolean isShow);

        String getStIds();

    }

}
