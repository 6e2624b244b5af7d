/*
 * Makes a run of text open the in-app browser screen on a given URL when tapped.
 */
package com.selbevex.qh.utils;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.activity.BrowserActivity;

/**
 *  协议文字点击事件
 */
public class AgreementClickableSpan extends ClickableSpan {

    private String url;

    public AgreementClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link colour is not applied either; the text colour
        // comes from whatever other span covers the range.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The intent names its target with the app context, but it is started from the tapped
        // view's context.
        Intent intent = new Intent(BasicApp.getContext(), BrowserActivity.class);
        intent.putExtra(BrowserActivity.URL, url);
        widget.getContext().startActivity(intent);
    }
}
