/*
 * Defines the contract between the signed-campaign list screen and its presenter. The presenter
 * loads pages, and the view receives the outcome through the success, fail, noMoreData and noData
 * callbacks.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;

import java.util.List;

public interface SignedCampaignContract {

	interface Presenter{
		/**
		 * The presenter treats this flag as "load next page": true advances the page, and false
		 * reloads page 1.
		 */
		void loadSignedCampaignInfo(boolean showLoading);
	}

	interface  View extends BaseView<Presenter>{

		String getPhone();

		@Override
		void showLoading(boolean showLoading);

		void loadComplete();

		void noMoreData();

		void noData();

		/**
		 * This overload is used for a first page that has data and carries the total amount. The
		 * other overload is used for later pages and for an empty first page.
		 */
		void getSignedCampaignInfoSuccess(@NonNull List<SignedCampaignInfo.DataBean> data, String allMoney, boolean isFirstLoad);

		void getSignedCampaignInfoSuccess(@NonNull List<SignedCampaignInfo.DataBean> data, boolean isFirstLoad);

		void getSignedCampaignInfoFail(String errorMsg);
	}
}
