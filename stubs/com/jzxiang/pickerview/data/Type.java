// Stand-in for jzxiang TimePickerDialog's Type (com.jzxiang.pickerview.data): which date fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, YEAR_MONTH
}
