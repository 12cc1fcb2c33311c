/*
 * Lets the user reorder a list of label strings by dragging rows up and down, then hands the
 * reordered list back to the caller. The list arrives as a serializable extra and is copied into
 * labelList, which the adapter and the drag callback both read and change. Confirm returns that
 * list under the same extra key. Back closes without a result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category.label_sort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category.CourseCategoryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders the picked course labels by dragging; confirm returns them in the new order under
 * CourseCategoryActivity.LABEL_DATA.
 */
public class LabelSortActivity extends BaseActivity {

    /**
     * Single backing list for the adapter rows and the drag moves; it is final, so the adapter and
     * the callbacks always see the same instance.
     */
    private final List<String> labelList = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_sort);
        // Unchecked cast: the extra is expected to be a List of String. A missing extra gives null
        // and leaves the list empty.
        List<String> labels = (List<String>) getIntent().getSerializableExtra(CourseCategoryActivity.LABEL_DATA);
        if (labels != null) {
            labelList.addAll(labels);
        }

        ((TextView) findViewById(R.id.txt_title)).setText("标签排序");
        TextView btnRight = findViewById(R.id.btn_top_bar_right);
        btnRight.setText("确定");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast holds because labelList is an ArrayList, which is Serializable; it
                // carries the order left by the last drag.
                intent.putExtra(CourseCategoryActivity.LABEL_DATA, (Serializable) labelList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.btn_top_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // keeps its old order.
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final LabelAdapter adapter = new LabelAdapter();
        recyclerView.setAdapter(adapter);
        // Only up and down drags are enabled. The swipe flags are 0, so onSwiped has nothing to
        // do.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Remove then insert shifts the rows between the two positions. Example: [a, b, c]
                // with from 0 and to 2 becomes [b, c] after the remove, then [b, c, a] after the
                // add at 2.
                labelList.add(to, labelList.remove(from));
                // Tells the RecyclerView about the move so the dragged row animates instead of
                // every row rebinding; returning true confirms the move was applied.
                adapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    private class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return labelList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_class_sort, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvLabel.setText(labelList.get(position));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabel;

            ViewHolder(View itemView) {
                super(itemView);
                tvLabel = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
