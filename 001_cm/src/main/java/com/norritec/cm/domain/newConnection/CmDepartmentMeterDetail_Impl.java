/*
 * Concrete class that adds nothing, so every inherited CmDepartmentMeterDetail_Gen accessor still
 * throws.
 */
package com.norritec.cm.domain.newConnection;

public class CmDepartmentMeterDetail_Impl extends CmDepartmentMeterDetail_Gen {
}
