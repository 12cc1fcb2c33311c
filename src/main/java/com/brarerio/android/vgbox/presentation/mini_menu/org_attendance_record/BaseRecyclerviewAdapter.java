/*
 * Backs a RecyclerView whose first rows are optional headers, followed by one row per item. Header
 * layouts come from an overridden getHeadViewLayoutIds. Header rows get view types from 100
 * upward, while data rows get setViewType of their data index. Holders are built through
 * createViewHolder2; binding sends header rows to BaseHeadViewHolder.bindHeadView, and data rows
 * to BaseViewHolder.refresh plus the click listeners. Every data-facing call, including clicks,
 * selection and notifyDataItemChanged, uses data indices, which equal the adapter position minus
 * headerCount.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * T is the item type; K is the holder type made by createViewHolder2 and, for header rows, stored
 * in headViewHolders.
 */
public abstract class BaseRecyclerviewAdapter<T, K extends ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Kept by reference as passed in, so callers that change this list must notify the adapter
     * themselves.
     */
    protected List<T> items;
    protected LayoutInflater layoutInflater;
    private OnItemLongClickListener<T> onItemLongClickListener;
    /**
     * Read during binding, so it must be set before rows are bound for their click listeners to be
     * attached.
     */
    public OnItemClickListener<T> onItemClickListener;
    /**
     * Data indices of selected items in insertion order; as a set, selecting the same index twice
     * leaves one entry and an unchanged count.
     */
    protected LinkedHashSet<Integer> selectedPositions;
    protected LinkedHashSet<String> selectedKeys;
    protected OnDateChangeListener dateChangeListener;

    private OnHeadCreateFinishCallback headCreateFinishCallback;//创建头布局，即头布局已被调用onCreateViewHolder()时的回调,
    // 可以在这里得到该头布局的view，的引用

    /**
     * 头布局
     */
    protected final int headerViewTypeBase = 100;//HEAD，根布局viewType的基数
    private List<Integer> headerViewLayoutIds;//头布局ID集合。若要添加头布局需要在子类中重写该方法
    /**
     * Stays 0 when no header ids are given, which makes every adapter position equal its data
     * index.
     */
    protected int headerCount = 0;//头布局数量
    /**
     * Overwritten on each onCreateViewHolder call with the parent ViewGroup of that call.
     */
    ViewGroup parent;


    /**
     * Header holders in the order onCreateViewHolder builds them; allocated only when header
     * layout ids exist.
     */
    protected List<K> headViewHolders;


    /**
     * getHeadViewLayoutIds runs here, during construction and before any subclass field
     * initializers, so an override must not rely on subclass instance fields; it is called twice,
     * so it should return the same list both times.
     */
    public BaseRecyclerviewAdapter(Context context, List<T> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
        selectedPositions = new LinkedHashSet<>();
        selectedKeys = new LinkedHashSet<>();

        if (!CommonUtil.isListEmpty(getHeadViewLayoutIds())) {
            headerViewLayoutIds = getHeadViewLayoutIds();
            headerCount = headerViewLayoutIds.size();
            headViewHolders = new ArrayList<>();
        }

    }


    /**
     * 头布局ID集合。若要添加头布局需要在子类中重写该方法
     *
     * @return 头布局ID集合。若要添加头布局需要在子类中重写该方法
     */
    protected List<Integer> getHeadViewLayoutIds() {
        return null;
    }

    /**
     * Indexes by creation order, the same index the head-create callback reports; returns null
     * when no holders exist or the index is past the end.
     */
    public K getHeadViewHolder(int position) {
        if (!CommonUtil.isListEmpty(headViewHolders) && headViewHolders.size() > position)
            return headViewHolders.get(position);
        return null;
    }
    /**
     * viewType is 100 or more for header rows, so implementations can tell header holders from
     * data holders.
     */
    protected abstract K createViewHolder2(View view, int viewType);

    @LayoutRes
    protected abstract int getLayoutId(@LayoutRes int viewType);

    /**
     * Hook for partial rebinds; position is already the data index, and the default ignores the
     * payloads.
     */
    protected void bindViewHolderPartial(K holder, int position, List<Object> payloads) {

    }

    @Override
    public int getItemCount() {
        // Header rows are counted on top of the items; for example, 3 items and 2 headers give 5.
        return (CommonUtil.isListEmpty(items) ? 0 : items.size()) + headerCount;
    }

    /**
     * 得到一个子布局的viewType
     *
     * @note 底层判断headeviewType不需重写
     */
    public int setViewType(int position) {
        // Receives the data index; when headers exist, returned values must stay below 100, or
        // onCreateViewHolder takes them for header view types.
        return -1;
    }


    //头布局viewType从100开始，普通布局的viewType由setViewType决定
    @Override
    public int getItemViewType(int position) {

        // Example with 2 headers: position 1 gives view type 101, and position 4 gives
        // setViewType(2).
        if (position < headerCount) { // 如果position是头布局,返回其相应的viewtype
            return position + headerViewTypeBase;
        } else {
            return setViewType(position - headerCount);//返回普通布局的viewtype
        }
    }

    public LinkedHashSet<Integer> getSelectData() {
        // Returns the live set, not a copy, so changes made through it alter this adapter's
        // selection.
        return selectedPositions;
    }


    public boolean isHeadView(int position) {
        // The argument is compared with headerViewTypeBase, so it must be a view type
        // (onBindViewHolder passes getItemViewType), not an adapter position.
        return position >= headerViewTypeBase && !CommonUtil.isListEmpty(headerViewLayoutIds);
    }


    @Override
    public K onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        parent = viewGroup;

//头布局
        if (viewType >= headerViewTypeBase && !CommonUtil.isListEmpty(headerViewLayoutIds)) {
            // The view type minus 100 indexes the header id list, so view type 101 inflates the
            // second header layout.
            int headLayoutId = headerViewLayoutIds.get(viewType - headerViewTypeBase);
            View view = layoutInflater.inflate(headLayoutId, viewGroup, false);//inflate 头部局
            K k = createViewHolder2(view, viewType);//创建viewholder
            headViewHolders.add(k);//记录子布局

            if (headCreateFinishCallback != null) {//回调,通知页面进一步处理该子布局
                // Reports the new holder's index in headViewHolders, which getHeadViewHolder
                // accepts.
                headCreateFinishCallback.onCreateFinish(headViewHolders.size() - 1);
            }

            return k;
        } else {//普通布局
            // Data rows inflate the subclass layout for this view type without attaching it;
            // RecyclerView attaches the returned holder's view.
            return createViewHolder2(layoutInflater.inflate(getLayoutId(viewType), viewGroup, false), viewType);
        }

    }


    @Override
    public void onBindViewHolder(K viewHolder, int position) {

        // Data rows, and any holder that is not a BaseHeadViewHolder, take this branch; only a
        // header view type with a BaseHeadViewHolder goes to bindHeadView.
        if (!isHeadView(getItemViewType(position)) || !(viewHolder instanceof BaseHeadViewHolder)) {
            // Adapter position 3 with 1 header gives item 2; both listeners below capture this
            // final value.
            final int dataPosition = viewHolder.getAdapterPosition() - headerCount;
            if (viewHolder instanceof BaseViewHolder) {
                ((BaseViewHolder<T>) viewHolder).refresh(items, dataPosition);
            }
            // Both listeners are attached only when an item click listener is set, so a long-click
            // listener on its own has no effect.
            if (onItemClickListener != null) {
                //为convertView绑定点击事件和长按事件
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked again at click time, so a tap made after the list shrank below
                        // this index does nothing.
                        if (onItemClickListener != null && items != null && items.size() > dataPosition) {
                            onItemClickListener.onItemClick(items.get(dataPosition), dataPosition);
                        }
                    }
                });
                viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemLongClickListener != null && items != null && items.size() > dataPosition) {
                            onItemLongClickListener.onItemLongClick(items.get(dataPosition), dataPosition);
                        }
                        // Returns true even with no long-click listener, so the long press is
                        // always consumed.
                        return true;
                    }
                });
            }
        } else {
            ((BaseHeadViewHolder) viewHolder).bindHeadView(position);
        }
    }

    @Override
    public void onBindViewHolder(K viewHolder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind; otherwise the partial hook gets the data index, e.g.
        // adapter position 4 with 2 headers gives 2.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            bindViewHolderPartial(viewHolder, position - headerCount, payloads);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setSelceted(int position) {
        // Reports the new count but redraws no row; callers must notify the adapter themselves to
        // show the change.
        selectedPositions.add(position);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.dateChangeListener = onDateChangeListener;
    }


    public void setSelectAll() {
        // With null or empty items this returns before the listener, so no count is reported.
        if (items == null || items.size() == 0) {
            return;
        }
        // Adds every index from 0 to size-1; indices that were already selected stay as single
        // entries.
        for (int i = 0; i < items.size(); i++) {
            selectedPositions.add(i);
        }
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }
        notifyDataSetChanged();
    }

    public void removeAllSelected() {
        selectedPositions.clear();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(0);
        }
        notifyDataSetChanged();
    }


    public void setSelectData(LinkedHashSet<Integer> selectData) {
        if (selectData == null) {
            return;
        }
        // Stores the caller's set itself, without reporting a count or redrawing; a null argument
        // keeps the current selection.
        selectedPositions = selectData;
    }


    public void removeSelect(int position) {
        // The int is boxed, so this removes the value position from the set, not an element at
        // that index.
        selectedPositions.remove(position);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedPositions.size());
        }
    }

    public void notifyDataItemChanged(int position) {
        // Callers pass a data index, shifted past the headers; for example, index 0 with 2 headers
        // notifies adapter position 2.
        notifyItemChanged(position + headerCount);
    }

    /**
     * 通知一个item被修改
     *
     * @note 此方法用于局部更新
     */
    public void notifyDataItemChanged(int position, Object payload) {

        // The payload reaches bindViewHolderPartial through the payload overload of
        // onBindViewHolder, which applies the reverse shift.
        notifyItemChanged(position + headerCount, payload);
    }

    public void setHeadCreateFinishCallback(OnHeadCreateFinishCallback headCreateFinishCallback) {
        this.headCreateFinishCallback = headCreateFinishCallback;
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T t, int position);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    public interface OnDateChangeListener {
        /**
         * Receives the selection size after setSelceted, setSelectAll, removeAllSelected and
         * removeSelect; setSelectData does not call it.
         */
        void onSelectDataNumChange(int count);
    }

    public interface OnHeadCreateFinishCallback {
        /**
         * 当头布局被创建时回调
         *
         * @param position viewholder在Holders中的索引
         */
        void onCreateFinish(int position);
    }
}
