/*
 * Shows each answer option as a rounded label with its value and text, styled by whether the
 * option is currently clicked.
 */
package com.selbevex.qh.adapter;

import android.graphics.Color;

import com.selbevex.qh.R;
import com.selbevex.qh.bean.Option;

public class OptionsAdapter extends BaseRecyclerViewAdapter<Option, BaseRecyclerViewAdapter.BaseViewHolder> {

    public OptionsAdapter() {
        super(R.layout.holder_question_option_item);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, int i, Option option) {
        // Two spaces separate value and text, so value A with text X shows "A  X".
        baseViewHolder.setText(R.id.question_group_tv_option, String.format("%s  %s", option.getValue(), option.getAnswer()));
        // Both branches set both the colour and the background, so a recycled row never keeps the
        // look of the option it showed before.
        if (option.isClick()) {
            baseViewHolder.setTextColor(R.id.question_group_tv_option, Color.WHITE)
            .setBackgroundRes(R.id.question_group_tv_option, R.drawable.corner30_appcolor_shape);
        }else {
            baseViewHolder.setTextColor(R.id.question_group_tv_option, Color.parseColor("#333333"))
                    .setBackgroundRes(R.id.question_group_tv_option, R.drawable.stroke1_dfdfdf_corner30_bgf6f6f6_shape);
        }
    }
}
