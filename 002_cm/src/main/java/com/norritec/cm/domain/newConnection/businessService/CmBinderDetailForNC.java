/*
 * Looks up a to-do case's SDO characteristic and lists the binders stored for that SDO, each shown
 * as "New Code : x , Old Code : y", returning the SDO in CMSDO_ID. It then writes the binder code
 * from the UI value onto the case. It adds a BINDER characteristic when the case has none, or
 * updates the existing one. The private query helper supplies the binder rows.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmBinderDetailForNC extends CmBinderDetailForNC_Gen {
	/**
	 * These fields live on the instance, so each read call overwrites them.
	 */
	String caseId = null;
	String binderCode = null;
	String binderCodefromUi = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		System.out.println("test");
		DataElement returnData = new DataElement();
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		binderCodefromUi = getInputHeader().get(STRUCTURE.HEADER.BNDCD);
		// Splitting on a colon or a comma turns "New Code : B12 , Old Code : X1" into "New Code ",
		// " B12 ", " Old Code ", " X1", so token 1 is " B12 " with spaces that are trimmed before
		// saving.
		String[] binderCodeArray = binderCodefromUi.split(":|\\,");
		ToDoCase_Id toDoCase = null;
		Boolean isBinderAlreadyAdded = false;
		CharacteristicType_Id charTypeId = null;
		CaseCharacteristic_Id cid = null;
		String sdoId = null;
		List<CmBinderDetail> bList = null;

		// The binder code is the second token of the UI value
		for (int code = 0; code < binderCodeArray.length; code++) {
			if (code == 1) {
				binderCode = binderCodeArray[code];
				break;
			}
		}
		ItemList<DataElement> sdoDataList = returnData.newList(STRUCTURE.list_CMBND_LST.name);
		toDoCase = new ToDoCase_Id(caseId.trim());
		Iterator<CaseCharacteristic> caseIterator = toDoCase.getEntity().getCharacteristics().iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseChar = caseIterator.next();
			String charType = caseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			// If a type appears more than once, the last matching characteristic read wins for
			// both cid and sdoId.
			if (charType.equalsIgnoreCase("BINDER")) {
				isBinderAlreadyAdded = true;
				cid = caseChar.getId();
			}
			if (charType.equalsIgnoreCase("SDO")) {
				sdoId = caseChar.getCharacteristicValueForeignKey1();
			}

		}

		// sdoId stays null when the case has no SDO characteristic, and that null is bound into
		// the query.
		bList = getBinderDetailForSdo(sdoId);

		for (int i = 0; i < bList.size(); i++) {
			DataElement sdoElementData = sdoDataList.newDataElement();
			String nwCode = "New Code";
			String newbnd = bList.get(i).getId().getBillCycleId().getIdValue().trim();
			String oldBinder = bList.get(i).getId().getEntity().getBinderDesc2().trim();
			String returnBndDetail = nwCode.concat(" : ").concat(newbnd).concat(" , ").concat("Old Code : ")
					.concat(oldBinder).trim();
			sdoElementData.put(STRUCTURE.list_CMBND_LST.CMBND_ID, returnBndDetail);
		}
		returnData.put(STRUCTURE.CMSDO_ID, sdoId);

		// This branch and the next are mutually exclusive through isBinderAlreadyAdded, so a case
		// gets at most one new BINDER row per call.
		if (!isNull(caseId) && !isNullOrBlank(binderCode) && !isBinderAlreadyAdded) {
			System.out.println("Input Case Id : " + caseId + " Binder Code :" + binderCode);
			charTypeId = new CharacteristicType_Id("BINDER");
			CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId(new CaseCharacteristic_Id(charTypeId, toDoCase, BigInteger.ZERO));

			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(binderCode.trim());

			// Creates the characteristic from the DTO under sequence zero.
			caseCharacteristic_DTO.newEntity();

		}
		
		if (!isNull(caseId) && !isNullOrBlank(binderCode) && isBinderAlreadyAdded) {
			// cid is non-null here because it is set together with isBinderAlreadyAdded.
			CaseCharacteristic_DTO caseCharDTO = cid.getEntity().getDTO();
			caseCharDTO.setCharacteristicValueForeignKey1(binderCode.trim());
			cid.getEntity().setDTO(caseCharDTO);
			
		}

		return returnData;
	}

	private List<CmBinderDetail> getBinderDetailForSdo(String sdo) {
		List<CmBinderDetail> binderList = null;
		StringBuffer binderDetail = new StringBuffer();
		binderDetail.append(" from CmBinderDetail cmBndr ");
		// Binders of type PDCO or COT are left out of the list.
		binderDetail.append(" where cmBndr.sdoID = :sdoId and cmBndr.binderType not in ('PDCO','COT')");
		Query sdoQuery = this.createQuery(binderDetail.toString());
		sdoQuery.bindStringProperty("sdoId", CmBinderDetail.properties.sdoID, sdo);
		binderList = sdoQuery.list();
		return binderList;
	}
}
