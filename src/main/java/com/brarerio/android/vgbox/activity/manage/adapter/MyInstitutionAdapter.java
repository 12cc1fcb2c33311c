/*
 * Fills an AdapterView with rows for the user's own institutions from a list of
 * OrginizeBean.MydateBean. getView inflates list_item_my_institution for each new row, keeps its
 * ViewHolder in the view tag and reuses it for recycled rows. It then sizes the logo and middle
 * block to a square edge taken from SizeUtil and writes the name, review-status icon, review
 * count, member counts, logo and category labels. The studying label comes from the current user
 * in UserRepository, not from the row's bean. NearInstitutionAdapter reuses this class's
 * ViewHolder and the same layout.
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
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class MyInstitutionAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by all instances of this adapter; every constructor call overwrites
     * it with the value for its own context.
     */
    private static int SMALL_IMG_WIDTH;
    private Context context;
    private List<OrginizeBean.MydateBean> list;


    public MyInstitutionAdapter(Context context, List<OrginizeBean.MydateBean> list) {
        this.context = context;
        this.list = list;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Forces imgDiagram to a SMALL_IMG_WIDTH square and gives layoutMiddle the same height. Both
     * casts need the two views to sit directly in a RelativeLayout, or a ClassCastException is
     * thrown.
     */
    private void setLayoutParams(ViewHolder holder) {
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
        // Returns the position itself rather than the bean, so getItem gives an Integer, not the
        // row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated with a null parent, so the root's own layout_ attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_institution, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so the else branch can recover it when the
            // AdapterView hands this view back for another position.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 为使中间部分高度与图片高度一致，对LayoutParams进行设置
        setLayoutParams(holder);

        OrginizeBean.MydateBean bean = list.get(position);
        holder.tvName.setText(bean.getOname());

        //审核状态--机构
        String identify = bean.getOstatus();
        // Only the exact status "00" shows identify_normal; any other value, including null, shows
        // identify_no.
        if ("00".equals(identify)) {
            holder.imgIdentify.setImageResource(R.mipmap.identify_normal);
        } else {
            holder.imgIdentify.setImageResource(R.mipmap.identify_no);
        }

        // Review count followed by the 点评 suffix, e.g. 12 gives "12点评".
        holder.tvCommentNum.setText(bean.getRecount() + "点评");

        //在读学生逻辑
        List<User.StuListBean> studyList = UserRepository.getInstance().getUserBean().getStulist();
        boolean isNormal = UserRepository.getInstance().isNormal();
//        如果用户视角在线标准
        if (isNormal) {
            if (studyList != null && studyList.size() > 0) {
                holder.tvStudying.setVisibility(View.VISIBLE);
                holder.tvStudying.setText(studyList.get(0).getStname() + "在读");
            } else {
                // INVISIBLE hides the label but keeps its space, unlike GONE.
                holder.tvStudying.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvStudying.setVisibility(View.INVISIBLE);
        }
        //隐藏地址
        holder.tvAddress.setVisibility(View.GONE);

        //学生数，教师数，家长数
        holder.tvStuNum.setText(String.valueOf(bean.getStucount()) + "人");
        holder.tvTeacherNum.setText(String.valueOf(bean.getTeccount()) + "人");
        holder.tvParentNum.setText(String.valueOf(bean.getFamcount()) + "人");
        //logo图片
        PicassoUtil.showImage(context,bean.getLogosurl(),holder.imgDiagram);
        //分类标签
        if (bean.getOtype() != null && bean.getOtype().length() > 0) {
            // otype is a comma-separated list of category ids; each id is turned into a name and
            // followed by 、.
            String[] smallTypes = bean.getOtype().split(",");
            String smallType = "";
            for (String s : smallTypes) {
                smallType += (CategoryUtil.getCategoryName(s) + "、");
            }
            // The big label is the parent of the first id only, e.g. otype "5,9" uses the parent
            // of 5.
            String bigType = CategoryUtil.getFatherCategoryByChildId(smallTypes[0]).lname;

            holder.tvClassifyBig.setText(bigType);
            // Drops the final 、: names A and B build "A、B、", which is shown as "A、B".
            holder.tvClassifySmall.setText(smallType.substring(0, smallType.length() - 1));
        } else {
            holder.tvClassifyBig.setText("");
            holder.tvClassifySmall.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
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
        @BindView(R.id.img_identify)
        ImageView imgIdentify;

        /**
         * Binding happens here, right after inflation and before getView reads any field.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
