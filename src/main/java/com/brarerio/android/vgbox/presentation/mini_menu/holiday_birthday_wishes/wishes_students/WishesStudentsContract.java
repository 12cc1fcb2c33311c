/*
 * Pairs what the wishes-student screen asks its presenter for with what the presenter reports
 * back. Requests for birthday and holiday student lists, the class filter, the message count and
 * saves go out through Presenter. Results return through View, which extends BaseListView over
 * lists of student DataBeans. The save calls carry no student data themselves: the presenter reads
 * the added and removed ids, names and phones from View's getters.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.WishesStudentBean;

import java.util.List;

public class WishesStudentsContract {

    public interface Presenter{

        void getBirthdayStuList(String time,String claid);//查询生日的学生列表

        void getClassList();//班级筛选项

        void getHolidayStuList(String time,String claid,boolean isLoadMore);//查询节日的学生列表

        /**
         * Besides sendtime and festival, the save pulls the selection changes from the View
         * getters at call time.
         */
        void saveHolidayStudents(String sendtime,String festival);

        void getMsgCount();//查询短信条数

        void saveBirthdayStudents(String sendtime);

        void saveSelectAll(String sendtime,String festival);

        void saveUnSelectAll(String festival);
    }

    public interface View extends BaseListView<Presenter,List<WishesStudentBean.DataBean>>{

        void onFailClasssList(String errmsg);

        void onSuccessClassList(List<ClassInfoBean.DataBean> data);

        /**
         * Receives true when the last loaded page is at or past the total page count.
         */
        void noMoreData(boolean noMoreData);

        void setTotalAndMsgNum(int total, int msgNum);

        /**
         * True after a successful select-all, false after a successful unselect-all.
         */
        void onSuccessSelectAll(boolean select);

        void onFailSelectAll(String msg);

        /**
         * Carries the remaining message count first and setCnt second, and both are zero when the
         * lookup fails.
         */
        void setMsgCount(int i, int setCnt);

        void onSuccessSave();

        void onFailSave(String errmsg);

        String getAddStids();

        String getReduceStids();

        String getAddStnames();

        String getReduceStnames();

        String getAddSendphones();

        String getRreduceSendphones();
    }
}
