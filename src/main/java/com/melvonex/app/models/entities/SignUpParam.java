/*
 * Sign-up form fields, each bound by Gson SerializedName to a key such as data[email] or frm-id.
 * Instances come from the public constructor or from the Builder, whose build step copies each
 * builder field through a private constructor. A second Builder constructor starts from an
 * existing param but takes a new form id. Whatever is passed in, deviceType always ends up as
 * android.
 */
package com.melvonex.app.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SignUpParam {

    /**
     * Final, so it cannot change after construction.
     */
    @SerializedName("devicetype")
    public final String deviceType;
    @SerializedName("frm-id")
    public String formId;
    @SerializedName("data[email]")
    public String email;
    @SerializedName("data[username]")
    public String username;


    @SerializedName("data[password]")

    public String password;

    @SerializedName("data[mobile_number]")
    public String mobileNumber;

    /**
     * Stores every argument as given except deviceType, which is not read.
     */
    public SignUpParam(String deviceType, String formId, String email, String username, String password, String mobileNumber) {
        this.deviceType = "android";
        this.formId = formId;
        this.email = email;
        this.username = username;
        this.password = password;
        this.mobileNumber = mobileNumber;
    }

    public static final class Builder {
        private String deviceType;
        private String formId;
        private String email;
        private String username;
        private String password;
        private String mobileNumber;

        public Builder() {
        }

        /**
         * Has no effect on the built param, whose device type is always "android".
         */
        @SuppressWarnings("unused")
        public Builder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * Each call makes a new param from the builder's current values, so one builder can yield
         * several params.
         */
        public SignUpParam build() {
            return new SignUpParam(this);
        }

        /**
         * Copies a built param's user fields but takes formId from the argument, so a fresh form
         * id can be paired with earlier input; a null param throws NullPointerException at once.
         */
        public Builder(SignUpParam param, String formId) {
            Objects.requireNonNull(param);
            this.deviceType = "android";
            this.formId = formId;
            this.email = param.email;
            this.username = param.username;
            this.password = param.password;
            this.mobileNumber = param.mobileNumber;
        }

        public Builder formId(String formId) {
            this.formId = formId;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder mobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }
    }

    /**
     * Any field left unset on the builder stays null in the result.
     */
    private SignUpParam(Builder builder) {
        this.deviceType = "android";
        this.formId = builder.formId;
        this.email = builder.email;
        this.username = builder.username;
        this.password = builder.password;
        this.mobileNumber = builder.mobileNumber;
    }
}
