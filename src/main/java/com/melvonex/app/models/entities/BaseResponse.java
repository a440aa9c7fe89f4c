/*
 * Common base for server responses, holding an optional login status block and a private paging
 * block. Callers ask whether the login block signals an error and read the forward and back paging
 * links; both links come back null when the response has no paging block.
 */
package com.melvonex.app.models.entities;

public class BaseResponse {

    public LoginInfo login;

    private ApiPagination ui;

    /**
     * Matches type against error ignoring case, so Error or ERROR also count; a missing login
     * block means no error.
     */
    public boolean hasLoginError() {
        if (login != null) {
            return login.getType().equalsIgnoreCase("error");
        } else {
            return false;
        }
    }

    public String getNextPage() {
        if (ui == null) {
            return null;
        } else {
            return ui.getPagingForward();
        }
    }

    public String getPreviousPage() {
        if (ui == null) {
            return null;
        } else {
            return ui.getPagingBack();
        }
    }

    public class ApiPagination {

        private String type;

        private String pagingForward;

        private String pagingBack;

        public String getPagingForward() {
            return pagingForward;
        }

        public String getPagingBack() {
            return pagingBack;
        }
    }

    public class LoginInfo {

        private String type;

        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
