/*
 * Turns the view's refresh and load-more requests into paged calls to ConsultCallBiz and relays
 * the results back to the view. It keeps the page number across calls. A refresh resets it to 1, a
 * load-more advances it before the request, and a failed load-more steps it back so the same page
 * is asked for next time.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.consult_call;

import com.brarerio.android.vgbox.bean.ConsultCallBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultCallPresenter implements ConsultCallContact.IConsultPresenter {
    private ConsultCallContact.IConsultCallView iConsultCallView;
    private ConsultCallBiz consultCallBiz;
    /**
     * The page most recently requested, starting at 1.
     */
    private int pageNo;

    public ConsultCallPresenter(ConsultCallContact.IConsultCallView iConsultCallView) {
        this.iConsultCallView = iConsultCallView;
        consultCallBiz = new ConsultCallBiz();
        pageNo = 1;
    }

    @Override
    public void getConsultCallData(final boolean isLoadMore) {
        Map map = new HashMap();
        map.put("authId", UserRepository.getInstance().getAuthId());
        if(!isLoadMore){
            iConsultCallView.onProgressShow();
            // After pages 1 to 3 have loaded, a refresh sends pageNo 1 and the next load-more
            // sends 2.
            pageNo = 1;
        }else{
            pageNo++;
        }
        map.put("pageNo",pageNo);
        map.put("nid", iConsultCallView.getNid());
        consultCallBiz.doGetConsultCallData(map, new ConsultCallContact.ConsultCallBack() {
            @Override
            public void onLoadDataFailed(String reason) {
                if(isLoadMore) {
                    // Undoes the earlier increment, so a failed request for page 4 leaves pageNo
                    // at 3.
                    pageNo -=1;
                }
                iConsultCallView.onLoadDataFailed(reason);
            }

            @Override
            public void onConsultCallSuccess(List<ConsultCallBean> consultCallBeans, int page) {
                if(!isLoadMore) {
                    iConsultCallView.onProgressDismiss();
                }
                iConsultCallView.onConsultCallSuccess(consultCallBeans, page);
            }
        });
    }
}
