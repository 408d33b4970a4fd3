/*
 * Keeps an add-invoice form and an InvoiceHeaderInfo bean in step in both directions.
 * executeBindings copies bean fields into the text inputs, the two radio buttons and three
 * visibility switches, and routes the submit view's clicks to AddInvoiceActivity. The
 * InverseBindingListener fields run on user edits and write each input back into whichever bean is
 * set at that moment. The three setters and invalidateAll record pending work as bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * instance lock and redoes only the matching groups. An included toolbar binding receives the
 * title and is invalidated, checked and executed along with this one.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.ui.activity.AddInvoiceActivity;

/**
 * Fills the views declared by AddInvoiceActivityBinding and the private views below from one
 * 18-slot array that mapBindings builds from the inflated root. It then drives them from the
 * invoiceHeaderInfo, addInvoiceActivity and invoiceTitle fields that the setters assign.
 */
public class AddInvoiceActivityBindingImpl extends com.lornevio.teacher_xia.databinding.AddInvoiceActivityBinding  {

    /**
     * Describes the single included layout: root slot 0 holds a toolbar layout whose binding
     * object lands in slot 15 of the array, and 18 is the same slot count that the constructor
     * passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by resource id and stored at slots 16 and 17,
     * where the constructor reads back the switch and the radio group.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {15}, new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.switch_button, 16);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rg_invoice_type, 17);
    }
    /**
     * Binding of the included toolbar. hasPendingBindings, invalidateAll and setLifecycleOwner
     * dereference it without a null check, so the toolbar include must be present in the layout.
     */
    @Nullable
    private final ToolbarBinding mToolbarBinding;
    /**
     * Views that only this class touches, each taken from a fixed slot of the bindings array in
     * the constructor; being final, they tie one binding to one inflated view tree.
     */
    @NonNull
    private final android.widget.LinearLayout mHeaderContainer;
    @NonNull
    private final android.widget.EditText mHeaderNameInput;
    @NonNull
    private final android.widget.EditText mPhoneInput;
    @NonNull
    private final android.widget.EditText mMailInput;
    @NonNull
    private final android.widget.TextView mBankAccountLayout;
    @NonNull
    private final android.widget.TextView mSubmitButton;
    @NonNull
    private final android.widget.EditText mCompanyAddressInput;
    @NonNull
    private final android.widget.EditText mBankPhoneInput;
    @NonNull
    private final android.widget.EditText mOpeningBankInput;
    @NonNull
    private final android.widget.EditText mBankAccountInput;
    // created lazily and reused across bindings
    private InvoiceSubmitClickListener mSubmitClickListener;
    /**
     * Runs when inputText's text changes, once a full rebind has attached the text watcher. It
     * reads the current text and stores it with setTaxNo on the bean held at that instant. If no
     * bean is set, the edit is dropped. The bean is not observed, so this write does not schedule
     * a rebind of any other view.
     */
    private InverseBindingListener mTaxNoCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.taxNo
            String invoiceHeaderInfoTaxNo = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setTaxNo(invoiceHeaderInfoTaxNo)
            boolean invoiceHeaderInfoTaxNoInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoTaxNoInvoiceHeaderInfo = true;
            }
            // The second flag only mirrors the null check, so the setter runs exactly when a bean
            // is present.
            if (invoiceHeaderInfoTaxNoInvoiceHeaderInfo) {

                invoiceHeaderInfo.setTaxNo(((java.lang.String) (invoiceHeaderInfoTaxNo)));
            }
        }
    };
    /**
     * Same write-back as the tax number callback, from mHeaderNameInput into setHeaderName.
     */
    private InverseBindingListener mHeaderNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.headerName
            String invoiceHeaderInfoHeaderName = android.databinding.adapters.TextViewBindingAdapter.getTextString(mHeaderNameInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setHeaderName(invoiceHeaderInfoHeaderName)
            boolean invoiceHeaderInfoHeaderNameInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoHeaderNameInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoHeaderNameInvoiceHeaderInfo) {

                invoiceHeaderInfo.setHeaderName(((java.lang.String) (invoiceHeaderInfoHeaderName)));
            }
        }
    };
    /**
     * Writes mPhoneInput's text into the bean with setPhone, skipping the write when no bean is
     * set.
     */
    private InverseBindingListener mPhoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.phone
            String invoiceHeaderInfoPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(mPhoneInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setPhone(invoiceHeaderInfoPhone)
            boolean invoiceHeaderInfoPhoneInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoPhoneInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoPhoneInvoiceHeaderInfo) {

                invoiceHeaderInfo.setPhone(((java.lang.String) (invoiceHeaderInfoPhone)));
            }
        }
    };
    /**
     * Writes mMailInput's text into the bean with setMail, skipping the write when no bean is set.
     */
    private InverseBindingListener mMailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.mail
            String invoiceHeaderInfoMail = android.databinding.adapters.TextViewBindingAdapter.getTextString(mMailInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setMail(invoiceHeaderInfoMail)
            boolean invoiceHeaderInfoMailInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoMailInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoMailInvoiceHeaderInfo) {

                invoiceHeaderInfo.setMail(((java.lang.String) (invoiceHeaderInfoMail)));
            }
        }
    };
    /**
     * Writes mCompanyAddressInput's text into the bean with setCompanyAddress, skipping the write
     * when no bean is set.
     */
    private InverseBindingListener mCompanyAddressCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.companyAddress
            String invoiceHeaderInfoCompanyAddress = android.databinding.adapters.TextViewBindingAdapter.getTextString(mCompanyAddressInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setCompanyAddress(invoiceHeaderInfoCompanyAddress)
            boolean invoiceHeaderInfoCompanyAddressInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoCompanyAddressInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoCompanyAddressInvoiceHeaderInfo) {

                invoiceHeaderInfo.setCompanyAddress(((java.lang.String) (invoiceHeaderInfoCompanyAddress)));
            }
        }
    };
    /**
     * Writes mBankPhoneInput's text into the bean, also through setPhone. executeBindings fills
     * this input from getPhone as well, so it and mPhoneInput read and write the same bean
     * property.
     */
    private InverseBindingListener mBankPhoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.phone
            String invoiceHeaderInfoPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(mBankPhoneInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setPhone(invoiceHeaderInfoPhone)
            boolean invoiceHeaderInfoPhoneInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoPhoneInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoPhoneInvoiceHeaderInfo) {

                invoiceHeaderInfo.setPhone(((java.lang.String) (invoiceHeaderInfoPhone)));
            }
        }
    };
    /**
     * Writes mOpeningBankInput's text into the bean with setOpeningBank, skipping the write when
     * no bean is set.
     */
    private InverseBindingListener mOpeningBankCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.openingBank
            String invoiceHeaderInfoOpeningBank = android.databinding.adapters.TextViewBindingAdapter.getTextString(mOpeningBankInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setOpeningBank(invoiceHeaderInfoOpeningBank)
            boolean invoiceHeaderInfoOpeningBankInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoOpeningBankInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoOpeningBankInvoiceHeaderInfo) {

                invoiceHeaderInfo.setOpeningBank(((java.lang.String) (invoiceHeaderInfoOpeningBank)));
            }
        }
    };
    /**
     * Writes mBankAccountInput's text into the bean with setBankAccount, skipping the write when
     * no bean is set.
     */
    private InverseBindingListener mBankAccountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.bankAccount
            String invoiceHeaderInfoBankAccount = android.databinding.adapters.TextViewBindingAdapter.getTextString(mBankAccountInput);
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setBankAccount(invoiceHeaderInfoBankAccount)
            boolean invoiceHeaderInfoBankAccountInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoBankAccountInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoBankAccountInvoiceHeaderInfo) {

                invoiceHeaderInfo.setBankAccount(((java.lang.String) (invoiceHeaderInfoBankAccount)));
            }
        }
    };
    /**
     * Runs when companyRadio's checked state changes and stores that state directly as
     * invoiceCompanyType. For example, checking the radio sets true and unchecking it sets false.
     */
    private InverseBindingListener mInvoiceTypeOnCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceHeaderInfo.invoiceCompanyType
            boolean invoiceHeaderInfoInvoiceCompanyType = companyRadio.isChecked();
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setInvoiceCompanyType(invoiceHeaderInfoInvoiceCompanyType)
            boolean invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo) {

                invoiceHeaderInfo.setInvoiceCompanyType(((boolean) (invoiceHeaderInfoInvoiceCompanyType)));
            }
        }
    };
    /**
     * Counterpart for personalRadio that stores the negation. Checking personalRadio sets
     * invoiceCompanyType to false, and unchecking it sets true. When both radios change in one
     * tap, each callback runs in turn and writes its own value.
     */
    private InverseBindingListener mInvoiceTypeOffCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of !invoiceHeaderInfo.invoiceCompanyType
            boolean invoiceHeaderInfoInvoiceCompanyType = !personalRadio.isChecked();
            // localize variables for thread safety
            // invoiceHeaderInfo
            InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = AddInvoiceActivityBindingImpl.this.invoiceHeaderInfo;
            // invoiceHeaderInfo != null
            boolean invoiceHeaderInfoJavaLangObjectNull = false;
            // invoiceHeaderInfo.setInvoiceCompanyType(invoiceHeaderInfoInvoiceCompanyType)
            boolean invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = false;



            invoiceHeaderInfoJavaLangObjectNull = (invoiceHeaderInfo) != (null);
            if (invoiceHeaderInfoJavaLangObjectNull) {



                invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = true;
            }
            if (invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo) {

                invoiceHeaderInfo.setInvoiceCompanyType(((boolean) (invoiceHeaderInfoInvoiceCompanyType)));
            }
        }
    };
    // dirty flag
    // bits 0x1L..0x4L: invoiceHeaderInfo, addInvoiceActivity, invoiceTitle; 0x8L: rebind all
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array from the inflated root; the count 18 covers slots 0 to 17 read by the
     * private constructor.
     */
    public AddInvoiceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views the base class declares, then caches the rest. The 0 given to super is the
     * number of observed fields, which matches onFieldChange never reporting a change.
     */
    private AddInvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[17]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[16]
            );
        // Clears the tags mapBindings used to locate each bound view, so the views carry no
        // binding tags after setup.
        this.inputText.setTag(null);
        this.companyLayout.setTag(null);
        this.personalLayout.setTag(null);
        // Slot 15 holds the toolbar's binding object rather than a view; setContainedBinding links
        // it to this binding as its child.
        this.mToolbarBinding = (ToolbarBinding) bindings[15];
        setContainedBinding( this.mToolbarBinding);
        this.mHeaderContainer = (android.widget.LinearLayout) bindings[0];
        this.mHeaderContainer.setTag(null);
        this.mHeaderNameInput = (android.widget.EditText) bindings[1];
        this.mHeaderNameInput.setTag(null);
        this.mPhoneInput = (android.widget.EditText) bindings[11];
        this.mPhoneInput.setTag(null);
        this.mMailInput = (android.widget.EditText) bindings[12];
        this.mMailInput.setTag(null);
        this.mBankAccountLayout = (android.widget.TextView) bindings[13];
        this.mBankAccountLayout.setTag(null);
        this.mSubmitButton = (android.widget.TextView) bindings[14];
        this.mSubmitButton.setTag(null);
        this.mCompanyAddressInput = (android.widget.EditText) bindings[6];
        this.mCompanyAddressInput.setTag(null);
        this.mBankPhoneInput = (android.widget.EditText) bindings[7];
        this.mBankPhoneInput.setTag(null);
        this.mOpeningBankInput = (android.widget.EditText) bindings[8];
        this.mOpeningBankInput.setTag(null);
        this.mBankAccountInput = (android.widget.EditText) bindings[9];
        this.mBankAccountInput.setTag(null);
        this.companyRadio.setTag(null);
        this.personalRadio.setTag(null);
        // Tags the root with this binding so it can be looked up from the view. invalidateAll then
        // schedules the first full pass, which is also the pass that attaches the edit listeners.
        setRootTag(root);
        // bind _all_ dirty flags
        invalidateAll();
    }

    /**
     * Reports pending work if any bit is set here or if the toolbar binding has work of its own.
     * The flag is read under the same lock the setters use to update it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing it in. 0x8 is the full-rebind bit included in
     * every group mask in executeBindings, so the next pass redoes all views and re-attaches the
     * listeners. The toolbar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mToolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a variable by id to its typed setter, using the same ids the setters pass to
     * notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of the
     * wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setInvoiceHeaderInfo((com.lornevio.teacher_xia.bean.InvoiceHeaderList.InvoiceHeaderInfo) variable);
        }
        else if (29 == variableId) {
            setAddInvoiceActivity((com.lornevio.teacher_xia.ui.activity.AddInvoiceActivity) variable);
        }
        else if (26 == variableId) {
            setInvoiceTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner to the toolbar binding so both bindings share the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Stores the bean, marks bit 0x1 and asks for a rebind; the views change later in
     * executeBindings, not during this call. Null is accepted and produces the empty form traced
     * in executeBindings.
     */
    @Override
    public void setInvoiceHeaderInfo(@Nullable InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo) {
        this.invoiceHeaderInfo = invoiceHeaderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the submit click listener.
     */
    @Override
    public void setAddInvoiceActivity(@Nullable AddInvoiceActivity addInvoiceActivity) {
        this.addInvoiceActivity = addInvoiceActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the toolbar title.
     */
    @Override
    public void setInvoiceTitle(@Nullable String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside the bean after it is set never
     * rebind the views; only the setters above do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock before reading the variables, so a setter that
     * runs during this pass sets a fresh bit and queues another rebind. Each block runs when its
     * mask matches: 0x9 for the bean or a full rebind, 0xa for the activity, 0xc for the title,
     * and 0x8 alone for listener attachment. For example, after only setInvoiceTitle the flags are
     * 0x4, so only the toolbar title is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornevio.teacher_xia.bean.InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo = this.invoiceHeaderInfo;
        com.lornevio.teacher_xia.ui.activity.AddInvoiceActivity addInvoiceActivity = this.addInvoiceActivity;
        java.lang.String invoiceTitle = this.invoiceTitle;

        // invoiceHeaderInfo.openingBank
        java.lang.String invoiceHeaderInfoOpeningBank = null;
        // invoiceHeaderInfo.invoiceCompanyType
        boolean invoiceHeaderInfoInvoiceCompanyType = false;
        // invoiceHeaderInfo.headerName
        java.lang.String invoiceHeaderInfoHeaderName = null;
        // invoiceHeaderInfo.companyAddress
        java.lang.String invoiceHeaderInfoCompanyAddress = null;
        // invoiceHeaderInfo.headerType
        int invoiceHeaderInfoHeaderType = 0;
        // invoiceHeaderInfo.taxNo
        java.lang.String invoiceHeaderInfoTaxNo = null;
        // invoiceHeaderInfo.mail
        java.lang.String invoiceHeaderInfoMail = null;
        // invoiceHeaderInfo.phone
        java.lang.String invoiceHeaderInfoPhone0 = null;
        // invoiceHeaderInfo.headerType == 1
        boolean invoiceHeaderInfoHeaderType1 = false;
        // invoiceHeaderInfo.bankAccount
        java.lang.String invoiceHeaderInfoBankAccount = null;
        // invoiceHeaderInfo.invoiceCompanyType ? View.VISIBLE : View.GONE
        int invoiceHeaderInfoInvoiceCompanyTypeViewVISIBLEViewGONE = 0;
        // !invoiceHeaderInfo.invoiceCompanyType
        boolean invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = false;
        // invoiceHeaderInfo.headerType == 1 ? View.VISIBLE : View.GONE
        int invoiceHeaderInfoHeaderType1ViewVISIBLEViewGONE = 0;
        // !invoiceHeaderInfo.invoiceCompanyType ? View.VISIBLE : View.GONE
        int invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfoViewVISIBLEViewGONE = 0;

        // Stays null unless an activity is set; a null here clears the submit view's click
        // listener further down.
        InvoiceSubmitClickListener addInvoiceActivityOnSubmitInvoiceHeaderAndroidViewView = null;

        // With no bean, every field keeps its default of null, false or 0. The form then shows
        // empty inputs, companyLayout GONE, personalLayout VISIBLE, personalRadio checked,
        // companyRadio unchecked and the bank account view GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (invoiceHeaderInfo != null) {
                    // read invoiceHeaderInfo.openingBank
                    invoiceHeaderInfoOpeningBank = invoiceHeaderInfo.getOpeningBank();
                    // read invoiceHeaderInfo.headerName
                    invoiceHeaderInfoHeaderName = invoiceHeaderInfo.getHeaderName();
                    // read invoiceHeaderInfo.invoiceCompanyType
                    invoiceHeaderInfoInvoiceCompanyType = invoiceHeaderInfo.isInvoiceCompanyType();
                    // read invoiceHeaderInfo.companyAddress
                    invoiceHeaderInfoCompanyAddress = invoiceHeaderInfo.getCompanyAddress();
                    // read invoiceHeaderInfo.headerType
                    invoiceHeaderInfoHeaderType = invoiceHeaderInfo.getHeaderType();
                    // read invoiceHeaderInfo.taxNo
                    invoiceHeaderInfoTaxNo = invoiceHeaderInfo.getTaxNo();
                    // read invoiceHeaderInfo.mail
                    invoiceHeaderInfoMail = invoiceHeaderInfo.getMail();
                    // read invoiceHeaderInfo.phone
                    invoiceHeaderInfoPhone0 = invoiceHeaderInfo.getPhone();
                    // read invoiceHeaderInfo.bankAccount
                    invoiceHeaderInfoBankAccount = invoiceHeaderInfo.getBankAccount();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(invoiceHeaderInfoInvoiceCompanyType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read invoiceHeaderInfo.invoiceCompanyType ? View.VISIBLE : View.GONE
                invoiceHeaderInfoInvoiceCompanyTypeViewVISIBLEViewGONE = ((invoiceHeaderInfoInvoiceCompanyType) ? (View.VISIBLE) : (View.GONE));
                // read !invoiceHeaderInfo.invoiceCompanyType
                invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo = !invoiceHeaderInfoInvoiceCompanyType;
                // read invoiceHeaderInfo.headerType == 1
                invoiceHeaderInfoHeaderType1 = (invoiceHeaderInfoHeaderType) == (1);

            if((dirtyFlags & 0x9L) != 0) {
                if(invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(invoiceHeaderInfoHeaderType1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read invoiceHeaderInfo.headerType == 1 ? View.VISIBLE : View.GONE
                invoiceHeaderInfoHeaderType1ViewVISIBLEViewGONE = ((invoiceHeaderInfoHeaderType1) ? (View.VISIBLE) : (View.GONE));
                // read !invoiceHeaderInfo.invoiceCompanyType ? View.VISIBLE : View.GONE
                invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfoViewVISIBLEViewGONE = ((invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo) ? (View.VISIBLE) : (View.GONE));
        }
        // A single listener object is created on first use and re-pointed at the current activity
        // on each rebind, so one instance serves every pass.
        if (((dirtyFlags & 0xaL) != 0) && (addInvoiceActivity != null)) {
                // read addInvoiceActivity.onSubmitInvoiceHeader(android.view.View)
                if (mSubmitClickListener == null) {
                    mSubmitClickListener = new InvoiceSubmitClickListener();
                }
                addInvoiceActivityOnSubmitInvoiceHeaderAndroidViewView = mSubmitClickListener.withActivity(addInvoiceActivity);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, invoiceHeaderInfoTaxNo);
            // The two layouts always get opposite visibilities, because one uses
            // invoiceCompanyType and the other its negation. For example, true shows companyLayout
            // and hides personalLayout.
            this.companyLayout.setVisibility(invoiceHeaderInfoInvoiceCompanyTypeViewVISIBLEViewGONE);
            this.personalLayout.setVisibility(invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfoViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mHeaderNameInput, invoiceHeaderInfoHeaderName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneInput, invoiceHeaderInfoPhone0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mMailInput, invoiceHeaderInfoMail);
            // Visible only when headerType is exactly 1. For example, 1 gives VISIBLE, while 0 or
            // 2 give GONE.
            this.mBankAccountLayout.setVisibility(invoiceHeaderInfoHeaderType1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCompanyAddressInput, invoiceHeaderInfoCompanyAddress);
            // Receives the same getPhone value that mPhoneInput shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mBankPhoneInput, invoiceHeaderInfoPhone0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOpeningBankInput, invoiceHeaderInfoOpeningBank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mBankAccountInput, invoiceHeaderInfoBankAccount);
            // The radios get a value and its negation, so this pass always marks exactly one of
            // them checked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.companyRadio, invoiceHeaderInfoInvoiceCompanyType);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.personalRadio, invoiceHeaderInfoInvoiceCompanyTypeInvoiceHeaderInfo);
        }
        // Watchers and check listeners are attached only on a full rebind, which the constructor's
        // invalidateAll makes the first pass. Later bean changes reuse them, and each callback
        // reads the bean field at event time, so it follows whichever bean is current.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mTaxNoCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mHeaderNameInput, null, null, null, mHeaderNameCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPhoneInput, null, null, null, mPhoneCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMailInput, null, null, null, mMailCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mCompanyAddressInput, null, null, null, mCompanyAddressCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mBankPhoneInput, null, null, null, mBankPhoneCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mOpeningBankInput, null, null, null, mOpeningBankCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mBankAccountInput, null, null, null, mBankAccountCallback);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.companyRadio, null, mInvoiceTypeOnCallback);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.personalRadio, null, mInvoiceTypeOffCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title is handed to the toolbar binding, which applies it in its own
            // executeBindings.
            this.mToolbarBinding.setTitle(invoiceTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener removes any earlier one, so clearing the activity disables submit
            // clicks.
            this.mSubmitButton.setOnClickListener(addInvoiceActivityOnSubmitInvoiceHeaderAndroidViewView);
        }
        // Flushes the toolbar's pending work in this same pass, so the title set above shows
        // without waiting for the toolbar's own scheduled rebind.
        ViewDataBinding.executeBindingsOn( this.mToolbarBinding);
    }
    // Listener Stub Implementations
    public static class InvoiceSubmitClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that clicks are forwarded to; replaced on every rebind that touches bit 0x2 or
         * 0x8.
         */
        private AddInvoiceActivity value;
        /**
         * Re-points this listener and returns it, or returns null when given null. As a result, a
         * listener holding no activity is never installed, and onClick can call through without a
         * check.
         */
        public InvoiceSubmitClickListener withActivity(AddInvoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitInvoiceHeader(arg0);
        }
    }
}
