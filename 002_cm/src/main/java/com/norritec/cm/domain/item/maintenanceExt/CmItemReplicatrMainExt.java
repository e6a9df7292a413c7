/*
 * Checks, when a row is added or changed, that its STK_LOC_CD value starts with the active user's
 * SDO code. Both hooks read the code from the DataElement and fetch the user's SDO characteristic
 * with the same SQL as CmItemMaintExt.validateStoLoc. They add an error when the first five
 * characters differ, ignoring case.
 */
package com.norritec.cm.domain.item.maintenanceExt;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmItemReplicatrMainExt extends CmItemReplicatrMainExt_Gen {
	private static final Logger logger = LoggerFactory
			.getLogger(CmItemReplicatrMainExt.class);
	
	public void afterAdd(DataElement dataElement) {
		
		logger.info("Start:::CmItemReplicatrMainExt:::::::::::::::::::::::::::");
		
		String sdoCode=null;
		String StockLocationCode = (String)dataElement.get("STK_LOC_CD");
		
		String userId =  getActiveContextUser().getId().getIdValue().trim();
		PreparedStatement usrCharQuery = createPreparedStatement("SELECT SUBSTR(char_val_fk1,4,5) SDO FROM sc_user_char WHERE char_type_cd ='SDO' and user_id = :userId");
		usrCharQuery.bindString("userId", userId, "USER_ID");
		usrCharQuery.execute();	
		// If the user has no SDO characteristic or the row has no STK_LOC_CD value, the check is
		// skipped. A code under five characters makes substring throw.
		if (usrCharQuery.firstRow() != null)
			sdoCode=usrCharQuery.firstRow().getString("SDO");
			
		if(sdoCode!=null && StockLocationCode!=null){
			if(!sdoCode.equalsIgnoreCase(StockLocationCode.substring(0,5))){
				addError(MessageRepository.fileError("Stock Loc not belong to SDO"));
			}
		}
		
	}
	
	/**
	 * Same steps as afterAdd without the log line, so a change to the rule has to be made in both
	 * methods.
	 */
	public void afterChange(DataElement dataElement) {
		
		String sdoCode=null;
		String StockLocationCode = (String)dataElement.get("STK_LOC_CD");
		
		String userId =  getActiveContextUser().getId().getIdValue().trim();
		PreparedStatement usrCharQuery = createPreparedStatement("SELECT SUBSTR(char_val_fk1,4,5) SDO FROM sc_user_char WHERE char_type_cd ='SDO' and user_id = :userId");
		usrCharQuery.bindString("userId", userId, "USER_ID");
		usrCharQuery.execute();	
		if (usrCharQuery.firstRow() != null)
			sdoCode=usrCharQuery.firstRow().getString("SDO");
			
		if(sdoCode!=null && StockLocationCode!=null){
			if(!sdoCode.equalsIgnoreCase(StockLocationCode.substring(0,5))){
				addError(MessageRepository.fileError("Stock Loc not belong to SDO"));
			}
		}
		
	}
}
