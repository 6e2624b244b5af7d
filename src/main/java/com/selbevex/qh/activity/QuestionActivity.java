/*
 * Shows the questions of one exam as horizontally paged cards and lets the user step through them,
 * jump to one, answer and reveal answers. initViews reads the exam ID from the intent. A worker
 * thread then loads every problem for that exam, and each problem's options, from DataHelper, and
 * the list is handed to QuestionAdapter on the UI thread. setCurrentItem is the one path for
 * changing page: buttons, swipes and the answer-sheet dialog all go through it, and it keeps
 * currentIndex, the enabled buttons and the header text in step. Option choices flow from the
 * adapter into answerStatus, whose observer either shows the submit button or reveals the answer.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.adapter.QuestionAdapter;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.Option;
import com.selbevex.qh.bean.Problem;
import com.selbevex.qh.data.DataHelper;
import com.selbevex.qh.pop.OptionsSheetDialog;
import com.selbevex.qh.utils.ViewUtils;
import com.selbevex.qh.widget.PageScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    /**
     * Intent extra key; without it the screen closes at once.
     */
    public static final String EXAM_ID = "examId";
    /**
     * Compared with the current problem's type, which setCurrentItem stores in type.
     */
    public static final String NOT_SINGLE = "多选题";

    @BindView(R.id.ll_top_bar) LinearLayout topBar;
    @BindView(R.id.tv_question_index) TextView tvIndex;
    @BindView(R.id.rv_question) RecyclerView mRecyclerView;
    @BindView(R.id.tv_pre) TextView tvPre;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    private QuestionAdapter mAdapter;
    /**
     * Type of the page last set by setCurrentItem; the answerStatus observer reads it, so it must
     * be updated before any choice is made on that page.
     */
    String type;

    TextView answerTv;
    /**
     * Carries the checked flag of the latest option choice from the adapter's listener to the
     * observer registered in initWidget.
     */
    public final MutableLiveData<Boolean> answerStatus = new MutableLiveData<>();

    /**
     * Filled on the worker thread by initData and handed to the adapter only after that thread
     * finishes.
     */
    private List<Problem> newDatas = new ArrayList<>();

    private OptionsSheetDialog sheetDialog;

    private PageScrollHelper pageScrollHelper;
    /**
     * Total count shown in the header, written by initData.
     */
    private int dataSize;
    /**
     * Index of the shown page; previous and next count from it, and showAnswer updates the problem
     * at this index.
     */
    private int currentIndex;
    private String examId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Finishing and returning stops setup, so no views or threads start without an exam ID.
        if (intent == null || !intent.hasExtra(EXAM_ID)) {
            finish();
            return;
        }
        examId = intent.getStringExtra(EXAM_ID);
        // The observer is registered before the data loads, so it is ready for the first choice.
        initWidget();
        initAdapter();
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception is only logged; the UI step below still runs and shows
                    // whatever problems were collected before the failure.
                    initData();
                } catch (Exception e) {
                    Log.d("east", "run: "+e.getMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        mAdapter.setNewData(newDatas);
                        // With no problems the adapter has zero items, so setCurrentItem returns
                        // without updating the header or buttons.
                        setCurrentItem(0, false);
                    }
                });
            }
        }).start();
    }


    @OnClick({R.id.tv_pre, R.id.tv_next, R.id.tv_submit, R.id.iv_back, R.id.iv_menu})
    public void onViewClick(View view) {
        // Each clicked ID maps to one action; unknown IDs are ignored.
        switch (view.getId()) {
            case R.id.tv_pre:
                preQuestion();
                break;
            case R.id.tv_next:
                nextQuestion();
                break;
            case R.id.iv_menu:
                showSheet();
                break;
            case R.id.tv_submit:
                showAnswer();
                break;
        case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // One query fetches the exam's problems, then one options query runs per problem, keyed by
        // its ID, so load time grows with the number of questions.
        List<Problem> cacheProblems = DataHelper.getInstance().select(Problem.class,
                "exam_id=?", examId);
        for (int i = 0; i < cacheProblems.size(); i++) {
            Problem problem = cacheProblems.get(i);
            List<Option> optionList = DataHelper.getInstance().select(Option.class,
                    "problem_id=?", String.valueOf(problem.getId()));
            problem.setOptionList(optionList);
            newDatas.add(problem);
        }
        dataSize = newDatas.size();
    }


    /**
     * Moving past either end is ignored by the range check in setCurrentItem.
     */
    private void preQuestion() {
        setCurrentItem(currentIndex - 1, true);
    }

    private void nextQuestion() {
        setCurrentItem(currentIndex + 1, true);
    }

    private void showSheet() {
        // The dialog is built once with the current list; later opens reuse it and pass the
        // adapter's list again, so it reflects answers made since.
        if (sheetDialog == null) {
            sheetDialog = new OptionsSheetDialog(this, mAdapter.getDatas());
            // Picking a question in the sheet jumps to it without a scroll animation.
            sheetDialog.setOnSheetClickListener(position -> {
                setCurrentItem(position, false);
            });
            sheetDialog.show();
            sheetDialog.setTitle("答题情况：");
        } else {
            sheetDialog.setNewData(mAdapter.getDatas());
            sheetDialog.show();
        }
    }

    private void showAnswer() {
        // Builds the user's answer from the clicked flags, lettering options by position; for
        // example, clicking the first and third options gives 'A,C'.
        Problem item = mAdapter.getDatas().get(currentIndex);
        List<Option> options = item.getOptionList();
        StringBuilder myAnswer = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isClick) {
                myAnswer.append("ABCD".substring(i, i + 1));
                myAnswer.append(",");
            }
        }
        // The trailing comma is cut off; with nothing clicked the answer is the empty string.
        item.setMy_answer(myAnswer.length() == 0 ? "" : myAnswer.substring(0, myAnswer.length() - 1));
        item.setShowAnswer(true);
        // Only this page is rebound, and because initAdapter turns off change animations, it
        // redraws in place.
        mAdapter.notifyItemChanged(currentIndex);
    }

    private void setCurrentItem(final int index, boolean smooth) {
        int itemCount = mAdapter.getItemCount();
        // Out-of-range indexes are ignored; with 10 items, both 10 and -1 return here and nothing
        // changes.
        if (index < 0 || index > itemCount - 1) return;

        pageScrollHelper.scrollToPosition(index, smooth);
        currentIndex = index;
        // Both buttons are re-enabled first, then the one at the end just reached is disabled; the
        // submit button is hidden on every page change.
        tvPre.setEnabled(true);
        tvNext.setEnabled(true);
        ViewUtils.hideView(tvSubmit);
        if (currentIndex <= 0)
            tvPre.setEnabled(false);
        else if (currentIndex >= itemCount - 1) tvNext.setEnabled(false);
        Problem problem = mAdapter.getDatas().get(index);
        type = problem.getType();
        // Example: the third of ten questions, of type T, shows 'T:3/10'.
        tvIndex.setText(type+":"+(currentIndex + 1) + "/" + dataSize);
    }

    private boolean isMultipleChoice() {
        return true;
    }

    private void initAdapter() {
        mAdapter = new QuestionAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);

        // PageScrollHelper handles page snapping; its swipe callback calls setCurrentItem only
        // when the page actually changed, which avoids scrolling again to the page already shown.
        pageScrollHelper = new PageScrollHelper();
        pageScrollHelper.setUpRecycleView(mRecyclerView);
        pageScrollHelper.setOnPageChangeListener(index -> {
            if (currentIndex != index) {
                setCurrentItem(index, true);
            }
        });

        // Every option choice pushes its checked flag into answerStatus, which triggers the
        // observer.
        mAdapter.setOnChooseOptionsListener((adapterOption, checked, selectNum) -> answerStatus.setValue(checked));
    }

    private void setControlEnabled() {
        tvPre.setEnabled(false);
        tvSubmit.setEnabled(false);
        tvNext.setEnabled(false);
    }

    private void initWidget() {
        // Multiple choice waits for the submit button; other types show the answer at once
        answerStatus.observe(this, aBoolean -> {
            if (NOT_SINGLE.equals(type)) {
                tvSubmit.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            } else {
                // The reveal happens on every choice event, whether the option was checked or
                // unchecked.
                showAnswer();
            }
        });
    }
}
