/*
 * Shows an organisation's credit entries from a shared OrgDetailBean as a list capped at twenty
 * regular cells plus one extra cell at index 20. getItemCount, getItemViewType and
 * onBindViewHolder all treat index 20 as that extra cell. It gets its own layout and only a fixed
 * label. Regular cells get square images sized from the screen width, and their names pass through
 * TextViewUtil before display. Item clicks reach MyItemClickListener through each ViewHolder,
 * which copies the listener when it is created.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.GlideRoundTransform;

public class RecyclerCreditAdapter extends RecyclerView.Adapter<RecyclerCreditAdapter.ViewHolder> {



    private static final int NORMAL_VIEW = 1;
    private static final int MORE_VIEW = 2;
    MyItemClickListener itemClickListener;
    private OrgDetailBean orgDetailBean;
    private Context context;

    public RecyclerCreditAdapter(Context context, OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        this.context = context;
    }

    /**
     * Derives a square cell size from the screen width, where four cells share the width left
     * after taking off 32dp four times. On a 1080px screen at density 3, 32*4*3 = 384, so
     * (1080-384)/4 = 174px. The int cast applies to the subtraction before the integer division.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int imageWidth = (int) (outMetrics.widthPixels - (32 * 4 * outMetrics.density)) / 4;
        return imageWidth;
    }

    /**
     * Above twenty credits the count is pinned at 21 so that index 20 becomes the extra cell. For
     * example, 35 credits give 21 cells, while exactly 20 give 20 and index 20 never occurs.
     */
    @Override
    public int getItemCount() {
        if (orgDetailBean.creditlist.size() > 20) {
            return 21;
        }
        return orgDetailBean.creditlist.size();
    }

    /**
     * Holders read this field only in their constructor, so a listener set after holders exist
     * does not reach them.
     */
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Index 20 is the extra cell, and its credit entry is never read here.
        if (position == 20) {
            holder.name.setText("更多");
        } else {
            // The image's existing layout params are edited in place to a square of
            // getImageWidth() per side, the same size Glide is asked to decode below.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.height = getImageWidth();
            params.width = getImageWidth();
            holder.name.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(orgDetailBean.creditlist.get(position).rbioname)));
            Glide.with(context).load(orgDetailBean.creditlist.get(position).rbilogosurl).placeholder(R.mipmap.pre_default_image).transform(new GlideRoundTransform(context, 5)).override(getImageWidth(), getImageWidth()).into(holder.image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_credit, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_org_credit_more, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 20) {
            return MORE_VIEW;
        } else {
            return NORMAL_VIEW;
        }

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyItemClickListener mListener;

        ImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_credit_org);
            name = (TextView) itemView.findViewById(R.id.tv_credit_org_name);
            // Captures the adapter's listener at creation time; see setItemClickListener.
            mListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {

                // getPosition() is read at click time, so a click on the extra cell reports 20.
                mListener.onItemClick(view, getPosition());

            }
        }

    }


}
