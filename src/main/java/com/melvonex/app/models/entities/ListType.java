/*
 * String constants for list kinds; the StringDef lets lint flag any other string where ListType is
 * expected.
 */
package com.melvonex.app.models.entities;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@StringDef({ListType.CATEGORY, ListType.SLIDER, ListType.ADS, ListType.SPECIAL})
public @interface ListType {

    String CATEGORY = "category";
    String SLIDER = "slider";
    String ADS = "ads";
    String SPECIAL = "movielistbyspecial";

}
