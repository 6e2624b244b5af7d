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
import com.selbevex.qh.activity.ExamActivity;
import com.selbevex.qh.bean.Chapter;
import com.selbevex.qh.bean.Section;
import com.selbevex.qh.data.DataHelper;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Rows for Chapter items; each row shows the chapter's section count and opens its sections in
 * ExamActivity.
 */
public class ChapterCenterViewBinder extends ItemViewBinder<Chapter, ChapterCenterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chapter_center, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Chapter item) {
        holder.mTitle.setText(item.title);
        int count = DataHelper.getInstance().onCount(Section.class, "chapter_id=?", String.valueOf(item.id));
        holder.mNumTv.setText(String.format("共%s节", count));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), ExamActivity.class);
            intent.putExtra(ExamActivity.EXAM_TYPE, "SECTION");
            // ExamActivity reads the id as a String extra.
            intent.putExtra(ExamActivity.CHAPTER_ID, String.valueOf(item.id));
            intent.putExtra(ExamActivity.CHAPTER_TITLE, item.title);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.num_tv) TextView mNumTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
