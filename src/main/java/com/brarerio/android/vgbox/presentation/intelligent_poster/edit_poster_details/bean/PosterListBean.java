/*
 * Extends the shared response type with a list of poster details.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

public class PosterListBean extends ResponseData {

    public List<PosterDetailBean> list;
}
