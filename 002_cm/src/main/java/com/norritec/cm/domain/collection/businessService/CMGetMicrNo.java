/*
 * Looks up the bank name for the MICR id given in the query page header and returns both the id
 * and the name.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;

public class CMGetMicrNo extends CMGetMicrNo_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
	
		String micrId=null;
		String detail=" ";
		micrId = (String) getInputHeader().get(STRUCTURE.HEADER.MICR_ID);
		
		 
		DataElement dataElement = new DataElement();
		// A non-blank id must be exactly nine characters long after trimming and must be numeric;
		// each failed rule adds its own error.
		if(!isBlankOrNull(micrId))
		{
			 if(micrId.trim().length()!=9){
				 addError(MessageRepository.micrIdValidation());
			  }
			 if(!CommonUtils.isInteger(micrId.trim())){
				 addError(MessageRepository.micrIdNumeric());
			  }
		}
		
		
		// The MICR id is matched against the city, bank and branch codes of the branch master,
		// concatenated in that order.
		String custDetailQuery = "  select NAME_OF_THE_BANK as Bank_Name from (select NAME_OF_THE_BANK,( CITY_CODE || BANK_CODE|| BRANCH_CODE ) as CBB  from CM_BRANCH_MASTER ) where CBB =:micrId";
		
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindString("micrId", micrId, micrId);
		
		SQLResultRow firstRow =  CustDetail.firstRow();
		
		// If no branch matches, the bank name stays a single space.
		if(notNull(firstRow))
		{
			
			detail = firstRow.getString("BANK_NAME");
		
		}
		
		dataElement.put(STRUCTURE.BANK_NAME,  detail);
		dataElement.put(STRUCTURE.MICR_ID,  micrId);
		return dataElement;
	}

}
