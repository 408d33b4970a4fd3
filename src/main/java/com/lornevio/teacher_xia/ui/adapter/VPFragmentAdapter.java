/*
 * Gives a ViewPager fragments from a fixed list by index; an out-of-range position yields null,
 * and a null list yields a count of zero.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lornevio.teacher_xia.base.BaseFragment;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Fragment列表
     */
    private List<BaseFragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        // With three fragments, position 3 or -1 returns null instead of throwing.
        return (fragments != null && position >= 0 && position < fragments.size()) ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
