/*
 * Single-method callback that receives the index of the chosen LoopView item.
 */
package com.galbetor.anxuewang.loopview;

/**
 * Told the index of the item a LoopView has settled on after the user scrolls it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
