/*
 * Empty base class with no fields or methods of its own.
 */
package com.melvonex.app.models.entities;

public class BaseModel {
}
