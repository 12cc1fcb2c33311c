/*
 * Coordinates loading the student list. `refresh` writes the current class id into a request map
 * that is reused across calls, asks the biz for data, and reports the result to the view. An
 * `isRefreshing` flag makes a call during a running load cancel instead of starting a second
 * request; both callbacks clear the flag. A null or empty result is reported as an empty list, so
 * the view never receives null.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.InstructionsStuBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstructionStudentPresenter implements
        InstructionStudentListContact.IInstructionStudentPresenter {
    private String TAG = "InstructionClassPresenter";
    private InstructionStudentListContact.IInstructionStudentView iInstructionView;
    private InstructionStudentListContact.IInstructionStudentBiz iInstructionBiz;
    /**
     * The map is reused for every request. `orgid` is set once in the constructor and `claid` is
     * overwritten on each refresh.
     */
    private Map map;

    private boolean isRefreshing;

    public InstructionStudentPresenter(InstructionStudentListContact.IInstructionStudentView iInstructionView){
        this.iInstructionView = iInstructionView;
        iInstructionBiz = new InstructionStudentListBiz();
        map = new HashMap();
        // The organisation id is taken once, when the presenter is created.
        map.put("orgid",UserRepository.getInstance().getUserBean().getUser().getOrgid());
        isRefreshing = false;
    }
    @Override
    public void refresh() {
        // With a load already in flight, the view is told the call was cancelled and no request is
        // sent.
        if(isRefreshing){
            iInstructionView.onRefreshCancel();
            Debug.log(TAG,"refresh()取消 ");
            return;
        }
        isRefreshing=true;
        // The class id is read from the view at each call rather than cached.
        map.put("claid",iInstructionView.getClaid());
        iInstructionBiz.getStudentList(map, new CommonCallback<InstructionsStuBean>() {
            @Override
            public void onSuccess(InstructionsStuBean data) {
                isRefreshing=false;
                List<InstructionsStuBean.DataBean> list = data.getData();
                // A null or empty list becomes a new empty list, so `onRefreshSuccess` can always
                // iterate it safely.
                if (list != null&&list.size()>0) {
                    iInstructionView.onRefreshSuccess(list);
                }else {
                    iInstructionView.onRefreshSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onError(String error) {
                isRefreshing=false;
                iInstructionView.onRefreshFailed(error);
            }
        });

    }
}
