/*
 * Implements InvoiceManagerBinding by writing the keyword string into one TextView. setKeyword
 * marks bit 1 and requests a rebind. invalidateAll marks bit 2 so that every binding refreshes.
 * executeBindings takes and clears the flags under the lock and sets the text when either bit is
 * present. The other views are only located by id and handed to the base class for callers to use.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;

public class InvoiceManagerBindingImpl extends InvoiceManagerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static  {
        sIncludes = null;
        // The app bar, ad image, toolbar and recycler are found by id at indices 2 to 5; indices 0
        // and 1 are the root and the bound TextView.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.iv_ad, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public InvoiceManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // A 6-slot array, one slot for each view that the constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean handled = true;
        // Only id 26, the keyword, is accepted; every other id returns false.
        if (26 == n) {
            this.setKeyword((String)object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Refresh-all bit; it matches the mask in executeBindings, so the first pass always
            // sets the text.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String string) {
        this.mKeyword = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Clearing the flags inside the lock means a setKeyword that runs during the update
            // triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String string = this.mKeyword;
        // Mask 3 is keyword or refresh-all. After setKeyword the flags are 1, and 1 & 3 is 1, so
        // the text is applied even when the keyword is null.
        if ((l & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, string);
        }
    }

    private InvoiceManagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout)bindings[2], (ImageView)bindings[3], (PullLoadMoreRecyclerView)bindings[5], (TextView)bindings[1], (Toolbar)bindings[4]);
        // All bits are set until invalidateAll narrows them to bit 2 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to find the TextView stored by the super
        // constructor.
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
