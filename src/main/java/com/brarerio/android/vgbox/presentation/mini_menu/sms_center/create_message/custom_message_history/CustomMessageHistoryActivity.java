/*
 * Loads the first page of custom message history once, in onCreate, and shows it in a
 * RecyclerView. getHistory fills dataBeanList, the same list the adapter reads for counts, binding
 * and clicks. After every response, success or not, showList refreshes the adapter and toggles the
 * empty-state text. A tap picks the row's smsContent as the result and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.custom_message_history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MessageHistoryBean;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModel;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom messages sent before, newest first as the server gives them. Tapping one hands its
 * text back to the create-message screen as "message_content".
 */
public class CustomMessageHistoryActivity extends BaseActivity {

    private TextView mTvEmptyView;
    private HistoryAdapter mAdapter;
    /**
     * Shared by the request callback, which replaces its contents, and by the adapter, which reads
     * it.
     */
    private List<MessageHistoryBean.DataBean> dataBeanList = new ArrayList<>();
    private SmsCenterModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_message_history);
        ((TextView) findViewById(R.id.title)).setText("历史记录");
        mTvEmptyView = findViewById(R.id.tv_empty_view);
        mTvEmptyView.setText("暂无历史记录");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistoryAdapter();
        recyclerView.setAdapter(mAdapter);
        model = new SmsCenterModelImpl();
        getHistory();
    }

    private void getHistory() {
        Map<String, String> map = new HashMap<>();
        // Only page 1 with 20 entries is requested and no further pages are fetched, so at most 20
        // messages are listed.
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        showLoading();
        model.findMessageHistory(map, new CommonCallback<MessageHistoryBean>() {
            @Override
            public void onError(String msg) {
                // The response can arrive after the user has left; returning early avoids touching
                // the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                ToastUtil.toastCenter(CustomMessageHistoryActivity.this, msg);
                // Showing the list even on error brings up the empty-state text when nothing was
                // loaded.
                showList();
            }

            @Override
            public void onSuccess(MessageHistoryBean bean) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                if (bean.isSucceed()) {
                    // The list is replaced only on success, and a null data becomes an empty list;
                    // a server error keeps the current rows and just toasts errmsg.
                    dataBeanList.clear();
                    if (bean.data != null) {
                        dataBeanList.addAll(bean.data);
                    }
                } else {
                    ToastUtil.toastCenter(CustomMessageHistoryActivity.this, bean.errmsg);
                }
                showList();
            }
        });
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // Example: a successful response with 0 entries leaves dataBeanList empty, so the
        // empty-state text becomes visible.
        mTvEmptyView.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(int position) {
        Intent intent = new Intent();
        // The position indexes dataBeanList directly, because each row maps one-to-one to an entry
        // with no headers or filtering.
        intent.putExtra("message_content", dataBeanList.get(position).smsContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {

        @Override
        public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_message_history, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryHolder holder, final int position) {
            MessageHistoryBean.DataBean dataBean = dataBeanList.get(position);
            holder.mTvTime.setText(dataBean.time);
            holder.mTvContent.setText(dataBean.smsContent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; the list only changes through a
                    // full notifyDataSetChanged, which rebinds every row.
                    onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }
    }

    /**
     * Looks up the two text views once per row view so they are not searched on every bind.
     */
    private static class HistoryHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvContent;

        HistoryHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
