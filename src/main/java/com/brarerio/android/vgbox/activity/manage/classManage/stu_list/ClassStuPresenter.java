/*
 * Loads a class's students page by page through StuManageBiz and passes the results to the list
 * view, caching the first page as JSON in preferences. The constructor registers this presenter
 * with the view and fixes the cache key from the user's suffix and the class id. loadStuCache
 * replays the cached page as a fresh list. A busy flag lets only one request run at a time.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.stu_list;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class ClassStuPresenter implements StuManageContact.IStuPresenter {

    private StuManageContact.IStuListView iStuListView;
    private StuManageContact.IStuBiz iStuBiz;
    /**
     * Last page requested; starts at 1 and is rolled back when a load-more fails.
     */
    private int pageNo;
    /**
     * True while a request is outstanding; any call made meanwhile returns without doing anything.
     */
    private boolean isRefreshing;
    private String stuCachekey;

    public ClassStuPresenter(StuManageContact.IStuListView iStuListView) {
        this.iStuListView = iStuListView;
        this.iStuListView.setPresenter(this);

        iStuBiz = new StuManageBiz();
        pageNo = 1;
        isRefreshing = false;
        stuCachekey = UserRepository.getInstance().getCacheKeySuffix()
                + "_StudentData" + iStuListView.getClaid();
    }

    /**
     * A refresh resets to page 1, while load-more advances one page. For example, at page 3 a
     * load-more asks for page 4; if that fails or returns no data, pageNo goes back to 3, so the
     * next attempt asks for 4 again.
     */
    @Override
    public void getStuList(final boolean isLoadMore) {
        if (isRefreshing) {
            return;
        }

        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        isRefreshing = true;

        iStuBiz.doGetStuList(iStuListView.getClaid(), pageNo, new CommonCallback<ManageStudentBean>() {
            @Override
            public void onError(String message) {
                isRefreshing = false;
                if (isLoadMore) {
                    pageNo--;
                }
                iStuListView.getListDataFail(message);
            }

            @Override
            public void onSuccess(ManageStudentBean response) {
                isRefreshing = false;
                if (response.isSucceed() && response.getData() != null) {
                    if (!isLoadMore) {
                        // Only a refresh overwrites the cache, so the cache always holds page 1.
                        PreferenceUtil.put(stuCachekey, new Gson().toJson(response.getData()));
                    }
                    iStuListView.getListDataSuccess(response.getData(), isLoadMore);
                } else {
                    // The concatenation stops a null errmsg from throwing. A message containing
                    // this fixed character means the end of the list, not an error.
                    if (("" + response.errmsg).contains("\u9875")) {
                        iStuListView.noMoreData();
                        if (isLoadMore) {
                            pageNo--;
                        }
                    } else {
                        if (isLoadMore) {
                            pageNo--;
                        }
                        iStuListView.getListDataFail(response.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void loadStuCache() {

        // The default is an empty string, so a missing entry is skipped by the emptiness check
        // below.
        String stuCache = (String) PreferenceUtil.get(stuCachekey, "");
        if (stuCache != null) {
            List<ManageStudentBean.DataBean> cachedata = new Gson().fromJson(stuCache
                    , new TypeToken<List<ManageStudentBean.DataBean>>() {
                    }.getType());
            if (!StringUtils.isEmptyString(stuCache)) {
                iStuListView.getListDataSuccess(cachedata, false);
            }
        }
    }
}
