/*
 * Runs on its own thread and reaches the activity only through the LoadPrefsRunnable it was given:
 * it reads isVisible and posts to displayHandler, so the screen work happens on that handler's
 * thread.
 */
package com.daldania.voice.clock;

/**
 * 界面可见时每隔60毫秒发送一次刷新消息
 */
final class ClockMoveRunnable implements Runnable {
    private LoadPrefsRunnable task;

    ClockMoveRunnable(LoadPrefsRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // isVisible is checked each pass. After it turns false, one more message may still be
        // sent.
        while (task.activity.isVisible) {
            System.out.println("线程运行中+++++++++++" + task.activity.getTaskId());
            try {
                Thread.sleep(60);
                task.activity.displayHandler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
