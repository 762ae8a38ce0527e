/*
 * Base adapter for list and grid views where every row uses one layout. getView fetches a recycled
 * or new AbsViewHolder for mLayoutId, hands it to the subclass's convert together with the item at
 * that position, and then returns the holder's root view.
 */
package com.belratro.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 通用适配器：单一条目布局，子类在 convert 中绑定数据
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public AbsCommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never asked for a position in it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder = AbsViewHolder.get(convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public List<T> getData() {
        return mDatas;
    }

    protected abstract void convert(AbsViewHolder holder, T t, int position);
}
