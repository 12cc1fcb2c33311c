/*
 * Loads the paged student income list and the simple class list for the income-statistics student
 * screen, and passes the results to the view. getIncomeStuList builds its request from the view's
 * class label and name filter. It keeps the page number across calls and puts it back when a
 * request fails. During the presenter's first refresh, a list cached on file can be shown before
 * the network answers. The first successful refresh then overwrites that cache under a key fixed
 * in the constructor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class IncomeStuListPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact
        .IncomeStuListView> implements IncomeStatisticContact.IncomeStuListPresenter {

    private static final String TAG = "IncomeStuListPresenterImpl";

    /**
     * This is the page last asked for. It is 0 until the first call, set to 1 on each refresh and
     * raised by one on each load-more.
     */
    private int pageNo;
    private IncomeStatisticContact.IncomeStatisticModel model = new IncomeStatisticModelImpl();

    //获取学员所在班级等
    private final ClassManageModelImpl classManageModel = new ClassManageModelImpl();

    /**
     * The fixed prefix plus the suffix from UserRepository, set once at construction. It is used
     * both to read and to write the cached list.
     */
    private String apiManageKey;

    /**
     * 当前是否处于每次进入这个页面的首次加载
     */
    private boolean isFirst ;

    public IncomeStuListPresenterImpl(BaseView view) {
        super(view);
        apiManageKey = "appOrgIncomeStuList" + UserRepository.getInstance().getCacheKeySuffix();
        isFirst = true;
    }

    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String str) {
                Debug.log(TAG, "获取所在班级失败 ："+str);
            }

            @Override
            public void onSuccess(OrgClassSimpleData bean) {
                // Only the data list reaches the view. A failure is only logged, so the view gets
                // no callback in that case.
                view.onGetClassData(bean.getData());
            }
        });
    }

    @Override
    public void getIncomeStuList(final boolean loadMore) {
        // Saved so that a failure can restore pageNo. For example, with pages 1 and 2 shown pageNo
        // is 2. A failed load-more moves it to 3 and back to 2, so the retry asks for page 3
        // again.
        final int lastPageNo = pageNo;
        if(loadMore) {
            pageNo++;
        } else {
            pageNo = 1;

            IncomeStuList cached = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, IncomeStuList.class);
            // The cache is read only while isFirst is still true, and it ignores the current
            // filter and name. After the first successful refresh, pull-to-refresh shows only
            // network results.
            if (cached != null && isFirst) {
                view.showLoading(false);
                view.getIncomeStuListuccess(cached.getData(), false);
            }
        }

        HashMap<String,String> map = new HashMap<>();
        // Empty or 全部学员 sends neither key. A label containing 一对一 sends oneforone=01 only. One
        // containing 全部班级 sends oneforone=00 only. Any other label sends oneforone=00 plus claid
        // with the label itself.
        if(!TextUtils.isEmpty(view.getClaid()) && !view.getClaid().equals("全部学员")){
            if (view.getClaid().contains("一对一")) {
                map.put("oneforone","01");
            } else {
                map.put("oneforone","00");
            }

            if (!view.getClaid().contains("全部班级") && !view.getClaid().contains("一对一")) {
                map.put("claid",view.getClaid());
            }
        }
        map.put("pageNo", "" + pageNo);
        map.put("stname", view.getStName());

        // Runs after every key is set, so it also sees stname taken from the search box.
        CommonUtil.removeMapEmptyValue(map);
        model.requestIncomeStuList(map, new CommonCallback<IncomeStuList>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                // Puts back the page from before the request, so the next load-more asks for the
                // page after the rows still shown.
                pageNo = lastPageNo;
                view.getIncomeStuListDataFail(errorMsg ,loadMore);
            }

            @Override
            public void onSuccess(IncomeStuList bean) {
                view.showLoading(false);
                if(bean.isSucceed()) {
                    // Only the first successful refresh writes the file. It stores page 1 for
                    // whatever filter and name were set at that moment.
                    if (isFirst && !loadMore) {
                        isFirst = false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey, bean);
                    }
                    view.getIncomeStuListuccess(bean.getData() , loadMore);
                }else{
                    pageNo = lastPageNo;
                    view.getIncomeStuListDataFail(bean.errDetailMsg,loadMore);
                }
                // Runs after both succeeded and failed responses whenever a pager is present. For
                // example, currentPage 3 with totalPages 3 tells the view there is nothing more to
                // load.
                if(bean.getPager() != null && bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()){
                    view.noMoreData();
                }
                if (bean.getPager() != null) {
                    view.onRawNumChange(bean.getPager().getTotalRows());
                }
            }
        });
    }
}
