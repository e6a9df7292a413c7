/*
 * Page maintenance that stores a value for the signed-in user in two user characteristics of type
 * GIS-CHAR. change takes CHAR_VAL from the request and, if the user exists, writes it to the
 * characteristic with sequence 1 and writes the current system date to sequence 2. Each row that
 * already exists is updated, and each missing row is created. read returns an empty element, and
 * add defers to the parent page.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmAddOrUpdateGisChar
	extends CmAddOrUpdateGisChar_Gen {
	
	
	public static Logger logger = LoggerFactory.getLogger(CmAddOrUpdateGisChar.class);
	String charVal = null;
	
	DataElement rootElement;

	

	@Override
	protected void change(DataElement dataElement) throws ApplicationError {
		
		
		charVal = dataElement.get(STRUCTURE.CHAR_VAL);
		
		// The user id is rebuilt from the trimmed id value of the active context user.
		User_Id user_Id =  new User_Id(getActiveContextUser().getId().getIdValue().trim());
		
		if(!isNull(user_Id.getEntity())) {
			CharacteristicType_Id DIV_CHARTYPE = new CharacteristicType_Id("GIS-CHAR");
			//Update value in characteristic1
			
			UserCharacteristic_Id  userCharId = new UserCharacteristic_Id(user_Id ,DIV_CHARTYPE,BigInteger.ONE);
			
			// Sequence 1 holds the value: an existing row has its ad hoc value replaced through
			// its DTO, and otherwise a new row is created.
			if(!isNull(userCharId.getEntity())) {

			UserCharacteristic_DTO dto = userCharId.getEntity().getDTO();
			dto.setAdhocCharacteristicValue(charVal.trim());
			dto.setId((EntityId)userCharId);
			userCharId.getEntity().setDTO(dto);
			}
			
			else {
				//Create a Characteristic Entry
					
				try {
					UserCharacteristic_DTO discomUserCharDto = new UserCharacteristic_DTO();
					discomUserCharDto.setAdhocCharacteristicValue(charVal.trim());
					discomUserCharDto.setId((EntityId)userCharId);
					// Creation errors are printed and then rethrown, so the whole change fails.
					discomUserCharDto.newEntity();
					
				}catch(Exception e) {
					e.printStackTrace();
					throw e;
				}
				

			}
			
			//Update value in characteristic2 - Sysdate
			
			UserCharacteristic_Id userCharId1 = new UserCharacteristic_Id(user_Id ,DIV_CHARTYPE,new BigInteger("2"));
			
			// Sequence 2 records, as text, the system date on which this change ran, using the
			// same update-or-create steps.
			if(!isNull(userCharId1.getEntity())) {
				UserCharacteristic_DTO dto = userCharId1.getEntity().getDTO();
				dto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString().trim());
				dto.setId((EntityId)userCharId1);
				userCharId1.getEntity().setDTO(dto);
			}
			
			else {
				//Create a Characteristic Entry
					
				try {
					UserCharacteristic_DTO discomUserCharDto = new UserCharacteristic_DTO();
					discomUserCharDto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString().trim());
					discomUserCharDto.setId((EntityId)userCharId1);
					discomUserCharDto.newEntity();
					
				}catch(Exception e) {
					e.printStackTrace();
					throw e;
				}
				
			}
			
			
		}
		
	}

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		this.rootElement = new DataElement();
		
		SessionHolder.getSession();
		
		return this.rootElement;
	}
	
	/**
	 * Returns true without any lookup.
	 */
	public Boolean checkForExistingChar() {
		Boolean status = true;
		
		return status;
	}

	@Override
	protected PageHeader add(DataElement dataElement) throws ApplicationError {
		return super.add(dataElement);
	}
}
