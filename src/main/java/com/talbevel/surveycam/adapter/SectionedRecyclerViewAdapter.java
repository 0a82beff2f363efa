/*
 * Flattens sections into one RecyclerView row list in which each section gives one header row
 * followed by its item rows. Subclasses supply the section count, the item count per section,
 * holder creation and binding. getItemCount sums the rows. getItemViewType and onBindViewHolder
 * both map an absolute position back to a section and a relative position by a linear scan over
 * the sections, and header rows get relative position -1.
 */
package com.talbevel.surveycam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract VH onCreateViewHolder(ViewGroup parent, boolean header);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // Each section adds its header plus its items, so sections with 2 and 0 items give 3 +
            // 1 = 4 rows.
            count += 1 + getItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A relative position of -1 marks a header; every other row is an item.
        return sectionAndRelativePosition(position)[1] == -1 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's int view type becomes a boolean, so subclasses only tell header holders
        // from item holders.
        return onCreateViewHolder(parent, viewType == VIEW_TYPE_HEADER);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] sectionAndRelative = sectionAndRelativePosition(position);
        if (sectionAndRelative[1] == -1) {
            onBindHeaderViewHolder(holder, sectionAndRelative[0]);
        } else {
            // Both the position inside the section and the adapter position are passed, so
            // subclasses can use either one.
            onBindViewHolder(holder, sectionAndRelative[0], sectionAndRelative[1], position);
        }
    }

    /**
     * Returns {section, relative position}, the relative position being -1 for the section header.
     */
    private int[] sectionAndRelativePosition(int position) {
        // start is the header's absolute position and end is that section's last item. With
        // sections of 2 and 3 items, section 0 spans 0..2 and section 1 spans 3..6, so position 3
        // gives {1, -1} and position 6 gives {1, 2}.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + getItemCount(section);
            if (position <= end) {
                return new int[]{section, position - start - 1};
            }
            start = end + 1;
        }
        // Positions past the last section's end reach here, as does any position when there are no
        // sections.
        throw new IndexOutOfBoundsException("No row at position " + position);
    }
}
