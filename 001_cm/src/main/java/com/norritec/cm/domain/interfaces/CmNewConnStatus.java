/*
 * Reports the progress of a new connection request identified by an order id in the ENRL_ID
 * header. read loads the order and puts its start date, then getCaseIdForOrderId finds the to-do
 * case linked to the order through an APPNUM characteristic. The case's status label goes into
 * COMMENTS and its logs fill the logDetails list. Log entries of exception or
 * status-transition-error type are left out of the list.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmNewConnStatus extends CmNewConnStatus_Gen {
	Logger logger = LoggerFactory.getLogger(CmNewConnStatus.class);
	DataElement root = new DataElement();
	/**
	 * Created with the instance and attached to root, so entries that read adds appear in the
	 * returned root.
	 */
	ItemList<DataElement> logList = root.newList(STRUCTURE.list_logDetails.name);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.support.pagemaintenance.QueryPageMaintenance#read(com.norritec
	 * .base.api.service.PageHeader)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		ToDoCase_Id caseId = null;
		// The order id is read from the page header parameter and trimmed before the order lookup.
		String orderId = arg0.get(STRUCTURE.HEADER.ENRL_ID);
		Order_Id order_Id = new Order_Id(orderId.trim());
		if (isNull(order_Id.getEntity())) {
			addError(MessageRepository.fieldInvalid("OrederId--" + orderId));
		}
		logger.info("Order AccountId:" + order_Id.getEntity().getAccountId());
		root.put(STRUCTURE.START_DT, order_Id.getEntity().getStartDate());
		caseId = getCaseIdForOrderId(orderId.trim());
		if (caseId == null) {
			addError(MessageRepository.fieldInvalid("Case Does Not Exists for Order:" + orderId));
		}
		logger.info(order_Id + " 's New Connection CaseId:" + caseId);
		root.put(STRUCTURE.COMMENTS, caseId.getEntity().getCaseStatus()
				.fetchLanguageStatusLabel());
		CaseLog caseLog = null;
		for (Iterator iterator = caseId.getEntity().getLogs().asSet().iterator(); iterator
				.hasNext();) {
			caseLog = (CaseLog) iterator.next();
			// Exception and status-transition-error logs are skipped; every other log in the
			// case's set becomes one list entry, in the order the set iterator yields them.
			if (caseLog.getLogType().equals(
					CaseLogTypeLookup.constants.EXCEPTION)
					|| caseLog
							.getLogType()
							.equals(CaseLogTypeLookup.constants.STATUS_TRANSITION_ERROR))
				continue;
			DataElement log = logList.newDataElement();
			log.put(STRUCTURE.list_logDetails.LOG_DTTM, caseLog.getLogDateTime());
			// A log with a message id gets the message text, a space and the status label; a log
			// without one gets the status label alone.
			if (caseLog.getMessageId() != null) {
				log.put(STRUCTURE.list_logDetails.LOG_DETAILS, (new StringBuilder())
						.append(caseLog.fetchMessage().fetchLanguageMessageText()).append(" ")
						.append(caseLog.getCaseStatus().fetchLanguageStatusLabel()).toString());
			} else {
				log.put(STRUCTURE.list_logDetails.LOG_DETAILS, caseLog.getCaseStatus()
						.fetchLanguageStatusLabel());
			}
			log.put(STRUCTURE.list_logDetails.LOG_USER, caseLog.getUser().getId().getIdValue()
					.trim());
		}

		return root;
	}

	private ToDoCase_Id getCaseIdForOrderId(String enrlId) {
		ToDoCase_Id caseId = null;
		CharacteristicType_Id charType_Id = new CharacteristicType_Id("APPNUM");
		// Matches cases that have an APPNUM characteristic whose search value equals the order id.
		Query q = createQuery("from ToDoCase case where case.id in"
				+ "( select caseChar.id.toDoCase from CaseCharacteristic caseChar where"
				+ " caseChar.id.characteristicType=:charType "
				+ " and caseChar.searchCharacteristicValue=:fkValue)");
		q.bindEntity("charType", charType_Id.getEntity());
		q.bindStringProperty("fkValue", CaseCharacteristic.properties.characteristicValueForeignKey1,
				enrlId);
		q.addResult("id", "case.id");
		if (q.list().size() > 0) {
			caseId = (ToDoCase_Id) q.firstRow();
		}
		return caseId;
	}
}
