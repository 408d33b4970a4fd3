/*
 * Binds an invoice header record and a title string onto an invoice detail layout that includes a
 * toolbar, and copies user edits of the phone and mail fields back into the record. The setters
 * store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and rewrites only the views whose inputs changed. Bit
 * 0x1 marks the record, 0x2 the title and 0x4 a full invalidation, which is also the only case
 * that attaches the two text watchers. The included toolbar binding receives the title, the
 * lifecycle owner and invalidation, and is executed at the end of every pass.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;

public class InvoiceHeaderBinding extends InvoiceDetailBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views located by id rather than by a
     * binding marker; these views are only handed to the superclass.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @android.support.annotation.Nullable
    private final com.lornevio.teacher_xia.databinding.ToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout2;
    @android.support.annotation.NonNull
    private final TextView headerNameText;
    @android.support.annotation.NonNull
    private final TextView phoneText2;
    @android.support.annotation.NonNull
    private final TextView mailText;
    @android.support.annotation.NonNull
    private final LinearLayout companyLayout;
    @android.support.annotation.NonNull
    private final LinearLayout personalLayout;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener phoneTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text in phoneText2 changes once the watcher from executeBindings is
        // attached: reads the current text as a string and stores it in the bound record through
        // setPhone; with no record bound, the edit is dropped and only the view holds it.
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.phone
            String phone = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText2);
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = InvoiceHeaderBinding.this.invoiceHeaderInfo;
            // invoiceHeaderInfo.setPhone(phone)
            // invoiceHeaderInfo != null
            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            // invoiceHeaderInfo
            if (invoiceHeaderInfoJavaLangObjectNull) {


                invoiceHeaderInfo.setPhone(phone);
            }
        }
    };
    /**
     * Same as the phone listener, but reads mailText and writes the value through setMail.
     */
    private android.databinding.InverseBindingListener mailTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.mail
            String mail = android.databinding.adapters.TextViewBindingAdapter.getTextString(mailText);
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = InvoiceHeaderBinding.this.invoiceHeaderInfo;
            // invoiceHeaderInfo.setMail(mail)
            // invoiceHeaderInfo != null
            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            // invoiceHeaderInfo
            if (invoiceHeaderInfoJavaLangObjectNull) {


                invoiceHeaderInfo.setMail(mail);
            }
        }
    };
    // Binding Data Members
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots hold every marked view plus the included toolbar binding; the highest
        // index read in the constructor is 15, so this size must cover it.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, includes the toolbar layout, whose binding object is placed at index
        // 12 of the array.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{12}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Indices 13 to 15 are filled by id lookup and passed only to the superclass constructor,
        // never to a field of this class.
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.tv_invoice_default, 14);
        sViewsWithIds.put(R.id.tv_invoice_company_add, 15);
    }

    /**
     * mapBindings walks the inflated tree once, filling a 16-entry array with views and the
     * toolbar binding, which the private constructor then unpacks by index.
     */
    public InvoiceHeaderBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InvoiceHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observed local fields; with none, this matches
        // onFieldChange always returning false. The casts must follow the order of the superclass
        // constructor's view parameters.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.toolbarBinding = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[12];
        // Registers the toolbar binding as a child of this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout2 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout carried so mapBindings could find this
        // view.
        this.rootLayout2.setTag(null);
        this.headerNameText = (TextView) bindings[1];
        this.headerNameText.setTag(null);
        this.phoneText2 = (TextView) bindings[10];
        this.phoneText2.setTag(null);
        this.mailText = (TextView) bindings[11];
        this.mailText.setTag(null);
        this.companyLayout = (LinearLayout) bindings[3];
        this.companyLayout.setTag(null);
        this.personalLayout = (LinearLayout) bindings[9];
        this.personalLayout.setTag(null);
        // Superclass views that receive bound values get their markers cleared too; the id-located
        // views at 13 to 15 keep their tags untouched.
        this.nameText.setTag(null);
        this.taxNumberText.setTag(null);
        this.addressText.setTag(null);
        this.accountText.setTag(null);
        this.emailText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones mDirtyFlags with 0x4, which still passes
        // every check in executeBindings, so the first pass binds every view and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar binding so the included layout uses the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setInvoiceHeaderInfo((InvoiceHeaderList.InvoiceHeaderInfo) variable);
        } else if (26 == variableId) {
            setInvoiceTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvoiceHeaderInfo(@android.support.annotation.Nullable InvoiceHeaderList.InvoiceHeaderInfo InvoiceHeaderInfo) {
        this.invoiceHeaderInfo = InvoiceHeaderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setInvoiceTitle(@android.support.annotation.Nullable String InvoiceTitle) {
        this.invoiceTitle = InvoiceTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Sets the variables and executes the binding.
     */
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field InvoiceHeaderInfo/InvoiceTitle
        com.lornevio.teacher_xia.bean.InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = this.invoiceHeaderInfo;
        java.lang.String invoiceTitle = this.invoiceTitle;
        // local int InvoiceHeaderInfo.getHeaderType()
        int headerType = 0;
        // local String InvoiceHeaderInfo.getOpeningBank()
        java.lang.String openingBank = null;
        // local String InvoiceHeaderInfo.getMail()
        java.lang.String mail = null;
        // local String InvoiceHeaderInfo.getTaxNo()
        java.lang.String taxNo = null;
        // local String InvoiceHeaderInfo.getCompanyAddress()
        java.lang.String companyAddress = null;
        // local String InvoiceHeaderInfo.getHeaderName()
        java.lang.String headerName = null;
        // local String InvoiceHeaderInfo.getPhone()
        java.lang.String phone = null;
        // local boolean invoiceHeaderInfo.getHeaderType()==1
        boolean headerTypeInt1 = false;
        // local int invoiceHeaderInfo.isInvoiceCompanyType() ? View.VISIBLE : View.GONE
        int invoiceHeaderInfoIsInvoiceCompanyTypeViewViewVISIBLEViewGONE = 0;
        // local boolean invoiceHeaderInfo.isInvoiceCompanyType()
        boolean invoiceHeaderInfoIsInvoiceCompanyType = false;
        // local boolean !invoiceHeaderInfo.isInvoiceCompanyType()
        boolean invoiceHeaderInfoIsInvoiceCompanyTypeInvoiceHeaderInfoIsInvoiceCompanyType = false;
        // local int !invoiceHeaderInfo.isInvoiceCompanyType() ? View.VISIBLE : View.GONE
        int notInvoiceCompanyTypeVisibility = 0;
        // local String invoiceHeaderInfo.getHeaderType()==1 ? "单位" : "个人"
        java.lang.String flag = null;
        // local String invoiceHeaderInfo.getBankAccount()
        java.lang.String bankAccount = null;

        // Runs for bit 0x1 or 0x4. With a null record the defaults stay: null strings, header type
        // 0 and company type false, so companyLayout ends GONE, personalLayout VISIBLE and the
        // type label takes the second string.
        if ((dirtyFlags & 0x5L) != 0) {


            if (invoiceHeaderInfo != null) {
                // read invoiceHeaderInfo.getOpeningBank()
                openingBank = invoiceHeaderInfo.getOpeningBank();
                // read invoiceHeaderInfo.getHeaderType()
                headerType = invoiceHeaderInfo.getHeaderType();
                // read invoiceHeaderInfo.getTaxNo()
                taxNo = invoiceHeaderInfo.getTaxNo();
                // read invoiceHeaderInfo.getMail()
                mail = invoiceHeaderInfo.getMail();
                // read invoiceHeaderInfo.getCompanyAddress()
                companyAddress = invoiceHeaderInfo.getCompanyAddress();
                // read invoiceHeaderInfo.getHeaderName()
                headerName = invoiceHeaderInfo.getHeaderName();
                // read invoiceHeaderInfo.isInvoiceCompanyType()
                invoiceHeaderInfoIsInvoiceCompanyType = invoiceHeaderInfo.isInvoiceCompanyType();
                // read invoiceHeaderInfo.getPhone()
                phone = invoiceHeaderInfo.getPhone();
                // read invoiceHeaderInfo.getBankAccount()
                bankAccount = invoiceHeaderInfo.getBankAccount();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (invoiceHeaderInfoIsInvoiceCompanyType) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read invoiceHeaderInfo.isInvoiceCompanyType() ? View.VISIBLE : View.GONE
            invoiceHeaderInfoIsInvoiceCompanyTypeViewViewVISIBLEViewGONE = ((invoiceHeaderInfoIsInvoiceCompanyType) ? (View.VISIBLE) : (View.GONE));
            // read !invoiceHeaderInfo.isInvoiceCompanyType()
            invoiceHeaderInfoIsInvoiceCompanyTypeInvoiceHeaderInfoIsInvoiceCompanyType = !invoiceHeaderInfoIsInvoiceCompanyType;
            // read invoiceHeaderInfo.getHeaderType()==1
            headerTypeInt1 = (headerType) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (invoiceHeaderInfoIsInvoiceCompanyTypeInvoiceHeaderInfoIsInvoiceCompanyType) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Header type 1 selects the first of the two labels; any other value, including 0 from
            // a null record, selects the second.
            if ((dirtyFlags & 0x5L) != 0) {
                if (headerTypeInt1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read invoiceHeaderInfo.getHeaderType()==1 ? "单位" : "个人"
            flag = ((headerTypeInt1) ? ("单位") : ("个人"));
            // read !invoiceHeaderInfo.isInvoiceCompanyType() ? View.VISIBLE : View.GONE
            notInvoiceCompanyTypeVisibility = ((invoiceHeaderInfoIsInvoiceCompanyTypeInvoiceHeaderInfoIsInvoiceCompanyType) ? (View.VISIBLE) : (View.GONE));
        }
        // Bits 0x2 or 0x4. Example: after only setInvoiceTitle, dirtyFlags is 0x2; 0x2 & 0x6 is
        // nonzero but 0x2 & 0x5 is zero, so only the toolbar title is updated and the text fields
        // are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setTitle(invoiceTitle);
        }
        // The two layouts receive opposite visibilities, so exactly one of them is shown; phone is
        // written to both phoneText2 and emailText.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerNameText, headerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText2, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mailText, mail);
            this.companyLayout.setVisibility(invoiceHeaderInfoIsInvoiceCompanyTypeViewViewVISIBLEViewGONE);
            this.personalLayout.setVisibility(notInvoiceCompanyTypeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, openingBank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxNumberText, bankAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, companyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, flag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, taxNo);
        }
        // Only a full invalidation attaches the watchers; on the first pass this comes after the
        // setText calls above, so the initial values are already in place when the listeners start
        // tracking edits.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText2, null, null, null, phoneTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailText, null, null, null, mailTextandroidTextAttrChanged);
        }
        // Executes the toolbar's pending work now, after its title was set above, so both layouts
        // are current at the end of the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * True if this binding holds any dirty bit or the included toolbar reports pending bindings of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites, rather than ORs, the flags with 0x4; since every mask in executeBindings
     * includes that bit, the next pass rebinds everything, and the toolbar is invalidated
     * alongside.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * No observable fields are registered, so changes arrive only through the setters and their
     * explicit rebind requests.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
