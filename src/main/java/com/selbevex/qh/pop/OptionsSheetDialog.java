/*
 * Bottom sheet dialog that shows Problem items in a five-column grid under a title and reports the
 * tapped position to an optional listener before dismissing. onCreate reads the list from the
 * first constructor to size the sheet, so it needs a non-null list, which only that constructor
 * supplies. setTitle and setNewData use views built in onCreate, so they work only once the dialog
 * has been created, for example after show.
 */
package com.selbevex.qh.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selbevex.qh.R;
import com.selbevex.qh.adapter.BaseRecyclerViewAdapter;
import com.selbevex.qh.adapter.OptionsSheetAdapter;
import com.selbevex.qh.bean.Problem;

import java.util.List;

public class OptionsSheetDialog extends BottomSheetDialog {

    private List<Problem> mData;
    private RecyclerView mRecyclerView;
    private OptionsSheetAdapter mAdapter;

    private View spaceView;
    private TextView title;

    public OptionsSheetDialog(@NonNull Context context, List<Problem> list) {
        super(context);
        mData = list;
    }

    public OptionsSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected OptionsSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();

        // The layout is inflated without a parent; setContentView then places it inside the sheet
        // container that BottomSheetDialog provides.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_options_sheet, null);

        spaceView = contentView.findViewById(R.id.dialog_answer_sheet_space);

        title = contentView.findViewById(R.id.dialog_answer_sheet_tv_title);
        mRecyclerView = contentView.findViewById(R.id.dialog_answer_sheet_rv_list);

        setContentView(contentView);

        // That container carries the BottomSheetBehavior, which controls how tall the collapsed
        // sheet is.
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);//这一步是去除系统还没绘制之前bottomSheet的背景色。
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // Fifteen items fill three grid rows of five. Up to that, a 150 dp spacer is added and the
        // peek height is at least half the screen. Above it, the peek height is capped at half the
        // screen. Example: a 2000 px screen with a 700 px measured sheet peeks at 1000 px for a
        // short list and 700 px for a long one.
        if (mData.size() <= 15) {
            setOrAddViewHeight(spaceView, SizeUtils.dp2px(150));
            behavior.setPeekHeight(Math.max(SizeUtils.getMeasuredHeight(parent), (int) (ScreenUtils.getScreenHeight() * 0.5f)));
        } else {
            // Adding 0 leaves an existing height unchanged; it only matters when the spacer had no
            // layout params.
            setOrAddViewHeight(spaceView, 0);
            behavior.setPeekHeight(Math.min(SizeUtils.getMeasuredHeight(parent), (int) (ScreenUtils.getScreenHeight() * 0.5f)));
        }

        Window window = getWindow();
        // The window fills the screen, so the sheet can expand upward from the bottom over a
        // translucent status bar.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//关键一步，设置为全屏
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mAdapter = new OptionsSheetAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // With no listener set, a tap does nothing and the sheet stays open. Dismissal happens
        // only after a listener has been called.
        mAdapter.setOnItemClickListener((BaseRecyclerViewAdapter adapter, View view, int position) -> {
            if (listener != null) {
                listener.onSheetClick(position);
                dismiss();
            }
        });
        // Data is set after the click handler, so every item is clickable from its first display.
        mAdapter.setNewData(mData);
    }

    public void setTitle(String title) {
        // String concatenation renders a null title as the text "null". This String overload is
        // chosen over Dialog's CharSequence setTitle when a String is passed.
        this.title.setText("" + title);
    }

    /**
     * Replaces the shown items only. The peek height and spacer chosen in onCreate are not
     * recomputed for the new size.
     */
    public void setNewData(List<Problem> list) {
        mAdapter.setNewData(list);
    }

    /**
     * Adds to the view's current height instead of replacing it. When no params exist yet, it
     * creates match-parent width with exactly the given height.
     */
    private void setOrAddViewHeight(View view, int height) {
        if (view == null) return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height += height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Read at tap time, so it can be set or changed at any point before the user taps.
     */
    public OnSheetClickListener listener;

    public void setOnSheetClickListener(OnSheetClickListener listener) {
        this.listener = listener;
    }

    public interface OnSheetClickListener {
        void onSheetClick(int position);
    }

}
