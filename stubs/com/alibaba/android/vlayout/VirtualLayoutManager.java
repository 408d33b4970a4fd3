// Stand-in for vlayout VirtualLayoutManager: a vertical layout manager for DelegateAdapter rows (only linear helpers are used).
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
