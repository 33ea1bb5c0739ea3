/*
 * Supplies fragments from a list to a ViewPager through FragmentPagerAdapter.
 */
package com.galbetor.anxuewang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 文件描述：Viewpager多Fragment的适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> mFragmentList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list returns null here and 0 from getCount, so the pager shows no pages.
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * 返回POSITION_NONE，使每次notifyDataSetChanged都能更新里面的内容。
     */
    @Override
    public int getItemPosition(Object object) {
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
