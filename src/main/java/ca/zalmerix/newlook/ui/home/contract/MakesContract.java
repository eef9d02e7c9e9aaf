/*
 * Pairs the makes presenter with the view that AllMakesActivity implements. The presenter loads
 * makes, restores a passed selection and saves the chosen list. The view only receives makes to
 * show.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Manufacturer;

import java.util.List;

public interface MakesContract {

    interface MakesPresenter extends MvpPresenter<MakesView> {
        void loadMakes();
        void saveSelectedMakes(List<Manufacturer> manufacturerList);
        void restoreSelectedMakes(List<Manufacturer> manufacturerList);
    }

    interface MakesView extends BaseView {
        void showMakes(List<Manufacturer> manufacturerList);
    }
}
