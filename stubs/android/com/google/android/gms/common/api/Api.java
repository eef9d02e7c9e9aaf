// Stand-in for Google Play services' Api: these machines have no Play services app. An Api only names what a
// GoogleApiClient is built with (here LocationServices.API); it carries nothing.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {

            private NoOptions() {
            }
        }
    }
}
