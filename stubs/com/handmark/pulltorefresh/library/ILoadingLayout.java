// Stand-in for the handmark Android-PullToRefresh library, which Maven Central does not serve:
// the texts and look of the header or footer shown while pulling and refreshing.
package com.handmark.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextTypeface(Typeface tf);

    /** Background colour of the label while refreshing. */
    void setRefreshingLabelBackground(int color);

    /** Text colour of the label while refreshing. */
    void setRefreshingLabelTextColor(int color);

    /** Text size (sp) of the label while refreshing. */
    void setRefreshingLabelTextSize(float size);
}
