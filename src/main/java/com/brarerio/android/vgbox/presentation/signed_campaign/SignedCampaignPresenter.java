/*
 * Loads signed-campaign records page by page for the view. Each call builds a request with authId,
 * pageNo and phone, passes it to the model, and routes the callback result to the view's
 * callbacks. mDataLoading drops any call made while a request is still pending. page is advanced
 * before the request is sent and is rolled back only on onError. The first page that succeeds with
 * data is cached as JSON under a per-user preference key.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.signed_campaign.ISignedCampaignModel;
import com.brarerio.android.vgbox.domain.signed_campaign.SignedCampaignModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignedCampaignPresenter implements SignedCampaignContract.Presenter {
	private SignedCampaignContract.View mView;
	private ISignedCampaignModel model;
	private String TAG = SignedCampaignPresenter.class.getSimpleName();
	/**
	 * This is set when a request starts and cleared in both callbacks. A call made while it is
	 * true is ignored.
	 */
	private boolean mDataLoading;
	/**
	 * Page numbers start at 1. For example, a next-page call from page 3 requests page 4, and a
	 * refresh requests page 1.
	 */
	int page = 1;

	/**
	 * Reset when page 1 returns data, so a refresh rewrites the cache. Later pages find it true
	 * and leave the cache unchanged.
	 */
	private boolean cacheUpdated = false;

	private String cacheKey;

	public SignedCampaignPresenter(SignedCampaignContract.View view) {
		mView = view;
		cacheKey = "appFamilyActivityInfo" + UserRepository.getInstance().getCacheKeySuffix();
		// model is assigned after this call, so the view must not start a load from inside
		// setPresenter.
		mView.setPresenter(this);
		model = new SignedCampaignModelImpl();
	}

	@Override
	public void loadSignedCampaignInfo(final boolean isNextPage) {
		if (mDataLoading) {
			Debug.log(TAG, "正在加载数据，忽略此次加载");
			return;
		}
		mDataLoading = true;

		if (isNextPage) {
			page++;
		} else {
			page = 1;
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("authId", UserRepository.getInstance().getAuthId());
		map.put("pageNo", String.valueOf(page));
		map.put("phone", mView.getPhone());

		model.getSignedCampaignInfo(map, new CommonCallback<SignedCampaignInfo>() {
			@Override
			public void onError(String errMsg) {
				mDataLoading = false;
				if (isNextPage) {
					// Undoing the advance makes a retry request the same page again.
					page--;
				}
				mView.showLoading(mDataLoading);
				mView.loadComplete();
				mView.getSignedCampaignInfoFail(errMsg);
			}

			@Override
			public void onSuccess(SignedCampaignInfo signedCampaignInfo) {
				mDataLoading = false;
				mView.showLoading(mDataLoading);
				if (signedCampaignInfo.isSucceed()) {

					if (signedCampaignInfo.getData() != null && signedCampaignInfo.getData().size() > 0) {
						mView.loadComplete();
						if (page == 1) {
							cacheUpdated = false;
						}
						// Only the first page passes the total amount, which defaults to "0" when
						// empty.
						if (!isNextPage) {
							mView.getSignedCampaignInfoSuccess(
									signedCampaignInfo.getData(),
									StringUtils.isEmptyString(signedCampaignInfo.getAllMoney()) ? "0" : signedCampaignInfo.getAllMoney(),
									true);
						} else {
							mView.getSignedCampaignInfoSuccess(signedCampaignInfo.getData(), false);
						}

						// noMoreData fires only on the last page when it holds at most 10 items.
						// For example, with totalPages 3, a page 3 of 7 items triggers it.
						// getPager() is dereferenced without a null check.
						if (page == signedCampaignInfo.getPager().getTotalPages()) {
							if (signedCampaignInfo.getData().size() <= 10) {
								mView.noMoreData();
							}
						}
						if (!cacheUpdated) {
							cacheUpdated = true;
							//缓存列表数据
							PreferenceUtil.put(cacheKey, new Gson().toJson(signedCampaignInfo));
						}

					} else {
						//空数据
						mView.loadComplete();
						// An empty first page shows an empty list and removes the cache. An empty
						// later page only reports noMoreData, and page stays advanced.
						if (page == 1) {
							mView.getSignedCampaignInfoSuccess(new ArrayList<SignedCampaignInfo.DataBean>(), true);
							//移除列表缓存
							PreferenceUtil.remove(cacheKey);
						} else {
							mView.noMoreData();
						}
					}
				} else {
					mView.loadComplete();
					//失败
					mView.getSignedCampaignInfoFail(signedCampaignInfo.errmsg);
					// A response that reports failure keeps the advanced page, unlike onError.
					if (page == 1) {
						mView.noData();
					} else {
						mView.noMoreData();
					}
				}
			}
		});

	}
}
