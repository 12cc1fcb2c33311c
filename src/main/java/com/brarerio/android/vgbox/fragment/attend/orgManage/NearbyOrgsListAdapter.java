/*
 * Turns nearby-organization beans into recycler rows. The base adapter holds the data, and this
 * subclass only names the row layout and builds holders. Each holder gets this adapter, the
 * listener and the manage-mode flag given at construction.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.fragment.attend.orgManage.viewholder.OrgListViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;

import java.util.List;

public class NearbyOrgsListAdapter extends BaseRecyclerviewAdapter<NearbyOrgsBean.DataBean, OrgListViewHolder> {

    Context context;
    List<NearbyOrgsBean.DataBean> list;
    OrgsContract.INearbyOrgs listener;
    boolean manageMode = false;

    public NearbyOrgsListAdapter(Context context, List<NearbyOrgsBean.DataBean> resIds,
                                 OrgsContract.INearbyOrgs listener, boolean manageMode) {
        super(context, resIds);
        this.listener = listener;
        this.manageMode = manageMode;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same row layout is used for every view type.
        return R.layout.list_item_orgs_manage;
    }

    @Override
    protected OrgListViewHolder createViewHolder2(View view, int viewType) {
        // The holder receives the adapter itself. manageMode is read when each holder is created,
        // so a later change to the field affects only holders made after it.
        return new OrgListViewHolder(view, this, listener, manageMode);
    }
}
