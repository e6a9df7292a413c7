/*
 * Answers a page read with a Y or N flag for one account. The read takes ACCT_ID from the input
 * header and passes it to the common business component's SBM binder status check. A true result
 * puts "Y" in FLAG, and a false result puts the current outPut value there.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;

public class Cm_ValidationOnBRForSBM
		extends
			Cm_ValidationOnBRForSBM_Gen
{
	boolean flag = true;
	/**
	 * outPut is an instance field: it starts as "N" and is set to "Y" on a true result.
	 */
	String outPut = "N";
	
	
	
	/**
	   Performs data retrieval operations on the implemented page component.
	 */
		@Override
		protected DataElement read(PageHeader pageHeader) throws ApplicationError {
			DataElement data = new DataElement();		
		
			 String accountId=getInputHeader().get(
					 Cm_ValidationOnBRForSBM_Gen.STRUCTURE.HEADER.ACCT_ID);
			 CmCommonBusinessComp_Impl commomBusinessComp=new CmCommonBusinessComp_Impl();
			 // The account ID is passed exactly as it came from the header.
			 flag=commomBusinessComp.checkIfBinderStatusSBM(accountId);
						
			    if(flag){	 
			    	outPut="Y";
			    	data.put(Cm_ValidationOnBRForSBM_Gen.STRUCTURE.FLAG, outPut);
			    }
			    else
			    {
			    	data.put(Cm_ValidationOnBRForSBM_Gen.STRUCTURE.FLAG, outPut);
			    }
			   
			    
			 
			return data;
		}

}
