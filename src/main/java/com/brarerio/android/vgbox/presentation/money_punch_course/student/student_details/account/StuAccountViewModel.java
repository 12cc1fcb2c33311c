/*
 * Holds the state for the student account screen. That state is a charge request, a paged
 * account-detail list and a cached agent list, and each goes to observers through its own
 * LiveData. chargeAccount checks the amount before it calls the service, then publishes the
 * BaseResult. queryStuAccountList keeps pageNo in step with load-more versus refresh and posts the
 * list result. showAgentListDialog fetches the agent list once through CourseRefundBiz and after
 * that re-posts the cached value so observers fire again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.activity.course.refund.CourseRefundBiz;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.api.StuAccountApi;
import com.brarerio.android.vgbox.base.BaseListCallBack;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.bean.StuAccountListResponse;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

/** 收费 */
public class StuAccountViewModel extends BaseViewModel {

    private MutableLiveData<BaseResult> mChargeResult;
    private StuAccountApi stuAccountApi;
    private MutableLiveData<BaseListResult<List<StuAccountListResponse.StuAccountDetailBean>>> mAccountDetailResult;
    private MutableLiveData<List<TeacherMsgBean.DataBean>> mAgentListLiveData;

    public StuAccountViewModel() {
        mAgentListLiveData = new MutableLiveData<>();
        mChargeResult = new MutableLiveData<>();
        mAccountDetailResult = new MutableLiveData<>();

        stuAccountApi = RequestUtils.createService(StuAccountApi.class);
    }

    /**
     * Page counter shared by all queryStuAccountList calls. It starts at 1 and is reset to 1 on
     * each non-load-more query, so a refresh followed by two load-more calls requests pages 1, 2
     * and 3.
     */
    private int pageNo = 1;

    /**
     * An empty or null amount publishes a failure result locally and sends no request, so
     * observers of getChargeResult get validation failures and server results on the same
     * LiveData. Note that stid and operationType are passed in a different order to
     * stuChargeAccount.
     */
    public void chargeAccount(String accountBalance, String operationType, String stid, String payTime, String remark) {
        if (TextUtils.isEmpty(accountBalance)) {
            mChargeResult.setValue(BaseResult.createFailed("请输入金额"));
            return;
        }

        showLoading(true);
        createRequest(stuAccountApi.stuChargeAccount(accountBalance, payTime, remark, stid, operationType)).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(BaseResult baseResult) {
                showLoading(false);
                mChargeResult.setValue(baseResult);
            }
        });
    }

    public MutableLiveData<BaseResult> getChargeResult() {
        return mChargeResult;
    }

    public MutableLiveData<BaseListResult<List<StuAccountListResponse.StuAccountDetailBean>>> getStuAccountDetailResult() {
        return mAccountDetailResult;
    }

    public void queryStuAccountList(boolean isLoadMore, String stid, String name) {
        if (isLoadMore) {
            pageNo ++;
        } else {
            pageNo = 1;
        }
        // The page number goes to the API as a string (pageNo 2 becomes "2") and is also handed to
        // BaseListCallBack along with this ViewModel.
        createRequest(stuAccountApi.getStuAccountList(pageNo + "", stid, name)).enqueue(new BaseListCallBack<StuAccountListResponse, StuAccountListResponse.StuAccountDetailBean>(this, pageNo) {
            @Override
            public void onResult(BaseListResult<List<StuAccountListResponse.StuAccountDetailBean>> responseResult) {
                showLoading(false);
                // postValue rather than setValue, so observers receive the list on the main thread
                // after this callback returns.
                mAccountDetailResult.postValue(responseResult);
            }
        });
    }

    public MutableLiveData<List<TeacherMsgBean.DataBean>> getAgentListLiveData() {
        return mAgentListLiveData;
    }

    public void showAgentListDialog() {
        // Null means the list has never loaded. A failed load leaves it null, so the next call
        // tries the request again.
        if (mAgentListLiveData.getValue() == null) {
            showLoading(true);
            CourseRefundBiz biz = new CourseRefundBiz();
            biz.doGetTeaList(new BuyCourseContact.LoadTeaCallback() {
                @Override
                public void onLoadAgentFailed(String errorMsg) {
                    showLoading(false);
                }

                @Override
                public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> data) {
                    showLoading(false);
                    if (data != null) {
                        mAgentListLiveData.postValue(data);
                    }
                }
            });
        } else {
            // Re-posting the cached list makes active observers receive it again, so a later call
            // still triggers them without another request.
            mAgentListLiveData.postValue(mAgentListLiveData.getValue());
        }
    }
}
