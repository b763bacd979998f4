/*
 * One callback carrying an int result code.
 */
package app.battery;

/**
 * Receives the DialogInterface button code that closed a dialog with a neutral button.
 */
public interface DialogCodeListener
{
    void onResultCode(int code);
}
