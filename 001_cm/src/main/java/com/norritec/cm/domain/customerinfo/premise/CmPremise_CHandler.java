/*
 * Stamps a premise with the current system date-time in its UPDDTTM characteristic each time the
 * premise is added or changed. If the premise has no effective UPDDTTM row, a new child DTO is
 * filled and added with today's system date as its effective date. Otherwise the existing row's
 * DTO is edited and written back. In both branches the characteristic type's value kind chooses
 * whether the predefined, first foreign-key or ad hoc field holds the trimmed text.
 */
package com.norritec.cm.domain.customerinfo.premise;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;

public class CmPremise_CHandler extends AbstractChangeHandler<Premise> {
	public CmPremise_CHandler() {
	}

	public void handleAddOrChange(Premise newOrChangedPrem, DataTransferObject<Premise> oldPremiseDto) {
		// auditing code
		String updDttm = "UPDDTTM";

		// Only the date part is used as the effective date, while the stored value keeps the full
		// date-time.
		Date effectiveDate = getSystemDateTime().getDate();
		CharacteristicType_Id premCharIdupdDttmId = new CharacteristicType_Id(updDttm);

		// Fetch characteristic entities
		CharacteristicType premCharIdupdDttm = premCharIdupdDttmId.getEntity();

		// Fetch premise characteristic
		PremiseCharacteristic premCharUpdDttm = newOrChangedPrem.getEffectiveCharacteristic(premCharIdupdDttm);

		// A null lookup means no effective UPDDTTM row exists, so one is created rather than
		// edited.
		if (isNull(premCharUpdDttm)) {
			PremiseCharacteristic_DTO premCharDTO = newOrChangedPrem.getCharacteristics().newChildDTO();
			if (premCharIdupdDttm.getCharacteristicType().isPredefinedValue())
				premCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());
			else if (premCharIdupdDttm.getCharacteristicType().isForeignKeyValue())
				premCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			else {
				premCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}
			newOrChangedPrem.getCharacteristics().add(premCharDTO, premCharIdupdDttmId, effectiveDate);
		} else {
			// Edits the existing row's DTO, which only takes effect once it is passed to setDTO
			// below.
			PremiseCharacteristic_DTO premCharDTO = premCharUpdDttm.getDTO();
			if (premCharIdupdDttm.getCharacteristicType().isPredefinedValue())
				premCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());
			else if (premCharIdupdDttm.getCharacteristicType().isForeignKeyValue())
				premCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			else {
				premCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}
			// Writing the DTO back applies the new stamp to the existing row; without it the
			// edited value would be lost.
			premCharUpdDttm.setDTO((DataTransferObject) premCharDTO);
		}
	}
	
}
