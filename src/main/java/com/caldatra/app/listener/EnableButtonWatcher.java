/*
 * Keeps a button enabled only while every given EditText holds at least one character, rechecking
 * all fields whenever a watched field changes.
 */
package com.caldatra.app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 根据输入框的输入动态改变按钮
 */
public class EnableButtonWatcher implements TextWatcher {
    private EditText[] inputs;
    private Button button;

    public EnableButtonWatcher(Button button, EditText... editTexts) {
        this.inputs = editTexts;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enable = true;

        // With no fields passed, the loop never runs and the button is enabled; whitespace counts
        // as text.
        for (EditText editText : this.inputs) {
            if (editText.getText().toString().length() == 0) {
                enable = false;
                break;
            }
        }

        this.button.setEnabled(enable);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
