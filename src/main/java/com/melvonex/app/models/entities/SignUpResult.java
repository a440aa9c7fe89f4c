/*
 * Wraps the signupPost result as a type and value pair.
 */
package com.melvonex.app.models.entities;

public class SignUpResult {
    public BaseResult signupPost;
}
