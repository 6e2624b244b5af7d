/*
 * Lists ZiXun records read through DataHelper in a RecyclerView, one row per record, rendered by
 * ZiXunViewBinder. The adapter and its list are wired up in initViews before initData runs, and
 * the data is read once there rather than in onLazyLoad.
 */
package com.selbevex.qh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selbevex.qh.R;
import com.selbevex.qh.adapter.ZiXunViewBinder;
import com.selbevex.qh.base.BaseFragment;
import com.selbevex.qh.bean.ZiXun;
import com.selbevex.qh.data.DataHelper;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ZiXunFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();

        mAdapter.register(ZiXun.class, new ZiXunViewBinder());
        mAdapter.setItems(mItems);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    @Override
    protected void onLazyLoad() {

    }
    private void initData() {
        // The query passes the class and two null arguments. Its result is appended to mItems
        // without clearing, so calling initData again would add duplicate rows.
        List<ZiXun> ziXunList = DataHelper.getInstance().select(ZiXun.class,null,null);
        mItems.addAll(ziXunList);
        mAdapter.notifyDataSetChanged();
    }
}
