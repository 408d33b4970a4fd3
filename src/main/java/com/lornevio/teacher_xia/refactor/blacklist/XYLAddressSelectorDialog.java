/*
 * A bottom dialog that hosts a cascading Selector address picker and loads each level from the
 * server. onAttach keeps the host activity and whichever listener interfaces it implements.
 * onCreate reads the depth from the arguments and builds the Selector, and createCustomView hands
 * back the Selector's view. Each time the Selector asks for a level, loadAddressData fetches the
 * children of the given parent id and sends them back as AddressItem objects through the receiver.
 * The Selector's selected, close and complete events each dismiss the dialog, and selection or
 * completion also notifies the host listener when the host has one.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import chihane.jdaddressselector.DataProvider;
import chihane.jdaddressselector.ISelectAble;
import chihane.jdaddressselector.OnCompleteAddressListener;
import chihane.jdaddressselector.SelectedListener;
import chihane.jdaddressselector.Selector;

import com.lornevio.teacher_xia.base.BaseDialogFragment;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.bean.XYLAddressResponse;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpRespSubscriber;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpErrorBean;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 地址选择器
 * </p>
 */
public class XYLAddressSelectorDialog extends BaseDialogFragment {

    /**
     * Used only to tag the provideData log line.
     */
    private static String TAG = XYLAddressSelectorDialog.class.getSimpleName();

    /**
     * newInstance stores the depth under this key, and onCreate reads it back.
     */
    public static final String DEEP_KEY = "deep";

    private Selector selector;
    private Activity activity;

    private SelectedListener selectedListener;
    private OnCompleteAddressListener completeListener;
    /**
     * Stays 3 only when there is no arguments bundle. A bundle that lacks the key gives
     * Bundle.getInt's default of 0.
     */
    private int deepLevel = 3;

    /**
     * Works out the parent id to request and delivers the result to receiver. At depth 0, preId is
     * ignored and 1 is used for provinces. For example, currentDeep 0 with any preId requests
     * findAreasByParentId(1), while currentDeep 2 with preId 37 requests findAreasByParentId(37).
     */
    private void loadAddressData(final int currentDeep, final int preId, final DataProvider.DataReceiver receiver) {

        int id = 1; // 省份 入参 为 1
        if (currentDeep != 0) {
            id = preId;
        }

        // The subscription is added to the inherited subscriptions collection rather than being
        // held in a field.
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .findAreasByParentId(id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new XYLBaseHttpRespSubscriber<>(
                                new XYLHttpRespComCallback<XYLBaseHttpResponse<List<XYLAddressResponse>>>(activity) {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(XYLBaseHttpResponse<List<XYLAddressResponse>> xylBaseHttpResponse) {
                                        super.onSuccess(xylBaseHttpResponse);
                                        // Every item gets level "0" and a null arg whatever the
                                        // depth. Only name and id come from the response.
                                        List<ISelectAble> addressItem = new ArrayList<>();
                                        for (XYLAddressResponse XYLAddressResponse : xylBaseHttpResponse.getData()) {
                                            AddressItem item = new AddressItem(XYLAddressResponse.getCityName(),
                                                    XYLAddressResponse.getCityId(),
                                                    "0", null);
                                            addressItem.add(item);
                                        }
                                        // Hands the list to the Selector for the level it asked
                                        // for.
                                        receiver.send(addressItem);
                                    }

                                    @Override
                                    public void onError(XYLHttpErrorBean xylHttpErrorBean) {
                                        super.onError(xylHttpErrorBean);
                                        // On error the receiver is never called, so the level
                                        // stays empty and only the progress bar is hidden. The
                                        // null check covers the Selector not being built yet.
                                        if (selector != null) {
                                            selector.showProgressBar(false);
                                        }
                                    }
                                }
                        )
                )
        );
    }

    /**
     * Passing depth through arguments rather than a setter lets the framework restore it if the
     * fragment is recreated.
     */
    public static XYLAddressSelectorDialog newInstance(int deep) {
        XYLAddressSelectorDialog selectorDialog = new XYLAddressSelectorDialog();
        Bundle args = new Bundle();
        args.putInt(DEEP_KEY, deep);
        selectorDialog.setArguments(args);
        return selectorDialog;
    }

    /**
     * Needs activity to be set already, because the Selector is built with it. onCreate calls this
     * after onAttach has stored it.
     */
    public void setupSelector() {
        selector = new Selector(activity, "请选择地址", deepLevel);
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> arrayList) {
                // With no host SelectedListener, a selection neither dismisses the dialog nor
                // reports anything.
                if (null != selectedListener) {
                    dismiss();
                    selectedListener.onAddressSelected(arrayList);
                }
            }
        });
        selector.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The completion callback is optional, but the dialog is dismissed either way, after the
        // callback runs.
        selector.setOnCompleteAddressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeListener != null) {
                    completeListener.onCompleteAddress();
                }
                dismiss();
            }
        });
        // Every level request is routed to loadAddressData with the Selector's own depth and
        // parent id.
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, DataReceiver receiver) {
                Log.i(TAG, "provideData: currentDeep >>> " + currentDeep + " preId >>> " + preId);
                loadAddressData(currentDeep, preId, receiver);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // There is no layout resource here, because the content is the Selector view returned by
        // createCustomView.
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. Any other Context throws
        // ClassCastException.
        activity = (Activity) context;
        // Both listeners are optional. A host that implements neither still gets the close and
        // complete dismissal.
        if (context instanceof SelectedListener) {
            selectedListener = (SelectedListener) context;
        }
        if (context instanceof OnCompleteAddressListener) {
            completeListener = (OnCompleteAddressListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deepLevel = bundle.getInt(DEEP_KEY);
        }
        // The Selector exists only from this point on, so createCustomView must not run before
        // onCreate.
        setupSelector();
    }

    @Override
    protected View createCustomView() {
        return selector.getView();
    }

    @Override
    protected void setupWindow() {
        // Anchors the dialog full width at the bottom, 300dp high, with the background dimmed to
        // 0.55. Touching outside cancels it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = UiUtil.dpToPx(300);
            layoutParams.dimAmount = 0.55f;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * An immutable ISelectAble that pairs an area's name and id with a level string and an
     * optional argument.
     */
    public static class AddressItem implements ISelectAble {
        private String name;
        private int id;
        private String level;
        private Object arg;

        public AddressItem(String name, int id, String level, Object arg) {
            super();
            this.name = name;
            this.id = id;
            this.level = level;
            this.arg = arg;
        }

        @Override
        public Object getArg() {
            return arg;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getLevel() {
            return level;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
