/*
 * Adapts a list of ConcernOrgBean.DataBean items into rows of the list_item_my_institution layout,
 * one organization per row. getView recycles rows through a ButterKnife-bound ViewHolder stored in
 * each row's tag. Every bind sizes the logo and middle column to a square of SMALL_IMG_WIDTH and
 * fixes which sub-views are visible. It then fills the name, fan count, address, category texts
 * and logo from the item. The list passed to the constructor is read directly, so the caller must
 * notify the adapter after changing it.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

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
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class OrgConcernListAdapter extends BaseAdapter {

    private Context context;
    private List<ConcernOrgBean.DataBean> list;
    /**
     * Static, so it is shared by every instance; each new adapter overwrites it with the value
     * SizeUtil computes from its context.
     */
    private static int SMALL_IMG_WIDTH;

    public OrgConcernListAdapter(Context context, List<ConcernOrgBean.DataBean> list) {
        this.context = context;
        this.list = list;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /*设置图片大小*/
    private void setLayoutParams(ViewHolder holder){
        // Makes the logo a square of SMALL_IMG_WIDTH on each side and sets the middle column to
        // the same height so the two line up; the casts require both views to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder.imgDiagram.getLayoutParams();
        imgParams.width = SMALL_IMG_WIDTH;
        imgParams.height = SMALL_IMG_WIDTH;
        holder.imgDiagram.setLayoutParams(imgParams);

        RelativeLayout.LayoutParams centLayoutParams = (RelativeLayout.LayoutParams) holder.layoutMiddle.getLayoutParams();
        centLayoutParams.height = SMALL_IMG_WIDTH;
        holder.layoutMiddle.setLayoutParams(centLayoutParams);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the bean; callers wanting the item must read the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; otherwise the holder stored in
        // the tag is reused, so nothing is looked up again.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_my_institution, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Sizing and visibility are set on every bind, so a recycled row always has the same
        // layout whatever the previous row showed.
        setLayoutParams(holder);
        holder.numLayout.setVisibility(View.GONE);
        holder.tvStudying.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.INVISIBLE);

        ConcernOrgBean.DataBean item = list.get(position);
        holder.tvName.setText(item.getOname());
        // Shows adconcnt followed by 粉丝, for example 12 becomes 12粉丝.
        holder.tvCommentNum.setText(String.valueOf(item.getAdconcnt()) + "粉丝");
        holder.tvAddress.setText(item.getAddress());
        // Category text is filled only when otype is non-empty, and cleared otherwise.
        if (item.getOtype() != null && item.getOtype().length() > 0) {
            // Each comma-separated id is mapped to a name and joined with 、: for ids "a,b" the
            // loop builds "A、B、" and the substring drops the trailing separator to give "A、B". The
            // big label is the parent category of the first id.
            String arr[] = item.getOtype().split(",");
            String category = "";
            for(int i = 0, length=arr.length; i < length; i++){
                category += CategoryUtil.getCategoryName(arr[i]) + "、";
            }
            String fatherCategory = CategoryUtil.getFatherCategoryByChildId(arr[0]).lname;
            holder.tvClassifyBig.setText(fatherCategory);
            holder.tvClassifySmall.setText(category.substring(0, category.length() - 1));
        } else {
            // Clearing matters on recycled rows, which would otherwise keep the previous
            // organization's categories.
            holder.tvClassifyBig.setText("");
            holder.tvClassifySmall.setText("");
        }


        // The logo is loaded on every bind, so a recycled row's image is replaced by the current
        // item's.
        PicassoUtil.showImage(context, item.getLogo(), holder.imgDiagram);

        return view;
    }

    class ViewHolder {
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        /**
         * The row's name text lives under the tv_relation id in this layout.
         */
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
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_cancel_concern)
        TextView tvCancelConcern;

        /**
         * Binding happens once, when the row is inflated; recycled rows reuse these references.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
