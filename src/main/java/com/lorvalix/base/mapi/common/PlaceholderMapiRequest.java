/*
 * Request stub that holds its owning controller; apiPath returns a fixed message instead of an API
 * route.
 */
package com.lorvalix.base.mapi.common;

import com.lorvalix.base.mapi.HttpMapiRequest;

import unnamed.MapiRequestController;

public class PlaceholderMapiRequest extends HttpMapiRequest
{

    // The owner, not a request parameter: signing skips it.
    final transient MapiRequestController controller;

    public PlaceholderMapiRequest(MapiRequestController controller)
    {
        super();
        // Assigned once here; the final field cannot be replaced later.
        this.controller = controller;
    }

    @Override
    public String apiPath()
    {
        return "error : this is not mapi path";
    }

}
