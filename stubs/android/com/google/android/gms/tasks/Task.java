// Stand-in for Google Play services' Task: these machines have no Play services app. The stand-ins hand out
// tasks that are already complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract TResult getResult();
}
