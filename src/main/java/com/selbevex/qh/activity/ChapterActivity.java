/*
 * Lists the Chapter records that DataHelper.select returns with no selection or arguments, in a
 * vertical RecyclerView. initViews builds a MultiTypeAdapter around one Items list, and initData
 * fills that list once. ChapterCenterViewBinder draws each Chapter row, and the back image closes
 * the screen.
 */
package com.selbevex.qh.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.adapter.ChapterCenterViewBinder;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.Chapter;
import com.selbevex.qh.data.DataHelper;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterActivity extends BaseActivity {
    private static final String TAG = ChapterActivity.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;
    private Items mItems;

    public static final String CHAPTER_TYPE = "chapter_type";
    public static final String CHAPTER_ID = "chapter_id";

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
        // The binder must be registered before Chapter items are shown, because MultiTypeAdapter
        // has no view type for an unregistered class.
        mAdapter.register(Chapter.class, new ChapterCenterViewBinder());
        mAdapter.setItems(mItems);
        // A fixed size lets the list skip re-measuring itself when its contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        //初始化数据
        initData();
    }

    private void initData() {
        List<Chapter> chapters = DataHelper.getInstance().select(Chapter.class, null, null);
        // An empty result leaves the list blank; nothing reloads it later in this class.
        mItems.addAll(chapters);
        // mItems is the same list given to setItems, so appending to it and notifying is enough to
        // show the rows.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.image_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
        }
    }

}
