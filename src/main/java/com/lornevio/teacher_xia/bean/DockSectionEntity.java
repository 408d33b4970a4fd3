/*
 * Adapter section item for dock lists: one constructor makes a titled header row, the other wraps
 * a single DockInfo as a content row.
 */
package com.lornevio.teacher_xia.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DockSectionEntity extends SectionEntity<DockInfo> {
    public DockSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DockSectionEntity(DockInfo dockInfo) {
        super(dockInfo);
    }
}
