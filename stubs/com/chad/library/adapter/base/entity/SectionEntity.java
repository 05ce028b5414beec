// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper 2.9) SectionEntity: either a section header (isHeader,
// header text) or a row wrapping its item t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
