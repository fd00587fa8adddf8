// Stand-in for ReactiveLocation (pl.charmas.android.reactivelocation) ReactiveLocationProvider,
// written for this project's callers.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * Location as RxJava 1 Observables, read from the platform LocationManager.
 */
public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * On each subscription, emits the newest last known location over the LocationManager's
     * providers and completes, or just completes when there is none, when location services are
     * missing, or when location permission is not granted.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(new Func0<Observable<Location>>() {
            @Override
            public Observable<Location> call() {
                Location location = newestLastKnownLocation();
                return location == null ? Observable.<Location>empty() : Observable.just(location);
            }
        });
    }

    private Location newestLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        List<String> providers;
        try {
            providers = manager.getProviders(false);
        } catch (SecurityException e) {
            return null;
        }
        if (providers == null) {
            return null;
        }
        Location newest = null;
        for (String provider : providers) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // Not allowed to read this provider, or it went away: skip it.
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
