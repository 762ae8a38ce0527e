/*
 * Feeds a dropdown of suggestion strings from a list that the caller fills through getData. Each
 * row is a one-line text item, and clicking it passes its string to the listener. The filter does
 * no matching: every constraint returns the whole list and then refreshes the views, so the
 * dropdown shows whatever is currently in data.
 */
package com.prividor.carcheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入框的自动补全列表（数据为地图的输入提示），点击条目回调该关键字
 */
public class AutoAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * The mutable list handed out by getData; changes appear after the next notifyDataSetChanged.
     */
    private final List<String> data = new ArrayList<>();
    private final OnItemClickListener listener;

    public AutoAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is passed in. The cast below relies on this
            // layout's root being a TextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        String keyword = data.get(position);
        ((TextView) convertView).setText(keyword);
        // The click listener is set again on every bind, so a recycled row reports its current
        // keyword.
        convertView.setOnClickListener(v -> listener.onItemClick(keyword));
        return convertView;
    }

    /**
     * 提示数据由外部设置，过滤时原样显示
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs on the filter's worker thread; any constraint yields the full list and its
                // size.
                results.values = new ArrayList<>(data);
                results.count = data.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Back on the main thread, this only tells the list to redraw from data.
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }
}
