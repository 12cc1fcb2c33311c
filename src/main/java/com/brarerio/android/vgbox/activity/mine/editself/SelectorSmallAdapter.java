/*
 * Shows the industry list for ActivityHasSmallSelector with a check mark per row, and writes the
 * tapped choice straight into that activity. Until the first tap, a row is marked when the user's
 * stored industry contains its text. After a tap, selectedPosition decides the marks. Picking a
 * row fills tv_show, clears et_input and calls commit, which finishes the activity. Tapping a
 * marked row clears both fields instead.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public class SelectorSmallAdapter extends BaseAdapter {
    List<String> items;
    /**
     * -2 means no tap yet, -1 means the user cleared the selection so no row is marked, and any
     * other value is the picked row index.
     */
    int selectedPosition = -2;//当前被选中的位置，初始化为-2
    ActivityHasSmallSelector activity;
    /**
     * Read once, when the adapter is built, from the cached user.
     */
    String industry;//用户当前行业

    public SelectorSmallAdapter(ActivityHasSmallSelector activity){
        this.activity = activity;
        industry  = UserRepository.getInstance().getUserBean().getUser().getIndustry();
    }

    @Override
    public int getCount() {
        // Returns 0 until setData is called, so getView never runs against a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zts_alter_selector_small_item, parent, false);
            holder = new Holder();
            convertView.setTag(holder);
            holder.textView = (TextView) convertView.findViewById(R.id.show_text);
            holder.checkImage = (ImageView)convertView.findViewById(R.id.img_gou);
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.selector_item_layout);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if(items!=null && items.size()!=0){
            holder.textView.setText(items.get(position));
        }
        // Each Holder owns one listener that is reused when its row view is recycled. The holder
        // and position are reset on every bind so a tap reports the row now shown.
        holder.clickListener.setWrf(holder);
        holder.clickListener.position = position;
        holder.itemLayout.setOnClickListener(holder.clickListener);
        if(selectedPosition==-2){
            // Uses contains, not equals, so a stored value with a custom suffix such as
            // "教育/培训（早教）" still marks "教育/培训". More than one row can be marked if each row's text
            // appears in the stored value.
            if(industry!=null && industry.contains(items.get(position))){//判断是否有选中，没有选中成员变量selectedPosition遍历都是-2
                holder.checkImage.setVisibility(View.VISIBLE);
            }else{
                holder.checkImage.setVisibility(View.INVISIBLE);
            }
        }
        if(position==selectedPosition){
            holder.checkImage.setVisibility(View.VISIBLE);//被选中位置显示
        }else{
            if(selectedPosition!=-2)
            holder.checkImage.setVisibility(View.INVISIBLE);//为-2时不走这句，让原有的默认值显示选中状态
        }
        return convertView;
    }

    public void setData(List<String> listData) {
        items = listData;
    }

    class Holder{
        TextView textView;
        ImageView checkImage; // 选中标记
        RelativeLayout itemLayout;
        final ClickListener clickListener = new ClickListener();
    }

    class ClickListener implements View.OnClickListener {
        WeakReference<Holder> holderRef;
        int position;//当前点击的位置
        @Override
        public void onClick(View v) {
            Holder holder = holderRef.get();
            if(holder!=null && v==holder.itemLayout) {
                // The mark's visibility, not selectedPosition, decides the toggle. So a row marked
                // from the stored industry also clears on tap.
                if(holder.checkImage.getVisibility()== View.VISIBLE){//已经显示，点击取消选中
                    selectedPosition = -1;//隐藏
                    activity.tv_show.setText("");
                    activity.et_input.setText("");
                    holder.checkImage.setVisibility(View.INVISIBLE);
                }else{//没有显示，点击选中并提交
                    selectedPosition = position;//显示
                    activity.et_input.setText("");
                    activity.tv_show.setText(items.get(position));
                    holder.checkImage.setVisibility(View.VISIBLE);
                    // commit finishes the activity with the chosen text, so one tap both selects
                    // and closes.
                    activity.commit();
                }
                // Redrawing makes each visible row re-check its mark against the new
                // selectedPosition; for example, -1 hides every mark.
                notifyDataSetChanged();// 刷新显示
            }
        }

        /**
         * The holder is held weakly; onClick does nothing once it has been cleared.
         */
        public void setWrf(Holder holder) {
            holderRef = new WeakReference<>(holder);
        }
    }
}
