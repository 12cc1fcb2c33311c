/*
 * Fills an AdapterView with nearby institutions from a list of OrginizeBean.DataBean, reusing the
 * row layout and ViewHolder of MyInstitutionAdapter. Each getView call inflates or recycles the
 * row and sizes the logo and middle block to a square edge from SizeUtil. It then turns the row
 * into the nearby form: member counts hidden, the studying label showing the bean's student name,
 * the divider made invisible, and the address label showing distance. Name, review icon, review
 * count, category labels and logo are filled as in the my-institution list.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrginizeBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class NearInstitutionAdapter extends BaseAdapter {

    private Context context;
    private List<OrginizeBean.DataBean> list;
    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static int SMALL_IMG_WIDTH;

    public NearInstitutionAdapter(Context context, List<OrginizeBean.DataBean> list) {
        this.context = context;
        this.list = list;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Same sizing as MyInstitutionAdapter.setLayoutParams, applied to that class's holder; both
     * casts need RelativeLayout parents.
     */
    private void setLayoutParams(MyInstitutionAdapter.ViewHolder holder) {
        // 正方形图片的边长
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.imgDiagram.getLayoutParams();
        layoutParams1.height = SMALL_IMG_WIDTH;
        layoutParams1.width = SMALL_IMG_WIDTH;
        holder.imgDiagram.setLayoutParams(layoutParams1);
        // 中间部分的高度
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.layoutMiddle.getLayoutParams();
        layoutParams2.height = SMALL_IMG_WIDTH;
        holder.layoutMiddle.setLayoutParams(layoutParams2);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type matches the tag stored below, so recycled views from this adapter cast
        // cleanly.
        MyInstitutionAdapter.ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_institution, null);
            // Uses MyInstitutionAdapter.ViewHolder because it binds img_identify, which is read
            // further down; this file's own ViewHolder has no imgIdentify field.
            holder = new MyInstitutionAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyInstitutionAdapter.ViewHolder) convertView.getTag();
        }

        // 为使中间部分高度与图片高度一致，对LayoutParams进行设置
        setLayoutParams(holder);

        // 对于一些特殊布局的处理，替换我的机构列表
        holder.numLayout.setVisibility(View.GONE);
        // These visibility changes run on every bind, not only after inflation, so each row gets
        // the nearby form whether it is new or recycled.
        holder.tvStudying.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.INVISIBLE);

        OrginizeBean.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getOname());

        // 信任标识
        String identify = bean.getOstatus();
        // "00" shows identify_normal; null or any other status shows identify_no.
        if ("00".equals(identify)) {
            holder.imgIdentify.setImageResource(R.mipmap.identify_normal);
        } else {
            holder.imgIdentify.setImageResource(R.mipmap.identify_no);
        }

        // A null or empty name leaves the label visible but blank.
        if (bean.getStname() == null || bean.getStname().isEmpty()) {
            holder.tvStudying.setText("");
        } else {
            holder.tvStudying.setText("在读同学：" + bean.getStname());
        }

        // e.g. a recount of 3 gives "3点评".
        holder.tvCommentNum.setText(String.valueOf(bean.getRecount()) + "点评");
        // Above 1000 the value goes through CommonUtil.mToKm and gets "km"; 1000 or less is shown
        // as metres, e.g. 1000 gives "1000m".
        if (bean.getJuli()>1000){
            holder.tvAddress.setText(CommonUtil.mToKm(bean.getJuli())+ "km" );
        }else
        holder.tvAddress.setText(bean.getJuli() + "m");

        //分类标签
        if (bean.getOtype() != null && bean.getOtype().length() > 0) {
            String[] smallTypes = bean.getOtype().split(",");
            String smallType = "";
            for (String s : smallTypes) {
                smallType += (CategoryUtil.getCategoryName(s) + "、");
            }
            String bigType = CategoryUtil.getFatherCategoryByChildId(smallTypes[0]).lname;
            holder.tvClassifyBig.setText(bigType);
            // Same label rule as the my-institution list: the parent of the first id is the big
            // label, and the child names are joined by 、 with the last one dropped.
            holder.tvClassifySmall.setText(smallType.substring(0, smallType.length() - 1));

        } else {
            holder.tvClassifyBig.setText("");
            holder.tvClassifySmall.setText("");
        }

        // 头像
        PicassoUtil.showImage(context,bean.getLogosurl(),holder.imgDiagram);

        return convertView;
    }


    /**
     * Binds img_select and tv_cancel_concern and has no img_identify field; getView above builds
     * MyInstitutionAdapter.ViewHolder rather than this class.
     */
    static class ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        @BindView(R.id.tv_relation)
        TextView tvName;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_stu_num)
        TextView tvStuNum;
        @BindView(R.id.tv_parent_num)
        TextView tvParentNum;
        @BindView(R.id.tv_teacher_num)
        TextView tvTeacherNum;
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.num_layout)
        LinearLayout numLayout;
        @BindView(R.id.tv_studying)
        TextView tvStudying;
        @BindView(R.id.line)
        View line;

        @BindView(R.id.tv_cancel_concern)
        TextView tvCancelConcern;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
