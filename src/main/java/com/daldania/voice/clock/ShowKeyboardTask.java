package com.daldania.voice.clock;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    private HelloAcitivy activity;

    ShowKeyboardTask(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the main thread after the posted delay, to show the keyboard for
        // secretInput.
        InputMethodManager ims = (InputMethodManager) activity.secretInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.showSoftInput(activity.secretInput, 0);
    }
}
