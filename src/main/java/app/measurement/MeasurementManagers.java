/*
 * Static helpers for the measurement data source: one casts a looked-up system service to
 * MeasurementManager, one forwards a source registration with its DirectExecutor and receiver, and
 * reset does nothing.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

public final class MeasurementManagers {
  public static MeasurementManager asMeasurementManager(Object measurement) {
    return (MeasurementManager) measurement;
  }

  public static void registerSource(
      MeasurementManager manager,
      Uri attributionSource,
      InputEvent inputEvent,
      DirectExecutor executor,
      OutcomeReceiver receiver) {
    manager.registerSource(attributionSource, inputEvent, executor, receiver);
  }

  public static void reset() {}
}
