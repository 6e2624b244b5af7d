/*
 * Shows a list of problems, each with a one-based index, its title and a nested list of options.
 * When answers are revealed, a card also shows the user's answer with a verdict and the right
 * answer with its notes. Option taps change the Option click flags and the problem's select flag
 * in place, write the problem back into mData and notify an optional listener with the problem's
 * position. Problems of the "多选题" type toggle the tapped option; every other type keeps exactly
 * one option clicked.
 */
package com.selbevex.qh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.selbevex.qh.R;
import com.selbevex.qh.bean.Option;
import com.selbevex.qh.bean.Problem;
import com.selbevex.qh.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class QuestionAdapter extends BaseRecyclerViewAdapter<Problem, QuestionAdapter.ViewHolder> {

    /**
     * isSelect tells whether the problem now counts as answered, and position is its index in this
     * adapter.
     */
    public interface OnChooseOptionsListener {
        void onSelected(View view, boolean isSelect, int position);
    }

    private OnChooseOptionsListener listener;

    public QuestionAdapter() {
        super(R.layout.holder_question_group_item);
    }

    @Override
    public void bindViewHolder(ViewHolder baseViewHolder, int i, Problem problem) {
        baseViewHolder.tvIndex.setText(i+1 + "");
        baseViewHolder.tvQuestion.setText(problem.getTitle());
        // Each bind reloads the inner list from the problem, so a recycled holder shows the
        // options of the problem now at this position.
        baseViewHolder.mAdapter.setNewData(problem.getOptionList());
        if (problem.isShowAnswer){
            ViewUtils.showView(baseViewHolder.mAnswerLl);
            String msg = "(很抱歉，答错了。)";
            // Partly right means my answer differs from the right one but each of its options is
            // among the right ones, e.g. "A,C" or "A,D" of "A,C,D". An empty answer is not.
            if (!problem.getRight_answer().equals(problem.getMy_answer()) && Arrays.asList(problem.getRight_answer().split(",")).containsAll(Arrays.asList(problem.getMy_answer().split(",")))){
                msg = "(很遗憾，未全对。)";
            }
            // A full match needs exact string equality, so the order of options counts: "C,A"
            // against "A,C" is judged only partly right.
            if (problem.getRight_answer().equals(problem.getMy_answer())) {
                msg ="(恭喜你，答对了！)";
            }
            baseViewHolder.mAnswerTv.setText(String.format("您的答案是: %s %s", problem.getMy_answer(), msg));
            // The knowledge point and the explanation follow on their own lines. A null getter
            // prints as "null".
            baseViewHolder.mRightAnswerTv.setText("正确答案：" + problem.getRight_answer() + "\n" + problem.getKnowledge_point() + "\n" + problem.getExplain());
        }else {
            ViewUtils.hideView(baseViewHolder.mAnswerLl);
        }

        // The listener is replaced on each bind and captures this bind's problem and i, so a tap
        // reports the position the row had when it was last bound.
        baseViewHolder.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only this type string takes the toggle path. Any other type, including null, falls
            // through to single choice.
            if ("多选题".equals(problem.getType())){
                List<Option> optionList = baseViewHolder.mAdapter.getDatas();
                Option option =  optionList.get(position);
                // Tapping an option that is already clicked unclicks it, so each tap flips one
                // option.
                if (option.isClick) {
                    option.setClick(false);
                }else {
                    option.setClick(true);
                }

                // 刷新数据
                baseViewHolder.mAdapter.setNewData(optionList);

                // 数据处理+显示
                if (problem.isSelect()) {
                    problem.setSelect(false);
                    for (int j = 0; j< optionList.size(); j++){
                        Option option1 = optionList.get(j);
                        if (option1.isClick){
                            problem.setSelect(true);
                            break;
                        }
                    }

                    // 刷新数据
                    baseViewHolder.mAdapter.setNewData(optionList);
                    // The problem is written back at index i. No notify call follows, so the
                    // handler does not redraw the outer row.
                    mData.set(i, problem);
                    if (listener != null) {
                        listener.onSelected(view, problem.isSelect, i);
                    }
                    return;
                }
                // A problem not yet marked answered is marked so here, without checking the
                // options.
                problem.setSelect(true);
                mData.set(i, problem);
                if (listener != null) {
                    listener.onSelected(view, problem.isSelect, i);
                }
                return;
            }


            // Single choice ends with exactly the tapped option clicked. Tapping position 2 of
            // four options leaves only the third one clicked.
            List<Option> optionList = baseViewHolder.mAdapter.getDatas();
            int size = optionList.size();
            for (int j = 0; j< size; j++){
                Option option = optionList.get(j);
                option.setClick(j == position);
            }

            // 刷新数据
            baseViewHolder.mAdapter.setNewData(optionList);
            boolean isSelect = problem.isSelect();
            // Only the first answer reaches the listener. A later change of choice updates the
            // options but returns before any callback, and the problem stays marked answered.
            if (!isSelect) {
                problem.setSelect(true);
                mData.set(i, problem);

            }else {
                return;
            }

            // 接口返回
            if (listener != null) {
                listener.onSelected(view, true, i);
            }
        });
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        @BindView(R.id.question_group_tv_index) TextView tvIndex;
        @BindView(R.id.question_group_tv_question) TextView tvQuestion;
        @BindView(R.id.rv_options) RecyclerView mRecyclerView;
        @BindView(R.id.answer_tv) TextView mAnswerTv;
        @BindView(R.id.right_answer) TextView mRightAnswerTv;
        @BindView(R.id.answer_ll) LinearLayout mAnswerLl;

        OptionsAdapter mAdapter;

        ViewHolder(View view) {
            super(view);

            // The options lay out vertically. The cast relies on the default animator being a
            // SimpleItemAnimator, and turning off change animations stops the rows from
            // cross-fading when the list reloads after each tap.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setHasFixedSize(true);
            // Each holder owns one OptionsAdapter, which is reused for whatever problem is bound
            // to it next.
            mAdapter = new OptionsAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public void setOnChooseOptionsListener(OnChooseOptionsListener listener) {
        this.listener = listener;
    }
}
