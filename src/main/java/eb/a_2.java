package eb;

import android.os.Bundle;

/** Receives an analytics event's parameters (AppUtils implements it). */
public interface a_2 {
    void b(Bundle bundle);
}
