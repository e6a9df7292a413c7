/*
 * Writes characteristic values onto a to do case from a list of type code and value pairs, and
 * reports the outcome through a status field. change() takes the case id from the page. When the
 * id is present, getCaseList walks each row and uses validateToDoCase to find a characteristic of
 * that type already on the case. It then creates one or updates the existing one, choosing the
 * adhoc, predefined or foreign key value field by the characteristic type's kind. The status lives
 * in an instance field, so read() returns "FAIL" until a change() on the same instance has
 * processed a case.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Adds or updates the characteristics of a to do case from the case list,
 * setting the value according to the characteristic type's value kind.
 */
public class CmUpdcase extends CmUpdcase_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmUpdcase.class);
	private DataElement root;
	/**
	 * Set by change() and read by getCaseList(), which therefore depends on change() having run
	 * first.
	 */
	private String caseId = null;
	/**
	 * Held per instance: the value set by change() is what the read() after it reports. It starts
	 * as "FAIL".
	 */
	String status="FAIL";
	private ItemList caseListData = null;
	/**
	 * Holds the result of the last validateToDoCase lookup; each row overwrites it before it is
	 * tested.
	 */
	CaseCharacteristic caseChar = null;

	/**
	 * Builds a fresh root element on each call, holding only the current status.
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info(new StringBuilder()
				.append("*** Start TimeStamp- read() ***")
				.append(getSystemDateTime().getTime()).toString());

		root = new DataElement();
		root.put(STRUCTURE.STATUS, status);

		logger.info(new StringBuilder()
				.append("*** END TimeStamp- read() ***")
				.append(getSystemDateTime().getTime()).toString());
		return root;
	}

	/**
	 * @param dataElement
	 * @throws ApplicationError
	 */
	protected void change(DataElement dataElement) throws ApplicationError {
		logger.info(new StringBuilder()
				.append("*** Start TimeStamp- change() ***")
				.append(getSystemDateTime().getTime()).toString());
		// With an empty or missing case id, the list is not processed and status keeps its
		// previous value.
		caseId = dataElement.get(STRUCTURE.CASE_ID);
		if (!isEmptyOrNull(caseId)) {

			status = getCaseList(dataElement);
		}
		logger.info(new StringBuilder()
				.append("*** END TimeStamp- change() ***")
				.append(getSystemDateTime().getTime()).toString());
	}

	/**
	 * @param dataElement
	 * @return
	 */
	protected String getCaseList(DataElement dataElement) {
		logger.info(new StringBuilder()
				.append("*** Start TimeStamp- getCaseList() ***")
				.append(getSystemDateTime().getTime()).toString());
		caseListData = new ItemList();
		caseListData = dataElement.getList(STRUCTURE.list_CaseList.name);

		/** Iterating list data starts here **/
		Iterator caseList = caseListData.iterator();
		while (caseList.hasNext()) {
			String charVal = null;
			String charTypeCd = null;
			// The cast is needed because the iterator is raw.
			DataElement caseListBody = (DataElement) caseList.next();
			charTypeCd = caseListBody.get(STRUCTURE.list_CaseList.CHAR_TYPE_CD);
			charVal = caseListBody.get(STRUCTURE.list_CaseList.CHAR_VAL);
			// A row without a type code adds an error and is skipped; String.valueOf turns a null
			// code into "null", giving "null char type not found ", while an empty code gives "
			// char type not found ".
			if (isEmptyOrNull(charTypeCd)) {
				addError(InterfaceMessageRepository.charNotFound(new StringBuilder(String.valueOf(charTypeCd)).append(" char type not found ").toString()));
				continue;
			}
			else if (isEmptyOrNull(charVal)) {
				addError(InterfaceMessageRepository.charNotFound(new StringBuilder(String.valueOf(charVal)).append(" char val not found ").toString()));
				continue;
			}
			caseChar = validateToDoCase(new ToDoCase_Id(caseId), charVal,
					charTypeCd);
			// Create Object of primary key of table CI_CASE_CHAR
			CaseCharacteristic_Id caseCharacteristicIdgisSurReq = new CaseCharacteristic_Id(
					new CharacteristicType_Id(charTypeCd), new ToDoCase_Id(
							caseId), BigInteger.TEN);
			// The id is built with sequence BigInteger.TEN. Only its characteristic type part is
			// used here, to load the type entity whose kind decides which value field receives
			// charVal.
			CharacteristicType_Id gisSurReq = caseCharacteristicIdgisSurReq
					.getCharacteristicTypeId();
			CharacteristicType charType = gisSurReq
					.getEntity();
			// Adds an error when the code names no characteristic type.
			if (isNull(charType)) {
				addError(InterfaceMessageRepository.charNotFound(new StringBuilder(charTypeCd).append(" char type not found ").toString()));
			}
			// No characteristic of this type is on the case yet, so a new one is created with id
			// (type, case, sequence 10), its value set in the field matching the type's kind. The
			// continue then skips the update branch.
			if (isNull(caseChar)) {
				if (charType.getCharacteristicType().isAdhocValue()) {
					CaseCharacteristic_DTO characteristicAdd = new CaseCharacteristic_DTO();
					characteristicAdd
							.setId((EntityId) new CaseCharacteristic_Id(
									new CharacteristicType_Id(charTypeCd),
									new ToDoCase_Id(caseId), BigInteger.TEN));
					// This would be set if the Char Type is ADHOC.
					characteristicAdd.setAdhocCharacteristicValue(charVal);
					characteristicAdd.newEntity();
				}
				if (charType.getCharacteristicType().isPredefinedValue()) {
					CaseCharacteristic_DTO characteristicAdd = new CaseCharacteristic_DTO();
					characteristicAdd
							.setId((EntityId) new CaseCharacteristic_Id(
									new CharacteristicType_Id(charTypeCd),
									new ToDoCase_Id(caseId), BigInteger.TEN));
					// This would be set if the Char Type is PREDEFINED
					characteristicAdd.setCharacteristicValue(charVal);
					characteristicAdd.newEntity();
				}
				if (charType.getCharacteristicType().isForeignKeyValue()) {
					CaseCharacteristic_DTO characteristicAdd = new CaseCharacteristic_DTO();
					characteristicAdd
							.setId((EntityId) new CaseCharacteristic_Id(
									new CharacteristicType_Id(charTypeCd),
									new ToDoCase_Id(caseId), BigInteger.TEN));
					// This would be set if the Char Type is FOREIGN KEY.
					characteristicAdd.setCharacteristicValueForeignKey1(charVal);
					characteristicAdd.newEntity();
				}
				continue;
			}
			// An existing characteristic's DTO is fetched, the field for the type's kind is set,
			// and setDTO writes it back to the entity.
			if (charType.getCharacteristicType().isAdhocValue()) {
				CaseCharacteristic_DTO characteristicUpdate = caseChar.getDTO();
				characteristicUpdate.setAdhocCharacteristicValue(charVal);
				caseChar.setDTO((DataTransferObject) characteristicUpdate);
			}
			if (charType.getCharacteristicType().isPredefinedValue()) {
				CaseCharacteristic_DTO characteristicUpdate = caseChar.getDTO();
				characteristicUpdate.setCharacteristicValue(charVal);
				caseChar.setDTO((DataTransferObject) characteristicUpdate);
			}
			if (charType.getCharacteristicType().isForeignKeyValue()) {
				CaseCharacteristic_DTO characteristicUpdate = caseChar.getDTO();
				characteristicUpdate.setCharacteristicValueForeignKey1(charVal);
				caseChar.setDTO((DataTransferObject) characteristicUpdate);
			}
		}
		// Set once the loop ends, including when rows were skipped with errors or the list was
		// empty; change() stores the returned value in status.
		status = "SUCCESS";
		logger.info(new StringBuilder()
				.append("*** END TimeStamp- getCaseList() ***")
				.append(getSystemDateTime().getTime()).toString());
		return status;
	}

	/**
	 * @param caseId
	 * @return CaseCharacteristic Entity
	 */
	protected CaseCharacteristic validateToDoCase(ToDoCase_Id caseId, String charVal, String charTypeCd) {
		CaseCharacteristic caseChar =null;
		// Loads every characteristic of the case and returns the first whose type code, trimmed,
		// equals charTypeCd ignoring case; for example, a stored "ABC " matches "abc". It returns
		// null when none matches, and the sequence of the found row plays no part.
		Query query = createQuery("FROM CaseCharacteristic cc WHERE cc.id.toDoCase =:caseId");
		query.bindId("caseId", (StringId) caseId);
		List<CaseCharacteristic> saList = query.list();
		for (CaseCharacteristic characteristic : saList) {
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(charTypeCd)) {
				caseChar = characteristic.getId().getEntity();
				break;
			}
		}
		return caseChar;
	} 
}
