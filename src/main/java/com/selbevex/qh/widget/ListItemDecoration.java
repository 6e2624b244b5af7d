/*
 * Spaces RecyclerView items with 8dp on the left and right and 10dp below each item. Only adapter
 * position 0 also gets 10dp on top, so the gaps between items and at the list's two ends are all
 * 10dp.
 */
package com.selbevex.qh.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.qh.utils.DimensionUtils;

/**
 * 列表项间距
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mSpace;

    public ListItemDecoration(Context context) {
        mContext = context;
        mSpace = DimensionUtils.dp2px(context, 8.f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position returns −1 here and gets the non-first offsets.
        int pos = parent.getChildAdapterPosition(view);
        // The dp value is converted on every call, while the horizontal space is converted once in
        // the constructor.
        int verticalSpace = DimensionUtils.dp2px(mContext, 10.f);
        if (pos == 0) {
            outRect.set(mSpace, verticalSpace, mSpace, verticalSpace);
        } else {
            outRect.set(mSpace, 0, mSpace, verticalSpace);
        }
    }
}
