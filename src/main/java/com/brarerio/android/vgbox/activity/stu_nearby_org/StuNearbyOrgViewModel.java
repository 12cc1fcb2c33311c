/*
 * Declares a view model for the nearby-organization screen with one LiveData of wrapped
 * org-recommendation lists, created as an empty MutableLiveData with no initial value.
 */
package com.brarerio.android.vgbox.activity.stu_nearby_org;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.android.vgbox.activity.OrgRecommend.StuOrgRecommendListResponse;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;

import java.util.List;

public class StuNearbyOrgViewModel extends BaseViewModel {
    LiveData<BaseResult<List<StuOrgRecommendListResponse.DataBean>>> listLiveData = new MutableLiveData<>();


}
