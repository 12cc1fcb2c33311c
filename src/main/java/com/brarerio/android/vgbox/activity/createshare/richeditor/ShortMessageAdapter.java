/*
 * Shows a list of teacher entries, each with a name, a phone number and a checkbox, and tracks
 * which entries are checked. Checked state lives in a map keyed by adapter position. selectAll
 * rewrites the map and rebinds the whole list. While a row is bound, the checkbox is set from the
 * map, and the onBind flag stops that programmatic change from triggering a full refresh. When the
 * user toggles a checkbox, the map is updated and the registered listener is called on a later
 * handler pass, followed by a refresh of that one row.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortMessageAdapter extends RecyclerView.Adapter<ShortMessageAdapter.ViewHolder> {

    Context context;
    List<TeacherMsgBean.DataBean> items;
    /**
     * A position with no key is shown as unchecked.
     */
    Map<Integer, Boolean> map = new HashMap<>();

    public ShortMessageAdapter(Context context, List<TeacherMsgBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the map with the caller's instance, so changes made by either side are seen by the
     * other.
     */
    public void initMap(Map<Integer, Boolean> map) {
        this.map = map;
    }

    /**
     * True only while onBindViewHolder is setting the checkbox from the map.
     */
    boolean onBind;

    public void selectAll(boolean select) {
        // Rebuilds the map with one entry per item: for 3 items and select true it becomes
        // {0=true, 1=true, 2=true}.
        map.clear();
        if(select) {
            for (int i = 0; i < items.size(); i++) {
                map.put(i, true);
            }
        }else{
            for (int i = 0; i < items.size(); i++) {
                map.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    OnCheckBoxClickListener mOnCheckBoxClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TeacherMsgBean.DataBean item = items.get(position);

        if(!StringUtils.isEmptyString(item.getTecphone())){
            holder.tvLastLogin.setText(item.getTecphone());
        }
        if(!StringUtils.isEmptyString(item.getName())){
            holder.tvTeacher.setText(item.getName());
        }

        // A new listener is attached on every bind, replacing the old one, and it captures the
        // position of this bind.
        holder.checkMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                if (holder.checkMessage.isChecked()) {
                    map.put(position, true);
                } else {
                    map.put(position, false);
                }

                // Skips the full rebind when the change comes from onBindViewHolder itself.
                if(!onBind) {
                    notifyDataSetChanged();
                }

                final TeacherMsgBean.DataBean bean = items.get(position);

                // Posting runs the callback after the current event has finished;
                // mOnCheckBoxClickListener must be set by then. The item refresh passes payload 1.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mOnCheckBoxClickListener.onCheckBoxClick(compoundButton, position, b);
                        notifyItemChanged(position, 1);
                    }
                });
            }
        });

        // setChecked calls the listener only if the state actually changes, so a recycled row that
        // flips state during bind still writes to the map and posts the callback.
        onBind = true;

        if (map != null && map.containsKey(position) && map.get(position)) {
            holder.checkMessage.setChecked(true);
        } else {
            holder.checkMessage.setChecked(false);
        }

        onBind = false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_short_message, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkMessage;
        TextView tvTeacher;
        TextView tvLastLogin;

        public ViewHolder(View itemView) {
            super(itemView);
            checkMessage = (CheckBox) itemView.findViewById(R.id.check_message);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_teacher);
            tvLastLogin = (TextView) itemView.findViewById(R.id.tv_last_login);
        }
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener){
        mOnCheckBoxClickListener = listener;
    }

    /**
     * Receives the toggled view, its adapter position and its new checked state.
     */
    public interface OnCheckBoxClickListener{
        void onCheckBoxClick(View view, int position, boolean checked);
    }
}
