/*
 * Binds the profile layout for MyFragment. It shows five strings from a UserInfo, shows or hides
 * four groups of views from four Boolean flags, and wires six click actions to MyFragment methods.
 * Each of the six setters stores its value, sets its own bit in mDirtyFlags and schedules a
 * rebind. executeBindings takes and clears the bits under the object lock, computes only what the
 * set bits require, and touches only the views whose mask overlaps them. The invalidateAll bit
 * 0x40 is part of every mask, so it refreshes everything, and clicks go through cached listener
 * stubs, one per action.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.ui.fragment.MyFragment;
import com.lornevio.teacher_xia.widgets.CircleImageView;

public class FragmentMyBinding extends com.lornevio.teacher_xia.databinding.MyFragmentBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes is null. Every view comes from a binding tag
        // except the two listed by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 20 and 21 are found by id. Together with the tagged views at 0 to 19, they fill
        // the 22-slot array that mapBindings returns.
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.fill_status_view, 20);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.sign_in_tv, 21);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * The mboundView fields hold views that only this class updates: text from UserInfo, a
     * visibility flag, or a click listener.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView10;
    @android.support.annotation.NonNull
    private final View mboundView11;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView12;
    @android.support.annotation.NonNull
    private final TextView mboundView13;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView14;
    @android.support.annotation.NonNull
    private final View mboundView15;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView16;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView17;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView4;
    @android.support.annotation.NonNull
    private final View mboundView5;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView6;
    @android.support.annotation.NonNull
    private final TextView mboundView7;
    @android.support.annotation.NonNull
    private final View mboundView8;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView9;
    // variables
    private FragmentPrivacyPolicyClickListener mFragmentPrivacyPolicyClickListener;
    private FragmentFeedbackClickListener mFragmentFeedbackClickListener;
    private FragmentUserAgreementClickListener mFragmentUserAgreementClickListener;
    private FragmentLogoutClickListener mFragmentLogoutClickListener;
    private FragmentAutoLoginClickListener mFragmentAutoLoginClickListener;
    private FragmentEditProfileClickListener mFragmentEditProfileClickListener;

    public FragmentMyBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 22 is the array size, covering indexes 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven views passed up come from slots 20, 1, 21, 2, 18, 19 and 3, in that order,
        // matching the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (View) bindings[20]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            );
        // Each view that carries a binding expression was tagged for mapping. The tag is cleared
        // here now that the array is built.
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.signTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.addressTextView.setTag(null);
        this.phoneTextView.setTag(null);
        // Stores this binding on the root, so a later lookup for that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x40, which every mask contains, so the first
        // pass fills all text, visibility and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidateAll bit. Every mask tested in executeBindings (0x41, 0x42,
                // 0x44, 0x48, 0x50 and 0x60) contains it, so one assignment makes the next pass
                // update every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // The ids match the setters' notifyPropertyChanged calls: 27 userInfo, 13 flagOne, 30
            // fragment, 16 flagFour, 15 flagThree and 14 flagTwo. Unknown ids return false, and a
            // value of the wrong type throws ClassCastException.
            if (27 == variableId) {
                setUserInfo((UserInfo) variable);
            }
            else if (13 == variableId) {
                setFlagOne((Boolean) variable);
            }
            else if (30 == variableId) {
                setFragment((MyFragment) variable);
            }
            else if (16 == variableId) {
                setFlagFour((Boolean) variable);
            }
            else if (15 == variableId) {
                setFlagThree((Boolean) variable);
            }
            else if (14 == variableId) {
                setFlagTwo((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFlagOne(@android.support.annotation.Nullable Boolean FlagOne) {
        this.mFlagOne = FlagOne;
        synchronized(this) {
            // Bit 0x2 selects the flagOne block, which shows or hides mboundView11 and
            // mboundView12 together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFlagTwo(@android.support.annotation.Nullable Boolean FlagTwo) {
        this.mFlagTwo = FlagTwo;
        synchronized(this) {
            // flagTwo uses 0x20 even though it is the second flag. The bits follow the flag
            // mapping (flagFour 0x8, flagThree 0x10, flagTwo 0x20), not the names.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setFlagThree(@android.support.annotation.Nullable Boolean FlagThree) {
        this.mFlagThree = FlagThree;
        synchronized(this) {
            // Bit 0x10 selects the flagThree block, which drives mboundView8 and mboundView9.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFlagFour(@android.support.annotation.Nullable Boolean FlagFour) {
        this.mFlagFour = FlagFour;
        synchronized(this) {
            // Bit 0x8 selects the flagFour block, which drives mboundView5 and mboundView6.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@android.support.annotation.Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 re-reads all five UserInfo strings. A change inside the same UserInfo object
            // is not observed here, so the object has to be set again (or invalidateAll called) to
            // refresh the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setFragment(@android.support.annotation.Nullable MyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 re-points all six click stubs at the new fragment on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // raises new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        Boolean flagOne = mFlagOne;
        MyFragment fragment = mFragment;
        Boolean flagFour = mFlagFour;
        Boolean flagThree = mFlagThree;
        Boolean flagTwo = mFlagTwo;
        String userInfoUserName = null;
        String userInfoCompanyPhone = null;
        String userInfoCompanyName = null;
        String userInfoPhone = null;
        String userInfoCompanyAddress = null;
        View.OnClickListener fragmentEditProfileClickListener = null;
        View.OnClickListener fragmentFeedbackClickListener = null;
        View.OnClickListener fragmentAutoLoginClickListener = null;
        View.OnClickListener fragmentLogoutClickListener = null;
        View.OnClickListener fragmentUserAgreementClickListener = null;
        View.OnClickListener fragmentPrivacyPolicyClickListener = null;
        int flagOneVisibility = 0;
        int flagTwoVisibility = 0;
        int flagThreeVisibility = 0;
        int flagFourVisibility = 0;

        // When userInfo is null, the five strings stay null, and those null values are passed to
        // the text views below.
        if ((dirtyFlags & 0x41L) != 0) {
                if (userInfo != null) {
                    // read userInfo.companyPhone
                    userInfoCompanyPhone = userInfo.getCompanyPhone();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                    // read userInfo.companyName
                    userInfoCompanyName = userInfo.getCompanyName();
                    // read userInfo.companyAddress
                    userInfoCompanyAddress = userInfo.getCompanyAddress();
                    // read userInfo.userName
                    userInfoUserName = userInfo.getUserName();
                }
        }
        // safeUnbox maps a null flagOne to false, so an unset flag hides its views. The same holds
        // for the other three flags.
        if ((dirtyFlags & 0x42L) != 0) {
                // read safeUnbox(flagOne)
                boolean flagOneValue = safeUnbox(flagOne);
            if((dirtyFlags & 0x42L) != 0) {
                if(flagOneValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read flagOne ? View.VISIBLE : View.GONE
                flagOneVisibility = flagOneValue ? View.VISIBLE : View.GONE;
        }
        // With a non-null fragment, each stub is created once and re-pointed at the fragment. With
        // a null fragment all six listeners stay null, which removes the click handlers from their
        // views below.
        if ((dirtyFlags & 0x44L) != 0) {
                if (fragment != null) {
                    // read fragment::onPrivacyPolicyClick
                    fragmentPrivacyPolicyClickListener = (((mFragmentPrivacyPolicyClickListener == null) ? (mFragmentPrivacyPolicyClickListener = new FragmentPrivacyPolicyClickListener()) : mFragmentPrivacyPolicyClickListener).setValue(fragment));
                    // read fragment::onFeedbackClick
                    fragmentFeedbackClickListener = (((mFragmentFeedbackClickListener == null) ? (mFragmentFeedbackClickListener = new FragmentFeedbackClickListener()) : mFragmentFeedbackClickListener).setValue(fragment));
                    // read fragment::onUserAgreementClick
                    fragmentUserAgreementClickListener = (((mFragmentUserAgreementClickListener == null) ? (mFragmentUserAgreementClickListener = new FragmentUserAgreementClickListener()) : mFragmentUserAgreementClickListener).setValue(fragment));
                    // read fragment::onLogoutClick
                    fragmentLogoutClickListener = (((mFragmentLogoutClickListener == null) ? (mFragmentLogoutClickListener = new FragmentLogoutClickListener()) : mFragmentLogoutClickListener).setValue(fragment));
                    // read fragment::onAutoLoginClick
                    fragmentAutoLoginClickListener = (((mFragmentAutoLoginClickListener == null) ? (mFragmentAutoLoginClickListener = new FragmentAutoLoginClickListener()) : mFragmentAutoLoginClickListener).setValue(fragment));
                    // read fragment::onEditProfileClick
                    fragmentEditProfileClickListener = (((mFragmentEditProfileClickListener == null) ? (mFragmentEditProfileClickListener = new FragmentEditProfileClickListener()) : mFragmentEditProfileClickListener).setValue(fragment));
                }
        }
        // Runs when flagFour or the invalidateAll bit is set, and yields GONE for false or null.
        if ((dirtyFlags & 0x48L) != 0) {
                // read safeUnbox(flagFour)
                boolean flagFourValue = safeUnbox(flagFour);
            if((dirtyFlags & 0x48L) != 0) {
                if(flagFourValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read flagFour ? View.VISIBLE : View.GONE
                flagFourVisibility = flagFourValue ? View.VISIBLE : View.GONE;
        }
        // Runs when flagThree or the invalidateAll bit is set, and yields GONE for false or null.
        if ((dirtyFlags & 0x50L) != 0) {
                // read safeUnbox(flagThree)
                boolean flagThreeValue = safeUnbox(flagThree);
            if((dirtyFlags & 0x50L) != 0) {
                if(flagThreeValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read flagThree ? View.VISIBLE : View.GONE
                flagThreeVisibility = flagThreeValue ? View.VISIBLE : View.GONE;
        }
        // For example, after setFlagTwo(true) only bit 0x20 is set. Of all the masks, only 0x60
        // overlaps it, so this block yields VISIBLE, and only mboundView15, mboundView16 and
        // mboundView4 are touched.
        if ((dirtyFlags & 0x60L) != 0) {
                // read safeUnbox(flagTwo)
                boolean flagTwoValue = safeUnbox(flagTwo);
            if((dirtyFlags & 0x60L) != 0) {
                if(flagTwoValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read flagTwo ? View.VISIBLE : View.GONE
                flagTwoVisibility = flagTwoValue ? View.VISIBLE : View.GONE;
        }
        // Clicks on the avatar go to onEditProfileClick, and clicks on mboundView14, 16 and 17 go
        // to onFeedbackClick, onAutoLoginClick and onLogoutClick.
        if ((dirtyFlags & 0x44L) != 0) {
            this.avatarImage.setOnClickListener(fragmentEditProfileClickListener);
            this.mboundView14.setOnClickListener(fragmentFeedbackClickListener);
            this.mboundView16.setOnClickListener(fragmentAutoLoginClickListener);
            this.mboundView17.setOnClickListener(fragmentLogoutClickListener);
            // The views named emailTextView and addressTextView carry the user agreement and privacy
            // policy clicks. The company address text goes to mboundView13.
            this.emailTextView.setOnClickListener(fragmentUserAgreementClickListener);
            this.addressTextView.setOnClickListener(fragmentPrivacyPolicyClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // UserInfo fields map to views as follows: company name to mboundView10, company
            // address to mboundView13, phone to phoneTextView, user name to signTextView, and
            // company phone to mboundView7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userInfoCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userInfoCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, userInfoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signTextView, userInfoUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userInfoCompanyPhone);
        }
        // The flagOne group: mboundView11 and mboundView12 always change together.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView11.setVisibility(flagOneVisibility);
            this.mboundView12.setVisibility(flagOneVisibility);
        }
        // flagTwo controls three views at once. mboundView16 is also the auto login row, so hiding
        // it hides that action too.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView15.setVisibility(flagTwoVisibility);
            this.mboundView16.setVisibility(flagTwoVisibility);
            this.mboundView4.setVisibility(flagTwoVisibility);
        }
        // The flagFour group: mboundView5 and mboundView6.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView5.setVisibility(flagFourVisibility);
            this.mboundView6.setVisibility(flagFourVisibility);
        }
        // The flagThree group: mboundView8 and mboundView9.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView8.setVisibility(flagThreeVisibility);
            this.mboundView9.setVisibility(flagThreeVisibility);
        }
    }
    // Listener Stub Implementations
    public static class FragmentEditProfileClickListener implements View.OnClickListener{
        /**
         * The fragment this stub calls. setValue replaces it on every pass where bit 0x4 or 0x40
         * is set and the fragment is non-null.
         */
        private MyFragment value;
        /**
         * Returns null for a null fragment, so the view gets no listener. Otherwise it returns
         * itself.
         */
        public FragmentEditProfileClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the fragment's onEditProfileClick.
            this.value.onEditProfileClick(arg0); 
        }
    }
    /**
     * Same pattern as the stub above, but clicks go to onFeedbackClick and it is attached to
     * mboundView14.
     */
    public static class FragmentFeedbackClickListener implements View.OnClickListener{
        private MyFragment value;
        public FragmentFeedbackClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFeedbackClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onPrivacyPolicyClick. It is attached to addressTextView.
     */
    public static class FragmentPrivacyPolicyClickListener implements View.OnClickListener{
        private MyFragment value;
        public FragmentPrivacyPolicyClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPrivacyPolicyClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onUserAgreementClick. It is attached to emailTextView.
     */
    public static class FragmentUserAgreementClickListener implements View.OnClickListener{
        private MyFragment value;
        public FragmentUserAgreementClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onUserAgreementClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onLogoutClick. It is attached to mboundView17.
     */
    public static class FragmentLogoutClickListener implements View.OnClickListener{
        private MyFragment value;
        public FragmentLogoutClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLogoutClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onAutoLoginClick. It is attached to mboundView16, which flagTwo can
     * hide.
     */
    public static class FragmentAutoLoginClickListener implements View.OnClickListener{
        private MyFragment value;
        public FragmentAutoLoginClickListener setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAutoLoginClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): flagOne
        flag 2 (0x4L): fragment
        flag 3 (0x8L): flagFour
        flag 4 (0x10L): flagThree
        flag 5 (0x20L): flagTwo
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): flagThree is false
        flag 8 (0x100L): flagThree is true
        flag 9 (0x200L): flagFour is false
        flag 10 (0x400L): flagFour is true
        flag 11 (0x800L): flagTwo is false
        flag 12 (0x1000L): flagTwo is true
        flag 13 (0x2000L): flagOne is false
        flag 14 (0x4000L): flagOne is true
        flag mapping end*/
}
