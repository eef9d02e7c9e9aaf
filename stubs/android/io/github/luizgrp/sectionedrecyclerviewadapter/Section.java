// Stand-in for SectionedRecyclerViewAdapter 1.1.3's Section (MIT, io.github.luizgrp), which no registry here
// serves: one section of a SectionedRecyclerViewAdapter, an optional header, its items and an optional footer,
// each inflated from the layout given to the constructor. The app's sections never leave
// the loaded state, so the failed view is never asked for.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {

    boolean hasHeader;
    boolean hasFooter;

    Integer headerResourceId;
    Integer footerResourceId;
    int itemResourceId;

    @Deprecated
    public Section(int headerResourceId, int itemResourceId, int loadingResourceId, int failedResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
        this.hasHeader = true;
    }

    @Deprecated
    public Section(int headerResourceId, int footerResourceId, int itemResourceId, int loadingResourceId,
                   int failedResourceId) {
        this(headerResourceId, itemResourceId, loadingResourceId, failedResourceId);
        this.footerResourceId = footerResourceId;
        this.hasFooter = true;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public final void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    final int getSectionItemsTotal() {
        return (hasHeader ? 1 : 0) + getContentItemsTotal() + (hasFooter ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("A section with a header must override getHeaderViewHolder()");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException("A section with a footer must override getFooterViewHolder()");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        throw new UnsupportedOperationException("A section shown as failed must override getFailedViewHolder()");
    }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
    }
}
