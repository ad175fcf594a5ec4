package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

/**
 * select returns false in NONE. deselect returns false in MANDATORY.
 */
enum class SelectionMode {
    /**
     * Only one item can be selected at a time; selecting another item replaces it.
     */
    SINGLE,

    /**
     * Items can be selected and deselected without any restriction.
     */
    MULTIPLE,

    /**
     * No items can be selected.
     */
    NONE,

    /**
     * Only one item can be selected; once selected it cannot be deselected, only replaced by another one.
     */
    MANDATORY,
}
