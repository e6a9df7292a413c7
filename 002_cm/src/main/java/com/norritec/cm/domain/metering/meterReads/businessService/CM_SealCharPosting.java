/*
 * Drives a seal-capture page for a case in two steps. read resolves the case's service point and
 * finds the type code of the meter whose configuration has the highest id among that SP's
 * unremoved meter history rows. It then fills LIST_METER_PHASE with one row per seal slot for that
 * type, each marked Y or N in MANDATORY_OPTIONAL. change takes the rows back, and for each row
 * whose CHAR_VAL matches an item badge it installs that item as equipment on the same service
 * point, then passes the item id and the row's characteristic type to the case-characteristic
 * helper. The steps share state through instance fields, and setMeterDataToList writes into the
 * list that read creates.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointEquipment_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointEquipment_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Concrete page service for the seal list; the list dispatchers and field keys come from
 * CM_SealCharPosting_Gen, and read and change are the overrides here.
 */
public class CM_SealCharPosting extends CM_SealCharPosting_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CM_SealCharPosting.class);
	/**
	 * Instance fields carry values within one call: both read and change reset caseId and spId,
	 * charTypeCode and charValue hold the current row in change, and mtrTpecode holds the type
	 * found by read.
	 */
	String caseId =null;
	String premiseId =null;
	String charTypeCode=null;
	String charValue = null;
	CharacteristicValue charVal=null;
	ServiceAgreement_Id masterSA =null;
	String spId =null;
	String mtrTpecode = null;
	/**
	 * Target of setMeterDataToList; read replaces it with a fresh list at the start of each call,
	 * so the helper must only run after that assignment.
	 */
	ItemList<DataElement> meterTypeList = null;
	/**
	 * Rows submitted to change; when the request carries no LIST_METER_PHASE list this is null and
	 * change posts nothing.
	 */
	ItemList<DataElement> meterTypeListForSave  = null;
	ItemList<DataElement> afterCahngeLists= null;
	/**
	 * Shared helper that maps a case id to its service point id and writes case characteristics;
	 * one instance is created per service object.
	 */
	CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
	/**
	 * On Load this bs populating meter.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement rootElement = new DataElement();
		rootElement.put(STRUCTURE.ONLOADFLG, "Y");
		meterTypeList = rootElement.newList(STRUCTURE.list_LIST_METER_PHASE.name);
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		// The service point comes from the case through the helper rather than from the page
		// input, so read and change resolve the same SP for the same case id.
		spId = commonBussComp.getSpIdUsingMasterSa(caseId);
		StringBuilder strQuery = new StringBuilder();
		// The innermost query takes the highest mtr_config_id among the SP's meter history rows
		// with no removal time, the middle level maps that configuration to its meter, and the
		// outer level returns the meter's type code; each = comparison needs its subquery to yield
		// at most one row.
		strQuery.append(" Select mtr_type_cd from ci_mtr where mtr_id=(select mtr_id from ci_mtr_config");
		strQuery.append(" where mtr_config_id=(select max(mtr_config_id) ");
		strQuery.append("from ci_sp_mtr_hist where sp_id=:spId and removal_dttm is null))");
		logger.info(new StringBuilder("Query:::::").append(strQuery.toString()).toString());
		PreparedStatement ps = null;
		ps = createPreparedStatement(strQuery.toString());
		ps.bindString("spId", spId, "SP_ID");
		// Starts empty so that when no row comes back no branch below matches and the list is
		// returned with no rows.
		mtrTpecode = "";
		SQLResultRow firstRow = ps.firstRow();
		if(notNull(firstRow)){
			// Trimmed so trailing spaces in the stored code do not stop the comparisons below from
			// matching.
			mtrTpecode = firstRow.getString("MTR_TYPE_CD").trim();
		}
		// Each branch lists the seal slots for a group of meter type codes, compared without
		// regard to case; a type outside every group gets no rows. This first group yields 4 rows:
		// a mandatory and an optional row each for P-MCBRD and P-TCVR.
		if(mtrTpecode.equalsIgnoreCase("1-PH-MTR") ||
				mtrTpecode.equalsIgnoreCase("3-PH-MTR")||
				mtrTpecode.equalsIgnoreCase("PRODGEY")||
				mtrTpecode.equalsIgnoreCase("3PH-SMTR")||
				mtrTpecode.equalsIgnoreCase("3PH-NMTR")){
			setMeterDataToList(mtrTpecode, "P-MCBRD","Meter Peripheral Seal- Meter Cup Board","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MCBRD","Meter Peripheral Seal- Meter Cup Board","Meter Pheripheral",1,"   ","N");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","N");
		}else if(mtrTpecode.equalsIgnoreCase("3-PHLTCT")){
			// For 3-PHLTCT the counts give 4+2+2+1+2+1+1 = 13 rows, with P-TCVR appearing once as
			// mandatory and once as optional.
			setMeterDataToList(mtrTpecode, "E-CT","Equipment Seal- CT","Equipment",4,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTCHBR","Meter Peripheral Seal- CT Chamber","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MCBRD","Meter Peripheral Seal- Meter Cup Board","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MOPORT","Meter Peripheral Seal- Meter Optical Port","Meter Pheripheral",1,"   ","N");
			setMeterDataToList(mtrTpecode, "P-TBLOCK","Meter Peripheral Seal- Test Terminal Block","Meter Pheripheral",2,"   ","N");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","N");
		}else if(mtrTpecode.equalsIgnoreCase("EHT-MTR") ||
				mtrTpecode.equalsIgnoreCase("MWH")){
			// For EHT-MTR and MWH the counts add up to 3+3+3+2+4+3+2+1+1+1+2+1+1 = 27 rows.
			setMeterDataToList(mtrTpecode, "E-CTPT","Equipment Seal- Combine CT PT","Equipment",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "E-LCT","Equipment Seal- O/D Line CT","Equipment",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTMCB","Meter Peripheral Seal- CT MCB Base","Meter Pheripheral",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTPT-N","Meter Peripheral Seal- CT PT Chamber New Type MCB","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTPT-O","Meter Peripheral Seal- CT PT Chamber Old Type MCB","Meter Pheripheral",4,"   ","Y");
			setMeterDataToList(mtrTpecode, "E-LPT","Equipment Seal- O/D Line PT","Equipment",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MCBOX","Meter Peripheral Seal- Meter Cubical Box","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MDI","Meter Peripheral Seal- MDI","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MOPORT","Meter Peripheral Seal- Meter Optical Port","Meter Pheripheral",1,"   ","N");
			setMeterDataToList(mtrTpecode, "P-PTCHBR","Meter Peripheral Seal- PT Chamber","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TBLOCK","Meter Peripheral Seal- Test Terminal Block","Meter Pheripheral",2,"   ","N");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","N");
		}else if(mtrTpecode.equalsIgnoreCase("HT-MTR")){
			// HT-MTR gets 23 rows: it matches the previous group except that a 3-row E-CT and a
			// 2-row E-PT take the place of the 9 rows of E-CTPT, E-LCT and E-LPT.
			setMeterDataToList(mtrTpecode, "E-CT","Equipment Seal- CT","Equipment",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "E-PT","PT","Equipment",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTMCB","Meter Peripheral Seal- CT MCB Base","Meter Pheripheral",3,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTPT-N","Meter Peripheral Seal- CT PT Chamber New Type MCB","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-CTPT-O","Meter Peripheral Seal- CT PT Chamber Old Type MCB","Meter Pheripheral",4,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MCBOX","Meter Peripheral Seal- Meter Cubical Box","Meter Pheripheral",2,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MDI","Meter Peripheral Seal- MDI","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-MOPORT","Meter Peripheral Seal- Meter Optical Port","Meter Pheripheral",1,"   ","N");
			setMeterDataToList(mtrTpecode, "P-PTCHBR","Meter Peripheral Seal- PT Chamber","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TBLOCK","Meter Peripheral Seal- Test Terminal Block","Meter Pheripheral",2,"   ","N");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","Y");
			setMeterDataToList(mtrTpecode, "P-TCVR","Meter Peripheral Seal- Terminal Cover","Meter Pheripheral",1,"   ","N");
		}

		// Attaches the list that the setMeterDataToList calls above filled through the
		// meterTypeList field.
		rootElement.addList(meterTypeList);
		return rootElement;

	}

	/** 	
	 * 	On change this BS posts the seal as service point equipment and stores it as a case characteristic.
	 */
	protected void change(DataElement item)throws ApplicationError {
		// These two are declared outside the loop. A row whose badge matches no item is skipped,
		// and a row whose read lookup returns nothing reuses the read time set by an earlier row.
		String itemId = null;
		Date instReadDttm = null;
		DateFormat outputDateFormat = new DateFormat("dd/MM/yyyy"); 
		logger.info("-----------Enter in Cahnge");
		// Here the case id comes from the submitted element, whereas read takes it from the page
		// header.
		caseId = item.get(STRUCTURE.CASE_ID);
		spId = commonBussComp.getSpIdUsingMasterSa(caseId);
		meterTypeListForSave = item.getList(STRUCTURE.list_LIST_METER_PHASE.name);
		if (notNull(meterTypeListForSave)){
			Iterator chartypeIter = meterTypeListForSave.iterator();
			while (chartypeIter.hasNext()) {
				DataElement listBody = (DataElement) chartypeIter.next();
				charTypeCode  = listBody.get(STRUCTURE.list_LIST_METER_PHASE.CHAR_TYPE_CD);
				charValue  = listBody.get(STRUCTURE.list_LIST_METER_PHASE.CHAR_VAL);
				// Rows left blank are skipped, so only filled-in slots create equipment; null and
				// the empty string both count as blank.
				if( notNull(charValue) && !charValue.equals("")){
					StringBuilder strQuery = new StringBuilder();
					// Looks up the item by the entered badge number; only the first returned row
					// is used, so a badge held by several items resolves to whichever row the
					// database returns first.
					strQuery.append(" select item_id from ci_item where badge_nbr=:charValue ");
					logger.info(new StringBuilder("Query:::::").append(strQuery.toString()).toString());
					PreparedStatement ps = null;
					ps = createPreparedStatement(strQuery.toString());
					ps.bindString("charValue", charValue, "BADGE_NBR");
					SQLResultRow firstRow = ps.firstRow();
					if(notNull(firstRow)){
						itemId = firstRow.getString("ITEM_ID");
					} else {
						continue;
					}
					StringBuilder strQuery2 = new StringBuilder();
					// The install date of the equipment is the latest read time among the meter reads
					// linked to the SP's meter history with no removal read. TRIM lets blank-padded
					// removal ids count as empty.
					strQuery2.append(" SELECT READ_DTTM FROM CI_MR WHERE MR_ID IN (SELECT MR_ID FROM" );
					strQuery2.append(" CI_SP_MTR_EVT WHERE SP_MTR_HIST_ID IN(SELECT SP_MTR_HIST_ID FROM  ");
					strQuery2.append("CI_SP_MTR_HIST WHERE SP_ID=:spId and TRIM (REMOVAL_MR_ID) is NULL)) ORDER BY READ_DTTM DESC");
					logger.info(new StringBuilder("Query:::::").append(strQuery2.toString()).toString());
					PreparedStatement ps2 = null;
					ps2 = createPreparedStatement(strQuery2.toString());
					ps2.bindString("spId", spId, "SP_ID");
					SQLResultRow firstRow2 = ps2.firstRow();
					if(notNull(firstRow2)){
						instReadDttm = (Date) firstRow2.getDate("READ_DTTM");
					}
					ServicePointEquipment_DTO itemEq = new ServicePointEquipment_DTO();
					// The equipment key combines the SP, the found item and the install time, so
					// posting the same badge again with the same read time targets the same key.
					ServicePointEquipment_Id spEqId = new ServicePointEquipment_Id(new ServicePoint_Id(spId),new Item_Id(itemId),instReadDttm);
					itemEq.setId(spEqId);
					// Each posted badge counts as a single piece of equipment with no removal
					// date.
					itemEq.setEquipmentCount(new BigDecimal("1"));
					itemEq.setRemovalDate(null);
					// The equipment is created before the characteristic is written, so the case
					// characteristic is only added once newEntity has returned.
					itemEq.newEntity();
					// Passes the item id rather than the typed badge number, together with the
					// row's characteristic type and the case entity, to the helper that writes
					// case characteristics.
					commonBussComp.setDataToCaseCharWithSeqNum(itemId,new CharacteristicType_Id(charTypeCode).getEntity(),new ToDoCase_Id(caseId).getEntity());
				}
			}
		}
	}




	/**
	 * Creates nubChar identical rows from meterTypeList for one seal slot, copying the meter type,
	 * characteristic type, description, seal type and the Y/N mandatory flag into each; CHAR_VAL
	 * is not set.
	 */
	private void setMeterDataToList(String mtrTypeCode, String CharTypeCode, String desc,
			String sealTypeCode, int nubChar,String charValue,String mOro) {
		// i stays 0 while nubChar counts down, so the body runs exactly nubChar times: with
		// nubChar 2 it runs at 2 and 1 and stops at 0, and a zero or negative count adds nothing.
		for(int i=0;i<nubChar;nubChar--){
			DataElement registerDetails = meterTypeList.newDataElement();
			registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.MTR_TYPE_CD, mtrTypeCode);
			registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.CHAR_TYPE_CD, CharTypeCode);
			registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.DESCR, desc);
			registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.SEAL_TYPE_CD, sealTypeCode);
			registerDetails.put(STRUCTURE.list_LIST_METER_PHASE.MANDATORY_OPTIONAL, mOro);
		}
	}



}
