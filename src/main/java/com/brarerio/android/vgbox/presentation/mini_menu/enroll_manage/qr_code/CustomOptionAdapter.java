/*
 * Shows a list of custom form options as rows, each with the option title, a marker for required
 * options and an input box whose position depends on the title length. onCreateViewHolder inflates
 * the row and keeps the parent's context. onBindViewHolder then uses that context to turn dp
 * margins into pixels, and RecyclerView creates a holder before it binds one, so the context is
 * set by then.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {

    /**
     * Held as passed; null is allowed and yields no rows.
     */
    private List<PotentialStudentCommitBean.CustomOptions> dataBeanList;

    private Context context;

    public interface OnClickListener {
    }

    public CustomOptionAdapter(List<PotentialStudentCommitBean.CustomOptions> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PotentialStudentCommitBean.CustomOptions info = dataBeanList.get(position);
        // The marker shows only when optionNecessity is exactly "00"; any other value, including
        // null, hides it.
        holder.mTvRedPoint.setVisibility(TextUtils.equals(info.optionNecessity, "00") ? View.VISIBLE : View.GONE);
        holder.mTvHint.setText(info.optionTitle);

        // Short titles keep the input on the same line; longer ones push it below the title
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mEtContent.getLayoutParams();
        // The cast above needs et_content to sit directly in a RelativeLayout in the row layout,
        // or it throws ClassCastException. Example: a 4-letter title gets a 7dp top and 84dp left
        // margin, while a 12-letter, empty or null title gets 25dp top and 7dp left. Both branches
        // set both margins because holders are recycled and would otherwise keep the previous
        // row's layout.
        if (!TextUtils.isEmpty(info.optionTitle) && info.optionTitle.length() < 5) {
            layoutParams.topMargin = ViewUtils.dp2px(context, 7);
            layoutParams.leftMargin = ViewUtils.dp2px(context, 84);
            // setLayoutParams is called after changing the margins so the view lays itself out
            // again with the new values.
            holder.mEtContent.setLayoutParams(layoutParams);
        } else {
            layoutParams.topMargin = ViewUtils.dp2px(context, 25);
            layoutParams.leftMargin = ViewUtils.dp2px(context, 7);
            holder.mEtContent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_custom_option_qr_code, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_red_point)
        TextView mTvRedPoint;
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.et_content)
        EditText mEtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, so they are usable as soon as the
            // holder is constructed.
            ButterKnife.bind(this, itemView);
        }
    }
}
