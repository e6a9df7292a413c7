/*
 * Checks a security deposit correction case by reading the case's characteristics into fields,
 * then finding the account's energy and cash-deposit service agreements, also into fields. When a
 * deposit agreement and a total payment amount both exist, it adds an error if the total does not
 * exceed the deposit agreement's amount to bill. It adds another if the cash, draft and cheque
 * tenders do not sum to that excess. Everything passes through instance fields, so setCase must
 * run before invoke, and invoke must read the case data before comparing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * This algorithm spot is used to validate SD correction by comparing the SD tender amount
 * with the total SD amount of the case data.
 */
public class CmValidateSDCorrect_Impl extends CmValidateSDCorrect_Gen implements EnterStatusValidationAlgorithmSpot {

	/**
	 * Set by setCase; invoke dereferences it while reading characteristics and agreements, so it
	 * must not be null.
	 */
	ToDoCase todoCase = null;
	List<String> tendrs;
	ServiceAgreement depositSA;
	ServiceAgreement utilitySA;
	ServiceAgreement uSA;
	PreparedStatement selectStatement;
	Date  sdDate;
	BigDecimal SDpaid = new BigDecimal(0);
	String tenderType,chequeAmount,draftAmount,cashAmount,chequeNumber,totalDepAmount,secDepPaid,tenderControl;
	BigDecimal totTendAmt=new BigDecimal(0);

	/*
	 * Sets the case being processed
	 */
	public void setCase(ToDoCase paramToDoCase) {
		todoCase = paramToDoCase;
		}
	

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}


	public void invoke() {

		getCaseData();
		getServiceAgreements();
		if(notNull(depositSA))
		{
			/* Total SD amount must exceed the deposit SA amount to bill, and the tendered amount must equal the difference */
			if(notNull(totalDepAmount)){
				// The total is rounded up to cents, so "1500.001" becomes 1500.01 USD; if the
				// amount to bill is 1500.01 or more, the correction error is added.
				if(new Money((new BigDecimal (totalDepAmount)).setScale(2, BigDecimal.ROUND_CEILING),new Currency_Id("USD")).isLessThanOrEqual(depositSA.getTotalAmountToBill())){
					addError(MessageRepository.nonValidSDCorrectAmnt());
				}

				
				// This still runs after the error above, so both errors can be reported together.
				// Example: a total of 1500.00 and 1000.00 to bill gives a required tender of
				// 500.00.
				totTendAmt = (new Money(new BigDecimal(totalDepAmount).setScale(2, BigDecimal.ROUND_CEILING),new Currency_Id("USD"))).getAmount().subtract(depositSA.getTotalAmountToBill().getAmount());
				// The comparison uses double values, so scale does not matter: cash 200 plus
				// cheque 300 gives 500, which equals 500.00 and passes.
				if(validateTenderAmount().doubleValue()!=totTendAmt.doubleValue())
					addError(MessageRepository.nonValidSDCorrectTenderAmnt());
			}
		
		}
	}

/**
 * Reads every characteristic row of the case and sorts each value by its trimmed, case-insensitive
 * type code; if a code repeats, the last row read wins.
 */
private void getCaseData() {
			// The tender list is recreated on each call, while the amount fields keep their
			// earlier values until a matching row replaces them.
			tendrs= new ArrayList<String>();
			selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
					+",case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType "
					+"where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
			selectStatement.bindId("caseId",(StringId) todoCase.getId());

			List<SQLResultRow> Rows = selectStatement.list();
			for (SQLResultRow seqrow : Rows) {
				seqrow.getString("CHAR_TYPE_FLG").toString().trim();
				String preValue 	= seqrow.getString("CHAR_VAL").toString().trim();
				String adhocValue 	= seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
				String fkValue 		= seqrow.getString("CHAR_VAL_FK1").toString().trim();
				// Tender type rows keep their foreign-key value, and the other codes keep the ad
				// hoc value.
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY")){
					tendrs.add(fkValue);
				}
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT")){
					chequeAmount = adhocValue;	
				}
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT")){
					draftAmount = adhocValue;	
				}
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT")){
					cashAmount = adhocValue;	
				}
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO")){
					chequeNumber = adhocValue;	
				}
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO")){
					chequeNumber = adhocValue;	
				}
				
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT")){
					totalDepAmount = adhocValue;	
				}
				
				if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP")){
					// SDEP is the only code here read from the predefined value column.
					secDepPaid = preValue;	
				}
				
				
			}
	}

	/*
	 * 
	 *  This method used for getting utilitySA and deposit sa
	 */
	private ServiceAgreement getServiceAgreements() {
		// Scans all of the account's agreements; for each role the last match in list order is
		// kept. invoke ignores the returned value and reads the fields.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("E") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
					&& (serviceAgreement.getStatus()
							.isActive() || serviceAgreement
							.getStatus().isReactivated())) {
				// An energy agreement needs service type E, a blank special role and an active or
				// reactivated status.
				utilitySA = serviceAgreement;
			}

			if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("M") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
				// A deposit agreement needs service type M and the cash deposit role, with no
				// check on its status.
				depositSA =  serviceAgreement;
			}

		}
		return utilitySA;
	}
	
	/**
	 * Adds up the non-blank cash, draft and cheque amounts after trimming them, so no tenders
	 * gives 0; for example cash "200" and cheque "300.50" give 500.50.
	 */
	private BigDecimal validateTenderAmount() {
		BigDecimal totTenderAmt=new BigDecimal(0);
		
		if(!isBlankOrNull(cashAmount)){
			totTenderAmt=totTenderAmt.add(new BigDecimal(cashAmount.trim()));
		}
		
		if(!isBlankOrNull(draftAmount)){
			totTenderAmt=totTenderAmt.add(new BigDecimal(draftAmount.trim()));
		}
		
		
		if(!isBlankOrNull(chequeAmount)){
			totTenderAmt=totTenderAmt.add(new BigDecimal(chequeAmount.trim()));
		}
		
		return totTenderAmt;
	}
}
