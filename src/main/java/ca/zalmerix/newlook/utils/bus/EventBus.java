/*
 * Passes events of any type from post to all current observers. The serialized subject allows
 * posting from several threads, and late subscribers miss earlier events.
 */
package ca.zalmerix.newlook.utils.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> observe() {
        return bus;
    }
}
