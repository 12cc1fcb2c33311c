package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * An avatar image of a user or a team.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Teams carry no icon of their own in the IM SDK here, so the default avatar is shown.
     */
    public void loadTeamIconByTeam(Team team) {
        setImageResource(R.drawable.nim_avatar_default);
    }
}
