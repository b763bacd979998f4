/*
 * Hides a guide image target's views when run; posted after a failed download.
 */
package promo.guide;

public final class HideViewsRunnable implements Runnable {

    public final GuideImageTarget target;

    public HideViewsRunnable(GuideImageTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.hideViews();
    }
}
