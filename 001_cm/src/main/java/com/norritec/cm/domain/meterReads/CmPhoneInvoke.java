/*
 * Builds the read-only result for a phone page from the ACCT_ID page header. The account is first
 * checked through the CM-AccountSearchByAccountId business service. The code then takes one person
 * linked to the account and reads that person's primary name and MOB phone. It also reads the KNO
 * and SERVCENO identifier numbers through getPhoneNum, getKNum and getServiceNum, and puts them
 * into the output fields. The working values live in instance fields that read overwrites on each
 * call.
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
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class CmPhoneInvoke extends CmPhoneInvoke_Gen {
	
	/**
	 * A new DataElement is created on every read, so the fields below hold only the latest call's
	 * values.
	 */
	DataElement dataElement;
	Account_Id Acct_ID;
	Person_Id personid;
	
	String perid="";
	int plenth;
	String pnumber="";
	Account accountid;
	String acctid="";
	String name="";
	private String kNum;
	private String serviceNum;
	
	
	private static final Logger logger = LoggerFactory.getLogger(CmPhoneInvoke.class);
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		dataElement = new DataElement();
		Acct_ID = new Account_Id(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID));
		
		 accountid=Acct_ID.getEntity();
		 acctid=Acct_ID.getIdValue().trim();
		 logger.info("the account id is*****************************"+acctid);
		 HashMap<String,String> acctIdHM = new HashMap<String, String>();
		 acctIdHM.put("accountID", acctid);
		 ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
		 // ifAcctIDExists gets the trimmed id under the key "accountID". A false result adds the
		 // valid-account message.
		 if(!eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM)){
			 logger.info("Account ID "+acctid+" is not valid as per User's Data Access Security.");
			 addError(com.norritec.cm.domain.MessageRepository.pleaseEnterValidAccount());
		 }
		// Only the first AccountPerson row is used. The query has no ordering, so when an account
		// has several persons this code does not fix which one is picked.
		Query createQury=createQuery("from AccountPerson acctper where acctper.id.account=:acctid");
		createQury.bindId("acctid",(StringId) Acct_ID);
		 AccountPerson act=(AccountPerson)createQury.firstRow();
		 
		 if(!notNull(act)){
					logger.info("No account number found");
					addError(com.norritec.cm.domain.MessageRepository.InvalidAcctId());
					}
		 // This local perid hides the field of the same name, so the field keeps its initial empty
		 // string.
		 String perid=act.getId().getPerson().getId().getIdValue();
		 personid =new Person_Id(perid);
		 Person per=personid.getEntity();
		// When no person is found, name and pnumber keep their current field values, which start
		// as empty strings, so the length check below never sees null.
		if(notNull(per)){
			name=per.getPersonPrimaryName();
		pnumber=getPhoneNum(personid,"MOB");
		}
		
		// Length counts characters of the trimmed number. For example, "0123456789" gives 10 and
		// is put into PHONE, while a 12-character value leaves PHONE unset.
		plenth = pnumber.length();
		logger.info("Phone number::::::"+pnumber);
		
		
		
		Query perIdQuery = createQuery("from PersonId pid" + " where pid.id.person = :person_id ");
		perIdQuery.bindId("person_id", (StringId) personid);
		
		
		// Both identifiers come from the same person as the phone. Each is an empty string when no
		// matching PersonId row exists.
		serviceNum = getServiceNum(personid);
		kNum=getKNum(personid);
		dataElement.put(CmPhoneInvoke_Gen.STRUCTURE.CM_KNUMBER_LBL, kNum); 
		dataElement.put(CmPhoneInvoke_Gen.STRUCTURE.CM_SERVICE_NBR_LBL, serviceNum);
		// Only a 10-digit phone number is returned
		if(plenth==10){
		dataElement.put(CmPhoneInvoke_Gen.STRUCTURE.PHONE, pnumber);
		}
		
		return dataElement;
	}
	
	
	/**
	 * Scans every phone of the person. A match needs the trimmed type id to equal the trimmed
	 * charType and the sequence to be exactly 1. If several phones match, the last one in set
	 * iteration order wins. Returns "" when nothing matches or either argument is null.
	 */
	private String getPhoneNum(Person_Id personId, String charType) {
			
			String phoneNum = "";
			
			if(notNull(personId) && notNull(charType)) {
				
				Person ps = personId.getEntity();

				Set<PersonPhone> phoneSet = ps.getPhones().asSet();

				Iterator i = phoneSet.iterator();
				while (i.hasNext()) {

					PersonPhone ph = (PersonPhone) i.next();

					if (ph.getPhoneType().getId().getIdValue().trim().equals(charType.trim()) && ph.fetchIdSequence().equals(BigInteger.ONE)) {

						phoneNum = ph.getPhone().trim();
					}

				}
				
				
				return phoneNum;
			}
			return phoneNum;
	}
	
	/**
	 * Returns the person id number of the first PersonId row with id type SERVCENO, or "" when
	 * there is none.
	 */
	private String getServiceNum(Person_Id personid) {
		
		String perosnIdNum="";
		IdType_Id idType = new IdType_Id("SERVCENO");
		Query perIdQuery = createQuery("from PersonId pid" + " where pid.id.person = :person_id and pid.id.idType = :propName");
		perIdQuery.bindId("person_id", (StringId) personid);
		perIdQuery.bindId("propName",(StringId) idType);
		
		PersonId persnid = (PersonId)perIdQuery.firstRow();
		if(notNull(persnid)){
			perosnIdNum = persnid.getPersonIdNumber();
			logger.info("the perosnIdNum id "+"  ********"+perosnIdNum	);
		}
		return perosnIdNum;

	}
	
	/**
	 * Same lookup as getServiceNum, except that the id type is KNO.
	 */
	private String getKNum(Person_Id personid) {
		
		String perosnIdNum="";
		IdType_Id idType = new IdType_Id("KNO");
		Query perIdQuery = createQuery("from PersonId pid" + " where pid.id.person = :person_id and pid.id.idType = :propName");
		perIdQuery.bindId("person_id", (StringId) personid);
		perIdQuery.bindId("propName",(StringId) idType);
		
		PersonId persnid = (PersonId)perIdQuery.firstRow();
		if(notNull(persnid)){
			perosnIdNum = persnid.getPersonIdNumber();
			logger.info("the perosnIdNum id "+"  ********"+perosnIdNum	);
		}
		return perosnIdNum;

	}

	
}
