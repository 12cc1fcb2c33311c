/*
 * Connects the organization list screen's view to two remote data sources. getData asks
 * ManageDataSource for the signed-in user's organization list, keyed by the auth id. addPraise
 * sends a praise request for one teacher through MySpaceDataSource. Both calls deliver results
 * through RxJava Subscribers, and every onNext and onError first asks the view whether it is
 * finished and drops the result if so, so no view method runs after the host activity is gone. A
 * successful response reaches the view as onSuccess, noData or onSuccessPraise, and a failed
 * response or error as onFail or onFailPraise.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.content.Context;

import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class StuTeacherStudyingPresenter implements StuTeachersStudyingContract.Presenter{
    private StuTeachersStudyingContract.View mView;
    private Context context;

    public StuTeacherStudyingPresenter(Context context, StuTeachersStudyingContract.View view) {
        this.context = context;
        mView = view;
    }

    @Override
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        new ManageDataSource().findMyOrgList(params, new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Errors are turned into a display message by CommonUtil.getNetErrorMessage, and
                // the two string arguments are passed through as they stand.
                mView.onFail(CommonUtil.getNetErrorMessage("MyOrgsFragment", e, "appAddMyconcern"));
            }

            @Override
            public void onNext(MyOrgsBean entity) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (entity.isSucceed()) {
                    // Null data and a zero-length list both end in noData, so the view never
                    // receives an empty list through onSuccess.
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        mView.onSuccess(entity.getData());
                    } else {
                        mView.noData();
                    }
                } else {
                    mView.onFail(entity.errmsg);
                }
            }
        });
    }

    /**
     * The group and child positions are not sent to the server; they are carried only so the
     * success callback can tell the view which teacher in which organization row to update.
     */
    @Override
    public void addPraise(String id, String orgid, String praiseflg, int groupPosition, int childPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("toid", id);
        params.put("touid",id );
        params.put("ptype", "05");
        params.put("orgid", StringUtils.handleString(orgid));
        params.put("praiseflg", praiseflg);
        new MySpaceDataSource().addPraise(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Unlike getData, a praise error reaches the view as the exception's toString
                // rather than a formatted network message.
                mView.onFailPraise(e.toString());
            }

            @Override
            public void onNext(ResponseData entity) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (entity.isSucceed()) {
                    mView.onSuccessPraise(groupPosition, childPosition);
                }else {
                    mView.onFailPraise(entity.errmsg);
                }
            }
        });
    }
}
