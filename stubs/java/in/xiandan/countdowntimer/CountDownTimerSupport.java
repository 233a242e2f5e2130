// Stand-in for CountDownTimer (in.xiandan.countdowntimer), not served by any registry: a pausable countdown on the main looper.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millisInFuture;
    private final long interval;
    private long millisUntilFinished;
    private long endTime;
    private boolean running;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            millisUntilFinished = endTime - SystemClock.elapsedRealtime();
            if (millisUntilFinished <= 0) {
                running = false;
                millisUntilFinished = 0;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(millisUntilFinished);
            }
            handler.postDelayed(this, Math.min(interval, millisUntilFinished));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
        this.millisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            millisUntilFinished = millisInFuture;
            resume();
        }
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            millisUntilFinished = Math.max(0, endTime - SystemClock.elapsedRealtime());
            running = false;
        }
    }

    public void resume() {
        if (!running && millisUntilFinished > 0) {
            running = true;
            endTime = SystemClock.elapsedRealtime() + millisUntilFinished;
            handler.post(tick);
        }
    }

    public void stop() {
        boolean active = running || (millisUntilFinished > 0 && millisUntilFinished < millisInFuture);
        reset();
        if (active && listener != null) {
            listener.onCancel();
        }
    }

    public void reset() {
        handler.removeCallbacks(tick);
        running = false;
        millisUntilFinished = millisInFuture;
    }
}
