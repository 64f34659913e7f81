// Stand-in for OneGreenHand Emoji (com.github.OneGreenHand:Emoji, not served): text field that takes the board's emoji as plain Unicode text
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEdittext extends AppCompatEditText {
    public EmojiEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
