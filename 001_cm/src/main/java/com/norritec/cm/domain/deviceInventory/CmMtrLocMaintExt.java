/*
 * Validates stock location history rows when a maintenance is added or changed. Each added or
 * changed row in the STK_LOC_HIST list has its stock location checked against the parent stock
 * locations that CmInvTransferMaintExt.getUserParentStockLoc returns for the active user. If that
 * list holds one of four hard-coded codes, the row passes when the location has a DISCOM
 * characteristic equal to that code. Otherwise the row passes only when the location id appears in
 * the list. Failures are logged and reported through addError before the superclass hook runs, and
 * the other overrides only delegate.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory_DTO;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmMtrLocMaintExt extends CmMtrLocMaintExt_Gen {
	
/**
 * Static, so all instances share it; it records each check and each rejection at info level.
 */
public static Logger logger =
	      LoggerFactory.getLogger(CmMtrLocMaintExt.class);

@Override
public void aboutToChange(DataElement arg0) {
	super.aboutToChange(arg0);
}

@Override
public void aboutToDelete(DataElement arg0) {
	super.aboutToDelete(arg0);
}

@Override
public void aboutToDeleteElement(String arg0, DataElement arg1,
		EntityId arg2) {
	super.aboutToDeleteElement(arg0, arg1, arg2);
}

/**
 * Runs the location check first and calls super.afterAdd last, so any errors are already added
 * when the superclass hook runs. The body matches afterChange line for line, so a change to the
 * rule has to be made in both.
 */
@Override
public void afterAdd(DataElement arg0) {
	System.out.println("");
	
	ItemList<DataElement> list = arg0.getList(new ServiceListConstant("STK_LOC_HIST"));
	for (DataElement de: list){
		// Rows that were neither added nor changed are skipped, so history entries left untouched
		// are not checked again.
		if(de.isChange() || de.isAdd()) {
			MeterLocationHistory_DTO mtrHstDto = (MeterLocationHistory_DTO)de.getPrimaryRow();
	    
		    // Trimmed so that padding on the id cannot break the exact equals comparisons below.
		    // The user's list entries are not trimmed.
		    String selectedLoc=mtrHstDto.getStockLocationId().getIdValue().trim();
		    CmInvTransferMaintExt ext = new CmInvTransferMaintExt();
	    	boolean isValidStkLoc = false;
		    ArrayList<String> userParentStkLocList=new ArrayList<String>();
			
		    userParentStkLocList=ext.getUserParentStockLoc();
			logger.info(getActiveContextUser() + "'s  Parent Location:"+userParentStkLocList);
			// With an empty list there is nothing to compare against, so the row gets only the
			// missing-parent-location error and skips the location check.
			if(userParentStkLocList.isEmpty()){
				logger.info(getActiveContextUser().getId().getIdValue() +" ParentStock Location not exist in user Characteristics");
				addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
			}
			else{
				
				// Any one of the four codes switches the row to the characteristic check, even if
				// the list also holds ordinary location ids. Those ids are then ignored for this
				// row.
				if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL")
				          || userParentStkLocList.contains("DVVNL") || userParentStkLocList.contains("PUVNL")){
					isValidStkLoc=isUserHavingSuperParentStkLoc(userParentStkLocList,new StockLocation_Id(selectedLoc));
				}
				else{
					// Plain membership test with case-sensitive equals. For example, entries [A1,
					// B2] with selected location B2 pass, while a selection of b2 fails. The loop
					// keeps going after a match, which leaves the result unchanged.
					Iterator<String> i = userParentStkLocList.iterator();
		            while (i.hasNext()) {
		                String userPLoc = i.next();
		                if(userPLoc.equals(selectedLoc)){
		                    isValidStkLoc=true;
		                    
		                }
		            }
				}
				// Adds one error for each failing row, carrying the user id and the rejected
				// location.
				if (!isValidStkLoc){
		        logger.info(getActiveContextUser().getId().getIdValue() +"Unable to access:"+selectedLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(), selectedLoc));
				}
			}//fetch user parent loc end
		}//if end
	}//for loop end
	super.afterAdd(arg0);
}

/**
 * This override and the other bodiless ones pass their arguments unchanged to the generated
 * superclass.
 */
@Override
public void afterAddElement(String arg0, DataElement arg1,
		BusinessEntity arg2) {
	super.afterAddElement(arg0, arg1, arg2);
}

/**
 * Applies the same per-row check as afterAdd when the maintenance is changed, then calls
 * super.afterChange.
 */
@Override
public void afterChange(DataElement arg0) {
	ItemList<DataElement> list = arg0.getList(new ServiceListConstant("STK_LOC_HIST"));
	for (DataElement de: list){
		if(de.isChange() || de.isAdd()) {
			MeterLocationHistory_DTO mtrHstDto = (MeterLocationHistory_DTO)de.getPrimaryRow();
		    String selectedLoc=mtrHstDto.getStockLocationId().getIdValue().trim();
		    
		    CmInvTransferMaintExt ext = new CmInvTransferMaintExt();
	    	boolean isValidStkLoc = false;
		    ArrayList<String> userParentStkLocList=new ArrayList<String>();
			
		    userParentStkLocList=ext.getUserParentStockLoc();
			logger.info(getActiveContextUser() + "'s  Parent Location:"+userParentStkLocList);
			if(userParentStkLocList.isEmpty()){
				logger.info(getActiveContextUser().getId().getIdValue() +" ParentStock Location not exist in user Characteristics");
				addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
			}
			else{
				
				if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL")
				          || userParentStkLocList.contains("DVVNL") || userParentStkLocList.contains("PUVNL")){
					isValidStkLoc=isUserHavingSuperParentStkLoc(userParentStkLocList,new StockLocation_Id(selectedLoc));
				}
				else{
					Iterator<String> i = userParentStkLocList.iterator();
		            while (i.hasNext()) {
		                String userPLoc = i.next();
		                if(userPLoc.equals(selectedLoc)){
		                    isValidStkLoc=true;
		                    
		                }
		            }
				}
				if (!isValidStkLoc){
		        logger.info(getActiveContextUser().getId().getIdValue() +"Unable to access:"+selectedLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(), selectedLoc));
				}
			}//fetch user parent loc end
		}//if end
	}//for loop end
	super.afterChange(arg0);
}

@Override
public void afterChangeElement(String arg0, DataElement arg1,
		BusinessEntity arg2) {
	super.afterChangeElement(arg0, arg1, arg2);
}

@Override
public void afterCopy(PageHeader arg0, PageHeader arg1) {
	super.afterCopy(arg0, arg1);
}

@Override
public void afterPopulateElement(String arg0, DataElement arg1,
		BusinessEntity arg2) {
	super.afterPopulateElement(arg0, arg1, arg2);
}

@Override
public void afterPopulateList(String arg0, ItemList arg1,
		SimpleEntityList arg2, BusinessEntity arg3) {
	super.afterPopulateList(arg0, arg1, arg2, arg3);
}

@Override
public void afterRead(DataElement arg0) {
	super.afterRead(arg0);
}

@Override
public void afterSaveList(String arg0, ItemList arg1, SimpleEntityList arg2,
		BusinessEntity arg3) {
	super.afterSaveList(arg0, arg1, arg2, arg3);
}

/**
 * Returns the superclass default unchanged, so nothing is preset here for a new entry.
 */
@Override
public DataElement defaultForAdd(DataElement arg0) {
	return super.defaultForAdd(arg0);
}

@Override
public void processDefault(String arg0, DataElement arg1) {
	super.processDefault(arg0, arg1);
}




/**
 * 
 * this function is used to check is user having super parent stock location   
 *@param userParentStkLocList
 *@param sLocId 
 *@return true if the stock location's DISCOM characteristic matches the user's discom
 */

private boolean isUserHavingSuperParentStkLoc(
		ArrayList<String> userParentStkLocList, StockLocation_Id sLocId) {
	    // Starts false and only a matching characteristic sets it, so a location with no
	    // characteristics yields false.
	    boolean isSuperStockLoc=false;
		logger.info("user Paremntlocation is Super Parent Laocation");
		String discom = "";
		// The four checks run in sequence and each match overwrites the one before. If the list
		// holds several codes, the last one checked wins: a list holding the first and third
		// checked codes yields the third. Both callers call this only when at least one code is
		// present, so discom is always set before the comparison.
		if (userParentStkLocList.contains("PVVNL")) {
		discom  = "PVVNL";
		}
		if (userParentStkLocList.contains("MVVNL")) {
		discom  = "MVVNL";
		}
		if (userParentStkLocList.contains("DVVNL")) {
		discom  = "DVVNL";
		}
		if (userParentStkLocList.contains("PUVNL")) {
		discom  = "PUVNL";
		}
	    // Loads the stock location entity from its id and walks all of its characteristics. Any
	    // characteristic of type DISCOM whose trimmed value equals discom makes the result true,
	    // and characteristics of other types are ignored.
	    Iterator i = sLocId.getEntity().getCharacteristics().iterator();
		while (i.hasNext()) {
		StockLocationCharacteristic stkLocChar = (StockLocationCharacteristic) i.next();
		if(stkLocChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DISCOM")
				&& stkLocChar.getCharacteristicValue().trim().equals(discom)){
		isSuperStockLoc=true;
		}
		}
	    return isSuperStockLoc;
	}

 
}
