/*
 * Drives a vote dialog's views from five variables. A FunctionDetail bean supplies the name,
 * comment and description texts; the Boolean flags allowMultiple, showResult and voted switch
 * visibilities; and a VoteDialog receives clicks from three views. Each setter marks one bit in
 * mDirtyFlags and requests a rebind, and executeBindings takes and clears the bits under the lock,
 * then recomputes only the groups whose mask matches. The comment input also writes user edits
 * back to the current bean through an inverse listener that is attached on a full rebind.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.bean.FunctionDetail;
import com.lornevio.teacher_xia.widgets.VoteDialog;

/**
 * Fills the views declared by VoteDialogBinding plus six private ones from a 15-slot array. There
 * are no included layouts, so every method works on this binding alone.
 */
public class FunctionDetailBinding extends VoteDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions are located by resource id into slots 11 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_close, 11);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.recyclerView, 12);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.loading_progress, 13);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.loading_msg, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mTopLayout;
    @NonNull
    private final android.widget.LinearLayout mBottomLayout;
    @NonNull
    private final android.widget.TextView mFunctionNameView;
    @NonNull
    private final android.widget.LinearLayout mDescriptionContainer;
    @NonNull
    private final android.widget.EditText mCommentInput;
    @NonNull
    private final android.widget.TextView mSubmitButton;
    // click listeners are created lazily and reused across bindings
    private VoteDialogFirstClickListener mFirstClickListener;
    private VoteDialogSecondClickListener mSecondClickListener;
    private VoteDialogThirdClickListener mThirdClickListener;
    /**
     * Runs on edits to mCommentInput once a full rebind has attached it, storing the text with
     * setComment on the bean present at that moment. With no bean, the edit is discarded. Because
     * the bean is not observed, the write triggers no rebind.
     */
    private InverseBindingListener mCommentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of functionDetail.comment
            String functionDetailComment = android.databinding.adapters.TextViewBindingAdapter.getTextString(mCommentInput);
            // localize variables for thread safety
            // functionDetail
            FunctionDetail functionDetail = FunctionDetailBinding.this.functionDetail;
            // functionDetail != null
            boolean functionDetailJavaLangObjectNull = false;
            // functionDetail.setComment(functionDetailComment)
            boolean functionDetailCommentFunctionDetail = false;



            functionDetailJavaLangObjectNull = (functionDetail) != (null);
            if (functionDetailJavaLangObjectNull) {



                functionDetailCommentFunctionDetail = true;
            }
            if (functionDetailCommentFunctionDetail) {

                functionDetail.setComment(((java.lang.String) (functionDetailComment)));
            }
        }
    };
    // dirty flag
    // bits 0x1L..0x10L: allowMultiple, voteDialog, showResult, voted, functionDetail; 0x20L: rebind all
    private long mDirtyFlags = -1L;

    public FunctionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields, matching onFieldChange below. The
     * constructor then clears the lookup tag on each bound view and tags the root with this
     * binding.
     */
    private FunctionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.hxl.loading.progress.CircularProgressBar) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.contentLayout.setTag(null);
        this.mTopLayout = (android.widget.LinearLayout) bindings[1];
        this.mTopLayout.setTag(null);
        this.mBottomLayout = (android.widget.LinearLayout) bindings[10];
        this.mBottomLayout.setTag(null);
        this.mFunctionNameView = (android.widget.TextView) bindings[2];
        this.mFunctionNameView.setTag(null);
        this.mDescriptionContainer = (android.widget.LinearLayout) bindings[6];
        this.mDescriptionContainer.setTag(null);
        this.mCommentInput = (android.widget.EditText) bindings[7];
        this.mCommentInput.setTag(null);
        this.mSubmitButton = (android.widget.TextView) bindings[8];
        this.mSubmitButton.setTag(null);
        this.voteCountText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // bind _all_ dirty flags
        invalidateAll();
    }

    /**
     * Only this binding's own bits count, since it contains no other binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x20, which every mask in executeBindings contains, so the next pass redoes every
     * group and attaches the comment watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Maps ids to setters. The three flags are cast to Boolean, so a null value is accepted and
     * later read as false by safeUnbox.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setAllowMultiple((Boolean) variable);
        }
        else if (28 == variableId) {
            setVoteDialog((VoteDialog) variable);
        }
        else if (20 == variableId) {
            setShowResult((Boolean) variable);
        }
        else if (9 == variableId) {
            setVoted((Boolean) variable);
        }
        else if (12 == variableId) {
            setFunctionDetail((com.lornevio.teacher_xia.bean.FunctionDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8; feeds only the description container's visibility.
     */
    @Override
    public void setVoted(@Nullable Boolean voted) {
        this.voted = voted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x10; feeds the name, comment and description texts.
     */
    @Override
    public void setFunctionDetail(@Nullable FunctionDetail functionDetail) {
        this.functionDetail = functionDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x1; feeds timeText and, together with voted, the description container.
     */
    @Override
    public void setAllowMultiple(@Nullable Boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x4; feeds the top and bottom layouts.
     */
    @Override
    public void setShowResult(@Nullable Boolean showResult) {
        this.showResult = showResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x2; feeds the three click listeners.
     */
    @Override
    public void setVoteDialog(@Nullable VoteDialog voteDialog) {
        this.voteDialog = voteDialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The masks pair each variable's bit with 0x20: 0x21 for allowMultiple, 0x22 for voteDialog,
     * 0x24 for showResult, 0x29 for voted or allowMultiple, and 0x30 for functionDetail. Flags are
     * copied and cleared before the variables are read, so a setter that runs mid-pass queues
     * another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean allowMultiple = this.allowMultiple;
        com.lornevio.teacher_xia.widgets.VoteDialog voteDialog = this.voteDialog;
        java.lang.Boolean showResult = this.showResult;
        java.lang.Boolean voted = this.voted;
        com.lornevio.teacher_xia.bean.FunctionDetail functionDetail = this.functionDetail;

        // allowMultiple ? View.GONE : View.VISIBLE
        int timeTextVisibility = 0;
        VoteDialogFirstClickListener firstClickListener = null;
        VoteDialogSecondClickListener secondClickListener = null;
        VoteDialogThirdClickListener thirdClickListener = null;
        // showResult ? View.INVISIBLE : View.VISIBLE
        int topLayoutVisibility = 0;
        // showResult ? View.VISIBLE : View.INVISIBLE
        int bottomLayoutVisibility = 0;
        // !voted
        boolean notVoted = false;
        // functionDetail.getFunctionName()
        java.lang.String functionDetailFunctionName = null;
        // functionDetail.getComment()
        java.lang.String functionDetailComment = null;
        // functionDetail.getDescription()
        java.lang.String functionDetailDescription = null;
        // !allowMultiple, only read when voted is true
        boolean notAllowMultiple = false;
        // (!voted || !allowMultiple) ? View.GONE : View.VISIBLE
        int descriptionVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            boolean allowMultipleUnboxed = ViewDataBinding.safeUnbox(allowMultiple);
            if ((dirtyFlags & 0x21L) != 0) {
                if (allowMultipleUnboxed) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Null or false keeps timeText VISIBLE, while true hides it with GONE.
            timeTextVisibility = allowMultipleUnboxed ? View.GONE : View.VISIBLE;
        }
        // With no dialog, the three locals stay null and the click listeners are removed below.
        if (((dirtyFlags & 0x22L) != 0) && (voteDialog != null)) {
            if (mFirstClickListener == null) {
                mFirstClickListener = new VoteDialogFirstClickListener();
            }
            firstClickListener = mFirstClickListener.withVoteDialog(voteDialog);
            if (mSecondClickListener == null) {
                mSecondClickListener = new VoteDialogSecondClickListener();
            }
            secondClickListener = mSecondClickListener.withVoteDialog(voteDialog);
            if (mThirdClickListener == null) {
                mThirdClickListener = new VoteDialogThirdClickListener();
            }
            thirdClickListener = mThirdClickListener.withVoteDialog(voteDialog);
        }
        // The two layouts swap. showResult true gives the top layout INVISIBLE and the bottom
        // VISIBLE; null or false gives the reverse. INVISIBLE keeps each layout's space.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean showResultUnboxed = ViewDataBinding.safeUnbox(showResult);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= showResultUnboxed ? 0x8000L : 0x4000L;
            }
            boolean hideResult = !showResultUnboxed;
            topLayoutVisibility = showResultUnboxed ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= hideResult ? 0x2000L : 0x1000L;
            }
            bottomLayoutVisibility = hideResult ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            notVoted = !ViewDataBinding.safeUnbox(voted);
            if ((dirtyFlags & 0x29L) != 0) {
                if (notVoted) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // With no bean, the three strings stay null and the text views are set to null.
        if (((dirtyFlags & 0x30L) != 0) && (functionDetail != null)) {
            functionDetailFunctionName = functionDetail.getFunctionName();
            functionDetailComment = functionDetail.getComment();
            functionDetailDescription = functionDetail.getDescription();
        }
        // 0x100L is only set above when voted is true
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only when voted is true. Otherwise notAllowMultiple keeps false, which does not
            // change the outcome, because notVoted alone already hides the container.
            boolean allowMultipleUnboxed = ViewDataBinding.safeUnbox(allowMultiple);
            if ((dirtyFlags & 0x21L) != 0) {
                if (allowMultipleUnboxed) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            notAllowMultiple = !allowMultipleUnboxed;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The container is visible only when voted and allowMultiple are both true. For
            // example, voted true with allowMultiple false gives notVoted false and
            // notAllowMultiple true, so the container is GONE.
            boolean hideDescription = notVoted || notAllowMultiple;
            if ((dirtyFlags & 0x29L) != 0) {
                dirtyFlags |= hideDescription ? 0x800L : 0x400L;
            }
            descriptionVisibility = hideDescription ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mTopLayout.setVisibility(topLayoutVisibility);
            this.mBottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFunctionNameView, functionDetailFunctionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCommentInput, functionDetailComment);
            // statusText shows the bean's description text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, functionDetailDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mDescriptionContainer.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind. The callback reads the bean at edit time, so it
            // keeps working after a later setFunctionDetail.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mCommentInput, null, null, null, mCommentCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mSubmitButton forwards to onDiscussClick, voteCountText to onCommentClick and
            // submitText to onPraiseClick.
            this.mSubmitButton.setOnClickListener(firstClickListener);
            this.voteCountText.setOnClickListener(thirdClickListener);
            this.submitText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.timeText.setVisibility(timeTextVisibility);
        }
    }
    // Listener Stub Implementations
    public static class VoteDialogThirdClickListener implements View.OnClickListener {
        private VoteDialog value;
        /**
         * Returns null for a null dialog, so a listener is installed only when it has a target;
         * onClick relies on that and calls through without a check.
         */
        public VoteDialogThirdClickListener withVoteDialog(VoteDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCommentClick(arg0);
        }
    }
    public static class VoteDialogSecondClickListener implements View.OnClickListener {
        private VoteDialog value;
        /**
         * Same rule: null for a null dialog, otherwise this listener re-pointed at the new dialog.
         */
        public VoteDialogSecondClickListener withVoteDialog(VoteDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPraiseClick(arg0);
        }
    }
    public static class VoteDialogFirstClickListener implements View.OnClickListener {
        private VoteDialog value;
        /**
         * Same rule: null for a null dialog, otherwise this listener re-pointed at the new dialog.
         */
        public VoteDialogFirstClickListener withVoteDialog(VoteDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDiscussClick(arg0);
        }
    }
}
