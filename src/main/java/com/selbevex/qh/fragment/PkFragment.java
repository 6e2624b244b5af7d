/*
 * Shows a ranking list with two tabs: one lists ten entries by question count, the other lists the
 * same entries by accuracy. Both lists are built in code and written into the single mItems list
 * that the MultiTypeAdapter renders through PKViewBinder, so each rebuild clears that list,
 * refills it and notifies the adapter. A tab click first restyles the two tab labels and then
 * swaps the list contents. The count ranking is also loaded once when the views are set up.
 */
package com.selbevex.qh.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.adapter.PKViewBinder;
import com.selbevex.qh.base.BaseFragment;
import com.selbevex.qh.bean.PK;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PkFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_two_tv)
    TextView tabTwo;
    @BindView(R.id.tab_today_tv)
    TextView tabToday;

    public static final String CHAPTER_TYPE="chapter_type";
    public static final String CHAPTER_ID="chapter_id";
    /**
     * Adapter and its backing list are created in initViews, which must run before either ranking
     * method because both call into them.
     */
    private MultiTypeAdapter mAdapter;
    private Items mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();

        // Registering PK before any items are shown lets the adapter find a binder for each PK
        // row.
        mAdapter.register(PK.class, new PKViewBinder());
        mAdapter.setItems(mItems);
        // Fixed size lets the RecyclerView skip re-measuring itself when the item set changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        initCountRanking();
    }

    @Override
    protected void onLazyLoad() {

    }

    private void initCountRanking() {
        List<PK> pkList = new ArrayList<>();
        // Clearing first makes repeated taps on the tab replace the ten rows instead of appending
        // another ten.
        mItems.clear();
        // Entries are added in descending order of count, from 2561 down to 2209, which is also
        // the display order; the icons one through one10 follow the same order.
        PK pk1 = new PK();
        pk1.setTitle("13800000001");
        pk1.setDesc("2561道题");
        pk1.setIcon(R.drawable.one);
        pkList.add(pk1);
        PK pk2 = new PK();
        pk2.setTitle("13800000002");
        pk2.setDesc("2538道题");
        pk2.setIcon(R.drawable.one2);
        pkList.add(pk2);
        PK pk3 = new PK();
        pk3.setTitle("13800000003");
        pk3.setDesc("2533道题");
        pk3.setIcon(R.drawable.one3);
        pkList.add(pk3);
        PK pk4 = new PK();
        pk4.setTitle("13800000004");
        pk4.setDesc("2496道题");
        pk4.setIcon(R.drawable.one4);
        pkList.add(pk4);
        PK pk5 = new PK();
        pk5.setTitle("13800000005");
        pk5.setDesc("2457道题");
        pk5.setIcon(R.drawable.one5);
        pkList.add(pk5);
        PK pk6 = new PK();
        pk6.setTitle("13800000006");
        pk6.setDesc("2358道题");
        pk6.setIcon(R.drawable.one6);
        pkList.add(pk6);
        PK pk7 = new PK();
        pk7.setTitle("13800000007");
        pk7.setDesc("2312道题");
        pk7.setIcon(R.drawable.one7);
        pkList.add(pk7);
        PK pk8 = new PK();
        pk8.setTitle("13800000008");
        pk8.setDesc("2226道题");
        pk8.setIcon(R.drawable.one8);
        pkList.add(pk8);
        PK pk9 = new PK();
        pk9.setTitle("13800000009");
        pk9.setDesc("2221道题");
        pk9.setIcon(R.drawable.one9);
        pkList.add(pk9);
        PK pk10 = new PK();
        pk10.setTitle("13800000010");
        pk10.setDesc("2209道题");
        pk10.setIcon(R.drawable.one10);
        pkList.add(pk10);
        // A full notifyDataSetChanged is used because every row may differ after a rebuild.
        mItems.addAll(pkList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The same ten titles reordered by accuracy, highest first. Each keeps the icon it has in
     * initCountRanking, for example 13800000001 keeps R.drawable.one and moves to fifth place.
     */
    private void initAccuracyRanking() {
        // Like initCountRanking, this clears mItems first; accuracies run from 99.5% down to 92.6%
        // in list order.
        List<PK> pkList = new ArrayList<>();
        mItems.clear();
        PK pk1 = new PK();
        pk1.setTitle("13800000002");
        pk1.setDesc("99.5%正确率");
        pk1.setIcon(R.drawable.one2);
        pkList.add(pk1);
        PK pk2 = new PK();
        pk2.setTitle("13800000003");
        pk2.setDesc("98.3%正确率");
        pk2.setIcon(R.drawable.one3);
        pkList.add(pk2);
        PK pk3 = new PK();
        pk3.setTitle("13800000004");
        pk3.setDesc("98.2%正确率");
        pk3.setIcon(R.drawable.one4);
        pkList.add(pk3);
        PK pk4 = new PK();
        pk4.setTitle("13800000005");
        pk4.setDesc("97.8%正确率");
        pk4.setIcon(R.drawable.one5);
        pkList.add(pk4);
        PK pk5 = new PK();
        pk5.setTitle("13800000001");
        pk5.setDesc("97.2%正确率");
        pk5.setIcon(R.drawable.one);
        pkList.add(pk5);
        PK pk6 = new PK();
        pk6.setTitle("13800000007");
        pk6.setDesc("96.5%正确率");
        pk6.setIcon(R.drawable.one7);
        pkList.add(pk6);
        PK pk7 = new PK();
        pk7.setTitle("13800000008");
        pk7.setDesc("96.1%正确率");
        pk7.setIcon(R.drawable.one8);
        pkList.add(pk7);
        PK pk8 = new PK();
        pk8.setTitle("13800000009");
        pk8.setDesc("95.0%正确率");
        pk8.setIcon(R.drawable.one9);
        pkList.add(pk8);
        PK pk9 = new PK();
        pk9.setTitle("13800000010");
        pk9.setDesc("94.8%正确率");
        pk9.setIcon(R.drawable.one10);
        pkList.add(pk9);
        PK pk10 = new PK();
        pk10.setTitle("13800000006");
        pk10.setDesc("92.6%正确率");
        pk10.setIcon(R.drawable.one6);
        pkList.add(pk10);
        mItems.addAll(pkList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Selected state for the count tab: it gets white text on the selected background, while the
     * other tab gets the accent color on its normal background. checkTwo applies the mirror image.
     */
    public void checkToday() {
        tabToday.setTextColor(Color.WHITE);
        tabTwo.setTextColor(Color.parseColor("#FE2D64"));
        tabToday.setBackgroundResource(R.drawable.tab_today_selected_r2);
        tabTwo.setBackgroundResource(R.drawable.tab_two_normal_r2);
    }

    public void checkTwo() {
        tabToday.setTextColor(Color.parseColor("#FE2D64"));
        tabTwo.setTextColor(Color.WHITE);
        tabTwo.setBackgroundResource(R.drawable.tab_two_selected_r2);
        tabToday.setBackgroundResource(R.drawable.tab_today_normal_r2);
    }

    @OnClick({R.id.tab_two_tv, R.id.tab_today_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Restyle first, then reload; neither branch checks whether its tab is already
            // selected, so tapping the current tab rebuilds the same list.
            case R.id.tab_today_tv:
                checkToday();
                initCountRanking();
                break;
            case R.id.tab_two_tv:
                checkTwo();
                initAccuracyRanking();
                break;
        }
    }
}
