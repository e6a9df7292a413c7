/*
 * Checks that at least one adjustment type in the comma-separated CMPRECHKRDIDROW header has the
 * EN_NONEN characteristic with value ENERGY, and adds the oneEnergyReqBRTwo error when none does.
 * read returns a new DataElement it never fills.
 */
package com.norritec.cm.domain.br.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentTypeCharacteristic;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;

public class CmValidateAdjBrTwo extends
		CmValidateAdjBrTwo_Gen {

	@Override
	protected DataElement read(PageHeader pageHeader)
			throws ApplicationError {

		DataElement root = new DataElement();
		AdjustmentType_Id adjTypId = null;
		int count = 0;
		String adjTypevalues = getInputHeader().get(
				CmValidateAdjBrTwo_Gen.STRUCTURE.HEADER.CMPRECHKRDIDROW);
		String[] adjTypeArray = adjTypevalues.split(",");
		for (String adjTypSt : adjTypeArray) {
			// Each code is used exactly as split, without trimming, so codes must arrive with no
			// spaces around the commas.
			adjTypId = new AdjustmentType_Id(adjTypSt);
			ListFilter<AdjustmentTypeCharacteristic> adjTypeCharFilter = adjTypId
					.getEntity().getCharacteristics()
					.createFilter(
							" where this.id.characteristicType=:enNonEnergyCharType "
									+ " and this.characteristicValue='ENERGY'");
			adjTypeCharFilter.bindEntity("enNonEnergyCharType",
					new CharacteristicType_Id("EN_NONEN").getEntity());
			// The first ENERGY type ends the search, so count ends as 0 or 1; for "X1,X2" where
			// only X2 qualifies, the loop stops after X2 with count 1.
			if (!isNull(adjTypeCharFilter.firstRow())) {
				count++;
				break;
			}
		}

		// Zero means no listed type is ENERGY.
		if (count == 0) {
			addError(MessageRepository.oneEnergyReqBRTwo());
		}

		return root;
	}

}
