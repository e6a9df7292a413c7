/*
 * Validates that every added or changed row in the item's ITEM_LOC_HIST list points at a stock
 * location the active user may use. afterAdd and afterChange run the same check on each such row
 * and then call the superclass hook; the other overrides only delegate. The user's parent
 * locations come from CmInvTransferMaintExt. If they include any of the codes MVVNL, PVVNL, DVVNL
 * or PUVNL, a row passes when the selected location has a DISCOM characteristic equal to the
 * chosen code; otherwise the selected location must equal one of the parent locations. Each
 * failure is reported through addError with a MessageRepository message.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.item.entity.ItemLocationHistory_DTO;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmItemLocMaitExt extends
		CmItemLocMaitExt_Gen {
	/**
	 * Static logger shared by every instance and used only for the trace messages of the location
	 * check.
	 */
	public static  Logger logger = LoggerFactory.getLogger(CmMtrLocMaintExt.class);
	@Override
	public void aboutToChange(DataElement arg0) {
		super.aboutToChange(arg0);
	}

	@Override
	public void aboutToDelete(DataElement arg0) {
		super.aboutToDelete(arg0);
	}

	@Override
	public void aboutToDeleteElement(String arg0, DataElement arg1, EntityId arg2) {
		super.aboutToDeleteElement(arg0, arg1, arg2);
	}

	@Override
	public void afterAdd(DataElement dataElement) {
		System.out.println("");
		
		// The list is fetched by the literal name, which must match the name constant of
		// list_ITEM_LOC_HIST in the generated structure. Rows that are neither added nor changed
		// are skipped, so unchanged history rows are never checked.
		ItemList<DataElement> list=(ItemList<DataElement>) dataElement.getList(new ServiceListConstant("ITEM_LOC_HIST"));
		for(DataElement de : list){
			if(de.isChange() || de.isAdd()){
				ItemLocationHistory_DTO mtrHstDto =(ItemLocationHistory_DTO)de.getPrimaryRow();
				// The id is trimmed before it is compared with parent-location codes and before it
				// is used to build a StockLocation_Id.
				String selectedLoc=mtrHstDto.getStockLocationId().getIdValue().trim();
				//validate selected stock location
				CmInvTransferMaintExt ext=new CmInvTransferMaintExt();
				ArrayList<String> userParentStkLocList = new ArrayList<String>();
				// A new CmInvTransferMaintExt is created for each qualifying row, and its result
				// replaces the empty list made on the line above.
				userParentStkLocList=ext.getUserParentStockLoc();
				logger.info(getActiveContextUser()+"'s Parent Location:"+userParentStkLocList);
				// A user with no parent locations gets this error once per qualifying row, and no
				// location comparison is made for that row.
				if(userParentStkLocList.isEmpty()){
					logger.info(getActiveContextUser().getId().getIdValue()+" ParentStock Location not exist in user Characteristics");
					addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
				}else{
					//check for discom
					boolean isValidStkLoc=false;
					// Any one of the four codes sends the row to the DISCOM check, even if the
					// list also holds ordinary codes; for example, with [MVVNL, X1] the selected
					// location is never compared with X1.
					if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL") ||
							userParentStkLocList.contains("DVVNL") || 
							userParentStkLocList.contains("PUVNL")){
						
						isValidStkLoc=isUserHavingSuperParentStkLoc(userParentStkLocList, new StockLocation_Id(selectedLoc));
					}else{
						// Otherwise an exact, case-sensitive match with any parent location is
						// enough. The loop goes on after a hit, but the flag only ever changes
						// from false to true.
						Iterator<String> locIterator=userParentStkLocList.iterator();
						while(locIterator.hasNext()){
							String userPLoc=locIterator.next();
							if(userPLoc.equals(selectedLoc)){
								isValidStkLoc=true;
							}
						}
					}
					
					if(!isValidStkLoc){
						logger.info(getActiveContextUser().getId().getIdValue()+"Unable to access:"+selectedLoc);
						// The message carries both the user id and the rejected location code.
						addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(),selectedLoc));
						
					}
				
				}
				
				
			}
		}
		
		
		super.afterAdd(dataElement);
	}

	@Override
	public void afterAddElement(String arg0, DataElement arg1, BusinessEntity arg2) {
		super.afterAddElement(arg0, arg1, arg2);
	}

	@Override
	public void afterChange(DataElement dataElement) {
		// Applies the same per-row rule as afterAdd. A change to the rule in one method must be
		// made in the other too, or adds and changes will be judged differently.
		ItemList<DataElement> list=(ItemList<DataElement>) dataElement.getList(new ServiceListConstant("ITEM_LOC_HIST"));
		for(DataElement de : list){
			if(de.isChange() || de.isAdd()){
				ItemLocationHistory_DTO mtrHstDto =(ItemLocationHistory_DTO)de.getPrimaryRow();
				String selectedLoc=mtrHstDto.getStockLocationId().getIdValue().trim();
				//validate selected stock location
				CmInvTransferMaintExt ext=new CmInvTransferMaintExt();
				ArrayList<String> userParentStkLocList = new ArrayList<String>();
				userParentStkLocList=ext.getUserParentStockLoc();
				logger.info(getActiveContextUser()+"'s Parent Location:"+userParentStkLocList);
				if(userParentStkLocList.isEmpty()){
					logger.info(getActiveContextUser().getId().getIdValue()+" ParentStock Location not exist in user Characteristics");
					addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
				}else{
					//check for discom
					boolean isValidStkLoc=false;
					if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL") ||
							userParentStkLocList.contains("DVVNL") || 
							userParentStkLocList.contains("PUVNL")){
						
						isValidStkLoc=isUserHavingSuperParentStkLoc(userParentStkLocList, new StockLocation_Id(selectedLoc));
					}else{
						Iterator<String> locIterator=userParentStkLocList.iterator();
						while(locIterator.hasNext()){
							String userPLoc=locIterator.next();
							if(userPLoc.equals(selectedLoc)){
								isValidStkLoc=true;
							}
						}
					}
					
					if(!isValidStkLoc){
						logger.info(getActiveContextUser().getId().getIdValue()+"Unable to access:"+selectedLoc);
						addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(),selectedLoc));
					}
				
				}
				
				
			}
		}
		System.out.println();
		super.afterChange(dataElement);
		
	}

	@Override
	public void afterChangeElement(String arg0, DataElement arg1, BusinessEntity arg2) {
		
		super.afterChangeElement(arg0, arg1, arg2);
	}

	@Override
	public void afterCopy(PageHeader arg0, PageHeader arg1) {
		
		super.afterCopy(arg0, arg1);
	}

	@Override
	public void afterPopulateElement(String arg0, DataElement arg1, BusinessEntity arg2) {
		
		super.afterPopulateElement(arg0, arg1, arg2);
	}

	@Override
	public void afterPopulateList(String arg0, ItemList arg1, SimpleEntityList arg2, BusinessEntity arg3) {
		
		super.afterPopulateList(arg0, arg1, arg2, arg3);
	}

	@Override
	public void afterRead(DataElement arg0) {
		super.afterRead(arg0);
	}

	@Override
	public void afterSaveList(String arg0, ItemList arg1, SimpleEntityList arg2, BusinessEntity arg3) {
		
		super.afterSaveList(arg0, arg1, arg2, arg3);
	}

	@Override
	public DataElement defaultForAdd(DataElement arg0) {
		
		return super.defaultForAdd(arg0);
	}

	@Override
	public void processDefault(String arg0, DataElement arg1) {
		
		super.processDefault(arg0, arg1);
	}
	//validate stock location for super parent
	private boolean isUserHavingSuperParentStkLoc(ArrayList<String> userParentStkLocList,StockLocation_Id sLocId){
		// Later tests overwrite earlier ones, so when several codes are present the last one in
		// the order PVVNL, MVVNL, DVVNL, PUVNL is used; for example, [PVVNL, DVVNL] gives DVVNL.
		// Callers reach this method only when at least one of the codes is in the list.
		boolean isSuperStockLoc=false;
		logger.info("user Paremntlocation have Super Parent Laocation");
		String discom = "";
		if(userParentStkLocList.contains("PVVNL")){
			discom="PVVNL";
		}
		if(userParentStkLocList.contains("MVVNL")){
			discom="MVVNL";
		}
		if(userParentStkLocList.contains("DVVNL")){
			discom="DVVNL";
		}
		if(userParentStkLocList.contains("PUVNL")){
			discom="PUVNL";
		}
		// Every characteristic of the selected location is scanned without stopping early. The
		// result is true if any characteristic whose trimmed type id is DISCOM has a trimmed value
		// equal to the chosen code.
		Iterator characteristicIterator=sLocId.getEntity().getCharacteristics().iterator();
		while(characteristicIterator.hasNext()){
			StockLocationCharacteristic stkLocChar=(StockLocationCharacteristic) characteristicIterator.next();
			if(stkLocChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DISCOM")){
				if(stkLocChar.getCharacteristicValue().trim().equals(discom)){
					isSuperStockLoc=true;
				}
			}
		}
		return isSuperStockLoc;
		
	}

}
