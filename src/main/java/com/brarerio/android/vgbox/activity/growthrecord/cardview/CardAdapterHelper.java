package com.brarerio.android.vgbox.activity.growthrecord.cardview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card pager: each card is narrower than the list so that the
 * neighbours show at the sides, and the first and last cards get a wider outer margin so that they
 * can be centred.
 */
public class CardAdapterHelper {

    /** Space shown of each neighbouring card, in dp. */
    private static final int SHOW_WIDTH_DP = 15;
    /** Gap between two cards, in dp. */
    private static final int PAGE_PADDING_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int margin = dp(parent, 2 * (PAGE_PADDING_DP + SHOW_WIDTH_DP));
        if (lp != null && parent.getWidth() > margin) {
            lp.width = parent.getWidth() - margin;
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING_DP);
        int outer = position == 0 || position == itemCount - 1 ? padding + dp(itemView, SHOW_WIDTH_DP) : padding;
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            lp.leftMargin = position == 0 ? outer : padding / 2;
            lp.rightMargin = position == itemCount - 1 ? outer : padding / 2;
            itemView.setLayoutParams(lp);
        }
    }

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
