/*
 * Builds a string parameter map from the view's form getters and the current auth id, then sends
 * it through HolidayBirthdayWishesModel and relays the result back to the view. Every request
 * follows one pattern: model.onError and a response whose isSucceed() is false both end in the
 * same failure callback, the second one carrying the server's errmsg, and a successful response
 * calls the matching success callback. The view values are read at the moment each method is
 * called, so the form must be complete before a call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddWishesStudentPresenter implements AddWishesStudentContract.Presenter{

    /**
     * Created in the constructor, so every request from this presenter goes through a
     * HolidayBirthdayWishesModelImpl.
     */
    private HolidayBirthdayWishesModel model;

    private Context context;
    private AddWishesStudentContract.View view;

    public AddWishesStudentPresenter(Context context,AddWishesStudentContract.View view){
        this.context = context;
        this.view = view;

        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void addBirthdayStudent() {
        // The form values are sent as returned by the view, unlike addStudent, which passes each
        // one through StringUtils.handleString.
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("name",view.getName());
        params.put("phone",view.getPhone());
        params.put("birthday",view.getBirthday());
        params.put("sex",view.getSex());
        params.put("claid",view.getClassId());
        params.put("birthmsg",view.getSendMsgFlg());
        model.addBirthdayWishes(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onErrorAddBirthday(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A reply can arrive without a transport error yet still be a failure; that case
                // reports data.errmsg through the same error callback.
                if(data.isSucceed()){
                    view.onSuccessAddBirthday();
                }else {
                    view.onErrorAddBirthday(data.errmsg);
                }
            }
        });


    }

    /**
     * Creates a student without authId or birthmsg and with the fixed flg value "00", and reports
     * back through the add-birthday callbacks rather than separate ones.
     */
    @Override
    public void addStudent() {
        Map<String,String> params = new HashMap<>();
        // The keys differ from addBirthdayStudent: the name goes under "stname" instead of "name".
        params.put("stname",StringUtils.handleString(view.getName()));
        params.put("phone",StringUtils.handleString(view.getPhone()));
        params.put("birthday",StringUtils.handleString(view.getBirthday()));
        params.put("sex",StringUtils.handleString(view.getSex()));
        params.put("flg","00");
        params.put("claid",StringUtils.handleString(view.getClassId()));
        model.addStudent(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onErrorAddBirthday(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    view.onSuccessAddBirthday();
                }else {
                    view.onErrorAddBirthday(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassList() {
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        // Only the auth id is sent; on success the view receives the list from bean.getData().
        model.getClassList(params, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String msg) {
                view.onFailClassList(msg);
            }

            @Override
            public void onSuccess(ClassInfoBean bean) {
                if(bean.isSucceed()){
                    view.onSuccessClassList(bean.getData());
                }else {
                    view.onFailClassList(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStuDetails(String stid, String stflg) {
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        params.put("stid",stid);
        params.put("stflg",stflg);
        // On success, only the basic-info section of the returned data reaches the view.
        model.findContactStuDetails(params, new CommonCallback<ContactBookStuBean>() {
            @Override
            public void onError(String msg) {
                view.onFailStuDetails(msg);
            }

            @Override
            public void onSuccess(ContactBookStuBean bean) {
                if(bean.isSucceed()){
                    view.onSuccessStuDetails(bean.getData().getBasicInfo());
                }else {
                    view.onFailStuDetails(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void updateStuInfo(String stid, String stflg) {
        // Sends the same fields as addBirthdayStudent under the same keys, plus stid and stflg to
        // pick the record, and reports through the update callbacks.
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        params.put("stid",stid);
        params.put("stflg",stflg);
        params.put("name",view.getName());
        params.put("phone",view.getPhone());
        params.put("birthday",view.getBirthday());
        params.put("sex",view.getSex());
        params.put("claid",view.getClassId());
        params.put("birthmsg",view.getSendMsgFlg());
        model.updateStuInfo(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onFailUpdate(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    view.onSuccessUpdate();
                }else {
                    view.onFailUpdate(data.errmsg);
                }
            }
        });
    }
}
