/*
 * Empty class; it declares no fields, so it holds no response data.
 */
package com.melvonex.app.models.entities;

public class LinkCheckResponse {
}
