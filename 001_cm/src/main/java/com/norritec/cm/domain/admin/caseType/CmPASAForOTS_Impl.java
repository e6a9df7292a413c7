/*
 * Splits an account's outstanding balances into installment payment arrangements when a case
 * enters a status. invoke loads the account from the case given to setCase. It then asks
 * noOfInstallment for a count, based on the month of a current-month bill or, failing that, of
 * today. When the count exceeds 1, invoke finds the division's "-LPSC" agreement and a
 * status-filtered utility agreement. Each one with a positive balance goes through
 * createPaymentArrangement, which calls the CM-CreatePaymentArrangement business service. The last
 * arrangement created, the count and the per-installment amount are then stored as case
 * characteristics. The instance fields carry account, agreements and balances between these steps.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmPASAForOTS_Impl extends CmPASAForOTS_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmPASAForOTS_Impl.class);

	ToDoCase toDoCase;
	Account account;
	CCBUtils ccbUtils = null;
	CisDivision_Id divId = null;
	ServiceAgreement saLpsc = null;
	ServiceAgreement paSa = null;
	ServiceAgreement utilitySa = null;
	/**
	 * Balances start at zero, so with no LPSC agreement the later comparisons see zero rather than
	 * null.
	 */
	Money lpscAmount = Money.ZERO;
	Money utilitSaAmount = Money.ZERO;
	Money outStandingAmount = Money.ZERO;

	/**
	 * Set by noOfInstallment's query; when it is null, the today-based installment table is used.
	 */
	Date billDt = null;

	/**
	 * Passed to CCBUtils.getSAId to restrict the utility agreement to the five listed
	 * SA_STATUS_FLG values.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	public String getNextCaseStatus() {

		return null;

	}

	public String getNextTransCondition() {

		return null;

	}

	public Bool getShouldAutoTransition() {

		return null;

	}

	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;

	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@SuppressWarnings("unchecked")
	public void invoke() {

		ccbUtils = new CCBUtils();
		account = toDoCase.getAccountId().getEntity();
		divId = account.getDivisionId();

		int noOfInstallment = noOfInstallment();
		if (noOfInstallment > 1) {
			logger.info("****************** noOfInstallment>1 *********************************");
			// Uses the first two characters of the division id, so "AB01" gives "AB-LPSC"; a
			// division id shorter than two characters throws here.
			String saType = divId.getIdValue().substring(0, 2).concat("-LPSC");
			Query<ServiceAgreement> saQuery = createQuery(
					"from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
			saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) account);
			saQuery.bindId("satId", (EntityId) new ServiceAgreementType_Id(divId, saType));
			// saLpsc is assigned only when the query finds a row; otherwise it keeps its earlier
			// value.
			if (!isNull(saQuery.firstRow()))
				saLpsc = saQuery.firstRow();
			if (notNull(saLpsc)) {
				lpscAmount = saLpsc.getCurrentBalance();
				// Only a positive balance leads to an arrangement; a zero or credit balance is
				// skipped.
				if (lpscAmount.getAmount().compareTo(BigDecimal.ZERO) > 0) {
					paSa = createPaymentArrangement(saLpsc, lpscAmount.getAmount(), Integer.toString(noOfInstallment),
							account.getId(), divId.getIdValue());
				}
			}

			String utilitySaStr = ccbUtils.getSAId(account, sqQueryCon);
			if (notNull(utilitySaStr)) {
				utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();
				utilitSaAmount = utilitySa.getCurrentBalance();
				if (notNull(utilitSaAmount)) {
					if (utilitSaAmount.getAmount().compareTo(BigDecimal.ZERO) > 0) {
						// This overwrites paSa, so when both balances are positive the utility
						// arrangement is the one recorded on the case.
						paSa = createPaymentArrangement(utilitySa, utilitSaAmount.getAmount(),
								Integer.toString(noOfInstallment), account.getId(), divId.getIdValue());
					}
				}
			}
			if (notNull(paSa)) {
				// The per-installment amount is the balance of the agreement paSa was made for (the
				// utility one when its balance is positive, else the LPSC one), divided by the count
				// at scale 2. For example, 900.00 over 3 gives 300.00.
				Money emiBase = notNull(utilitSaAmount) && utilitSaAmount.getAmount().compareTo(BigDecimal.ZERO) > 0
						? utilitSaAmount : lpscAmount;
				String recurringChargeAmount = emiBase.getAmount()
						.divide(new BigDecimal(String.valueOf(noOfInstallment))).setScale(2).toString();

				logger.info("***---Recurring Amount Fetched ---***" + recurringChargeAmount);

				// Stores three characteristics, all with BigInteger.ONE: the arrangement id as
				// "FKV", and the count and per-installment amount as "ADV".
				ccbUtils.addCaseChars(toDoCase, "CM_PASA", paSa.getId().getIdValue(), BigInteger.ONE, "FKV");
				ccbUtils.addCaseChars(toDoCase, "CM_EMINB", String.valueOf(noOfInstallment), BigInteger.ONE, "ADV");
				ccbUtils.addCaseChars(toDoCase, "CM_EMIAM", recurringChargeAmount, BigInteger.ONE, "ADV");
			}
			logger.info("****************** noOfInstallment>1 logic completes *********************************");
		} else {
			logger.info("****************** noOfInstallment is less than 2 *********************************");
			// A count of 0 (any month outside December to February) or 1 (February with a bill)
			// reaches this branch and adds an error instead of creating anything.
			addError(MessageRepository
					.ncCaseExitMonitor("Instalment can't be created for the account. Please Opt full Payment "));
		}
		logger.info("****************** CmPASAForOTS_Impl Logic Ends *********************************");

	}

	// Installments depend on the month of this month's completed bill, or of today if there is none
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private int noOfInstallment() {
		logger.info("***************** CHANGES MADE ON 02-12-2020 ***********************");
		int noOfInstall = 0;
		int month = 0;
		StringBuilder noOfInstallSb = new StringBuilder(
				"SELECT BILL_DT FROM CI_BSEG BSEG  , CI_BILL BILL WHERE BILL.BILL_ID = BSEG.BILL_ID ");
		noOfInstallSb.append(" AND BILL.ACCT_ID = :acctId"
				+ " AND trunc(bill_Dt,'YYYY') = trunc(sysdate,'YYYY')");
		noOfInstallSb.append(" AND trunc(bill_Dt,'MM') = trunc(sysdate,'MM') ");
		noOfInstallSb.append(" AND bseg.bseg_stat_flg='50' ");
		logger.info("No Of Installment Query >>>>>>>> " + noOfInstallSb.toString());
		PreparedStatement selectStatement = null;

		selectStatement = createPreparedStatement(noOfInstallSb.toString());
		selectStatement.bindId("acctId", account.getId());
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			// The rows are unordered and the loop keeps the last date, but every row shares the
			// same month, so the count is unaffected.
			for (SQLResultRow seqrow1 : rows) {
				billDt = seqrow1.getDate("BILL_DT");
			}
		}
		if (notNull(billDt)) {
			month = billDt.getMonth();
			logger.info("Month fetched from BILL_DT >>>>>>>> " + month);
			if (month == 12) {

				noOfInstall = 3;
			}
			if (month == 1) {

				noOfInstall = 2;

			}
			if (month == 2) {

				noOfInstall = 1;

			}
		}

		else {
			// No matching bill, so the month comes from the framework's system date instead.
			month = getSystemDateTime().getDate().getMonth();
			logger.info("Month fetched from SYSDATE >>>>>>>> " + month);
			if (month == 12) {

				noOfInstall = 4;
			}
			if (month == 1) {

				noOfInstall = 3;

			}
			if (month == 2) {

				noOfInstall = 2;

			}

		}

		logger.info("No Of Installment >>>>>>>> " + noOfInstall);
		return noOfInstall;

	}

	@SuppressWarnings({ "rawtypes" })
	private ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount,
			String noOfInst, Account_Id accountId, String cisDivison) {

		// The arrangement type is the division id's first two characters plus "-PA", read from the
		// account entity rather than from the cisDivison argument.
		String div = accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();

		Document reqPasa = DocumentHelper.createDocument();
		Document resPasa = DocumentHelper.createDocument();

		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		rootPA.addElement("saType").addText(
				new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), div + "-PA").getSaType()
						.trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		rootPA.addElement("recurringChargeAmount")
				.addText(installmentAmount.divide(new BigDecimal(noOfInst.trim())).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());

		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		// The same full balance goes in as both the collection's current amount and the
		// agreement's arrears amount.
		childPA.addElement("currentAmount").addText(installmentAmount.toString());

		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());

		logger.info("Request XML from Pasa >>>>>>>>>>>" + reqPasa.asXML());

		resPasa = (Document) BusinessServiceDispatcher.execute(reqPasa);

		logger.info("Response XML from Pasa >>>>>>>>>>> " + resPasa.asXML());

		// The response root must carry a paSaId value; it is trimmed before being turned into an
		// agreement id.
		logger.info("***---New PaSa Id ---***" + resPasa.getRootElement().valueOf("paSaId").trim());

		return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();
	}

}
