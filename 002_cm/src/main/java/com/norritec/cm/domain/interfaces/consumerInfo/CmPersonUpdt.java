/*
 * Applies one request's changes to a person's contact and identity data and echoes the resulting
 * values back. read calls setPersonDet, which copies every header field into instance fields and
 * checks that an external source and an account or person id are present. It can set the bill
 * route on an account's main customer. For a found person it then updates email, the birth-date
 * and SMS characteristics, up to three phones, and the "UID CARD" and "PPPID" ids, and records an
 * audit characteristic. The helpers share those instance fields, and the *Log copies keep the raw
 * inputs because later steps overwrite the originals.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Subclass of the generated CmPersonUpdt_Gen, whose STRUCTURE.HEADER constants name the request
 * fields read here and whose STRUCTURE constants name the response fields written into root.
 */
public class CmPersonUpdt extends CmPersonUpdt_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmPersonUpdt.class);
	String perId;
	String email;
	/**
	 * Each *Log field is set from its input at the start of setPersonDet, before the phone fields
	 * are cleared and before email, adhaarId and pppId may be replaced by stored values, so the
	 * audit string and getPhoneval still see exactly what was sent.
	 */
	String emailLog = "";
	String chartype;
	String charval;
	String phonetype;
	String phonetypeLog = "";
	String phoneval;
	String phonevalLog = "";
	String ext;
	String phonetype1;
	String phonetype1Log = "";
	String phoneval1;
	String phoneval1Log = "";
	String phonetype2;
	String phonetype2Log = "";
	String phoneval2;
	String phoneval2Log = "";
	String ext1;
	String acctid;
	String billroute;
	Person_Id pid = null;
	/**
	 * Person loaded from the request's person id; the email, characteristic, phone and id steps
	 * all read or change this entity.
	 */
	Person p = null;
	String charTypeCdForSms;
	String charValForSms;
	/**
	 * Response element; setPersonDet fills it at its end and read returns it.
	 */
	DataElement root = new DataElement();
	String adhaarId;
	String adhaarIdLog = "";
	String pppId;
	String pppIdLog = "";
	String externalSourceId;
	SimpleDateFormat formatter = new SimpleDateFormat();
	/**
	 * Taken once when the object is built and written into the audit string as the DATE part.
	 */
	DateTime date = getSystemDateTime();
	/**
	 * Becomes true when the person already has a "UID CARD" id, which makes the update path run
	 * instead of creating a new id; isTruePPPId does the same for "PPPID".
	 */
	Boolean isTrue = false;
	Boolean isTruePPPId = false;
	String val;
	String val1;
	String val2;
	String existingEmailId = null; 
	/**
	 * Characteristic type that receives the audit string built at the end of the person section.
	 */
	CharacteristicType_Id charTypeIdUp = new CharacteristicType_Id("PERIDUPD");
	ArrayList<String> phonelist = new ArrayList<String>();
	/**
	 * Filled by getPhonevalNew with trimmed phone numbers; being a set, repeated numbers appear
	 * once.
	 */
	HashSet<String> phonelist1 = new HashSet<String>();
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Person Personal Details Update");
		setPersonDet(header);
		return this.root;
	}

	/**
	 * Reads all inputs, validates them through addError, applies the account and person changes in
	 * that order, and finally writes the response fields, including values fetched from storage
	 * where the request left a field blank.
	 */
	private void setPersonDet(PageHeader header) {
		perId = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PER_ID);
		logger.info("perId:" + perId);
		email = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.EMAILID);
		chartype = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.CHAR_TYPE_CD);
		charval = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.ADHOC_CHAR_VAL);
		phonetype = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD);
		phoneval = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE);
		ext = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.EXTENSION);
		phonetype1 = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD1);
		phoneval1 = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_WRK);
		ext1 = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.EXTENSION_WRK);
		phonetype2 = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD2);
		phoneval2 = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_FAX);
		acctid = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.ACCT_ID);
		logger.info("acctid:" + acctid);
		billroute = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.BILL_RTE_TYPE_CD);
		charTypeCdForSms = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.CHARTYPECD);
		charValForSms = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.CHAR_VAL);
		adhaarId = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.AADHAAR_ID);
		logger.info("adhaarId:" + adhaarId);
		pppId = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PPP_ID);
		logger.info("pppId:" + pppId);
		externalSourceId = (String) getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.EXTERNAL_SOURC_LBL);
		logger.info("externalSourceId:" + externalSourceId);
		// Snapshot of the raw phone, email and id inputs, taken before any of those fields is
		// reassigned below.
		phonetypeLog = phonetype; 
		phonevalLog = phoneval; 
		phonetype1Log = phonetype1;
		phoneval1Log = phoneval1;
		phonetype2Log = phonetype2;
		phoneval2Log = phoneval2;
		emailLog = email;
		adhaarIdLog = adhaarId;
		pppIdLog = pppId;
		
		//check if required
		if(externalSourceId == null || externalSourceId.equalsIgnoreCase("?") || externalSourceId.equals("")){
			logger.info("Required field externalSource not found in request");
			addError(InterfaceMessageRepository.xaiRequiredFiledMissing("-externalSource"));
		}
		// At least one of account id and person id is needed; a field counts as missing when it is
		// null, "?" or empty, the same test used for every optional field in this method.
		if((acctid == null || acctid.equalsIgnoreCase("?") || acctid.equals("")) && 
				(perId == null || perId.equalsIgnoreCase("?") || perId.equals(""))){
			logger.info("Required field AccountId/PersonId not found in request");
			addError(InterfaceMessageRepository.xaiRequiredFiledMissing("-PersonId/AccountId"));		
		}
		// Without an account a bill route has nowhere to go, so a route sent with no account id is
		// reported as a missing AccountId.
		if(acctid == null || acctid.equalsIgnoreCase("?") || acctid.equals("")){
			if(billroute == null || billroute.equalsIgnoreCase("?") || billroute.equals("")){
			}
			else{
				addError(InterfaceMessageRepository.xaiRequiredFiledMissing("AccountId-"));		
			}
			}else{
			// The account id is trimmed before lookup; an id that finds no entity is reported in
			// the else branch below.
			Account_Id acId = new Account_Id(acctid.trim());
			
				if(acId.getEntity()!=null){
			// Only persons flagged as main customer on the account are touched; other account
			// persons are skipped.
			Iterator i =acId.getEntity().getPersons().asSet().iterator();
			while(i.hasNext())
			{
				AccountPerson ap;
				ap=(AccountPerson)i.next();
			if(ap.getIsMainCustomer()==Bool.TRUE)
				{
				// No route requested: the response reports the main customer's current route by
				// its language description, and nothing is changed.
				if(billroute == null || billroute.equalsIgnoreCase("?") || billroute.equals(""))
				{
					billroute = ap.fetchBillRouteType().fetchLanguageDescription();
				}
				else
				{
					// The requested route code is checked, and an unknown code adds an error while
					// the code below still runs with it.
					BillRouteType_Id brid = new BillRouteType_Id(billroute.trim());	
					if(brid.getEntity() == null){
						logger.info("Required field BillRouteId-"+billroute+"Inavlid");
						addError(InterfaceMessageRepository.xaiRequiredFiledMissing("BillRoute-"+billroute));
					}
					// The EMAIL route is applied only when a person id is given and either the
					// request carries an email or the stored email, after trimming, is not blank;
					// with no person id the route is left unchanged.
					if(billroute.equalsIgnoreCase("EMAIL")) {
						if(perId != null && !perId.equalsIgnoreCase("?") && !perId.equals("")) {
							if(email == null || email.equalsIgnoreCase("?") || email.equals("")){
								Person_Id pid = new Person_Id(perId.trim());
								p = pid.getEntity();
								existingEmailId = p.getEmailAddress();
								existingEmailId = existingEmailId.trim();
								// e-mail routing only when the person already has an address on file
								if(existingEmailId != null && !existingEmailId.equalsIgnoreCase("?") && !existingEmailId.equals("")) {
									AccountPerson_DTO apdto = ap.getDTO();
									apdto.setBillRouteTypeId(brid);
									ap.setDTO(apdto);
								}
							}
							else {
								// A new email in this request is enough to allow the EMAIL route,
								// even if none is stored yet.
								AccountPerson_DTO apdto = ap.getDTO();
								apdto.setBillRouteTypeId(brid);
								ap.setDTO(apdto);
							}
						}
					}
					else
					{
					// Any route other than EMAIL is set on the main customer with no email check.
					AccountPerson_DTO apdto = ap.getDTO();
					apdto.setBillRouteTypeId(brid);
					ap.setDTO(apdto);
					}
				}
			}
		}
		}
				else{
					// The account id found no entity, so no bill route work is done.
					logger.info("Required field AccountId-"+acctid+"Inavlid");
					addError(InterfaceMessageRepository.xaiRequiredFiledMissing("AccountId-"+acctid));		
				}
		}
		// The whole person section runs only for a person id that is non-null, not "?" and,
		// checked next, non-empty.
		if(perId != null && !(perId.equalsIgnoreCase("?")))
		{
	     if (!perId.equals("")){

			// This local pid is used for every key built in the person section below.
			Person_Id pid = new Person_Id(perId.trim());
		
			p = pid.getEntity();
		
			if(p==null){
				logger.info("Required field PersonId-"+perId+"Inavlid");
				addError(InterfaceMessageRepository.xaiRequiredFiledMissing("PersonId-"+perId));
		}
		
		// With no email in the request the response reports the stored address; otherwise the new
		// address replaces it through the person's DTO.
		if(email == null || email.equalsIgnoreCase("?")|| email.equals(""))
		{
			email = p.getEmailAddress();
		}
		else
		{
					Person_DTO pdto = null;
					// Logs the stored address before the DTO change below overwrites it.
					logger.info(perId+"'s EmailId before Change:"+pid.getEntity().getEmailAddress());
					pdto = p.getDTO();
					pdto.setEmailAddress(email);
	                p.setDTO(pdto);
		}
		 // No birth-date value: a type sent without a value is an error, and the response reports
		 // the BIRTHDAT value with the latest effective date, e.g. rows effective on days D1 < D2
		 // report D2's value.
		 if(charval == null|| charval.equalsIgnoreCase("?")|| charval.equals("") )
		    {
			  if(chartype != null && !chartype.equalsIgnoreCase("?") && !chartype.equals("")){
					addError(InterfaceMessageRepository.xaiRequiredFiledMissing("BirthDate-"));
			      }
			  // no birth date given: report the latest effective one
		        Date effDt = null ;
			 @SuppressWarnings("rawtypes")
			Iterator piter= p.getCharacteristics().asSet().iterator();
			 while (piter.hasNext()){
			 PersonCharacteristic pchar = (PersonCharacteristic)piter.next();
			  String charTyp = pchar.fetchIdCharacteristicType().getId().getIdValue();

			  // Set on each pass, so whenever the person has any characteristic the response type
			  // becomes "BIRTHDAT" whatever was sent.
			  chartype = "BIRTHDAT";
			  if (charTyp.trim().equals("BIRTHDAT")){
				  if(effDt == null){
					  effDt = pchar.fetchIdEffectiveDate();
					  charval = pchar.getAdhocCharacteristicValue();
				  }
				  else {
					  if(pchar.fetchIdEffectiveDate().isAfter(effDt))
					  {
						  effDt = pchar.fetchIdEffectiveDate();
						  charval = pchar.getAdhocCharacteristicValue();
					  }

				  }
			  }
			}
		    }
		 else
		 {
				// A value was sent: a new characteristic of the given type, effective on the
				// system date, is added with the value held as ad hoc text.
				PersonCharacteristic_DTO newpchardto = p.getCharacteristics().newChildDTO();
				
				CharacteristicType_Id charTypeId = new CharacteristicType_Id(chartype);
				
				if(charTypeId.getEntity()==null){
					logger.info("Required field DOBCharType-"+chartype+"Inavlid");
					addError(InterfaceMessageRepository.xaiRequiredFiledMissing("DOB CharType-"+chartype));
			     }
				
				PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(pid,charTypeId,getSystemDateTime().getDate());
				newpchardto.setId(pcid);
				newpchardto.setAdhocCharacteristicValue(charval);
				newpchardto.newEntity();
		 }
		 // Same pattern as the birth date, for the SMS characteristic, but the value is taken from
		 // the predefined characteristic value rather than the ad hoc one.
		 if(charValForSms == null|| charValForSms.equalsIgnoreCase("?")|| charValForSms.equals("") )
		    {
			  if(charTypeCdForSms != null && !charTypeCdForSms.equalsIgnoreCase("?") && !charTypeCdForSms.equals("")){
					addError(InterfaceMessageRepository.xaiRequiredFiledMissing("SMSOPTED-"));
			      }
		        Date effDt = null ;
			 @SuppressWarnings("rawtypes")
			Iterator piter= p.getCharacteristics().asSet().iterator();
			 while (piter.hasNext()){
			 PersonCharacteristic pchar = (PersonCharacteristic)piter.next();
			  String charTyp = pchar.fetchIdCharacteristicType().getId().getIdValue();

			  charTypeCdForSms = "SMSOPTED";
			  if (charTyp.trim().equals("SMSOPTED")){ 
				
				  if(effDt == null){
					  effDt = pchar.fetchIdEffectiveDate();
					  charValForSms = pchar.getCharacteristicValue();
				  }
				  else {
					  if(pchar.fetchIdEffectiveDate().isAfter(effDt))
					  {
						  effDt = pchar.fetchIdEffectiveDate();
						  charValForSms = pchar.getCharacteristicValue();
					  }

				  }
			  }
			}
		    }	 
		 else
		 {
				PersonCharacteristic_DTO newpchardto = p.getCharacteristics().newChildDTO();
				
				CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypeCdForSms);
				
				if(charTypeId.getEntity()==null){
					logger.info("Required field SMSCharType-"+charTypeCdForSms+"Inavlid");
					addError(InterfaceMessageRepository.xaiRequiredFiledMissing("SMS CharType-"+charTypeCdForSms));
			     }
				
				// replace the current effective SMS characteristic with the new value
				PersonCharacteristic personChar = p.getEffectiveCharacteristic(charTypeId.getEntity());
				// The new SMS row is added only after the current one has been removed; if remove
				// returns false, nothing is added.
				if(notNull(personChar))
				{
					boolean status = p.getCharacteristics().remove(personChar);
					if(status)
					{
						PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(pid,charTypeId,getSystemDateTime().getDate());
						newpchardto.setId(pcid);
						newpchardto.setCharacteristicValue(charValForSms);
						newpchardto.newEntity();
					}
				}
				else{
					// The person has no effective characteristic of this type, so the new one is
					// simply added.
					PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(pid,charTypeId,getSystemDateTime().getDate());
					newpchardto.setId(pcid);
					newpchardto.setCharacteristicValue(charValForSms);
					newpchardto.newEntity();
				}
		 
		 }
			 
				// Each of the three phone slots is handled only when its number is present; the
				// type is checked and logged, but setPhoneNum still runs even when the type is
				// unknown.
				if(phoneval != null&& !phoneval.equalsIgnoreCase("?")&& !phoneval.equals("") ){
					PhoneType_Id pht = new PhoneType_Id(phonetype.trim());
					if(pht.getEntity()==null){
						logger.info("Required field PhoneType---"+pht.getIdValue()+"Inavlid");
						addError(InterfaceMessageRepository.xaiRequiredFiledMissing("PhoneType-"+pht.getIdValue()));
				     }
					setPhoneNum(phoneval,p,pht,ext);			
			      }
				if(phoneval1 != null && !phoneval1.equalsIgnoreCase("?")&& !phoneval1.equals("")){
					PhoneType_Id pht = new PhoneType_Id(phonetype1.trim());
					if(pht.getEntity()==null){
						logger.info("Required field PhoneType-"+pht.getIdValue()+"Inavlid");
						addError(InterfaceMessageRepository.xaiRequiredFiledMissing("PhoneType-"+pht.getIdValue()));
				     }
					setPhoneNum(phoneval1,p,pht,ext1);			
			   }
				if(phoneval2 != null && !phoneval2.equalsIgnoreCase("?")&& !phoneval2.equals("")){
					PhoneType_Id pht = new PhoneType_Id(phonetype2.trim());
					if(pht.getEntity()==null){
						logger.info("Required field PhoneType-"+pht.getIdValue()+"Inavlid");
						addError(InterfaceMessageRepository.xaiRequiredFiledMissing("PhoneType-"+pht.getIdValue()));
				     }
					// The third slot has no extension input, so an empty extension is passed.
					setPhoneNum(phoneval2,p,pht,"");			
				}
			// The phone fields are cleared so the response carries no phone types or extensions;
			// getPhoneval then puts back only the numbers that were sent.
			phoneval = "";
			phonetype = "";
			ext = "";
			phonetype1= "";
			phoneval1= "";
		    phonetype2= "";
			phoneval2= "";
			getPhoneval(p);
			
			// Looks for an existing "UID CARD" id on this person: if one is found its number is
			// updated, otherwise a non-primary id with version 1 is created.
			if(adhaarId != null && !adhaarId.equalsIgnoreCase("?") && !adhaarId.equals(""))
			{
			logger.info(perId+"'s adhaarId before Change:"+pid.getEntity());
			PersonId_Id pIdType = new PersonId_Id(pid, new IdType_Id("UID CARD"));
			for(PersonId perIdentity:pid.getEntity().getIds()) 
			{
					logger.info("inside for loop pid"+pid.getEntity());
					Person pre=perIdentity.getId().getPerson();
					// The id type code is trimmed before it is compared, so a padded stored code
					// still matches.
					String idType=perIdentity.getId().getIdType().getId().getIdValue().trim();
					if((notNull(perIdentity.getId())) && (pre.equals(pid.getEntity())) && (idType.equals("UID CARD")))
					{         					
								isTrue=true;	 
								logger.info("inside if UID CARD loop pid"+pid.getEntity());
					}
		    }
			
		if(isTrue)
		{
			logger.info("inside if isTrue Condition"+pid.getEntity());
			PersonId_DTO personId_DTO = null;
			PersonId_Id pId = new PersonId_Id(pid, new IdType_Id("UID CARD"));
			personId_DTO = pId.getEntity().getDTO();
			personId_DTO.setPersonIdNumber(adhaarId);
			pId.getEntity().setDTO(personId_DTO);
		}
		else
		{
			// No "UID CARD" id was found, so a new one is built on the key made above.
			PersonId_DTO personid_DTO = new PersonId_DTO();
			personid_DTO.setId(pIdType);
			personid_DTO.setIsPrimaryId(Bool.FALSE);
			personid_DTO.setPersonIdNumber(adhaarId);
			personid_DTO.setVersion(1L);
			personid_DTO.newEntity();
			
		}
		}else{
			// No adhaarId in the request: the response reports the number stored under "UID CARD",
			// if any.
			for(PersonId perIdentity:pid.getEntity().getIds()) 
			{
					Person pre=perIdentity.getId().getPerson();
					String idType=perIdentity.getId().getIdType().getId().getIdValue().trim();
					if((notNull(perIdentity.getId())) && (pre.equals(pid.getEntity())) && (idType.equals("UID CARD")))
					{         					
						adhaarId = perIdentity.getPersonIdNumber();	 
						
					}
			}
			
		}
			// Same update-or-create logic as the "UID CARD" id, for the "PPPID" id type, with the
			// result tracked in isTruePPPId.
			if(pppId != null && !pppId.equalsIgnoreCase("?") && !pppId.equals(""))
			{
			PersonId_Id pIdType = new PersonId_Id(pid, new IdType_Id("PPPID"));

			logger.info(perId+"'s PPPId before Change:"+pid.getEntity());
			for(PersonId perIdentity:pid.getEntity().getIds()) 
			{
					Person pre=perIdentity.getId().getPerson();
					String idType=perIdentity.getId().getIdType().getId().getIdValue().trim();
					logger.info(perId+"'idType*******************:"+idType);
					if((notNull(perIdentity.getId())) && (pre.equals(pid.getEntity())) && (idType.equals("PPPID")))
					{         					
								isTruePPPId=true;	 
					}
		    }
			
		if(isTruePPPId){
			PersonId_DTO personId_DTO = null;
			PersonId_Id pId = new PersonId_Id(pid, new IdType_Id("PPPID"));
			logger.info("Required pId*****************"+pId);
			personId_DTO = pId.getEntity().getDTO();
			logger.info("Required pId*****************"+pId);
			personId_DTO.setPersonIdNumber(pppId);
			pId.getEntity().setDTO(personId_DTO);
		}else{
			PersonId_DTO personid_DTO = new PersonId_DTO();
			logger.info("inside isFalsePPPId condition***********"+pIdType);
			personid_DTO.setId(pIdType);
			logger.info("inside set pIdType***********"+pIdType);
			personid_DTO.setIsPrimaryId(Bool.FALSE);
			logger.info("inside setIsPrimaryId***********"+pppId);
			personid_DTO.setPersonIdNumber(pppId);
			
			logger.info("inside setPersonIdNumber***********"+pppId);
			personid_DTO.setVersion(1L);
			logger.info("inside setVersion***********"+pppId);
			personid_DTO.newEntity();
			logger.info("inside newEntity***********"+pppId);
		}
		}else{
			// This branch runs when no PPP id was sent; it only reads the stored "PPPID" number
			// back for the response.
			logger.info("PPPID Type already Present++++++++++++++++++");
			for(PersonId perIdentity:pid.getEntity().getIds()) 
			{
					Person pre=perIdentity.getId().getPerson();
					String idType=perIdentity.getId().getIdType().getId().getIdValue().trim();
					if((notNull(perIdentity.getId())) && (pre.equals(pid.getEntity())) && (idType.equals("PPPID")))
					{         					
						pppId = perIdentity.getPersonIdNumber();	
					}
			}
			
		}
			// Built from the Log copies, so it shows the inputs as received; a missing field
			// appears as "null" or empty, e.g. no email gives "EMAIL-null" and an email of ""
			// gives "EMAIL-,". The third phone is not included.
			String charValueLog = "EXTERNALSOURCE-"+externalSourceId+","+"DATE-"+date+","+"EMAIL-"+emailLog+","
					              +phonetypeLog+"-"+phonevalLog+","+phonetype1Log+"-"+phoneval1Log+","+"AADHAAR-"+adhaarIdLog+","+"ParivarPehchanPatra-"+pppIdLog;
			// Stores the audit string on the person: it updates the first "PERIDUPD"
			// characteristic if one exists, otherwise adds one.
			addUpdatePersonCharacteristic(pid.getEntity(),charTypeIdUp.getEntity(),charValueLog);
		
			
	     }
	     }
		// The response is filled even when the person section was skipped, echoing the request
		// values in that case.
		root.put(CmPersonUpdt_Gen.STRUCTURE.PER_ID, perId);
		root.put(CmPersonUpdt_Gen.STRUCTURE.EMAILID, email);
		root.put(CmPersonUpdt_Gen.STRUCTURE.CHAR_TYPE_CD, chartype);
		root.put(CmPersonUpdt_Gen.STRUCTURE.ADHOC_CHAR_VAL, charval);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD, phonetype);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE, phoneval);
		root.put(CmPersonUpdt_Gen.STRUCTURE.EXTENSION, ext); 
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD1, phonetype1);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_WRK, phoneval1); 
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD2, phonetype2);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_FAX, phoneval2); 
		root.put(CmPersonUpdt_Gen.STRUCTURE.ACCT_ID, acctid);
		root.put(CmPersonUpdt_Gen.STRUCTURE.BILL_RTE_TYPE_CD, billroute);
		root.put(CmPersonUpdt_Gen.STRUCTURE.AADHAAR_ID, adhaarId);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PPP_ID, pppId);
		// The SMS pair is written only when both the type and the value are non-null.
		if(notNull(charValForSms) && (notNull(charTypeCdForSms))){
			root.put(CmPersonUpdt_Gen.STRUCTURE.CHARTYPECD, charTypeCdForSms);
			root.put(CmPersonUpdt_Gen.STRUCTURE.CHAR_VAL, charValForSms);
		}
	}
	
	 /**
	  * Adds one phone of the given type with a sequence one above the person's highest, unless the
	  * number is the removal marker or matches the newest stored number of that type.
	  */
	 private void setPhoneNum(String phoneval ,Person p ,PhoneType_Id pht ,String ext)
	    {
	    	PersonPhone_Id pphid = null;
	    	logger.info("Inside Person   Update");
	    	boolean isForDelete = false;
	    	boolean isDuplicate = false;
	    	long seq=0L;
	    	// A null or "?" extension is stored as empty.
	    	if(ext == null || ext.equals("?"))
	    		ext ="";
	    	// an all-nines number marks the phone for removal, so no new phone is added
	    	if(phoneval.equals("99999999999") || phoneval.equals("9999999999999"))
	    	{
	    		  isForDelete = true;
	    	}
	    	PreparedStatement prep = null;
	    	// Newest-first query, so firstRow holds the most recent stored number of this type for
	    	// the person.
	    	prep = this.createPreparedStatement("select PHONE from ci_per_phone where PHONE_TYPE_CD=:phType and "
					+ " per_id=:pId order by SEQ_NUM desc ");
	    	prep.bindId("pId",p.getId());
	    	prep.bindId("phType",pht);
	    	if(notNull(prep.firstRow())){
	    		String phoneValue = prep.firstRow().getString("PHONE");
	    		// Only that newest number is compared, after trimming both sides and ignoring
	    		// case, e.g. stored " 98765 " and sent "98765" count as a duplicate, which skips
	    		// the add.
	    		if(phoneValue.trim().equalsIgnoreCase(phoneval.trim())){
	    			isDuplicate = true;
	    		}
	    	}
	    	// Scans every phone of the person, of any type, to find the highest sequence.
	    	Set phoneSet = p.getPhones().asSet();
	    	Iterator i =phoneSet.iterator();
	    	PersonPhone ph=null;
	    	while(i.hasNext())
	    	{
	    		ph=(PersonPhone)i.next();
	    		// seq ends as the person's highest phone sequence, or 0 when the person has none.
	    		if(ph.getId().getSequence().intValue() > seq)
	    		{
	    			pphid = ph.getId();
	    			seq = pphid.getSequence().intValue();
	    		}
	    	}
	    	if(!isForDelete && !isDuplicate){
	    		// The new sequence is one above the highest, e.g. existing sequences 1, 2 and 5
	    		// give 6.
	    		pphid = new PersonPhone_Id(p.getId(), BigInteger.valueOf(++seq));
				PersonPhone_DTO pdto = new PersonPhone_DTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);
				pdto.setPhone(phoneval);
				pdto.setExtension(ext);
				pdto.newEntity();
	    	}
			
	    }
	 
	/**
	 * Puts back each number that was sent, using the Log copies taken before setPersonDet cleared
	 * the fields; numbers that were not sent stay empty.
	 */
	private void getPhoneval(Person p) {
		//check if req then assign
		if (phonevalLog != null && !phonevalLog.equalsIgnoreCase("?")&& !phonevalLog.equals(""))
		{
			phoneval = phonevalLog;
		}
		//check if req then assign
		if (phoneval1Log != null && !phoneval1Log.equalsIgnoreCase("?")&& !phoneval1Log.equals(""))
		{
			phoneval1 = phoneval1Log;
		}
		//check if req then assign
		if (phoneval2Log != null && !phoneval2Log.equalsIgnoreCase("?")&& !phoneval2Log.equals(""))
		{
			phoneval2 = phoneval2Log;
		}
	}

	/**
	 * Collects the trimmed number of every phone of the person into phonelist1, leaving the last
	 * one read in val.
	 */
	private void getPhonevalNew(Person p) {
		Iterator i =p.getPhones().asSet().iterator();
		while(i.hasNext())
		{

			PersonPhone ph=(PersonPhone)i.next();
			val = ph.getPhone().trim();
			phonelist1.add(val);
		}
}
	 /**
	  * Updates the first characteristic of the given type on the person (type codes compared
	  * trimmed and ignoring case) or, if there is none, adds one effective on the system date; the
	  * value goes to the ad hoc, predefined or foreign-key field according to the type's kind, and
	  * to none of them if it is none of these.
	  */
	 @SuppressWarnings("rawtypes")
		private void addUpdatePersonCharacteristic(Person per, CharacteristicType characteristicType,String charTypeValue)
		{
			logger.info("---------addUpdatePersonCharacteristic@Start ---> "+getSystemDateTime().getTime());
			PersonCharacteristic perCharacteristic = null;
			String perCharType = null;
			PersonCharacteristic_Id perCharacteristic_Id = null;
			Boolean perCharStatusFlg = false;
			Set perCharSet = per.getCharacteristics().asSet();
			Iterator perCharItr = perCharSet.iterator();
			while (perCharItr.hasNext()) {
				perCharacteristic = (PersonCharacteristic) perCharItr.next();
				perCharacteristic.getCharacteristicValue();
				perCharType = perCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(perCharType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())){
						perCharStatusFlg = true;
						perCharacteristic_Id = perCharacteristic.getId();
						// Stops at the first match, so only one characteristic of the type is
						// updated even if several exist.
						break;
					}
			}
			// add a new characteristic if none of this type exists, otherwise update it
			if (!perCharStatusFlg) {
				PersonCharacteristic_DTO perCharacteristic_DTO = null;
				Date effectiveDate = getSystemDateTime().getDate();
				perCharacteristic_Id = new PersonCharacteristic_Id(per.getId(), characteristicType.getId(), effectiveDate);
				perCharacteristic_DTO = new PersonCharacteristic_DTO();
				perCharacteristic_DTO.setId(perCharacteristic_Id);
				if (characteristicType.getCharacteristicType().isAdhocValue())
				{
					perCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
				}
				else if(characteristicType.getCharacteristicType().isPredefinedValue())
				{
					perCharacteristic_DTO.setCharacteristicValue(charTypeValue);
				}
				else if(characteristicType.getCharacteristicType().isForeignKeyValue())
				{
					perCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
				}
				
				perCharacteristic_DTO.newEntity();
				
				
			} else {
				PersonCharacteristic_DTO perCharacteristic_DTO = null;
				perCharacteristic_DTO = new PersonCharacteristic_DTO();

				// The existing characteristic's DTO is loaded, changed in the matching value
				// field, and written back.
				perCharacteristic_DTO = perCharacteristic_Id.getEntity().getDTO();
				if(characteristicType.getCharacteristicType().isAdhocValue())
				{
					perCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
				}
				else if(characteristicType.getCharacteristicType().isPredefinedValue())
				{
					perCharacteristic_DTO.setCharacteristicValue(charTypeValue);
				}
				else if(characteristicType.getCharacteristicType().isForeignKeyValue())
				{
					perCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
				}
				perCharacteristic_Id.getEntity().setDTO(perCharacteristic_DTO);
			
			}
		logger.info("---------addUpdatePersonCharacteristic@END ---> "+getSystemDateTime().getTime());
		}

}
