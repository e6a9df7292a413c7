/*
 * Reduces the security deposit for accounts queued with status P in CM_REDUCE_SECURITY_AMT.
 * getJobWork reads the pending rows and turns each distinct account into a work unit that carries
 * its proposed security amount and adjustment amount as text. For each unit the Worker looks up
 * the account's cash-deposit service agreement. Only when that agreement's current balance is
 * exactly zero does it set the agreement's total amount to bill, post a CMADJSEC adjustment and
 * mark the rows C. Every other case marks the rows E with a remark through updateStatus, which
 * touches only rows still at P.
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
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
 * @BatchJob
 * @batch.domainValueChildren currencyParameterSelectorType applicationParameterType
 */
public class CmReduceSecurityAmount extends CmReduceSecurityAmount_Gen {

	/**
	 * Static, so the nested Worker class logs through the same logger as the job.
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmReduceSecurityAmount.class);

	// Get all the account which were in Pending status
	@Override
	public JobWork getJobWork() {

		logger.info("<<<<<<<<<<<<<<<Start Of the Get Job Work>>>>>>>>>>>>");

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		// Set.add returns false for an id already present, and the check below relies on that; ids
		// are trimmed first so padded values compare equal.
		Set<String> queuedAcctIds = new HashSet<>();

		// fetching pending records
		StringBuilder stringBuilder = new StringBuilder();
		// Only status P rows are read; because updateStatus moves processed rows to E or C, they
		// drop out of later runs.
		stringBuilder.append(
				"SELECT ACCT_ID, PROPOSED_SEC_AMT, ADJ_AMT FROM CM_REDUCE_SECURITY_AMT WHERE STATUS ='P' ");

		PreparedStatement preparedStatement = createPreparedStatement(stringBuilder.toString());

		List<SQLResultRow> sqlRowList = preparedStatement.list();

		// With no pending rows the unit list stays empty and an empty job work is returned.
		if (!sqlRowList.isEmpty()) {

			logger.info(new StringBuilder().append("total number of records fetched >>>>>").append(sqlRowList.size())
					.toString());

			String acctId = null;
			String proSecAmt = null;
			String adjAmt =null;

			for (SQLResultRow row : sqlRowList) {

				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

				acctId = row.getString("ACCT_ID").trim();
				if (!queuedAcctIds.add(acctId)) {
					continue;
				}
				// Both amounts are rounded to two decimals half-up and carried as strings, e.g.
				// 150.456 becomes "150.46" and 100 becomes "100.00"; the worker turns ADJAMT back
				// into a BigDecimal and passes PROAMT to Money as text.
				proSecAmt = row.getBigDecimal("PROPOSED_SEC_AMT").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
				adjAmt = row.getBigDecimal("ADJ_AMT").setScale(2, BigDecimal.ROUND_HALF_UP).toString();

				logger.info(new StringBuilder().append("Account Id ").append(acctId).append(" have Adjustment Amount of ")
						.append(adjAmt).append(" and Proposed Security Amount of ").append(proSecAmt).append("in custum Table CM_REDUCE_SECURITY_AMT")
						.toString());

				// Each account with pending rows becomes one unit keyed by account. If an account
				// has two pending rows only the first becomes a unit, and updateStatus then changes
				// every pending row of that account.
				threadWorkUnit.setPrimaryId(new Account_Id(acctId));
				// PROAMT and ADJAMT are the keys executeWorkUnit reads back with
				// getSupplementallData, so both sides must keep the same spelling.
				threadWorkUnit.addSupplementalData("PROAMT", proSecAmt);
				threadWorkUnit.addSupplementalData("ADJAMT", adjAmt);

				threadWorkUnitList.add(threadWorkUnit);

				threadWorkUnit = null;
				row = null;
			}
		}

		logger.info("<<<<<<<<<<<Ending of getJobWork method>>>>>>>>>>");
		// Each unit in this list is later passed to executeWorkUnit of the class returned by
		// getThreadWorkerClass.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Handles one account per call, reading only what getJobWork stored in the unit and recording
	 * every outcome in the custom table.
	 */
	public static class Worker extends CmReduceSecurityAmount_Gen.CmReduceSecurityAmountWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns true on every path, including a missing deposit agreement or a nonzero balance;
		 * those outcomes show only as status E and a remark in the custom table.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("<<<<<<<<<<<start of execute methode>>>>>>>>>");
			Account_Id acctId = null;

			// The primary id is the Account_Id set in getJobWork, so the cast holds for units
			// built there.
			acctId = (Account_Id) unit.getPrimaryId();

			String proposedSecAmt = (String) unit.getSupplementallData("PROAMT");
			String adjAmount = (String) unit.getSupplementallData("ADJAMT");

			logger.info(new StringBuilder().append("Account Id ").append(acctId).append(" have Adjustment Amount of ")
					.append(adjAmount).append(" and Proposed Security Amount of ").append(proposedSecAmt)
					.append("in execute work unit")
					.toString());

			//get the deposte sa id 
			ServiceAgreement depositeSAID = getDepositeSa(acctId);
			// Without a cash-deposit agreement the unit stops here with status E, before any
			// balance is read.
			if (depositeSAID == null) {
				updateStatus("E","DEPOSIT SA NOT FOUND",acctId.getIdValue());
				return true;
			}
			
			//fetch the current and pay off balances for deposit SA
			BigDecimal depositeCurrentBAlance = depositeSAID.getCurrentBalance().getAmount();
			BigDecimal depositPayOffBalance = depositeSAID.getPayoffBalance().getAmount();

			logger.info(new StringBuilder().append("pay off amount of deposite sa>>>>>>>>>").append(depositPayOffBalance)
					.toString());
			logger.info(new StringBuilder().append("DEPOSITE SA :").append(depositeSAID.getId().getIdValue()).append("have pay off balance ")
					.append(depositPayOffBalance).append("  current balance :").append(depositeCurrentBAlance).toString());
			
			//if current balance of security SA is greater than zero the record is marked as error
			if (depositeCurrentBAlance.compareTo(BigDecimal.ZERO)==1) {
				
				// ICU BigDecimal compareTo returns -1, 0 or 1, so any positive balance such as
				// 25.00 lands here; finalAdjAmt then stays null and nothing is posted.
				updateStatus("E","CURRENT BALANCE GREATER THAN ZERO",acctId.getIdValue());
				logger.info(new StringBuilder().append("Current Balance gretaer than zero").append(depositeCurrentBAlance)
						.toString());
			}
			
			//if current balance of security SA is less than zero the record is marked as error
			if (depositeCurrentBAlance.compareTo(BigDecimal.ZERO)==-1) {
				
				// A negative balance such as -10.00 likewise leaves finalAdjAmt null, so the
				// adjustment block below is skipped.
				updateStatus("E","CURRENT BALANCE LESS THAN ZERO",acctId.getIdValue());
				logger.info(new StringBuilder().append("Current Balance smaller than zero").append(depositeCurrentBAlance)
						.toString());
			}
			
			//fetching final adjustment amount 
			BigDecimal finalAdjAmt = null;

			//only when the current balance is zero is the adjustment amount posted on the deposit SA
			
			if (depositeCurrentBAlance.compareTo(BigDecimal.ZERO)==0) {
				
				// compareTo ignores scale, so balances of 0 and 0.00 both reach this line; an
				// ADJAMT of "500.00" becomes the BigDecimal 500.00 posted below.
				finalAdjAmt = new BigDecimal(adjAmount);
				
			}
			
			logger.info(new StringBuilder().append("final ajustment amount >>>>>>").append(finalAdjAmt).toString());

			// create adjustment on deposite SA
			if (notNull(finalAdjAmt)) {
				
				//set new Total Amount to bill in deposit SA
				ServiceAgreement_DTO depSaDto = depositeSAID.getDTO();
				// The proposed amount replaces the total amount to bill in INR, and setDTO writes
				// the changed DTO back before the adjustment is created.
				depSaDto.setTotalAmountToBill(new Money(proposedSecAmt, new Currency_Id("INR")));
				depositeSAID.setDTO(depSaDto);
				logger.info("new tot amount set to depsoite sa");
				
				String depAdjusId = "";

				// The returned adjustment id is loaded as an entity right away so that its
				// comments can be set in the same unit.
				depAdjusId = createAdjustment(depositeSAID.getId().getIdValue(), "CMADJSEC", finalAdjAmt.toString().trim());
				Adjustment depositeAdjustMent = new Adjustment_Id(depAdjusId).getEntity();

				//Added comments in adjstment 
				Adjustment_DTO depAdjDto = depositeAdjustMent.getDTO();
				depAdjDto.setComments("This adjustment is posted to adjust security amount based on Utility Request");
				depositeAdjustMent.setDTO(depAdjDto);

				logger.info("comments added>>>>>>>");

				logger.info(new StringBuilder().append("adjustment id on deposite sa ::").append(depAdjusId).toString());

				// Status C is written only after the total amount to bill and the adjustment are
				// both in place.
				updateStatus("C","PROCESSED COMPLETED",acctId.getIdValue());
				logger.info("Status updated in custom table>>>>>>>");
				
			}

			return true;
		}

		/**
		 * Lists every service agreement of the account and returns the first, in list order, whose
		 * type has service type id M (trimmed, any case) and a special role flagged as cash
		 * deposit; returns null when none matches, which executeWorkUnit turns into status E.
		 */
		private ServiceAgreement getDepositeSa(Account_Id acctID) {

			ServiceAgreement depositSA = null;

			
			Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
			saQuery.bindEntity("account", acctID.getEntity());
			for (ServiceAgreement serviceAgreement : saQuery.list()) {
				if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
					depositSA = serviceAgreement;
					break;
				}
			}

			logger.info(new StringBuilder().append(" deposte Sa is ").append(depositSA).toString());

			return depositSA;
		}

		/**
		 * Sums tot_amt of the agreement's ci_ft rows whose ft_type_flg is PS or PX. An aggregate
		 * query returns exactly one row and nvl turns an empty sum into 0, so the result is 0
		 * rather than null when no rows match.
		 */
		private BigDecimal getPayOffAmount(String saID) {

			PreparedStatement preparedStatement = null;

			BigDecimal totalAmnt = null;

			preparedStatement = createPreparedStatement(
					"select nvl(sum(tot_amt),0) cur_amt from ci_ft where ft_type_flg in ('PS','PX') and sa_id=:service");
			preparedStatement.bindString("service", saID, "SA_ID");

			List<SQLResultRow> sqlRowList = preparedStatement.list();

			for (SQLResultRow row : sqlRowList) {
				totalAmnt = row.getBigDecimal("CUR_AMT");
			}

			logger.info(new StringBuilder().append("***---payOff balance for saId ").append(saID).append(" is ---***")
					.append(totalAmnt).toString());

			return totalAmnt;

		}

		/**
		 * Adds a C1-OffCycleBillGenerator business object in PENDING status for the account,
		 * listing the one adjustment and using today's system date as cutoff, accounting and bill
		 * date. It returns the offCycleBillGeneratorId from the response, which
		 * completeOffCycleBill needs in order to move the same object on.
		 */
		private String genOffCycleBill(String adjustmentId, Account_Id accountId) {

			logger.info("generating Bill ");
			String offCycleGeneratorId = null;

			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();

			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(accountId.getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			Element adjInfo = reqRoot.addElement("adjustmentInfo");

			Element adjList = adjInfo.addElement("adjustmentList");
			adjList.addElement("adjustmentId").addText(adjustmentId.trim());

			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

			logger.info(
					new StringBuilder().append(" Request xml for bill generation >>>>> ").append(offCycleBillDocReq.asXML())
							.toString());

			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

			logger.info(new StringBuilder().append("Offcycle Bill Id >>>>>>>>>>>>> ").append(offCycleGeneratorId).toString());

			return offCycleGeneratorId;
		}

		/**
		 * Must follow genOffCycleBill, whose returned generator id identifies the object updated
		 * here to COMPLETE; the status date-time here is the batch process date-time, while the
		 * add used the system date-time.
		 */
		private void completeOffCycleBill(String acctId, String offCycleGeneratorId) {
			logger.info("complete offcycle bill start");
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();

			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");

			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(acctId);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");

			logger.info(
					new StringBuilder().append("off cycle bill completed date time>>>>>").append(getProcessDateTime().toString())
							.toString());

			updateRequestRoot.addElement("statusDateTime").addText(getProcessDateTime().toString());

			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			logger.info("complete offcycle bill end");
		}

		/**
		 * Runs the C1-CreateAdjustmentWithAppr business service with the agreement id, adjustment
		 * type and amount text, and reads adjustmentId from the root of the response document.
		 */
		private String createAdjustment(String adjSA, String adjType, String adjFee) {

			String adjustment_Id = null;

			// Create the request document
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			logger.info(new StringBuilder().append("adjustment xml:::").append(root.asXML()).toString());
			// Submit the request to the service
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();

			adjustment_Id = root.valueOf("adjustmentId");
			return adjustment_Id;
		}
		
		/**
		 * The pending rows are matched by account id, and RUN_DATE is stamped with the batch process
		 * date-time rather than the system clock.
		 */
		public void updateStatus(String status,String remark,String acctId) {
			
			StringBuilder sb = new StringBuilder("UPDATE CM_REDUCE_SECURITY_AMT SET ");
			sb.append(" STATUS='").append(status).append("' ,");
			sb.append(" REMARKS='").append(remark).append("' ,");
			sb.append(" RUN_DATE = :sysdate");
			// The STATUS = 'P' filter leaves rows already at E or C untouched, so a second call
			// for the same account in one unit changes nothing.
			sb.append(" WHERE ACCT_ID = :acctId AND STATUS = 'P'");
			
			PreparedStatement pstmt = createPreparedStatement(sb.toString());

			// The date and account id are bound parameters, while the status and remark are placed
			// into the SQL text itself.
			pstmt.bindDateTime("sysdate", getProcessDateTime());
			pstmt.bindString("acctId", acctId, "ACCT_ID");
			
			pstmt.executeUpdate();
			
		}

	}

}
