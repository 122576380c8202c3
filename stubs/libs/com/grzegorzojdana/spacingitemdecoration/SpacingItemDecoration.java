/* Stand-in for SpacingItemDecoration (com.grzegorzojdana.spacingitemdecoration): only what this app calls. */
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a vertical grid (or list: one column): the columns share the width equally after
 * the gaps, rows are apart by the vertical gap, and the edges go round the outside.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Spacing mSpacing;

    public SpacingItemDecoration(Spacing spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int columns = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % columns;
        int row = position / columns;
        int lastRow = (state.getItemCount() - 1) / columns;
        Rect edges = mSpacing.edges;
        // each column gives up the same width; column c starts edges.left + c * (gap - share) into its cell
        float share = (edges.left + edges.right + (columns - 1) * mSpacing.horizontal) / (float) columns;
        float left = edges.left + column * (mSpacing.horizontal - share);
        outRect.left = Math.round(left);
        outRect.right = Math.round(share - left);
        outRect.top = row == 0 ? edges.top : mSpacing.vertical;
        outRect.bottom = row == lastRow ? edges.bottom : 0;
    }
}
