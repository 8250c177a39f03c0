// Stand-in for Google Play services' OnSuccessListener (not served by Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
