// Stand-in for the ZzImageBox library (me.zhouzhuo.zzimagebox), which no registry here serves: only the members CarCheck calls.
package me.zhouzhuo.zzimagebox;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of images (paths or addresses, drawn by the app's ImageLoader), each with a delete mark when deletable,
 * and an add cell at the end when addable. Clicks go to the app's listener; the app adds and removes the images.
 */
public class ZzImageBox extends GridLayout {
    private final List<String> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private AbsOnImageClickListener onImageClickListener;
    private boolean addable = true;
    private boolean deletable = true;

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns and 80 dp cells are fixed here and the layout's attributes are ignored,
        // unlike the ZzImageBox library, which takes the images per row and the cells' look from
        // its zib_ attributes.
        setColumnCount(4);
        refresh();
    }

    /** Draws an image into its cell. */
    public interface ImageLoader {
        void onLoadImage(Context context, ImageView imageView, String imagePath, int width, int height);
    }

    public abstract static class AbsOnImageClickListener {

        public abstract void onImageClick(int position, String filePath, ImageView imageView, Bundle bundle);

        public void onAddClick() {
        }

        public void onDeleteClick(ImageView imageView, int position, String filePath, Bundle bundle) {
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        refresh();
    }

    public void setOnImageClickListener(AbsOnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
        refresh();
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        refresh();
    }

    public void addImage(String imagePath) {
        images.add(imagePath);
        refresh();
    }

    /** No list (an order with no proof yet gives none) adds nothing. */
    public void addImages(List<String> imagePaths) {
        if (imagePaths != null) images.addAll(imagePaths);
        refresh();
    }

    public void removeImage(int position) {
        images.remove(position);
        refresh();
    }

    public void removeAllImages() {
        images.clear();
        refresh();
    }

    public List<String> getAllImages() {
        return images;
    }

    private void refresh() {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        for (int i = 0; i < images.size(); i++) {
            int position = i;
            String path = images.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(size, size));
            if (imageLoader != null) imageLoader.onLoadImage(getContext(), imageView, path, size, size);
            imageView.setOnClickListener(v -> onImageClickListener.onImageClick(position, path, imageView, null));
            if (deletable) {
                TextView delete = new TextView(getContext());
                delete.setText("×");
                delete.setPadding(12, 0, 12, 0);
                delete.setOnClickListener(v -> onImageClickListener.onDeleteClick(imageView, position, path, null));
                cell.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            addView(cell);
        }
        if (addable) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF2F2F2);
            add.setOnClickListener(v -> onImageClickListener.onAddClick());
            addView(add, size, size);
        }
    }
}
