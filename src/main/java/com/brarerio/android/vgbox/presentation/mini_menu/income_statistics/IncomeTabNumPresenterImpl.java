/*
 * Loads the tab counts for the income screen: it shows a cached copy first when one exists, then
 * asks the model for fresh data, always passes that data to the view, and caches it only on
 * success.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.IncomeTabNum;
import com.brarerio.android.vgbox.data.repository.UserRepository;

public class IncomeTabNumPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeTabNumView> implements IncomeStatisticContact.IncomeTabNumPresenter{
    private IncomeStatisticContact.IncomeStatisticModel model;
    private static final String TAG = "IncomeTabNumPresenterImpl";

    public IncomeTabNumPresenterImpl(BaseView view) {
        super(view);
        model = new IncomeStatisticModelImpl();
    }

    @Override
    public void getIncomeTabNum() {
        // The cache key is a fixed request string followed by the suffix from UserRepository.
        String key = "appOrgIncomeEachColumnNum?isnew=02"+UserRepository.getInstance().getCacheKeySuffix();
        IncomeTabNum result = getCachedObject(MyApplication.getContext(),key,IncomeTabNum.class);
        // A cache hit reaches the view before the network request starts, so the view can receive
        // two calls.
        if(null != result){
            view.onGetTabNums(result);
        }
        model.getIncomeTabNum(new CommonCallback<IncomeTabNum>() {
            @Override
            public void onError(String error) {
                // Errors are only logged; the view is not told, so any cached counts stay on
                // screen.
                Debug.log(TAG,"获取四个tab数字报错"+error);
            }

            @Override
            public void onSuccess(IncomeTabNum obj) {
                view.onGetTabNums(obj);
                // Results that did not succeed are still shown but never replace the cached copy.
                if(obj.isSucceed()){
                    cacheObject(MyApplication.getContext(),key,obj);
                }
            }
        });
    }
}
