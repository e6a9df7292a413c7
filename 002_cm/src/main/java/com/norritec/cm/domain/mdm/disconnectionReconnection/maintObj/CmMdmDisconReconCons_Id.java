/*
 * Wraps the string key of a disconnection/reconnection record. It reports to its base class the
 * key's column name, entity name, maximum length 12 and Hibernate user type.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/*
 * ID class of the disconnection reconnection details entity.
 */
public class CmMdmDisconReconCons_Id extends StringId<CmMdmDisconReconCons> {
	
	/**
	 * Returned by fieldSize. Equals FIELD_SIZE in CmMdmDisconReconCons_POJO_Id.
	 */
	public static final int FIELD_SIZE = 12;

	public static final CmMdmDisconReconCons_Id NULL = new CmMdmDisconReconCons_Id("");

	public CmMdmDisconReconCons_Id(String mdmDisconReconId) {
		super(mdmDisconReconId);
	}

	public CmMdmDisconReconCons_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "MDM_DISCON_RECON_ID";
	}

	public String getEntityName() {
		return "cmMdmDisconReconCons";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * StringIdType is the Hibernate user type reported for mapping this id.
	 */
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<CmMdmDisconReconCons> getEntityInterface() {
		return CmMdmDisconReconCons.class;
	}

}
