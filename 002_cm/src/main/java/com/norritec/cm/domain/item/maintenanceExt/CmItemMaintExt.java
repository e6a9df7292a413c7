/*
 * Enforces two item rules when an item is added or changed: no other item may share its badge
 * number, and each stock location in its location history must start with the active user's SDO
 * code. afterAdd, afterChange and aboutToChange run the same steps on the DataElement's primary
 * row, cast to Item_DTO. Every stock location check goes through validateStoLoc, which reads the
 * user's SDO characteristic. Failures are reported with addError, and the other overridden hooks
 * pass straight to the superclass.
 */
package com.norritec.cm.domain.item.maintenanceExt;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemLocationHistory;
import com.norritec.ccb.domain.meterread.item.entity.Item_DTO;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

public class CmItemMaintExt extends CmItemMaintExt_Gen {
	private static final Logger logger = LoggerFactory
	.getLogger(CmItemMaintExt.class);
	
	public void afterAdd(DataElement de) {
		{
			logger.info("Start:::CmItemMaintExt:::::::::::::::::::::::::::");
			Item_DTO itemDto=(Item_DTO)de.getPrimaryRow();
			String batchNbr=itemDto.getBadgeNumber();
			// The query has no clause excluding the current item, so it counts every stored item
			// with this badge number, the item itself included once it is stored.
			Query<Item>query =createQuery("from Item itm where itm.badgeNumber=:batch_nbr");
			query.bindStringProperty("batch_nbr",Item.properties.badgeNumber,batchNbr);
			// A single match passes. The error is raised only when two or more items carry the
			// badge number, so a result of 2 adds one error.
			if(query.list().size()>1){
				addError(MessageRepository.fileError("Badge Number alreday exist"));
			}
			
			// Each history entry is checked on its own, so one item can add several stock location
			// errors, one per mismatching entry; null entries in the set are skipped.
			Set<ItemLocationHistory> itemLocHist = itemDto.getEntity().getLocationHistories().asSet();
			String StockLocationCode=null;
			for(ItemLocationHistory itemLoc : itemLocHist){
				if(itemLoc!=null){
					StockLocationCode = itemLoc.getStockLocationId().getIdValue();
					validateStoLoc(StockLocationCode);
				}
			}
		}

	}
	
	/**
	 * Same steps as afterAdd, so a change to either rule has to be repeated here and in
	 * aboutToChange.
	 */
	public void afterChange(DataElement de) {
		{
			logger.info("Start:::CmItemMaintExt:::::::::::::::::::::::::::");
			Item_DTO itemDto=(Item_DTO)de.getPrimaryRow();
			String batchNbr=itemDto.getBadgeNumber();
			Query<Item>query =createQuery("from Item itm where itm.badgeNumber=:batch_nbr");
			query.bindStringProperty("batch_nbr",Item.properties.badgeNumber,batchNbr);
			if(query.list().size()>1){
				addError(MessageRepository.fileError("Badge Number alreday exist"));
			}
			
			Set<ItemLocationHistory> itemLocHist = itemDto.getEntity().getLocationHistories().asSet();
			String StockLocationCode=null;
			for(ItemLocationHistory itemLoc : itemLocHist){
				if(itemLoc!=null){
					StockLocationCode = itemLoc.getStockLocationId().getIdValue();
					validateStoLoc(StockLocationCode);
				}
			}			
		}

	}
	
	@Override
	public void afterAddElement(String fieldEntry, DataElement de, BusinessEntity entityName) {
		super.afterAddElement(fieldEntry, de, entityName);
	}
	
	@Override
	public void afterChangeElement(String fieldEntry, DataElement de, BusinessEntity entityName) {
		super.afterChangeElement(fieldEntry, de, entityName);
	}
	
	@Override
	public void aboutToAdd(DataElement arg0) {
		
		System.out.println();
		
		super.aboutToAdd(arg0);
	}
	
	/**
	 * Repeats the afterAdd checks without the log line.
	 */
	public void aboutToChange(DataElement de) {
		Item_DTO itemDto=(Item_DTO)de.getPrimaryRow();
		String batchNbr=itemDto.getBadgeNumber();
		Query<Item>query =createQuery("from Item itm where itm.badgeNumber=:batch_nbr");
		query.bindStringProperty("batch_nbr",Item.properties.badgeNumber,batchNbr);
		if(query.list().size()>1){
			addError(MessageRepository.fileError("Badge Number alreday exist"));
		}
		
		Set<ItemLocationHistory> itemLocHist = itemDto.getEntity().getLocationHistories().asSet();
		String StockLocationCode=null;
		for(ItemLocationHistory itemLoc : itemLocHist){
			if(itemLoc!=null){
				StockLocationCode = itemLoc.getStockLocationId().getIdValue();
				validateStoLoc(StockLocationCode);
			}
		}		
	}
	
	
	@Override
	public void afterRead(DataElement dataElement) {
		
		System.out.println();
		
		super.afterRead(dataElement);
	}
	
	// Checks that the stock location belongs to the active user's SDO
	public void validateStoLoc(String StockLocationCode){
		String sdoCode=null;
		String userId =  getActiveContextUser().getId().getIdValue().trim();
		// SUBSTR is 1-based, so this takes five characters starting at the fourth of char_val_fk1;
		// for "ABCDEFGHI" the SDO is "DEFGH".
		PreparedStatement usrCharQuery = createPreparedStatement("SELECT SUBSTR(char_val_fk1,4,5) SDO FROM sc_user_char WHERE char_type_cd ='SDO' and user_id = :userId");
		usrCharQuery.bindString("userId", userId, "USER_ID");
		usrCharQuery.execute();	
		// With no SDO characteristic row for the user, sdoCode stays null and the check below is
		// skipped.
		if (usrCharQuery.firstRow() != null)
			sdoCode=usrCharQuery.firstRow().getString("SDO");
			
		if(sdoCode!=null && StockLocationCode!=null){
			// Compares case-insensitively with the first five characters of the code: "defgh01"
			// passes against SDO "DEFGH", while "DEFGX01" fails. A code shorter than five
			// characters makes substring throw StringIndexOutOfBoundsException.
			if(!sdoCode.equalsIgnoreCase(StockLocationCode.substring(0,5))){
				addError(MessageRepository.fileError("Stock Loc not belong to SDO"));
			}
		}
	}

}
