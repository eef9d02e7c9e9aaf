/*
 * Keeps one customer profile under the Hawk key "Customer" and exposes it through RxJava. saveUser
 * replaces any stored profile and then announces it on the event bus. getUser reads the key again
 * at each subscription and falls back to a DefaultCustomer when nothing is stored, so a subscriber
 * always gets one profile.
 */
package ca.zalmerix.newlook.data.local.cache;

import ca.zalmerix.newlook.core.DefaultCustomer;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

public class CustomerStorage implements UserDataSource {

    private final EventBus eventBus;

    public CustomerStorage(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> saveUser(CustomerProfile user) {
        // The ReplaySubject keeps the true value and the completion emitted below, so a caller
        // that subscribes after this method returns still receives them.
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();
        clear();
        Hawk.put("Customer", user);
        subject.onNext(true);
        // Posted after Hawk.put, so a listener that reads storage in response sees the new
        // profile.
        eventBus.post(new BusEvents.CustomerSavedEvent(user));
        subject.onComplete();
        return subject;
    }

    @Override
    public void clear() {
        if (Hawk.contains("Customer"))
            Hawk.delete("Customer");
    }

    @Override
    public Observable<CustomerProfile> getUser() {
        // emits a default customer when none is stored
        return Observable.create(emitter -> {
            if (hasCustomer()) {
                emitter.onNext((CustomerProfile) Hawk.get("Customer"));
            } else {
                emitter.onNext(new DefaultCustomer());
            }
            emitter.onComplete();
        });
    }

    public boolean hasCustomer() {
        return Hawk.contains("Customer");
    }

}
