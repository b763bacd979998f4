/*
 * Calls bindPromo on a holder, reading its item and activity when run, not when created.
 */
package app.promo2;

public final class PromoBindRunnable implements Runnable {
    public final PromoAppHolder holder;

    public PromoBindRunnable(PromoAppHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.bindPromo(holder.item, holder.activity);
    }
}
