package com.brarerio.android.vgbox.easeui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyImageView;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoAdapterHolder> {

    private static final String TAG = PhotoAdapter.class.getName();
    private LayoutInflater mInflater;
    private List<String> mImgs;
    private SelectPhotoChangeListener mSelectPhotoChangeListener;

    private Context context;

    private int viewWidth = 0;
    private int viewHeight = 0;


    private List<String> strs;



    /**
     * Both lists are kept as given rather than copied; datas supplies one row per path and strs is
     * the live selection.
     */
    public PhotoAdapter(Context context, List<String> datas, List<String> strs) {
        mInflater = LayoutInflater.from(context);
        mImgs = datas;
        this.strs = strs;
        this.context = context;
    }

    public void setSelectPhotoChangeListener(SelectPhotoChangeListener selectPhotoChangeListener) {
        mSelectPhotoChangeListener = selectPhotoChangeListener;
    }

    /**
     * Empties the caller's selection list too, then redraws every row so all checkboxes clear.
     */
    public void clearSelection() {
        strs.clear();
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    @Override
    public PhotoAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhotoAdapterHolder holder = new PhotoAdapterHolder(mInflater.inflate(
                R.layout.item_select_photo_send, viewGroup, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoAdapterHolder viewHolder, final int position) {

        final String path = mImgs.get(position);
        // Each bound image reports its measured size into the shared viewWidth and viewHeight
        // fields, so they hold the latest measurement from any row.
        viewHolder.image.setOnMeasureListener(new MyImageView.OnMeasureListener() {
            @Override
            public void onMeasureSize(int width, int height) {
                viewWidth = width;
                viewHeight = height;
            }
        });
        viewHolder.image.setTag(path);
        String s = null;
        if (position < strs.size())
            s = strs.get(position);
        Uri uri = Uri.parse("file://" + path);
        Picasso.get().load(uri).into(viewHolder.image);

        final String uriPath = "file://" + path;
        if (strs.contains(uriPath)) {
            viewHolder.check.setChecked(true);
        } else {
            viewHolder.check.setChecked(false);
        }


        // At 15 selections every checkbox stops taking clicks, checked ones included, so
        // deselecting then goes through the image click below.
        if (strs.size() >= 15) {
            viewHolder.check.setClickable(false);
        } else {
            viewHolder.check.setClickable(true);
        }
        // Tapping the image toggles its selection, and setSelectPhotoChangeListener must have been
        // called first. The full redraw refreshes checkmarks and clickability on all rows after
        // the count changes.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strs.contains(uriPath)) {
                    if (strs.size() >= 15) {
                        Toast.makeText(context, "最多发送9张图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    strs.add(uriPath);
                } else {
                    strs.remove(uriPath);
                }
                mSelectPhotoChangeListener.onSelectPhotoChange(strs);
                notifyDataSetChanged();
            }
        });
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View checkbox) {
                // A CheckBox has already flipped its state when onClick runs, so isChecked gives
                // the new value. No redraw follows, so other rows pick up the changed clickability
                // only when they are rebound.
                boolean checkState = ((CheckBox) checkbox).isChecked();
                if (checkState) {
                    if (strs.size() >= 15) {
                        Toast.makeText(context, "最多发送9张图", Toast.LENGTH_LONG).show();
                        // selection limit reached, undo the toggle
                        ((CheckBox) checkbox).setChecked(false);
                        return;
                    }
                    strs.add(uriPath);
                } else {
                    strs.remove(uriPath);
                }
                mSelectPhotoChangeListener.onSelectPhotoChange(strs);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    /**
     * Both methods only notify; the caller must already have inserted into or removed from the
     * datas list at that position.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    class PhotoAdapterHolder extends RecyclerView.ViewHolder {
        public MyImageView image;
        public CheckBox check;

        public PhotoAdapterHolder(View itemView) {
            super(itemView);
            image = (MyImageView) itemView.findViewById(R.id.child_image);
            check = (CheckBox) itemView.findViewById(R.id.child_checkbox);
        }
    }

    /**
     * Receives the adapter's live selection list, not a copy.
     */
    public interface SelectPhotoChangeListener {
        void onSelectPhotoChange(List<String> imgs);
    }

}
