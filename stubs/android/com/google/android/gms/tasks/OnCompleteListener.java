// Stand-in for Google Play services' OnCompleteListener: these machines have no Play services app.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
