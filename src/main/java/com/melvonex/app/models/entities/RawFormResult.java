/*
 * Form action and form id, with the id read from the frm-id key.
 */
package com.melvonex.app.models.entities;

import com.google.gson.annotations.SerializedName;

public class RawFormResult {
    public String formAction;
    @SerializedName("frm-id")
    public String formId;
}
