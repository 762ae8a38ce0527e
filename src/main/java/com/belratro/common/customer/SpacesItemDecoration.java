/*
 * Sets each item's outer spacing in px by asking four overridable methods, one per side, all of
 * which return 0 here.
 */
package com.belratro.common.customer;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距，子类按条目位置返回四边的间距（px）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // May be NO_POSITION (-1) for a view being removed; for example, a bottom-space override
        // testing position == itemCount - 1 marks the last item.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        outRect.set(getSpaceLeft(position, itemCount), getSpaceTop(position, itemCount),
                getSpaceRight(position, itemCount), getSpaceBottom(position, itemCount));
    }

    public int getSpaceLeft(int position, int itemCount) {
        return 0;
    }

    public int getSpaceTop(int position, int itemCount) {
        return 0;
    }

    public int getSpaceRight(int position, int itemCount) {
        return 0;
    }

    public int getSpaceBottom(int position, int itemCount) {
        return 0;
    }
}
