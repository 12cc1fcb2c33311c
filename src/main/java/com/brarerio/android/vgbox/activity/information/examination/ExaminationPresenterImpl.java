/*
 * Drives the examination history screen by building request parameters, calling
 * GetDailyExaminationModelImpl or CreateShareDataSource, and reporting results back to the view.
 * Paging state lives in one page field shared by the history list and the small-question list. A
 * fresh load resets it to 1, and each load-more adds one before the request is sent. Inputs such
 * as org id, nid and uid are read from the view at call time, and outcomes return through view
 * callbacks, though several calls drop errors.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.os.Build;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.examination.GetDailyExaminationModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ExaminationPresenterImpl implements ExaminationContact.IExaminationPresenter {
    private ExaminationContact.IExaminationView iExaminationView;
    private CreateShareDataSource datasource;
    /**
     * Page to request next; shared by getExaminationData and getLittleQuestion, so a load-more on
     * one continues from the other's count.
     */
    private int page=1;
    private GetDailyExaminationModelImpl getDailyExaminationModel=new GetDailyExaminationModelImpl();

    public ExaminationPresenterImpl(ExaminationContact.IExaminationView iExaminationView){
        this.iExaminationView=iExaminationView;
        datasource=new CreateShareDataSource();
    }
    @Override
    public void getExaminationData(final boolean isLoadMore) {
        Map<String,String> map=new HashMap<>();
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        if(isLoadMore){
            page++;
        }else {
            page=1;
        }
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", page+"");
        // Normal users send orgid only when the view has one, otherwise it is left out; other
        // users always send their current organisation id.
        if(UserRepository.getInstance().isNormal()){
            if(!StringUtils.isEmptyString(iExaminationView.getOrgid())){
                map.put("orgid", iExaminationView.getOrgid());
            }
        }else {
            map.put("orgid", UserRepository.getInstance().currentOrgid());
        }
        getDailyExaminationModel.doGetHistoryExaminationData(map, new CommonCallback<InformationBean>() {
            @Override
            public void onError(String errmsg) {
                iExaminationView.onLoadDataFailed(errmsg);

            }

            @Override
            public void onSuccess(InformationBean response) {
                if (response.isSucceed()) {
                    iExaminationView.onGetExaminationSuccess(response, isLoadMore);
                    // Signals the end when the page just fetched is the last one and held at most
                    // 10 items; e.g. totalPages 3 with page 3 holding 7 items calls noMoreData,
                    // while page 2 of 3 does not.
                    if (page == response.pager.totalPages&&response.getData().size() <= 10) {
                       iExaminationView.noMoreData();
                    }
                } else {
                    // Concatenating an empty string turns a null message into the text "null"
                    // rather than passing null to the view.
                    iExaminationView.onLoadDataFailed(response.errmsg + "");
                }
            }

        });
    }

    @Override
    public void getLittleQuestion(final boolean isLoadMore) {
        Map<String, String> param = new HashMap<>();
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        // Unlike the history list, orgid here depends only on the view, whatever the user type.
        if (!StringUtils.isEmptyString(iExaminationView.getOrgid())) {
            param.put("orgid", iExaminationView.getOrgid());
        }
        param.put("pageNo", String.valueOf(page));
        getDailyExaminationModel.getOrgLittleQuestion(param,new CommonCallback<LittleQuestionStuListBean>() {
            @Override
            public void onError(String errmsg) {
                iExaminationView.onLoadDataFailed(errmsg);
            }

            @Override
            public void onSuccess(LittleQuestionStuListBean response) {
                if(response.isSucceed()){
                    iExaminationView.onSuccessGetLittleQuestion(response,isLoadMore);
                    if (page == response.getPager().getTotalPages() && response.getData().size() <= 10) {
                        iExaminationView.noMoreData();
                    }
                }else {
                    iExaminationView.onLoadDataFailed(response.errmsg + "");
                }
            }
        });

    }

    @Override
    public void getOrgList() {
        HashMap<String, String> param = new HashMap<>();

        // Sends an empty parameter map; a failed response or an error produces no view call.
        getDailyExaminationModel.getOrgList(param, new CommonCallback<ExamSelectBean>() {
            @Override
            public void onSuccess(ExamSelectBean response) {
                if(response.isSucceed()){
                    // Reuses getExamSelectSuccess, so the view handles this org list the same way
                    // as the exam selection.
                    iExaminationView.getExamSelectSuccess(response);
                }
            }

            @Override
            public void onError(String errmsg) {

            }
        });

    }

    @Override
    public void getExamSelect() {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        if (UserRepository.getInstance().isNormal()) {
            // flg is 00 plus the phone for normal users, and 01 with no phone otherwise.
            param.put("flg", "00");
            param.put("phone", UserRepository.getInstance().getCurrentOPhone());

        } else {
            param.put("flg", "01");
        }

        getDailyExaminationModel.getExamSelect(param, new Subscriber<ExamSelectBean>() {
            @Override
            public void onCompleted() {

            }

            // Transport errors are dropped; only a server-side failure is shown, as a centred
            // toast.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ExamSelectBean response) {
                if (response.isSucceed()) {
                    iExaminationView.getExamSelectSuccess(response);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), response.errmsg);
                }
            }
        });

    }

    @Override
    public void delete() {
        // Progress is shown before the nid check, so the early return must dismiss it itself.
        iExaminationView.onProgressShow();
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        if(iExaminationView.getNid()==null){
            iExaminationView.onProgressDismiss();
            iExaminationView.onDeleteFailed("nid=null");
            return;
        }
        param.put("nid",iExaminationView.getNid());
        datasource.deleteInfo(param, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                // Progress is dismissed in onCompleted or onError, whichever ends the stream,
                // while onNext only reports the outcome.
                iExaminationView.onProgressDismiss();
            }

            @Override
            public void onError(Throwable e) {
                iExaminationView.onProgressDismiss();
                iExaminationView.onDeleteFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if (stringResponseData.isSucceed()) {
                    iExaminationView.onDeleteSuccess();
                } else {
                    iExaminationView.onDeleteFailed(stringResponseData.errmsg + "");
                }
            }
        });
    }

    @Override
    public void shield() {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        // The view's uid is sent as newid with flg 04.
        param.put("newid", iExaminationView.getUid());
        param.put("flg", "04");

        // Progress is not shown here but is dismissed in onNext and onError; onCompleted does
        // nothing.
        datasource.shieldNewsOrShare(param, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iExaminationView.onProgressDismiss();
                iExaminationView.onShieldFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                iExaminationView.onProgressDismiss();
                if (stringResponseData.isSucceed()) {
                    iExaminationView.onShieldSuccess();
                } else {
                    iExaminationView.onShieldFailed(stringResponseData.errmsg);
                }
            }
        });
    }
    public void  userClickInfo(final int position, String nid){
        // TextUtils.equals treats two nulls as equal, so a non-normal user for whom both org ids
        // are null also takes this shorter request.
        if(! UserRepository.getInstance().isNormal()&& TextUtils.equals(iExaminationView.getOrgid(),UserRepository.getInstance().getCurrentOId())){
            final Map<String,String> maps=new HashMap<>();
            maps.put("authId", UserRepository.getInstance().getAuthId());
            maps.put("nid", nid);
            datasource.userClickInfo(maps, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    if (stringResponseData.isSucceed()){
                        iExaminationView.cleanPoint(position);
                    }
                }
            });
        }else {
            // Every other case sends a fuller request with the item as newid and fixed stranger,
            // comefrom and apptype values.
            final Map<String,String> map=new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("newid", nid);
            map.put("stranger", "00");
            map.put("comefrom", "05");
            // The GPS text and the values read into city and region come from preferences, each
            // with its own default; gexplain joins city and region with no separator.
            String gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
            String city = (String) PreferenceUtil.get("\u5e02", "\u5317\u4eac\u5e02");
            String region = (String) PreferenceUtil.get("\u533a", "\u4e30\u53f0\u533a");
            map.put("gps", gps);
            map.put("gexplain", city + region);
            String devicename = Build.MODEL;
            map.put("devicename", devicename);
            map.put("apptype", "APP");
            datasource.userClickInfo(map, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    // In both branches the item's point at position is cleared only when the
                    // server reports success; errors leave it as it was.
                    if (stringResponseData.isSucceed()){
                        iExaminationView.cleanPoint(position);

                    }
                }
            });
        }

    }
}
