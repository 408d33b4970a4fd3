/*
 * Parcelable dock entry with a name, an int type and three boolean flags for location,
 * selectability and clearability. Only type and name go into a Parcel, written in that order and
 * read back in the same order by the private constructor. getName and toString differ in how they
 * treat a null name.
 */
package com.lornevio.teacher_xia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DockInfo implements Parcelable {

    private String name;
    private boolean isLocation;
    private int type;
    /** 是否可选 */
    private boolean isCanSelected;
    /** 是否可清空 */
    private boolean isCanReload;

    public String getName() {
        // Returns an empty string instead of null, so callers can display or concatenate the name
        // without a null check.
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public boolean isCanReload() {
        return isCanReload;
    }

    public boolean isCanSelected() {
        return isCanSelected;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setCanReload(boolean canReload) {
        isCanReload = canReload;
    }

    public void setCanSelected(boolean canSelected) {
        isCanSelected = canSelected;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Uses the raw field, so a null name gives text like "null2" for type 2.
        // HistorySearch.getInfo builds on this value.
        return name + type;
    }

    public DockInfo() {

    }

    /**
     * Must read int then string, mirroring writeToParcel; swapping either side corrupts both
     * values.
     */
    private DockInfo(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
    }

    public static final Creator<DockInfo> CREATOR = new Creator<DockInfo>() {
        @Override
        public DockInfo createFromParcel(Parcel source) {
            return new DockInfo(source);
        }

        @Override
        public DockInfo[] newArray(int size) {
            return new DockInfo[size];
        }
    };
}
