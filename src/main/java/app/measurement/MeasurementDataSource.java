/*
 * Bridges the Android ad-services MeasurementManager to continuation-passing calls: each abstract
 * operation takes a Resumable and returns either a result or the coroutine suspension marker. The
 * platform subclass looks up the manager once from a Context. Each of its three working calls
 * wraps the intercepted continuation in a cancellable result, hands the manager a receiver bound
 * to that result, and returns whatever the result holds at that moment. getApiStatus yields an
 * Integer, and the two register calls resolve to VoidResult.
 */
package app.measurement;

import app.checks.NullChecks;
import app.concurrent.SimpleExecutor;
import app.continuations.Resumable;
import app.coroutines.CancellableResult;
import app.notification.compat.AppUtils;
import app.receivers.ContinuationReceiver;
import app.results.VoidResult;
import app.suspension.SuspendMarker;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementDataSource {
    public abstract Object getApiStatus(Resumable<? super Integer> continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Resumable<? super VoidResult> continuation);

    public abstract Object registerTrigger(Uri uri, Resumable<? super VoidResult> continuation);

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class PlatformMeasurementDataSource extends MeasurementDataSource {
        // Obtained once in the constructor and shared by every call on this instance.
        public final MeasurementManager measurementManager;

        public PlatformMeasurementDataSource(Context context) {
            super();
            // The service is looked up by its class and passed through NullChecks before
            // MeasurementManagers casts it to the manager type.
            Object systemService = context.getSystemService(MeasurementManager.class);
            NullChecks.checkNotNull(systemService, "context.getSystemService\u2026:class.java\n            )");
            MeasurementManager measurementManager = MeasurementManagers.asMeasurementManager(systemService);
            this.measurementManager = measurementManager;
        }

        @Override
        public Object getApiStatus(Resumable<? super Integer> continuation) {
            // Cancellation is enabled before the manager is called, so the pending result can be
            // cancelled while the platform is still working.
            CancellableResult cancellableResult = new CancellableResult<>(1, AppUtils.intercepted(continuation));
            cancellableResult.enableCancellation();

            // DirectExecutor runs the callback on the thread that invokes it, so the receiver
            // completes the result with no thread hop; the id value has no effect on that.
            DirectExecutor directExecutor = new DirectExecutor(0);
            ContinuationReceiver receiver = new ContinuationReceiver<>(cancellableResult);
            measurementManager.getMeasurementApiStatus(directExecutor, receiver);
            // Either the status or the suspension marker is returned unchanged.
            return cancellableResult.getResult();
        }

        @Override
        public Object registerSource(Uri uri, InputEvent inputEvent, Resumable<? super VoidResult> continuation) {
            CancellableResult cancellableResult = new CancellableResult<>(1, AppUtils.intercepted(continuation));
            cancellableResult.enableCancellation();

            DirectExecutor directExecutor = new DirectExecutor(1);
            ContinuationReceiver receiver = new ContinuationReceiver<>(cancellableResult);
            MeasurementManagers.registerSource(measurementManager, uri, inputEvent, directExecutor, receiver);
            Object result = cancellableResult.getResult();
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            // If the result is already present, its value is dropped and VoidResult.INSTANCE
            // returned, so callers see the same unit value whatever the receiver stored.
            if (result == suspended) {
                return result;
            }
            return VoidResult.INSTANCE;
        }

        @Override
        public Object registerTrigger(Uri uri, Resumable<? super VoidResult> continuation) {
            CancellableResult cancellableResult = new CancellableResult<>(1, AppUtils.intercepted(continuation));
            cancellableResult.enableCancellation();

            // This call delivers the manager's callback through SimpleExecutor instead of
            // DirectExecutor.
            SimpleExecutor executor = new SimpleExecutor(1);
            ContinuationReceiver receiver = new ContinuationReceiver<>(cancellableResult);
            measurementManager.registerTrigger(uri, executor, receiver);
            Object result = cancellableResult.getResult();
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            if (result == suspended) {
                return result;
            }
            return VoidResult.INSTANCE;
        }

        public Object deleteRegistrations(DeletionRequest request, Resumable<? super VoidResult> continuation) {
            new CancellableResult<>(1, AppUtils.intercepted(continuation)).enableCancellation();
            com.google.android.material.search.c_2.b();
            throw null;
        }

        public Object registerWebSource(WebSourceRequest request, Resumable<? super VoidResult> continuation) {
            new CancellableResult<>(1, AppUtils.intercepted(continuation)).enableCancellation();
            com.google.android.material.search.d_2.a();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerRequest request, Resumable<? super VoidResult> continuation) {
            new CancellableResult<>(1, AppUtils.intercepted(continuation)).enableCancellation();
            MeasurementManagers.reset();
            throw null;
        }
    }
}
