package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Simple key class for POJO entity: {@link CmCmriMtrReaderMaster_POJO}.
 */
public class CmCmriMtrReaderMaster_POJO_Id extends HibernatePOJOStringId {
	/**
	 * Kept equal to CmCmriMtrReaderMaster_Id.FIELD_SIZE, since both wrap the same key column.
	 */
	public static final int FIELD_SIZE = 10;

	/**
	 * Constructor for unmarshalling used by framework internals only. Do not use.
	 */
	public CmCmriMtrReaderMaster_POJO_Id(String mtrRdTransacId) {
		super(mtrRdTransacId);
	}

	/**
	 * Returns the field name for the value portion of the identifier.
	 */
	public String getFieldName() {
		return "MTR_RD_TRANSAC_ID";
	}

	/**
	 * Returns the maximum size of the identifier value.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns the entity name associated with this id.
	 */
	public String getEntityName() {
		return "cmCmriMtrReaderMaster";
	}

	@Override
	public String getSimpleIdClassName() {
		// Names the simple id class as a string, so renaming CmCmriMtrReaderMaster_Id means
		// changing this value too.
		return "CmCmriMtrReaderMaster_Id";
	}
}
