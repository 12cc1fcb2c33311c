/*
 * Loads the parent list of one class through ParentManageBiz and hands it to the list view. Each
 * successful non-null result is also saved in preferences, as JSON plus a separate count.
 * loadParCache replays that saved data to the view so something can be shown before the network
 * answers. Both cache keys combine the user's cache suffix from UserRepository with the class id,
 * so each user and class keeps separate entries.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.ParentListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class ClassParPresenter implements ParentManageContact.IParPresenter {
    private ParentManageContact.IParentBiz iParentBiz;
    private ParentManageContact.IParListView iParListView;
    private boolean isRefreshing;
    private int pageNo;
    private String parCachekey;

    private String parCountCachekey;

    public ClassParPresenter(ParentManageContact.IParListView iParListView) {

        this.iParListView = iParListView;
        // The presenter registers itself with the view first, so the view's mPresenter is set as
        // soon as this constructor returns.
        this.iParListView.setPresenter(this);
        iParentBiz = new ParentManageBiz();

        // The two keys are built differently: the list key has "_ParentsData" with an underscore
        // and the count key has none. Example: suffix "u1" and class id "c9" give
        // "u1_ParentsDatac9" and "u1ParentsCountc9".
        parCachekey = UserRepository.getInstance().getCacheKeySuffix() + "_ParentsData" + iParListView.getClaid();
        parCountCachekey = UserRepository.getInstance().getCacheKeySuffix() + "ParentsCount" + iParListView.getClaid();


    }


    @Override
    public void getParentLists() {
        iParentBiz.doGetParList(iParListView.getClaid(), new ParentManageContact.IgetParentsDataCallBack() {
            @Override
            public void onGetParentDataFailed(String message) {
                iParListView.onGetParentDataFailed(message);
            }

            @Override
            public void onGetParentDataSuccess(List<ParentListResponse.DataBean> data, int countPar) {
                // The view is updated before the cache is written. Only a non-null list is stored,
                // so a null result leaves the previous cache in place.
                iParListView.onGetParentDataSuccess(data, countPar);

                if (data != null) {
                    PreferenceUtil.put(parCachekey, new Gson().toJson(data));
                    PreferenceUtil.put(parCountCachekey, countPar);
                }
            }
        });
    }

    @Override
    public void loadParCache() {
        // Defaults to "" when nothing is stored. The view is only called when the stored string is
        // non-empty, so with no cache the view waits for getParentLists.
        String cacheJson = (String) PreferenceUtil.get(parCachekey, "");
        if (cacheJson != null) {
            List<ParentListResponse.DataBean> parLists = new Gson().fromJson(cacheJson, new TypeToken<List<ParentListResponse.DataBean>>() {
            }.getType());

            if (!StringUtils.isEmptyString(cacheJson)) {
                // Read with a default of 0 and cast to int, matching the int that getParentLists
                // stores.
                int countPar = (int) PreferenceUtil.get(parCountCachekey, 0);
                iParListView.onGetParentDataSuccess(parLists, countPar);
            }
        }



    }
}
