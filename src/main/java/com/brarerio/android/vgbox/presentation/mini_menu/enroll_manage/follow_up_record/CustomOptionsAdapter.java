/*
 * Shows a list of PotentialStudentCommitBean.CustomOptions in a RecyclerView, with each row's
 * title in tv_hint and its value in tv_content. The context is taken from the parent the first
 * time onCreateViewHolder runs. onBindViewHolder then reuses it to convert dp margins, so binding
 * relies on a holder having been created first.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CustomOptionsAdapter extends RecyclerView.Adapter<CustomOptionsAdapter.ViewHolder> {

    private Context context;
    private List<PotentialStudentCommitBean.CustomOptions> dataBeanList;

    public CustomOptionsAdapter(List<PotentialStudentCommitBean.CustomOptions> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in it.
        return dataBeanList == null? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvHint.setText(dataBeanList.get(position).optionTitle);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                holder.mTvContent.getLayoutParams();

        // Short titles: content gets a fixed left offset; otherwise it sits right of the title
        if(!TextUtils.isEmpty(dataBeanList.get(position).optionTitle)
                && dataBeanList.get(position).optionTitle.length()<5){
            // Holders are recycled, so the rule must be removed or added on every bind; otherwise
            // a holder last bound to a long title would keep RIGHT_OF. For example, a 2-character
            // title gives the content a 75dp left margin, while a 6-character, empty or null title
            // puts the content 15dp right of tv_hint.
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.leftMargin = ViewUtils.dp2px(context,75);
        }else {
            layoutParams.addRule(RelativeLayout.RIGHT_OF,holder.mTvHint.getId());
            layoutParams.leftMargin = ViewUtils.dp2px(context,15);
        }

        // Setting the params back makes the view lay out again with the changed rule and margin.
        holder.mTvContent.setLayoutParams(layoutParams);
        holder.mTvContent.setText(dataBeanList.get(position).optionContent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached once, and every later holder and every dp conversion in
        // onBindViewHolder uses this same one.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).
                inflate(R.layout.list_item_enroll_follow_up_record_custom_option,
                        parent,
                        false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
