/*
 * Text view that renders an HTML string through the RichText library, which parses the markup and
 * sets the result on this view.
 */
package com.jalvobex.nw.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zzhoujay.richtext.RichText;

/**
 * 显示 HTML 内容（题目、解析、介绍）的 TextView
 */
public class HtmlView extends AppCompatTextView {

    public HtmlView(Context context) {
        super(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        RichText.from(html).into(this);
    }
}
