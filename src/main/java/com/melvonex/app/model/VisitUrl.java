/*
 * Mutable, Serializable holder of a form action, a form id and a visit call period, with a getter
 * and setter for each.
 */
package com.melvonex.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitUrl implements Serializable {
    private String formAction;
    /**
     * Gson reads and writes this field under the key frm-id, since a hyphen cannot appear in a
     * Java name.
     */
    @SerializedName("frm-id")
    private String frmId;
    /**
     * Defaults to 0 until it is set.
     */
    private int visitCallPeriod;

    public String getFormAction() {
        return formAction;
    }

    public String getFrmId() {
        return frmId;
    }

    public int getVisitCallPeriod() {
        return visitCallPeriod;
    }

    public void setFormAction(String formAction) {
        this.formAction = formAction;
    }

    public void setFrmId(String frmId) {
        this.frmId = frmId;
    }

    public void setVisitCallPeriod(int visitCallPeriod) {
        this.visitCallPeriod = visitCallPeriod;
    }
}
