/*
 * Base for list models, holding a ui block with its pagingForward string.
 */
package com.melvonex.app.models.entities;

public class BaseListModel {
    public NextPage ui;
}
