/*
 * Builds and saves a seal-change screen for the service point tied to a case. read lists the seals
 * now fitted at that service point and, from the current meter's type code, a fixed set of empty
 * seal rows to fill in. change takes the edited lists back, retires seals given a removal date and
 * links newly entered seals to the service point. The two private helpers append rows to the lists
 * that read creates in the oldSealsList and meterTypeList fields, so they only work once read has
 * set those fields.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ItemStatusLookup;
import com.norritec.ccb.domain.admin.retireReason.RetireReason_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointEquipment_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointEquipment_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item_DTO;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * This Java Class handles Removal and Installation of Seals 
 */
public class CM_SealRemovalInsertion extends CM_SealRemovalInsertion_Gen {
	private static final Logger logger = LoggerFactory
			.getLogger(CM_SealCharPosting.class);

	Bool sealsUpdated = Bool.FALSE;
	DataElement newDE;
	/**
	 * Set from the case id at the start of both read and change, then bound into every later query
	 * in the same call.
	 */
	String spId = null;
	String mtrTpecode = null;
	/**
	 * Created in read, then filled row by row by setSealDataToList; it is null until read runs.
	 */
	ItemList<DataElement> oldSealsList = null;
	ItemList<DataElement> meterTypeList = null;
	ItemList<DataElement> meterTypeListForSave = null;
	ItemList<DataElement> afterCahngeLists = null;

	CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement rootElement = new DataElement();
		String caseId = null;
		rootElement.put(STRUCTURE.ONLOADFLG, "Y");

		// Setting already installed Seals to scroll
		oldSealsList = rootElement
				.newList(STRUCTURE.list_LIST_METER_PHASE.name);
		// The list that setMeterDataToList appends to; read must create it before any helper call.
		meterTypeList = rootElement
				.newList(STRUCTURE.list_LIST_NEW_SEALS.name);

		// The case id from the page header picks the service point, and every query below is bound
		// to that id.
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		spId = commonBussComp.getSpIdUsingMasterSa(caseId);
		StringBuilder strQuery = new StringBuilder();
		// Lists equipment still fitted at the service point (removal_Dt IS NULL), with each item's
		// type description, ordered by type code so seals of one type sit together.
		strQuery.append(" SELECT it.item_id , it.item_type_cd,itl.descr DESCRIPTION , it.badge_nbr, speq.install_dt  FROM ci_item it, ci_sp_eq speq, ci_item_type_l itl ")
				.append(" WHERE speq.item_id_eq =it.item_id")
				.append(" AND it.item_type_cd = itl.item_type_cd")
				.append(" AND speq.sp_id = :spId AND speq.removal_Dt IS NULL order by it.item_type_cd");
		logger.info(new StringBuilder("Query:::::").append(strQuery.toString())
				.toString());
		PreparedStatement ps = null;
		ps = createPreparedStatement(strQuery.toString());
		ps.bindString("spId", spId, "SP_ID");
		List<SQLResultRow> rs = ps.list();
		if (rs != null && rs.size() > 0) {
			Iterator<SQLResultRow> it = rs.iterator();
			while (it.hasNext()) {
				SQLResultRow sq = it.next();
				// Each fitted seal becomes an editable row whose removal date starts empty, so
				// change leaves it alone unless the user enters a date.
				setSealDataToList(sq.getString("ITEM_ID"),
						sq.getString("ITEM_TYPE_CD"), sq.getString("DESCRIPTION"),
						sq.getString("BADGE_NBR"), sq.getDate("INSTALL_DT"), " ");
			}
		}
		// Added even when the query found nothing, so the screen always gets the list, possibly
		// empty.
		rootElement.addList(oldSealsList);

		// Setting the meter type to drive valid seals value
		strQuery = null;
		strQuery = new StringBuilder();
		// Resolves the meter type in three steps: the highest mtr_config_id among unremoved meter
		// history rows for the service point, then that configuration's meter, then the meter's
		// type code.
		strQuery.append(" Select mtr_type_cd from ci_mtr where mtr_id=(select mtr_id from ci_mtr_config");
		strQuery.append(" where mtr_config_id=(select max(mtr_config_id) ");
		strQuery.append("from ci_sp_mtr_hist where sp_id=:spId and removal_dttm is null))");
		logger.info(new StringBuilder("Query:::::").append(strQuery.toString())
				.toString());
		ps = null;
		ps = createPreparedStatement(strQuery.toString());
		ps.bindString("spId", spId, "SP_ID");
		SQLResultRow firstRow = ps.firstRow();

		// With no row or a null type code, no template rows are added and meterTypeList goes back
		// empty.
		if (notNull(firstRow)) {
			mtrTpecode = firstRow.getString("MTR_TYPE_CD");
			if (notNull(mtrTpecode)) {
				// Trimmed and then compared without regard to case, so padding or letter case in
				// the stored code still matches.
				mtrTpecode = mtrTpecode.trim();
				// Single- and three-phase meter types each get four rows: Cup Board and Terminal
				// Cover, each once with flag Y and once with flag N.
				if (mtrTpecode.equalsIgnoreCase("1-PH-MTR")
						|| mtrTpecode.equalsIgnoreCase("3-PH-MTR")
						|| mtrTpecode.equalsIgnoreCase("PRODGEY")
						|| mtrTpecode.equalsIgnoreCase("3PH-SMTR")
						|| mtrTpecode.equalsIgnoreCase("3PH-NMTR")) {
					setMeterDataToList(mtrTpecode, "P-MCBRD",
							"Meter Peripheral Seal- Meter Cup Board",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MCBRD",
							"Meter Peripheral Seal- Meter Cup Board",
							"Meter Pheripheral", 1, "   ", "N");

					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "N");
				}

				else if (mtrTpecode.equalsIgnoreCase("3-PHLTCT")) {

					// This type yields 13 rows, for example four E-CT rows, each flagged Y and
					// each showing count 4.
					setMeterDataToList(mtrTpecode, "E-CT", "Equipment Seal- CT",
							"Equipment", 4, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTCHBR",
							"Meter Peripheral Seal- CT Chamber",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MCBRD",
							"Meter Peripheral Seal- Meter Cup Board",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MOPORT",
							"Meter Peripheral Seal- Meter Optical Port",
							"Meter Pheripheral", 1, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-TBLOCK",
							"Meter Peripheral Seal- Test Terminal Block",
							"Meter Pheripheral", 2, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "N");

				} else if (mtrTpecode.equalsIgnoreCase("EHT-MTR")
						|| mtrTpecode.equalsIgnoreCase("MWH")) {

					// These two types share one template of 27 rows; Terminal Cover is listed
					// twice, once mandatory and once optional.
					setMeterDataToList(mtrTpecode, "E-CTPT",
							"Equipment Seal- Combine CT PT", "Equipment", 3,
							"   ", "Y");
					setMeterDataToList(mtrTpecode, "E-LCT",
							"Equipment Seal- O/D Line CT", "Equipment", 3,
							"   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTMCB",
							"Meter Peripheral Seal- CT MCB Base",
							"Meter Pheripheral", 3, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTPT-N",
							"Meter Peripheral Seal- CT PT Chamber New Type MCB",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTPT-O",
							"Meter Peripheral Seal- CT PT Chamber Old Type MCB",
							"Meter Pheripheral", 4, "   ", "Y");
					setMeterDataToList(mtrTpecode, "E-LPT",
							"Equipment Seal- O/D Line PT", "Equipment", 3,
							"   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MCBOX",
							"Meter Peripheral Seal- Meter Cubical Box",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MDI",
							"Meter Peripheral Seal- MDI", "Meter Pheripheral",
							1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MOPORT",
							"Meter Peripheral Seal- Meter Optical Port",
							"Meter Pheripheral", 1, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-PTCHBR",
							"Meter Peripheral Seal- PT Chamber",
							"Meter Pheripheral", 1, "   ", "Y");

					setMeterDataToList(mtrTpecode, "P-TBLOCK",
							"Meter Peripheral Seal- Test Terminal Block",
							"Meter Pheripheral", 2, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "N");
				} else if (mtrTpecode.equalsIgnoreCase("HT-MTR")) {

					// Like the branch above but with CT and PT seals in place of the line CT/PT
					// and combined seals, giving 23 rows.
					setMeterDataToList(mtrTpecode, "E-CT", "Equipment Seal- CT",
							"Equipment", 3, "   ", "Y");
					setMeterDataToList(mtrTpecode, "E-PT",
							"PT", "Equipment", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTMCB",
							"Meter Peripheral Seal- CT MCB Base",
							"Meter Pheripheral", 3, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTPT-N",
							"Meter Peripheral Seal- CT PT Chamber New Type MCB",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-CTPT-O",
							"Meter Peripheral Seal- CT PT Chamber Old Type MCB",
							"Meter Pheripheral", 4, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MCBOX",
							"Meter Peripheral Seal- Meter Cubical Box",
							"Meter Pheripheral", 2, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MDI",
							"Meter Peripheral Seal- MDI", "Meter Pheripheral",
							1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-MOPORT",
							"Meter Peripheral Seal- Meter Optical Port",
							"Meter Pheripheral", 1, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-PTCHBR",
							"Meter Peripheral Seal- PT Chamber",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-TBLOCK",
							"Meter Peripheral Seal- Test Terminal Block",
							"Meter Pheripheral", 2, "   ", "N");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "Y");
					setMeterDataToList(mtrTpecode, "P-TCVR",
							"Meter Peripheral Seal- Terminal Cover",
							"Meter Pheripheral", 1, "   ", "N");
				}
			}

		}

		// Any other meter type adds no rows.
		rootElement.addList(meterTypeList);
		return rootElement;
	}

	/**
	 * Saves the screen: first it retires seals that were given a removal date, then it checks each
	 * new seal's dates and links any seal found by its badge number to the service point and the
	 * case.
	 */
	protected void change(DataElement item) throws ApplicationError {
		logger.info("-----------Entered in change");

		// Date Declaration
		Date sysDate = getSystemDateTime().getDate();
		String itemId = null;
		Date installDate = null;
		Date removalDt = null;

		// Here the case id comes from the submitted body, not the header used by read.
		String caseId = item.get(STRUCTURE.CASE_ID);
		spId = commonBussComp.getSpIdUsingMasterSa(caseId);

		ItemList<DataElement> newSealsInstalled = item
				.getList(STRUCTURE.list_LIST_NEW_SEALS.name);
		ItemList<DataElement> oldRemovedSeals = item
				.getList(STRUCTURE.list_LIST_METER_PHASE.name);

		// Goes through the rows that read filled from the seals in service.
		if (notNull(oldRemovedSeals)) {
			Iterator iteratorOLdSeals = oldRemovedSeals.iterator();

			while (iteratorOLdSeals.hasNext()) {
				DataElement listBody = (DataElement) iteratorOLdSeals.next();

				String itemDesc = listBody
						.get(STRUCTURE.list_LIST_METER_PHASE.ITEM_TYPE_CD);
				String badgeNbr = listBody
						.get(STRUCTURE.list_LIST_METER_PHASE.BADGE_NBR);
			    installDate = listBody
						.get(STRUCTURE.list_LIST_METER_PHASE.INSTALL_DT);
				removalDt = listBody
						.get(STRUCTURE.list_LIST_METER_PHASE.REMOVAL_DT);
				itemId = listBody.get(STRUCTURE.list_LIST_METER_PHASE.ITEM_ID);

				// Only rows where the user entered a removal date are acted on; the others pass
				// through unchanged.
				if (notNull(removalDt)) {
					if (removalDt != null && sysDate.isBefore(removalDt)) {
						// The error is recorded, but the retirement steps below still follow in
						// this method.
						addError(MessageRepository
								.fileError("Removal Date Cannot be After the System Date"));
					}
					// Retires the seal item itself: retired on the removal date, status RETIRED,
					// reason REMOVED, written back through its entity.
					Item_Id item_Id = new Item_Id(itemId);

					if (notNull(item_Id)) {
						Item_DTO itemDto = item_Id.getEntity()
								.getDTO();
						itemDto.setRetiredDate(removalDt);
						itemDto.setItemStatus(ItemStatusLookup.constants.RETIRED);
						itemDto.setRetireReasonId(new RetireReason_Id("REMOVED"));
						itemDto.getEntity().setDTO(itemDto);
					}

					// The service-point equipment key is service point, item and install date, so
					// the row's install date must match the stored one for this lookup to find the
					// link it closes.
					ServicePointEquipment_Id spEqId = new ServicePointEquipment_Id(new ServicePoint_Id(spId), item_Id, installDate);
					if (notNull(spEqId)) {
						ServicePointEquipment_DTO itemEq = spEqId.getEntity().getDTO();
						itemEq.setRemovalDate(removalDt);
						itemEq.getEntity().setDTO(itemEq);

					}
				}
			}
		}

		// New seal rows are checked only when they carry an install date; rows left without one
		// are skipped.
		if (notNull(newSealsInstalled)) {
			Date rcvDt = null;
			Date rcvSealDt = null;
			StringBuilder strQuery = new StringBuilder();
			PreparedStatement ps = null;
			Iterator iteratorNewSeals = newSealsInstalled.iterator();

			while (iteratorNewSeals.hasNext()) {
				DataElement listBody = (DataElement) iteratorNewSeals.next();

				String itemTypeCode = listBody
						.get(STRUCTURE.list_LIST_NEW_SEALS.ITEM_TYPE_CD);

				String badgeNbr = listBody
						.get(STRUCTURE.list_LIST_NEW_SEALS.BADGE_NBR);
				

				installDate = listBody
						.get(STRUCTURE.list_LIST_NEW_SEALS.INSTALL_DT);
				// Meter validation
				if (notNull(installDate)) {
					// Installation date cannot be in future
					if (installDate.isAfter(sysDate)) {
						addError(MessageRepository
								.fileError("Installation Date Cannot be in Future"));
					} else {

						// Gets the read date/time of the meter read on the current meter's
						// unremoved history event, taken as the meter's installation date.
						strQuery = null;
						strQuery = new StringBuilder();
						strQuery.append(" select read_dttm INSTALL_DT from ci_mr where mr_id = ( ");
						strQuery.append(" select mr_id from ci_sp_mtr_evt where sp_mtr_hist_id = ");
						strQuery.append(" (select sp_mtr_hist_id from ci_sp_mtr_hist where sp_id=:spId and removal_dttm is null))");
						logger.info(new StringBuilder("Query:::::").append(strQuery.toString()).toString());
						ps = null;
						ps = createPreparedStatement(strQuery.toString());
						ps.bindString("spId", spId.trim(), "SP_ID");
						SQLResultRow firstRow = ps.firstRow();
						if (notNull(firstRow)) {
							rcvDt = firstRow.getDate("INSTALL_DT");

						}
						// A seal may not predate the meter it is fitted to; rcvDt comes from the
						// lookup above.
						if (notNull(rcvDt) && installDate.isBefore(rcvDt)) {
							addError(MessageRepository
									.fileError("Seal Installation Date Cannot be before the Meter Installation Date"));
						}
					}

					// Validation against seal's receival date
					if (notNull(badgeNbr) && !badgeNbr.equals("")) {
						// A non-empty badge number is looked up among items to find the seal's id
						// and the date it was received.
						strQuery = null;
						strQuery = new StringBuilder();
						strQuery.append(" select item_id, receive_dt from ci_item where badge_nbr=:badgeNbr ");
						logger.info(new StringBuilder("Query:::::").append(strQuery.toString()).toString());
						ps = null;
						ps = createPreparedStatement(strQuery.toString());
						ps.bindString("badgeNbr", badgeNbr, "BADGE_NBR");
						SQLResultRow firstRow = null;
						// Cleared before each lookup so that a badge with no match does not reuse
						// an item id left over from an earlier row or from the removal loop.
						itemId = null;
						firstRow = ps.firstRow();
						if (notNull(firstRow)) {
							itemId = firstRow.getString("ITEM_ID");
							rcvSealDt = firstRow.getDate("RECEIVE_DT");
						}
						// Same date rule as above, checked against the date the seal was received.
						if (notNull(rcvSealDt) && installDate.isBefore(rcvSealDt)) {
							addError(MessageRepository.fileError("Seal Installation Date Cannot be before the Seal Received Date"));
						}
						// A new equipment link is made only for a badge that matched an item; an
						// unknown badge just adds no link.
						if (notNull(itemId)) {
							ServicePointEquipment_DTO itemEq = new ServicePointEquipment_DTO();
							ServicePointEquipment_Id spEqId = new ServicePointEquipment_Id(
									new ServicePoint_Id(spId), new Item_Id(
											itemId), installDate);
							itemEq.setId(spEqId);
							// Each installed seal counts as one piece of equipment, and its
							// removal date is left empty to mark it as fitted.
							itemEq.setEquipmentCount(new BigDecimal("1"));
							itemEq.setRemovalDate(null);
							itemEq.newEntity();
							// when seal getting added for installation, need to fill case add seal char also.
							commonBussComp.setDataToCaseCharWithSeqNum(itemId,
									new CharacteristicType_Id(
											itemTypeCode).getEntity(),
									new ToDoCase_Id(caseId)
											.getEntity());
						}
					}
				}

			}

		}

	}

	/**
	 * 
	 * This Functionality Set LIST_METER_PHASE List with data
	 */
	private void setSealDataToList(String item_Id, String itemTypeCode,
			String descr, String badgeNbr, Date insertionDt, String removalDt) {
		// Appends one row to oldSealsList for a fitted seal; the list must already exist, so this
		// runs only inside read.
		DataElement registerDetails = oldSealsList.newDataElement();
		registerDetails
				.put(STRUCTURE.list_LIST_METER_PHASE.ITEM_ID, item_Id);
		registerDetails.put(
				STRUCTURE.list_LIST_METER_PHASE.ITEM_TYPE_CD, itemTypeCode);
		registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.DESCR,
				descr);
		registerDetails.put(
				STRUCTURE.list_LIST_METER_PHASE.BADGE_NBR,
				badgeNbr);
		registerDetails.put(
				STRUCTURE.list_LIST_METER_PHASE.INSTALL_DT,
				insertionDt);
		// Always stored empty whatever was passed in, which is what lets change tell rows the user
		// marked for removal.
		registerDetails.put(
				STRUCTURE.list_LIST_METER_PHASE.REMOVAL_DT, null);
	}

	/**
	 * 
	 * This Functionality Set LIST_NEW_SEALS List with data
	 * 
	 */

	private void setMeterDataToList(String mtrTypeCode, String CharTypeCode,
			String desc, String sealTypeCode, int nubChar, String charValue,
			String mOro) {
		// The loop counts nubChar down to zero while i stays 0, so startCount keeps the count
		// that every row reports. With nubChar 4 the loop adds four rows, each with
		// NUMBER_CHAR_VAL 4. With zero or a negative count it adds no rows.
		int startCount = nubChar;
		// adds nubChar rows, each carrying the original count
		for (int i = 0; i < nubChar; nubChar--) {
			// Each pass appends a new row to meterTypeList; the badge holds the given placeholder,
			// and MANDATORY_OPTIONAL takes mOro as passed, Y or N in read.
			DataElement registerDetails = meterTypeList.newDataElement();
			registerDetails.put(STRUCTURE.list_LIST_NEW_SEALS.MTR_TYPE_CD,
					mtrTypeCode);
			registerDetails.put(STRUCTURE.list_LIST_NEW_SEALS.ITEM_TYPE_CD,
					CharTypeCode);
			registerDetails.put(STRUCTURE.list_LIST_NEW_SEALS.DESCR, desc);
			registerDetails
					.put(STRUCTURE.list_LIST_NEW_SEALS.BADGE_NBR, charValue);
			registerDetails.put(STRUCTURE.list_LIST_NEW_SEALS.SEAL_TYPE_CD,
					sealTypeCode);
			registerDetails.put(
					STRUCTURE.list_LIST_NEW_SEALS.NUMBER_CHAR_VAL,
					BigInteger.valueOf(startCount));
			registerDetails.put(
					STRUCTURE.list_LIST_NEW_SEALS.MANDATORY_OPTIONAL, mOro);
		}

	}

}
