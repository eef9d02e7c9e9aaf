// Stand-in for SectionedRecyclerViewAdapter 1.1.3 (MIT, io.github.luizgrp), which no registry here serves:
// a RecyclerView adapter that lays its sections out one after another, each as its header, its items and its
// footer, and hands every view to the section it belongs to.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Each section gets three view types: header, footer and item. Items are always bound as
     * loaded. The library also gives each section view types for its loading and failed states,
     * and binds those views by the section's state.
     */
    private static final int VIEW_TYPES_PER_SECTION = 3;

    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final Map<Integer, Section> sectionsByFirstViewType = new LinkedHashMap<>();
    private final Map<Section, Integer> firstViewTypes = new LinkedHashMap<>();
    private int nextViewType;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        Section replaced = sections.put(tag, section);
        if (replaced != null) {
            sectionsByFirstViewType.remove(firstViewTypes.remove(replaced));
        }
        // view types are never reused, so a recycled holder never goes to another section's layout
        firstViewTypes.put(section, nextViewType);
        sectionsByFirstViewType.put(nextViewType, section);
        nextViewType += VIEW_TYPES_PER_SECTION;
    }

    public void removeAllSections() {
        sections.clear();
        sectionsByFirstViewType.clear();
        firstViewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                return firstViewTypes.get(section) + viewTypeInSection(section, position - start, total);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("No section holds position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewType % VIEW_TYPES_PER_SECTION;
        Section section = sectionsByFirstViewType.get(viewType - kind);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflater.inflate(section.headerResourceId, parent, false));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflater.inflate(section.footerResourceId, parent, false));
            default:
                return section.getItemViewHolder(inflater.inflate(section.itemResourceId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int inSection = position - start;
                switch (viewTypeInSection(section, inSection, total)) {
                    case VIEW_TYPE_HEADER:
                        section.onBindHeaderViewHolder(holder);
                        break;
                    case VIEW_TYPE_FOOTER:
                        section.onBindFooterViewHolder(holder);
                        break;
                    default:
                        section.onBindItemViewHolder(holder, section.hasHeader ? inSection - 1 : inSection);
                }
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("No section holds position " + position);
    }

    private static int viewTypeInSection(Section section, int inSection, int total) {
        if (section.hasHeader && inSection == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (section.hasFooter && inSection == total - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }
}
