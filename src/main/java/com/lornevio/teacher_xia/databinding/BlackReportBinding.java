/*
 * Binds the blacklist report screen. It places the layout's views into the parent binding's
 * fields, hosts an included toolbar binding and pushes the reason string into that toolbar's
 * title. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits under the instance lock, clears them, applies only the updates
 * they call for and then flushes the toolbar's own pending bindings. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the toolbar binding.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackReportActivity;

public class BlackReportBinding extends ActivityBlackReportBinding  {

    /**
     * Slot 0 of the layout holds one include, the toolbar layout, whose binding lands at index 4
     * of the 36-slot bindings array.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed index in the bindings array; the constructor reads views back
     * by these same indices, so the two must stay in step.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Index 1 is absent from sViewsWithIds, so mapBindings finds this view by its layout tag, and
     * the constructor then clears that tag.
     */
    @android.support.annotation.NonNull
    private final LinearLayout contentLayout;
    /**
     * Child binding at index 4; this binding forwards invalidation, pending checks, the lifecycle
     * owner and the flush at the end of executeBindings to it.
     */
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbarBinding;

    static {
        // 36 is the slot count also passed to mapBindings: root 0, content layout 1, toolbar 4 and
        // the 33 id-mapped views fill indices 0 to 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_num_divider, 2);
        sViewsWithIds.put(R.id.corporation_divider, 3);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.subject_type_layout, 6);
        sViewsWithIds.put(R.id.subject_type_content_tv, 7);
        sViewsWithIds.put(R.id.enter_name_layout, 8);
        sViewsWithIds.put(R.id.name_label, 9);
        sViewsWithIds.put(R.id.enter_name_et, 10);
        sViewsWithIds.put(R.id.code_layout, 11);
        sViewsWithIds.put(R.id.code_label, 12);
        sViewsWithIds.put(R.id.code_et, 13);
        sViewsWithIds.put(R.id.car_num_layout, 14);
        sViewsWithIds.put(R.id.car_num_et, 15);
        sViewsWithIds.put(R.id.corporation_layout, 16);
        sViewsWithIds.put(R.id.corporation_et, 17);
        sViewsWithIds.put(R.id.corp_contacts_layout, 18);
        sViewsWithIds.put(R.id.corp_contacts_star, 19);
        sViewsWithIds.put(R.id.contacts_label, 20);
        sViewsWithIds.put(R.id.corp_contacts_et, 21);
        sViewsWithIds.put(R.id.cont_no_layout, 22);
        sViewsWithIds.put(R.id.cont_no_et, 23);
        sViewsWithIds.put(R.id.time_layout, 24);
        sViewsWithIds.put(R.id.time_tv, 25);
        sViewsWithIds.put(R.id.place_layout, 26);
        sViewsWithIds.put(R.id.place_tv, 27);
        sViewsWithIds.put(R.id.breach_type_layout, 28);
        sViewsWithIds.put(R.id.breach_type_tv, 29);
        sViewsWithIds.put(R.id.contract_detail_layout, 30);
        sViewsWithIds.put(R.id.contract_detail_tv, 31);
        sViewsWithIds.put(R.id.event_layout, 32);
        sViewsWithIds.put(R.id.event_tv, 33);
        sViewsWithIds.put(R.id.evidence_layout, 34);
        sViewsWithIds.put(R.id.evidence_tv, 35);
    }

    public BlackReportBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the view tree once and fills the 36-slot array using the two static
        // tables; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private BlackReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, because a slot holding
        // another view type throws ClassCastException. The 0 is the count of locally observed
        // fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarBinding = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[4];
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass applies the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalidated bit, and it is part of the 0x6 mask that gates the
                // title, so the title is reapplied even if setReason was never called.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps separate dirty bits, so it must be invalidated on its own.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts here too, because executeBindings flushes it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 selects the activity and 26 the reason; any other id returns false to show it is not
        // bound here.
        if (7 == variableId) {
            setActivity((com.lornevio.teacher_xia.refactor.blacklist.XYLBlackReportActivity) variable);
        }
        else if (26 == variableId) {
            setReason((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable XYLBlackReportActivity Activity) {
        // Only stores the reference; no dirty bit or rebind follows, and executeBindings reads
        // nothing from it.
        this.mActivity = Activity;
    }
    @Override
    public void setReason(@android.support.annotation.Nullable String Reason) {
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 26, the same one setVariable maps to the reason.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reason = mReason;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: construction leaves 0x4, and setReason adds 0x2 to give 0x6; either bit
            // passes the 0x6 test, so the title becomes reason, which may be null.
            this.toolbarBinding.setTitle(reason);
        }
        // run the pending bindings of the included toolbar
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
