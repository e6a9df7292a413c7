/*
 * Looks up a person by a KNO identifier and returns that person's account and contact details
 * through a query page. read treats the incoming ACCT_ID header as the KNO number, finds the
 * person in ci_per_id and takes an account from ci_acct_per. It then reads name, address and email
 * from the person entity, and getPersonPhone picks the mobile phone. STATUS_LBL is S with the
 * details when the person is found and N with a message otherwise.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CM_GetNewAcctId extends CM_GetNewAcctId_Gen {
	Logger logger = LoggerFactory.getLogger(CM_GetNewAcctId.class);
	DataElement root = new DataElement();
	String oldaccId;
	StringBuffer addrs;
	String address = "";
	boolean status=false;
	PreparedStatement PreparedStatement=null;

	@Override
	protected DataElement read(final PageHeader pPageHeader) throws ApplicationError {
		logger.info(">>>Start of Initial read Method >>>>>");
		
		// The header value is used as the KNO identifier number, not as an account id.
		oldaccId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(">>>>>Fetched Account Id Is >>>>>" + oldaccId);
		
	//****Reterving the person On based of oldAccountNo "Kno"
		 PreparedStatement=createPreparedStatement("select PER_ID from ci_per_id where ID_TYPE_CD='KNO' and PER_ID_NBR=:perIdNbr");
		 PreparedStatement.bindString("perIdNbr", oldaccId, "PER_ID_NBR");
		 SQLResultRow result=PreparedStatement.firstRow();
		 String perId=null;
		 if(notNull(result)) {
			 perId=result.getString("PER_ID").trim();
			 logger.info("PersonID"+perId);
		 
		 Person_Id pid=new Person_Id(perId);
		 
			//****Reterving the NewAcctId based of PersonsID 
				
				PreparedStatement=createPreparedStatement("select acct_id from ci_acct_per where per_id='"+pid.getIdValue().trim()+"'");
				// Only the first account row for the person is used; if there is none, CHAR_FLD1
				// is set to null while the other details are still returned.
				SQLResultRow res=PreparedStatement.firstRow();
				String newacctid=null;
				if(notNull(res)) {
					newacctid=res.getString("ACCT_ID");
					logger.info("Person NewAcctId"+newacctid);
				}
				
				
				//****getting PersonName from person entity 
			
				String name=(pid).getEntity().getPersonPrimaryName().toString().trim();
				logger.info("Person Name"+name);
				//**Getting person address1,2,3,4 and store in on StringBuffer 
			
				addrs=new StringBuffer();
				addrs.append((pid).getEntity().getAddress1());
				addrs.append((pid).getEntity().getAddress2());
				addrs.append((pid).getEntity().getAddress3());
				addrs.append((pid).getEntity().getAddress4());
				addrs.append(",");
				if(notNull(addrs)) {
				address=addrs.toString();
				logger.info("Person address"+address);
				}
				
			//****Getting MobileNo  But note NA if not fetch
		
				String phoneNo=getPersonPhone((pid).getEntity());
				logger.info("Person Phone"+phoneNo);
				
				//****Getting Email
				String email=(pid).getEntity().getEmailAddress();
				logger.info("Person email"+email);
			
				root.put(STRUCTURE.CHAR_FLD1,newacctid);
				root.put(STRUCTURE.CHAR_FLD2, name.toString().trim());
				root.put(STRUCTURE.CHAR_FLD3, address.toString().trim());
				root.put(STRUCTURE.CHAR_FLD4,phoneNo.toString().trim());
				root.put(STRUCTURE.CHAR_FLD5, email.toString().trim());
				// S marks a found person; the else branch sets N with a message and leaves the
				// detail fields unset.
				root.put(STRUCTURE.STATUS_LBL, "S");
				root.put(STRUCTURE.DESCR, "success");

		 
	}else {
		root.put(STRUCTURE.STATUS_LBL, "N");
		root.put(STRUCTURE.DESCR, "No record found againts given K.No");
		}
		 return root;
	}
	
/**************************************************************************************
* Code for Get PerPhone
* Method: getPersonPhone(Person)
*****************************************************************************************/
private String getPersonPhone(final Person person) {
	// Returns the number of the first phone whose type is exactly MOB, matched case-sensitively;
	// which MOB phone comes first depends on the set's iteration order, and NA is returned when
	// none exists.
	String phoneNum = "NA";
	final String mobPhone = "MOB";
	
	Iterator i = person.getId().getEntity().getPhones().asSet().iterator();
	while(i.hasNext()) {
	   PersonPhone ph = (PersonPhone)i.next();
	   
	   if(ph.getPhoneType().getId().getIdValue().trim().equals(mobPhone)) { 
	   	phoneNum = ph.getPhone().trim();
	   	break;
	   }
	}
	
	return phoneNum;
}

}
