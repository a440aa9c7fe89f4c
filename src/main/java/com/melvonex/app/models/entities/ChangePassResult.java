/*
 * Wraps the profileeditpasspost result as a type and value pair.
 */
package com.melvonex.app.models.entities;

public class ChangePassResult {
    public BaseResult profileeditpasspost;
}
