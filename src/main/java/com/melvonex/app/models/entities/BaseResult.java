/*
 * Type and value pair describing the outcome of an operation.
 */
package com.melvonex.app.models.entities;

public class BaseResult {


    public String type;
    public String value;

    public static final String ERROR="error";
    public static final String SUCCESS="success";

    /**
     * The constant comes first, so a null type makes both checks false; matching is
     * case-sensitive.
     */
    public boolean isError(){
        return ERROR.equals(type);
    }

    public boolean isSuccess(){
        return SUCCESS.equals(type);
    }
}
