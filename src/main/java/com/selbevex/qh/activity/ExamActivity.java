/*
 * Shows a list of exams whose source depends on the EXAM_TYPE extra. initViews reads the type and
 * closes the screen if it is absent. It then sets up a RecyclerView backed by a MultiTypeAdapter
 * that renders Exam rows, and initData fills the shared mItems list. For SECTION, initData loads
 * the sections of one chapter and turns each into an Exam. For HISTORY and SIMULATION it loads
 * exams of that type directly.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.adapter.ExamCenterViewBinder;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.Exam;
import com.selbevex.qh.bean.Function;
import com.selbevex.qh.bean.Section;
import com.selbevex.qh.data.DataHelper;
import com.selbevex.qh.widget.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExamActivity extends BaseActivity {

    private static final String TAG = ExamActivity.class.getSimpleName();

    /**
     * Intent extra keys; CHAPTER_ID and CHAPTER_TITLE are read only when the type is SECTION.
     */
    public static final String EXAM_TYPE = "Exam_type";

    public static final String CHAPTER_TITLE = "chapter_title";

    public static final String CHAPTER_ID = "chapter_id";

    @BindView(R.id.title)
    TextView mTitleTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;
    private String mType;

    /**
     * The same instance is given to the adapter through setItems, so it is edited in place and
     * every change is followed by a notify call.
     */
    private Items mItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if(intent != null && intent.hasExtra( EXAM_TYPE)) {
            mType = intent.getStringExtra(EXAM_TYPE);
        } else {
            // Nothing below runs when the extra is missing, so mAdapter and mItems stay null on a
            // screen that is already finishing.
            finish();
            return;
        }
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
        // Only Exam is registered, so the list may hold only Exam objects; sections are converted
        // before they are added.
        mAdapter.register(Exam.class, new ExamCenterViewBinder());
        mAdapter.setItems(mItems);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);

        ListItemDecoration listItemDecoration = new ListItemDecoration(this);
        mRecyclerView.addItemDecoration(listItemDecoration);

        initData(intent);


    }

    private void initData(Intent intent) {

        // A type value that matches no case leaves the list empty and the title as the layout set
        // it.
        switch (mType) {
            case "SECTION":
                String chapterId = intent.getStringExtra(CHAPTER_ID);
                String title = intent.getStringExtra(CHAPTER_TITLE);
                mTitleTv.setText(title);
                // Sections are matched on the chapter_id column. Each becomes an Exam carrying the
                // section's exam id and title, so a row refers to the exam rather than the
                // section.
                List<Section> list = DataHelper.getInstance().select(Section.class, "chapter_id=?", chapterId);
                List<Exam> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Exam exam = new Exam();
                    exam.setId(list.get(i).getExam_id());
                    exam.setTitle(list.get(i).getTitle());
                    tempList.add(exam);

                }
                mItems.clear();
                mItems.addAll(tempList);
                mAdapter.notifyDataSetChanged();
                break;
            case "HISTORY":
            case "SIMULATION":
                // Both types share one query on the type column, with the type string as the where
                // argument; getTitle gives the header for each.
                mTitleTv.setText(getTitle(mType));
                List<Exam> exams = DataHelper.getInstance().select(Exam.class, "type=?", mType);
                mItems.clear();
                mItems.addAll(exams);
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Returns an empty string for any other type, including null, because equals is called on the
     * constant.
     */
    public String getTitle(String type) {
        if("HISTORY".equals(type)) {
            return "历年真题";
        } else if("SIMULATION".equals(type)) {
            return "模拟试卷";
        }
        return "";
    }


    @OnClick(R.id.image_back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    private void showView(List<Function> list) {
        if(list != null && list.size() > 0) {
            mItems.clear();
            mItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current end and reports only the new range: with 5 items present and 3
     * added, it calls notifyItemRangeInserted(5, 3).
     */
    private void showLoadMore(List<Function> list) {
        if(list != null && list.size() > 0) {
            int size = mItems.size();
            mItems.addAll(list);
            int sizeNew = mItems.size();
            mAdapter.notifyItemRangeInserted(size, sizeNew - size);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
