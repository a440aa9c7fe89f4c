/*
 * Holds a single pagingForward string for a list's ui block.
 */
package com.melvonex.app.models.entities;

public class NextPage {

    public String pagingForward;
}
