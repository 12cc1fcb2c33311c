package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InstructionsStuBean;

import java.util.List;
import java.util.Map;

/**
 * Groups the three interfaces of the student-list screen. The biz fetches data, the presenter
 * starts a refresh, and the view receives the result and supplies the class id used by each
 * request.
 */
public class InstructionStudentListContact {
    interface IInstructionStudentBiz{

        void getStudentList(Map map, CommonCallback<InstructionsStuBean> callback);
    }

    interface IInstructionStudentView{
        void onRefreshSuccess(List<InstructionsStuBean.DataBean> list);

        void onRefreshCancel();

        void onRefreshFailed(String errorMsg);

        String getClaid();
    }

    interface IInstructionStudentPresenter{
        void refresh();

    }
}
