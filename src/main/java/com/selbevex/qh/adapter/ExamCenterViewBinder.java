/*
 * Renders each Exam as a row in a multitype list. It inflates the row layout and fills in the
 * title and a learner count. A tap on the row opens the question screen for that exam. The
 * holder's views are bound when the holder is built, so they are ready before any bind.
 */
package com.selbevex.qh.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.qh.R;
import com.selbevex.qh.activity.QuestionActivity;
import com.selbevex.qh.bean.Exam;

import me.drakeet.multitype.ItemViewBinder;

public class ExamCenterViewBinder extends ItemViewBinder<Exam, ExamCenterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chapter_center, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Exam item) {
        holder.mTitle.setText(item.title);
        // The count is not read from the item. Math.random() gives [0,1), so the value runs from
        // 30 to 129 (0.5 gives 80), and it changes on every rebind.
        int randomNum = (int) (30 + Math.random()*100);
        holder.mNumTv.setText(String.format("%s人已学习", randomNum));
        // The listener is set again on each bind, so a recycled row opens the exam it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), QuestionActivity.class);
            // The id is sent as a String, so the receiving screen must read a String extra.
            intent.putExtra(QuestionActivity.EXAM_ID, String.valueOf(item.id));
            holder.itemView.getContext().startActivity(intent);
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.num_tv) TextView mNumTv;

        ViewHolder(View itemView) {
            super(itemView);
            // This fills mTitle and mNumTv before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
