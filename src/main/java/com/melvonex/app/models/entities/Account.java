/*
 * Immutable set of account details; every field is final and set once by the constructor.
 */
package com.melvonex.app.models.entities;

public class Account {
    public final String name;
    public final String password;
    public final String username;
    public final String mobile;
    public final String email;
    public final String token;

    /**
     * Argument order differs from field order: name comes last, after token, so callers must pass
     * it there.
     */
    public Account(String username, String password, String mobile, String email, String token, String name) {
        this.username = username;
        this.password = password;
        this.mobile = mobile;
        this.email = email;
        this.token = token;
        this.name = name;
    }
}
