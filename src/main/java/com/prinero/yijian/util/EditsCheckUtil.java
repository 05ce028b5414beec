/*
 * Enables a button only while every attached EditText holds non-blank text. A textChangeListener
 * puts one shared TextWatcher on all its fields and re-checks after each edit. Each result also
 * goes to a single static IEditTextChangeListener that every instance shares.
 */
package com.prinero.yijian.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框都填了内容时才可点击按钮
 */
public class EditsCheckUtil {

    /**
     * Static, so one listener serves all instances and stays until it is replaced or set to null.
     */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface IEditTextChangeListener {
        /**
         * @param canO 所有输入框都有内容
         */
        void textChange(boolean canO);
    }

    public static class textChangeListener {
        private final View button;
        private EditText[] editTexts;

        public textChangeListener(View button) {
            this.button = button;
        }

        public textChangeListener addAllEditText(EditText... editTexts) {
            // Calling this again replaces the array that check reads; watchers added by earlier
            // calls stay attached.
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    check();
                }
            };
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            // Runs immediately so the button matches the fields' initial text; with no EditTexts
            // passed, the button is enabled.
            check();
            return this;
        }

        private void check() {
            boolean all = true;
            for (EditText editText : editTexts) {
                // Text made only of whitespace counts as empty.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    all = false;
                    break;
                }
            }
            button.setEnabled(all);
            if (mChangeListener != null) {
                mChangeListener.textChange(all);
            }
        }
    }
}
