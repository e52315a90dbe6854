package com.quarebex.widget.photos;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;

import java.util.ArrayList;

/**
 * Grid of the picked photos. The "up_load" entry is drawn as the add tile: tapping it asks for more
 * photos, tapping a photo reports its position.
 */
public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String ADD_ENTRY = "up_load";
    private final ArrayList<String> paths;
    private final Activity activity;
    private final OnItemActionListener listener;

    public ImgAdapter(ArrayList<String> paths, Activity activity, OnItemActionListener listener) {
        this.paths = paths;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.widget_img_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        String path = paths.get(position);
        if (ADD_ENTRY.equals(path)) {
            image.setImageResource(R.drawable.pop_photo_add);
            // Every entry but the add tile is a picked photo.
            image.setOnClickListener(v -> listener.onPhotoAddRequest(paths.size() - 1));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A grid cell needs far fewer pixels than a camera photo has.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            image.setOnClickListener(v -> listener.onPhotoClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /** What a tap on the grid asks of the screen. */
    public interface OnItemActionListener {
        void onPhotoClick(int position);

        /** selectedCount is the number of photos already picked. */
        void onPhotoAddRequest(int selectedCount);
    }
}
