/*
 * Guards a stock location inventory transfer, and on read checks that the user may see the
 * location at all. Both aboutToChange and afterRead first collect the user's PSTK_LOC
 * characteristic values through getUserParentStockLoc. They then grant access either by a
 * location's DISCOM characteristic, when the user holds one of the codes MVVNL, PVVNL, DVVNL or
 * PUVNL, or by the location's place next to a user parent location. On change, each ticked meter
 * or item row is then checked for status, for a pending field activity and, for items, for an open
 * meter installation. Problems are reported through addError, and the base class hook runs last.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmInvTransferMaintExt extends CmInvTransferMaintExt_Gen {

	/**
	 * Shared by all instances; records which location, user and device each check looked at.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmInvTransferMaintExt.class);

	/**
	 * Each transfer switch set to true runs its own validation pass, meters before items, so with
	 * both switches on, errors from both lists can pile up before the base class hook runs.
	 */
	@Override
	public void aboutToChange(DataElement element) {

		logger.info("Stock Location that going to transfer Inventory:"
				+ element.getPrimaryRow().getId());

		if (element.getBool("XFER_MTR_SW").equals(Bool.TRUE)) {
			validateInvXfer(element, "INV_MTR");
		}
		if (element.getBool("XFER_ITEM_SW").equals(Bool.TRUE)) {
			validateInvXfer(element, "INV_ITEM");

		}

		super.aboutToChange(element);
	}

	/**
	 * invType names the list to scan ("INV_MTR" or "INV_ITEM"). It also picks the row field
	 * holding the device id, the characteristic type used to find field activities, and the target
	 * location field; any other value leaves these null.
	 */
	private void validateInvXfer(DataElement element, String invType ) {
		
		String xferType =null,charType = null,xferLoc = null, userParentLoc = null;
		
		System.out.println("   0000  ");
		
		
		// Meters read MTR_ID from each row and take their target from MXFER_STK_LOC_CD.
		if (invType.trim().equals("INV_MTR")) {
			xferType = "MTR_ID";
			charType = "METERID";
			xferLoc = (String) element.get("MXFER_STK_LOC_CD");

		}
		// Items read ITEM_ID from each row and take their target from IXFER_STK_LOC_CD.
		if (invType.trim().equals("INV_ITEM")) {

			xferType = "ITEM_ID";
			charType = "ITEMID";
			xferLoc = (String) element.get("IXFER_STK_LOC_CD");

		}

		System.out.println("Xfer Location" + xferLoc );

		// Access is judged for the transfer target location, not for the location being
		// maintained.
		ArrayList<String> userParentStkLocList = new ArrayList<String>();
		userParentStkLocList = getUserParentStockLoc();
		if (userParentStkLocList.isEmpty()) {
			logger.info(getActiveContextUser().getId().getIdValue() + " "
					+ "ParentStock Location not exist in user Characteristics");
			addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
		} else {
			
			boolean isValidStkLoc = false;
			StockLocation_Id sLocId = (StockLocation_Id) element.getPrimaryRow().getId();
			
			// Holding any of these four codes first grants access when the target carries a
			// matching DISCOM characteristic. The loop below can still grant it by the
			// neighbourhood test, and nothing sets it back to false.
			if (userParentStkLocList.contains("MVVNL")
					|| userParentStkLocList.contains("PVVNL")
					|| userParentStkLocList.contains("DVVNL")
					|| userParentStkLocList.contains("PUVNL")) {
				isValidStkLoc = isUserHavingSuperParentStkLoc(userParentStkLocList,new StockLocation_Id(xferLoc.trim()));

				// isValidStkLoc is only ever raised inside this loop, so one matching parent
				// location out of many is enough.
				for (Iterator<String> i = userParentStkLocList.iterator(); i
						.hasNext();) {
					userParentLoc = i.next();
					logger.info("User Parent Location:" + userParentLoc);
					if (isUserValidStockLocation(userParentLoc, xferLoc)) {
						isValidStkLoc = true;
					}
				}

			} else {

				// Without a four-code entry, only the neighbourhood test of
				// isUserValidStockLocation applies: the parent itself, its direct children or its
				// own parent.
				for (Iterator<String> i = userParentStkLocList.iterator(); i
						.hasNext();) {
					userParentLoc = i.next();
					logger.info("User Parent Location:" + userParentLoc);
					if (isUserValidStockLocation(userParentLoc, xferLoc)) {
						isValidStkLoc = true;
					}
				}

			}

			if (!isValidStkLoc) {
				logger.info(getActiveContextUser().getId().getIdValue()
						+ "Unable to access:" + xferLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser()
						.getId().getIdValue(), xferLoc));
			}
		}
		
		// The list is fetched by the same text as invType, so the two switches in aboutToChange
		// map one-to-one onto INV_MTR and INV_ITEM.
		ItemList<DataElement> list = element.getList(new ServiceListConstant(
				invType.trim()));
		
		// rowCount counts every row from 1, ticked or not, so messages name the row's place in the
		// whole list: with three rows of which only the third is ticked, errors cite "3".
		int rowCount = 0;
		
		for (DataElement de : list) {
			rowCount++;
			// Rows whose XFER_INV_SW is not true are skipped entirely.
			if (de.getBool("XFER_INV_SW").equals(Bool.TRUE)) {

				
				String deviceId = de.getString(xferType).trim();
				
				// The faulty-device check runs once for each ticked row.
				{
					// The status lookup field value is trimmed and compared to "F" regardless of
					// case; items and meters each go through their own entity and status getter.
					if(charType.trim().equalsIgnoreCase("ITEMID")){
						
						Item_Id itemId = new Item_Id(deviceId);
						if(itemId.getEntity().getItemStatus().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("F")){
							addError(MessageRepository.meterFaultyForTransferStockLocation("Item -->", String.valueOf(rowCount), itemId.getIdValue()));
						}
					}else{
						Meter_Id meterId = new Meter_Id(deviceId);
						if(meterId.getEntity().getMeterStatus().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("F")){
							addError(MessageRepository.meterFaultyForTransferStockLocation("Meter -->", String.valueOf(rowCount), meterId.getIdValue()));
						}
						
					}
					
				}
				
				logger.info(xferType + " going to Transfer:" + deviceId);
				// Any pending field activity whose characteristic of type charType holds this
				// device id blocks the row.
				FieldActivity_Id faId = devicePendigFA(deviceId, charType);

				if (faId != null) {
					logger.info(deviceId + " Having a Pending FieldActivity:" + faId.getIdValue());
					addError(MessageRepository.mtrXferFaCheck(String.valueOf(rowCount),deviceId,faId.getIdValue()));
				}
				
				// Item removal date Check for Inventory transfer 
				
				if (charType.trim().equalsIgnoreCase("ITEMID")) {
					Item_Id itemId = new Item_Id(deviceId.trim());
					// Finds installations of the item on a meter that have no removal date, newest
					// installation first; the meter of the newest such row is named in the error.
					Query equipQuery = createQuery("from MeterEquipment meq where meq.id.equipment=:devId and meq.removalDate is null");
					equipQuery.bindId("devId", itemId);
					equipQuery.addResult("mtrId", "meq.id.meter");
					equipQuery.addResult("installDate", "meq.id.installationDate");
					equipQuery.orderBy("installDate", -1);
					// Only whether any row exists and which meter the first row holds matter here.
					if (equipQuery.list().size() > 0) {
						QueryResultRow row = (QueryResultRow) equipQuery
								.firstRow();
						Meter meter = (Meter) row.get("mtrId");
						System.out.println(meter);
						addError(MessageRepository
								.itemXferRemovalDateCheck(
										String.valueOf(rowCount), deviceId,
										meter.getId().getIdValue()));

					}
				}

			}
			
		}

		
	}

	/**
	 * Joins field activity characteristics to their field activities and keeps those of type
	 * charType ("METERID" or "ITEMID") whose foreign key value is deviceId and whose status is
	 * pending. The loop overwrites faId each time, so the last id yielded by iterate wins, and
	 * null means none was found.
	 */
	private FieldActivity_Id devicePendigFA(String deviceId, String charType) {

		FieldActivity_Id faId = null;

		Query query = createQuery("from FieldActivityCharacteristic fac , FieldActivity fa  where "
				+ "fac.id.fieldActivity = fa.id and fac.id.characteristicType=:charType  "
				+ "and fac.characteristicValueForeignKey1=:charValue  "
				+ "and fa.fieldActivityStatus=:status ");

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(
				charType.trim());

		query.bindEntity("charType", charTypeId.getEntity());
		query.bindStringProperty("charValue",
				FieldActivityCharacteristic.properties.characteristicValueForeignKey1,
				deviceId);
		query.bindLookup("status", FieldActivityStatusLookup.constants.PENDING);

		query.addResult("faId", "fa.id");
		if (query.listSize() > 0) {
			for (Iterator i = query.iterate(); i.hasNext();) {
				faId = (FieldActivity_Id) i.next();
			}

		}
		return faId;

	}

	/**
	 * Passes straight to the base class, as do the other overrides down to processDefault; they
	 * add no behaviour of their own.
	 */
	@Override
	public void aboutToDelete(DataElement element) {
		super.aboutToDelete(element);
	}

	@Override
	public void aboutToDeleteElement(String listName, DataElement element,
			EntityId entityId) {
		super.aboutToDeleteElement(listName, element, entityId);
	}

	@Override
	public void afterAdd(DataElement element) {
		super.afterAdd(element);
	}

	@Override
	public void afterAddElement(String listName, DataElement element,
			BusinessEntity entity) {
		super.afterAddElement(listName, element, entity);
	}

	@Override
	public void afterChange(DataElement element) {
		super.afterChange(element);
	}

	@Override
	public void afterChangeElement(String listName, DataElement element,
			BusinessEntity entity) {
		super.afterChangeElement(listName, element, entity);
	}

	@Override
	public void afterCopy(PageHeader sourceHeader, PageHeader targetHeader) {
		super.afterCopy(sourceHeader, targetHeader);
	}

	@Override
	public void afterPopulateElement(String listName, DataElement element,
			BusinessEntity entity) {
		super.afterPopulateElement(listName, element, entity);
	}

	@Override
	public void afterPopulateList(String listName, ItemList itemList,
			SimpleEntityList entityList, BusinessEntity entity) {
		super.afterPopulateList(listName, itemList, entityList, entity);
	}

	/**
	 * Runs the same user location check as validateInvXfer, but on the stock location just read,
	 * and then calls the base hook whether or not an error was added.
	 */
	@Override
	public void afterRead(DataElement element) {

		ArrayList<String> userParentStkLocList = new ArrayList<String>();
		userParentStkLocList = getUserParentStockLoc();
		if (userParentStkLocList.isEmpty()) {
			logger.info(getActiveContextUser().getId().getIdValue() + " "
					+ "ParentStock Location not exist in user Characteristics");
			addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
		} else {
			StockLocation_Id sLocId = (StockLocation_Id) element
					.getPrimaryRow().getId();
			String selectedLoc = sLocId.getIdValue().trim();
			boolean isValidStkLoc = false;
			if (userParentStkLocList.contains("MVVNL")
					|| userParentStkLocList.contains("PVVNL")
					|| userParentStkLocList.contains("DVVNL")
					|| userParentStkLocList.contains("PUVNL")) {
				isValidStkLoc = isUserHavingSuperParentStkLoc(
						userParentStkLocList, sLocId);
			} else {

				// Outside the four-code case, access here needs an exact match between a user
				// parent location and the read location; unlike the transfer check, no children or
				// parents are looked up.
				for (Iterator<String> i = userParentStkLocList.iterator(); i
						.hasNext();) {
					String userParentLoc = i.next();
					logger.info("User Parent Location:" + userParentLoc);
					if (userParentLoc.equals(selectedLoc)) {
						isValidStkLoc = true;
					}
				}
			}

			if (!isValidStkLoc) {
				logger.info(getActiveContextUser().getId().getIdValue()
						+ "Unable to access:" + selectedLoc);
				addError(MessageRepository.invStkLocSearch(getActiveContextUser()
						.getId().getIdValue(), selectedLoc));
			}
		}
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
	public void processDefault(String fieldName, DataElement element) {
		super.processDefault(fieldName, element);
	}

	/**
	 * Collects, in the order the characteristic set yields them, the first foreign key value of
	 * every user characteristic whose type is PSTK_LOC. Duplicates are kept, and an empty list
	 * means the user has none.
	 */
	public ArrayList<String> getUserParentStockLoc() {

		ArrayList<String> locList = new ArrayList<String>();
		locList.clear();

		String userParentLoc = null;

		for (Iterator charIter = getActiveContextUser().getCharacteristics()
				.asSet().iterator(); charIter.hasNext();) {

			UserCharacteristic userChar = (UserCharacteristic) charIter.next();
			if (userChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equals("PSTK_LOC")) {

				userParentLoc = userChar.getCharacteristicValueForeignKey1();
				locList.add(userParentLoc);
			}

		}

		return locList;
	}

	/**
	 * Returns true when selectedLoc is userParentLoc itself, one of its direct children, or its
	 * own parent. Example: with parent location A under P and with child C, selecting C or P gives
	 * true, while a child of C gives false. selectedLoc is compared untrimmed against trimmed ids.
	 */
	public boolean isUserValidStockLocation(String userParentLoc,
			String selectedLoc) {

		boolean flag = false;
		Query q = createQuery("from StockLocation sloc where sloc.id=:parentLoc or "
				+ " sloc.parentStockLocationId=:parentLoc");
		q.bindId("parentLoc", new StockLocation_Id(userParentLoc.trim()));
		for (Iterator i = q.iterate(); i.hasNext();) {
			StockLocation sl = (StockLocation) i.next();
			if (sl.getId().getIdValue().trim().equals(selectedLoc)) {
				flag = true;
			}
		}

		// Second test: the parent location's own parent also counts as reachable.
		StockLocation_Id sl = new StockLocation_Id(userParentLoc);
		if (sl.getEntity().getParentStockLocationId() != null) {
			if (sl.getEntity().getParentStockLocationId().getIdValue().trim()
					.equals(selectedLoc)) {

				flag = true;

			}
		}
		return flag;

	}

	/**
	 * Picks one code from the list, with later checks overriding earlier ones, so PUVNL beats
	 * DVVNL, which beats MVVNL, which beats PVVNL; a list holding PVVNL and DVVNL uses DVVNL.
	 * Returns true when any DISCOM characteristic of location sl has exactly that value.
	 */
	private boolean isUserHavingSuperParentStkLoc(
			ArrayList<String> userParentStkLocList, StockLocation_Id sl) {

		boolean isSuperStockLoc = false;
		logger.info("user Paremntlocation have Super Parent Laocation");
		String discom = "";
		if (userParentStkLocList.contains("PVVNL")) {

			discom = "PVVNL";
		}
		if (userParentStkLocList.contains("MVVNL")) {
			discom = "MVVNL";
		}
		if (userParentStkLocList.contains("DVVNL")) {
			discom = "DVVNL";
		}
		if (userParentStkLocList.contains("PUVNL")) {
			discom = "PUVNL";
		}
		StockLocation stkLoc = sl.getEntity();
		// A location id without an entity gives false before the characteristic loop is reached.
		if (stkLoc == null) {
			return false;
		}
		for (Iterator i = stkLoc.getCharacteristics()
				.iterator(); i.hasNext();) {
			StockLocationCharacteristic stkLocChar = (StockLocationCharacteristic) i
					.next();
			if (stkLocChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equals("DISCOM")
					&& stkLocChar.getCharacteristicValue().trim()
							.equals(discom)) {
				isSuperStockLoc = true;

			}
		}

		return isSuperStockLoc;

	}

}
