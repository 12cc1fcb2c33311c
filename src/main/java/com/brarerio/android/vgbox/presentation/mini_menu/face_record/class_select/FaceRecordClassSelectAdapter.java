/*
 * Shows one row per entry in classSelectItemList and marks the row that isSame reports equal to
 * classSelectItem with a check and a cancel button. Tapping a row finishes the hosting activity
 * and posts a FaceRecordClassSelectEvent carrying that item on the default EventBus. Tapping
 * cancel posts the same event with null. DividerItemDecoration adds top space above the first two
 * rows and draws an inset line above each later row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.event.FaceRecordClassSelectEvent;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceRecordClassSelectAdapter extends RecyclerView.Adapter<FaceRecordClassSelectAdapter.ItemViewHolder> {

    private Activity activity;
    private ClassSelectItem classSelectItem;
    private List<ClassSelectItem> classSelectItemList;

    public FaceRecordClassSelectAdapter(Activity activity, ClassSelectItem classSelectItem, List<ClassSelectItem> classSelectItemList) {
        this.activity = activity;
        this.classSelectItem = classSelectItem;
        this.classSelectItemList = classSelectItemList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which would dereference it, is never
        // reached.
        return classSelectItemList == null ? 0 : classSelectItemList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        ClassSelectItem item = classSelectItemList.get(position);
        viewHolder.tvName.setText(item.getName());
        // Selection is decided by isSame, not equals, and a null current item leaves every row
        // unselected.
        boolean selected = classSelectItem != null && classSelectItem.isSame(item);
        if (selected) {
            // Both branches set all three views, because a recycled holder would otherwise keep
            // the previous row's selected look.
            viewHolder.llContent.setSelected(true);
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llContent.setSelected(false);
            viewHolder.ivCheck.setVisibility(View.GONE);
            viewHolder.tvCancel.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so that a recycled view's click carries the item
        // now shown, not the one it held before.
        viewHolder.llContent.setOnClickListener(v -> {
            pickClass(item, v);
        });
        viewHolder.tvCancel.setOnClickListener(v -> {
            cancelSelection(v);
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the parent while RecyclerView
        // itself adds the view.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_face_record_class_select, parent, false);
        return new ItemViewHolder(inflate);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_face_record_class_select_content)
        LinearLayout llContent;
        @BindView(R.id.tv_item_face_record_class_select_name)
        TextView tvName;
        @BindView(R.id.iv_item_face_record_class_select_check)
        ImageView ivCheck;
        @BindView(R.id.tv_item_face_record_class_select_cancel)
        TextView tvCancel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void pickClass(ClassSelectItem item, View view) {
        if (activity != null) {
            // finish only requests the close, so the post on the next line still runs; any
            // subscriber on the default bus receives the picked item.
            activity.finish();
            EventBus.getDefault().post(new FaceRecordClassSelectEvent(item));
        }
    }

    private void cancelSelection(View view) {
        if (activity != null) {
            activity.finish();
            // A null item in the event is how cancellation is reported, as distinct from a pick.
            EventBus.getDefault().post(new FaceRecordClassSelectEvent(null));
        }
    }

    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private Paint paint;
        private int topSpace;
        private int lineHeight;
        private int paddingLeft;

        public DividerItemDecoration(Context context) {
            this.context = context;
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, R.color.weilai_color_002));
            // The spacing values are given in dp and converted to pixels once here, then reused
            // for every row.
            topSpace = SizeUtil.dip2px(context, 8);
            lineHeight = SizeUtil.dip2px(context, 1);
            paddingLeft = SizeUtil.dip2px(context, 12);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view being removed reports NO_POSITION (-1), which is below 2, so it also gets the
            // top space.
            int pos = parent.getChildAdapterPosition(view);
            // Only positions 0 and 1 get the extra top offset. Later rows get no offset, so their
            // line is drawn over the bottom pixels of the row above.
            if (pos < 2) {
                outRect.top = topSpace;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The base onDrawOver draws nothing; the loop below only visits children that are
            // currently laid out.
            super.onDrawOver(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                // Items at adapter positions 0 and 1 get no line. Every later child
                // gets a 1dp strip just above its top, starting 12dp inside the left padding and
                // ending at the right padding.
                if (parent.getChildAdapterPosition(view) > 1) {
                    // Example: with padding 0, width 1080, the 12dp inset as 36px, the 1dp line as
                    // 3px and a child top at 200, the rectangle is (36, 197, 1080, 200).
                    c.drawRect(parent.getPaddingLeft() + paddingLeft, view.getTop() - lineHeight, parent.getWidth() - parent.getPaddingRight(), view.getTop(), paint);
                }
            }
        }
    }
}
