/*
 * Runs one of four calls on the SDK's MeasurementService, chosen by kind. 0 begins ad-unit
 * exposure for a String target, 1 requests an event id for a BundleReceiver, 2 registers an
 * EventListener, and any other kind reports an Activity as stopped. The first constructor takes
 * kind from the caller and a MeasurementSdk owner. The second fixes kind at 3 and takes an
 * ActivityCallbacks owner. run() casts owner and target by kind, so kind and the argument types
 * must agree.
 */
package app.flags;

import android.app.Activity;

public final class DispatchTask extends SdkTask {
    public final Object target;
    public final Object owner;
    public final int kind;

    public DispatchTask(MeasurementSdk owner, Object target, int kind) {
        super(owner, true);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * The Activity goes into target and is wrapped in an ObjectWrapper only when run() executes.
     */
    public DispatchTask(ActivityCallbacks owner, Activity stubbed) {
        super(owner.sdk, true);
        this.kind = 3;
        this.owner = owner;
        this.target = stubbed;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MeasurementService service = ((MeasurementSdk) this.owner).service;
                checks.Preconditions.checkNotNull(service);
                service.beginAdUnitExposure((String) target, this.timestamp);
                break;
            }

            case 1: {
                MeasurementService service = ((MeasurementSdk) this.owner).service;
                checks.Preconditions.checkNotNull(service);
                service.generateEventId((BundleReceiver) target);
                break;
            }

            case 2: {
                MeasurementService service = ((MeasurementSdk) this.owner).service;
                checks.Preconditions.checkNotNull(service);
                service.registerOnMeasurementEventListener((EventListener) target);
                break;
            }

            // Covers kind 3 and any other value passed to the first constructor. In that second
            // case owner is a MeasurementSdk, and the cast to ActivityCallbacks throws
            // ClassCastException.
            default: {
                MeasurementService service = ((ActivityCallbacks) this.owner).sdk.service;
                checks.Preconditions.checkNotNull(service);
                service.onActivityStopped(new dynamic.ObjectWrapper<>((Activity) target), this.timestamp);
                break;
            }
        }
    }

    @Override
    public final void cancel() {
        // Only an event-id request is answered on cancel; its receiver gets a null result.
        if (kind == 1) {
            ((BundleReceiver) this.target).sendResult(null);
        }
    }
}
