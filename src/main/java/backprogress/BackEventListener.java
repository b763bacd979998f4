package backprogress;

/**
 * Callbacks for the stages of a back gesture; BackInvokedForwarder calls only commitBack.
 */
public interface BackEventListener
{
    void startBack();

    void updateBack(androidx.activity.b_2 backEvent);

    void cancelBack(androidx.activity.b_2 backEvent);

    void commitBack();
}
