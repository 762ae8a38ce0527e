/*
 * Caches the child views of one list row and stores itself in the row's tag, so a recycled row
 * brings back its holder and its earlier findViewById results.
 */
package com.belratro.common.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView / GridView 通用 ViewHolder，保存在条目的 tag 中复用
 */
public class AbsViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private AbsViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * A non-null convertView must have been created through this method, since its tag is cast
     * back to AbsViewHolder.
     */
    public static AbsViewHolder get(View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; the parent only
            // supplies layout params.
            return new AbsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return (AbsViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so the lookup is repeated on every call for that id.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public AbsViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public AbsViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
