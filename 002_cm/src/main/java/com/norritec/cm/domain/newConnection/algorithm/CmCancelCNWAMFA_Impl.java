/*
 * Case enter-status algorithm that cancels field activities of one configured type at the case
 * premise. invoke gets the premise's service point ids from the posting business component. For
 * each one, getFieldActivityId queries the newest field activity whose type matches
 * getFieldActivityType. Each activity found that is not already canceled is canceled with a fixed
 * cancel reason. The transition getters return null and the original-status setter does nothing,
 * so the case status is left to other algorithms.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData_Impl;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 *
 * Algorithm on Case, which cancels the latest field activity of the configured
 * field activity type on each service point of the case's premise.
 */
public class CmCancelCNWAMFA_Impl extends CmCancelCNWAMFA_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Holds the latest lookup result in invoke's loop and is overwritten for each service point.
	 */
	FieldActivity_Id fieldActivity_Id;
	ToDoCase todoCase;
	Account_Id account_Id = null;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelCNWAMFA_Impl.class);

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		this.account_Id = todoCase.getAccountId();
		// get the service point id's list from the case's premise.	
		List<ServicePoint_Id> spIdList = null;
		// A null list skips all cancellation without an error. getEntity is called on the premise
		// id, so the case must carry a premise id.
		spIdList = postDataToEntityChar
				.getServicePointIdList(todoCase.getPremiseId()
						.getEntity());
		// get the latest field activity of the configured type per service point
		if (notNull(spIdList)) {
			Iterator<ServicePoint_Id> spListItr = spIdList.iterator();
			while (spListItr.hasNext()) {
				ServicePoint_Id servicePoint_Id = spListItr.next();
				// The type entity is resolved again from the soft parameter on every pass of the
				// loop.
				this.fieldActivity_Id = getFieldActivityId(
						getFieldActivityType(), servicePoint_Id);
				logger.info(new StringBuilder("Field Acitivity Id -->").append(
						fieldActivity_Id).toString());
				// Cancel the field activity unless already canceled
				if (notNull(fieldActivity_Id)) {
					FieldActivityCancelProcessorData data = new FieldActivityCancelProcessorData_Impl();
					// The cancel reason is always the one with id OTHERS, whatever the service
					// point or activity.
					data.setCancelReason(new FieldActivityCancelReason_Id(
							"OTHERS").getEntity());
					data.setFieldActivity(fieldActivity_Id.getEntity());
					// If a service point's newest activity of this type is already canceled, that
					// service point is skipped, even when older activities of the same type are
					// still open.
					if (!fieldActivity_Id.getEntity()
							.getFieldActivityStatus().isCanceled()) {
						fieldActivity_Id.getEntity().cancel(data);
					}

				}
			}
			// end of while loop
		}
	}

	/**
	 * Returns the id of the most recent field activity on the service point with the given type,
	 * or null when there is none.
	 */
	private FieldActivity_Id getFieldActivityId(
			FieldActivityType fieldActivityType, ServicePoint_Id servicePoint_Id) {

		FieldActivity_Id fieldActivity_Id = null;
		final QueryResultRow resultRow;

		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from FieldActivity as fieldActivity ");
		queryStr.append(" where fieldActivity.servicePoint =:spId and ");
		queryStr.append(" fieldActivity.fieldActivityType =:fieldActivityType ");

		Query<QueryResultRow> getFAStatusQuery = createQuery(queryStr
				.toString());
		getFAStatusQuery.bindId("spId", (StringId) servicePoint_Id);
		getFAStatusQuery.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity) fieldActivityType);
		getFAStatusQuery.addResult("fieldActivityId", "fieldActivity.id");
		getFAStatusQuery.addResult("creationDateTime",
				"fieldActivity.creationDateTime");
		// Ordering creation time with -1 puts the newest row first, so firstRow is the latest
		// activity. Rows with equal creation times come back in no defined order.
		getFAStatusQuery.orderBy("creationDateTime", -1);
		// listSize guards firstRow, so a service point with no matching activity yields null.
		if (getFAStatusQuery.listSize() > 0) {
			resultRow = getFAStatusQuery.firstRow();
			fieldActivity_Id = (FieldActivity_Id) resultRow
					.get("fieldActivityId");
		}
		return fieldActivity_Id;
	}
}
