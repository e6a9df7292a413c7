/*
 * Layer between the generated base and the persistent class, adding only a constructor.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

public class AttributeCorrectionData_Impl extends AttributeCorrectionData_Gen {
	/**
	 * The constructor.
	 */
	public AttributeCorrectionData_Impl() {
		super();
	}

}
