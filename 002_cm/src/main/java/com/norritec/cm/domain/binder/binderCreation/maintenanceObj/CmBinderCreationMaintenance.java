/*
 * Concrete page maintenance that adds nothing, so every hook keeps its empty default.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

public class CmBinderCreationMaintenance
extends
CmBinderCreationMaintenance_Gen {
}
