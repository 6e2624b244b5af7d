/*
 * Binds the six views of a question card to the holder's fields: index, question text, options
 * list, the user's answer line, the right-answer text and the layout that wraps the answer views.
 * Unbind nulls all six.
 */
package com.selbevex.qh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.question_group_tv_index, "field 'tvIndex'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question_group_tv_question, "field 'tvQuestion'", TextView.class);
    // The holder constructor sets up mRecyclerView, so this lookup must have run before that code
    // does, or it meets a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRecyclerView'", RecyclerView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswerTv'", TextView.class);
    target.mRightAnswerTv = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'mRightAnswerTv'", TextView.class);
    target.mAnswerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'mAnswerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvQuestion = null;
    target.mRecyclerView = null;
    target.mAnswerTv = null;
    target.mRightAnswerTv = null;
    target.mAnswerLl = null;
  }
}
