/*
 * Row for entries whose type is neither 11 nor 12; it only shows the entry's title and has no
 * click handling of its own.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;

public class EditMuchListTextViewHolder extends SimpleViewHolder<PosterMuchBean.InfoBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    public EditMuchListTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PosterMuchBean.InfoBean> adapter){
        super(itemView, adapter);
    }

    @Override
    protected void bindData(PosterMuchBean.InfoBean data) {
        super.bindData(data);

        // The title is set on every bind, so a recycled row never keeps the previous entry's text.
        tvTitle.setText(data.title);
    }
}
