/*
 * Guards the exit from a to-do case status. invoke walks every service point on the case's premise
 * and every service agreement linked to each point. For each agreement of service type E, it
 * counts the account's adjustments of each configured type through getResult. An electric
 * agreement whose account lacks any configured type adds a checkAdjustmentCreation error naming
 * the account, and a non-electric agreement adds an invalidServiceType error; these errors are the
 * outcome of the check. setCase must be called before invoke because the premise comes from the
 * case.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Exit status validation: checks that the account of each electric service
 * agreement on the case's premise has adjustments of every configured
 * adjustment type.
 */
public class CmValidAdjustmentExit_Impl extends CmValidAdjustmentExit_Gen
		implements ExitStatusValidationAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmValidAdjustmentExit_Impl.class);
	/**
	 * Set by setCase; invoke dereferences it to get the premise id.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Premise_Id premise_Id;
	ServicePoint_Id servicePoint_Id;
	Account_Id account_Id;
	AdjustmentType_Id adjType1_Id, adjType2_Id, adjType3_Id, adjType4_Id,
			adjType5_Id;
	String adj_Type;
	PreparedStatement preparedStatement;
	/**
	 * Per-type results for the agreement being checked; each is recomputed for every electric
	 * agreement.
	 */
	Bool status, status1, status2, status3, status4, status5, returnStatus;

	public CmValidAdjustmentExit_Impl() {

		super();
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setPreviousCaseStatus(CaseStatus statusToValidate) {

	}

	@Override
	public void invoke() {

		adjType1_Id = getADJ_TYPE1().getId();
		// adjustment types 2 to 5 are optional parameters
		adjType2_Id = getADJ_TYPE2() == null ? null : getADJ_TYPE2().getId();
		adjType3_Id = getADJ_TYPE3() == null ? null : getADJ_TYPE3().getId();
		adjType4_Id = getADJ_TYPE4() == null ? null : getADJ_TYPE4().getId();
		adjType5_Id = getADJ_TYPE5() == null ? null : getADJ_TYPE5().getId();
		// All further lookups start from the case's premise.
		premise_Id = toDoCase.getPremiseId();
		Query<ServicePoint> spQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
		spQuery.bindEntity("prem", premise_Id.getEntity());
		List<ServicePoint> spList = spQuery.list();

		for (ServicePoint servicePoint : spList) {
			servicePoint_Id = servicePoint.getId();

			logger.info("servicePoint_Id for Premise_Id"
					+ premise_Id.getIdValue() + "is :"
					+ servicePoint_Id.getIdValue());
			Query<ServiceAgreementServicePoint> saspQuery = createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:sp");
			saspQuery.bindEntity("sp", servicePoint_Id.getEntity());
			List<ServiceAgreementServicePoint> saspList = saspQuery.list();

			for (ServiceAgreementServicePoint sasp : saspList) {

				// Trimmed, case-insensitive match, so a padded "e " also counts as electric.
				if (sasp.getServiceAgreement().getServiceAgreementType()
						.getServiceType().getId().getIdValue().toString()
						.trim().equalsIgnoreCase("E")) {
					account_Id = sasp.getServiceAgreement().getAccount()
							.getId();
					// Counts adjustments over all agreements of the account, not only the current
					// one. An account with agreements A and B meets type X even when only B holds
					// an X adjustment.
					StringBuilder queryString = new StringBuilder();
					queryString.append(" Select count(*) COUNT from CI_ADJ where SA_ID IN ");
					queryString.append(" (Select SA_ID from  CI_SA where ACCT_ID =:accId) ");
					queryString.append(" And ADJ_TYPE_CD =:adjType  ");
					// Built once per agreement with accId bound once; adjType is rebound before
					// each run, so one statement checks every type.
					preparedStatement = createPreparedStatement(queryString
							.toString());
					preparedStatement.bindId("accId", account_Id);

					// Unconfigured types are set to TRUE, so only configured ones can fail.
					if (notNull(adjType1_Id)) {
						preparedStatement.bindId("adjType", adjType1_Id);
						status1 = getResult(preparedStatement);
					} else {
						status1 = Bool.TRUE;

					}
					if (notNull(adjType2_Id)) {
						preparedStatement.bindId("adjType", adjType2_Id);
						status2 = getResult(preparedStatement);
					} else {
						status2 = Bool.TRUE;

					}
					if (notNull(adjType3_Id)) {
						preparedStatement.bindId("adjType", adjType3_Id);
						status3 = getResult(preparedStatement);
					} else {
						status3 = Bool.TRUE;

					}
					if (notNull(adjType4_Id)) {
						preparedStatement.bindId("adjType", adjType4_Id);
						status4 = getResult(preparedStatement);
					} else {
						status4 = Bool.TRUE;

					}
					if (notNull(adjType5_Id)) {
						preparedStatement.bindId("adjType", adjType5_Id);
						status5 = getResult(preparedStatement);
					} else {
						status5 = Bool.TRUE;

					}
					// An account that lacks an adjustment of any configured type raises the
					// error, which blocks the exit from the status.
					if (status1.isTrue() && status2.isTrue()
							&& status3.isTrue() && status4.isTrue()
							&& status5.isTrue()) {

						returnStatus = Bool.TRUE;
					} else {
						// Example: T1 and T2 are configured, and the account has T1 adjustments
						// only. status2 is FALSE, so one error naming the account is added. If the
						// account has two electric agreements on the premise, the same check runs
						// twice and the error is added twice.
						addError(MessageRepository.checkAdjustmentCreation(account_Id
								.getIdValue()));
					}

				} else {
					// Non-electric agreements are not counted; each one adds its own error
					// carrying the agreement id.
					addError(MessageRepository
							.invalidServiceType(sasp.getServiceAgreement()
									.getId().getIdValue()));
				}
			}
		}
	}

	@Override
	public Bool getResult(PreparedStatement preparedStatement) {

		// count(*) gives one row under the COUNT alias: a count of 2 yields TRUE and a count of 0
		// yields FALSE.
		SQLResultRow row = preparedStatement.firstRow();
		if (row.getInteger("COUNT").intValue() > 0) {
			status = Bool.TRUE;
			logger.info("sUCCESS************");
		} else {
			status = Bool.FALSE;

			logger.info("Failure>>>>>>>>>>>>>>>>");

		}
		return status;
	}
}
