// Stand-in for OneGreenHand Emoji (com.github.OneGreenHand:Emoji, not served): grid of Unicode emoji keys plus a delete key sending "/DEL"
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmojiBoard extends GridLayout {
    private static final String[] EMOJIS = ("😀 😁 😂 😃 😄 😅 😉 😊 😋 😎 😍 😘 🙂 🤔 😏 😥 "
            + "😭 😱 😳 😡 👍 👏 🙏 ❤️ /DEL").split(" ");
    private OnEmojiItemClickListener listener;

    public interface OnEmojiItemClickListener {
        void onClick(String code);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (String code : EMOJIS) {
            TextView key = new TextView(context);
            key.setText(code.equals("/DEL") ? "⌫" : code);
            key.setTextSize(22);
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, padding, 0, padding);
            key.setOnClickListener(v -> {
                if (listener != null) listener.onClick(code);
            });
            LayoutParams lp = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            lp.width = 0;
            addView(key, lp);
        }
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }

    public void showBoard() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
