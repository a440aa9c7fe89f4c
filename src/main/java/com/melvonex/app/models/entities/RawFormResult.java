package com.melvonex.app.models.entities;

import B8.c_2;

/**
 * Holds a form action and a form id.
 */
public class RawFormResult {
    public String formAction;
    @c_2("frm-id")
    public String formId;
}
