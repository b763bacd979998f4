package googlefit;

/**
 * The outcome of a Google Fit sync or of its permission request: a status, a message to show and,
 * for an API error, the Google API status code.
 */
public final class BillingEvent {

    public enum ResultStatus {
        SUCCESS, ERROR_API, ERROR_DATA
    }

    public ResultStatus status;
    public String message;
    public int code;
}
