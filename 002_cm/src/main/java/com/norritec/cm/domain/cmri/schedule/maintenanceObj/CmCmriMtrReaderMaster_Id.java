package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Simple key class for {@link CmCmriMtrReaderMaster}.
 */
public class CmCmriMtrReaderMaster_Id extends StringId<CmCmriMtrReaderMaster> {
	/**
	 * Ten characters, the same width CmCmriSchedule gives its mtrRdTransacId property and that
	 * CmCmriMtrReaderMaster_POJO_Id.FIELD_SIZE holds.
	 */
	public static final int FIELD_SIZE = 10;
	/**
	 * Shared empty key. setAbstractDTOValues passes it to validateIdOnAdd when no id is proposed,
	 * and ids whose isNull() is true are stored as null.
	 */
	public static final CmCmriMtrReaderMaster_Id NULL = new CmCmriMtrReaderMaster_Id("");

	/**
	 * Constructor for requesting a simple primary key object by passing in the individual primary
	 * key field values.
	 */
	public CmCmriMtrReaderMaster_Id(String mtrRdTransacId) {
		super(mtrRdTransacId);
	}

	/**
	 * Constructor required by framework internals for requesting simple primary key objects. Do not
	 * use.
	 */
	public CmCmriMtrReaderMaster_Id(Map valuePairs) {
		super(valuePairs);
	}

	/**
	 * Returns the field name for the value portion of the identifier.
	 */
	public String getFieldName() {
		// Must stay in step with the field name returned by CmCmriMtrReaderMaster_POJO_Id.
		return "MTR_RD_TRANSAC_ID";
	}

	/**
	 * Returns the entity name associated with this id.
	 */
	public String getEntityName() {
		return "cmCmriMtrReaderMaster";
	}

	/**
	 * Returns the maximum size of the identifier value.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns the Class to use for the HibernateUserType for mapping this StringId to the
	 * database. This is used by generated HBM files and is considered internal API.
	 */
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	/**
	 * Returns the interface for the entity associated with this identifier.
	 */
	public Class<CmCmriMtrReaderMaster> getEntityInterface() {
		return CmCmriMtrReaderMaster.class;
	}
}
