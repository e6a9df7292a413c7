/*
 * Takes an account id and a language code from the input header, finds the account's main customer
 * person and stores the code in that person's LANGCD characteristic, creating the characteristic
 * when the person has no effective one. read checks the input, puts the person into the perId
 * field and then calls addLanguageCharacteristic. addLanguageCharacteristic reads langCd from the
 * field read filled earlier, so the two must run in that order. The caller gets the result only
 * through STATUS_FLG: "Y" when the characteristic was written, and "N" for rejected input, a
 * missing account, no main customer or any exception while writing.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;

public class CM_UpdatePersonLanguage extends CM_UpdatePersonLanguage_Gen {

	private String acctId;
	private String langCd;
	private Person_Id perId;
	@Override
	protected DataElement read(PageHeader pg) throws ApplicationError {
		DataElement root = new DataElement();
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		langCd = getInputHeader().get(STRUCTURE.HEADER.LANGUAGE_CD).trim();

		// A null, empty or "?" account id ends the call with "N" before any lookup; the language
		// code gets the same check next.
		if  (!notNull(acctId) || acctId.equals("?") || acctId.equals("")) {
			root.put(STRUCTURE.STATUS_FLG, "N");
			return root;
		}

		if  (!notNull(langCd) || langCd.equals("?") || langCd.equals("")) {
			root.put(STRUCTURE.STATUS_FLG, "N");
			return root;
		}
		
		Account_Id accId = new Account_Id(acctId);

		// A null account entity is answered with "N" in the else branch below.
		if (notNull(accId.getEntity())){
			AccountPersons accPers = accId.getEntity().getPersons();
			
			// If more than one person is flagged as main customer, the last one iterated
			// overwrites perId.
			for(AccountPerson accPer : accPers){
				if(accPer.getIsMainCustomer().isTrue())
					perId = accPer.fetchIdPerson().getId();
			}
			
			if (!notNull(perId)){
				root.put(STRUCTURE.STATUS_FLG, "N");
				return root;
			}
			
			// Any exception while writing the characteristic becomes "N" instead of reaching the
			// caller.
			try {
				addLanguageCharacteristic(perId);
				root.put(STRUCTURE.STATUS_FLG, "Y");
				return root;
			} catch (Exception ex){
				root.put(STRUCTURE.STATUS_FLG, "N");
				return root;
			}
			
		} else {
			root.put(STRUCTURE.STATUS_FLG, "N");
		}
		return root;
	}
	
	private void addLanguageCharacteristic(Person_Id perId)
	{
		Date date =  this.getSystemDateTime().getDate();
		CharacteristicType_Id languageCode = new CharacteristicType_Id("LANGCD");
		CharacteristicTypeLookup charTypeLookup = languageCode.getEntity().getCharacteristicType();
		
		PersonCharacteristic perChar =
			perId.getEntity().getEffectiveCharacteristic(languageCode.getEntity());
		
		if(isNull(perChar)){
			PersonCharacteristic_DTO personChar_DTO = perId.getEntity().getCharacteristics().newChildDTO();
			// The value goes into the field that matches the type's value kind: adhoc and file
			// location types use the adhoc value, predefined types the characteristic value, and
			// foreign key types the first foreign key value. Any other kind leaves the DTO without
			// a value.
			if ((charTypeLookup.isAdhocValue()) || (charTypeLookup.isFileLocationValue()) )
				personChar_DTO.setAdhocCharacteristicValue(langCd);
			else if (charTypeLookup.isPredefinedValue())	
				personChar_DTO.setCharacteristicValue(langCd);
			else if (charTypeLookup.isForeignKeyValue())
				personChar_DTO.setCharacteristicValueForeignKey1(langCd);
			// The new characteristic is added for the LANGCD type with the system date as its
			// effective date.
			perId.getEntity().getCharacteristics().
				add(personChar_DTO, languageCode.getEntity().getId(), date);
		}
		else{
			// An existing effective characteristic is updated in place through its DTO, using the
			// same value-kind rule as the new one.
			PersonCharacteristic_DTO personChar_DTO = perChar.getDTO();			
			if ((charTypeLookup.isAdhocValue()) || (charTypeLookup.isFileLocationValue()) )
				personChar_DTO.setAdhocCharacteristicValue(langCd);
			else if (charTypeLookup.isPredefinedValue())	
				personChar_DTO.setCharacteristicValue(langCd);
			else if (charTypeLookup.isForeignKeyValue())
				personChar_DTO.setCharacteristicValueForeignKey1(langCd);
			perChar.setDTO(personChar_DTO);
		}	
	}

}
