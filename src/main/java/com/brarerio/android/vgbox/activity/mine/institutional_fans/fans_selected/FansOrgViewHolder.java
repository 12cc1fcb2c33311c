/*
 * Renders one organization row: it highlights the row whose adapter position equals the selected
 * index, shows the name, and shows a fan count. Row 0 shows allfans as a total, while other rows
 * show concerncnt + hbfanscnt. A grey view appears only on the row at the last position, as
 * counted when the holder was created.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fans_selected;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class FansOrgViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {

    @BindView(R.id.org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_fans_sum)
    TextView tvFansSum;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_grey)
    View viewGrey;
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_100)
    int darkColor;
    @BindColor(R.color.color_110)
    int greyColor;
    /**
     * Fixed at construction; bindItem compares it with the current adapter position, since a
     * holder can be rebound to other rows.
     */
    private int mSelectPosition;
    private int lastPosition;

    /**
     * Instantiates a new fans org view holder.
     *
     * @param itemView the item view
     * @param adapter  the adapter
     * @param position the selected position
     */
    public FansOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter, int position) {
        super(itemView, adapter);
        mSelectPosition = position;
        // Taken from the item count when the holder is created; e.g. 8 rows gives 7.
        lastPosition = adapter.getItemCount() - 1;
    }

    @Override
    protected void bindItem(NewConcrenMarketListBeans.ListBean data) {
        super.bindItem(data);
        // The selected row gets the accent color on both texts; other rows get a dark name and a
        // grey count.
        if (mSelectPosition == getAdapterPosition()) {
            tvFansSum.setTextColor(blueColor);
            tvOrgName.setTextColor(blueColor);
        } else {
            tvFansSum.setTextColor(greyColor);
            tvOrgName.setTextColor(darkColor);
        }
        if (!TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setText(data.rbioname);
        } else {
            tvOrgName.setText("");
        }
        // Position 0 shows the total allfans; e.g. 120 is shown as "共120粉丝".
        if (getAdapterPosition() == 0) {
            tvFansSum.setText("共" + String.valueOf(data.allfans) + "粉丝");
        } else {
            // Left-to-right evaluation adds the two counts before the text is appended, so 3 and 4
            // show "7粉丝"; a sum of 0 or less shows "0粉丝".
            if (data.concerncnt + data.hbfanscnt > 0) {
                tvFansSum.setText(data.concerncnt + data.hbfanscnt + "粉丝");
            } else {
                tvFansSum.setText("0粉丝");
            }
        }
        // Only the row at the last position shows the grey view; all others hide it.
        if (getAdapterPosition() == lastPosition) {
            viewGrey.setVisibility(View.VISIBLE);
        } else {
            viewGrey.setVisibility(View.GONE);
        }
    }
}
