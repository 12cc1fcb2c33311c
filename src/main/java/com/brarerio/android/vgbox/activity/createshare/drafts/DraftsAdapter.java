/*
 * Backs the drafts list screen: each row shows an IDraft's title and date, with placeholders when
 * either is blank. Taps on the row or its close area are forwarded to an AdapterCallBack together
 * with the draft's uid and id. getItemCount reports zero unless a non-empty list came through the
 * IDraft constructor. SetAdapterCallBack needs to be called before rows can be tapped, because the
 * click listeners call the callback without checking it.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.StringUtils;
import com.brarerio.android.vgbox.R;

import java.util.List;

/**
 * 内容摘要：草稿箱的适配器
 */

public class DraftsAdapter extends RecyclerView.Adapter {

    private List<UserDrafts> list;
    private List<EventsDrafts> eventsDrafts;
    private List<IDraft> iDrafts;
    private Context context;
    private AdapterCallBack adapterCallBack;
    private int postFlag;
    public DraftsAdapter(Context context, List<UserDrafts> list, List<EventsDrafts> eventsDrafts, int postFlag){
        this.context = context;
        this.list = list;
        this.postFlag = postFlag;
        this.eventsDrafts = eventsDrafts;
    }

    public DraftsAdapter(Context context, List<IDraft> iDrafts){
        this.context = context;
        this.iDrafts = iDrafts;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_drafts, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Uses the same condition as getItemCount, so with a missing or empty list no row is
        // bound.
        if (iDrafts != null && iDrafts.size() > 0) {
            IDraft ds = iDrafts.get(position);
            String title = ds.getTitle();
            String date = ds.getDate();
            // uid and id are copied into finals so each listener reports the draft from this row's
            // latest bind.
            final String uid = ds.getUid();
            final long id = ds.getId();
            // Trimming first means a title made only of spaces, such as "   ", also shows the
            // placeholder.
            if (StringUtils.isNotNullOrEmpty(title.trim())) {
                viewHolder.titleView.setText(title);
            } else {//若标题为空，则显示暂无标题
                viewHolder.titleView.setText("暂无标题");
            }

            if (StringUtils.isNotNullOrEmpty(date)) {
                viewHolder.dateView.setText(date);
            } else {
                viewHolder.dateView.setText("暂无");
            }

            viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only reports the tap; removing the item and refreshing the list
                    // are left to the callback.
                    adapterCallBack.onDeleteClick(uid, id);
                }
            });

            //点击整个条目
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallBack.onItemClick(uid, id);
                }
            });
        }
    }

    //将imageview的点击区域扩大
    private void expandClickArea(ImageView closeView) {
        //创建一个矩形
        Rect rect = new Rect();
        //获取imageView的点击区域
        closeView.getHitRect(rect);
        //拓展矩形的区域
        rect.right += 50;
        // Grows the hit rectangle by 50 px on every side, in the parent's coordinates as
        // TouchDelegate expects; for example, (100,100,140,140) becomes (50,50,190,190).
        rect.bottom += 50;
        rect.left -= 50;
        rect.top -= 50;
        /** 给父View设置触摸代理，将扩大后的区域的点击事件交给imageView*/
        TouchDelegate touchDelegate = new TouchDelegate(rect,closeView);
        // Only a View parent can hold a touch delegate, and a parent keeps just one, so this
        // replaces any delegate it already had.
        if (View.class.isInstance(closeView.getParent())){
            ((View)closeView.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero for a missing or empty list, matching the guard in onBindViewHolder.
        if (iDrafts != null && iDrafts.size() > 0){
            return iDrafts.size();
        }
        return 0;
    }

    public void SetAdapterCallBack(AdapterCallBack adapterCallBack) {
        // A null argument is ignored, so a callback that has been set cannot be cleared through
        // this method.
        if (adapterCallBack != null) {
            this.adapterCallBack = adapterCallBack;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        TextView dateView;
        /**
         * The close target is found by the iv_close id and held as a FrameLayout; both click
         * listeners are attached again on every bind.
         */
        FrameLayout closeView;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_data);
            closeView = itemView.findViewById(R.id.iv_close);
        }
    }

    public interface AdapterCallBack {
        void onDeleteClick(String uid, long id);

        void onItemClick(String uid, long id);
    }
}
