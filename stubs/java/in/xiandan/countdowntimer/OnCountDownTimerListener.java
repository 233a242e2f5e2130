// Stand-in for CountDownTimer (in.xiandan.countdowntimer), not served by any registry: only the members the app calls.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
