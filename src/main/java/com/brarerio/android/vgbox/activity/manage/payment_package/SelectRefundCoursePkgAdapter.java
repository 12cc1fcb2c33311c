/*
 * Shows a student's course packages as RecyclerView rows and lets the user pick one, keeping a
 * single selected position. Each bind fills the row text from a CoursePkgBean and styles the row
 * as selected or not by comparing its position with selectPos. Tapping a row stores its position
 * and redraws every row. Callers read the choice through getSelectPos, which stays -1 until a row
 * is tapped.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class SelectRefundCoursePkgAdapter extends RecyclerView.Adapter {

    private List<StuCoursePkgResponse.CoursePkgBean> data;
    private LayoutInflater inflater;
    private Drawable drawableSelect;
    private Drawable drawableNotSelect;
    /**
     * Index into data of the chosen row; -1 means nothing is chosen, because it matches no
     * position.
     */
    private int selectPos= -1;

    public SelectRefundCoursePkgAdapter(Context context, List<StuCoursePkgResponse.CoursePkgBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        // Both backgrounds are loaded once here and shared by all rows, not loaded again on each
        // bind.
        drawableNotSelect = ActivityCompat.getDrawable(context, R.drawable.bg_007_stoke);
        drawableSelect = ActivityCompat.getDrawable(context, R.drawable.bg_003_stoke);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the row's root element in the XML
        // are not applied.
        View convertView = inflater.inflate(R.layout.list_item_select_course, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        StuCoursePkgResponse.CoursePkgBean coursePkgBean = data.get(position);
        // ctype "00" selects the first teaching-type label; any other value, null included, gets
        // the second.
        if("00".equals(coursePkgBean.getCtype())) {
            holder.mTvTeachType.setText("一对一");
        } else {
            holder.mTvTeachType.setText("班级制");
        }
        // Both branches set background and icon, so a recycled row never keeps the look of the row
        // it showed before.
        if(position == selectPos) {
            holder.mLlCoursePkg.setBackground(drawableSelect);
            holder.mIvSelect.setImageResource(R.mipmap.check_course);
        } else {
            holder.mLlCoursePkg.setBackground(drawableNotSelect);
            holder.mIvSelect.setImageResource(R.mipmap.notcheck_course);
        }
        holder.mTvCoursePrice.setText("¥" + coursePkgBean.getActualmoney());
        holder.mTvChargeType.setText(chargeMode(coursePkgBean));
        // Concatenating with an empty string turns whatever getAllhour returns into text.
        holder.mTvTotalTime.setText("" + coursePkgBean.getAllhour());
        holder.mTvCourseName.setText(StringUtils.handleString(coursePkgBean.getCilname()));

        holder.mLlCoursePkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing; otherwise
                // notifyDataSetChanged rebinds all rows, so the old selection loses its highlight
                // too.
                if(selectPos != position) {
                    selectPos = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps typesign to a charging-mode label. "00", "01", "03", "22", "23" and "24" each have
     * their own label, and every other value, null included, falls to the last else. For example
     * "03" returns the third label and "02" returns the fallback.
     */
    private String chargeMode(StuCoursePkgResponse.CoursePkgBean bean) {
        String type = null;
        String typesign = bean.getTypesign();
        if("00".equals(typesign)) {
            type = "按课时";
        } else if("01".equals(typesign)) {
            type = "按次数";
        } else if("03".equals(typesign)) {
            type = "按学期";
        } else if("22".equals(typesign)) {
            type = "按月";
        } else if("23".equals(typesign)) {
            type = "按季度";
        } else if("24".equals(typesign)) {
            type = "按年";
        } else {
            type = "按天";
        }
        return type;
    }

    public int getSelectPos() {
        return selectPos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_teach_type)
        TextView mTvTeachType;
        @BindView(R.id.tv_charge_type)
        TextView mTvChargeType;
        @BindView(R.id.tv_total_time)
        TextView mTvTotalTime;
        @BindView(R.id.tv_course_price)
        TextView mTvCoursePrice;
        @BindView(R.id.ll_course_pkg)
        LinearLayout mLlCoursePkg;
        @BindView(R.id.rl_select_cuures)
        RelativeLayout mRlSelectCuures;
        @BindView(R.id.iv_flg)
        ImageView mIvSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
