/*
 * Draws an answer sheet with one numbered cell per problem, shaded by whether that problem is
 * selected.
 */
package com.selbevex.qh.adapter;

import android.widget.TextView;

import com.selbevex.qh.R;
import com.selbevex.qh.bean.Problem;

public class OptionsSheetAdapter extends BaseRecyclerViewAdapter<Problem, BaseRecyclerViewAdapter.BaseViewHolder> {

    public OptionsSheetAdapter() {
        super(R.layout.holder_answer_result_item);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, int i, Problem problem) {
        TextView tvAnswerStatus = baseViewHolder.getView(R.id.tv_answer_status);
        // Numbers are one-based, so position 0 shows "1".
        tvAnswerStatus.setText(i+1+ "");
        tvAnswerStatus.setBackgroundResource(problem.isSelect()? R.drawable.bg_pink_gradient_shape : R.drawable.bg_grey_ece9e9_shape);
    }
}
