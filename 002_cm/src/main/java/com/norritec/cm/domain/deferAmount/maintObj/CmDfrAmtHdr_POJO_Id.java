/*
 * String key for the Defer Amount POJO, mapped to column DFR_ID with a ten-character size and
 * linked by name to CmDfrAmtHdr_Id.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
* Unique Id class for Defer Amount
*/
public class CmDfrAmtHdr_POJO_Id extends HibernatePOJOStringId {


	public static final int FIELD_SIZE	 = 10;

	public CmDfrAmtHdr_POJO_Id(String deferId) {
		super(deferId);
	}	
	
	public String getFieldName(){
		return "DFR_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

    public String getEntityName(){
    return "cmDfrAmtHdr";
    }

	public String getSimpleIdClassName(){
	return "CmDfrAmtHdr_Id";
	}

}
