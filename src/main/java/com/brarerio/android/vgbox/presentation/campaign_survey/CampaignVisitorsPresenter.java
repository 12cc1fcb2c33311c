/*
 * Loads one page of a campaign's visitors through ICampaignVisitorsModel and hands the outcome to
 * the view. Each call builds the request from the auth id, page number, app type and campaign id,
 * and a call made while another is pending is ignored. The callbacks do nothing once the view is
 * finishing. Otherwise they update paging state and report the end of loading plus data, empty,
 * failure or last-page states. The first non-empty page after a reload is saved in preferences
 * under a per-user key.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.campaign_survey.CampaignVisitorsModelImpl;
import com.brarerio.android.vgbox.domain.campaign_survey.ICampaignVisitorsModel;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CampaignVisitorsPresenter implements  CampaignVisitorsContract.Presenter {
    /**
     * Page last requested; starts at 1.
     */
    int pageNo = 1;

    private CampaignVisitorsContract.View mView;
    private ICampaignVisitorsModel model;

    private boolean mDataLoading;
    private String TAG = CampaignVisitorsPresenter.class.getSimpleName();
    private String cacheKey;
    /**
     * Guards the cache write so only one response per reload is stored.
     */
    private boolean cacheUpdated = false;
    public CampaignVisitorsPresenter(CampaignVisitorsContract.View view) {
        this.mView = view;
        // The user-specific suffix keeps each signed-in user's cached response separate.
        cacheKey = "code/findNvisitorListByNid" + UserRepository.getInstance().getCacheKeySuffix();

        // Registers with the view before the model exists, so the view must not start a load
        // inside setPresenter.
        mView.setPresenter(this);
        model = new CampaignVisitorsModelImpl();
    }

    @Override
    public void loadCampaignVisitorsInfo(final boolean isMore) {
        // Requests are not queued: a call made while one is pending is dropped, not retried.
        if (mDataLoading) {
            Debug.log(TAG, "正在加载评论数据，忽略此次加载");
            return;
        }

        mDataLoading = true;
        // Example: after pages 1 and 2, a call with isMore true asks for page 3, while false goes
        // back to page 1.
        if (isMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("pageNo", String.valueOf(pageNo));
            map.put("apptype", mView.getAppType());
            map.put("nid", mView.getCampaignId());

            model.getVisitorsInfo(map, new CommonCallback<CampaignVisitorsBean>() {
                @Override
                public void onError(String errmsg) {
                    if (mView.isViewFinished()) {
                        return;
                    }
                    if (isMore) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        pageNo--;
                    }
                    mDataLoading = false;
                    mView.loadComplete();
                    mView.getVisitorsFail(errmsg);
                }

                @Override
                public void onSuccess(CampaignVisitorsBean campaignVisitorsBean) {
                    if (mView.isViewFinished()) {
                        return;
                    }
                    mDataLoading = false;
                    if (campaignVisitorsBean.isSucceed()) {
                        if (null != campaignVisitorsBean.getList() && campaignVisitorsBean.getList().size() > 0) {
                            mView.loadComplete();
                            //成功获取拜访者信息，第一页时重新更新缓存
                            if(pageNo == 1)
                            {
                                // Clearing the flag only on page 1 means the write below happens
                                // once per reload: page 1 writes and sets it true, and page 2
                                // skips the write.
                                cacheUpdated = false;
                            }
                            if (!isMore) {
                                mView.getVisitorsSuccess(campaignVisitorsBean.getList(), true);
                            } else {
                                mView.getVisitorsSuccess(campaignVisitorsBean.getList(), false);
                            }
                            // The last-page signal needs both the final page and at most ten
                            // items, e.g. page 3 of 3 holding 8 items.
                            if (pageNo == campaignVisitorsBean.getPager().getTotalPages() && campaignVisitorsBean.getList().size() <= 10) {
                                mView.noMoreData();
                            }

                            //更新缓存
                            if(!cacheUpdated)
                            {
                                cacheUpdated = true;
                                PreferenceUtil.put(cacheKey,new Gson().toJson(campaignVisitorsBean));
                            }

                        } else {
                            mView.loadComplete();
                            // An empty first page is passed on as an empty refresh, so the view
                            // clears its list, and the stale cache entry is removed; an empty
                            // later page only means there is no more data.
                            if (pageNo == 1) {
                                mView.getVisitorsSuccess( new ArrayList<CampaignVisitorsBean.ListBean>(), true);
                                PreferenceUtil.remove(cacheKey);
                            } else {
                                mView.noMoreData();
                            }


                        }
                    } else {
                        mView.loadComplete();
                        // A response not marked succeed is shown as no data on page 1 and as the
                        // end of the list on later pages.
                        if (pageNo == 1) {
                            mView.noData();
                        } else {
                            mView.noMoreData();
                        }
                    }
                    // Total rows are reported whenever a pager is present, whatever the outcome
                    // above.
                    if (campaignVisitorsBean.getPager() != null) {
                        mView.getTotalCount(campaignVisitorsBean.getPager().getTotalRows());
                    }
                }
            });
        }
    }
