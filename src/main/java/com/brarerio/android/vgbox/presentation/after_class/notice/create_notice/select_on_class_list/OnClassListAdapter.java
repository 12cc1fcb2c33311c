/*
 * Lists classes, each with a checkbox image whose drawable level shows whether none, all or some
 * of its students are chosen. Chosen classes are tracked in two parallel lists: class ids in
 * selectList and each class's chosen student count in selectNumList, at the same index. Tapping
 * the checkbox toggles the class through addPosition and then tells the listener. Tapping
 * elsewhere on the row asks the listener for details. setSelectList replaces both lists from
 * outside.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_class_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OnClassListAdapter extends RecyclerView.Adapter<OnClassListAdapter.ViewHolder> {
    private List<ClassListSendObjectBean.DataBean> dataBeanList;
    private Context context;
    private OnClickListener listener;
    /**
     * Same length and order as selectNumList; index i of each describes the same class.
     */
    private List<String> selectList;
    private List<Integer> selectNumList;

    public OnClassListAdapter(List<ClassListSendObjectBean.DataBean> list) {
        dataBeanList = list;
        selectList = new ArrayList<>();
        selectNumList = new ArrayList<>();
    }

    /**
     * 切换对应班级的选中状态
     * @param position 相应position刷新数据
     * @param id 根据id判断选中的是哪个班
     */
    public void addPosition(int position,String id) {
        // The index is read while id is still present, and because indexOf returns an int,
        // remove(int) drops by position rather than by value.
        if(selectList.contains(id)){
            selectNumList.remove(selectList.indexOf(id));
            selectList.remove(id);
        }else {
            selectList.add(id);
            // A newly chosen class starts with all its students counted, for example 30 for a
            // class of 30.
            selectNumList.add(dataBeanList.get(position).num);
        }
        // A non-negative position redraws only that row; otherwise every row is redrawn.
        if(position>-1){
            notifyItemChanged(position);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (dataBeanList==null)?0:dataBeanList.size();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public List<Integer> getSelectNumList() {
        return selectNumList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }

    /**
     * 设置已选班级及各班已选人数
     */
    public void setSelectList(List<String> ids,List<Integer> numList){
        // Both lists are kept by reference and must line up index by index; nothing is redrawn
        // here, so the caller must refresh.
        selectList = ids;
        selectNumList = numList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ClassListSendObjectBean.DataBean dataBean = dataBeanList.get(position);
        holder.mTvClassName.setText(TextUtils.isEmpty(dataBean.claname) ? "暂无班级名" : dataBean.claname);
        //1未选择 2全选 3选择未全选
        Drawable drawable = holder.mIvCk.getDrawable();
        // Example: with num 30, a stored count of 30 gives level 2, a count of 12 gives level 3
        // with 12 highlighted in the text, and an id not in the list gives level 1 with just the
        // total.
        if(selectList.contains(dataBean.claid) &&
                selectNumList.get(selectList.indexOf(dataBean.claid))>=dataBean.num){
            drawable.setLevel(2);
            String htmlStr = "学员"+dataBean.num+"，已选<font color='#1797ce'>"+
                    String.valueOf(selectNumList.get(selectList.indexOf(dataBean.claid)))+"</font>人";
            holder.mTvStuNum.setText(Html.fromHtml(htmlStr));
        }else if(selectList.contains(dataBean.claid)&&
                selectNumList.get(selectList.indexOf(dataBean.claid))<dataBean.num){
            drawable.setLevel(3);
            String htmlStr = "学员"+dataBean.num+"，已选<font color='#1797ce'>"+
                    String.valueOf(selectNumList.get(selectList.indexOf(dataBean.claid)))+"</font>人";
            holder.mTvStuNum.setText(Html.fromHtml(htmlStr));
        }else{
            drawable.setLevel(1);
            holder.mTvStuNum.setText("学员" + dataBean.num);
        }

        // Listeners are attached only when one was set before binding; rows bound earlier keep
        // whatever they had.
        if (listener != null) {
            holder.mIvCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Classes with no students cannot be toggled; the toast uses the context
                    // captured when the first row was created.
                    if(dataBean.num==0){
                        ToastUtil.toastCenter(context,"该班暂无学员，不可选择");
                    }else{
                        // addPosition runs first, so onItemClick already sees the updated
                        // selection lists.
                        addPosition(position, dataBean.claid);
                        listener.onItemClick(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailsClick(position);
                }
            });
        }
    }

    @Override
    public OnClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for every inflation and for toasts in
        // click handlers.
        if (context == null)
            context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_on_class_list, parent, false);
        return new ViewHolder(v);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick follows a checkbox toggle; onDetailsClick follows a tap on the row itself.
     */
    public interface OnClickListener {
        void onItemClick(int pos);
        void onDetailsClick(int pos);
    }
}
