package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Please do not update this class.
 */
public class CmDfrAmtHdr_Id extends StringId<CmDfrAmtHdr> {
	
    /**
     * The same DFR_ID field and size 10 appear in CmDfrAmtHdr_POJO_Id, so change both together.
     */
    public static final int FIELD_SIZE 		= 10;
    
    /**
     * Shared placeholder id. CmDfrAmtHdr_Per passes it to validateIdOnAdd when the DTO carries no
     * id.
     */
    public static final CmDfrAmtHdr_Id NULL = new CmDfrAmtHdr_Id("");

	/**
	 * Constructor that allows specification of all the identifier fields.
	 * @param deferId Defer ID 
	 */
	public CmDfrAmtHdr_Id(String deferId) {
		super(deferId);
	}
	
	/**
	 * Special constructor for generated code usage only.  If you need a new id instance, please use the simpler CmDfrAmtHdr_Id(String) constructor.
	 * @param column_ The map of column names and values.
	 */
	public CmDfrAmtHdr_Id(Map column_) {
		super(column_);
	}

	public String getFieldName() {
		return "DFR_ID";
	}
	public String getEntityName() {
		// Must equal entityName() in CmDfrAmtHdr_Per and getEntityName() in CmDfrAmtHdr_POJO_Id.
		return "cmDfrAmtHdr";
	}
	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}
	
	public Class<CmDfrAmtHdr> getEntityInterface() {
		return CmDfrAmtHdr.class;
	}
}
