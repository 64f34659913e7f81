// Stand-in for NiceImageView (com.github.SheHuan:NiceImageView, not served): a plain ImageView (no corner/border attributes)
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
