/*
 * Updates the text under the sensitivity seek bar while it moves. Above 80 it warns that a lit
 * screen may unlock by mistake, and below 15 that sensitivity is low. From 15 to 80 inclusive the
 * text is cleared.
 */
package com.daldania.voice.clock;

import android.widget.SeekBar;

final class SensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private SeekBarPreference preference;

    SensitivitySeekBarListener(SeekBarPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (i > 80) {
            preference.valueText.setText("亲，是不是太灵敏了。小心点亮屏幕后直接解锁有误操作");
        } else if (i < 15) {
            preference.valueText.setText("亲，灵敏度有点低了，小心把手机甩出窗外了。");
        } else {
            preference.valueText.setText("");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
