/*
 * Looks up the bank name for a MICR code and echoes the request back. read queries
 * CM_BRANCH_MASTER only for a code exactly nine characters long. It returns the bank name together
 * with the MICR id and tender type from the header, and change adds nothing to the superclass
 * behaviour.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;

public class CMGetMicrNo extends CMGetMicrNo_Gen {

	String micrId = null;
	String tenderType = null;	
	Money amtTender = null;
	String detail ="";
	@Override
	protected DataElement read(PageHeader paramPageHeader) throws ApplicationError {
		micrId = getInputHeader().get(STRUCTURE.HEADER.MICR_ID);
		tenderType = getInputHeader().get(STRUCTURE.HEADER.TENDER_TYPE_CD);		
		DataElement dataElement = new DataElement();

		if (micrId != "") {
			if (micrId != null) {
				if (micrId.length() == 9) {
					StringBuilder sbuild1 = new StringBuilder();
					sbuild1.append("select NAME_OF_THE_BANK from CM_BRANCH_MASTER where ");
					// The code is matched against the city, bank and branch codes joined in that
					// order. For example, codes 400, 229 and 002 match MICR 400229002.
					sbuild1.append(" ( CITY_CODE || BANK_CODE|| BRANCH_CODE ) = :micrId");
					PreparedStatement CustDetail = createPreparedStatement(sbuild1.toString());
					CustDetail.bindString("micrId", micrId, null);
					SQLResultRow firstRow = CustDetail.firstRow(); 
					if(notNull(firstRow)){             
						detail = firstRow.getString("NAME_OF_THE_BANK");             
					} 
				}
			}

		}
		// BANK_NAME carries detail, which stays empty until a branch row is found.
		dataElement.put(CMGetMicrNo_Gen.STRUCTURE.BANK_NAME, detail);
		dataElement.put(CMGetMicrNo_Gen.STRUCTURE.MICR_ID, micrId);
		dataElement.put(CMGetMicrNo_Gen.STRUCTURE.TENDER_TYPE_CD, tenderType);
		return dataElement;

	}

	@Override
	protected void change(DataElement paramDataElement) throws ApplicationError {
		super.change(paramDataElement);

	}

}
