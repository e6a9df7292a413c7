/*
 * Adds characteristics to an existing adjustment from a service request. change reads the
 * adjustment ID from CHAR_FLD5. For each row of the adjustMentCharType list, it passes the row's
 * type code (CHAR_FLD1) and value (CHAR_FLD2) to addAdjustmentCharacteristic. That method builds a
 * new child characteristic, stores the value in the field that fits the type's value kind, and
 * adds it under the given sequence. After the loop the lists are saved and repopulated into the
 * shared root element, which becomes the result of the change.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristics;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmPostCompensationAdjusment extends CmPostCompensationAdjusment_Gen{

	private static final Logger logger = LoggerFactory.getLogger(CmPostCompensationAdjusment.class);
	/**
	 * Created once per instance, not per call; change fills it through populateLists and hands it
	 * to setOverrideResultForChange.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils= new CCBUtils();

	
	/**
	 * Adds each characteristic type and value of the adjustMentCharType list
	 * (CHAR_FLD1, CHAR_FLD2) with sequence 1 to the adjustment whose ID is
	 * given in CHAR_FLD5, then saves and repopulates the lists.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("<<<<<<<<start of change method >>>>>>>>>>>>>");
		String adjId= item.getString(STRUCTURE.CHAR_FLD5).trim();
		logger.info( "<<<<<<<<adjument id >>>>>>>>>>>" +adjId);
		ItemList<DataElement> adjCharList = item.getList(STRUCTURE.list_adjustMentCharType.name);
		Iterator<DataElement> adjCharListIterate = adjCharList.iterator();
		while (adjCharListIterate.hasNext()) {
			DataElement data = adjCharListIterate.next();
			String adjChar = data.getString(STRUCTURE.list_adjustMentCharType.CHAR_FLD1);
			String adjCharVal = data.getString(STRUCTURE.list_adjustMentCharType.CHAR_FLD2);
			logger.info( "***---adjChar  ---***" +adjChar);
			logger.info("***---adjCharVal  ---***"+adjCharVal);
			// The adjustment entity is looked up again for each row, and every row is added with
			// sequence 1.
			addAdjustmentCharacteristic(new Adjustment_Id(adjId).getEntity(),
					new CharacteristicType_Id(adjChar).getEntity(), adjCharVal,
					BigInteger.ONE);
		}
		
		// Saving and repopulating run after the loop whatever the list held, so an empty list adds
		// nothing but still produces a result.
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
		
	}
	
	public void addAdjustmentCharacteristic(Adjustment adjustment,
			CharacteristicType characteristicType,
			String characteristicValue,
			BigInteger sequence) {
			logger.info( "<<<<<<<<<<<adjument post start>>>>>>>>>>>>");
			AdjustmentCharacteristics LPCAdjustmentCharacteristics = adjustment
					.getCharacteristics();
			AdjustmentCharacteristic_DTO LPCAdjustmentCharacteristicDTO = LPCAdjustmentCharacteristics
					.newChildDTO();
			// These checks are independent ifs, not an else chain. A type reporting more than one
			// value kind gets the value in each matching field, and a type reporting none gets no
			// value set before it is added.
			if (characteristicType.getCharacteristicType().isAdhocValue()
					|| characteristicType.getCharacteristicType()
							.isFileLocationValue())
				LPCAdjustmentCharacteristicDTO
						.setAdhocCharacteristicValue(characteristicValue);
			if (characteristicType.getCharacteristicType()
					.isPredefinedValue())
				LPCAdjustmentCharacteristicDTO
						.setCharacteristicValue(characteristicValue);
			if (characteristicType.getCharacteristicType()
					.isForeignKeyValue())
				LPCAdjustmentCharacteristicDTO
						.setCharacteristicValueForeignKey1(characteristicValue);
			LPCAdjustmentCharacteristics.add(
					LPCAdjustmentCharacteristicDTO,
					characteristicType.getId(),
					sequence);
			logger.info( "<<<<<<<<<<<adjument post>>>>>>>>>>>>");
	}

}
