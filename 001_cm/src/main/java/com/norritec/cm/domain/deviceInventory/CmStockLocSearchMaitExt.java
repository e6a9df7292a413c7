/*
 * After a stock location record is read, this extension checks whether the signed-in user may see
 * it and adds an error if not. afterRead gets the user's parent stock location codes from a
 * CmInvTransferMaintExt instance and compares them with the ID of the location that was read. If
 * the user holds one of four discom-level codes, isUserHavingSuperParentStkLoc decides instead, by
 * matching the location's DISCOM characteristic. Every other hook passes straight to the
 * superclass.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmStockLocSearchMaitExt extends CmStockLocSearchMaitExt_Gen {

	/**
	 * One logger, shared by all instances, for the access trace messages written in afterRead.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmStockLocSearchMaitExt.class);

	@Override
	public void aboutToChange(DataElement element) {
		super.aboutToChange(element);
	}

	@Override
	public void aboutToDelete(DataElement element) {
		super.aboutToDelete(element);
	}

	@Override
	public void aboutToDeleteElement(String elementName, DataElement element,
			EntityId keyToDelete) {
		super.aboutToDeleteElement(elementName, element, keyToDelete);
	}

	@Override
	public void afterAdd(DataElement element) {
		super.afterAdd(element);
	}

	@Override
	public void afterAddElement(String elementName, DataElement element,
			BusinessEntity newElement) {
		super.afterAddElement(elementName, element, newElement);
	}

	@Override
	public void afterChange(DataElement element) {
		super.afterChange(element);
	}

	@Override
	public void afterChangeElement(String elementName, DataElement element,
			BusinessEntity changedElement) {
		super.afterChangeElement(elementName, element, changedElement);
	}

	@Override
	public void afterCopy(PageHeader fromHeader, PageHeader toHeader) {
		super.afterCopy(fromHeader, toHeader);
	}

	@Override
	public void afterPopulateElement(String elementName, DataElement element,
			BusinessEntity populatedElement) {
		super.afterPopulateElement(elementName, element, populatedElement);
	}

	@Override
	public void afterPopulateList(String listName, ItemList itemList,
			SimpleEntityList entityList, BusinessEntity entity) {
		super.afterPopulateList(listName, itemList, entityList, entity);
	}

	@Override
	public void afterRead(DataElement element) {
		// This empty list is replaced at once by the list that getUserParentStockLoc returns.
		ArrayList<String> userParentStkLocList = new ArrayList<String>();
		// A new instance is created here only to call getUserParentStockLoc; no other state of
		// that class is used.
		CmInvTransferMaintExt cmI = new CmInvTransferMaintExt();
		userParentStkLocList = cmI.getUserParentStockLoc();
		logger.info(getActiveContextUser()  +"'s Parent Location:"+ userParentStkLocList);
		// A user with no parent location codes gets an error, and the location itself is never
		// checked.
		if (userParentStkLocList.isEmpty()) {
			logger.info(getActiveContextUser().getId().getIdValue()+" ParentStock Location not exist in user Characteristics");
			addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
		} else {
			// The primary row's ID is cast to StockLocation_Id. It is trimmed before the exact,
			// case-sensitive comparison with the user's codes.
			StockLocation_Id sLocId = (StockLocation_Id) element
					.getPrimaryRow().getId();
			String selectedLoc = sLocId.getIdValue().trim();
			Boolean isValidStkLoc = false;
			// Holding any one of these four codes switches to the characteristic match. For
			// example, for the list ["PVVNL", "L100"] the direct match against L100 is never
			// tried.
			if ((userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL") || userParentStkLocList.contains("DVVNL") || userParentStkLocList.contains("PUVNL"))) {
				isValidStkLoc = isUserHavingSuperParentStkLoc(userParentStkLocList,sLocId);
			} else {
				// The loop has no break, so it logs every code even after a match is found.
				for (Iterator i = userParentStkLocList.iterator(); i.hasNext();) {
					String userParentLoc = (String) i.next();
					logger.info("UserParent Location:"+ userParentLoc);
					if (userParentLoc.equals(selectedLoc)) {
						isValidStkLoc = true;
					}
				}
			}
			// Both paths end here, and the error names the user and the location that was refused.
			if (!isValidStkLoc) {
				logger.info(getActiveContextUser().getId().getIdValue()  + "Unable to access:" + selectedLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(),selectedLoc));
			}
		}
		// The superclass hook runs last, whether or not an error was added above.
		super.afterRead(element);
	}

	@Override
	public void afterSaveList(String listName, ItemList itemList,
			SimpleEntityList entityList, BusinessEntity entity) {
		super.afterSaveList(listName, itemList, entityList, entity);
	}

	@Override
	public DataElement defaultForAdd(DataElement element) {
		return super.defaultForAdd(element);
	}

	@Override
	public void processDefault(String elementName, DataElement element) {
		super.processDefault(elementName, element);
	}
	
	// A discom-level user may access any stock location whose DISCOM characteristic matches that discom
	private boolean isUserHavingSuperParentStkLoc(ArrayList<String> userParentStkLocList,StockLocation_Id sLocId){
		boolean isSuperStockLoc = false;
		logger.info("user Paremntlocation have Super ParentLaocation");
		System.out.println("");
		// Only one discom is tested. Later checks overwrite earlier ones, so a list holding both
		// PVVNL and PUVNL tests PUVNL.
		String discom = "";
		if(userParentStkLocList.contains("PVVNL")){
			discom = "PVVNL";
		}
		if(userParentStkLocList.contains("MVVNL")){
			discom = "MVVNL";
		}
		if(userParentStkLocList.contains("DVVNL")){
			discom = "DVVNL";
		}
		if(userParentStkLocList.contains("PUVNL")){
			discom = "PUVNL";
		}
		// Every characteristic row of the location is scanned, whatever its effective date. One
		// row with type DISCOM and a value equal to the chosen code is enough, and both sides are
		// trimmed first.
		for(Iterator i =sLocId.getEntity().getCharacteristics().iterator();i.hasNext();){
			StockLocationCharacteristic stkLocChar =(StockLocationCharacteristic)i.next();
			if(stkLocChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DISCOM") && stkLocChar.getCharacteristicValue().trim().equals(discom)){
				isSuperStockLoc = true;
			}
		}
		return isSuperStockLoc;
	}

}
