package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView2;

public interface LoadingView extends BaseView2 {
}
