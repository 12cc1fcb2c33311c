/*
 * Binds each draft of the caller's list into one inflated row and sends every tap on the row or on
 * its five action buttons to a single listener, which receives the view and the row's current
 * adapter position. The list is read only in getItemCount and onBindViewHolder, so a caller that
 * adds or removes drafts must call a notify method on this adapter afterwards. The Context used
 * for image loading comes from the first parent passed to onCreateViewHolder, and RecyclerView
 * always creates a holder before it binds it.
 */
package com.brarerio.android.vgbox.presentation.collage_course.draft;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;

import java.util.List;

/**
 * Rows of the group course drafts: cover, title and last edit time, with delete, preview, post,
 * edit and copy buttons. It reads the caller's list by reference.
 */
public class CollageCourseDraftsAdapter extends RecyclerView.Adapter<CollageCourseDraftsAdapter.ViewHolder> {

    private List<EventsCollageCourseDrafts> draftsList;
    private Context context;
    /**
     * Must be set before the first click arrives, because each handler calls it without a null
     * check.
     */
    private onClickListener listener;

    public CollageCourseDraftsAdapter(List<EventsCollageCourseDrafts> draftsList) {
        this.draftsList = draftsList;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return draftsList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_collage_course_drafts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        EventsCollageCourseDrafts drafts = draftsList.get(position);
        // A null or empty title or edit time shows fixed placeholder text, so a row is never left
        // blank.
        holder.titleView.setText(TextUtils.isEmpty(drafts.getTitle()) ? "暂无标题" : drafts.getTitle());
        holder.dateView.setText(TextUtils.isEmpty(drafts.getLastEditTime()) ? "暂无" : drafts.getLastEditTime());
        // An empty URL skips Glide and shows the default image directly; a URL that fails to load
        // ends on the same image.
        if (!TextUtils.isEmpty(drafts.getBgUrl())) {
            Glide.with(context).load(drafts.getBgUrl()).placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image).into(holder.coverView);
        } else {
            holder.coverView.setImageResource(R.mipmap.pre_default_image);
        }

        // The position is read at click time, not taken from the bind argument, so it stays
        // correct after rows move. While a change is pending it can be RecyclerView.NO_POSITION
        // (-1), and that value is passed to the listener unchecked.
        holder.itemView.setOnClickListener(v -> listener.itemOnClick(v, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.itemOnLongClick(v, holder.getAdapterPosition());
            // Returning true consumes the long press, so itemOnClick does not also fire for the
            // same touch.
            return true;
        });
        holder.deleteView.setOnClickListener(v -> listener.deleteOnClick(v, holder.getAdapterPosition()));
        holder.previewView.setOnClickListener(v -> listener.previewOnClick(v, holder.getAdapterPosition()));
        holder.postView.setOnClickListener(v -> listener.postOnClick(v, holder.getAdapterPosition()));
        holder.editView.setOnClickListener(v -> listener.editOnClick(v, holder.getAdapterPosition()));
        holder.copyView.setOnClickListener(v -> listener.copyOnClick(v, holder.getAdapterPosition()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView dateView;
        TextView deleteView;
        TextView previewView;
        TextView postView;
        TextView editView;
        TextView copyView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            deleteView = itemView.findViewById(R.id.tv_delete);
            previewView = itemView.findViewById(R.id.tv_preview);
            postView = itemView.findViewById(R.id.tv_post);
            editView = itemView.findViewById(R.id.tv_edit);
            copyView = itemView.findViewById(R.id.tv_copy);
        }
    }

    public interface onClickListener {
        void itemOnClick(View v, int position);

        void itemOnLongClick(View v, int position);

        void deleteOnClick(View v, int position);

        void previewOnClick(View v, int position);

        void postOnClick(View v, int position);

        void editOnClick(View v, int position);

        void copyOnClick(View v, int position);
    }
}
