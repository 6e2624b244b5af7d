/*
 * Binds ExamActivity's list and title views and passes debounced clicks on the back image to
 * onViewClick. unbind detaches that listener and nulls the fields, and may run only once per
 * binding.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class ExamActivity_ViewBinding implements Unbinder {
    private ExamActivity target;

    private View imageBackView;

    public ExamActivity_ViewBinding(ExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw when an id is missing or its view has another type, so a mismatched layout
        // fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleTv = null;

        // Removing the listener drops the anonymous class's reference to the activity along with
        // the view.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
