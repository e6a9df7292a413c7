/*
 * Builds a read-only KYC view for the account given in the header: the mailing address, plus the
 * identity numbers, email and phone numbers of an account person, each with the date it became
 * effective. read gathers these into instance fields and returns an empty root when the account
 * has no person. Otherwise it fills root and writes Not Available in place of any blank value and
 * its date. getPersonCharacteristicValue supplies each date and falls back to the account setup
 * date that read stores first, so it relies on read having run.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmDisplayDataForKYC extends CmDisplayDataForKYC_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmDisplayDataForKYC.class);
	
	/**
	 * Response element; it is returned empty when no account or person is found.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	String personName = "";
	String aadhar = "";
	String pancard = "";
	/**
	 * Account setup date, used as the fallback date for any characteristic the person lacks.
	 */
	Date setUpDate = null;
	String add1 = "";
	String add2 = "";
	String emailId = "";
	String oldPhoneNumbers = "";
	String whatsAppNumber = "";
	Person_Id perid = null;
	CharacteristicType_Id address1 = new CharacteristicType_Id("CMPERADD");  //CMPERADD - Address
	CharacteristicType_Id aadharNo = new CharacteristicType_Id("CMPERADR");  //CMPERADR - Adhar card No.
	CharacteristicType_Id pancardId =new CharacteristicType_Id("PANCARD");//PANCARD - Pan card No.
	CharacteristicType_Id emailIdChar =new CharacteristicType_Id("CMPEREML");  //CMPEREML - Email 
	CharacteristicType_Id mobileNoChar =new CharacteristicType_Id("MOBILE_O"); //MOBILE_O - Mobile no
	CharacteristicType_Id whatsNoChar =new CharacteristicType_Id("WHANUM");  //WHANUM - Whats no
	

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {		
		String account = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// Everything up to the person checks runs only when the header account resolves to an
		// entity; otherwise perid stays null and the empty root is returned.
		if(notNull(new Account_Id(account).getEntity())) {
			logger.info("into account id>>>>>>>");
		setUpDate = new Account_Id(account).getEntity().getSetUpDate();
		Account_Id acct_id = new Account_Id(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID));
		// The address lines stay empty when the account has no mailing premise, which later yields
		// Not Available for the address fields.
		if(notNull(acct_id.getEntity().fetchMailingPremise())) {
		add1 = acct_id.getEntity().fetchMailingPremise().getAddress1();
		add2 = acct_id.getEntity().fetchMailingPremise().getAddress2();
		}
		logger.info("add1>>>" +add1);
		logger.info("add2>>>" +add2);
		// Loops over every person on the account. perid ends as the last person iterated, and
		// aadhar and pancard are taken from that same person. Set iteration order is not
		// defined, so with several persons the one chosen is not fixed.
		for (AccountPerson acctPer: acct_id.getEntity().getPersons().asSet()) {
			perid = acctPer.getId().getPersonId();
			aadhar = "";
			pancard = "";
			Set<PersonId> personIds = acctPer.getId().getPerson().getIds().asSet();
			for(PersonId personIdRow : personIds) {
				// ID types are compared by trimmed exact value; a person holding several IDs of
				// one type keeps the last one iterated.
				if(personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("UID CARD")) {
					aadhar = personIdRow.getPersonIdNumber().trim();	
					}	
				if(personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("PANCARD")) {
					pancard = personIdRow.getPersonIdNumber().trim();	
					}	
				}
			 } 
		     // Email and phones come from the same last person chosen by the loop.
		     emailId = perid.getEntity().getEmailAddress();
		    PersonPhones personPhones =perid.getEntity().getPhones();
		    Set<PersonPhone> personPhoneSet = personPhones.asSet();
		    Iterator<PersonPhone> phoneItr =  personPhoneSet.iterator();
		    while(phoneItr.hasNext()) {
		    	PersonPhone personPhone = phoneItr.next();
		      	String personPhType = personPhone.getPhoneType().getId().getIdValue().trim();
		      	logger.info("hone Type >>>>>> "+ personPhType );
		      	// Only the MOB and WHATSAPP types are kept, compared ignoring case; with several
		      	// phones of one type, the last in set order wins.
		      	if(personPhType.equalsIgnoreCase("MOB")) {		      
		      		oldPhoneNumbers = personPhone.getPhone();
		      	}
		      	if(personPhType.equalsIgnoreCase("WHATSAPP")) {		      
		      		whatsAppNumber = personPhone.getPhone();
		      	}		    
		    }   		
	    }
        if (perid == null) {
            return root;
        }
        // Runs only when perid was set above, so the account exists and has at least one
        // person. The name with sequence 1 is shown.
        PersonName_Id personName_Id = new PersonName_Id(perid.getEntity(), BigInteger.ONE);
        personName = personName_Id.getEntity().getEntityName();
        
        // Each date is the person's effective characteristic date or, without one, the account
        // setup date. Example: a person with no WHANUM characteristic gets setUpDate as
        // whatNoDate.
        Date add1Date = getPersonCharacteristicValue(perid.getEntity(), address1.getEntity());
        Date adharDate = getPersonCharacteristicValue(perid.getEntity(), aadharNo.getEntity());
        Date panDate = getPersonCharacteristicValue(perid.getEntity(), pancardId.getEntity());
        Date emailDate = getPersonCharacteristicValue(perid.getEntity(), emailIdChar.getEntity());
        Date mobDate = getPersonCharacteristicValue(perid.getEntity(), mobileNoChar.getEntity());
        Date whatNoDate = getPersonCharacteristicValue(perid.getEntity(), whatsNoChar.getEntity());
        
	    // Each value is shown with its date, and a blank value replaces both with Not Available.
	    root.put(STRUCTURE.ERROR_DESCR, personName);	    	   
	       if(!StringUtilities.isEmptyOrNull(emailId)){
		        root.put(STRUCTURE.ERROR_DTL,emailId);
		        root.put(STRUCTURE.CHAR_FLD8, emailDate.toString());
	        }else{
		        root.put(STRUCTURE.ERROR_DTL,"Not Available");
		        root.put(STRUCTURE.CHAR_FLD8, "Not Available");
	        }
	        
	       if(!StringUtilities.isEmptyOrNull(oldPhoneNumbers)){
		        root.put(STRUCTURE.CHAR_FLD3,oldPhoneNumbers);
		        root.put(STRUCTURE.CHAR_FLD1, mobDate.toString());
	        }else{
		        root.put(STRUCTURE.CHAR_FLD3,"Not Available");
		        root.put(STRUCTURE.CHAR_FLD1, "Not Available");
	        }
	      
	       if(!StringUtilities.isEmptyOrNull(whatsAppNumber)){
		        root.put(STRUCTURE.CHAR_FLD4,whatsAppNumber);
		        root.put(STRUCTURE.CHAR_FLD2, whatNoDate.toString());
	        }else{
		        root.put(STRUCTURE.CHAR_FLD4,"Not Available");
		        root.put(STRUCTURE.CHAR_FLD2, "Not Available");
	        }	
	      
	       // The address is Not Available only when both lines are blank; if either has text, both
	       // lines are shown as they are.
	       if(StringUtilities.isEmptyOrNull(add1) && StringUtilities.isEmptyOrNull(add2)){
		        root.put(STRUCTURE.ADHOC_CHAR_VAL,"Not Available");
		    	root.put(STRUCTURE.DESCR,"Not Available");	
		    	root.put(STRUCTURE.CHAR_FLD9,"Not Available");
	        }else{
		    	root.put(STRUCTURE.ADHOC_CHAR_VAL,add1);
		    	root.put(STRUCTURE.DESCR,add2);	 
		    	root.put(STRUCTURE.CHAR_FLD9,add1Date.toString());
	        }
	       if(!StringUtilities.isEmptyOrNull(pancard)){
		        root.put(STRUCTURE.CHAR_FLD6,pancard);
		        root.put(STRUCTURE.CHAR_FLD7, panDate.toString());
	        }else{
		        root.put(STRUCTURE.CHAR_FLD6,"Not Available");
		        root.put(STRUCTURE.CHAR_FLD7, "Not Available");
	        }	
	       if(!StringUtilities.isEmptyOrNull(aadhar)){
		        root.put(STRUCTURE.CHAR_FLD5,aadhar);
		        root.put(STRUCTURE.CHAR_FLD10, adharDate.toString());
	        }else{
		        root.put(STRUCTURE.CHAR_FLD5,"Not Available");
		        root.put(STRUCTURE.CHAR_FLD10, "Not Available");
	        }	
	       return root;
	     }
	
	
	/**
	 * Uses the characteristic that getEffectiveCharacteristic resolves for the person and returns
	 * its effective date; without one it returns setUpDate, which is null until read has loaded an
	 * account.
	 */
	public Date getPersonCharacteristicValue(Person person,CharacteristicType characteristicType) {
		Date finaldate = null;
        PersonCharacteristic personCharacteristic =person.getEffectiveCharacteristic(characteristicType);
        if(notNull(personCharacteristic)) {
          finaldate = personCharacteristic.fetchIdEffectiveDate();
        }else {
		finaldate = setUpDate;
        }	
	return finaldate;
	}
	

}
