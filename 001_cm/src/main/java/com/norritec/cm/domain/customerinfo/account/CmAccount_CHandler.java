/*
 * An account change handler that stamps the UPDDTTM characteristic with the current system
 * date-time on every add or change. If the account has no effective UPDDTTM characteristic, it
 * adds one effective from today's system date. Otherwise it rewrites the value of the existing one
 * in place. Which value column is written depends on whether the characteristic type is
 * predefined, foreign-key or ad hoc.
 */
package com.norritec.cm.domain.customerinfo.account;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;

public class CmAccount_CHandler extends AbstractChangeHandler<Account> {

	@Override
	public void handleAddOrChange(Account newOrChangedAccount,
			DataTransferObject<Account> oldAccountDto) {

		// The characteristic type code is fixed here; the handler depends on that type existing.
		String updDttm = "UPDDTTM";
		Date effectiveDate = getSystemDateTime().getDate();
		CharacteristicType_Id acctCharIdupdDttmId = new CharacteristicType_Id(updDttm);
		CharacteristicType acctCharIdupdDttm = acctCharIdupdDttmId.getEntity();
		// Decides between the add branch and the update branch below.
		AccountCharacteristic acctCharUpdDttm = newOrChangedAccount.getEffectiveCharacteristic(acctCharIdupdDttm);

		/*Check ->Update Date Time 
		if null then Add else modify
		*/
		if(isNull(acctCharUpdDttm))
		{
			AccountCharacteristic_DTO acctCharDTO = newOrChangedAccount.getCharacteristics().newChildDTO();

			// Only one value column is filled, matching the kind of the characteristic type; ad
			// hoc is the fallback when the type is neither predefined nor foreign-key.
			if (acctCharIdupdDttm.getCharacteristicType().isPredefinedValue()) {
				// The stored value is the trimmed string form of the system date-time.
				acctCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());

			} else if (acctCharIdupdDttm.getCharacteristicType().isForeignKeyValue()) {
				acctCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			} else {

				acctCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}

			// The new characteristic takes today's system date as its effective date.
			newOrChangedAccount.getCharacteristics().add(acctCharDTO, acctCharIdupdDttmId, effectiveDate);		

		}
		else
		{
			// The existing record is changed through its DTO and written back with setDTO, so its
			// effective date is left as it was.
			AccountCharacteristic_DTO acctCharDTO = acctCharUpdDttm.getDTO();
			//set date	

			if (acctCharIdupdDttm.getCharacteristicType().isPredefinedValue()) {
				acctCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());

			} else if (acctCharIdupdDttm.getCharacteristicType().isForeignKeyValue()) {
				acctCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			} else {

				acctCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}
			acctCharUpdDttm.setDTO(acctCharDTO);
		}
	}

}
