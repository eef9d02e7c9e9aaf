/*
 * Lets the user pick manufacturers. loadMakes asks the repository for makes based on the current
 * selection, and saveSelectedMakes broadcasts the final choice as a MakesChangedEvent on the
 * shared event bus, where BrandListPresenter picks it up. A selection restored from saved state
 * must be passed in through restoreSelectedMakes before loadMakes to affect the request.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.ui.home.contract.MakesContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectionPresenter extends BasePresenter<MakesContract.MakesView>
        implements MakesContract.MakesPresenter {

    private final ShopDataSource repository;
    private final EventBus eventBus;

    /**
     * Current selection; it starts empty so loadMakes works without a restore.
     */
    private List<Manufacturer> items;

    public ItemSelectionPresenter(ShopDataSource repository, EventBus eventBus) {
        this.eventBus      = eventBus;
        this.repository    = repository;
        this.items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen by
     * loadMakes.
     */
    @Override
    public void restoreSelectedMakes(List<Manufacturer> items) {
        this.items = items;
    }

    @Override
    public void loadMakes() {
        getView().showLoading();

        Disposable subscription = repository.loadMakes(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Manufacturer>>(getView()) {
                    @Override
                    protected void onSuccess(List<Manufacturer> makes) {
                        getView().hideLoading();
                        getView().showMakes(makes);
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void saveSelectedMakes(List<Manufacturer> makes) {
        // Nothing is stored or sent to the repository here; persistence is left to listeners on
        // the bus.
        eventBus.post(new BusEvents.MakesChangedEvent(makes));
    }
}
