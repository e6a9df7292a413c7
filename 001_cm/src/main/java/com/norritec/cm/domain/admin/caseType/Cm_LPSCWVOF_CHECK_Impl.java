/*
 * Validates entry into a case status for the case's account and adds an error for each failed
 * check. One check requires frozen adjustments of the configured type on the account's LPSC
 * agreement, created after the configured date. The other check rejects an account with a pending
 * off-cycle bill generator. setCase must be called before invoke, because invoke reads the case's
 * account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class Cm_LPSCWVOF_CHECK_Impl extends Cm_LPSCWVOF_CHECK_Gen implements EnterStatusValidationAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(Cm_LPSCWVOF_CHECK_Impl.class);
	/**
	 * Pattern used to parse the requiredDate soft parameter.
	 */
	private static final String DATEFORMATTER = "dd-MM-yyyy";
	ToDoCase todocase;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		// Empty method

	}

	@Override
	public void invoke() {
		logger.info("****inside invoke******");
		Account_Id acctId = this.todocase.getAccountId();
		logger.info("*****account Id*****" + acctId);

		if (!checklpscadjustment(acctId)) {
			addError(MessageRepository.waveofadj());
		}
		if (!pendingOffCycleBillVal(acctId)) {
			addError(MessageRepository.pendingOffCycleBill());
		}
	}

	/**
	 * Returns false at once when the account has no LPSC agreement; otherwise the result depends
	 * on the frozen adjustments the query finds.
	 */
	private Boolean checklpscadjustment(Account_Id acct) {
		Boolean finalFlg = false;
		finalFlg = true;
		Date createdate = null;
		BigDecimal adjAmt = BigDecimal.ZERO;
		String lpscSaId = getLPSCSA(acct);
		if (lpscSaId == null) {
			return false;
		}
		try {
			// A value that does not match the pattern only prints a stack trace, leaving
			// createdate null for the query bind.
			createdate = new DateFormat(DATEFORMATTER).parseDate(getRequiredDate());
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}
		Query<Adjustment> qry = createQuery(" from Adjustment adj  where adj.adjustmentType = :adjType "
				+ " and adj.serviceAgreement = :saId "
				+ " and adj.creDt > :createDate "
				+ " and adj.adjustmentStatus=:status ");
		qry.bindId("adjType", getAdjType().getId());
		qry.bindId("saId", new ServiceAgreement_Id(lpscSaId));
		qry.bindDate("createDate", createdate);
		qry.bindLookup("status", AdjustmentStatusLookup.constants.FROZEN);
		List<Adjustment> adjList = qry.list();
		
		// With several adjustments, their current amounts are summed and the check fails only when
		// the total is exactly zero: 50 and -50 give 0 and fail, while 50 and 20 give 70 and pass.
		// A single adjustment passes whatever its amount, and none fails.
		if (adjList.size() > 1) {
			for (Adjustment row : adjList) {
				Adjustment_Id resultId = row.getId();
				BigDecimal amount = resultId.getEntity().getCurrentAmount().getAmount();
				adjAmt = adjAmt.add(amount);
				logger.info("Adjustment is exist and Id :" + resultId);
				logger.info("total adjument amount is "+ adjAmt);
			}
			if(adjAmt.compareTo(BigDecimal.ZERO)==0){
				finalFlg=false;
			}
			return finalFlg;
		} 
		else if (adjList.size() == 1) {
			Adjustment adj = qry.firstRow();
			logger.info("Adjustment is exist and Id :" + adj);			
		} else {
			finalFlg = false;
			logger.info("Adjustment does not exist and Id");
		}

		return finalFlg;
	}

	@Override
	public String getLPSCSA(Account_Id acct) {
		ServiceAgreement lpscSa = null;
		ServiceAgreement serviceAgreement = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", acct.getEntity());

		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
				lpscSa = serviceAgreement;
			    break;
			}

		}
		return lpscSa == null ? null : lpscSa.getId().getIdValue();
	}
	
	/**
	 * 
	 * @param acct
	 * @return pendingOffCycleBillFlg true If no pending offcycle bill found
	 */
	private boolean pendingOffCycleBillVal(Account_Id acct){
		boolean pendingOffCycleBillFlg = true;
		Query<OffCycleBillGenerator> getBillQuery = createQuery(
				" from OffCycleBillGenerator offcycbllgen where offcycbllgen.account=:acctId and offcycbllgen.status='PENDING' ");
		getBillQuery.bindEntity("acctId", acct.getEntity());
		// A pending generator found for the account makes the check fail; firstRow runs the query
		// again inside the log call to fetch the generator id.
		if (notNull(getBillQuery.firstRow())) {
			logger.info("this acct " + acct + " " + " has pending offycle bill "
					+ getBillQuery.firstRow().getId().getIdValue());
			pendingOffCycleBillFlg = false;
		}
		return pendingOffCycleBillFlg;
	}

}
