/*
 * Backs an image picker grid whose first two cells are fixed tiles and whose remaining cells show
 * the caller's images. Grid positions are offset by two from indices in the images list, so cell 2
 * shows images.get(0). Each entry may be a String, an ImageRecord or an ImageItem. Its name is
 * extracted and loaded with Glide at a fixed pixel size. Clicks on a cell's image or delete button
 * go to the ImageClickListener registered through setOnClickListener, which must be set before any
 * click arrives.
 */
package com.melvoto.diary.ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;
import com.melvoto.diary.Model.LocalDb.ImageItem;
import com.melvoto.diary.Model.LocalDb.ImageRecord;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageChooserAdapter extends RecyclerView.Adapter<ImageChooserAdapter.ImageViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    private String TAG = ImageChooserAdapter.class.getSimpleName();

    private Context context;
    /**
     * Typed as Object because entries of three different types are accepted; entries of any other
     * type are skipped when binding.
     */
    private ArrayList<Object> images;

    /**
     * Width and height in pixels that Glide resizes every tile to, so each cell's bitmap stays the
     * same bounded size.
     */
    int size = 450;

    public ImageChooserAdapter(Context context, ArrayList<Object> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_image_chooser, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        String name = null;
        // The fixed tiles at positions 0 and 1 hide the delete button because no list entry stands
        // behind them.
        if (position == 0) {
            holder.deleteImageButton.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.mipmap.addgalleryphoto)
                    .override(size, size)
                    .into(holder.imageView);
        } else if (position == 1) {
            holder.deleteImageButton.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.mipmap.addcameraphoto)
                    .override(size, size)
                    .into(holder.imageView);
        } else {
            holder.deleteImageButton.setVisibility(View.VISIBLE);
            // Converts the grid position to a list index; for example, grid position 4 reads
            // images.get(2).
            position = position - 2;
            Object image = images.get(position);
            if (image instanceof String) {
                name = ((String) image);
            } else if (image instanceof ImageRecord) {
                ImageRecord temp = (ImageRecord) image;
                name = temp.getImage();
            } else if (image instanceof ImageItem) {
                ImageItem temp = (ImageItem) images.get(position);
                name = temp.getImageName();
            }
            // An entry of an unrecognized type yields no name, and nothing is loaded for that
            // cell.
            if (name == null) return;
            Glide.with(context)
                    .load(name)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.mipmap.offline)
                    .override(size, size)
                    .into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        // With an empty list only the two fixed tiles appear; this branch gives the same 2 that
        // size() + 2 would.
        if (images.size() == 0) {
            return 2;
        }
        return images.size() + 2;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Vars
     */

    private ImageClickListener onClickListener;

    /**
     * Interface
     */
    public interface ImageClickListener {
        void onClick(View view, int position);
        void onImageRemoved(View view, int position);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ImageChooserAdapter setOnClickListener(ImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        ImageButton deleteImageButton;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            deleteImageButton = itemView.findViewById(R.id.imageDeleteButton);
            deleteImageButton.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that is being removed or is not yet laid out reports NO_POSITION, so clicks
            // on it are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            if (v.getId() == deleteImageButton.getId()) {
                // The delete button reports the list index, which is the grid position minus two.
                // Execution then continues, so onClick also receives the same tap with the raw
                // grid position.
                onClickListener.onImageRemoved(v, getAdapterPosition() - 2);
            }

            onClickListener.onClick(v, getAdapterPosition());
        }
    }

}
