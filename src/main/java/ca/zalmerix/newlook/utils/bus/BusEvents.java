/*
 * Small value holders, each wrapping one final value fixed in its constructor and exposed through
 * a getter; RefreshEvent carries no value at all.
 */
package ca.zalmerix.newlook.utils.bus;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public class BusEvents {

    public static class CustomerSavedEvent {
        private final CustomerProfile customer;

        public CustomerSavedEvent(CustomerProfile customer) {
            this.customer = customer;
        }

        public CustomerProfile getProfile() {
            return customer;
        }
    }

    public static class LocationEvent {
        private final StoreLocation storeLocation;

        public LocationEvent(StoreLocation storeLocation) {
            this.storeLocation = storeLocation;
        }

        public StoreLocation getStoreLocation() {
            return storeLocation;
        }
    }

    public static class MakesChangedEvent {
        private final List<Manufacturer> makes;

        public MakesChangedEvent(List<Manufacturer> makes) {
            // The list is kept by reference, so a caller that changes it later also changes what
            // this event reports.
            this.makes = makes;
        }

        public List<Manufacturer> getMakes() {
            return makes;
        }
    }

    public static class OrderChangedEvent {
        private final String orderId;

        public OrderChangedEvent(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * Carries no data; the event's type alone is the signal.
     */
    public static class RefreshEvent {
    }
}
