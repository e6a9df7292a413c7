/*
 * Settles pending staging rows in CM_SEC_DEP_ADJ, one account at a time, by moving money from the
 * account's LPSC SA and utility SA into its deposit SA and then billing the resulting adjustments
 * off-cycle. getJobWork selects the distinct accounts that have pending rows, optionally narrowed
 * by the run parameters, and the nested Worker handles one account per work unit. Within a unit,
 * executeWorkUnit checks eligibility against the deposit SA's financial transactions and creates
 * SYNC and XFER adjustments. It then rewrites the deposit SA's total amount to bill, marks the
 * account's staging rows complete or rejected, and generates and completes an off-cycle bill. The
 * Worker keeps the current account and SA ids in fields that are assigned within each unit before
 * they are read.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAdditionalSecurityAdjustment extends CmAdditionalSecurityAdjustment_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmAdditionalSecurityAdjustment.class);
	/**
	 * SYNC is the adjustment type that ccbUtils.createAdjustment creates on the deposit SA, and
	 * XFER is the type of each transfer into the deposit SA.
	 */
	private static final String SYNC_ADJ_TYP = "SYNC";
	private static final String XFER = "XFER";

	public JobWork getJobWork() {
		String acctIdParam = getParameters().getAccountId();
		String discomParam = getParameters().getCisDivision();
		String sdoCodeParam = getParameters().getSdoCode();
		String divisionParam = getParameters().getDivison();

		// Create SQL query to fetch account IDs
		StringBuilder sb = new StringBuilder();
		// Only rows with STATUS 'P' are selected. updateStatus later sets 'C' or 'R' on all of an
		// account's rows, so a processed account drops out of later runs unless its unit ends
		// without a status update.
		sb.append("SELECT DISTINCT ACCT_ID FROM CM_SEC_DEP_ADJ depAmt WHERE STATUS ='P' ");
		// Each filter is appended only when its parameter is non-blank, so a blank parameter
		// leaves that column unfiltered, and with all four blank every pending account is
		// selected.
		if (!isBlankOrNull(acctIdParam)) {
			sb.append(" AND depAmt.ACCT_ID = :acctId");
		}
		if (!isBlankOrNull(discomParam)) {
			sb.append(" AND depAmt.CIS_DIVISION = :cisDivision");
		}
		// fetch records from staging table as per the division entered in program
		// parameters
		if (!isBlankOrNull(divisionParam)) {
			sb.append(" AND depAmt.DIVISION = :division");
		}
		// fetch records as per SDO code specified in program parameters
		if (!isBlankOrNull(sdoCodeParam)) {
			sb.append(" AND depAmt.SDOFFICE = :sdoCode");
		}
		logger.info("Query >>>>>>>>> " + sb.toString());
		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		preparedStatement = createPreparedStatement(sb.toString());
		// The binds use the same blank checks as the clauses above, so each named parameter in the
		// SQL gets exactly one value and no name is bound that the SQL lacks.
		if (!isBlankOrNull(acctIdParam)) {
			preparedStatement.bindString("acctId", acctIdParam, "ACCT_ID");
		}
		if (!isBlankOrNull(discomParam)) {
			preparedStatement.bindString("cisDivision", discomParam, "CIS_DIVISION");
		}
		if (!isBlankOrNull(divisionParam)) {
			preparedStatement.bindString("division", divisionParam, null);
		}
		if (!isBlankOrNull(sdoCodeParam)) {
			preparedStatement.bindString("sdoCode", sdoCodeParam, null);
		}
		sqlRowList = preparedStatement.list();
		logger.info("Number of records coming from deposite amount adjustment ************" + sqlRowList.size());
		if (!sqlRowList.isEmpty()) {
			String acctId = null;
			// There is one work unit per account, even when the account has several pending rows.
			for (SQLResultRow row : sqlRowList) {
				// The account id is trimmed before it becomes the work unit's primary id, which
				// executeWorkUnit casts back to Account_Id.
				acctId = row.getString("ACCT_ID").trim();
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(new Account_Id(acctId));
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		}
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		// When no pending row matches, the list passed here is empty.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmAdditionalSecurityAdjustmentWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		// variable declaration
		Account_Id acctId = null;
		/**
		 * Per-unit state: depositSA and utilitySa are reassigned at the start of every unit, while
		 * lpscSA is assigned only once the outstanding amount exceeds one, just before it is read.
		 */
		ServiceAgreement_Id depositSA, lpscSA, utilitySa = null;
		/**
		 * Set by getDepositSA and then replaced by the deposit SA entity's total amount to bill;
		 * it is the figure compared with the payoff balance.
		 */
		BigDecimal totAmtToPay = null;
		/**
		 * The value written as the deposit SA's total amount to bill whenever the transfers leave
		 * nothing of the security amount to cover.
		 */
		private BigDecimal amountToPay = new BigDecimal("0.01");
		CCBUtils ccbUtils = null;
		ArrayList<Adjustment> adjArrayList = null;
		/**
		 * Condition text passed to ccbUtils.getSAId for the utility SA lookup; it restricts
		 * CSA.SA_STATUS_FLG to the five listed values.
		 */
		private String sqQueryCon = "AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

		/**
		 * 'R' and 'C' are the status values, and the remarks below are the texts, that
		 * updateStatus writes to the account's staging rows.
		 */
		private static final String REJ_STATUS = "R";
		private static final String COM_STATUS = "C";
		private static final String REM_ACCT_NOT_ELIGIBLE = "account is not eligible ";
		private static final String REM_LPSC_UTI_SA = "Both LPSC and Utility SA UPdated";
		private static final String REM_LPSC_SA = "Both LPSC SA UPdated";
		private static final String REM_UTI_SA = "Both Utility SA UPdated";

		/**
		 * Always returns true: rejections are recorded through updateStatus rather than by failing
		 * the unit, while exceptions rethrown by genOffCycleBill or updateStatus propagate out of
		 * the unit.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			ccbUtils = new CCBUtils();
			acctId = (Account_Id) unit.getPrimaryId();
			adjArrayList = new ArrayList<>();
			BigDecimal curOutStandingAmt = null, lpscAmt = null;
			// The utility SA is looked up before the eligibility check so that both transfer
			// branches below can use it.
			utilitySa = new ServiceAgreement_Id(ccbUtils.getSAId(acctId.getEntity(), sqQueryCon));
			depositSA = getDepositSA(acctId.getIdValue());
			logger.info("depositSA >>>>>>> " + depositSA);
			// This overwrites the value that getDepositSA stored from the TOT_TO_BILL_AMT column
			// with the entity's total amount to bill.
			totAmtToPay = depositSA.getEntity().getTotalAmountToBill().getAmount();
			logger.info("Total amount to be paid  >>>>>>> " + totAmtToPay);
			BigDecimal depositPayOffBal = getPayOffDepositAmt(depositSA.getIdValue());
			logger.info("Get Pay OFF Amount   " + depositPayOffBal);
			// The payoff balance is expected to be negative, so its magnitude is the security
			// amount that the transfers try to cover.
			BigDecimal securityAmtAbs = depositPayOffBal.abs();
			logger.info("Get Deposite SA current Amount   " + getCurrentBal(depositSA.getIdValue()));

			// Eligible only when the payoff is below -1 and the total to bill equals its
			// magnitude; ICU compareTo returns -1, 0 or 1. Example: payoff -1500 with total 1500
			// passes and sets securityAmtAbs to 1500; payoff -1500 with total 1200, or payoff
			// -0.50, is rejected as not eligible.
			if (notNull(depositPayOffBal) && notNull(totAmtToPay)
					&& depositPayOffBal.compareTo(new BigDecimal("-1")) == -1
					&& totAmtToPay.compareTo(securityAmtAbs) == 0) {
				// The account's outstanding amount must exceed one; otherwise the rows are
				// rejected by the final else of this block.
				curOutStandingAmt = ccbUtils.getOutstngAmnt(acctId.getIdValue());
				logger.info("curOutStandingAmt >>>>>> " + curOutStandingAmt);
				if (curOutStandingAmt.compareTo(BigDecimal.ONE) > 0) {
					// The SYNC adjustment on the deposit SA is created before any transfer; its id
					// is only logged, and the next two lines log the balances after it.
					String adjId = ccbUtils.createAdjustment(depositSA.getIdValue(), SYNC_ADJ_TYP, "");
					logger.info("Sync Ad Id >>>>> " + adjId);
					logger.info("After Sync Current Amount   " + getCurrentBal(depositSA.getIdValue()));
					logger.info("After Sync OFF Amount  " + getPayOffDepositAmt(depositSA.getIdValue()));
					lpscSA = getLpscSA(acctId);
					logger.info("Lpsc SA >>>>> " + lpscSA);
					// Without an LPSC SA the amount is zero, which sends control to the
					// utility-only branch.
					lpscAmt = notNull(lpscSA) ? getLPSCSAAmt(lpscSA.getIdValue().trim()) : BigDecimal.ZERO;
					logger.info("LPSC amount >>>>>> " + lpscAmt);
					// An LPSC amount of one or less is not transferred, and only the utility SA is
					// used.
					if (lpscAmt.compareTo(BigDecimal.ONE) > 0) {
						logger.info("LPSC amount grater than zero ");
						// The LPSC SA covers everything, so exactly securityAmtAbs is moved.
						// Example: LPSC 2000 and security 1500 transfer 1500 and set the total to
						// bill to 0.01. Equal amounts take the else branch.
						if (lpscAmt.compareTo(securityAmtAbs) > 0) {
							logger.info("lpsc amount is greater than security amount "
									+ "or equal to............. ");
							createTransferAdjustment(lpscSA.getEntity(), XFER,
									securityAmtAbs.toString(), depositSA.getEntity());
							updateTotAmountToPay(depositSA, amountToPay);
							logger.info("updated amount to pay ............. ");
							updateStatus(COM_STATUS, REM_LPSC_SA, acctId.getIdValue());
						} else {
							logger.info("lpsc amount is less than security amount............. ");
							// Example: security 1500 and LPSC 600 transfer 600 and leave 900. When
							// LPSC equals the security amount the remainder is zero, and the last
							// else below sets the total to bill to 0.01.
							BigDecimal secAmtAfterLpscAdj = securityAmtAbs.subtract(lpscAmt);
							logger.info("Sec ABS >>> " + secAmtAfterLpscAdj);
							createTransferAdjustment(lpscSA.getEntity(), XFER,
									lpscAmt.toString(), depositSA.getEntity());
							if (secAmtAfterLpscAdj.compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal currentBalOfUtilitySa = null;
								if (notNull(utilitySa)) {
									currentBalOfUtilitySa = getCurrentBal(utilitySa.getIdValue());
								}
								logger.info(" currentBalOfUtilitySa " + currentBalOfUtilitySa);
								// In this branch any positive utility balance is used, whereas the
								// no-LPSC branch requires more than one.
								if (notNull(currentBalOfUtilitySa)
										&& currentBalOfUtilitySa.compareTo(BigDecimal.ZERO) > 0) {
									// Example: remainder 900 and utility balance 1000 transfer
									// just 900, and the total to bill becomes 0.01.
									if (currentBalOfUtilitySa.compareTo(secAmtAfterLpscAdj) > 0) {
										logger.info("utility amount is greater than security amount "
												+ "after lpsc adjustment<<<<<>>>>>  ");
										createTransferAdjustment(utilitySa.getEntity(), XFER,
												secAmtAfterLpscAdj.toString(),
												depositSA.getEntity());
										updateTotAmountToPay(depositSA, amountToPay);
										updateStatus(COM_STATUS, REM_LPSC_UTI_SA, acctId.getIdValue());
									} else {
										logger.info("utility amount is less than security amount "
												+ "or equal to after lpsc adjustment... ");
										// The whole utility balance is moved and what is still
										// uncovered becomes the total to bill. Example: remainder
										// 900 and utility 400 transfer 400 and set the total to
										// 500; utility 900 leaves zero, giving 0.01.
										BigDecimal secAmtAfterUtilityAdj = secAmtAfterLpscAdj
												.subtract(currentBalOfUtilitySa);
										logger.info("Sec ABS >>> " + secAmtAfterUtilityAdj);
										createTransferAdjustment(utilitySa.getEntity(), XFER,
												currentBalOfUtilitySa.toString(),
												depositSA.getEntity());
										updateStatus(COM_STATUS, REM_LPSC_UTI_SA, acctId.getIdValue());

										if (secAmtAfterUtilityAdj.compareTo(BigDecimal.ZERO) > 0) {
											updateTotAmountToPay(depositSA, secAmtAfterUtilityAdj);
										} else {
											updateTotAmountToPay(depositSA, amountToPay);
										}
									}
								} else {
									// With no positive utility balance, the part left after the
									// LPSC transfer becomes the total to bill, and the status is
									// still complete with the LPSC remark.
									updateTotAmountToPay(depositSA, secAmtAfterLpscAdj);
									updateStatus(COM_STATUS, REM_LPSC_SA, acctId.getIdValue());
								}
							} else {
								updateTotAmountToPay(depositSA, amountToPay);
								updateStatus(COM_STATUS, REM_LPSC_SA, acctId.getIdValue());
							}
						}
					} else {
						logger.info("LPSC amount less than or equal to one" + acctId);
						BigDecimal currentBalOfUtilitySa = null;
						if (notNull(utilitySa)) {
							currentBalOfUtilitySa = getCurrentBal(utilitySa.getIdValue());
						}
						logger.info(" currentBalOfUtilitySa " + currentBalOfUtilitySa);
						// Example: with security 1500, a utility balance of 2000 transfers 1500
						// and sets the total to 0.01, while a balance of 1000 transfers 1000 and
						// sets the total to 500.
						if (notNull(currentBalOfUtilitySa)
								&& currentBalOfUtilitySa.compareTo(BigDecimal.ONE) > 0) {
							if (currentBalOfUtilitySa.compareTo(securityAmtAbs) > 0) {
								logger.info("utility amount is greater than security amount "
										+ "after lpsc adjustment<<<<<>>>>>  " + acctId);
								createTransferAdjustment(utilitySa.getEntity(), XFER,
										securityAmtAbs.toString(), depositSA.getEntity());
								updateTotAmountToPay(depositSA, amountToPay);
								updateStatus(COM_STATUS, REM_UTI_SA, acctId.getIdValue());
							} else {
								logger.info("utility amount is less than security amount "
										+ "or equal to after lpsc adjustment... " + acctId);
								BigDecimal secAmtAfterUtilityAdj = securityAmtAbs.subtract(currentBalOfUtilitySa);
								logger.info("Sec ABS >>> " + secAmtAfterUtilityAdj);
								createTransferAdjustment(utilitySa.getEntity(), XFER,
										currentBalOfUtilitySa.toString(), depositSA.getEntity());
								updateStatus(COM_STATUS, REM_UTI_SA, acctId.getIdValue());
								if (secAmtAfterUtilityAdj.compareTo(BigDecimal.ZERO) > 0) {
									logger.info("updating value for payoff " + acctId);
									updateTotAmountToPay(depositSA, secAmtAfterUtilityAdj);
								} else {
									updateTotAmountToPay(depositSA, amountToPay);
								}
							}
						} else {
							// With neither source usable, the total to bill becomes the full
							// security amount and no status is written, so the staging rows keep
							// status 'P'.
							updateTotAmountToPay(depositSA, securityAmtAbs);
						}
					}
					// Bill createion code add here for utility and create offcycle bill
					logger.info("Getting adjustemetn id for bill ");
					// Runs after every branch of the outstanding-amount case, even when nothing
					// was transferred, and collects all unbilled adjustments of the account, not
					// only those created in this unit.
					List<String> adjList = getAdjustmentForBill(acctId);
					logger.info("Adjustment List >>>>>>>>> " + adjList);
					String offCycleBillId = null;
					if (notNull(adjList) && adjList.size() > 0) {
						offCycleBillId = genOffCycleBill(adjList, acctId, depositSA);
					}
					// Completion is attempted only when the generator returned a non-blank id.
					if (!isBlankOrNull(offCycleBillId)) {
						ccbUtils.completeOffCycleBill(acctId, offCycleBillId);
					}
				} else {
					updateStatus(REJ_STATUS, "OutStanding Amt is  less than one", acctId.getIdValue());
				}
			} else {
				logger.info("Either pay of balance doesn't exit or "
						+ "pay of bal not match with total amount to pay" + acctId);
				updateStatus(REJ_STATUS, REM_ACCT_NOT_ELIGIBLE, acctId.getIdValue());
			}
			return true;
		}

		/**
		 * This method is used to get current aomount.
		 * 
		 * @return currentAmt type of BigDecimal
		 */
		private BigDecimal getCurrentBal(String saId) {
			BigDecimal currentAmt = null;
			PreparedStatement prepareStmt = null;
			prepareStmt = createPreparedStatement(
					"select nvl(sum(cur_amt),0) CUR_AMT from ci_ft where SA_id=:saId");
			prepareStmt.bindString("saId", saId, "SA_ID");
			SQLResultRow rows = prepareStmt.firstRow();
			currentAmt = rows.getBigDecimal("CUR_AMT");

			return currentAmt;
		}

		/**
		 * This method is used to get payOffAmt amount .
		 * 
		 * @return payOffAmt type of BigDecimal
		 */
		private BigDecimal getPayOffDepositAmt(String saId) {
			BigDecimal payOffAmt = null;
			PreparedStatement prepareStmt = null;
			prepareStmt = createPreparedStatement(
					"select nvl(sum(TOT_AMT),0) TOT_AMT from ci_ft where SA_id=:saId");
			prepareStmt.bindString("saId", saId, "SA_ID");
			SQLResultRow rows = prepareStmt.firstRow();
			payOffAmt = rows.getBigDecimal("TOT_AMT");

			return payOffAmt;
		}

		/**
		 * This method is used to get Lpsc SA.
		 * 
		 * @param accountId
		 * 
		 * @return lpscSA type of ServiceAgreement_Id
		 */
		private ServiceAgreement_Id getLpscSA(Account_Id accountId) {
			ServiceAgreement_Id lpscSA = null;
			// Joins each SA to its SA type by code and keeps only the four listed LPSC types; if
			// the account has several, the first row returned is used, and the query sets no
			// order.
			Query q = createQuery(" from ServiceAgreement sa ,ServiceAgreementType sat where "
					+ "sa.account.id=:acctId and sa.serviceAgreementType.id.saType = sat.id.saType  "
					+ "and sat.id.saType in ('MV-LPSC','DV-LPSC','PV-LPSC','PU-LPSC')");
			q.bindId("acctId", (StringId) accountId);
			q.addResult("SaId", "sa.id");
			// Null when the account has none, and the caller then uses zero.
			if (q.listSize() > 0) {
				lpscSA = (ServiceAgreement_Id) q.firstRow();
			}
			return lpscSA;
		}

		/**
		 * This method is used to get the current billed LPSC amount from ci_ft.
		 * 
		 * @param lpscSA
		 * 
		 * @return lpscAmt type of BigDecimal
		 */
		private BigDecimal getLPSCSAAmt(String lpscSA) {
			BigDecimal lpscAmt = null;
			PreparedStatement prepareStmt = null;

			StringBuilder lpscAmtSb = new StringBuilder();
			lpscAmtSb.append("select nvl(sum(CUR_AMT),0) CUR_AMT from ci_ft ft where sa_id = :saId");
			// Sums CUR_AMT over FTs flagged BS or AD only once they carry a non-blank bill id,
			// plus every FT flagged BX, AX, PS or PX.
			lpscAmtSb.append(" and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) ");
			lpscAmtSb.append("OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX')) ");

			// Returns null when no SA id is given; executeWorkUnit calls this only with the
			// trimmed id of a found SA.
			if (notNull(lpscSA)) {
				prepareStmt = createPreparedStatement(lpscAmtSb.toString());
				prepareStmt.bindString("saId", lpscSA, "SA_ID");
				SQLResultRow rows = prepareStmt.firstRow();
				lpscAmt = rows.getBigDecimal("CUR_AMT");
				logger.info("LPSC AAMT >>>>>>>> " + lpscAmt);
			}
			return lpscAmt;
		}

		/**
		 * This method is used to create a transfer Adjustment.
		 * 
		 * @param adjSA
		 * 
		 * @param adjType
		 * 
		 * @param adjFee
		 * 
		 * @param tradjSA
		 * 
		 * @return adjustment type of Adjustment
		 */

		private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee,
				ServiceAgreement tradjSA) {
			logger.info("transer of adj creating ");
			Adjustment adjustment = null;
			CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
			AdjustmentType_Id adjTypeId = new AdjustmentType_Id(adjType);
			// The adjustment is created on adjSA, the source, with tradjSA as the transfer SA,
			// dated today's system date, with zero amounts disallowed. Example: adjFee "900" with
			// the utility SA yields a 900 XFER adjustment toward the deposit SA.
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(adjTypeId.getEntity());
			// The amount arrives as the decimal string of a BigDecimal and is parsed back into
			// Money here.
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);
			// Only reading back the created adjustment is guarded; on a failure here the stack
			// trace is printed and null is returned, while an exception from
			// createFrozenAdjustment itself propagates.
			try {
				adjustment = frozenAdj.getAdjustment();
			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.info("Created ");
			return adjustment;
		}

		/**
		 * This method is used to get DepositeSA from ci_sa.
		 * 
		 * @return depositSA type of ServiceAgreement_Id
		 */
		public ServiceAgreement_Id getDepositSA(String acctId) {
			ServiceAgreement_Id depositSA = null;
			StringBuilder queryString = new StringBuilder();
			queryString.append(
					"select sa.sa_id, sa.tot_to_bill_amt from ci_sa sa where sa.acct_id=:acctId and sa.sa_type_cd ");
			// Picks the account's SA whose type has svc_type_cd 'M' and special_role_flg 'CD', and
			// uses only the first row.
			queryString.append(
					"IN (select sat.sa_type_cd from ci_sa_type sat where sat.svc_type_cd='M'");
			queryString.append(" and sat.special_role_flg='CD' and sa.sa_type_cd = sat.sa_type_cd)");
			PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			SQLResultRow sAFirstRow = preparedStatement.firstRow();
			// Returns null when no such SA exists; as a side effect, the totAmtToPay field is set
			// from the same row.
			if (notNull(sAFirstRow)) {
				depositSA = new ServiceAgreement_Id(sAFirstRow.getString("SA_ID"));
				totAmtToPay = sAFirstRow.getBigDecimal("TOT_TO_BILL_AMT");
			}
			return depositSA;
		}

		/**
		 * This method is used to Update total amount to pay in depositsa.
		 * 
		 * @param depositSA
		 * 
		 * @param securityAmtBigDec
		 */

		public void updateTotAmountToPay(ServiceAgreement_Id depositSA, BigDecimal securityAmtBigDec) {
			logger.info("Updating total amount to Bill >>>>>>>>");
			// Only the total amount to bill is changed in the DTO before it is written back.
			// Example: 500 passed in gives a total to bill of 500.
			ServiceAgreement_DTO agreement_DTO = depositSA.getEntity().getDTO();
			logger.info("Updating total amount to Bill >>>>>>>>" + agreement_DTO);
			agreement_DTO.setTotalAmountToBill(new Money(securityAmtBigDec));
			// An exception from setDTO is printed and not rethrown, so the unit goes on and can
			// still mark the rows complete.
			try {
				depositSA.getEntity().setDTO((DataTransferObject) agreement_DTO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.info("updated value ");
		}

		/**
		 * This method is used to Generate offCycle Bill.
		 * 
		 * 
		 * @param adjustmentIdList
		 * 
		 * @param accountId
		 * 
		 * @param saId
		 * 
		 * @return off-cycle bill generator id
		 * 
		 */
		private String genOffCycleBill(List<String> adjustmentIdList, Account_Id accountId, ServiceAgreement_Id saId) {
			logger.info("generating Bill ");
			String offCycleGeneratorId = null;
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			// The request is an add of the C1-OffCycleBillGenerator business object, whose bo
			// element repeats that name.
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

			Element bo = reqRoot.addElement("bo");
			bo.addText("C1-OffCycleBillGenerator");

			Element InformationElement = reqRoot.addElement("accountId");
			InformationElement.addText(accountId.getIdValue());

			Element boStat = reqRoot.addElement("boStatus");
			boStat.addText("PENDING");

			Element statusDt = reqRoot.addElement("statusDateTime");
			statusDt.addText(getSystemDateTime().toString());

			Element adjInfo = reqRoot.addElement("adjustmentInfo");

			if (adjustmentIdList.size() > 0) {
				// One adjustmentList entry per id, trimmed; executeWorkUnit calls this only with a
				// non-empty list.
				for (String adj : adjustmentIdList) {
					Element adjList = adjInfo.addElement("adjustmentList");
					Element adjId = adjList.addElement("adjustmentId");
					adjId.addText(adj.trim());
				}
			}
			Element saInfo = reqRoot.addElement("saInfo");
			// Only the deposit SA is listed, although the adjustments may sit on any SA of the
			// account.
			Element saList = saInfo.addElement("saList");
			Element saID = saList.addElement("saId");
			saID.addText(saId.getIdValue());

			Element generateInfo = reqRoot.addElement("generateInfo");

			// The cutoff, accounting and bill dates are all today's system date; allowEstimate is
			// false and billingOption is true, written as Bool text.
			Element cutOffDt = generateInfo.addElement("cutoffDate");
			cutOffDt.addText(getSystemDateTime().getDate().toString());

			Element accDt = generateInfo.addElement("accountingDate");
			accDt.addText(getSystemDateTime().getDate().toString());

			Element allowEst = generateInfo.addElement("allowEstimate");
			allowEst.addText(Bool.FALSE.toString());

			Element billOpt = generateInfo.addElement("billingOption");
			billOpt.addText(Bool.TRUE.toString());

			Element billDt = generateInfo.addElement("billDate");
			billDt.addText(getSystemDateTime().getDate().toString());

			logger.info(" Request xml for bill generation >>>>> " + offCycleBillDocReq.asXML());
			try {
				// A failure is rethrown, so the unit and its adjustments are rolled back.
				offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
				Element updaterequestRoot = offCycleBillDocRes.getRootElement();
				// dom4j's elementText gives null when the child is missing, and the caller then
				// skips completion.
				offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
				logger.info("Offcycle Bill Id >>>>>>>>>>>>> " + offCycleGeneratorId);
			} catch (Exception e) {
				logger.info("thowing exception  " + e.getMessage());
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			return offCycleGeneratorId;
		}

		/**
		 * This method is used to get Adjustment for Bill generation.
		 * 
		 * 
		 * @param accountId
		 * 
		 * @return List of String
		 */
		public List<String> getAdjustmentForBill(Account_Id accountId) {
			List<String> adjList = null;

			StringBuilder sb = new StringBuilder("SELECT adj.ADJ_ID  ADJ_ID FROM CI_ADJ adj, CI_SA sa ");
			// Keeps adjustments on any SA of the account with ADJ_STATUS_FLG 30 or 50, leaving out
			// those whose FT already has a bill id and those already attached to an off-cycle bill
			// generator, so a rerun does not pick them up again.
			sb.append(" WHERE adj.SA_ID = sa.SA_ID AND sa.ACCT_ID = :acctId");
			sb.append(" AND adj.ADJ_STATUS_FLG IN ('30','50') ");
			sb.append(" AND NOT EXISTS ");
			sb.append(" (SELECT 1 FROM CI_FT ft WHERE ft.SIBLING_ID=adj.ADJ_ID AND ft.BILL_ID<>' ') ");
			sb.append(" AND NOT EXISTS ");
			sb.append("(SELECT 1 FROM C1_OFFCYC_BGEN_ADJ obadj WHERE obadj.ADJ_ID = adj.ADJ_ID)");

			PreparedStatement pstmt = createPreparedStatement(sb.toString());
			pstmt.bindString("acctId", accountId.getIdValue(), "ACCT_ID");
			List<SQLResultRow> sqlResultRowList = pstmt.list();
			// Never null: with no match the list is empty, and the caller checks its size.
			adjList = new ArrayList<>();
			for (Iterator<SQLResultRow> iterator = sqlResultRowList.iterator(); iterator.hasNext();) {
				SQLResultRow sqlResultRow = iterator.next();
				String adjID = sqlResultRow.getString("ADJ_ID");
				adjList.add(adjID);
			}
			logger.info("Adj Id >>>>>>>>>> " + adjList.size());
			return adjList;
		}

		/**
		 * This method is used to Update Status.
		 * 
		 * 
		 * @param status
		 * 
		 * @param remark
		 * 
		 * @param acctId
		 * 
		 * @return boolean
		 */

		public boolean updateStatus(String status, String remark, String acctId) {
			// Stays true on every normal return, because a failed update throws instead.
			boolean isUpdated = true;
			StringBuilder sb = new StringBuilder("UPDATE CM_SEC_DEP_ADJ SET ");
			sb.append("STATUS=:status , ");
			sb.append(" REMARK=:remark ,");
			sb.append(" PROCESSED_DTTM = sysdate");
			// Updates every staging row of the account whatever its current status. The exception
			// is rethrown if the update throws.
			sb.append(" WHERE ACCT_ID =:acctId");
			PreparedStatement pstmt = createPreparedStatement(sb.toString());
			pstmt.bindString("status", status, null);
			pstmt.bindString("remark", remark, null);
			pstmt.bindString("acctId", acctId, "ACCT_ID");
			try {
				pstmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

			return isUpdated;
		}

	}// End Worker class

}
