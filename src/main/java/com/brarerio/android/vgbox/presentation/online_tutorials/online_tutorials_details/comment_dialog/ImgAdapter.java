/*
 * Shows a list of image path strings as RecyclerView items, loading each path into an ImageView
 * with Glide and passing taps on the item or on its delete icon, by adapter position, to one
 * OnClickListener. The list is stored by reference, so the owner edits that list and then calls a
 * notify method. The Context is taken from the parent in the first onCreateViewHolder call and
 * reused when binding, so binding relies on a holder having been created first.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private List<String> dataBeanList;

    private Context context;


    public ImgAdapter(List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first item gets a 12dp left margin, and every item gets 12dp on the right, so
        // items are spaced 12dp apart with 12dp at both ends of the strip.
        layoutParams.leftMargin = position == 0 ? ViewUtils.dp2px(context, 12.0F) : 0;
        layoutParams.rightMargin = ViewUtils.dp2px(context, 12.0F);
        // The placeholder is also used as the error image, so a path that fails to load still
        // shows the default picture.
        Glide.with(context).load(dataBeanList.get(position)).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(holder.mIvImg);
        // Click handlers are attached only when a listener was set before this item was bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_tutorials_comment_img, parent, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnClickListener listener;

    public interface OnClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
