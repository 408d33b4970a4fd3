/*
 * Runs onLazyLoad once per instance, after both onActivityCreated and a visible user hint, and
 * forwards later visibility changes to onVisible and onInvisible.
 */
package com.lornevio.teacher_xia.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.lang.reflect.Field;

public abstract class LazyFragment extends Fragment {

    private boolean hasCreated;
    private boolean needsLoad = true;

    private boolean skipFirstResume = true;

    /**
     * 当ActivityView已经创建之后再做懒加载。判断needsLoad为是否需要再加载
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLazyLoad();
    }

    /**
     * The first call only records hasCreated and the second one loads. So whether the visible hint
     * comes before onActivityCreated or after it, the load runs exactly once.
     */
    private synchronized void tryLazyLoad() {
        if (hasCreated) {
            if (!needsLoad) {
                return;
            }
            needsLoad = false;
            onLazyLoad();
        } else {
            hasCreated = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears Fragment's private mChildFragmentManager by reflection. If the field is
            // absent, the error is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first one reach onVisible, and only while the hint is visible.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Until the load has run, a visible hint goes to tryLazyLoad instead of onVisible.
            if (needsLoad) {
                tryLazyLoad(); // 数据加载中
            } else {
                onVisible();
            }
        } else {
            onInvisible();
        }
    }

    /**
     * 当界面可见的时候，会被执行，对应Fragment的生命周期函数中的onResume()方法。第一次初始化的时候，不会被执行
     */
    protected abstract void onVisible();

    /**
     * 当界面第一次对用户可见的时候，会被执行
     */
    protected abstract void onLazyLoad();

    /**
     * 当界面对用户不可见的时候，会被执行，对应fragment的生命周期函数中的onPause()方法
     */
    protected abstract void onInvisible();

}
