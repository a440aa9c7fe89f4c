/*
 * Generated entry point in the activity component; Hilt_NewVideoDetailsActivity.inject casts its
 * component to this type and calls it to fill the activity's fields.
 */
package com.melvonex.app.features.detail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NewVideoDetailsActivity.class)
@GeneratedEntryPoint
public interface NewVideoDetailsActivity_GeneratedInjector {
  void injectNewVideoDetailsActivity(NewVideoDetailsActivity newVideoDetailsActivity);
}
