package com.selbevex.qh;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selbevex.qh.adapter.MainPagerAdapter;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.fragment.HomeFragment;
import com.selbevex.qh.fragment.MineFragment;
import com.selbevex.qh.fragment.PkFragment;
import com.selbevex.qh.fragment.ZiXunFragment;

import java.util.Arrays;

/**
 * Main screen: four pages in a ViewPager with the tab bar at the bottom.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new ZiXunFragment());
        adapter.addFragment(new PkFragment());
        adapter.addFragment(new MineFragment());
        // One title per fragment, in the same order.
        adapter.setTitles(Arrays.asList("首页", "资讯", "排行", "我的"));
        // Keeps all four pages alive instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
