/*
 * Turns the wishes-student screen's requests into calls on HolidayBirthdayWishesModel and routes
 * each answer back to the View. Every method except getMsgCount starts its parameter map with the
 * current user's authId. Each callback separates three outcomes: a transport error, a reply whose
 * isSucceed is false (its errmsg is shown), and a successful reply. Holiday lists are paged
 * through the shared pageNo field, which only getHolidayStuList reads or writes. The save methods
 * read the selection diff from the View when they are called.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WishesStudentsPresenter extends BaseMvpPresenter<WishesStudentsContract.View> implements WishesStudentsContract.Presenter{

    /**
     * Always the HolidayBirthdayWishesModelImpl built in the constructor, and every request goes
     * through it.
     */
    private HolidayBirthdayWishesModel model;
    /**
     * Current holiday-list page: set to 1 on a fresh load, raised by one per load-more, and
     * stepped back when that load-more fails.
     */
    private int pageNo;
    private Context context;

    public WishesStudentsPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;

        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getBirthdayStuList(String time, String claid) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Reformats the yyyy-MM-dd time to MM-dd, so only month and day reach the request.
        map.put("birthday", TimeUtil.changeTimePattern(time,"yyyy-MM-dd","MM-dd"));
        // A null or empty claid leaves the key out, "00" sends an empty claid, and any other id is
        // sent as is.
        if(!TextUtils.isEmpty(claid)){
            if(TextUtils.equals(claid,"00")){
                map.put("claid","");
            }else{
                map.put("claid",claid);
            }
        }

        model.findBirthdayStudent(map, new CommonCallback<WishesStudentBean>() {
            @Override
            public void onError(String errorMsg) {
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(WishesStudentBean responseData) {
                if(responseData.isSucceed()){

                    // A null or empty data list is reported as noData rather than as an empty
                    // success, and results are never appended.
                    if(responseData.getData() != null && responseData.getData().size() > 0){
                        view.getListDataSuccess(responseData.getData(),false);
                    }else{
                        view.noData();
                    }

                }else{
                    view.getListDataFail(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassList() {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        model.getClassList(map, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailClasssList(errorMsg);
            }

            @Override
            public void onSuccess(ClassInfoBean responseData) {
                if(responseData.isSucceed()){
                    view.onSuccessClassList(responseData.getData());
                }else{
                    view.onFailClasssList(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getHolidayStuList(String time,String claid,boolean isLoadMore) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("time",time);
        if(!TextUtils.isEmpty(claid)){
            if(TextUtils.equals(claid,"00")){
                map.put("claid","");
            }else{
                map.put("claid",claid);
            }
        }
        // Starting from a fresh load at page 1, two load-mores request pages 2 and then 3.
        if(isLoadMore){
            pageNo++;
        }else{
            pageNo = 1;
        }
        // Page size is fixed at 20 rows.
        map.put("pageSize","20");
        map.put("pageNo",String.valueOf(pageNo));
        // Remembers which page this call asked for. Suppose a refresh resets pageNo to 1 while the
        // request for page 3 is still running. When page 3 then fails, pageNo (1) no longer equals
        // requestedPage (3), so the rollback is skipped and the refresh's page is kept.
        final int requestedPage = pageNo;
        model.findHolidayStudent(map, new CommonCallback<WishesStudentBean>() {
            @Override
            public void onError(String errorMsg) {
                if(isLoadMore && pageNo == requestedPage){
                    pageNo--;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(WishesStudentBean responseData) {
                if(responseData.isSucceed()){
                    // Totals are pushed only on a first-page load with no claid at all, so a "00"
                    // filter, which is non-empty, does not update them.
                    if(TextUtils.isEmpty(claid) && !isLoadMore){
                        view.setTotalAndMsgNum(responseData.getPager().getTotalRows(),responseData.getMsgNum());
                    }
                    if(responseData.getData() != null && responseData.getData().size() > 0){
                        view.getListDataSuccess(responseData.getData(),isLoadMore);
                    }else{
                        // An empty page ends a load-more with noMoreData(), while an empty first
                        // page shows noData.
                        if(isLoadMore){
                            view.noMoreData();
                        }else{
                            view.noData();
                        }
                    }
                    // Runs even after an empty page. For example, currentPage 2 with totalPages 2
                    // sends true. A successful reply must carry a pager, because it is read
                    // without a null check.
                    view.noMoreData(responseData.getPager().getCurrentPage() >= responseData.getPager().getTotalPages());
                }else{
                    // A server-side failure rolls back the same way a transport error does.
                    if(isLoadMore && pageNo == requestedPage){
                        pageNo--;
                    }
                    view.getListDataFail(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getMsgCount() {
        Map<String,String> map = new HashMap<>();
        // The message-count request is sent with an empty map, without authId.
        model.findMsgCount(map, new CommonCallback<MsgCountBean>() {
            @Override
            public void onError(String errorMsg) {
                // A failed lookup shows zero counts instead of reporting an error.
                view.setMsgCount(0,0);
            }

            @Override
            public void onSuccess(MsgCountBean responseData) {
                if(responseData.isSucceed()){
                    view.setMsgCount(responseData.data.surplus,responseData.data.setCnt);
                }else{
                    view.setMsgCount(0,0);
                }
            }
        });
    }

    @Override
    public void saveBirthdayStudents(String sendTime) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Birthday saves use type "00" and holiday saves use "01".
        map.put("type", "00");
        // Unlike the holiday save, the send time is passed through StringUtils.handleString first.
        map.put("sendtime", StringUtils.handleString(sendTime));
        // The six diff values are read from the View now and sent exactly as it returns them.
        map.put("addStids",view.getAddStids());
        map.put("reduceStids",view.getReduceStids());
        map.put("addStnames",view.getAddStnames());
        map.put("reduceStnames",view.getReduceStnames());
        map.put("addSendphones",view.getAddSendphones());
        map.put("reduceSendphones",view.getRreduceSendphones());
        model.saveBirthdayStudents(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailSave(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()){
                    view.onSuccessSave();
                }else{
                    view.onFailSave(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void saveHolidayStudents(String sendtime,String festival) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type", "01");
        map.put("sendtime", sendtime);
        // Holiday saves also carry the festival, which the birthday save does not.
        map.put("festival", festival);
        map.put("addStids",view.getAddStids());
        map.put("reduceStids",view.getReduceStids());
        map.put("addStnames",view.getAddStnames());
        map.put("reduceStnames",view.getReduceStnames());
        map.put("addSendphones",view.getAddSendphones());
        map.put("reduceSendphones",view.getRreduceSendphones());
        model.saveHolidayStudent(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailSave(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()){
                    view.onSuccessSave();
                }else{
                    view.onFailSave(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void saveSelectAll(String sendTime,String festival) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Select-all sends type, time and festival but no student ids, names or phones.
        map.put("type", "01");
        map.put("sendtime", sendTime);
        map.put("festival", festival);
        model.festivalSelectAll(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailSelectAll(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()){
                    // True tells the View that the select-all state now holds.
                    view.onSuccessSelectAll(true);
                }else{
                    view.onFailSelectAll(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void saveUnSelectAll(String festival) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The festival argument is sent under the key "time", not "festival".
        map.put("time", festival);
        model.festivalUnSelectAll(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailSelectAll(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()){
                    // False tells the View that the selection was cleared.
                    view.onSuccessSelectAll(false);
                }else{
                    view.onFailSelectAll(responseData.errmsg);
                }
            }
        });
    }
}
