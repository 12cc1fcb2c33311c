/*
 * Groups the interfaces that split the course refund screen into layers: the biz layer makes
 * requests, the presenter gathers input, and the view both supplies form values and receives
 * results.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;

import java.util.Map;

public class CourseRefundContact {
    public interface ICourseRefundBiz{

        /**
         * 获取代理人
         * @param callback
         */
        void doGetTeaList(BuyCourseContact.LoadTeaCallback callback);

        void doRefund(Map map,ICourseRefundCallback callback);

    }

    public interface ICourseRefundPresenter{

        /**
         * 获取代理人
         */
        void getTeaList();

        /**
         * 提交退费
         */
        void refund();

    }

    public interface ICourseRefundCallback{
        void onRefundSuccessed();
        void onRefundFailed(String msg);
    }

    /**
     * Because the view extends both result callbacks, the presenter can pass it straight to the
     * biz layer as the refund callback. The getters return the raw form values that go into the
     * refund request.
     */
    interface ICourseRefundView extends BuyCourseContact.LoadTeaCallback,ICourseRefundCallback{

        void showProgress();
        void dismissProgress();
        String getStdid();
        String getRefundMoney();
        String getChoose();
        String getBackup();
        String getPmethod();
        String getHour();
        String getUid();
        String getPaymentId();
        String getAliasname();
    }
}
