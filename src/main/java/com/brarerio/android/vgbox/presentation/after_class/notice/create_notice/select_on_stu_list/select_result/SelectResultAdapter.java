/*
 * Lists the names from a list of ResultBean items, spacing each row from the next with a right
 * margin that the last row does not get. Tapping a row reports its position to the listener as a
 * delete request. The adapter never removes anything itself, so the listener has to change the
 * list and refresh the view.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class SelectResultAdapter extends RecyclerView.Adapter<SelectResultAdapter.ViewHolder> {
    /**
     * Held without copying; when null, getItemCount reports zero rows.
     */
    private List<ResultBean> dataBeanList;
    private Context context;
    private OnClickListener listener;

    public SelectResultAdapter(List<ResultBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList==null?0:dataBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public interface OnClickListener{
        void onDeleteClick(int position);
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context==null){
            context=parent.getContext();
        }
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_select_result,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast assumes the row sits directly in a RecyclerView, whose layout params carry the
        // margins.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The last row gets 0 and every other row gets 8 dp converted to pixels. For example, with
        // three items, positions 0 and 1 get 8 dp and position 2 gets 0, so after the last item is
        // removed the new last row needs rebinding to lose its margin.
        params.rightMargin=ViewUtils.dp2px(context,position==dataBeanList.size()-1?0.0F:8.0F);
        holder.itemView.setLayoutParams(params);
        holder.mTvName.setText(dataBeanList.get(position).name);
        // The whole row handles the tap, not only the delete icon.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which stays the same until the
                    // row is bound again.
                    listener.onDeleteClick(position);
                }
            });
        }
    }
}
