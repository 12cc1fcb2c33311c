/*
 * Shows local image files in a RecyclerView grid and keeps a selection of up to 15 of them.
 * Tapping an image or its checkbox adds or removes the path in a list the caller passes in, then
 * hands that list to SelectPhotoChangeListener. Each bind recomputes a row's checked state and
 * clickability from that list.
 */
package com.brarerio.android.vgbox.im.adapter;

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

    private LayoutInflater mInflater;
    /**
     * Plain file paths, one per row; the row count comes from here.
     */
    private List<String> mImgs;
    private List<String> selectedPaths;

    private static final String TAG = PhotoAdapter.class.getName();
    private Context context;

    /**
     * Must be set before the first click, because both click handlers call the listener without a
     * null check.
     */
    public void setSelectPhotoChangeListener(SelectPhotoChangeListener selectPhotoChangeListener) {
        mSelectPhotoChangeListener = selectPhotoChangeListener;
    }

    public interface SelectPhotoChangeListener{
        void onSelectPhotoChange(List<String> selPhotoPathList);
    }

    private SelectPhotoChangeListener mSelectPhotoChangeListener;


    public PhotoAdapter(Context context, List<String> datats
            , List<String> selectedPaths) {
        mInflater = LayoutInflater.from(context);
        mImgs = datats;
        this.selectedPaths = selectedPaths;
        this.context = context;
    }

    /**
     * Empties the shared list and rebinds every row so no checkbox stays ticked.
     */
    public void clearSelection() {
        selectedPaths.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public PhotoAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PhotoAdapterHolder holder = new PhotoAdapterHolder(mInflater.inflate(
                R.layout.item_select_photo_send, parent, false));
        return holder;
    }

    /**
     * Last size reported by any bound image's measure callback; each bind overwrites it.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    @Override
    public void onBindViewHolder(PhotoAdapterHolder holder, int position) {

        final String imgPath = mImgs.get(position);
        holder.image
                .setOnMeasureListener(new MyImageView.OnMeasureListener() {

                    @Override
                    public void onMeasureSize(int width, int height) {
                        viewWidth = width;
                        viewHeight = height;
                    }
                });

        holder.image.setTag(imgPath);
        if(position < selectedPaths.size()){
            String selectedPath = selectedPaths.get(position);
        }
        final String filePath = "file://" + imgPath;
        Uri uri =Uri.parse("file://"+imgPath);
        Picasso.get().load(uri).into(holder.image);
        if (selectedPaths.contains(filePath)) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
        // At 15 selections, checkboxes in every bound row stop taking clicks, ticked ones
        // included. A tap on the image still deselects.
        if (selectedPaths.size() >= 15) {
            holder.check.setClickable(false);
        }else{
            holder.check.setClickable(true);
        }
        // A tap on the image toggles the selection and enforces the 15 cap with a toast. It then
        // rebinds all rows so checkbox states and clickability catch up.
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!selectedPaths.contains(filePath)) {
                    if (selectedPaths.size() >= 15) {
                        Toast.makeText(context, "最多发送15张图", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    selectedPaths.add(filePath);

                } else {
                    selectedPaths.remove(filePath);
                }
                mSelectPhotoChangeListener.onSelectPhotoChange(selectedPaths);
                notifyDataSetChanged();
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself before onClick runs, so isChecked is the
                // new state. At the cap it is switched back.
                if (((CheckBox) v).isChecked()) {
                    if (selectedPaths.size() >= 15) {
                        ((CheckBox) v).setChecked(false);
                        Toast.makeText(context, "最多发送15张图", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    selectedPaths.add(filePath);

                } else {
                    selectedPaths.remove(filePath);
                }
                // No rebind here, so other rows' clickability changes only on their next bind or
                // after an image tap.
                mSelectPhotoChangeListener.onSelectPhotoChange(selectedPaths);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mImgs.size();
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
     * Only notifies the view; the caller must already have changed the list passed as datats,
     * which this adapter holds by reference.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }
    public void removeData(int position) {
        notifyItemRemoved(position);
    }

}
