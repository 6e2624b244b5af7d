/*
 * EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. Tapping the icon empties the field. The constructor takes the icon from the XML
 * right drawable, or from a default resource, then registers the view as its own focus and text
 * listener and hides the icon. onFocusChange and onTextChanged share the hasFocus field to decide
 * visibility, and onTouchEvent hit-tests the icon area on ACTION_UP. Calling
 * setOnFocusChangeListener from outside replaces this view's listener, so the icon stops following
 * focus.
 */
package com.selbevex.qh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selbevex.qh.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    private static final String TAG = ClearEditText.class.getSimpleName();
    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 2 of getCompoundDrawables is the right drawable, in the order left, top, right,
        // bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clean_off);
        }
        // Bounds must be set explicitly because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws using the drawable's existing bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The right drawable is non-null only while the icon is shown, so taps there do nothing
        // when it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP &&
                getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int height = getCompoundDrawables()[2].getBounds().height();
            // 清除图标在垂直方向居中时的上边界
            int top = (getHeight() - height) / 2;
            // The icon lies between the outer edge of the total right padding and the plain right
            // padding. For example, width 500, paddingRight 20 and an icon plus drawable padding
            // of 50 give a total of 70, so x must fall in the range 430 to 480.
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                if (y > top && y < top + height) {
                    // Clearing the text also fires onTextChanged with length 0, which hides the
                    // icon again.
                    setText("");
                }
            }
        }
        // The event is still passed on, so normal cursor and selection handling happens even after
        // a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon reflects the current text, so a field that already holds
            // text shows it right away.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    /**
     * 设置清除图标可见
     *
     * @param visible 是否可见
     */
    public void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the other three drawables are passed back as they were.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes while unfocused, for example from setText in code, leave the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
