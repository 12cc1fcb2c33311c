/*
 * Pairs the presenter and view interfaces for the organization list screen, so the fragment and
 * the presenter each depend only on the other's interface.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import com.brarerio.android.vgbox.bean.MyOrgsBean;

import java.util.List;

public class StuTeachersStudyingContract {

    public interface Presenter {

        /**
         * 获取数据
         */
        void getData();

        /**
         * 点赞
         */
        void addPraise(String id, String orgid, String praiseflg, int groupPosition, int childPosition);
    }

    public interface View {

        /**
         * 获取机构列表数据成功
         */
        void onSuccess(List<MyOrgsBean.DataBean> dataBeans);

        /**
         * 获取机构列表数据为空
         */
        void noData();

        /**获取机构列表数据失败
         */
        void onFail(String message);

        void onSuccessPraise(int groupPosition, int childPosition);

        void onFailPraise(String errmsg);

        /**
         * The presenter checks this before each callback; true means the result is dropped.
         */
        boolean isViewFinished();
    }
}
