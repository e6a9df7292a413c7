/*
 * Runs as a case enter-status algorithm for the case's account: it looks up an off-cycle bill
 * number recorded in CM_ASD_REVIEW, cancels every segment of that bill, and then resets the total
 * amount to bill on the account's deposit service agreement. setCase must be called before invoke,
 * because invoke reads the account from the stored case into the acctId field and the bill lookup
 * binds that field. The bill number is read twice, once for logging in invoke and again inside the
 * cancel step. The deposit update runs whether or not a bill was found.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCancelOffCycleBillForSEC_UPDT_Impl extends CmCancelOffCycleBillForSEC_UPDT_Gen implements EnterStatusAlgorithmSpot{
	private static final Logger logger = LoggerFactory.getLogger(CmCancelOffCycleBillForSEC_UPDT_Impl.class);

	/**
	 * Case supplied through setCase; invoke dereferences it, so it must be set first.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id caseId;
	/**
	 * Account of the case, filled at the start of invoke and read by getOffCycleBillNo when it
	 * binds the query parameter.
	 */
	Account_Id acctId;


	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	@Override
	public String getNextCaseStatus() {
		// No next status is supplied here, and likewise no transition condition or auto-transition
		// flag in the two methods below.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		logger.info("*******------Invoke method starts-------*************");
		// This assignment must come before both lookups below, which read acctId.
		this.acctId = toDoCase.getAccountId();
		logger.info(new StringBuilder().append("***--- acctId Fetched ---***").append(acctId).toString());
		String genOffcycBill = getOffCycleBillNo();
		logger.info(new StringBuilder().append("***---generated off cycle Bill no  is  ---***").append(genOffcycBill).toString());
		cancelOffcyclebill();
		logger.info("***---Bill canceled  ---***");
		// Runs even when nothing was cancelled, since cancelOffcyclebill returns silently on a
		// missing bill number.
		updateDepositSAAmount(acctId);
		logger.info("***-- After cancelation bill , deposit sa amount is updated now      ---***");
	}



	/**
	 * Returns the trimmed OFF_CYC_BILL_NO of the first matching row for the account, or null when
	 * no row has a non-null number; the query has no ORDER BY, so with several rows the database
	 * decides which comes first.
	 */
	@Override
	public String getOffCycleBillNo() {
		String offCycleBillno = null;
		PreparedStatement prepareStmt = null;
		SQLResultRow billNoRow;

		prepareStmt = createPreparedStatement(
				"select OFF_CYC_BILL_NO\t "
				+ "from cm_asd_review where OFF_CYC_BILL_NO is Not null AND  acct_id =:acct_id "
				);
		prepareStmt.bindString("acct_id", acctId.getIdValue(), "ACCT_ID");

		billNoRow = prepareStmt.firstRow();
		if (billNoRow != null) {
			offCycleBillno = billNoRow.getString("OFF_CYC_BILL_NO").trim();
		}

		if (notNull(offCycleBillno)) {
			logger.info(new StringBuilder().append("***--- offCycleBillno Fetched ---***").append(offCycleBillno).toString());
		}

		return offCycleBillno ;
	}



	/*** --------Method : Fetch Bill Segments based on current bill object ---------***/
	private List<BillSegment> fetchBillSegments(Bill bill){
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder hqlBuilder = new StringBuilder();
		// Selects all segments of the given bill by its trimmed id; an empty list means the cancel
		// loop below does nothing.
		hqlBuilder.append(new StringBuilder().append("from BillSegment bseg where bseg.billId = '").append(bill.getId().getIdValue().trim()).append("'").toString());
		Query<BillSegment> bsegQuery = createQuery(hqlBuilder.toString());
		bsegList = bsegQuery.list();
		logger.info("***--- End Of Fetching BillSegment ---***");
		return bsegList;
	}

	/**
	 * Cancels each segment of the off-cycle bill rather than the bill entity itself, using the
	 * process date and the cancel reason BAD; a null bill number ends the method before any entity
	 * is loaded.
	 */
	@Override
	public void cancelOffcyclebill() {
		logger.info("***--- Bill cancelation starts  ---***");
		String billid = getOffCycleBillNo();
		logger.info(new StringBuilder().append("***--- billId Fetched ---***").append(billid).toString());
		if (billid == null) {
			return;
		}
		Bill bill = (new Bill_Id(billid)).getEntity();
		logger.info(new StringBuilder().append("***---  bill Fetched ---***").append(bill).toString());
		List<BillSegment> bsegList=  fetchBillSegments(bill);
		for(BillSegment bsegNode : bsegList) {
			// For each segment, initiateCancel with the reason runs before cancel, and both use
			// the same process date.
			bsegNode.initiateCancel(getProcessDateTime().getDate(), (new BillCancelReason_Id("BAD")).getEntity());
			bsegNode.cancel(getProcessDateTime().getDate());
		}
	}


	/**
	 * Finds a service agreement of the account whose type code contains DEP and sets its total
	 * amount to bill to the absolute payoff balance; with several matches only the first row is
	 * updated, and with none nothing changes.
	 */
	private void updateDepositSAAmount(Account_Id acctId) {
		logger.info("***--- updating Existing _Sd amount  ---***");

		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account1 and "
				+ " sa_type_cd like '%DEP%'");

		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) acctId.getEntity());
		ServiceAgreement serviceAgreement = saQuery.firstRow();

		if (serviceAgreement != null ) {

			logger.info("SA is not null  ");

			// The current balance and the existing amount to bill are only logged; neither feeds
			// the new value.
			BigDecimal currAmt = (serviceAgreement.getCurrentBalance().getAmount().abs());
			logger.info(new StringBuilder().append("absolute current  balance  is   ").append(currAmt).toString());



			BigDecimal payoffAmt = (serviceAgreement.getPayoffBalance().getAmount().abs());
			logger.info(new StringBuilder().append(" Pay off balance is   ").append(payoffAmt).toString());


			BigDecimal depAmt = (serviceAgreement.getTotalAmountToBill().getAmount());
			logger.info(new StringBuilder().append("deposit amount to pay  ").append(depAmt).toString());



			// Example: a payoff balance of -250.00 becomes 250.00, which is then written as the
			// new total amount to bill.
			BigDecimal newDepAmt = payoffAmt.abs();
			logger.info(new StringBuilder().append(" current balance + Payoff balance ").append(newDepAmt).toString());



			logger.info("updated Existing _Sd ");
			ServiceAgreement_Id saId = new ServiceAgreement_Id(serviceAgreement.getId().getIdValue().trim());
			// The agreement is loaded again by its trimmed id; the change is applied by reading
			// its DTO, setting the amount and passing the DTO back through setDTO.
			ServiceAgreement_DTO saDto = saId.getEntity().getDTO();
			logger.info("----------setting deposit amount sa amount as  current balance + Payoff balance -------------");
			saDto.setTotalAmountToBill(new Money(newDepAmt));
			saId.getEntity().setDTO(saDto);



		}

	}

}
