/*
 * Runs as an enter-status algorithm on a to-do case: it reads the case's characteristics into
 * fields, sums the cash, draft and cheque amounts, and picks service agreements from the case's
 * account. It then moves the tender control named on the case, and that control's deposit control,
 * first to balancing in progress and then to balanced. Both steps write the formatted total as the
 * ending balance. All state passes between the private methods through instance fields, so invoke
 * must call them in its fixed order. The three transition getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.ArrayList;
import java.util.List;

public class CmBalTendDepCntlForSDCorrect_Impl extends CmBalTendDepCntlForSDCorrect_Gen implements EnterStatusAlgorithmSpot {


	/**
	 * Set by setCase and read by getCaseData and getServiceAgreements, so setCase must run before
	 * invoke.
	 */
	ToDoCase todoCase;	
	/**
	 * Built from the TENDERCN characteristic value. depositCtl is then taken from this control's
	 * own deposit control.
	 */
	TenderControl_Id tenderCtl;
	DepositControl_Id depositCtl;
	PreparedStatement selectStatement;
	ServiceAgreement depositSA;
	ServiceAgreement utilitySA;
	ServiceAgreement uSA;
	String tenderType;
			
	/**
	 * Raw ad hoc characteristic strings. Each stays null when the case has no row with that code.
	 */
	String chequeAmount;
	String draftAmount;
	String cashAmount;
	String chequeNumber;
			
	String totalDepAmount;
	String secDepPaid;
	String tenderControl;
	/**
	 * Total of the tender amounts as a two-decimal string, set in getServiceAgreements and trimmed
	 * wherever an ending balance is written.
	 */
	String totTendAmt;

	BigDecimal SDpaid = new BigDecimal(0);
	List<String> tendrs;
	
	/**
	 * Captured when the instance is created and written as the balancing user id on both controls.
	 */
	User user = getActiveContextUser();
	
	String depCtlId = null;
	String charType = "DIVISION";
	String charVal = null;
	int seqNo = 10;
	int version = 1;
	
	List<String> tenders = new ArrayList<String>();
	
	/**
	 * Running sum built by validateTenderAmount. Starting at zero means a case with no amounts
	 * yields 0.
	 */
	BigDecimal totTenderAmt = new BigDecimal(0);
	

	@Override	
	public String getNextCaseStatus() {
		// None of the three transition getters supplies a value; each returns null.
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	 /**
	 * Set the case.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		 this.todoCase = toDoCase;
	}
	/**
	 * The original status is accepted but not kept.
	 */
	@Override
	  public void setCaseOriginalStatus(CaseStatus caseStatus) {
	  }

	@Override
	public void invoke() {


		// Order matters here. getCaseData fills the amount strings and tenderControl,
		// validateTenderAmount sums them, and getServiceAgreements turns the sum into totTendAmt,
		// which the status changes below trim.
		getCaseData();
		validateTenderAmount();
		
		// to get the service agreement
		uSA = getServiceAgreements();		
		if (isNull(uSA)) {
			addError(MessageRepository.utilSANotFound());
		}
		
		
		this.getTenderDepositControlOfAccount();
			
		
			if (notNull(tenderCtl.getEntity())) {
				// In-progress is written before balanced, and each tender step ends with
				// saveChanges, so both states are persisted in turn.
				this.changeTenderStatusbBalanceinProgress(tenderCtl.getEntity());;
				this.changeTenderStatusBalance(tenderCtl.getEntity());
			}else {
				addError(MessageRepository.tenderContrlreqd());
			}
		
			if (notNull(depositCtl.getEntity())) {
				this.changeDepositStatusbBalanceinProgress(depositCtl.getEntity());;
				this.changeDepositStatusBalance(depositCtl.getEntity());
			}else {
				addError(MessageRepository.depositContrlreqd());
			}
			
		
		
	
	
	}

	
	/**
	 * Looks up the tender control by the id read from the case. Only when that entity exists is
	 * the deposit control id copied from it.
	 */
	private void getTenderDepositControlOfAccount() {
		tenderCtl = new TenderControl_Id(tenderControl) ; 
		if(notNull(tenderCtl.getEntity())) {
			depositCtl = tenderCtl.getEntity().getDepositControl().getId();
		}else {
			addError(MessageRepository.tenderContrlreqd());
		}
	}

	
	
	/*
	 * This method is used to get the Case data 
	 */
	private void getCaseData() {
		// Recreated on each call so that values from an earlier case are not carried over.
		tendrs = new ArrayList<>();
		
		// Joins the case characteristics with their types, so each row also carries the type flag.
		// The query is bound to the current case id.
		selectStatement = createPreparedStatement("select " +
				"charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", (StringId) todoCase.getId());
		
		List<SQLResultRow> rows = selectStatement.list();
		
		// Each row is matched against every code, so a later row with the same code overwrites an
		// earlier one.
		for (SQLResultRow seqrow : rows) {			
			
			seqrow.getString("CHAR_TYPE_FLG").toString().trim();
			String preValue = seqrow.getString("CHAR_VAL").toString().trim();
			String adhocValue= seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
			String fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();
			
	
			//TODO constants 
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY"))
			 {
				tendrs.add(fkValue);
			 }
		
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT"))
			 {
				 chequeAmount = adhocValue;
			 }
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT"))
			 {
				 draftAmount = adhocValue;
			 }
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT"))
			 {
				 cashAmount = adhocValue;
			 }
			 
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO"))
			 {
				 chequeNumber = adhocValue;
			 }
			 
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO"))
			 {
				 chequeNumber = adhocValue;
			 }
			
			 
			
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT"))
			 {
				 totalDepAmount = adhocValue;
			 }
			 
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERCN"))
			 {
				 tenderControl = fkValue;
			 }
			 
			 if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP"))
			 {
				 secDepPaid = preValue;
			 }
			 
			 
		}
	
	}

	
	
	/**
	 * Sets the staging status and ending balance and saves them. It then writes one ending-balance
	 * row per tender type, CASH, BNKD and CHEK, for each amount that is not blank. For example,
	 * cash "500" with a blank draft and cheque "250.50" gives rows for CASH and CHEK only.
	 */
	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {
		TenderControl_DTO tdto = tender.getDTO();
		
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);;
		tdto.setEndingBalance(new Money(totTendAmt.trim()));
		tender.setDTO(tdto);		
		// The control is saved before its ending-balance rows are created or updated.
		saveChanges();
		
		
		
		if (!isNullOrBlank(cashAmount)) {
			
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tenderCtl.getEntity(), new TenderType_Id("CASH").getEntity());
			
			
			// The row is created when none exists for this control and tender type; otherwise only
			// its amount is replaced.
			if(isNull(tenderEndingBalanceCash.getEntity())) {												
				
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
				
				tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);				
				tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount)) ;
				tnderEndingBallanceCashdto.newEntity();
				
			}else {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = tenderEndingBalanceCash.getEntity().getDTO();
				tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount)) ;
				
				tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
			}
			
			
		}
	
		// Same create-or-update step as for cash, keyed by the BNKD tender type.
		if (!isNullOrBlank(draftAmount)) {
			
			TenderEndingBalance_Id tenderEndingBalanceBank = new TenderEndingBalance_Id(tenderCtl.getEntity(), new TenderType_Id("BNKD").getEntity());
			
			if(isNull(tenderEndingBalanceBank.getEntity())) {	
				TenderEndingBalance_DTO tnderEndingBallanceBankdto = new TenderEndingBalance_DTO();
				

				tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount)) ;
				tnderEndingBallanceBankdto.setId(tenderEndingBalanceBank);
				
				tnderEndingBallanceBankdto.newEntity();
			
			}else {
				TenderEndingBalance_DTO tnderEndingBallanceBankdto = tenderEndingBalanceBank.getEntity().getDTO();
				tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount)) ;
				
				tenderEndingBalanceBank.getEntity().setDTO(tnderEndingBallanceBankdto);
				
			}
		}
		
	
		// Same create-or-update step, keyed by the CHEK tender type.
		if (!isNullOrBlank(chequeAmount)) {
			
			
			TenderEndingBalance_Id tenderEndingBalanceCheque = new TenderEndingBalance_Id(tenderCtl.getEntity(), new TenderType_Id("CHEK").getEntity());			
		
			if(isNull(tenderEndingBalanceCheque.getEntity())) {
				
							
				TenderEndingBalance_DTO tnderEndingBallanceChequedto = new TenderEndingBalance_DTO();
			
				tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount)) ;
				tnderEndingBallanceChequedto.setId(tenderEndingBalanceCheque);
				
				tnderEndingBallanceChequedto.newEntity();
			
			}else {
				TenderEndingBalance_DTO tnderEndingBallanceChequedto = tenderEndingBalanceCheque.getEntity().getDTO();
				tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount)) ;
				
				tenderEndingBalanceCheque.getEntity().setDTO(tnderEndingBallanceChequedto);
				
			}
		}
		
		
	
	}
	
	/**
	 * Mirrors the tender in-progress step for the deposit control, with the same total as ending
	 * balance. This method has no saveChanges call.
	 */
	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {
		

		DepositControl_DTO dpto = deposit.getDTO();
		
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		deposit.setDTO(dpto);		
	
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Stamps the balancing date and time from the system clock and the context user, then marks
	 * the tender control balanced and saves it.
	 */
	private void changeTenderStatusBalance(TenderControl tender) {
		
		
		TenderControl_DTO tndto = tender.getDTO();
		tndto.setBalancedDateTime(new DateTime(getSystemDateTime().getDate(),getSystemDateTime().getTime()));
		tndto.setBalancedUserId(user.getId());
		tndto.setEndingBalance(new Money(totTendAmt.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);
		saveChanges();
	

	
	}
	
	
	/**
	 * Applies the same balanced stamp and total to the deposit control. This method does not call
	 * saveChanges.
	 */
	private void changeDepositStatusBalance(DepositControl deposit) {
		DepositControl_DTO dpto = deposit.getDTO();
		
		dpto.setBalancedDateTime(new DateTime(getSystemDateTime().getDate(),getSystemDateTime().getTime()));
		dpto.setBalancedUserId(user.getId());
		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);		
	
	}
	
	
	
	
	
	/**
	 * Adds each non-blank amount after trimming. For example, cash "500", a null draft and cheque
	 * "250.5" give 750.5.
	 */
	private void validateTenderAmount() {
		
	
		if(!isBlankOrNull(cashAmount)) {
			
			totTenderAmt =(totTenderAmt.add(new BigDecimal(cashAmount.trim())));
		}
		if(!isBlankOrNull(draftAmount)) {
			totTenderAmt =(totTenderAmt.add(new BigDecimal(draftAmount.trim())));
		}
		
		
		if(!isBlankOrNull(chequeAmount)) {
			totTenderAmt =(totTenderAmt.add(new BigDecimal(chequeAmount.trim())));
		}
		
	}
	
	/**
	 * Scans every service agreement on the case's account. The last active or reactivated
	 * agreement of service type "E" with a blank special role is returned. The last type "M"
	 * agreement with a cash-deposit role is kept in depositSA.
	 */
	private ServiceAgreement getServiceAgreements() {
		
		
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			
	
		
			if( serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() &&
					(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
				
				utilitySA = serviceAgreement;
				
			}
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit() ) {
				depositSA= serviceAgreement;
				// totTendAmt is set here when a deposit agreement of this kind is found, and after
				// the loop otherwise. The sum
				// is scaled to two decimals with rounding mode 2 (ceiling), so 750.5 becomes
				// "750.50" and 100.001 becomes "100.01".
				totTendAmt =new Money(totTenderAmt.setScale(2,2),new Currency_Id("INR")).getAmount().toString(); 
				
				
			}
			
			
		}
		
		// Fallback for the case where no cash-deposit agreement matched in the loop, so the same
		// formatted total is still computed.
		if (isNull(totTendAmt)) {
			totTendAmt =new Money(totTenderAmt.setScale(2,2),new Currency_Id("INR")).getAmount().toString();
		}
		return utilitySA;
	}
	
	
	
}
