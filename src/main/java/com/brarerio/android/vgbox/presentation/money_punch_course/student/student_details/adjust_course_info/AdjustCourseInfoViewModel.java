/*
 * Holds the state for adjusting one course slot and sends the change or revert requests for it.
 * Callers first set ctid, classTime, systid and stid, then call changeClassTable or revert, and
 * watch the LiveData getters for results. After a successful response with a body, both requests
 * post a null on refreshData before their own result LiveData, so observers can reload. On
 * failure, the throwable message is wrapped in a ResponseData errmsg. getAdjustCourseInfo fills
 * liveData only on success, and onCleared calls model.cancel when the ViewModel is destroyed.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.AdjustCourseInfoBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdjustCourseInfoViewModel extends ViewModel{
    private MutableLiveData<AdjustCourseInfoBean> liveData = new MutableLiveData<>();
    private MutableLiveData<ResponseData> revertResult = new MutableLiveData<>();
    private MutableLiveData<Void> refreshData = new MutableLiveData<>();
    private MutableLiveData<String> stids = new MutableLiveData<>();

    private MutableLiveData<ResponseData> changeClassData = new MutableLiveData<>();
    private AdjustCourseInfoModel model = new AdjustCourseInfoModel();
    private String ctid;
    private String classTime;
    private String systid;
    private String stid;

    public MutableLiveData<ResponseData> getChangeClassData() {
        return changeClassData;
    }

    /**
     * classTime must look like "day start-end". For example, "2019-09-20 08:00-10:00" splits on
     * the space into day 2019-09-20 and time 08:00-10:00, and the time splits on "-" into 08:00
     * and 10:00. A null or empty classTime returns at once, with no request and no LiveData
     * change.
     */
    public void changeClassTable(){
        if (TextUtils.isEmpty(classTime)){
            return;
        }
        String day = classTime.split(" ")[0];   // eg：2019-09-20
        String time = classTime.split(" ")[1];
        String startTime = time.split("-")[0];  // eg：08:00
        String endTime = time.split("-")[1];    // eg：10:00

        model.changeClassTable(ctid, day, startTime, endTime, systid, stid, new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.isSuccessful() && response.body() != null){
                    // refreshData is typed Void, so setValue(null) is only a signal. It fires only
                    // for a successful response with a body. changeClassData, by contrast, is set
                    // on every response and may receive a null body, as with an HTTP error.
                    refreshData.setValue(null);
                }
                changeClassData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // A network or conversion failure is reported as a fresh ResponseData that carries
                // only errmsg, so observers handle both paths through one type.
                ResponseData responseData = new ResponseData();
                responseData.errmsg = t.getMessage();
                changeClassData.setValue(responseData);
            }
        });
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public void setCtid(String ctid) {
        this.ctid = ctid;
    }

    public String getCtid() {
        return ctid;
    }

    public void setSystid(String systid) {
        this.systid = systid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public MutableLiveData<Void> getRefreshData() {
        return refreshData;
    }

    public void getAdjustCourseInfo(String sctid){
        model.getAdjustCourseInfo(sctid, new Callback<AdjustCourseInfoBean>() {
            @Override
            public void onResponse(Call<AdjustCourseInfoBean> call, Response<AdjustCourseInfoBean> response) {
                // An unsuccessful response or empty body leaves liveData holding its previous
                // value.
                if (response.isSuccessful() && response.body() != null){
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AdjustCourseInfoBean> call, Throwable t) {

            }
        });
    }

    public LiveData<AdjustCourseInfoBean> getLiveData() {
        return liveData;
    }

    public MutableLiveData<ResponseData> getRevertResult() {
        return revertResult;
    }

    public MutableLiveData<String> getStids() {
        return stids;
    }

    public void revert(String sctid) {
        // Follows the same pattern as changeClassTable: a refresh signal on success, then the
        // body, or a wrapped error message on failure, into revertResult.
        model.revert(sctid, new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.isSuccessful() && response.body() != null){
                    refreshData.setValue(null);
                }
                revertResult.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                ResponseData responseData = new ResponseData();
                responseData.errmsg = t.getMessage();
                revertResult.setValue(responseData);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs once when the owning scope is destroyed, so late callbacks are not left pending on
        // the model.
        if (model != null){
            model.cancel();
        }
    }
}
