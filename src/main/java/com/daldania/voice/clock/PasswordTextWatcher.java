/*
 * Checks the digit-password field on every text change. A trimmed, case-insensitive match with
 * digitSecret finishes the activity and sets unlocked. A non-matching input at least as long as
 * the secret shows an error toast.
 */
package com.daldania.voice.clock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 负责密码监听
 */
final class PasswordTextWatcher implements TextWatcher {
    private HelloAcitivy activity;

    PasswordTextWatcher(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // digitSecret must be non-null here; the "numbersecret" preference it is loaded from
        // defaults to null.
        if (activity.digitSecret.equalsIgnoreCase(activity.secretInput.getText().toString().trim())) {
            activity.finish();
            activity.unlocked = true;
        } else {
            // With secret "1234", typing "123" shows nothing, while "1235" shows the error toast.
            if (activity.secretInput.getText().toString().trim().length() >= activity.digitSecret.length()) {
                CommonUtils.showToast("密码错误", activity);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
