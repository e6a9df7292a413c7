/*
 * Checks, whenever the record is changed, that its STK_LOC_CD stock location is one the active
 * user may use, and reports each failure through addError before the superclass afterChange runs.
 * The user's parent locations are built by getUserParentStockLoc from the user's PSTK_LOC
 * characteristics. If they include any of the codes MVVNL, PVVNL, DVVNL or PUVNL,
 * isUserHavingSuperParentStkLoc decides by the location's DISCOM characteristic; otherwise the
 * location must equal a parent location. The remaining overrides, afterAdd among them, only
 * delegate to the superclass, so a new record is not checked here.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmItemReplicaMaintExt extends
		CmItemReplicaMaintExt_Gen {
	public static  Logger logger = LoggerFactory.getLogger(CmItemReplicaMaintExt.class);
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
	public void afterAdd(DataElement arg0) {
		
		super.afterAdd(arg0);
	}

	@Override
	public void afterAddElement(String arg0, DataElement arg1, BusinessEntity arg2) {
		
		super.afterAddElement(arg0, arg1, arg2);
	}

	@Override
	public void afterChange(DataElement dataElement) {
		logger.info("Item replicator StockLocation validation");
		// The value is cast straight to String. The entity lookup below uses its trimmed form,
		// while the plain comparison further down uses it exactly as read.
		String stockLoc=(String)dataElement.get("STK_LOC_CD");
		logger.info("Stock location id:"+stockLoc);
		StockLocation_Id stkLocId=new StockLocation_Id(stockLoc.trim());
		//validate selected stock location
		ArrayList<String> userParentStkLocList = new ArrayList<String>();
		// The list comes from this class's own getUserParentStockLoc, built from the active user's
		// characteristics on each call.
		userParentStkLocList=getUserParentStockLoc();
		logger.info(getActiveContextUser()+"'s  Parent Location:"+userParentStkLocList);
		if(userParentStkLocList.isEmpty()){
			logger.info(getActiveContextUser().getId().getIdValue()+" ParentStock Location not exist in user Characteristics");
			addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
		}else{
			//check for discom
			boolean isValidStkLoc=false;
			// As in CmItemLocMaitExt, any one of the four codes hands the decision to the DISCOM
			// check, and the other entries in the list are then ignored.
			if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL") ||
					userParentStkLocList.contains("DVVNL") || 
					userParentStkLocList.contains("PUVNL")){
				
				isValidStkLoc=isUserHavingSuperParentStkLoc(userParentStkLocList, stkLocId);
			}else{
				// This is an exact, case-sensitive match of the untrimmed STK_LOC_CD against any
				// parent location.
				Iterator<String> locIterator=userParentStkLocList.iterator();
				while(locIterator.hasNext()){
					String userPLoc=locIterator.next();
					if(userPLoc.equals(stockLoc)){
						isValidStkLoc=true;
					}
				}
			}
			
			if(!isValidStkLoc){
				logger.info(getActiveContextUser().getId().getIdValue()+"Unable to access:"+stockLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(),stockLoc));
				
				
			}
		
		}
		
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
			// The last code found wins, in the order PVVNL, MVVNL, DVVNL, PUVNL; for example,
			// [MVVNL, PUVNL] checks PUVNL.
			boolean isSuperStockLoc=false;
			logger.info("user Paremntlocation have Super ParentLaocation");
			System.out.println("");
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
			StockLocation stkLoc=sLocId.getEntity();
			// A code that resolves to no StockLocation is rejected here, so the caller reports it
			// as a location the user cannot access.
			if(stkLoc==null){
				return false;
			}
			// Returns true if any characteristic whose trimmed type id is DISCOM has a trimmed
			// value equal to the chosen code, and the scan does not stop early.
			Iterator characteristicIterator=stkLoc.getCharacteristics().iterator();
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
		public ArrayList<String> getUserParentStockLoc(){
			ArrayList<String> locList=new ArrayList<String>();
			locList.clear();
			String userParentLoc=null;
			// Collects the first foreign-key value of each user characteristic whose trimmed type
			// id is PSTK_LOC, in the set's iteration order. Duplicates are kept, and an empty
			// result means the user has no such characteristic, which afterChange reports as its
			// own error.
			Iterator charIter=getActiveContextUser().getCharacteristics().asSet().iterator();
			while(charIter.hasNext()){
				UserCharacteristic userChar=
						(UserCharacteristic) charIter.next();
				if(userChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("PSTK_LOC")){
					
					userParentLoc=userChar.getCharacteristicValueForeignKey1();
					locList.add(userParentLoc);
				}
			}
			
			return locList;
		}
}
