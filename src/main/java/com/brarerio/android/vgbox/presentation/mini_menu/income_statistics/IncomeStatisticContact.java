/*
 * Declares the presenter and view contracts for the income statistics screens, plus the model
 * interface that sends their network requests. The screens are income detail, claimed students,
 * course consumption, renewal reminders with their history and settings, ended classes and tab
 * counts. Each screen pairs a Presenter interface with a View that extends BaseView typed by that
 * presenter. The view's no-argument String getters can supply request inputs, and its void methods
 * take results back. List loads pass an isRefresh flag from the presenter call through to the
 * matching success and failure callbacks. IncomeStatisticModelImpl implements the model and
 * reports each response through a CommonCallback.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.bean.IncomeStatisticData;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.bean.IncomeTabNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state; it only groups the nested interfaces, so each contract is referred to as
 * IncomeStatisticContact.X.
 */
public class IncomeStatisticContact {

    /**
     * 收入列表 -- 收入查询
     */
    public interface IncomeDetailPresenter {
        /**
         * isRefresh separates a reload from a next-page load; the same flag comes back in
         * getIncomeListDataSuccess or getIncomeListDataFail, so the view knows which kind of load
         * finished.
         */
        void getIncomeDetail(boolean isRefresh);

        void getIncomeCache();

        void getIncomeDetailHistoryData();
    }

    /**
     * The type argument ties this view to IncomeDetailPresenter through BaseView.
     */
    public interface IncomeDetailView extends BaseView<IncomeDetailPresenter> {

        String getType();

        String getStName();

        /**
         * Receives one page of IncomeListResponse.DataBean items; isRefresh repeats the value that
         * was passed to getIncomeDetail.
         */
        void getIncomeListDataSuccess(List<IncomeListResponse.DataBean> dataList,
                boolean isRefresh);

        void getIncomeListDataFail(String errorMsg, boolean isRefresh);

        /**
         * noMoreData and noData are separate from the success callback, so the view can tell the
         * end of paging apart from an empty result.
         */
        void noMoreData();

        void noData();

        String getBegainDate();

        String getEndDate();

        //监测到收入记录数据量变化
        void onRawNumChange(int currentPosition);

        /**
         * Takes the IncomeStatisticData bean, which is the result type of the model's
         * requestIncomeHistoryStatistic.
         */
        void getHistroyStatisticData(IncomeStatisticData data);

        String flg();

    }

    /**
     * 收入列表 -- 已领取人数
     */
    public interface IncomeStuListPresenter {
        /**
         * Loading the class list is a separate call from the list request; its result arrives
         * through onGetClassData on the view.
         */
        void getClassesData();

        void getIncomeStuList(boolean isRefresh);

    }

    public interface IncomeStuListView extends BaseView<IncomeStuListPresenter> {

        String getStName();

        String getClaid();

        void getIncomeStuListDataFail(String errorMsg, boolean isRefresh);

        /**
         * Success counterpart of getIncomeStuListDataFail; both repeat the isRefresh flag that was
         * given to getIncomeStuList.
         */
        void getIncomeStuListuccess(List<IncomeStuList.DataBean> dataList, boolean isRefresh);

        void noMoreData();

        void noData();


        //监测到收入记录数据量变化
        void onRawNumChange(int currentPosition);


        void onGetClassData(List<OrgClassSimpleData.DataBean> data);

    }


    /**
     * 收入列表 -- 消课
     */
    public interface IncomeCourseConsumePresenter {
        void getClassesData();

        /**
         * Has the same name as the method in IncomeStuListPresenter, but it is paired with the
         * course consumption view callbacks below.
         */
        void getIncomeStuList(boolean isRefresh);

    }

    public interface IncomeCourseConsumeView extends BaseView<IncomeCourseConsumePresenter> {

        String getClaid();

        void getCourseConsumeListFail(String errorMsg, boolean isRefresh);

        void getCourseConsumeListuccess(List<IncomeCourseComsumeList.DataBean> dataList, boolean isRefresh);

        void noMoreData();

        void noData();


        //监测到收入记录数据量变化
        void onRawNumChange(int currentPosition);


        void onGetClassData(List<OrgClassSimpleData.DataBean> data);

        /**
         * Carries the money and hours totals as Strings, delivered apart from the paged list.
         */
        void getTotalIncomeSuccess(String totalMoney, String totalHours);

        String getFilterType();

        String getBeginDate();

        String getEndDate();

        String getflg();

    }


    /**
     * 收入列表 -- 续费提醒
     */
    public interface IncomeRemindListPresenter {

        /**
         * This is the only request method; the view's getStName, getCflg and getRflg offer the
         * filter values it can use.
         */
        void getIncomeRemindList(boolean isRefresh);

    }

    public interface IncomeRemindListView extends BaseView<IncomeRemindListPresenter> {

        String getStName();

        void getRemindListDataFail(String errorMsg, boolean isRefresh);

        void getRemindListuccess(List<IncomeRenewalRemindListData.DataBean> dataList, boolean isRefresh);

        void noMoreData();

        void noData();

        //监测到收入记录数据量变化
        void onRawNumChange(int currentPosition);

        String getCflg();

        String getRflg();

        /**
         * Passes the reminder thresholds as three Strings, the same trio that
         * IncomeRemindSettingView exposes through getDays, getMoney and getHour.
         */
        void getRemindcondition(String days, String money, String hour);
    }

    /**
     * 续费提醒记录
     */
    public interface IncomeRemindRecPresenter {

        void getIncomeRemindHistoryList(boolean isRefresh);

        /**
         * Takes no arguments; the view's getters getStid, getPaymentid, gettitle, getPostscript,
         * getClaid, getStname, getClaname and flg line up with the parameters of the model's
         * setIncomeRemindType. The outcome goes to onRemindSuccess or onRemindFailed.
         */
        void setIncomeRemindType();

    }

    public interface IncomeRemindRecView extends BaseView<IncomeRemindRecPresenter> {

        String getClaid();

        String getStid();

        String flg();

        String getPostscript();

        String getClaname();

        String getStname();

        String gettitle();

        String getPaymentid();

        void getRemindHistorySuccess(List<IncomeRenewalRemindHistory.DataBean> dataList, boolean isRefresh);

        void getRemindHistoryFail(String errorMsg, boolean isRefresh);

        void noMoreData();

        void noData();

        void onRemindSuccess();

        void onRemindFailed(String errorMsg);

    }

    public interface IncomeRemindSettingPresenter {
        /**
         * Takes no arguments; the view's getDays, getMoney and getHour match the three String
         * parameters of the model's saveRenewalLimitFields.
         */
        void setRenewalFields();
    }

    public interface IncomeRemindSettingView extends BaseView<IncomeRemindSettingPresenter> {

        void setRemindFieldsSuccess();

        void setRemindFieldsfailed(String errorMsg);

        String getDays();

        String getMoney();

        String getHour();
    }


    /**
     * 收入列表 -- 结课
     */
    public interface EndclassIncomeListPresenter {
        void getClassesData();

        void getEndclassIncomeList(boolean isRefresh);


    }

    public interface EndclassIncomeListView extends BaseView<EndclassIncomeListPresenter> {

        String getStName();

        String getClaid();

        void getIncomeSListDataFail(String errorMsg, boolean isRefresh);

        void getIncomeListuccess(List<EndClassIncomeListData.DataBean> dataList, boolean isRefresh);

        void noMoreData();

        void noData();


        //监测到收入记录数据量变化
        void onRawNumChange(int currentPosition);

        void onGetClassData(List<OrgClassSimpleData.DataBean> data);

    }

    /**
     * 收入列表 -- 分类tab数字标记
     */
    public interface IncomeTabNumPresenter {

        void getIncomeTabNum();
    }

    public interface IncomeTabNumView extends BaseView<IncomeTabNumPresenter> {

        /**
         * Receives the whole IncomeTabNum bean, which the model's getIncomeTabNum delivers only
         * after checking isSucceed.
         */
        void onGetTabNums(IncomeTabNum bean);
    }


    /**
     * Every request reports through a CommonCallback typed by its response bean. Some take a
     * ready-made parameter map, while others take separate Strings that the implementation turns
     * into a map.
     */
    public interface IncomeStatisticModel {
        //结课学生列表
        void requestEndclassIncomeList(HashMap<String, String> params, CommonCallback<EndClassIncomeListData> callback);

        //已领取列表
        void requestIncomeStuList(HashMap<String, String> params, CommonCallback<IncomeStuList> callback);

        //消课信息
        void requestIncomeCourseConsumeList(HashMap<String, String> params, CommonCallback<IncomeCourseComsumeList> callback);

        //收入明细列表
        void requestIncomeDetailList(HashMap<String, String> params, CommonCallback<IncomeListResponse> callback);

        //收入明细历史计算
        void requestIncomeHistoryStatistic(HashMap<String, String> params, CommonCallback<IncomeStatisticData> callback);

        // 获取收入游标标记数字
        void getIncomeTabNum(CommonCallback<IncomeTabNum> commonCallback);

        //续费提醒列表
        void requestRenewalRemindList(String name, String flg, String rflg,
                                      String pageSize, String pageNo,
                                      CommonCallback<IncomeRenewalRemindListData> commonCallback);

        //续费提醒历史
        void requestRenewalRemindHistory(String stid, String paymentId, String pageNo,
                                         CommonCallback<IncomeRenewalRemindHistory> commonCallback);

        /**
         * Saves the three reminder thresholds; only a ResponseData success or an error message
         * comes back.
         */
        void saveRenewalLimitFields(String etDay, String etMoney,
                                    String etHour, CommonCallback<ResponseData> commonCallback);

        void setIncomeRemindType(String stid, String paymentId, String title, String content,
                                 String claid, String stname, String claname, String flg,
                                 CommonCallback<ResponseData> commonCallback);

        /**
         * Takes a ready-made map, so the caller decides every field that is sent.
         */
        void sendRenewalSms(HashMap<String, String> params, CommonCallback<ResponseData> commonCallback);
    }

}
