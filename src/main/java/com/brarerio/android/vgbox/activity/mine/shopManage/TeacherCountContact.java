/*
 * Pairs the teacher-count presenter, which starts the request, with the view that receives its
 * successful result.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage;

import com.brarerio.android.vgbox.bean.TeacherCountBean;

public class TeacherCountContact {

    interface Presenter{
        void getTeacherCount();
    }

    interface View{
        void getTeacherCountSuccess(TeacherCountBean bean);
    }
}
