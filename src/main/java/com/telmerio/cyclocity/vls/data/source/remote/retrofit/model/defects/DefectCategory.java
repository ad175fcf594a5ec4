/*
 * Enumerates defect categories; E_BIKE is the only constant declared.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects;

public enum DefectCategory {
    E_BIKE,
}
