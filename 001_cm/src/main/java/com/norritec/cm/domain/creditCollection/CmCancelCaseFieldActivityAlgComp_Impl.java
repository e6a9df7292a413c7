/*
 * Decides whether a to-do case should move on because the latest field activity on its account's
 * service point was canceled. setCase must come first. invoke then calls validateParameter to turn
 * the soft parameters into ids. It goes through the account's service agreements and, for
 * agreements with service type "E", queries the field activities at the first service point whose
 * type is one of the up to eight configured types. If the newest such activity is canceled and the
 * next status resolved, it stores that status and sets the flag read by getShouldAutoTransition.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @AutoTransition
 * 
 *         This algorithm checks whether the Cancel case activity_cancel field
 *         activity is in cancel status If so, it transition the cancel case to
 *         the parameter's next case status.
 * 
 */
public class CmCancelCaseFieldActivityAlgComp_Impl extends
		CmCancelCaseFieldActivityAlgComp_Gen implements
		AutoTransitionAlgorithmSpot {

	// Logger Initialization
	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelCaseFieldActivityAlgComp_Impl.class);

	// Variables Declarations
	ToDoCase toDoCase;
	Account account;
	ServicePoint servicePoint;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	FieldActivity_Id fieldActivity_Id;
	/**
	 * Types 1 and 2 are assigned only when the parameter names an existing field activity type;
	 * otherwise they keep their earlier value, null on a new instance.
	 */
	FieldActivityType_Id fieldActivityType_1;
	FieldActivityType_Id fieldActivityType_2;
	FieldActivityType_Id fieldActivityType_3;
	FieldActivityType_Id fieldActivityType_4;
	FieldActivityType_Id fieldActivityType_5;
	FieldActivityType_Id fieldActivityType_6;
	FieldActivityType_Id fieldActivityType_7;
	FieldActivityType_Id fieldActivityType_8;
	/**
	 * Defaults for types 3 to 8, used when the parameter is blank, so that all eight query slots
	 * always receive an id.
	 */
	String faStr3 = "";
	String faStr4 = "";
	String faStr5 = "";
	String faStr6 = "";
	String faStr7 = "";
	String faStr8 = "";
	CaseStatus nextCaseStatus;
	/**
	 * Set only when the configured next status exists for the case's case type; without it no
	 * transition can be reported.
	 */
	CaseStatus_Id caseStatus_Id;
	String nextStatus;

	/**
	 * Defaults to no transition; invoke sets it TRUE only on a canceled newest activity.
	 */
	Bool returnStatus = Bool.FALSE;

	/**
	 * Retrieves the next Cases status.
	 */
	@Override
	public CaseStatus getNextCaseStatus() {
		return this.nextCaseStatus;
	}

	/**
	 * Retrieves the next transition condition.
	 */
	@Override
	public String getNextTransCondition() {
		// No transition condition is given; only the status drives the move.
		return null;
	}

	/**
	 * Retrieves Should Auto Transition.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return this.returnStatus;
	}

	/**
	 * Sets current TODO Case
	 */
	@Override
	public void setCase(ToDoCase arg0) {
		// Must run before invoke, which reads the case's account and status.
		this.toDoCase = arg0;
	}

	/**
	 * 
	 * This method checks whether the Cancel case activity_cancel field activity
	 * is in cancel status If so, it transition the cancel case to the
	 * parameter's next case status.
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void invoke() {
		// Must run first so the ids bound into the field activity query are filled.
		validateParameter();
		account = toDoCase.getAccountId().getEntity();
		Query<ServiceAgreement> saQuery = createQuery(
				" from ServiceAgreement sa where sa.account=:account ");
		saQuery.bindEntity("account", account);
		List<ServiceAgreement> saList = saQuery.list();
		for (ServiceAgreement serviceAgreement : saList) {
			// Only agreements whose service type id, trimmed and case-insensitive, equals "E" are
			// examined; other agreements leave returnStatus untouched.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().trim().equalsIgnoreCase("E")) {
				Set<ServiceAgreementServicePoint> saspSet = serviceAgreement
						.getServicePoints().asSet();
				Iterator<ServiceAgreementServicePoint> saspIterator = saspSet
						.iterator();
				// Needs at least one of the two required types to have resolved, and an agreement
				// with a service point. Only the first service point the set iterator yields is
				// checked.
				if ((notNull(fieldActivityType_1) || notNull(fieldActivityType_2))
						&& saspIterator.hasNext()) {
					serviceAgreementServicePoint = saspIterator.next();
					servicePoint = serviceAgreementServicePoint.getServicePoint();
					StringBuilder fetchFieldActivity = new StringBuilder();
					fetchFieldActivity
							.append(" from FieldActivity fa where ");
					fetchFieldActivity.append(" fa.servicePoint=:servicePoint ");
					fetchFieldActivity
							.append(" and fa.fieldActivityType in (:fieldActivityType1,:fieldActivityType2,:fieldActivityType3,:fieldActivityType4,:fieldActivityType5,:fieldActivityType6,:fieldActivityType7,:fieldActivityType8) ");
					Query<QueryResultRow> faQuery = createQuery(fetchFieldActivity
							.toString());
					faQuery.bindEntity("servicePoint", servicePoint);
					// If one of the first two types did not resolve, the other fills both slots.
					// For example, if type 1 is invalid and type 2 resolves to X, both slots bind
					// X.
					faQuery.bindId("fieldActivityType1", notNull(fieldActivityType_1) ? fieldActivityType_1 : fieldActivityType_2);
					faQuery.bindId("fieldActivityType2", notNull(fieldActivityType_2) ? fieldActivityType_2 : fieldActivityType_1);
					faQuery.bindId("fieldActivityType3", fieldActivityType_3);
					faQuery.bindId("fieldActivityType4", fieldActivityType_4);
					faQuery.bindId("fieldActivityType5", fieldActivityType_5);
					faQuery.bindId("fieldActivityType6", fieldActivityType_6);
					faQuery.bindId("fieldActivityType7", fieldActivityType_7);
					faQuery.bindId("fieldActivityType8", fieldActivityType_8);
					// The creation time is selected so the rows can be ordered newest first, and
					// the id so the activity can be loaded.
					faQuery.addResult("creationDateTime", "fa.creationDateTime");
					faQuery.addResult("FieldActivity_Id", "fa.id");
					// newest field activity first
					faQuery.orderBy("creationDateTime", -1);
					// firstRow is null when no activity of the listed types exists at the service
					// point; the result is then left FALSE for this agreement.
					if (notNull(faQuery.firstRow())) {
						QueryResultRow resultRow = faQuery.firstRow();
						fieldActivity_Id = (FieldActivity_Id) resultRow
								.get("FieldActivity_Id");
						// Returning here stops the loop, so later agreements cannot undo a found
						// transition.
						if (fieldActivity_Id.getEntity().getFieldActivityStatus().isCanceled()
								&& notNull(caseStatus_Id) && notNull(caseStatus_Id.getEntity())) {
							nextCaseStatus = caseStatus_Id.getEntity();
							returnStatus = Bool.TRUE;
							return;
						}
					}
				}
				// Reached when this "E" agreement did not qualify; a later "E" agreement can still
				// set the flag.
				returnStatus = Bool.FALSE;
			}
		}
	}

	/**
	 * validates the input parameter
	 */
	private void validateParameter() {
		// The status is looked up under the case type of the case's current status, using the
		// trimmed parameter.
		if (notNull(getNextStatus())) {
			CaseStatus_Id caseStatus_Id = new CaseStatus_Id(toDoCase
					.getCaseStatus().fetchIdCaseType().getId(),
					getNextStatus().trim());
			if (notNull(caseStatus_Id.getEntity())) {
				this.caseStatus_Id = caseStatus_Id;
			}
		}
		// Type 1 is kept only if the trimmed code names an existing field activity type; type 2
		// below follows the same rule.
		if (notNull(getFieldActivityType_1())) {
			FieldActivityType_Id activityType_1 = new FieldActivityType_Id(
					getFieldActivityType_1().trim());
			if (notNull(activityType_1.getEntity())) {
				this.fieldActivityType_1 = activityType_1;
			}
		}
		if (notNull(getFieldActivityType_2())) {
			FieldActivityType_Id activityType_2 = new FieldActivityType_Id(
					getFieldActivityType_2().trim());
			if (notNull(activityType_2.getEntity())) {
				this.fieldActivityType_2 = activityType_2;
			}
		}
		// Types 3 to 8 get no existence check: the id is built from the trimmed parameter, or from
		// the faStr default when the parameter is blank.
		if (!StringUtilities.isBlankOrNull(getFieldActivityType_3())) {
			faStr3 = getFieldActivityType_3();
		}
		FieldActivityType_Id activityType_3 = new FieldActivityType_Id(
				faStr3.trim());
		this.fieldActivityType_3 = activityType_3;

		if (!StringUtilities.isBlankOrNull(getFieldActivityType_4())) {
			faStr4 = getFieldActivityType_4();
		}
		FieldActivityType_Id activityType_4 = new FieldActivityType_Id(
				faStr4.trim());
		this.fieldActivityType_4 = activityType_4;

		if (!StringUtilities.isBlankOrNull(getFieldActivityType_5())) {
			faStr5 = getFieldActivityType_5();
		}
		FieldActivityType_Id activityType_5 = new FieldActivityType_Id(
				faStr5.trim());
		this.fieldActivityType_5 = activityType_5;

		if (!StringUtilities.isBlankOrNull(getFieldActivityType_6())) {
			faStr6 = getFieldActivityType_6();
		}
		FieldActivityType_Id activityType_6 = new FieldActivityType_Id(
				faStr6.trim());
		this.fieldActivityType_6 = activityType_6;

		if (!StringUtilities.isBlankOrNull(getFieldActivityType_7())) {
			faStr7 = getFieldActivityType_7();
		}
		FieldActivityType_Id activityType_7 = new FieldActivityType_Id(
				faStr7.trim());
		this.fieldActivityType_7 = activityType_7;

		if (!StringUtilities.isBlankOrNull(getFieldActivityType_8())) {
			faStr8 = getFieldActivityType_8();
		}
		FieldActivityType_Id activityType_8 = new FieldActivityType_Id(
				faStr8.trim());
		// Fills the last of the eight query slots, like types 3 to 7.
		this.fieldActivityType_8 = activityType_8;
	}
}
