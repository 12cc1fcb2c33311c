/*
 * Grid of tappable text keys in three columns, built from a label array the caller supplies. The
 * inner adapter reads the shared keys array for its count, items and views, and the click listener
 * looks up the same array by position, so both agree on the current labels. setKeyboardKeys swaps
 * the array and notifies the adapter so the grid redraws.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Number pad in three columns; its keys are the labels given to setKeyboardKeys, and a tap
 * reports the key's position and label.
 */
public class MyKeyboard extends GridView {

    /**
     * Starts empty, so the adapter reports zero keys until setKeyboardKeys is called.
     */
    private String[] keys = new String[0];
    private OnClickKeyboardListener onClickKeyboardListener;

    public MyKeyboard(Context context) {
        this(context, null);
    }

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setAdapter(new KeyAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onClickKeyboardListener != null) {
                    // The grid position is the index into keys; for example, a tap on the second
                    // row, first column is position 3.
                    onClickKeyboardListener.onKeyClick(position, keys[position]);
                }
            }
        });
    }

    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.onClickKeyboardListener = listener;
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return keys.length;
        }

        @Override
        public Object getItem(int position) {
            return keys[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid offers one. Every style line below is
            // applied again either way.
            TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.BLACK);
            key.setTextSize(20);
            // The minimum height is 52dp converted to pixels; at density 2.0 that is 104px.
            key.setMinHeight((int) (52 * getResources().getDisplayMetrics().density));
            key.setText(keys[position]);
            return key;
        }
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
