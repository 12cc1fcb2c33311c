/*
 * Shows the daily summary drafts stored in the database, keeps the list in step with the editor,
 * and passes a publish outcome back to whoever opened this screen. loadDrafts refills one list in
 * place and tells the inner adapter to rebind, so the adapter, the row click handlers and
 * findDraft all work on the same objects. A row tap sends that draft to the editor. When the
 * editor returns, onActivityResult looks the draft up by id in the list, deletes or updates its
 * row, and then reloads from the database.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.DailySummaryDrafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary.EditDailySummaryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：日总结草稿箱。Lists the saved daily summary drafts, newest first; a tap opens the draft in
 * EditDailySummaryActivity. The editor returns "draft_id" and "is_save": true when the draft was
 * published (the draft is removed), false with the edited "title", "content" and "time" (the draft
 * is updated).
 */
public class DailySummaryDraftsActivity extends BaseActivity {

    /**
     * onActivityResult handles only results carrying this request code.
     */
    private static final int REQ_EDIT_DRAFT = 1;

    private TextView mTxtTitle;
    private RecyclerView mRvDraftsList;
    private final List<EventsDailySummaryDrafts> draftsList = new ArrayList<>();
    private DraftsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_summary_drafts);
        mTxtTitle = (TextView) findViewById(R.id.txt_title);
        ImageButton btnTopBarLeft = (ImageButton) findViewById(R.id.btn_top_bar_left);
        mRvDraftsList = (RecyclerView) findViewById(R.id.rv_drafts_list);
        btnTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new DraftsAdapter();
        mRvDraftsList.setLayoutManager(new LinearLayoutManager(this));
        mRvDraftsList.setAdapter(adapter);
        loadDrafts();
    }

    private void loadDrafts() {
        // The empty where() adds no condition, so every row is read. Ordering by id with ascending
        // set to false puts the highest, most recently inserted id first. The query runs
        // synchronously on the main thread.
        List<EventsDailySummaryDrafts> list = SQLite.select().from(EventsDailySummaryDrafts.class)
                .where().orderBy(EventsDailySummaryDrafts_Table.id, false).queryList();
        draftsList.clear();
        draftsList.addAll(list);
        adapter.notifyDataSetChanged();
        // The count is the list size after the reload; for example, three stored drafts give the
        // label with "(3)" appended.
        mTxtTitle.setText("草稿箱(" + draftsList.size() + ")");
    }

    /**
     * Scans the loaded list and returns null when no draft has this id. The -1 used when the extra
     * is missing never matches, because stored ids start at 1.
     */
    private EventsDailySummaryDrafts findDraft(long id) {
        for (EventsDailySummaryDrafts draft : draftsList) {
            if (draft.getId() == id) {
                return draft;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits, other request codes and results without data leave the list unchanged.
        if (requestCode != REQ_EDIT_DRAFT || resultCode != RESULT_OK || data == null) {
            return;
        }
        EventsDailySummaryDrafts draft = findDraft(data.getLongExtra("draft_id", -1));
        if (draft == null) {
            return;
        }
        if (data.getBooleanExtra("is_save", false)) {
            // Published from the draft: the draft goes, and the editor that opened this list closes.
            draft.delete();
            Intent result = new Intent();
            result.putExtra("commit_from_draft", true);
            // This screen stays open, and the result reaches its caller only when it finishes, for
            // example through the top bar's back button.
            setResult(RESULT_OK, result);
        } else {
            // A missing extra arrives as null and overwrites the stored value with null.
            draft.setTitle(data.getStringExtra("title"));
            draft.setContent(data.getStringExtra("content"));
            draft.setTime(data.getStringExtra("time"));
            // The draft already has a stored id above 0, so save finds its row and updates it
            // instead of inserting a new one.
            draft.save();
        }
        // Reloading builds new objects from the database, so drafts captured by earlier binds are
        // no longer in the list.
        loadDrafts();
    }

    private class DraftsAdapter extends RecyclerView.Adapter<DraftsAdapter.DraftHolder> {

        @NonNull
        @Override
        public DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drafts, parent, false);
            return new DraftHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DraftHolder holder, int position) {
            // Captured for each bind. Every load calls notifyDataSetChanged, so each row is
            // rebound and its click always sends the current object.
            final EventsDailySummaryDrafts draft = draftsList.get(position);
            holder.tvTitle.setText(draft.getTitle() == null || draft.getTitle().isEmpty() ? "无标题" : draft.getTitle());
            holder.tvDate.setText(draft.getTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DailySummaryDraftsActivity.this, EditDailySummaryActivity.class);
                    intent.putExtra("isFromDraft", true);
                    // The draft goes into the Intent as a Serializable extra, together with the
                    // isFromDraft flag.
                    intent.putExtra("data", draft);
                    startActivityForResult(intent, REQ_EDIT_DRAFT);
                }
            });
        }

        @Override
        public int getItemCount() {
            return draftsList.size();
        }

        class DraftHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvDate;

            DraftHolder(View itemView) {
                super(itemView);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            }
        }
    }
}
