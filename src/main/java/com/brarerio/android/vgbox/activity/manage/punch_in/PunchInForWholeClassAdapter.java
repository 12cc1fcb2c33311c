/*
 * Lists the students of a class with an avatar, a name and a checkbox-style image, and remembers
 * which rows are ticked. The ticked state is kept in checkedData as row positions, not in the
 * views, because holders are recycled. Each bind installs a click listener that flips the image's
 * selected flag and adds or removes the position. It then restores the flag from the set.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInStuListBean;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PunchInForWholeClassAdapter extends RecyclerView.Adapter{

    private List<PunchInStuListBean.StuListBean> beans;
    private LayoutInflater inflater;
    private Context context;
    private IOnSelectDataCallback iAddClickListener;
    /**
     * Positions of ticked rows; a HashSet holds each position at most once.
     */
    private Set<Integer> checkedData;

    public PunchInForWholeClassAdapter(List<PunchInStuListBean.StuListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        checkedData = new HashSet<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_whole_class_stu_list, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list binds nothing.
        if (beans == null || beans.size() <= 0)
            return;
        PunchInStuListBean.StuListBean bean = beans.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.checkBox.setSelected(!viewHolder.checkBox.isSelected());
                if (viewHolder.checkBox.isSelected()) {
                    checkedData.add(position);

                } else {
                    // position is boxed to an Integer, so on this Set remove deletes that value
                    // rather than an index.
                    checkedData.remove(position);

                }
            }
        });
        // Set after the listener so a recycled holder shows this row's ticked state, not the state
        // of the row it held before.
        viewHolder.checkBox.setSelected(checkedData.contains(position));
        //加载头像
        Glide.with(context).load(bean.getPicUrl()).into(viewHolder.headImage);

        viewHolder.nameText.setText(bean.getName());

    }

    @Override
    public int getItemCount() {

        return beans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView checkBox;
        RoundCornerImageView headImage;
        TextView nameText, infoText;
        ImageView attendStatusIcon;
        TextView consumeStatusText;
        ImageView arrowIcon;
        RelativeLayout mainLayout;

        /**
         * Looks up all views once per holder; onBindViewHolder fills in only checkBox, headImage
         * and nameText.
         */
        ViewHolder(View view) {
            super(view);
            rootView = view;
            checkBox = view.findViewById(R.id.checkbox);
            headImage = view.findViewById(R.id.iv_head);
            nameText = view.findViewById(R.id.tv_name);
            infoText = view.findViewById(R.id.tv_info);
            attendStatusIcon = view.findViewById(R.id.iv_attend_status);
            consumeStatusText = view.findViewById(R.id.tv_consume_status);
            arrowIcon = view.findViewById(R.id.iv_arrow);
            mainLayout = view.findViewById(R.id.rl_main);


        }

    }


    public interface IOnSelectDataCallback {
        void onSelectData(int position);
    }
}
