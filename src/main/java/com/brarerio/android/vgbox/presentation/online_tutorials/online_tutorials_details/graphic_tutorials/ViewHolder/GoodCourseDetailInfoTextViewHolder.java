/*
 * Shows the text of one tutorial content item in a recycler row: bindItem writes the item's
 * content string into the single bound TextView.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.GraphicTutorialsBean;

public class GoodCourseDetailInfoTextViewHolder extends SimpleViewHolder<GraphicTutorialsBean.PostDetailContentBean> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public GoodCourseDetailInfoTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GraphicTutorialsBean.PostDetailContentBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindItem(GraphicTutorialsBean.PostDetailContentBean postDetailContentBean) {
        super.bindItem(postDetailContentBean);
        // The text is set on every bind, so a reused holder never keeps a previous item's content;
        // the bean passed in must be non-null.
        tvContent.setText(postDetailContentBean.content);
    }
}
