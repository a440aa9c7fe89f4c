/*
 * Describes one row of an account settings list as one of four kinds: header, divider, package or
 * action. Every constructor is private, so rows come only from the static factories, and each
 * factory sets mRowType plus just the fields that kind uses.
 */
package com.melvonex.app.models.entities;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.mikepenz.iconics.typeface.IIcon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountSettingsRow {

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_DIVIDER = 1;
    public final static int TYPE_PACKAGE = 2;
    public final static int TYPE_ACTION = 3;

    /**
     * Runtime-retained IntDef, so lint flags any int other than the four TYPE_ constants where
     * RowType is expected.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({TYPE_HEADER, TYPE_DIVIDER, TYPE_PACKAGE,TYPE_ACTION})
    public @interface RowType {
    }

    /**
     * Final and set by every constructor, so a row's kind never changes after creation.
     */
    public final
    @RowType
    int mRowType;

    public AccountPackage mAccountPackage;
    public IIcon mIcon;
    /**
     * Stays -1 for package and divider rows; header and action rows store a string resource id
     * here, and the action row uses it as its title.
     */
    public int headerTitle = -1;

    public static AccountSettingsRow newHeaderRow(@StringRes int headerTitle) {
        return new AccountSettingsRow(headerTitle);
    }

    public static AccountSettingsRow newDividerRow() {
        return new AccountSettingsRow();
    }

    public static AccountSettingsRow newPackageRow(AccountPackage accountPackage, IIcon icon) {
        return new AccountSettingsRow(accountPackage, icon);
    }
    public static AccountSettingsRow newActionRow(@StringRes int title,IIcon icon) {
        return new AccountSettingsRow(title,icon);
    }

    private AccountSettingsRow(@StringRes int headerTitle) {
        mRowType = TYPE_HEADER;
        this.headerTitle = headerTitle;
    }

    private AccountSettingsRow(@StringRes int title,IIcon icon) {
        mRowType = TYPE_ACTION;
        this.headerTitle = title;
        this.mIcon = icon;
    }

    private AccountSettingsRow(AccountPackage accountPackage, IIcon icon) {
        mRowType = TYPE_PACKAGE;
        this.mAccountPackage = accountPackage;
        this.mIcon = icon;
    }

    private AccountSettingsRow() {
        mRowType = TYPE_DIVIDER;
    }
}
