/*
 * Pairs a RecyclerView row view with the adapter that created it, storing the row as convertView
 * for later retrieval.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class  ViewHolder<T>  extends  RecyclerView.ViewHolder{

        protected View convertView;

        protected BaseRecyclerviewAdapter adapter;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            setConvertView(itemView);
        }

        protected void setConvertView(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return this.convertView;
        }

        /**
         * Replaces convertView exactly as setConvertView does, so getConvertView then returns the
         * given view instead of itemView.
         */
        public void setClickItemView(View convertView) {
            this.convertView = convertView;
        }

    }
