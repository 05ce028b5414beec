/*
 * An InputFilter that strips emoji and symbol characters from typed or pasted text.
 */
package com.lib.utils.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤
 */
public class InputUtil {

    /**
     * 过滤 emoji 等代理对(4 字节)字符及符号类表情
     */
    public static final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Each surrogate half is dropped on its own, so an emoji between a and b leaves
                // "ab"; OTHER_SYMBOL also catches single-char symbols.
                if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // null tells the framework to keep the input unchanged; a string replaces the inserted
            // range.
            return changed ? sb.toString() : null;
        }
    };
}
