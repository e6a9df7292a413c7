/*
 * Adds one characteristic to an existing to-do case from three input header values: the case id,
 * the characteristic type and the value. It builds the characteristic key, creates the row and
 * saves the change. It returns an empty DataElement.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmCACAddCharAdjustmentForScript extends CmCACAddCharAdjustmentForScript_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCACAddCharAdjustmentForScript.class);
	DataElement dataElement= new DataElement();
		
	String case_Id = null; 
    String char_Type = null; 
    String adj_Id = null; 
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		case_Id = getInputHeader().get(CmCACAddCharAdjustmentForScript_Gen.STRUCTURE.HEADER.CASE_ID);
		ToDoCase_Id toDoCase_Id = new ToDoCase_Id(case_Id);
		
		char_Type = getInputHeader().get(CmCACAddCharAdjustmentForScript_Gen.STRUCTURE.HEADER.CHAR_TYPE);
		adj_Id = getInputHeader().get(CmCACAddCharAdjustmentForScript_Gen.STRUCTURE.HEADER.CHAR_VAL);
		// trim() needs CHAR_TYPE to be present, so a missing type header throws before anything is
		// created. The case id and value are used exactly as received.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(char_Type.trim());
		// The key is type plus case plus sequence zero, so each call writes the row for sequence
		// zero of that type on that case.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase_Id,BigInteger.ZERO);
		CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId((EntityId)caseCharId);
		// The value is stored in the first foreign-key value slot rather than as a plain
		// characteristic value.
		caseCharacteristic_DTO.setCharacteristicValueForeignKey1(adj_Id);
		caseCharacteristic_DTO.newEntity();
		// Flushes the new row inside this read call, so the service writes data even though it is
		// a query page.
		saveChanges();
				
		// Nothing is ever put into this element, so callers get an empty result.
		return dataElement;
	}

}
