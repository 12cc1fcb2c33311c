/*
 * Lists contacts for import, showing each one either as already added or with an add label. Rows
 * whose bean has isAdded set use the added layout and show only the name. Other rows show the
 * name, and a tap on their add label reports the row's position to IAddClickListener. The adapter
 * keeps no selection state of its own and reads the caller's list by position on every call.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ContactsComparedBean;

import java.util.List;

public class ImportContactsAdapter extends RecyclerView.Adapter {

    private List<ContactsComparedBean> beans;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The view type for rows not yet added. getItemViewType returns it whenever isAdded is false.
     */
    private final int TYPE_NOMAL = 0;
    private final int TYPE_ADDED = 1;
    private IAddClickListener iAddClickListener;

    public ImportContactsAdapter(List<ContactsComparedBean> beans, Context context){
        this.beans = beans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContactsComparedBean contactsComparedBean = beans.get(position);
        if(contactsComparedBean.isAdded){
            return TYPE_ADDED;
        }else{
            return TYPE_NOMAL;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case TYPE_NOMAL:
                NomalViewHolder nomalViewHolder = (NomalViewHolder) holder;
                nomalViewHolder.mTvName.setText(beans.get(position).getName());
                // Each bind sets a new listener that captures this position, so a recycled holder
                // reports its current row.
                nomalViewHolder.mTvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener registered, the tap is ignored.
                        if(iAddClickListener != null){
                            iAddClickListener.onClick(position);
                        }
                    }
                });
                break;
            case TYPE_ADDED:
                final AddedViewHolder addedViewHolder = (AddedViewHolder) holder;
                // Only the name is set on added rows. tvAdd keeps whatever the layout gives it.
                addedViewHolder.mTvName.setText(beans.get(position).getName());
                break;
            default:
                break;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_ADDED){
            // Only isAdded rows get the added layout. Any other view type uses
            // item_import_contacts.
            View view = inflater.inflate(R.layout.item_import_contacts_added, null);
            return new AddedViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_import_contacts, null);
            return new NomalViewHolder(view);
        }

    }

    static class NomalViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_add)
        TextView mTvAdd;
        NomalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddedViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_add)
        TextView mTvAdd;

        AddedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the row whose add label was tapped.
     */
    public interface IAddClickListener{
        void onClick(int position);
    }

    public void setOnAddClickListener(IAddClickListener listener){

        this.iAddClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // An empty payload list triggers a full rebind through the two-argument method. A
        // non-empty list adds nothing here.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }
    }
}
