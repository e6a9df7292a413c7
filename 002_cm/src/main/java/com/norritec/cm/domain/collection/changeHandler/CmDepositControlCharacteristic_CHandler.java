/*
 * Gives each newly added deposit control a characteristic of type "SDO1" that holds the creating
 * user's own "SDO1" value. handleAdd reads the creator, getUserSDO finds the value, and
 * addDepositCtrlCharacteristic builds and creates the characteristic. This is the characteristic
 * that the deposit control handler's last-month query matches on.
 */
package com.norritec.cm.domain.collection.changeHandler;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristics;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public  class CmDepositControlCharacteristic_CHandler  extends AbstractChangeHandler<DepositControl> {
	private static final Logger logger = LoggerFactory.getLogger(CmDepositControlCharacteristic_CHandler.class);


	String value = null;	
	
	 public void handleAdd(DepositControl newOrChangedDC){
		logger.debug("**In handleAdd of DC Change handler**");
		User createdByUser = (User)newOrChangedDC.getUserId().getEntity();
		String createdUserSdo = getUserSDO(createdByUser);
		String CharTypeCode = "SDO1";
		addDepositCtrlCharacteristic(newOrChangedDC, CharTypeCode, createdUserSdo);
		}
	
	 
	private void addDepositCtrlCharacteristic(DepositControl DC, String CharTypeCode,String createdUserSdo){
	    logger.debug(" Adding New Characteristic Value for DepositControl :" + CharTypeCode  +" for DepositControl_ID :+" +DC.getId());
	     
		DC.entityName();
        	 DepositControlCharacteristic_DTO DCCharDTO  = new DepositControlCharacteristic_DTO();
             
        	 // The characteristic id combines the control's id, type "SDO1" and sequence 1, so
        	 // each control gets one "SDO1" entry at that sequence.
        	 DepositControlCharacteristic_Id DCtrlCharId = new DepositControlCharacteristic_Id(DC.getId(),new CharacteristicType_Id(CharTypeCode),BigInteger.ONE);
        	 DCCharDTO.setId((EntityId)DCtrlCharId);
             
             // When the user has no "SDO1" characteristic, the value set here is null.
             DCCharDTO.setAdhocCharacteristicValue( createdUserSdo);
     
             try
             {
                 // An exception from creating the entity is caught and printed rather than raised
                 // as an error, so it does not stop the deposit control from being added.
                 DCCharDTO.newEntity();
                 logger.debug(" Added New Characteristic Value for DepositControl :" + CharTypeCode);
             }
             catch(Exception e)
             {
                 e.printStackTrace();
             }
             }
	
	/**
	 * Returns the first "SDO1" value trimmed, or null when none exists. Unlike getUserDivision in
	 * the deposit control handler, it adds no error.
	 */
	public  String getUserSDO(User usr) {
		String sdo=null;
		UserCharacteristics uChars  =usr.getCharacteristics();
		for(UserCharacteristic uChar :uChars ){
			if(uChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SDO1")) {
				sdo=uChar.getAdhocCharacteristicValue().toString().trim();
				break;
			}
		}
		return sdo;
	}
	
	
}
