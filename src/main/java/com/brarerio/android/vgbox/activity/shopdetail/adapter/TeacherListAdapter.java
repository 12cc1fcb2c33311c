/*
 * Adapter for a list of teacher entries that creates one kind of row, inflating the teacher item
 * layout and wrapping it in TeacherListViewGlideViewHolder. The fromMainPage flag should be set
 * before rows are created, because each holder receives it at construction and uses it to pick its
 * sizing.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class TeacherListAdapter extends SimpleRecyclerAdapter<OrgDetailBean.TealistBean> {
    /**
     * Read only when holders are built, so changing it later does not resize holders that already
     * exist.
     */
    private boolean fromMainPage;

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged; onCreateViewHolder ignores viewType and always builds the same
        // holder.
        return super.getItemViewType(position);
    }

    public void setFromMainPage(boolean fromMainPage) {
        this.fromMainPage = fromMainPage;
    }
    @Override
    public SimpleViewHolder<OrgDetailBean.TealistBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView attaches the row itself; this
            // adapter is passed on as the holder's adapter.
            return new TeacherListViewGlideViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_list_item_teacher_layout, parent, false), this,fromMainPage);

    }
}
