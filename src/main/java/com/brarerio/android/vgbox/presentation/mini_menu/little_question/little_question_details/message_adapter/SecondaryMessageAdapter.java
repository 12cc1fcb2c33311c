/*
 * Shows the replies under one comment as a compact list, where each row reads as a colored name, a
 * colon and the reply text. MessageAdapter creates one instance per bound comment and passes it
 * that comment's recomment list. Rows are plain TextViews found by id.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class SecondaryMessageAdapter extends RecyclerView.Adapter<SecondaryMessageAdapter.ViewHolder> {
    private List<LittleQuestionDetailsBean.DataBean.ListcommentBean.RecommentBean> dataBeanList;
    private Context context;

    public SecondaryMessageAdapter(List<LittleQuestionDetailsBean.DataBean.ListcommentBean.RecommentBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null reply list yields zero rows.
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // As in the parent list, the first reply sits flush and each later one gets a 5 dp top
        // margin, reassigned on every bind.
        layoutParams.topMargin = ViewUtils.dp2px(context, position == 0 ? 0.0F : 5.0F);
        holder.itemView.setLayoutParams(layoutParams);

        LittleQuestionDetailsBean.DataBean.ListcommentBean.RecommentBean bean = dataBeanList.get(position);
        // Only the name and its colon sit inside the font tag with color #576B95; the comment uses
        // the default color. Because both are escaped first, a comment of "<b>hi" becomes
        // "&lt;b&gt;hi" and is displayed as "<b>hi".
        holder.textView.setText(Html.fromHtml("<font color='#576B95'>" + escape(bean.uname) + "：</font>" + escape(bean.comment)));
    }

    // User text is escaped so that it is shown as typed instead of being parsed as markup
    private static String escape(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_secondary_message_little_question, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.text_view);
        }
    }
}
