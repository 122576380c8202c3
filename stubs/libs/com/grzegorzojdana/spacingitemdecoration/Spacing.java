/* Stand-in for SpacingItemDecoration (com.grzegorzojdana.spacingitemdecoration): only what this app calls. */
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

/** Gaps in px: between columns (horizontal), between rows (vertical), and around the whole list (edges). */
public class Spacing {

    public final int horizontal;
    public final int vertical;
    public final Rect edges;

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
