/*
 * Runs scroll messages on the chart's worker looper. Message 20 steps a fling, 21 scrolls by arg1
 * pixels, and 22 zooms by arg1 / 1000. A fling re-posts itself every 25 ms with its velocity
 * reduced by 5%, until a step becomes too small or navigation refuses to scroll. cancelMessages
 * removes all three kinds and requires a non-null handler.
 */
package chart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public abstract class Scroller {

    /**
     * Velocity, position and startTime carry over unchanged between steps; timestamp is the time
     * of the previous step.
     */
    public final class Fling {

        public final float velocity;
        public final float position;
        public final long startTime;
        public final long timestamp;

        public Fling(float velocity, float position, long startTime, long timestamp) {
            this.velocity = velocity;
            this.position = position;
            this.startTime = startTime;
            this.timestamp = timestamp;
        }

    }

    public final class ScrollHandler extends Handler {

        public ScrollHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 20) {
                //process flick
                Fling fl = (Fling) msg.obj;
                ScrollerHorizontal scrollerHorizontal = (ScrollerHorizontal) Scroller.this;
                float velocity;

                long st = SystemClock.uptimeMillis();
                velocity = fl.velocity * 0.95f;
                // The step in pixels is velocity divided by the milliseconds since the last step,
                // e.g. 200 * 0.95 = 190 over 25 ms gives 7.6.
                float dpMs = (st - fl.timestamp);
                int dir = velocity > 0.0F ? 1 : velocity < 0.0F ? -1 : 0;
                float dp = velocity / dpMs;

                // The fling continues only while the step is more than 3 pixels in its direction
                // of travel and Navigation.scroll returns true.
                boolean stopped = !(((dir > 0 && dp > 3.0F) || (dir < 0 && dp < -3.0F)) && scrollerHorizontal.chart.getNavigation().scroll(dp));

                if (!stopped) {
                    Message mgs = scrollerHorizontal.handler.obtainMessage(20);
                    mgs.obj = new Fling(velocity, fl.position, fl.startTime, st);
                    scrollerHorizontal.handler.sendMessageAtTime(mgs, st + 25L);
                }

                return;

            } else if (msg.what == 21) {
                float scrollInX = msg.arg1;
                ((ScrollerHorizontal) Scroller.this).chart.getNavigation().scroll(scrollInX);
                return;

            } else if (msg.what == 22) {
                // arg1 carries the scale times 1000, so 1500 means 1.5, which shows fewer points.
                float scale = msg.arg1 / 1000.0F;
                Navigation nav = ((ScrollerHorizontal) Scroller.this).chart.getNavigation();
                ChartView<?, ?> chart = nav.chart;
                ChartInfo<?, ?> chartInfo = chart.getChartInfo();
                if (chartInfo == null || scale == 1.0F) {
                    return;
                }

                final int length = chart.getSeriesLength();

                float np = nav.visiblePoints;
                // Example: 6 visible points at scale 1.5 give 4; at scale 0.5 they give 12.
                float v = 1.0F / scale * nav.visiblePoints;

                // At least 2 points stay visible. A series of at most 3600 points that no longer
                // fills the count is shown whole from index 0, and the count never exceeds 3600.
                if (v < 2.0F) {
                    v = 2.0F;

                } else if (v > length && length <= 3600.0F) {
                    nav.startIndex = 0;
                    nav.offset = 0.0F;
                    v = length;

                } else if (v > 3600.0F) {
                    v = 3600.0F;
                }

                float inc = v - np;

                double blockSize = chartInfo.property.spacing;
                nav.visiblePoints = v;
                // The view shifts by half the change in width, in pixels, using the same
                // offset-and-shift steps as Navigation.scroll. For example, going from 6 to 4
                // points at spacing 40 gives o = -40.
                float o = (float) (inc * blockSize * 0.5);

                if (o < 0 && nav.hasMore() || o > 0 && nav.startIndex > 0) {
                    int shift;
                    float offset = nav.offset + o;
                    shift = (int) (offset / blockSize);
                    if (shift == 0) {
                        nav.offset = offset;
                    } else {
                        nav.offset = (float) (offset - shift * blockSize);
                        nav.shift(shift);
                    }

                    boolean result = (o < 0 && nav.hasMore()) || (o > 0 && nav.startIndex > 0);

                    if (!result) {
                        nav.offset = 0;
                    }
                }

                // A render is scheduled even when no shift happened, because visiblePoints has
                // changed.
                chart.scheduleRender();

            }
        }
    }

    public ChartView<?, ?> chart;

    public ScrollHandler handler;

    public final void cancelMessages() {
        handler.removeMessages(22);
        handler.removeMessages(21);
        handler.removeMessages(20);
    }

}
