/*
 * Settles pending security-deposit rows from CM_SEC_DEP_ADJ one account at a time. getJobWork
 * picks the distinct accounts with STATUS 'P', narrowed by whichever of account, CIS division,
 * division and SDO code are given, and the Worker processes each account as a work unit. For an
 * eligible deposit SA the worker creates a sync adjustment, then moves the deposit credit to the
 * LPSC SA first, then to the utility SA, and any rest to a newly created excess SA, and sets the
 * deposit's total to bill to 0.01. It marks the account's rows C, or R when ineligible, and raises
 * and completes an off-cycle bill for the account's unbilled adjustments. Worker fields hold the
 * current account and its SAs and are shared by executeWorkUnit and its helpers.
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
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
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

public class CmSecurityAdjustmentForPrepaidConsume extends CmSecurityAdjustmentForPrepaidConsume_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmSecurityAdjustmentForPrepaidConsume.class);
	/**
	 * Adjustment type codes: SYNC for the deposit sync adjustment made through ccbUtils, XFER for
	 * every balance transfer made by createTransferAdjustment.
	 */
	private static final String SYNC_ADJ_TYP = "SYNC";
	private static final String XFER = "XFER";

	/**
	 * Builds the driver query by appending one filter for each non-blank parameter, so a blank
	 * parameter means that column is not filtered at all.
	 */
	public JobWork getJobWork() {
		 
		logger.info("Start of the get work job>>>>>>>>>>>>");
		String acctIdParam = getParameters().getAccountId();
		String discomParam = getParameters().getCisDivision();
		String sdoCodeParam =getParameters().getSdoCode();
		String divisionParam =getParameters().getDivison();

		// query string
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT DISTINCT ACCT_ID FROM CM_SEC_DEP_ADJ depAmt WHERE STATUS ='P' ");

		if (!isBlankOrNull(acctIdParam)) {
			sb.append(" AND depAmt.ACCT_ID = :acctId");
		}
		if (!isBlankOrNull(discomParam)) {
			sb.append(" AND depAmt.CIS_DIVISION = :cisDivision");
		}
		if (!isBlankOrNull(divisionParam)) {
			sb.append(" AND depAmt.DIVISION = :division");  
		}
		if (!isBlankOrNull(sdoCodeParam)) {
			sb.append(" AND depAmt.SDOFFICE = :sdoCode");  
		}

		logger.info				   ("Query >>>>>>>>> "+ sb.toString());

		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		// Binds follow the same isBlankOrNull checks used when appending, so every bind has a
		// matching placeholder in the text and no placeholder is left unbound.
		preparedStatement = createPreparedStatement(sb.toString());
		if (!isBlankOrNull(acctIdParam)) {
			preparedStatement.bindString("acctId", acctIdParam, "ACCT_ID");
		}
		if (!isBlankOrNull(discomParam)) {
			preparedStatement.bindString("cisDivision", discomParam, "CIS_DIVISION");
		}
		if (!isBlankOrNull(divisionParam)) {
			// Division and SDO code are bound with no field name, unlike account and CIS division,
			// which name their columns.
			preparedStatement.bindString("division", divisionParam, null);
		}
		if (!isBlankOrNull(sdoCodeParam)) {
			preparedStatement.bindString("sdoCode", sdoCodeParam, null);
		}
		sqlRowList = preparedStatement.list();
		logger.info				   ("Number of records coming from deposite amount adjustment "+ "************"+sqlRowList.size());
		if (!sqlRowList.isEmpty()) {
			String acctId = null;
			for (SQLResultRow row : sqlRowList) {
				// The column value is trimmed, so any padding does not end up in the Account_Id
				// handed to the worker.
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
		// There is one work unit per distinct account, so an account with several pending rows is
		// processed once.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {		
		return Worker.class;
	}

	public static class Worker extends CmSecurityAdjustmentForPrepaidConsume_Gen.CmSecurityAdjustmentForPrepaidConsumeWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		Account_Id acctId = null;
		ServiceAgreement_Id depositSA;
		ServiceAgreement_Id lpscSA;
		ServiceAgreement_Id utilitySa = null;
		/**
		 * Set by getDepositSA from TOT_TO_BILL_AMT, then replaced in executeWorkUnit by the
		 * deposit SA entity's total amount to bill, which is the value the eligibility check
		 * compares.
		 */
		BigDecimal totAmtToPay = null;
		/**
		 * Every settlement path writes this as the deposit's total to bill; since eligibility
		 * needs an absolute payoff above 1, a total of 0.01 can never equal it again.
		 */
		private  BigDecimal amountToPay=new BigDecimal("0.01");
		CCBUtils ccbUtils = null;


		ArrayList<Adjustment> adjArrayList = null;
		/**
		 * Extra condition passed to ccbUtils.getSAId with the account, restricting the utility SA
		 * lookup to the five listed SA status flags.
		 */
		private String sqQueryCon = "AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

		/**
		 * Status codes written to CM_SEC_DEP_ADJ: R for ineligible accounts, C for settled ones;
		 * the driver query only takes rows at P, so either status keeps the account out of later
		 * runs.
		 */
		private static final String REJ_STATUS = "R";
		private static final String COM_STATUS = "C";
		/**
		 * Which remark is written follows the path taken: REM_LPSC_SA is also used when the whole
		 * deposit goes to an excess SA with no LPSC transfer.
		 */
		private static final String REM_ACCT_NOT_ELIGIBLE = "account is not eligible ";
		private static final String REM_LPSC_UTI_SA = "Both LPSC and Utility SA UPdated";
		private static final String REM_LPSC_SA = "Both LPSC SA UPdated";
		private static final String REM_UTI_SA = "Both Utility SA UPdated";

		/**
		 * Returns true on every normal exit; failures from helpers that rethrow propagate as
		 * exceptions instead. The order is fixed: find SAs, test eligibility, sync, distribute the
		 * credit, update status, then bill.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info(" execute Work Unit Started>>>>>>>");
			ccbUtils = new CCBUtils();
			acctId =(Account_Id) unit.getPrimaryId();
			logger.info(" acct id in execute Work Unit>>>>>>>"+acctId);
			adjArrayList = new ArrayList<Adjustment>();

			BigDecimal curOutStandingAmt = null;
			BigDecimal lpscAmt= null;
			
			//Getting utility SA and deposite SA
			utilitySa =  new ServiceAgreement_Id(ccbUtils.getSAId(acctId.getEntity(),sqQueryCon));			
			// Also assigns totAmtToPay from the query row, but the entity value read next replaces
			// it.
			depositSA =getDepositSA(acctId.getIdValue());

			logger.info				   ("depositSA >>>>>>> " + depositSA);
			totAmtToPay = depositSA.getEntity().getTotalAmountToBill().getAmount();
			logger.info				   ("Total amount to be paid  >>>>>>> " + totAmtToPay);

			BigDecimal depositPayOffBal = getPayOffDepositAmt(depositSA.getIdValue());
			logger.info				   ("Get Pay OFF Amount   " + depositPayOffBal);

			BigDecimal securityAmtAbs = depositPayOffBal.abs();
			// Eligibility, tested next: the payoff must be strictly below -1 and equal in size to
			// the total to bill. E.g. payoff -500 with total 500 passes; payoff -1 fails; payoff
			// -500 with total 400 fails and the account is marked R.
			logger.info				   ("Get Deposite SA current Amount   " + getCurrentBal(depositSA.getIdValue()));

			//checking deposite amtunt to be negative or check amount to pay and generating bill amount are both equal.
			if (notNull(depositPayOffBal) && notNull(totAmtToPay)&& depositPayOffBal.compareTo(new BigDecimal("-1")) == -1
					&& totAmtToPay.compareTo(securityAmtAbs) == 0) {

				//getting out standing amount
				curOutStandingAmt = ccbUtils.getOutstngAmnt(acctId.getIdValue());
				// The outstanding amount is only logged; the distribution below works from FT
				// balances instead.
				logger.info				   ("curOutStandingAmt >>>>>> " + curOutStandingAmt);


				// The SYNC adjustment is created on the deposit SA before any transfer; the
				// balances logged after it are read again, while securityAmtAbs keeps the value
				// computed before the sync.
				String adjId = ccbUtils.createAdjustment(depositSA.getIdValue(), SYNC_ADJ_TYP,"");
				logger.info			("Sync Ad Id >>>>> " + adjId);
				logger.info				   ("After Sync Current Amount   " + getCurrentBal(depositSA.getIdValue()));
				logger.info				   ("After Sync OFF Amount  " + getPayOffDepositAmt(depositSA.getIdValue()));

				// getting LPSC SA 
				lpscSA=getLpscSA(acctId);
				logger.info			("Lpsc SA >>>>> " + lpscSA);
				// getting LPSC SA Bill amount
				lpscAmt=notNull(lpscSA) ? getLPSCSAAmt(lpscSA.getIdValue().trim()) : BigDecimal.ZERO;
				logger.info			("LPSC amount >>>>>> " + lpscAmt);
				// checking LPSC amount to be greater than one
				if (lpscAmt.compareTo(BigDecimal.ONE) > 0) {
					// Reached only with an LPSC SA present, since a missing one gives an amount of
					// zero, so lpscSA is non-null everywhere in this branch.
					logger.info				   ("LPSC amount grater than zero ");

					if(lpscAmt.compareTo(securityAmtAbs) > 0) // checking lpsc amount is great than deposite amount or not
					{
						// LPSC charges exceed the deposit, so the whole deposit goes to the LPSC
						// SA and nothing reaches the utility or excess SA; e.g. LPSC 800, deposit
						// 500 moves 500.
						logger.info				   ("lpsc amount is greater than security amount or equal to............. ");
						// trasfering full security amount to LPSC amount
						createTransferAdjustment(lpscSA.getEntity(),XFER,securityAmtAbs.toString(),depositSA.getEntity());

						// updating total amount to pay in Security amount
						updateTotAmountToPay(depositSA,amountToPay);
						logger.info				   ("updated amount to pay ............. ");

						// Updating Status as C.
						updateStatus(COM_STATUS,REM_LPSC_SA,acctId.getIdValue());
					}else{
						logger.info				   ("lpsc amount is less than security amount............. ");
						// Equal amounts land here too: LPSC 500, deposit 500 leaves 0, so only the
						// LPSC transfer runs before the total is set and the rows marked C.
						BigDecimal secAmtAfterLpscAdj = securityAmtAbs.subtract(lpscAmt);	
						logger.info				   ("Sec ABS >>> "+secAmtAfterLpscAdj);

						//trasfering full lpsc amount to lpsc sa
						createTransferAdjustment(lpscSA.getEntity(),XFER,lpscAmt.toString(),depositSA.getEntity());

						// checking remaining security amount to be positive or not
						if(secAmtAfterLpscAdj.compareTo(BigDecimal.ZERO) > 0) 
						{
							// The remainder goes to the utility SA when its balance is above zero
							// (the threshold here is zero, against one in the no-LPSC branch),
							// otherwise all of it to a new excess SA.
							BigDecimal currentBalOfUtilitySa=null;

							//getting utility SA current balance
							if (notNull(utilitySa)) {
								currentBalOfUtilitySa = getCurrentBal(utilitySa.getIdValue());
							}
							logger.info				   (" currentBalOfUtilitySa "+currentBalOfUtilitySa);

							//checking utility amount is greater than zero
							if (notNull(currentBalOfUtilitySa) && currentBalOfUtilitySa.compareTo(BigDecimal.ZERO) > 0) 
							{
								//checking utility sa current balance to greater than remaining security amount
								if(currentBalOfUtilitySa.compareTo(secAmtAfterLpscAdj) > 0)
								{
									// The utility balance covers the remainder: e.g. deposit 1000,
									// LPSC 300, utility 900 leaves 700, all moved to the utility
									// SA.
									logger.info				   ("utility amount is greater than security amount after lpsc adjustment<<<<<>>>>>  ");
									// trasfering full security amount to utility sa
									createTransferAdjustment(utilitySa.getEntity(),XFER,secAmtAfterLpscAdj.toString(),depositSA.getEntity());

									// updating total amount to pay in security amount
									updateTotAmountToPay(depositSA,amountToPay);

									// Updating Status as C.
									updateStatus(COM_STATUS,REM_LPSC_UTI_SA,acctId.getIdValue());
								}else{
									logger.info				   ("utility amount is less than security amount or equal to after lpsc adjustment... ");

									// E.g. deposit 1000, LPSC 300, utility 500: the remainder of
									// 700 sends 500 to the utility SA and 200 to a new excess SA;
									// with utility exactly 700 the leftover is 0 and no excess SA
									// is created.
									BigDecimal secAmtAfterUtilityAdj = secAmtAfterLpscAdj.subtract(currentBalOfUtilitySa);	
									logger.info				   ("Sec ABS >>> "+secAmtAfterUtilityAdj);

									//trasfering full utility amount to utility sa
									createTransferAdjustment(utilitySa.getEntity(),XFER,currentBalOfUtilitySa.toString(),depositSA.getEntity());

									// Updating Status as C.
									updateStatus(COM_STATUS,REM_LPSC_UTI_SA,acctId.getIdValue());

									//checking remaining amount to be greater than zero.
									if(secAmtAfterUtilityAdj.compareTo(BigDecimal.ZERO) > 0) {
										// creating payoff Sa
										ServiceAgreement exessSA=createExcessSa(acctId);

										//trasfering balance amount to payoff sa.
										createTransferAdjustment(exessSA,XFER,secAmtAfterUtilityAdj.toString(),depositSA.getEntity());

										//updating remaining Security amount.
										updateTotAmountToPay(depositSA,amountToPay);
									}else{
										//updating remaining Security amount.
										updateTotAmountToPay(depositSA,amountToPay);
									}
								}
							}else{
								// creating payoff Sa
								ServiceAgreement exessSA=createExcessSa(acctId);

								//trasfering balance amount to payoff sa.
								createTransferAdjustment(exessSA,XFER,secAmtAfterLpscAdj.toString(),depositSA.getEntity());

								//updating remaining Security amount.
								updateTotAmountToPay(depositSA,amountToPay);

								// Updating Status as C.
								updateStatus(COM_STATUS,REM_LPSC_SA,acctId.getIdValue());
							}
						}else{
							//updating remaining Security amount.
							updateTotAmountToPay(depositSA,amountToPay);

							// Updating Status as C.
							updateStatus(COM_STATUS,REM_LPSC_SA,acctId.getIdValue());
						}

					}
				}
				else {
					// No LPSC transfer happens here, so the whole absolute deposit is split
					// between the utility SA and an excess SA; an LPSC balance of one or less is
					// left as it is.
					logger.info				   ("LPSC amount less than or equal to one" + acctId);
					BigDecimal currentBalOfUtilitySa=null;


					if (notNull(utilitySa)) {
						currentBalOfUtilitySa = getCurrentBal(utilitySa.getIdValue());
					}
					logger.info				   (" currentBalOfUtilitySa "+currentBalOfUtilitySa);

					// A utility balance of one or less, or no utility SA balance at all, sends the
					// whole deposit to a new excess SA in the else branch.
					if (notNull(currentBalOfUtilitySa) && currentBalOfUtilitySa.compareTo(BigDecimal.ONE) > 0) 
					{

						// E.g. utility 800, deposit 500: the full 500 goes to the utility SA.
						if(currentBalOfUtilitySa.compareTo(securityAmtAbs) > 0) {
							logger.info				   ("utility amount is greater than security amount after lpsc adjustment<<<<<>>>>>  " + acctId);
							createTransferAdjustment(utilitySa.getEntity(),XFER,securityAmtAbs.toString(),depositSA.getEntity());
							updateTotAmountToPay(depositSA,amountToPay);
							// Updating Status as C.
							updateStatus(COM_STATUS,REM_UTI_SA,acctId.getIdValue());
						}else{
							logger.info				   ("utility amount is less than security amount or equal to after lpsc adjustment... " + acctId);

							// E.g. utility 300, deposit 500: 300 to the utility SA and the
							// remaining 200 to a new excess SA.
							BigDecimal secAmtAfterUtilityAdj = securityAmtAbs.subtract(currentBalOfUtilitySa);	
							logger.info				   ("Sec ABS >>> "+secAmtAfterUtilityAdj);

							createTransferAdjustment(utilitySa.getEntity(),XFER,currentBalOfUtilitySa.toString(),depositSA.getEntity());
							// Updating Status as C.
							updateStatus(COM_STATUS,REM_UTI_SA,acctId.getIdValue());

							if(secAmtAfterUtilityAdj.compareTo(BigDecimal.ZERO) > 0) {

								logger.info				   ("updating value for payoff " + acctId);

								// Creating payoff SA
								ServiceAgreement exessSA=createExcessSa(acctId);

								//Adding balance payoff to payoff SA.
								createTransferAdjustment(exessSA,XFER,secAmtAfterUtilityAdj.toString(),depositSA.getEntity());
								updateTotAmountToPay(depositSA,amountToPay);
							}else{
								updateTotAmountToPay(depositSA,amountToPay);
							}
						}
					}else{
						// Creating payoff SA
						ServiceAgreement exessSA=createExcessSa(acctId);

						//Adding balance payoff to payoff SA.
						createTransferAdjustment(exessSA,XFER,securityAmtAbs.toString(),depositSA.getEntity());
						updateTotAmountToPay(depositSA,amountToPay);
						// Updating Status as C.
						updateStatus(COM_STATUS,REM_LPSC_SA,acctId.getIdValue());

					}
				}
				// Billing runs after every settlement path and gathers unbilled adjustments across
				// all SAs of the account, not only those created in this unit.
				logger.info				   ("Getting adjustemetn id for bill ");
				// Getting adjustment id for offcycle bill
				List<String> adjList=getAdjustmentForBill(acctId);
				logger.info				   ("Adjustment List >>>>>>>>> "+adjList);
				String offCycleBillId =null;
				if(notNull(adjList))
				{
					if(adjList.size() > 0)
					{

						// Generting offcycle bill 
						offCycleBillId=genOffCycleBill(adjList,acctId, depositSA);	
					}
				}
				// Completing off cycle bill
				if(!isBlankOrNull(offCycleBillId))
				{
					// The bill is completed only when a generator id came back. genOffCycleBill
					// returns null when the response carries no generator id.
					ccbUtils.completeOffCycleBill(acctId,offCycleBillId);
				}
			}
			else {
				// Ineligible accounts get status R with no adjustment, no SA change and no bill.
				logger.info				   ("Either pay of balance doesn't exit or pay of bal not match with total amount to pay" + acctId);
				updateStatus(REJ_STATUS,REM_ACCT_NOT_ELIGIBLE,acctId.getIdValue());
			}     
			return true;
		}

		//getting SA current balance
		private BigDecimal getCurrentBal(String saId) {

			// Sums CUR_AMT over every FT of the SA; nvl turns the no-row case into 0, so the
			// single aggregate row always carries a value.
			BigDecimal currentAmt = null;
			PreparedStatement prepareStmt = null;
			prepareStmt = createPreparedStatement("select nvl(sum(cur_amt),0) CUR_AMT from ci_ft where SA_id='"+saId+"'");
			SQLResultRow rows = prepareStmt.firstRow();
			currentAmt = rows.getBigDecimal("CUR_AMT");
			return currentAmt;
		}

		//getting pay off amount from Deposite Amount SA
		private BigDecimal getPayOffDepositAmt(String saId) {

			// Same aggregate as getCurrentBal but over TOT_AMT; an SA with no FTs yields 0, which
			// fails the below -1 eligibility test.
			BigDecimal payOffAmt = null;

			PreparedStatement prepareStmt = null;
			prepareStmt = createPreparedStatement("select nvl(sum(TOT_AMT),0) TOT_AMT from ci_ft where SA_id='"+saId+"'");
			SQLResultRow rows = prepareStmt.firstRow();
			payOffAmt = rows.getBigDecimal("TOT_AMT");
			return payOffAmt;
		}

		//getting LPSC SA
		private ServiceAgreement_Id getLpscSA(Account_Id accountId) {
			// Matches the account's SAs whose type is one of the four LPSC type codes and returns
			// the first id, or null when none; the query sets no order, so with several matches
			// the one returned is not fixed here.
			ServiceAgreement_Id lpscSA=null;
			Query q = createQuery(" from ServiceAgreement sa ,ServiceAgreementType sat where sa.account.id=:acctId and "
					+ "sa.serviceAgreementType.id.saType = sat.id.saType  and sat.id.saType in ('MV-LPSC','DV-LPSC','PV-LPSC','PU-LPSC')");
			q.bindId("acctId", accountId);
			q.addResult("SaId", "sa.id");
			if (q.listSize() > 0) {
				lpscSA = (ServiceAgreement_Id) q.firstRow();
			}
			return lpscSA;
		}


		//getting LPSC SA Amount
		private BigDecimal getLPSCSAAmt(String lpscSA) {

			// Counts billed charges only: BS and AD FTs need a non-blank bill id, while BX, AX, PS
			// and PX FTs count regardless of bill; a null id returns null rather than zero.
			BigDecimal lpscAmt = null;
			PreparedStatement prepareStmt = null;

			StringBuilder lpscAmtSb = new StringBuilder();
			lpscAmtSb.append("select nvl(sum(CUR_AMT),0) CUR_AMT from ci_ft ft where sa_id ='").append(lpscSA).append("'");
			lpscAmtSb.append(" and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) ");
			lpscAmtSb.append("OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX')) ");

			if(notNull(lpscSA))
			{

				prepareStmt = createPreparedStatement(lpscAmtSb.toString());
				SQLResultRow rows = prepareStmt.firstRow();
				lpscAmt = rows.getBigDecimal("CUR_AMT");
				logger.info("LPSC AAMT >>>>>>>> " + lpscAmt);
			}
			return lpscAmt;
		}

		/**
		 * Creates a frozen adjustment of the given type on adjSA with tradjSA as the transfer SA,
		 * amount parsed from the decimal text, dated today, zero amount not allowed. Every caller
		 * passes the deposit SA as tradjSA and ignores the returned adjustment, which is null when
		 * reading it back throws.
		 */
		private Adjustment createTransferAdjustment(ServiceAgreement adjSA,String adjType,String adjFee, ServiceAgreement tradjSA) {
			logger.info("transer of adj creating ");

			Adjustment adjustment = null;

			CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
			AdjustmentType_Id adjTypeId = new AdjustmentType_Id(adjType);
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(adjTypeId.getEntity());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);

			try {
				adjustment = frozenAdj.getAdjustment();
			} catch (Exception e) {
				e.printStackTrace();
			}			
			logger.info("Created ");

			return adjustment;
		}

		public ServiceAgreement_Id getDepositSA(String acctId) {
			// Finds the account's SA whose type has service type code M and special role flag CD,
			// taking the first row, and returns null when there is none; it also stores that row's
			// TOT_TO_BILL_AMT in totAmtToPay.
			ServiceAgreement_Id depositSA = null;
			PreparedStatement preparedStatement;
			SQLResultRow sAFirstRow;
			StringBuilder queryString = new StringBuilder();
			queryString
			.append("select sa.sa_id, sa.tot_to_bill_amt from ci_sa sa where sa.acct_id=:acctId and sa.sa_type_cd ");
			queryString.append("IN (select sat.sa_type_cd from ci_sa_type sat where sat.svc_type_cd='M'");
			queryString.append(" and sat.special_role_flg='CD' and sa.sa_type_cd = sat.sa_type_cd)");
			preparedStatement = createPreparedStatement(queryString.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			sAFirstRow = preparedStatement.firstRow();

			if (notNull(sAFirstRow)) {
				depositSA = new ServiceAgreement_Id(sAFirstRow.getString("SA_ID"));
				totAmtToPay=sAFirstRow.getBigDecimal("TOT_TO_BILL_AMT");
			}
			return depositSA;
		}


		/**
		 * Copies the SA's DTO, changes its total amount to bill and writes it back; a failure in
		 * setDTO is printed and swallowed, so the unit goes on to status update and billing. Every
		 * caller passes amountToPay.
		 */
		public void updateTotAmountToPay(ServiceAgreement_Id depositSA, BigDecimal securityAmtBigDec) {
			logger.info("Updating total amount to Bill >>>>>>>>");
			// Updating total to bill
			ServiceAgreement_DTO agreement_DTO = depositSA.getEntity().getDTO();
			logger.info("Updating total amount to Bill >>>>>>>>"+agreement_DTO);
			agreement_DTO.setTotalAmountToBill(new Money(securityAmtBigDec));
			try {
				depositSA.getEntity().setDTO(agreement_DTO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.info("updated value ");
		}

		//generating bill
		private String genOffCycleBill(List<String> adjustmentIdList,Account_Id accountId,ServiceAgreement_Id saId) {

			// Builds the request for the C1-OffCycleBillGenerator business object: status PENDING,
			// one adjustmentList entry per id, only the deposit SA in saInfo, and today's date as
			// cutoff, accounting and bill date, then adds it through BusinessObjectDispatcher.
			logger.info("generating Bill ");

			String offCycleGeneratorId=null;
			Document offCycleBillDocReq =  DocumentHelper.createDocument();
			Document offCycleBillDocRes =  DocumentHelper.createDocument();

			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText( "C1-OffCycleBillGenerator" );
			reqRoot.addElement("accountId").addText( accountId.getIdValue() );
			reqRoot.addElement("boStatus").addText( "PENDING" );
			reqRoot.addElement("statusDateTime").addText( getSystemDateTime().toString() );

			Element adjInfo =reqRoot.addElement("adjustmentInfo");
			if(adjustmentIdList.size()>0)
			{
				for(String adj:adjustmentIdList)
				{
					Element adjList = adjInfo.addElement("adjustmentList");
					adjList.addElement("adjustmentId").addText(adj.trim() );
				}
			}
			Element saInfo =reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText( saId.getIdValue() );

			Element generateInfo =reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText( getSystemDateTime().getDate().toString() );
			generateInfo.addElement("accountingDate").addText( getSystemDateTime().getDate().toString() );
			generateInfo.addElement("allowEstimate").addText( Bool.FALSE.toString() );
			generateInfo.addElement("billingOption").addText( Bool.TRUE.toString() );
			generateInfo.addElement("billDate").addText( getSystemDateTime().getDate().toString() );

			logger.info(" Request xml for bill generation >>>>> " + offCycleBillDocReq.asXML());
			try {
				offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
				Element updaterequestRoot = offCycleBillDocRes.getRootElement();
				offCycleGeneratorId=updaterequestRoot.elementText("offCycleBillGeneratorId");
				logger.info("Offcycle Bill Id >>>>>>>>>>>>> " +offCycleGeneratorId);
			} catch (Exception e) {
				// Any failure is rethrown as a RuntimeException, so a dispatch error ends the unit
				// with an exception after the transfers and status update have already been made
				// in it.
				logger.info("thowing exception  " +e.getMessage());
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			return offCycleGeneratorId;
		}

		//getting adjustmend id for bill
		public List<String> getAdjustmentForBill(Account_Id accountId) {

			// Selects adjustments on any SA of the account with status flag 30 or 50 that have no
			// FT already on a bill and are not linked to an off-cycle generator, so adjustments
			// billed or queued earlier are not taken again. Returns an empty list, not null, when
			// nothing matches.
			List<String> adjList = null;
			StringBuilder sb = new StringBuilder("SELECT adj.ADJ_ID  ADJ_ID FROM CI_ADJ adj, CI_SA sa ");
			sb.append(" WHERE adj.SA_ID = sa.SA_ID AND sa.ACCT_ID = '").append(accountId.getIdValue()).append("'");
			sb.append(" AND adj.ADJ_STATUS_FLG IN ('30','50') ");
			sb.append(" AND NOT EXISTS ");
			sb.append(" (SELECT 1 FROM CI_FT ft WHERE ft.SIBLING_ID=adj.ADJ_ID AND ft.BILL_ID<>' ') ");
			sb.append(" AND NOT EXISTS (SELECT 1 FROM C1_OFFCYC_BGEN_ADJ obadj WHERE obadj.ADJ_ID = adj.ADJ_ID)");

			PreparedStatement pstmt = createPreparedStatement(sb.toString());
			List<SQLResultRow> sqlResultRowList = pstmt.list();
			adjList = new ArrayList<>();
			for (Iterator<SQLResultRow> iterator = sqlResultRowList.iterator(); iterator.hasNext();) {
				SQLResultRow sqlResultRow = iterator.next();
				String adjID = sqlResultRow.getString("ADJ_ID");
				adjList.add(adjID);
			}
			logger.info("Adj Id >>>>>>>>>> "+adjList.size());
			return adjList;
		}

		//for updating status for custom table
		public boolean updateStatus(String status, String remark, String acctId) {

			// Stays true on every return path, so the result carries no failure information.
			boolean isUpdated = true;

			StringBuilder sb = new StringBuilder("UPDATE CM_SEC_DEP_ADJ SET ");
			sb.append("STATUS='").append(status).append("' , ");
			sb.append(" REMARK='").append(remark).append("' ,");
			sb.append(" PROCESSED_DTTM = sysdate");
			// Updates every CM_SEC_DEP_ADJ row of the account, so duplicate rows get the same
			// status and remark. PROCESSED_DTTM takes the database time. The exception is
			// rethrown when the update throws.
			sb.append(" WHERE ACCT_ID ='").append(acctId).append("'");
			PreparedStatement pstmt = createPreparedStatement(sb.toString());
			try {
				pstmt.executeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			return isUpdated;
		}

		//creating exess sa
		private ServiceAgreement createExcessSa(Account_Id acct) {
			logger.info("create new deposite sa start");
			//Getting discom from account
			CisDivision_Id discomm=acct.getEntity().getDivisionId();
			// The division id is trimmed before comparing, so padding does not push a known code
			// into the fallback.
			String discom =discomm.getIdValue().trim();
			logger.info("*****discom**********"+discom);
			String satype=null;
			if (discom.equals("PVVNL")) {
				satype="PV-EXC";
			}
			else if (discom.equals("MVVNL")) {
				satype="MV-EXC";
			}
			else if (discom.equals("DVVNL")) {
				satype="DV-EXC";
			}
			else {
				satype="PU-EXC";
			}
			logger.info("Excess Sa type is "+satype);
			// The new SA is active from the batch process date, uses the account's currency and a
			// division-qualified type, and is created by newEntity; each call makes a separate SA,
			// and each settlement path calls this at most once per unit.
			ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
			saSd_DTO.setAccountId(acct);
			saSd_DTO.setCurrencyId(acct.getEntity().getCurrency().getId());
			saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(acct.getEntity().getDivisionId(),satype));
			saSd_DTO.setStartDate(getProcessDateTime().getDate());
			saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);

			ServiceAgreement sa = saSd_DTO.newEntity();
			logger.info("create new deposite sa end");
			return sa;
		}
	}
}
