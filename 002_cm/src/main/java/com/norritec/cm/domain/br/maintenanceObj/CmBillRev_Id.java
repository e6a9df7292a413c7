package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmBillRev_Id extends StringId<CmBillRev> {

	/**
	 * FIELD_SIZE equals CmBillRev_POJO_Id.FIELD_SIZE. Both describe the BR_ID key of cmBillRev, so
	 * change them together.
	 */
	public static final int		FIELD_SIZE	= 12;
	public static final CmBillRev_Id NULL		= new CmBillRev_Id("");

	/**
	 * 
	 * Primary Key.
	 * 
	 * @param billRevision_Id
	 */
	public CmBillRev_Id(String billRevision_Id) {
		super(billRevision_Id);
	}

  public CmBillRev_Id(Map valuePairs) {
		super(valuePairs);
	}

	/**
	 * Return the key field name.
	 * 
	 */
	public String getFieldName() {
		// The column name and entity name must match those returned by CmBillRev_POJO_Id.
		return "BR_ID";
	}

	public String getEntityName() {
		return "cmBillRev";
	}

	/**
	 * Return max field length.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Return the type of user type used for hibernate mappings
	 * 
	 */
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<CmBillRev> getEntityInterface() {
		return CmBillRev.class;
	}

}
