/*
 * Drives a RecyclerView of mixed Visitable models. Each model reports its view type through a
 * TypeFactory, and the factory builds the matching BaseViewHolder. The factory is picked once in
 * the constructor from a string naming one of two list factories. On bind, the holder fills itself
 * from its model, then the adapter attaches whichever item, reply, delete and improve listeners
 * are set, each reporting the bind position. Listeners must therefore be registered before rows
 * bind.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.activity.growthrecord.holder.BaseViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.holder.HomeworkViewHolder;
import com.brarerio.android.vgbox.activity.growthrecord.model.Visitable;
import com.brarerio.android.vgbox.activity.growthrecord.type.NorGrowRecDetailTypeFactoryForList;
import com.brarerio.android.vgbox.activity.growthrecord.type.NorGrowRecTypeFactoryForList;
import com.brarerio.android.vgbox.activity.growthrecord.type.TypeFactory;

import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private String TAG = MultiTypeAdapter.class.getName();
    private List<Visitable> models;
    /**
     * Stays null when typeFactoryStr matches neither known name.
     */
    private TypeFactory typeFactory;

    private OnItemClickListener mOnItemClickListener;
    private OnReplyClickListener mOnReplyClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    private OnImproveClickListener mOnImproveClickListener;

    public MultiTypeAdapter(List<Visitable> list, Context context, String typeFactoryStr) {
        this.models = list;
        // typeFactoryStr must be non-null and match a factory class name exactly.
        if (typeFactoryStr.equals("NorGrowRecTypeFactoryForList")) {
            typeFactory = new NorGrowRecTypeFactoryForList(context);
        } else if (typeFactoryStr.equals("NorGrowRecDetailTypeFactoryForList")) {
            typeFactory = new NorGrowRecDetailTypeFactoryForList(context);
        }

    }

    @Override
    public int getItemCount() {
        // A null model list counts as zero rows.
        return models == null ? 0 : models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model calls back into the factory, which decides the type number for that model.
        return models.get(position).type(typeFactory);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public void setOnImproveClickListener(OnImproveClickListener listener) {
        mOnImproveClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        mOnReplyClickListener = listener;
    }

    /**
     * Only a HomeworkViewHolder plays voice; any other holder is ignored.
     */
    public void stopPlayVoice(BaseViewHolder holder){
        if (holder instanceof HomeworkViewHolder){
            ((HomeworkViewHolder)holder).stopPlayVoice();
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The holder receives its model, its position, the total count and this adapter.
        holder.setUpView(models.get(position), position, models.size(), this);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        if (mOnReplyClickListener != null) {
                // Only the improve view below is null-checked; the reply and delete views are used
                // as the holder returns them.
                holder.getClickView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnReplyClickListener.onReplyClick(view, position);
                    }
                });
        }

        if (mOnDeleteClickListener != null) {
            holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnDeleteClickListener.onDeleteClick(view, position);
                }
            });
        }

        if (mOnImproveClickListener != null) {
            // Without an improve view, the improve listener is skipped for this row.
            if (holder.getImproveView()!=null)
            holder.getImproveView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnImproveClickListener.onImproveClick(view, position);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used as a layout resource id, so each model's type() must return a
        // layout id that the factory also recognises.
        View _layout = View.inflate(parent.getContext(), viewType, null);
        return typeFactory.createViewHolder(viewType, _layout);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public interface OnReplyClickListener{
        void onReplyClick(View view, int position);
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(View view, int position);
    }

    public interface OnImproveClickListener{
        void onImproveClick(View view, int position);
    }

}
