package app.resources5;

/**
 * The header a wizard page may give the stepper (BaseListener.getHeader); the pages give none.
 */
public class BaseHeader {
}
