/*
 * Sends a reordered store list to CourseListModelImpl.changeStoreList together with the verifiers
 * value. Each item's rbicdid is collected in list order, the order is reversed, and the ids are
 * joined into one string by CommonUtil.listToString.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.domain.course_list.CourseListModelImpl;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StoreListPresenter extends BaseMvpPresenter<StoreListContract.View> implements StoreListContract.Presenter{
    public StoreListPresenter(StoreListContract.View view) {
        super(view);
    }

    @Override
    public void changeStoreList(List<ShippingListBean.ListBean> list, String verifiers) {
        // String.valueOf turns each rbicdid into text; for items with ids 3, 7, 9 this builds
        // ["3","7","9"].
        List<String> rbicdids = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            rbicdids.add(String.valueOf(list.get(i).rbicdid));
        }
        // After reversing, the last list item goes first: ["3","7","9"] becomes ["9","7","3"]
        // before joining. An empty list still makes the call with whatever listToString returns
        // for no ids.
        Collections.reverse(rbicdids);
        String bicdids = CommonUtil.listToString(rbicdids);
        new CourseListModelImpl().changeStoreList(bicdids, verifiers,new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
