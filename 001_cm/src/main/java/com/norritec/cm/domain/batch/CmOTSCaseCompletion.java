/*
 * Batch job that finds open cases of one case type and settles or expires each one based on amount
 * characteristics, payments and payment arrangements. getJobWork selects distinct case ids,
 * optionally filtered by account, case status and a case-log date range, and wraps each id in a
 * thread work unit. The platform then calls executeWorkUnit on the nested worker once per unit.
 * The worker branches on the case's current status, may post adjustments or break and close
 * payment arrangement service agreements, then closes the case through updateCaseStatus and writes
 * a status-transition log through createCaseLog.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Job side of the batch: builds the work list and names the worker class that processes each case.
 */
public class CmOTSCaseCompletion extends CmOTSCaseCompletion_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmOTSCaseCompletion.class);
	/**
	 * Case status written for every expired outcome, both on the case row and in its new log
	 * entry.
	 */
	private static final String EXPIRED = "EXPIRED";
	/**
	 * Every log written by createCaseLog uses this same sequence number.
	 */
	private static final String SEQ_NUM = "60";
	private static final String COMPLETE = "CM_SETTLE";
	/**
	 * Settled status used only by the CM_INSTLCRE branch; the other settled outcomes use COMPLETE.
	 */
	private static final String COMPLETEPASA = "CM_SETTLEI";
	/**
	 * Restricts the selection query in getJobWork and pairs with the new status to form each log's
	 * CaseStatus_Id.
	 */
	private static final String CASE_TYPE = "CM_OTSREG_CS";
	/**
	 * Adjustment type for reversing the LPSC amount; the CM_NINSTLMNT branch passes the same text
	 * as a literal.
	 */
	private static final String LPSCREV = "LPSCREV";
	/**
	 * SQL fragment passed to CCBUtils.getSAId when looking up the utility SA; it refers to the
	 * alias CSA, so it only fits a query using that alias.
	 */
	private static final String sqQueryCon = "AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Adjustment type for posting the extra or registration amount against the utility SA.
	 */
	public static final String EXAMTWVR = "EXAMTWVR";

	/**
	 * Builds the case selection SQL from the run parameters and returns one work unit per distinct
	 * case id; with no matching cases it returns a job with an empty unit list.
	 */
	public JobWork getJobWork() {
		
		String fromOTSDate = getParameters().getFromDate();
		String toOTSDate = getParameters().getToDate();
		String acctId = getParameters().getAccountId();
		String caseStatusParam = getParameters().getCaseStatusCd();
		logger.info("AcctId >>>>>>>> "+acctId);
		List<SQLResultRow> sqlRowList = null;
		// The join to the case log gives one row per log entry, so DISTINCT is needed to keep each
		// case to a single work unit.
		StringBuilder sb = new StringBuilder("SELECT DISTINCT CAS.CASE_ID FROM CI_CASE CAS ,  Ci_CASE_LOG CASLG where ");
		sb.append("CAS.CASE_TYPE_CD='" + CASE_TYPE + "' AND ");
		sb.append("CAS.CASE_COND_FLG='OPEN' AND ");
		sb.append("CAS.CASE_ID= CASLG.CASE_ID   ");
		// Each filter is appended only for a non-blank parameter, and the binding block below
		// repeats the same four tests so every placeholder in the text gets bound.
		if(isBlankOrNull(acctId)==false)
		{
			sb.append("AND CAS.ACCT_ID =:acctId");
		}
		if(isBlankOrNull(fromOTSDate)==false)
		{
			// Both date parameters must be text in DD-MON-YYYY form, and they are compared with
			// case-log times, so a case qualifies when at least one of its log entries falls in
			// the range.
			sb.append(" AND CASLG.LOG_DTTM>=TO_DATE(:fromDate,'DD-MON-YYYY')");
		}
		if(isBlankOrNull(caseStatusParam)==false)
		{
			sb.append(" AND CAS.CASE_STATUS_CD=:caseStatus");
		}
		if(isBlankOrNull(toOTSDate)==false)
		{
			sb.append(" AND CASLG.LOG_DTTM <= TO_DATE(:toDate,'DD-MON-YYYY')");
		}
		logger.info(" Fectch OTS CASE query String >>>>>>>>>>"+sb.toString());
		PreparedStatement preparedStatement = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		// The statement is created only once the SQL text is complete, because placeholders can be
		// bound only after that.
		preparedStatement = createPreparedStatement(sb.toString());
		// Bind the optional run parameters
		if(isBlankOrNull(acctId)==false)
		{
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		}
		if(isBlankOrNull(fromOTSDate)==false)
		{
			preparedStatement.bindString("fromDate", fromOTSDate, null);
		}
		if(isBlankOrNull(caseStatusParam)==false)
		{
			preparedStatement.bindString("caseStatus", caseStatusParam, "CASE_STATUS_CD");
		}
		if(isBlankOrNull(toOTSDate)==false)
		{
			preparedStatement.bindString("toDate", toOTSDate, null);
		}
		// All matching rows are loaded into memory at once before any work units are built.
		sqlRowList = preparedStatement.list();
		logger.info("Number of records coming from FA table which are pending ************"+sqlRowList.size());
		if (!sqlRowList.isEmpty()) {
			String caseId = null;
			for (SQLResultRow row : sqlRowList) {

				caseId = row.getString("CASE_ID");
				caseId = caseId.trim();
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(new ToDoCase_Id(caseId));
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}

		}
		logger.info("total account fetch during >>>"+threadWorkUnitList.size());
		// The statement is closed only after every row has been copied into a work unit.
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the framework which class to instantiate for processing the work units.
	 */
	public Class<CmOTSCaseCompletionWorker> getThreadWorkerClass() {
		return CmOTSCaseCompletionWorker.class;
	}

	/**
	 * Worker that handles one case per call; its fields carry values between the helper steps of a
	 * unit.
	 */
	public static class CmOTSCaseCompletionWorker extends CmOTSCaseCompletionWorker_Gen {

		/**
		 * Each thread runs under CommitEveryUnitStrategy, built on this worker.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		/**
		 * Case status, account, amounts, CCBUtils and utilitySa are reassigned at the start of
		 * every unit. lpsa, adjId and regAmtBig are set only inside some branches.
		 */
		String caseStaus = null;
		Account_Id accountId = null;
		ServiceAgreement lpsa = null;
		String lpscAmt = null;
		String extraAmt = null;
		String principalAmt = null;
		String regAmt = null;
		BigDecimal regAmtBig = null;
		CCBUtils ccbUtils = null;
		String adjId = null;
		String utilitySa = null;

		/**
		 * Reads the case's account, status and four amount characteristics, then takes the first
		 * branch whose status matches, ignoring case. A status that matches no branch leaves the
		 * case untouched. The method returns true in every path.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			ccbUtils = new CCBUtils();
			ToDoCase_Id toDoCaseId = (ToDoCase_Id) unit.getPrimaryId();
			logger.info("***************** TODOCase _ID  in Worker Class >>>>>> " +toDoCaseId.getIdValue());
			accountId = toDoCaseId.getEntity().getAccountId();
			// The status code is trimmed before the comparisons below, so padded values still
			// match.
			caseStaus = toDoCaseId.getEntity().getCaseStatus().fetchIdStatus().trim();
			logger.info("Case Status >>>>>>>>> "+caseStaus);
			// These values stay as strings, and branches parse them with new BigDecimal only where
			// needed. A branch that parses one that is null or not numeric will throw.
			extraAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_EXAMT"), toDoCaseId.getEntity());
			principalAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_UTAMT"), toDoCaseId.getEntity());
			regAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_REGFE"), toDoCaseId.getEntity());
			lpscAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_LPAMT"), toDoCaseId.getEntity());
			// Sets the utilitySa field; the CM_REG_FEE and CM_INSTLCRE branches declare a local
			// utilitySa that hides this field.
			utilitySa = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);
			
			/* Case Status is CM_INITIATE, CM_BRNOREQ or CM_BRREQ */
			if (caseStaus.equalsIgnoreCase("CM_INITIATE") || caseStaus.equalsIgnoreCase("CM_BRNOREQ")
					|| caseStaus.equalsIgnoreCase("CM_BRREQ")) {
				logger.info("Case Status ::: " +caseStaus+ " >>>> Account Id :::  " +accountId.getIdValue());
				// The case row is closed by SQL first, then a log entity records the same status.
				updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
				createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);

			}
			/* Case Status is CM_REG_FEE */
			else if (caseStaus.equalsIgnoreCase("CM_REG_FEE")) {
				String caseStaDt = null;
				BigDecimal payedAmt = null;
				boolean isPaid = false;
				// This local hides the field; the branch uses the value looked up on the next
				// lines.
				String utilitySa = null;
				logger.info("Case CM_REG_FEE  for account id is :::: " +accountId.getIdValue());
				utilitySa = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);
				// regAmt must be numeric here, because every outcome of this branch posts its
				// negated value or uses it in the paid test.
				regAmtBig = new BigDecimal(regAmt);
				// Get Case Status change date (CM_REG_FEE) 
				caseStaDt = getCaseStatusDate(toDoCaseId.getIdValue(), "CM_REG_FEE");
				// Get payment done after registering case
				if (notNull(caseStaDt)) { 
					// Only payments frozen after the CM_REG_FEE log date count; with no such log
					// date, payedAmt stays null and the case is treated as unpaid.
					payedAmt = getPaymentAmt(accountId.getIdValue(), caseStaDt);
				}
				logger.info("Paid Amount >>>>>>>>>>>>  " +payedAmt);
				if (notNull(payedAmt)) {
					// The paid test adds the payment sum to the registration amount. For example,
					// payments of -998 and a fee of 1000 give 2, which is below 5, so isPaid
					// becomes true; payments of -990 give 10, and isPaid stays false.
					BigDecimal remaingAmt = payedAmt.add(regAmtBig);
					// compareTo returning -1 means strictly less than 5, so a result of exactly 5
					// counts as unpaid.
					if (remaingAmt.compareTo(new BigDecimal("5")) == -1) {
						isPaid = true;
					}
				}
				
				/* Principal Amount is Greater than 2000*/
				if (notNull(principalAmt) && new BigDecimal(principalAmt).compareTo(new BigDecimal("2000")) > 0) {
					// When unpaid, this path does nothing here and falls to the !isPaid block
					// below.
					if (isPaid) {
						logger.info("Is Paid if greate than 2000");
						logger.info("Extra Amt Str >>> " +extraAmt);
						// extraAmt must be non-null here; an empty value skips the waiver, but the
						// case still expires.
						if (extraAmt.equalsIgnoreCase("") != true) {
							BigDecimal extAmtDeci = new BigDecimal(extraAmt);
							logger.info("Extra Amount Negative Adjustment for account Id  >>> " +accountId.getIdValue()+ " Amount Is ::::   " +extAmtDeci);
							
							// Only a positive extra amount is waived, and it is posted negated, so
							// 350 becomes "-350".
							if (notNull(extAmtDeci) && extAmtDeci.compareTo(BigDecimal.ZERO) > 0) {
								if (notNull(utilitySa)) {
									// A failed adjustment is only logged, so the case is still
									// expired below.
									try {
										// Create the negative adjustment
										adjId = ccbUtils.createAdjustment(utilitySa, EXAMTWVR,
												extAmtDeci.negate().toString());
										logger.info("Extra amount Adjustment Id >>>> " +accountId.getIdValue()+ "   :::::::::::: " + adjId);
									}catch (Exception e) {
										e.printStackTrace();
										logger.info("Adjustment not generated >>>>>>   "+e.getMessage());
									}
								} else {
									logger.info("Utility SA not Found ");
								}
							}
						}

						updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
						createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
					}
				} else {
				
				    if (isPaid) {
						logger.info("Is Paid if less than 2000");
						// Reverses the LPSC amount and the registration fee, both negated, on
						// their own service agreements before marking the case settled.
						lpsa = getLpscSA(accountId.getEntity().getDivisionId(),accountId.getEntity());
						ccbUtils.createAdjustment(lpsa.getId().getIdValue(), "LPSCWVOF",new BigDecimal(lpscAmt).negate().toString());
						ccbUtils.createAdjustment(utilitySa, EXAMTWVR,regAmtBig.negate().toString());
						updateCaseStatus(toDoCaseId.getIdValue(), COMPLETE); //Complete
						createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), COMPLETE);
					}
				}
				// Runs for both principal ranges: any unpaid case gets a negated registration
				// adjustment and expires.
				if (!isPaid) {
					logger.info(" If amount not Paid >>>> ");
					ccbUtils.createAdjustment(utilitySa, EXAMTWVR,regAmtBig.negate().toString());
					updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
					createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
				}
			}
			/* Case Status - CM_NINSTLMNT */
			else if (caseStaus.equalsIgnoreCase("CM_NINSTLMNT")) {
				logger.info("Case CM_NINSTLMNT for Account id :::  >>>>>>> "+accountId.getIdValue());
				// Above 2000, the LPSC amount is posted as its absolute value, so "-120" becomes
				// "120", and the case expires. Otherwise the case settles without adjustments.
				if (notNull(principalAmt) && (new BigDecimal(principalAmt).compareTo(new BigDecimal("2000"))) > 0) {
					logger.info("Princial amount is greater than 2000. ");
					lpsa = getLpscSA(accountId.getEntity().getDivisionId(),accountId.getEntity());
					ccbUtils.createAdjustment(lpsa.getId().getIdValue(), "LPSCREV",new BigDecimal(lpscAmt).abs().toString());
					logger.info("LPSC Reversal Done for account Id : >>>>>>>   "+accountId.getIdValue());
					updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
					createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
				} else {
					logger.info("Princial amount is less than 2000. ");
					updateCaseStatus(toDoCaseId.getIdValue(), COMPLETE);
					createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), COMPLETE);
				}
			}
			/* Case Status = CM_FULPAID */
			else if (caseStaus.equalsIgnoreCase("CM_FULPAID")) {
				logger.info("Case CM_FULPAID >>>>>>> " +accountId.getIdValue());
				String caseStaDt = null;
				BigDecimal outStandingAmtBeforRegistOfCase = null;
				String lpscAmtFU = null;
				BigDecimal totalAmt = null;
				BigDecimal payedAmt = null;

				// get Status date of CM_REG_FEE
				caseStaDt = getCaseStatusDate(toDoCaseId.getIdValue(), "CM_REG_FEE");
				if (notNull(principalAmt) && (new BigDecimal(principalAmt).compareTo(new BigDecimal("2000"))) > 0) {
					if (notNull(caseStaDt)) {
						// Get Outstanding Amount before CM_REG_FEE
						outStandingAmtBeforRegistOfCase = getOutStandingAmt(toDoCaseId.getEntity().getAccountId().getIdValue(),caseStaDt);
						if (notNull(outStandingAmtBeforRegistOfCase)) {
							// Get LPSC Amount
							lpscAmtFU = getLpscAmt(toDoCaseId.getIdValue(), "CM_LPAMT");
							if (notNull(lpscAmtFU)) {
								// Calculating total amount
								totalAmt = outStandingAmtBeforRegistOfCase
										.subtract(new BigDecimal(lpscAmtFU).setScale(2, BigDecimal.ROUND_HALF_UP));
							}
						}
						if (notNull(totalAmt)) {
							// Get Payment done
							payedAmt = getPaymentAmt(accountId.getIdValue(), caseStaDt);
							logger.info("Paid Amount >>>>>>>>>>>> " +payedAmt);
							BigDecimal amt = (totalAmt.add(payedAmt)).setScale(2, BigDecimal.ROUND_HALF_UP);
							logger.info("Amount after calculation >>>> " +amt);
							if (amt.compareTo(new BigDecimal("5")) == -1) {
								logger.info(
										"Payment done in case of full payment ::: accountId >>> " +accountId.getIdValue());
								updateCaseStatus(toDoCaseId.getIdValue(), COMPLETE);
								createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), COMPLETE);
							} else {
								logger.info(
										"Payment Not done in case of full payment ::: accountId >>> " +accountId.getIdValue());
								// extraAmt is read again from the case before testing it for an
								// empty value.
								extraAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_EXAMT"), toDoCaseId.getEntity());
								logger.info("Extra Amt Str >>> " +extraAmt);
								if (extraAmt.equalsIgnoreCase("") == false) {
									if (notNull(utilitySa)) {
										try {
											// This path posts the fixed amount 2000 as given, not
											// negated; a failure is only logged, and the LPSC
											// reversal and expiry still follow.
											adjId = ccbUtils.createAdjustment(utilitySa, EXAMTWVR,
													new BigDecimal("2000").toString());
											logger.info("Extra amount Adjustment Id >>>> " +accountId.getIdValue()+ "   :::::::::::: " + adjId);
										} catch (Exception e) {
											e.printStackTrace();
											logger.info("Adjustment not generated >>>>>>   "+e.getMessage());
										}
									} else {
										logger.info("Utility SA not Found ");
									}
								}
								lpsa = getLpscSA(accountId.getEntity().getDivisionId(),accountId.getEntity());
								// Uses the LPSC value read from the case characteristic table,
								// converted to its absolute value.
								ccbUtils.createAdjustment(lpsa.getId().getIdValue(), LPSCREV,new BigDecimal(lpscAmtFU).abs().toString());
								updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
								createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
							}
						}
					}
				} else {
					logger.info("Princial amount is less than 2000. ");
					updateCaseStatus(toDoCaseId.getIdValue(), COMPLETE);
					createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), COMPLETE);
				}
			}
			/* Case Status = CM_INSTALMNT */
 			else if (caseStaus.equalsIgnoreCase("CM_INSTALMNT")) {
				logger.info("Case CM_INSTALMNT  Creating installment for Acct Id  >>>>>>> "+accountId.getIdValue());

				lpsa = getLpscSA(accountId.getEntity().getDivisionId(), accountId.getEntity());
				ccbUtils.createAdjustment(lpsa.getId().getIdValue(), LPSCREV, new BigDecimal(lpscAmt).abs().toString());

				String pasaCreatedDateStr = getPasaCreatedDate(toDoCaseId.getIdValue(), "CM_INSTALMNT");
				logger.info("pasa Created Date String >>> " +pasaCreatedDateStr);
				Date pasaStartDate = null;
				List<ServiceAgreement> listOfPASA = null;
				if (notNull(pasaCreatedDateStr)) {
					// The text is in dd-MM-yyyy form, so index 2 is the year, index 1 the month
					// and index 0 the day, in the order the Date constructor takes them.
					String[] pasaArry = pasaCreatedDateStr.split("-");
					logger.info("pasa Created Date String >>> " +pasaCreatedDateStr);
					pasaStartDate = new Date(Integer.parseInt(pasaArry[2]), Integer.parseInt(pasaArry[1]),
							Integer.parseInt(pasaArry[0]));
				}
				if (notNull(pasaStartDate)) {
					listOfPASA = getPASAList(toDoCaseId.getEntity().getAccountId(), pasaStartDate);
					// Each arrangement is broken through the business service first, then its own
					// record is set to closed.
					for (ServiceAgreement pasaId : listOfPASA) {
						// Break PASA
						breakPASA(pasaId.getId().getIdValue());
						// Update Service Agreement status
						stopPASA(pasaId);
					}
				}

				updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);

				createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
			}
			/* Case Status = CM_INSTLCRE */
			else if (caseStaus.equalsIgnoreCase("CM_INSTLCRE")) {
				logger.info("Case Created PASA CM_INSTLCRE for Account Id  >>>>>>> "+accountId.getIdValue());
				String caseStaDt = null;
				BigDecimal outStandingAmtBeforStatus = null;
				String lpscAmtFU = null;
				BigDecimal totalAmt = null;
				BigDecimal payedAmt = null;
				caseStaDt = getCaseStatusDate(toDoCaseId.getIdValue(), "CM_REG_FEE");
				boolean isPasaAmtLess = false;
				if (notNull(caseStaDt)) {
					String pasaCreatedDateStr = getPasaCreatedDate(toDoCaseId.getIdValue(), "CM_INSTALMNT");
					logger.info("pasa Created Date String >>> " +pasaCreatedDateStr);
					Date pasaStartDate = null;
					List<ServiceAgreement> listOfPASA = null;
					if (notNull(pasaCreatedDateStr)) {
						String[] pasaArry = pasaCreatedDateStr.split("-");
						logger.info("pasa Created Date String >>> " +pasaCreatedDateStr);
						pasaStartDate = new Date(Integer.parseInt(pasaArry[2]), Integer.parseInt(pasaArry[1]),
								Integer.parseInt(pasaArry[0]));
					}
					// Get All the list of PASAs
					if (notNull(pasaStartDate)) {
						listOfPASA = getPASAList(toDoCaseId.getEntity().getAccountId(), pasaStartDate);
					}
					logger.info("list of PASA >>>>> " +listOfPASA);
					// Get Payment done amount
					BigDecimal pasaAmt = getPASAPaymentAmt(listOfPASA, pasaCreatedDateStr);
					if (notNull(pasaAmt) && pasaAmt.compareTo(new BigDecimal("2010")) < 0) {
						isPasaAmtLess = true;
					}
					outStandingAmtBeforStatus = getOutStandingAmt(toDoCaseId.getEntity().getAccountId().getIdValue(),caseStaDt);
					if (notNull(outStandingAmtBeforStatus)) {
						lpscAmtFU = getLpscAmt(toDoCaseId.getIdValue(), "CM_LPAMT");
						if (notNull(lpscAmtFU)) {
							totalAmt = outStandingAmtBeforStatus
									.subtract(new BigDecimal(lpscAmtFU).setScale(2, BigDecimal.ROUND_HALF_UP));
						}
					}
					if (notNull(totalAmt)) {
						// Get Payment done after case was registered 
						payedAmt = getPaymentAmt(accountId.getIdValue(), caseStaDt);
						// Example: a balance of 1500 and arrangement payments of 1000 settle the
						// case, while a balance of exactly 2010 expires it.
						BigDecimal amt = (totalAmt.add(payedAmt)).setScale(2, BigDecimal.ROUND_HALF_UP);
						logger.info("Final calculated amount  >>>>> " +amt);
						// Expire unless the calculated amount and the PASA payment amount are both below 2010
						if (amt.compareTo(new BigDecimal("2010")) >= 0 || isPasaAmtLess == false) {
							logger.info("payment not done during part payment case for account Id >>>>"+accountId.getIdValue());
							lpsa = getLpscSA(accountId.getEntity().getDivisionId(),accountId.getEntity());
							logger.info("LPSA >>>>>>>>>> " +lpsa);
							ccbUtils.createAdjustment(lpsa.getId().getIdValue(), LPSCREV,new BigDecimal(lpscAmtFU).abs().toString());
							
							// The null check is needed because listOfPASA is only filled when a
							// CM_INSTALMNT date was found.
							if (notNull(listOfPASA)) {
							for (ServiceAgreement pasaId : listOfPASA) {
								breakPASA(pasaId.getId().getIdValue());
								stopPASA(pasaId);
							}
							}
							updateCaseStatus(toDoCaseId.getIdValue(), EXPIRED);
							createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), EXPIRED);
						} else {
							logger.info("payment done during part payment case >>>> ");
							String utilitySa = null;
							logger.info("Extra Amt Str >>> " +extraAmt);
							// The waiver here is posted as "-2000", and its lookup fills the local
							// utilitySa only when extraAmt is not empty.
							if (extraAmt.equalsIgnoreCase("") == false) {
								utilitySa = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);
								if (notNull(utilitySa)) {
									try {
										adjId = ccbUtils.createAdjustment(utilitySa, EXAMTWVR,
												new BigDecimal("2000").negate().toString());
										logger.info("Extra amount Adjustment Id >>>> "+accountId.getIdValue() + "   :::::::::::: " + adjId);
									}catch (Exception e) {
										e.printStackTrace();
										logger.info("Adjustment not generated >>>>>>   "+e.getMessage());
									}
								} else {
									logger.info("Utility SA not Found ");
								}
							}
							updateCaseStatus(toDoCaseId.getIdValue(), COMPLETEPASA);
							createCaseLog(toDoCaseId.getEntity(), new CaseType_Id(CASE_TYPE), COMPLETEPASA);
						}
					}
				}
			}
			return true;
		}

		/**
		 * Inserts a new case log record.
		 * @param toDoCase
		 * @param caseType
		 * @param caseStatus
		 */
		private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseType, String caseStatus) {
			logger.info("************* Inside createCaseLog Start *********************");
			CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
			// The sequence is always 60, so a case receives one log through this method per unit.
			CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, new BigInteger(SEQ_NUM));
			caseLogDto.setId(caseLogId);
			caseLogDto.setLogDateTime(getSystemDateTime());
			caseLogDto.setUserId(getActiveContextUser().getId());
			caseLogDto.setCaseStatusId(new CaseStatus_Id(caseType, caseStatus));
			caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
			caseLogDto.newEntity();
			logger.info("************* Inside createCaseLog End *********************");
		}

		/**
		 * Update case status of the Case.
		 * @param caseId
		 * @param caseStatus
		 */
		private void updateCaseStatus(String caseId, String caseStatus) {
			String sqlCaseUpdate = "update ci_case set case_status_cd = '" + caseStatus
					+ "' , CASE_COND_FLG ='CLSD' where case_id = :caseId  ";
			PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate);
			prepareStatement.bindString("caseId", caseId, "CASE_ID");
			prepareStatement.executeUpdate();
		}

		/**
		 * Returns the account's LPSC service agreement for the division, or null.
		 *
		 * @param account the account
		 * @return the LPSC SA
		 */
		private ServiceAgreement getLpscSA(CisDivision_Id givendivId, Account account) {
			ServiceAgreement saLpsc = null;
			String saType = givendivId.getIdValue().substring(0, 2) + "-" + "LPSC";
			Query<ServiceAgreement> saQuery = createQuery(
					"from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
			saQuery.bindEntity("account1", account);
			saQuery.bindId("satId", new ServiceAgreementType_Id(givendivId, saType));

			if (isNull(saQuery.firstRow()) == false) {
				saLpsc = saQuery.firstRow();
			}
			return saLpsc;
		}
		
		/**
		 * Get case status date.
		 * @param caseId
		 * @param caseStatus
		 * @return
		 */
		private String getCaseStatusDate(String caseId, String caseStatus) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			String caseStatusDt = null;
			preparedStatement = createPreparedStatement(
					"SELECT TO_CHAR(LOG_DTTM,'dd-MON-yyyy') LOG_DTTM FROM CISADM.CI_CASE_LOG WHERE CASE_ID='" + caseId
							+ "' AND CASE_STATUS_CD='" + caseStatus + "'");
			sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				caseStatusDt = row.getString("LOG_DTTM");
			}
			return caseStatusDt;
		}
		/**
		 * Get case PA creation date
		 * @param caseId
		 * @param caseStatus
		 * @return
		 */
		private String getPasaCreatedDate(String caseId, String caseStatus) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			String caseStatusDt = null;
			preparedStatement = createPreparedStatement(
					"SELECT TO_CHAR(LOG_DTTM,'dd-MM-yyyy') LOG_DTTM FROM CISADM.CI_CASE_LOG WHERE CASE_ID='" + caseId
							+ "' AND CASE_STATUS_CD='" + caseStatus + "'");
			sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				caseStatusDt = row.getString("LOG_DTTM");
			}
			return caseStatusDt;
		}
		/**
		 * Get outstanding amount up to the given freeze date
		 * @param accountId
		 * @param freezeDttm
		 * @return
		 */
		public BigDecimal getOutStandingAmt(String accountId, String freezeDttm) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			BigDecimal totalAmnt = null;
			preparedStatement = createPreparedStatement(
					"select nvl(sum(cur_amt),0) cur_amt " + 
							"from ci_ft ft " + 
							"where sa_id in  (select sa.sa_id " + 
							"from cisadm.ci_sa sa, ci_sa_type sat " + 
							"where sa.acct_id=:acctId " + 
							"and sat.sa_type_cd = sa.sa_type_cd " + 
							"and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') " + 
							") " + 
							" and ( (ft.ft_type_flg in ('BS', 'AD') " + 
							"and trim(ft.bill_id) is not null) OR " + 
							"ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX')) " + 
							"AND ft.freeze_dttm <=TO_DATE ('"+freezeDttm+"','dd-MON-yyyy')");
			preparedStatement.bindString("acctId", accountId, "acct_id");
			sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				totalAmnt = row.getBigDecimal("CUR_AMT");
			}
			return totalAmnt;
		}
		/**
		 * Get LPSC amount
		 * @param caseId
		 * @param caseTypeCd
		 * @return
		 */
		public String getLpscAmt(String caseId, String caseTypeCd) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			String extraAmt = null;
			preparedStatement = createPreparedStatement(
					"SELECT ADHOC_CHAR_VAL FROM CISADM.CI_CASE_CHAR WHERE  CASE_ID='" + caseId
							+ "' AND CHAR_TYPE_CD='" + caseTypeCd + "'");
			sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				extraAmt = row.getString("ADHOC_CHAR_VAL");
			}
			return extraAmt;
		}
		/**
		 * Get payment done on the case
		 * @param accountId
		 * @param freezeDttm
		 * @return
		 */
		public BigDecimal getPaymentAmt(String accountId, String freezeDttm) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			BigDecimal totalAmnt = null;
			preparedStatement = createPreparedStatement(
					"select nvl(sum(cur_amt),0) cur_amt " + 
							"from ci_ft ft " + 
							"where sa_id in  (select sa.sa_id " + 
							"from cisadm.ci_sa sa, ci_sa_type sat " + 
							"where sa.acct_id=:acctId " + 
							"and sat.sa_type_cd = sa.sa_type_cd " + 
							"and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50' or sa.SA_STATUS_FLG='60')" + 
							")  " + 
							"AND ft.ft_type_flg in ('PS', 'PX') " +
							"AND ft.freeze_dttm > TO_DATE ('"+freezeDttm+"','dd-MON-yyyy')");
			preparedStatement.bindString("acctId", accountId, "acct_id");
			sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				totalAmnt = row.getBigDecimal("CUR_AMT");
			}
			return totalAmnt;
		}
		/**
		 * Get payment amount for PA
		 * @param saIdList
		 * @param freezeDttm
		 * @return
		 */
		public BigDecimal getPASAPaymentAmt(List<ServiceAgreement> saIdList, String freezeDttm) {

			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			BigDecimal totalAmnt = null;
			StringBuilder saIds = new StringBuilder();
			if (notNull(saIdList)) {
				int saListSize = saIdList.size();
				int loop = 1;

				for (ServiceAgreement sa : saIdList) {
					if (loop == saListSize) {
						saIds.append("'").append(sa.getId().getIdValue()).append("'");
					} else {
						saIds.append("'").append(sa.getId().getIdValue()).append("',");
					}
					logger.info("PASA counts >>> " +loop);
					loop++;
				}
				if (loop > 1) {
					preparedStatement = createPreparedStatement(" select nvl(sum(ft.TOT_AMT),0) cur_amt from ci_ft ft where ft.sa_id in ("
							+ saIds + ") "
							+ " AND ft.ft_type_flg in ('PS','PX','BX','BS','AX','AD') AND ft.freeze_dttm > TO_DATE ('"
							+ freezeDttm + "','dd-MM-yyyy')");
					sqlRowList = preparedStatement.list();
					for (SQLResultRow row : sqlRowList) {
						totalAmnt = row.getBigDecimal("CUR_AMT");
					}
				}
				logger.info("PASA Amount >>>>>>> " +totalAmnt);
				return totalAmnt;
			}
			return totalAmnt;
		}
		/**
		 * Break PASA method
		 * @param pasaId
		 */
		public void breakPASA(String pasaId) {
			Document breakPASA = DocumentHelper.createDocument();
			Element reqRoot = breakPASA.addElement("CM-BreakPASA");
			reqRoot.addElement("paymentArrangementSA").addText(pasaId);
			reqRoot.addElement("isBreakAllowed").addText("true");
			logger.info("Request XML from Break Pasa >>>>>>>>>>>" + reqRoot.asXML());
			breakPASA = BusinessServiceDispatcher.execute(breakPASA);
			logger.info("Response XML from Break Pasa >>>>>>>>>>>" + (breakPASA == null ? null : breakPASA.asXML()));
		}
		/**
		 * Get PA list
		 * @param acct
		 * @param pasaCreatedDate
		 * @return
		 */
		public List<ServiceAgreement> getPASAList(Account_Id acct, Date pasaCreatedDate) {
			ServiceAgreement PASA = null;
			Query saQuery = null;
			ServiceAgreement serviceAgreement = null;
			List<ServiceAgreement> pasaList = null;
			saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindEntity("accountID", acct.getEntity());
			Iterator saIterator = saQuery.list().iterator();
			pasaList = new ArrayList<>();
			while (saIterator.hasNext()) {
				serviceAgreement = (ServiceAgreement) saIterator.next();
				if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-PA") && (
					serviceAgreement.getStatus().isPendingStart()
						|| ((serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isPendingStop() ||
							serviceAgreement.getStatus().isStopped()) && (serviceAgreement.getStartDate().compareTo(pasaCreatedDate) == 0)))) {
					logger.info("Service Agreement start Date  "+serviceAgreement.getStartDate());
					logger.info("Pasa Created Date >>>> " +pasaCreatedDate);
					PASA = serviceAgreement;
					pasaList.add(PASA);
				}
			}
			logger.info("PASA List Size >>>>>>>>>> " +pasaList.size());
			return pasaList;
		}
		/**
		 * Update PA status to close
		 * @param serviceAgreement
		 */
		public void stopPASA(ServiceAgreement serviceAgreement) {
			logger.info(" Updating Service Agrement status ");
			ServiceAgreement_DTO serviceDto = serviceAgreement.getDTO();
			serviceDto.setStatus(ServiceAgreementStatusLookup.constants.CLOSED);
			serviceDto.setEndDate(getSystemDateTime().getDate());
			serviceDto.getEntity().setDTO(serviceDto);
			logger.info(" Updated Service Agrement status ");
		}
	}
}
