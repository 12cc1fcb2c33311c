/*
 * Finds the cell's three image views and assigns them to the holder. The image and delete views
 * get click listeners that both call onViewClicked with the tapped view. unbind clears the fields
 * and detaches those listeners. The binding keeps its own references to the two clickable views,
 * so the listeners can still be removed after the holder's fields are nulled.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditMuchPicViewHolder_ViewBinding implements Unbinder {

    private EditMuchPicViewHolder target;

    /**
     * Kept here so unbind can remove the listeners without relying on the holder's fields.
     */
    private View imgPublishView;
    private View imgDelView;

    @UiThread
    public EditMuchPicViewHolder_ViewBinding(EditMuchPicViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
        target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
        imgPublishView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap opens or deletes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The play badge only gets a field, with no listener.
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
        imgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMuchPicViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPublish = null;
        target.iconPlay = null;
        target.imgDel = null;

        // Detaching the listeners matters because they capture the holder, and leaving them
        // attached would keep it reachable from the views.
        imgPublishView.setOnClickListener(null);
        imgPublishView = null;
        imgDelView.setOnClickListener(null);
        imgDelView = null;
    }
}
