/*
 * Looks up a customer by a key number passed in the page header and returns an account id, a
 * service number and a mobile phone for that customer. read finds one PersonId row whose id number
 * equals the trimmed key and loads its person. It then calls getAccountId, getServiceNum and
 * getPersonPhone in turn, and each result goes into a fresh DataElement. The intermediate values
 * live in instance fields that read sets as it goes. Any exception is logged, and whatever was
 * already put is returned.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmInvokeKnum extends CmInvokeKnum_Gen {

    /**
     * Only dataElement and knum are reset at the start of each read; the other fields keep the
     * previous call's values until this call overwrites them.
     */
    Account_Id Acct_ID ;
	DataElement dataElement;
	Person_Id personid ;

	String person_id = "" ;

	Account accountid ;

	PersonId_Id perid ; 

	String knum = "" ;
	 
	Person per;
	private String acctid;
	private String srvcNum;
	private String phone;
	 
	private final static Logger logger = LoggerFactory.getLogger(CmInvokeKnum.class);

	/**
	 * Method To Get Individual Customer Details
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {

		try {

			// A new element per call keeps earlier lookups out of this response; a blank key or no
			// matching row returns it empty.
			dataElement = new DataElement();
			knum = getInputHeader().get(STRUCTURE.HEADER.CM_KNUMBER_LBL);
			 logger.info("the knum is****************************"+knum);
			  
			
					
			if(!isBlankOrNull(knum)){
				
				// Matches on the id number alone, of any id type, and firstRow keeps a single row
				// when several persons share the number.
				Query perIdQuery = createQuery("from PersonId pid where pid.personIdNumber= :knumber");
				perIdQuery.bindStringProperty("knumber", PersonId.properties.personIdNumber, knum.trim());
				PersonId persnid = (PersonId) perIdQuery.firstRow();
				
				if(notNull(persnid)){
				
					 perid = persnid.getId();
					 
					    logger.info("The person id is ****************" + perid);
					
					    // The person part of the composite PersonId key is turned into a string so
					    // that a Person_Id can be built and the Person entity loaded from it.
					    person_id = perid.getPersonId().getIdValue();
					    logger.info("the string format of the person id   ********"+person_id);
					  
					    personid = new Person_Id(person_id);
					    
					    per = personid.getEntity();
					
					    // Null when the person has no AccountPerson row; that null is still put
					    // under ACCT_ID.
					    acctid=getAccountId(per);
					    
					    logger.info("the account id is ***************"+acctid);
					    dataElement.put(STRUCTURE.ACCT_ID, acctid);
					    
					    // Empty string when the person has no id of type SERVCENO.
					    srvcNum=getServiceNum(personid);
					    dataElement.put(STRUCTURE.CM_SERVICE_NBR_LBL, srvcNum);
					    
					    
					    
					   phone = getPersonPhone(per);
					   
					   logger.info("the phone number is ***********"+phone);
					   
					    // getPersonPhone returns "NA" when there is no MOB phone, and its length
					    // of 2 fails this test, so PHONE is put only for a 10-character mobile
					    // number.
					    if(phone.length()==10){
					        dataElement.put(STRUCTURE.PHONE, phone);
					    }
				}
				
			}
			  
			
			
		} catch (Exception e) {
			// Any failure, such as a null person from an unknown id, ends up here, so the caller
			// gets the fields put before the failure.
			logger.error(e);
		}
 
		return dataElement;
	}
	
/**
 * Looks for the person's id of type SERVCENO and returns its number, or an empty string when the
 * person has none.
 */
private String getServiceNum(Person_Id personid) {
		String perosnIdNum = "";
		IdType_Id idType = new IdType_Id("SERVCENO");
		
		Query perIdQuery = createQuery("from PersonId pid where pid.id.person = :person_id and pid.id.idType = :propName");
		perIdQuery.bindId("person_id", personid);
		perIdQuery.bindId("propName", (StringId) idType);
		PersonId persnid = (PersonId) perIdQuery.firstRow();
		
		if(notNull(persnid)){
		    perosnIdNum = persnid.getPersonIdNumber();
		    logger.info("the perosnIdNum id   ********"+perosnIdNum);
		}
		
		return perosnIdNum;
	}


/*Method to check the phone number of particular customer*/
private String getPersonPhone(Person person) {

    // "NA" is returned unchanged when the loop finds no phone whose trimmed type code is MOB.
    String phoneNum="NA";
    String mobPhone ="MOB";
    Iterator i = person.getId().getEntity().getPhones().asSet().iterator();

    while (i.hasNext()) {
        PersonPhone ph = (PersonPhone) i.next();
      // The loop stops at the first MOB phone the set iterator yields, so only one mobile number
      // is returned even if the person has several.
      if(ph.getPhoneType().getId().getIdValue().trim().equals(mobPhone)){
          phoneNum = ph.getPhone().trim();
          break;
      }

    }

    return phoneNum;
}

/**
 * Returns the trimmed id of the first AccountPerson row for the person, or null when there is
 * none.
 */
private String getAccountId(Person per) {

    String accId=null;

    Query<AccountPerson> accQry = createQuery("from AccountPerson accPer where accPer.id.person.id=:per");
    accQry.bindId("per", (StringId) per.getId());

    // list() runs the query to test for rows, and firstRow runs it again to fetch one.
    if(accQry.list().size() > 0){
        accId = accQry.firstRow().getId().getAccountId().getIdValue().trim();
    
       
    }
    return accId;
}

}
