/*
 * Defines the two sides of the add/edit student screen: the view supplies the form values as
 * strings and receives success or failure callbacks, and the presenter runs the create, lookup and
 * update requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student;

import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;

import java.util.List;

public class AddWishesStudentContract {
    /**
     * The getters are read when a request is built, so the form must be filled first;
     * onSuccessAddBirthday and onErrorAddBirthday also serve plain student creation.
     */
    public interface View {
        String getName();
        String getPhone();
        String getBirthday();
        String getSex();
        String getClassId();
        String getSendMsgFlg();

        void onSuccessAddBirthday();
        void onErrorAddBirthday(String msg);

        void onSuccessClassList(List<ClassInfoBean.DataBean> serviceTeachers);
        void onFailClassList(String msg);

        void onSuccessStuDetails(ContactBookStuBean.DataBean.BasicInfoBean serviceTeachers);
        void onFailStuDetails(String msg);

        void onSuccessUpdate();
        void onFailUpdate(String msg);
    }

    /**
     * stid and stflg identify the existing student for the lookup and update calls.
     */
    public interface Presenter {
        void addBirthdayStudent();
        void addStudent();
        void getClassList();
        void getStuDetails(String stid,String stflg);
        void updateStuInfo(String stid,String stflg);
    }
}
