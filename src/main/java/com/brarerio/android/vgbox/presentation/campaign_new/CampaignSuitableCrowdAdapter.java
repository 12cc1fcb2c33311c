/*
 * Displays a list of strings in a RecyclerView, each row showing the string next to a one-based
 * index padded to at least two digits. Both constructors store the caller's list and pick a pair
 * of drawables, one for the row background and one for the index badge. The first constructor uses
 * a red pair, and the second takes the pair from a named color style. onBindViewHolder applies
 * that same pair to every row it binds, so a later setColorStyle call only changes rows bound
 * after it.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.ColorStyle;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class CampaignSuitableCrowdAdapter extends RecyclerView.Adapter<CampaignSuitableCrowdAdapter.SuitableCrowdAdapterHolder> {

    private LayoutInflater mInflater;
    private Context        mContext;
    private List<String>   mDataList;

    /**
     * Background for the whole row; every bound row gets this same instance, and setColorStyle
     * replaces it.
     */
    private Drawable mCurrentBgDrawable;
    /**
     * Background for the index badge; it is always swapped together with mCurrentBgDrawable.
     */
    private Drawable mCurrentTextDrawable;

    /**
     * Uses the same red pair as the "red" case of setColorStyle.
     */
    public CampaignSuitableCrowdAdapter(Context context, List<String> dataList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;
        mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_red_opacity_8);
        mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_red);
    }

    /**
     * mContext must be assigned before setColorStyle runs, because setColorStyle reads its
     * drawables through mContext's resources.
     */
    public CampaignSuitableCrowdAdapter(Context context, List<String> dataList, @ColorStyle String colorStyle) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;
        setColorStyle(colorStyle);
    }

    @Override
    public SuitableCrowdAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the item's layout params come from it, while false leaves attaching
        // the view to RecyclerView.
        return new SuitableCrowdAdapterHolder(mInflater.inflate(
                R.layout.item_campaign_suitable_crowd, parent, false));
    }

    @Override
    public void onBindViewHolder(SuitableCrowdAdapterHolder holder, int position) {
        // Non-empty entries are written to the text view; empty entries clear it.
        if (!StringUtils.isEmptyString(mDataList.get(position))) {
            holder.suitableCrowdTextView.setText(mDataList.get(position));
        } else {
            holder.suitableCrowdTextView.setText("");
        }

        // Pads single-digit indexes: position 0 shows "01", position 8 shows "09" and position 9
        // shows "10".
        if (position <= 8) {
            holder.indexTextView.setText("0" + (position + 1));
        } else {
            holder.indexTextView.setText(String.valueOf(position + 1));
        }

        // These are set on every bind rather than once in the holder, so a recycled row picks up a
        // style changed after the row was created.
        holder.parentLayout.setBackground(mCurrentBgDrawable);
        holder.indexTextView.setBackground(mCurrentTextDrawable);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so entries added to it appear only once the caller
        // notifies the adapter.
        return mDataList.size();
    }

    /**
     * 设置颜色风格
     */
    public void setColorStyle(@ColorStyle String colorStyle) {
        // A name that matches no case below leaves both drawables as they were.
        switch (colorStyle) {
            case "red": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_red_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_red);
                break;
            }
            case "blue": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_blue_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_blue);
                break;
            }
            case "green": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_green_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_green);
                break;
            }
            case "black": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_black_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_black);
                break;
            }
            case "orange": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_orange_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_orange);
                break;
            }
            case "purple": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_purple_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_purple);
                break;
            }
            // indigo_blue and yellow fall through to the same indigo blue pair.
            case "indigo_blue":
            case "yellow": {
                mCurrentBgDrawable = mContext.getResources().getDrawable(R.drawable.shape_campaign_suitable_crowd_indigo_blue_opacity_8);
                mCurrentTextDrawable = mContext.getResources().getDrawable(R.drawable.bg_campaign_suitable_crowd_indigo_blue);
                break;
            }
        }
    }

    /**
     * Looks up the three child views once per inflated item, so binding does not search the layout
     * again.
     */
    class SuitableCrowdAdapterHolder extends RecyclerView.ViewHolder {

        TextView       suitableCrowdTextView;
        TextView       indexTextView;
        RelativeLayout parentLayout;

        public SuitableCrowdAdapterHolder(View itemView) {
            super(itemView);

            suitableCrowdTextView = itemView.findViewById(R.id.tv_suitable_crowd);
            indexTextView = itemView.findViewById(R.id.tv_index);
            parentLayout = itemView.findViewById(R.id.rl_parent_layout);
        }
    }
}
