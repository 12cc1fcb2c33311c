/*
 * Loads the organisation list for the device position and the fan counts per type, then pushes
 * both to the fans view. getNewConcrenList chains two requests: the list fetch, then on success a
 * count fetch with an empty type whose result sets the three type counts, the overall count and a
 * list headed by a summary entry. getFansTypesCountS makes only the count request for a given
 * type. Every callback first asks the view whether it is finished and drops the result if so.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans;

import com.brarerio.android.vgbox.activity.mine.institutional_fans.new_fantypes.NewsFansTypesModelImpl;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.FansTypesCountBean;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;

import java.util.ArrayList;
import java.util.List;

public class InstitutionPresenter implements InstitutionContract.Presenter {

    private InstitutionContract.View mView;

    /**
     * Registers itself with the view right away, so the view has its presenter as soon as this
     * constructor returns.
     */
    public InstitutionPresenter(InstitutionContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void getNewConcrenList() {
        new NewsFansTypesModelImpl().getNewConcrenOrgList(
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()),
                new BaseCallback<NewConcrenMarketListBeans>() {
                    @Override
                    public void onSucceed(NewConcrenMarketListBeans beans) {
                        if (mView.onViewFinished()) return;
                        getFansTypesCount(beans,"");

                    }

                    @Override
                    public void onError(String errorEvent) {
                        if (mView.onViewFinished()) return;

                    }
                }
        );
    }

    private void getFansTypesCount(NewConcrenMarketListBeans beans, String type) {
        new NewsFansTypesModelImpl().getFansTypesCount(type, new BaseCallback<FansTypesCountBean>() {

            @Override
            public void onSucceed(FansTypesCountBean bean) {
                if (mView.onViewFinished()) return;
                mView.setFansCounts(bean.map.allfanscnt,bean.map.ggfanscnt,bean.map.hbfanscnt);
                NewConcrenMarketListBeans.ListBean concrenMarketBean = new NewConcrenMarketListBeans.ListBean();
                // The summary entry and setFansCount use all plus hubao fans, leaving out
                // ggfanscnt; for example allfanscnt 10 and hbfanscnt 5 give 15.
                concrenMarketBean.allfanscnt = bean.map.allfanscnt + bean.map.hbfanscnt;
                concrenMarketBean.rbioname = "全部机构";
                mView.setFansCount(bean.map.allfanscnt + bean.map.hbfanscnt);
                // The new list copies only references, so the loop overwrites allfanscnt on the
                // beans' own items, each becoming concerncnt plus hbfanscnt.
                List<NewConcrenMarketListBeans.ListBean> tempList = new ArrayList<>(beans.list);
                for (int i = 0; i < tempList.size(); i++) {
                    tempList.get(i).allfanscnt = tempList.get(i).concerncnt + tempList.get(i).hbfanscnt;
                }
                // Inserted at index 0 after the loop, so the summary entry keeps its own total and
                // heads the list.
                tempList.add(0,concrenMarketBean);
                mView.setMyOrgList(tempList);
            }

            @Override
            public void onError(String errorEvent) {
                if (mView.onViewFinished()) return;

            }
        });
    }

    @Override
    public void getFansTypesCountS(String type) {
        new NewsFansTypesModelImpl().getFansTypesCount(type, new BaseCallback<FansTypesCountBean>() {

            @Override
            public void onSucceed(FansTypesCountBean bean) {
                if (mView.onViewFinished()) return;
                mView.setFansCounts(bean.map.allfanscnt,bean.map.ggfanscnt,bean.map.hbfanscnt);

            }

            @Override
            public void onError(String errorEvent) {
                if (mView.onViewFinished()) return;

            }
        });
    }
}
