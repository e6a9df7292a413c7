package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Simple ID class for binder creation, keyed by bill cycle code.
 *
 */
public class CmBinderCreation_Id
		extends
			StringId<CmBinderCreation> {

	/**
	 * Width of the BILL_CYC_CD key. CmBinderCreation_POJO_Id uses the same size and must stay in
	 * step.
	 */
	public static final int FIELD_SIZE = 4;
	/**
	 * Sentinel for no id. CmBinderCreation_Per passes it to validateIdOnAdd when a DTO has no id,
	 * and it treats isNull ids as absent.
	 */
	public static final CmBinderCreation_Id NULL = new CmBinderCreation_Id("");

	/**
	 * Constructs an instance based on the input values.
	 * @param billCycle
	 *            The bill cycle code
	 */
	public CmBinderCreation_Id(String billCycle) {
		super(billCycle);
	}

	/**
	 * Constructs an instance based on the valuePairs information.
	 * @param valuePairs
	 *            Map of field names to field values.
	 */
	public CmBinderCreation_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "BILL_CYC_CD";
	}

	public String getEntityName() {
		return "cmBinderCreation";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<CmBinderCreation> getEntityInterface() {
		return CmBinderCreation.class;
	}

}
