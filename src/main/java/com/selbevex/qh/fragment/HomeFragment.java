/*
 * Builds the home tab. initViews sets up a MultiTypeAdapter that renders GoodsItem rows with a
 * GoodsViewBinder, attaches it with a linear layout, then reads the goods list from the asset file
 * through FileUtils and refreshes the list. The three practice entries go through onViewClicked.
 * The chapter entry opens ChapterActivity, and the other two open ExamActivity with EXAM_TYPE set
 * to HISTORY or SIMULATION. onLazyLoad is empty, so all data loads inside initViews.
 */
package com.selbevex.qh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.activity.ChapterActivity;
import com.selbevex.qh.activity.ExamActivity;
import com.selbevex.qh.adapter.GoodsViewBinder;
import com.selbevex.qh.base.BaseFragment;
import com.selbevex.qh.bean.GoodsItem;
import com.selbevex.qh.utils.FileUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Home tab: three practice entries and the recommended books read from the goods asset.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
        // Every class placed in mItems needs a registered binder, and GoodsItem is the only one
        // registered here.
        mAdapter.register(GoodsItem.class, new GoodsViewBinder());
        // The adapter keeps this same Items instance. Adding to mItems changes what it shows, once
        // notifyDataSetChanged is called.
        mAdapter.setItems(mItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        // Read synchronously inside initViews. notifyDataSetChanged then redraws every row, since
        // the list went from empty to filled.
        mItems.addAll(FileUtils.getGoodsList(mActivity, FileUtils.FILE_NAME_GOODS));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {

    }

    @OnClick({R.id.tv_chapter, R.id.tv_history, R.id.tv_simulation})
    public void onViewClicked(View v) {
        // The switch must cover every id in the @OnClick array, or a tap on a missing id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_chapter:
                startActivity(new Intent(mActivity, ChapterActivity.class));
                break;
            case R.id.tv_history:
                openExam("HISTORY");
                break;
            case R.id.tv_simulation:
                openExam("SIMULATION");
                break;
        }
    }

    /**
     * The type string goes through unchanged, and ExamActivity reads it back under EXAM_TYPE.
     */
    private void openExam(String type) {
        Intent intent = new Intent(mActivity, ExamActivity.class);
        intent.putExtra(ExamActivity.EXAM_TYPE, type);
        startActivity(intent);
    }
}
