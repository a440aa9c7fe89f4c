/*
 * Wraps a profileaccount block that holds two AccountPackage entries, user_package and
 * user_credit.
 */
package com.melvonex.app.models.entities;

public class AccountSettingsResult {
    public AccountSettingsResultDelegate profileaccount;

    public class AccountSettingsResultDelegate {
        public AccountPackage user_package;
        public AccountPackage user_credit;
    }
}
