/*
 * Shows saved Wi-Fi entries from a list shared with SetWifiLinkActivity and keeps two pieces of
 * state about them: the BSSID of the connected network and a set of selected BSSIDs. The activity
 * sets both and reads the set when saving; each row reads them in refresh to draw its checkbox,
 * its current label and its close button. Because selection is stored by BSSID rather than by
 * position, it survives rows being added or removed. Toggling a row's checkbox writes straight
 * into the set.
 */
package com.brarerio.android.vgbox.presentation.tea_center.wifi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WifiInfoBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public class WifiSavedAdapter extends BaseRecyclerviewAdapter<WifiInfoBean, WifiSavedAdapter.ViewHolder> {

    private String curBssid;//已连接的
    /**
     * getSelectWifiBeans returns this set itself, so a caller holding it sees later toggles.
     */
    private HashSet<String> selectWifiId = new HashSet<>();

    public WifiSavedAdapter(Context context, List<WifiInfoBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_wifi_list;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public HashSet<String> getSelectWifiBeans() {
        return selectWifiId;
    }

    public void removeSelectBSSID(String BSSID) {
        selectWifiId.remove(BSSID);
    }

    public String getCurBSSID() {
        return curBssid;
    }

    /**
     * Only the first row whose BSSID matches the new value is refreshed; the previous current row
     * is not, which is why the activity calls notifyDataSetChanged after this.
     */
    public void setCurBSSID(String BSSID) {
        curBssid = BSSID;

        for (int i = 0; i < items.size(); i++) {
            WifiInfoBean bean = items.get(i);

            if (TextUtils.equals(BSSID, bean.BSSID)) {
                notifyDataItemChanged(i);
                break;
            }
        }
    }

    public void setSelectBSSID(String BSSID) {
        selectWifiId.add(BSSID);
    }

    static class ViewHolder extends BaseViewHolder<WifiInfoBean> {
        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_id)
        TextView mTvId;
        @BindView(R.id.tv_cur_label)
        TextView mTvCurLabel;
        @BindView(R.id.fl_close)
        FrameLayout mFlClose;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
            // The close button is the click target passed to the base adapter, and the activity's
            // item listener opens the removal dialog.
            setClickItemView(mFlClose);
        }

        @Override
        protected void refresh(List<WifiInfoBean> items, final int position) {
            final WifiInfoBean item = items.get(position);

            // The checkbox reflects membership in the adapter's BSSID set, not any state kept in
            // the row.
            mIvSelect.setSelected(((WifiSavedAdapter) adapter).getSelectWifiBeans().contains(item.BSSID));
            mTvName.setText(item.name);
            mTvId.setText(item.BSSID);

            // The current network's row shows its label and hides the close button, so it offers
            // no way to remove it.
            if (TextUtils.equals(item.BSSID, ((WifiSavedAdapter) adapter).getCurBSSID())) {
                mTvCurLabel.setVisibility(View.VISIBLE);
                mFlClose.setVisibility(View.GONE);
            } else {
                mTvCurLabel.setVisibility(View.GONE);
                mFlClose.setVisibility(View.VISIBLE);
            }

            // The listener is set again on each refresh, so it captures the item and position of
            // the latest bind.
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((WifiSavedAdapter) adapter).removeSelectBSSID(item.BSSID);

                    } else {
                        mIvSelect.setSelected(true);
                        ((WifiSavedAdapter) adapter).setSelectBSSID(item.BSSID);
                    }
                    // Re-runs refresh for the position captured at bind time, redrawing the row
                    // from the updated set.
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }

}
