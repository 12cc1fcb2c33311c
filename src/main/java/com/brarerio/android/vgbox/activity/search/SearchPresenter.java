/*
 * Runs a paged search request and keeps a search history for each user of the search screen.
 * getSearch fills a shared parameter map, shows a progress HUD and passes the map to
 * SearchDataSource. Its subscriber reports either the result or the error message back to the view
 * and dismisses the HUD. History is read and written as one stored object under SEARCH_HISTORY
 * joined with the user name captured at construction.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.data.datasource.SearchDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SearchPresenter implements ISearchContact.ISearchPresenter {
    /**
     * Prefix of the preference key; the user name is appended to it, so uid "u1" gives
     * "search_historyu1".
     */
    public static final String SEARCH_HISTORY = "search_history";
    private Context context;
    private ISearchContact.ISearchView iSearchView;
    private SearchDataSource searchDataSource;
    /**
     * Reused by every getSearch call; its three keys are overwritten each time instead of the map
     * being rebuilt.
     */
    private Map<String, String> map;
    private KProgressHUD hudUtils;
    PreferenceUtil preferenceUtil;
    /**
     * Read only here, so a later change of the signed-in user does not change the history key this
     * presenter uses.
     */
    private String uid;

    public SearchPresenter(Context context, ISearchContact.ISearchView iSearchView) {
        this.iSearchView = iSearchView;
        this.context = context;
        searchDataSource = new SearchDataSource();
        map = new HashMap<>();
        hudUtils = HUDUtils.create(context);
        preferenceUtil = PreferenceUtil.getInstance();
        uid = UserRepository.getInstance().getIMUserName();
    }

    @Override
    public void getSearch(String key, int page) {
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The concatenation turns a null key into the text "null" rather than failing.
        map.put("search", key + "");
        map.put("pageNo", page + "");
        hudUtils.setLabel("正在搜索");
        // The HUD stays up until onNext or onError dismisses it; onCompleted leaves it alone.
        hudUtils.show();
        searchDataSource.searchReport(map, new Subscriber<ConcernOrgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, e.getMessage());
                iSearchView.toGetSearchfailed(e.getMessage());
                hudUtils.dismiss();
            }

            @Override
            public void onNext(ConcernOrgBean concernOrgBean) {
                iSearchView.toGetSearchSucess(concernOrgBean);
                hudUtils.dismiss();
            }
        });

    }

    @Override
    public List<String> getSearchHistory() {
        // The stored object is cast unchecked to a list of strings; when nothing is stored yet, a
        // new empty list is returned but not saved.
        List<String> listValue = (List<String>) preferenceUtil.readObject(context, SEARCH_HISTORY + uid);
        if (listValue == null) {
            listValue = new ArrayList<>();
        }
        return listValue;
    }

    @Override
    public void saveSearchHistory(List<String> list) {
        Debug.log("SearchPresenter","tester---执行---->saveSearchHistory: " + list.toString());
        // Writes through the static saveObject under the same key that getSearchHistory reads,
        // replacing the whole stored list.
        PreferenceUtil.saveObject(context, SEARCH_HISTORY + uid, list  );
    }
}
