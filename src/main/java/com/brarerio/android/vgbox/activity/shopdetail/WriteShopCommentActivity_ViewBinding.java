/*
 * Connects WriteShopCommentActivity to its layout. Views are looked up by id under a root, cast,
 * and stored on the activity's fields. The nine clickable ones (five star rows, the async and
 * anonymous rows, back and save) get debouncing listeners that all call the activity's onClick
 * with the clicked view. Those views are kept in click-view fields for unbind, which clears the
 * activity's fields and detaches the listeners. Construction runs on the UI thread with the layout
 * already in place, and unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WriteShopCommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to reject a second call.
     */
    private WriteShopCommentActivity target;

    /**
     * These fields are kept only for unbind, and each holds a view that is also stored on an
     * activity field.
     */
    private View star1ClickView;
    private View star2ClickView;
    private View star3ClickView;
    private View star4ClickView;
    private View star5ClickView;
    private View ltAsyncClickView;
    private View ltAnonymousClickView;
    private View backClickView;
    private View saveClickView;

    @UiThread
    public WriteShopCommentActivity_ViewBinding(WriteShopCommentActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteShopCommentActivity_ViewBinding(final WriteShopCommentActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view's type does not match.
        target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // Each star row is fetched once and used both as the field and as the listener's view.
        // castView rejects any widget that is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_star_1, "field 'rlStar1' and method 'onClick'");
        target.rlStar1 = Utils.castView(view, R.id.rl_star_1, "field 'rlStar1'", RelativeLayout.class);
        star1ClickView = view;
        // The debouncing listener drops clicks until the main looper re-enables it, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_star_2, "field 'rlStar2' and method 'onClick'");
        target.rlStar2 = Utils.castView(view, R.id.rl_star_2, "field 'rlStar2'", RelativeLayout.class);
        star2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_star_3, "field 'rlStar3' and method 'onClick'");
        target.rlStar3 = Utils.castView(view, R.id.rl_star_3, "field 'rlStar3'", RelativeLayout.class);
        star3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_star_4, "field 'rlStar4' and method 'onClick'");
        target.rlStar4 = Utils.castView(view, R.id.rl_star_4, "field 'rlStar4'", RelativeLayout.class);
        star4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_star_5, "field 'rlStar5' and method 'onClick'");
        target.rlStar5 = Utils.castView(view, R.id.rl_star_5, "field 'rlStar5'", RelativeLayout.class);
        star5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The star images have no listener; taps land on the rlStar rows above, so onClick
        // receives the row view, not the image.
        target.imgStarOne = Utils.findRequiredViewAsType(source, R.id.img_star_one, "field 'imgStarOne'", ImageView.class);
        target.imgStarTwo = Utils.findRequiredViewAsType(source, R.id.img_star_two, "field 'imgStarTwo'", ImageView.class);
        target.imgStarThree = Utils.findRequiredViewAsType(source, R.id.img_star_three, "field 'imgStarThree'", ImageView.class);
        target.imgStarFour = Utils.findRequiredViewAsType(source, R.id.img_star_four, "field 'imgStarFour'", ImageView.class);
        target.imgStarFive = Utils.findRequiredViewAsType(source, R.id.img_star_five, "field 'imgStarFive'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.imgAsync = Utils.findRequiredViewAsType(source, R.id.img_async, "field 'imgAsync'", ImageView.class);
        target.tvAsync = Utils.findRequiredViewAsType(source, R.id.tv_async, "field 'tvAsync'", TextView.class);
        // Follows the star-row pattern: the row carries the click, while imgAsync and tvAsync
        // above are bound for display only.
        view = Utils.findRequiredView(source, R.id.lt_async, "field 'ltAsync' and method 'onClick'");
        target.ltAsync = Utils.castView(view, R.id.lt_async, "field 'ltAsync'", LinearLayout.class);
        ltAsyncClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The anonymous icon and label are bound without listeners; the ltAnonymous row below
        // takes the taps.
        target.imgAnonymous = Utils.findRequiredViewAsType(source, R.id.img_anonymous, "field 'imgAnonymous'", ImageView.class);
        target.tvAnonymous = Utils.findRequiredViewAsType(source, R.id.tv_anonymous, "field 'tvAnonymous'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_anonymous, "field 'ltAnonymous' and method 'onClick'");
        target.ltAnonymous = Utils.castView(view, R.id.lt_anonymous, "field 'ltAnonymous'", LinearLayout.class);
        ltAnonymousClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title gets no listener; only imgBack before it and tvSave after it react to taps.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field rlStars is filled from id rl_remark_level, so renaming either one requires
        // updating this lookup.
        target.rlStars = Utils.findRequiredViewAsType(source, R.id.rl_remark_level, "field 'rlStars'", RelativeLayout.class);
        // This is the last lookup. Like the other display-only views, it gets no listener and no
        // click-view field.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target before nulling the field so the clears below still reach the activity; a
        // second call hits the null check and throws.
        WriteShopCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field bound in the constructor, so the activity must not use them
        // after unbind.
        target.imgShop = null;
        target.tvName = null;
        target.rlStar1 = null;
        target.rlStar2 = null;
        target.rlStar3 = null;
        target.rlStar4 = null;
        target.rlStar5 = null;
        target.imgStarOne = null;
        target.imgStarTwo = null;
        target.imgStarThree = null;
        target.imgStarFour = null;
        target.imgStarFive = null;
        target.etContent = null;
        target.imgAsync = null;
        target.tvAsync = null;
        target.ltAsync = null;
        target.imgAnonymous = null;
        target.tvAnonymous = null;
        target.ltAnonymous = null;
        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.rlStars = null;
        target.recycleView = null;

        // Each setOnClickListener(null) drops an anonymous listener that captured target, so the
        // views no longer reference the activity.
        star1ClickView.setOnClickListener(null);
        star1ClickView = null;
        star2ClickView.setOnClickListener(null);
        star2ClickView = null;
        star3ClickView.setOnClickListener(null);
        star3ClickView = null;
        star4ClickView.setOnClickListener(null);
        star4ClickView = null;
        star5ClickView.setOnClickListener(null);
        star5ClickView = null;
        ltAsyncClickView.setOnClickListener(null);
        ltAsyncClickView = null;
        ltAnonymousClickView.setOnClickListener(null);
        ltAnonymousClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
