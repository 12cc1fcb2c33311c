/*
 * Defines the data-layer contract for poster editing: two loads and one save. Each method reports
 * its result asynchronously through a BaseCallback instead of returning a value.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterListBean;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface IEditPosterModel {
    public void getDefaultInfo(String id, BaseCallback<PosterListBean> callback);

    /**
     * Both ids are ints here, while getDefaultInfo takes its id as a String.
     */
    public void getLastSaveInfo(int fpid, int rbiid, BaseCallback<NoticePostInfoBean> callback);

    public void saveEditPost(AddNoticePosterInforData data, BaseCallback<BaseResponseBean> callback);

}
