/*
 * Answers a query page for one account with its administrative hierarchy. read() loads the account
 * named in the ACCT_ID header and copies the main customer's name and LEGACTNO id number and the
 * CIS division. It then walks down a chain: from the mailing premise's SDO characteristic to a
 * subdivision service point, from that point's DIV characteristic to a division, from the
 * division's CIR to a circle, and from the circle's ZON to a zone. Each step runs only if its
 * characteristic type exists and the level above it was found. All values go into the instance
 * field root, which read() returns.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmGetConsumerAdminHeirarchy extends CmGetConsumerAdminHeirarchy_Gen {

	Logger			 		logger	= LoggerFactory.getLogger(CmGetConsumerAdminHeirarchy.class);
	DataElement 			root 	= new DataElement();
	ItemList<DataElement> 	geoList = root.newList(STRUCTURE.list_GEOINFO.name);  
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info(new StringBuilder("*** Start TimeStamp- read() ***").append(getSystemDateTime().getTime()).toString());
		String accountId 	= getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		Account account 	= null;
		ServicePoint sdo 	= null, division = null, circle =null;
		
		// The account id must be present and must resolve to an entity; otherwise the
		// accountIdInvalid error is added and root is returned without hierarchy values.
		if (!isNull(accountId) && !isNull(new Account_Id(accountId).getEntity())) { 			   
			account = new Account_Id(accountId).getEntity();
			//Get entity name
			for (AccountPerson person : account.getPersons()) {
		 		// Only the first person flagged as main customer supplies the name and legacy
		 		// number, because the break at the end of this block skips the rest.
		 		if (person.getIsMainCustomer().isTrue()) {
		 			// The person's name with sequence 1 is used as the entity name.
		 			PersonName_Id perId = new PersonName_Id(person.fetchIdPerson(),BigInteger.ONE);
		  			root.put(STRUCTURE.ENTITY_NAME, perId.getEntity().getEntityName());
		  			
		  			//get perID number with id type
				     Person p=person.fetchIdPerson();
				     Iterator<PersonId> pid=p.getIds().asSet().iterator();
	  		         
				     while(pid.hasNext()) {
	  		        	 PersonId piditr=pid.next();
	  		        	 // The id type code is trimmed before it is compared with LEGACTNO, and
	  		        	 // each matching id of this person is put under ACCTID_LG.
	  		        	 String valComp=piditr.fetchIdIdType().getId().getIdValue().trim();
	  		        	 if(valComp.equals("LEGACTNO")) {
	  		        		 //sending perId in response
	  		        		 root.put(STRUCTURE.ACCTID_LG, (piditr.getPersonIdNumber()));
	  		        		 
	  		        	 }
				     }
		  			break;
		 		}
	  		}
					
			//Validations
			if(notNull(account.getDivisionId())) {				
				root.put(STRUCTURE.CIS_DIVISION, account.getDivisionId().getIdValue().trim());				
				} else {
					// An account with no division id reports the divisionsNotMatching error
					// instead of a CIS_DIVISION value.
					addError(InterfaceMessageRepository.divisionsNotMatching());
				}

			 	// The mailing premise is optional; when it is null, sdo stays null, and this also
			 	// skips the DIV, CIR and ZON steps below.
			 	Premise prem = notNull(account.getMailingPremiseId()) ? account.getMailingPremiseId().getEntity() : null;
			 	// validateChararcteristic runs first in each condition, so a missing
			 	// characteristic type is reported even when the level above was not found.
			 	if(validateChararcteristic("SDO").isTrue() && notNull(prem)) {
			 		PremiseCharacteristic premChar= prem.getEffectiveCharacteristic(new CharacteristicType_Id("SDO").getEntity());
			 		if(isNull(premChar)) {
			 			addError(InterfaceMessageRepository.charNotFound("SDO char not found "));
			 		}
					root.put(STRUCTURE.SUBDIVISION_CD, premChar.getCharacteristicValueForeignKey1());
					
					//get sub division name
					sdo = new ServicePoint_Id(premChar.getCharacteristicValueForeignKey1().trim()).getEntity();
					validateDivSdoDiscomCircle(sdo, premChar.getCharacteristicValueForeignKey1());
					root.put(STRUCTURE.SDO_NAME, sdo.getPremise().getAddress1().trim());
			 	}
			 	if(validateChararcteristic("DIV").isTrue() && notNull(sdo)) {
			 		// The foreign key of the subdivision's effective DIV characteristic is both
			 		// the division code and the id of the division's service point.
			 		ServicePointCharacteristic spChar= sdo.getEffectiveCharacteristic(new CharacteristicType_Id("DIV").getEntity());
					root.put(STRUCTURE.DIVISION_CD, spChar.getCharacteristicValueForeignKey1());
					//get division name
					division = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();
					validateDivSdoDiscomCircle(division, spChar.getCharacteristicValueForeignKey1());
					root.put(STRUCTURE.DIV_NAME, division.getPremise().getAddress1().trim());
				}
				if(validateChararcteristic("CIR").isTrue() && notNull(division)) {
					ServicePointCharacteristic spChar= division.getEffectiveCharacteristic(new CharacteristicType_Id("CIR").getEntity());
					root.put(STRUCTURE.CIRCLE_CD, spChar.getCharacteristicValueForeignKey1());
					//get circle name
					circle = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();
					validateDivSdoDiscomCircle(circle, spChar.getCharacteristicValueForeignKey1());
					root.put(STRUCTURE.CIRCLE_NAME, circle.getPremise().getAddress1().trim());
				}				
				//get zone code and name
				if(validateChararcteristic("ZON").isTrue() && notNull(circle)) {
					// The zone is the last level: its code and name are output, but its service
					// point is neither kept nor passed to validateDivSdoDiscomCircle.
					ServicePointCharacteristic spChar= circle.getEffectiveCharacteristic(new CharacteristicType_Id("ZON").getEntity());
					root.put(STRUCTURE.ZN_CD, spChar.getCharacteristicValueForeignKey1());
					ServicePoint_Id spId = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1().trim());
					root.put(STRUCTURE.ZONE_NAME, spId.getEntity().getPremise().getAddress1().trim());
				}
		} else {
			addError(InterfaceMessageRepository.accountIdInvalid());
		}
		logger.info(new StringBuilder("*** End TimeStamp- read() ***").append(getSystemDateTime().getTime()).toString());
		return root;
	}
	
	// check that the characteristic type exists
	private Bool validateChararcteristic (String charVal) {
		logger.info(new StringBuilder("*** Start TimeStamp- validateChararcteristic() ***").append(getSystemDateTime().getTime()).toString());		 
		// Returns TRUE when a characteristic type with this code exists; otherwise it adds
		// charNotFound with text such as "DIV char not found " and returns FALSE.
		Bool retVal = Bool.FALSE;
		if(notNull(new CharacteristicType_Id(charVal).getEntity())) {
			retVal = Bool.TRUE;
		}else {
			addError(InterfaceMessageRepository.charNotFound(new StringBuilder(String.valueOf(charVal)).append(" char not found ").toString()));
		}
		logger.info(new StringBuilder("*** End TimeStamp- validateChararcteristic() ***").append(getSystemDateTime().getTime()).toString());
		return retVal;
	}
	
	private Bool validateDivSdoDiscomCircle(ServicePoint sp, String charVal) {
		logger.info(new StringBuilder("*** Start TimeStamp- validateDivSdoDiscomCircle() ***").append(getSystemDateTime().getTime()).toString());
		// Returns TRUE only when the service point was found and the characteristic value is not
		// blank; otherwise it adds xaiServicePointNotFound with that value.
		Bool retVal = Bool.FALSE;
		if(notNull(sp) && notBlank(charVal)) {
			retVal = Bool.TRUE;
		} else {
			addError(InterfaceMessageRepository.xaiServicePointNotFound(charVal));
		}
		logger.info(new StringBuilder("*** End TimeStamp- validateDivSdoDiscomCircle() ***").append(getSystemDateTime().getTime()).toString());
		return retVal;
	}
	
}
