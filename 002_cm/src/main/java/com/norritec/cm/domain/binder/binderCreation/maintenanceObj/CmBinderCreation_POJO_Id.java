/*
 * Key for the POJO form of binder creation, wrapping the bill cycle code and giving the base class
 * its column name, size, entity name and plain id class name.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id class for binder creation.
 *
 */
public class CmBinderCreation_POJO_Id
		extends
			HibernatePOJOStringId {

	public static final int FIELD_SIZE = 4;

	public CmBinderCreation_POJO_Id(String billCycle) {
		super(billCycle);
	}

	@Override
	public String getFieldName() {
		return "BILL_CYC_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	public String getEntityName() {
		return "cmBinderCreation";
	}

	@Override
	public String getSimpleIdClassName() {
		return "CmBinderCreation_Id";
	}

}
