package ca.zalmerix.newlook.data.local.cache;

import ca.zalmerix.newlook.core.DefaultCustomer;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.utils.events.BusEvents;
import ca.zalmerix.newlook.utils.events.EventBus;

import com.d.a.g_2;

import io.c.j;

public class CustomerStorage implements UserDataSource {

    private final EventBus eventBus;

    public CustomerStorage(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public j<Boolean> saveUser(CustomerProfile user) {
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();
        clear();
        g_2.a("Customer", user);
        subject.a_(true);
        eventBus.post(new BusEvents.CustomerSavedEvent(user));
        subject.b();
        return subject;
    }

    @Override
    public void clear() {
        if (g_2.c("Customer"))
            g_2.b("Customer");
    }

    @Override
    public j<CustomerProfile> getUser() {
        // emits a default customer when none is stored
        return j.a(emitter -> {
            if (hasCustomer()) {
                emitter.a((CustomerProfile) g_2.a("Customer"));
            } else {
                emitter.a(new DefaultCustomer());
            }
            emitter.b();
        });
    }

    public boolean hasCustomer() {
        return g_2.c("Customer");
    }

}
