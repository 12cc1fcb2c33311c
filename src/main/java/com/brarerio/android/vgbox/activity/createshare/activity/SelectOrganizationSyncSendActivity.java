/*
 * Lets the user tick organizations to send a share to at the same time, then hands the choice back
 * to the calling screen. initData takes the organization list and the previously chosen positions
 * from the intent. It keeps the first entry's id as the current organization and removes that
 * entry, so every position used afterwards indexes the shortened list. SyncSendAdapter records
 * ticks in a position-to-boolean map. On save, sure reads that map and returns, under RESULTCODE,
 * a comma-joined id string led by the current organization plus the ticked positions.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MyOrgsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容摘要：编辑共享时选择同步发送的机构
 */
public class SelectOrganizationSyncSendActivity extends BaseActivity {

    /**
     * Intent extra key used both for the positions passed in and for the positions returned, so a
     * caller can feed the returned list straight back on the next visit.
     */
    public static final String SELECTED_POSITION = "selected_position";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SyncSendAdapter adapter;
    private List<MyOrgsBean.DataBean> dataListAll;
    private List<Integer> dataListPosition;
    private String currentOrgid;
    /**
     * Result code set by sure; the finish button closes without calling setResult, so the caller
     * then receives Activity.RESULT_CANCELED instead.
     */
    public static final int RESULTCODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_organization_sync_send);
        ButterKnife.bind(this);
        // initData must run first, since initView builds the adapter from the lists it fills.
        initData();
        initView();
    }

    private void initData() {
        dataListAll = (List<MyOrgsBean.DataBean>) getIntent().getSerializableExtra("sync_send_org_data");
        dataListPosition = (List<Integer>) getIntent().getSerializableExtra(SELECTED_POSITION);
        // Expects the list extra to hold at least one entry; a missing or empty list makes this
        // line throw. The first entry is the current organization and is left out of the rows
        // shown.
        currentOrgid = dataListAll.get(0).getOrgid();
        dataListAll.remove(0);
    }

    private void initView() {
        adapter = new SyncSendAdapter(dataListAll, dataListPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_save:
                // sure sets the result before finish so that it reaches the caller.
                sure();
                finish();
                break;
        }
    }

    private void sure() {

        StringBuilder builder = new StringBuilder();
        // The current organization always leads the result, and its trailing comma guarantees the
        // builder is never empty when the last comma is removed.
        builder.append(currentOrgid + ",");
        Map<Integer, Boolean> map = adapter.getMap();
        List<Integer> selectedPosition = new ArrayList<>();
        // Positions mapped to false are rows the user unticked and are skipped. Example: current
        // id "A", map {0=true, 1=false, 2=true} over ids "B","C","D" gives "A,B,D" and positions
        // [0, 2]; the order follows the HashMap's iteration.
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                int position = entry.getKey();
                builder.append(dataListAll.get(position).getOrgid() + ",");
                selectedPosition.add(entry.getKey());
            }
        }
        builder.deleteCharAt(builder.length() - 1);//删除最后一个逗号

        Intent intent = new Intent();
        intent.putExtra("sync_send_org_data", builder.toString());
        intent.putExtra(SELECTED_POSITION, (Serializable) selectedPosition);
        setResult(RESULTCODE, intent);

    }

    /**
     * Keeps the tick state per row position in map rather than in the recycled views, so it
     * survives scrolling; selectedPositions only seeds that map.
     */
    class SyncSendAdapter extends RecyclerView.Adapter<SyncSendAdapter.ViewHolder> {

        private List<MyOrgsBean.DataBean> dataListAll;
        private Context context;
        private Map<Integer, Boolean> map = new HashMap<>();

        List<Integer> selectedPositions;

        public SyncSendAdapter(List<MyOrgsBean.DataBean> dataListAll, List<Integer> selectedPositions) {
            this.dataListAll = dataListAll;
            this.selectedPositions = selectedPositions;
        }

        public Map<Integer, Boolean> getMap() {
            return map;
        }

        @Override
        public SyncSendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (context == null) {
                context = parent.getContext();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_sync_send_org, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.nameView.setText(dataListAll.get(position).getOname());
            holder.addressView.setText(dataListAll.get(position).getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    // The listener captures the bound position and writes the new checkbox state
                    // into map, which sure later reads.
                    map.put(position, holder.checkBox.isChecked());
                }
            });

            // The checkbox is first restored from the map. Preselection then only marks rows
            // that have no entry in the map yet.
            holder.checkBox.setChecked(Boolean.TRUE.equals(map.get(position)));
            // With no preselected positions, the row shows only what the map holds.
            if (selectedPositions == null) return;
            for (Integer selectedPosition : selectedPositions) {
                // Preselects only rows with no map entry, so a row the user unticked (mapped to
                // false) is not ticked again when it is rebound.
                if (position == selectedPosition && !map.containsKey(position)) {
                    holder.checkBox.setChecked(true);
                    map.put(position, true);
                }
            }

        }

        @Override
        public int getItemCount() {
            return dataListAll.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkBox;
            TextView nameView;
            TextView addressView;

            public ViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
                nameView = (TextView) itemView.findViewById(R.id.tv_org_name);
                addressView = (TextView) itemView.findViewById(R.id.tv_org_address);
            }
        }
    }
}
