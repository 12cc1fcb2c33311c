/*
 * Chooses one of six row layouts for each item of a mixed list and builds the matching holder.
 * getItemViewType maps an item's kind and image style to an int from 0 to 5. onCreateViewHolder
 * turns that int into an inflated layout and a holder, passing this adapter to each holder. The
 * two methods share only these integer codes, so any new code has to be handled in both.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class OrgInformationAdapter extends SimpleRecyclerAdapter<OrgEntryOrConsultBean.ListBean> {
    @Override
    public int getItemViewType(int position) {
        // items is the list held by the base adapter, and position must be within it.
        OrgEntryOrConsultBean.ListBean bean = items.get(position);
        // Info items are checked first, so an item that is also an entry or assemble type is laid
        // out as info.
        if (bean.isInfoType()) {
            // Order matters here. A bean that reports both big and single image gets type 1. An
            // info bean with none of the three styles falls back to type 4, the plain entry row.
            if (bean.isBigImg()) {
                return 1;
            }
            if (bean.isSingleImg()) {
                return 2;
            }
            if (bean.isThreeImg()) {
                return 0;
            }
            return 4;
        }
        if (bean.isEntryType()) {
            // Entries with a non-empty background get the big entry row (3). Without one, they use
            // the plain entry row (4).
            if (!TextUtils.isEmpty(bean.background)) {
                return 3;
            }
            return 4;
        }
        if (bean.isAssembleType()) {
            return 5;
        }
        // Beans of any other kind also end up as type 4.
        return 4;
    }

    @Override
    public SimpleViewHolder<OrgEntryOrConsultBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Inflating with the parent and attachToRoot false applies the parent's layout
                // params without adding the view, leaving attachment to the list.
                return new InfoThreeImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info_three_img, parent, false), this);
            case 1:
                return new InfoBigImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info_big_img, parent, false), this);
            case 2:
                return new InfoSingleImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info_single_img, parent, false), this);
            case 3:
                return new OrgEntryBigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_org_detail_bigentry, parent, false), this);
            case 4:
                return new OrgEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_org_detail_entry, parent, false), this);
            case 5:
                return new OrgAssembleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_recommendassemble_layout, parent, false), this);
            default:
                return new InfoBigImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info_single_img, parent, false), this);
        }
    }
}
