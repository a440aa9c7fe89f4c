/*
 * Abstract base type with no members; subclasses gain only the shared type.
 */
package com.melvonex.app.models.entities;

public abstract class BaseEntity {
}
