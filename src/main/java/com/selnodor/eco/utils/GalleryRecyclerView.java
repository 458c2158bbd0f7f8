/*
 * After each scroll, rescales every attached child by its distance from the view's centre,
 * measured in item widths; nothing is scaled before the first scroll or while canScale is false.
 */
package com.selnodor.eco.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal gallery: when scaling is on, the item nearest the centre is drawn at full size and
 * the others smaller, down to the base scale at one item's width away.
 */
public class GalleryRecyclerView extends RecyclerView {
    private boolean canScale;
    private float baseScale;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!canScale) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Capped at 1 and divided by at least 1 pixel: a 200-pixel item 100 pixels off-centre
            // gives 0.5.
            float distance = Math.min(1f, Math.abs(child.getLeft() + child.getWidth() / 2f - center) / Math.max(1, child.getWidth()));
            // With baseScale 0.8, that 0.5 gives 0.9; left at its default 0, baseScale shrinks
            // items one width away to nothing.
            float scale = 1f - (1f - baseScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
