/*
 * Empty interface that extends android.os.IInterface and carries the RestrictedApi marker.
 */
package app.aidl;

import android.os.IInterface;

import app.meta.RestrictedApi;

@RestrictedApi
public interface RemoteCallback extends IInterface {
}
