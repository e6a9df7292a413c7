/*
 * Balances a tender control and the deposit control it belongs to, using values stored as
 * characteristics on a to-do case. invoke reads the case characteristics into fields, sums the
 * cash, draft and cheque amounts, and scans the case account's service agreements. It then
 * resolves the tender control named on the case and takes the deposit control from it. Each
 * control found is moved to balancing in progress and then to balanced, with the summed amount as
 * its ending balance; per-tender-type ending balances are also written for the tender control. The
 * methods share state only through instance fields, so setCase must run first and the private
 * steps depend on invoke's call order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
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
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the enter-status algorithm spot. The three status getters return null, so this
 * algorithm never proposes a next status, transition condition or auto-transition of its own.
 */
public class CmAsdBalTendDepCntlForSD_Impl extends CmAsdBalTendDepCntlForSD_Gen implements EnterStatusAlgorithmSpot
{
	private final static Logger logger = LoggerFactory.getLogger(CmAsdBalTendDepCntlForSD_Impl.class);
	/**
	 * Set by setCase. getCaseData reads its ID and getServiceAgreements reads its account, so
	 * invoke throws a NullPointerException if setCase was not called first.
	 */
	ToDoCase todoCase;
	CCBUtils ccbUtils = null;
	/**
	 * Built from the case's TENDERCN characteristic in getTenderDepositControlOfAccount.
	 */
	TenderControl_Id  tenderCtl;
	/**
	 * Taken from the tender control's own deposit control; it is assigned only when the tender
	 * control entity exists.
	 */
	DepositControl_Id  depositCtl;
	PreparedStatement selectStatement;
	ServiceAgreement depositSA;
	ServiceAgreement utilitySA;
	ServiceAgreement uSA;
	 String tenderType;
	 String chequeAmount;
	 String draftAmount;
	 String cashAmount;
	 String chequeNumber;
	 String totalDepAmount;
	 String secDepPaid;
	 BigDecimal SDpaid = new BigDecimal(0);
	 /**
	  * Holds the foreign-key value of every TENDERTY row, one entry per row, and is rebuilt on
	  * each getCaseData call.
	  */
	 List<String> tendrs;
	 /**
	  * Captured when the instance is created, not when invoke runs. Its ID becomes the balanced-by
	  * user on both controls.
	  */
	 User user  = getActiveContextUser();
	 String depCtlId = null;
	 String charType  = "DIVISION";
	 String charVal = null;
	 int seqNo = 10;
	 int version = 1;
	 List<String> tenders = new ArrayList<String>();
	 String tenderControl;
	 /**
	  * Running sum kept by validateTenderAmount. It starts at zero, so when all three amounts are
	  * blank the total stays 0.
	  */
	 BigDecimal totTenderAmt = new BigDecimal(0);
	 /**
	  * String form of totTenderAmt rounded to two decimals, set in getServiceAgreements. All four
	  * status methods turn it into Money for the ending balance.
	  */
	 String totTendAmt;
	 /**
	  * The day before the process date, set in invoke. It is the date part of both balanced
	  * timestamps.
	  */
	 Date cutOffDate  = null;
	/**
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
     */
    public String getNextCaseStatus() {
        return null;
    }

    /**
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
     */
    public String getNextTransCondition() {
        return null;
    }

    /**
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
     */
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
     */
    public void setCase(ToDoCase arg0) {
        this.todoCase = arg0;

    }

    /**
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
     */
    public void setCaseOriginalStatus(CaseStatus arg0) {

    }

    /**
     * <p>Invoke Algorithm Spot</p>
     */
    public void invoke() {
        ccbUtils = new CCBUtils();
        // Must run before validateTenderAmount, which sums the amount strings filled in here.
        getCaseData();
        validateTenderAmount();
        // Besides returning the utility agreement, this call sets totTendAmt, which every status
        // change below reads.
        uSA = getServiceAgreements();
        if (isNull(uSA)) {
	            addError(MessageRepository.utilSANotFound());
	        }
        // Resolves tenderCtl from the tenderControl value read by getCaseData, then depositCtl
        // from that tender control.
        getTenderDepositControlOfAccount();
        // Only the date part is kept here; the time of day is added later from the system clock
        // when the balanced timestamps are built.
        cutOffDate  = getProcessDateTime().addDays(-1).getDate();
        if (notNull(tenderCtl.getEntity())) {
        	// Order matters: the in-progress step saves first, then the balanced step overwrites
        	// the staging status and saves again.
        	changeTenderStatusbBalanceinProgress(tenderCtl.getEntity());
        	changeTenderStatusBalance(tenderCtl.getEntity());
        	
        	
        } else {
        	
        	 addError(MessageRepository.tenderContrlreqd());
        }
        if (notNull(depositCtl.getEntity())) {
    		// The deposit updates use the deposit control reached through the tender control
    		// resolved above.
    		changeDepositStatusbBalanceinProgress(depositCtl.getEntity());
    		changeDepositStatusBalance(depositCtl.getEntity());
    	} else {
        	
       	 addError(MessageRepository.depositContrlreqd());
       }
        
    }
    
    private void getTenderDepositControlOfAccount()
    {
    	
    		// tenderControl is the TENDERCN foreign-key value, and it is null when no case row
    		// carried that type.
    		tenderCtl = new TenderControl_Id(tenderControl);
            if (notNull(tenderCtl.getEntity())) {
            	depositCtl = tenderCtl.getEntity().getDepositControl().getId();
            } else { 
            	addError(MessageRepository.tenderContrlreqd());
		}
    }
    
    /**
     * <p> Get Deposit summary data from case</p> 
     */
    private void getCaseData() {
    	String preValue = null;
    	String adhocValue = null;
    	String fkValue = null;
    	tendrs = new ArrayList<String>();
    	// Joins each case characteristic to its type, so one pass gives the type flag, the
    	// predefined value, the ad hoc value, the first foreign-key value and the type code.
    	selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL " +
    			",case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where " +
    			"CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
           
           selectStatement.bindId("caseId", (StringId) todoCase.getId());
           List<SQLResultRow> rows = selectStatement.list();
           // Each row's type code is trimmed and compared without regard to case. A row with an
           // unlisted code changes nothing, and a repeated code keeps the value of the last such
           // row returned.
           for (SQLResultRow seqrow : rows) {
            seqrow.getString("CHAR_TYPE_FLG").toString().trim();
                
            // All three values are read and trimmed for every row before its type is checked; only
            // the one that fits the row's type is kept.
            preValue  = seqrow.getString("CHAR_VAL").toString().trim();
            adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
            fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY"))
            {
            	// TENDERTY and TENDERCN take the foreign-key value, the amount and number types
            	// take the ad hoc value, and SDEP takes the predefined value.
            	tendrs.add(fkValue);
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT"))
            {
            	chequeAmount = adhocValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT"))
            {
            	draftAmount = adhocValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT"))
            {
            	cashAmount = adhocValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO"))
            {
            	chequeNumber = adhocValue ;
            }
            // CHKNO and DFTNO both write chequeNumber, so when both are present, the one the query
            // returns later wins.
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO"))
            {
            	chequeNumber = adhocValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT"))
            {
            	totalDepAmount = adhocValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERCN"))
            {
            	tenderControl = fkValue ;
            }
            if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP"))
            {
            	secDepPaid = preValue ;
            }
           }
           }
    
    /**
     * <p>Change Tender Control status to Balancing In Progress</p>
     */
    private void changeTenderStatusbBalanceinProgress(TenderControl tender) {
    	
    		// Staging status and ending balance are changed on the DTO; they reach the entity only
    		// when the DTO is set back on it.
    		TenderControl_DTO tdto = tender.getDTO();
    		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
    		tdto.setEndingBalance(new Money(totTendAmt.trim()));
    		tender.setDTO(tdto);
    		// Flushes the changes so that the in-progress status is stored before
    		// changeTenderStatusBalance moves the control to balanced.
    		saveChanges();
    		 // One ending-balance row is kept per tender type under this tender control: CASH for
    		 // the cash amount, BNKD for the draft amount and CHEK for the cheque amount. A blank
    		 // amount leaves that type's row untouched.
    		 if (!isNullOrBlank(cashAmount)){
    		TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tenderCtl.getEntity(),new TenderType_Id("CASH").getEntity());
    		// If the row is missing, a new DTO keyed by control and tender type is created. If it
    		// exists, only its ending amount is replaced; for example, a cash amount of "500" sets
    		// the CASH row to 500.
    		if (isNull(tenderEndingBalanceCash.getEntity()))
				{
    			TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
						tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
    				tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount));
						tnderEndingBallanceCashdto.newEntity();
				}
			else{
    			TenderEndingBalance_DTO tnderEndingBallanceCashdto =
						tenderEndingBalanceCash.getEntity().getDTO();
						tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount));
    			tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
				}
    		
    		}
    		
			if (!isNullOrBlank(draftAmount)){
			TenderEndingBalance_Id tenderEndingBalanceBank = new TenderEndingBalance_Id(tenderCtl.getEntity(),new TenderType_Id("BNKD").getEntity());
			if (isNull(tenderEndingBalanceBank.getEntity()))
			{
					TenderEndingBalance_DTO tnderEndingBallanceBankdto = new TenderEndingBalance_DTO();
					tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount));
					tnderEndingBallanceBankdto.setId(tenderEndingBalanceBank);
					tnderEndingBallanceBankdto.newEntity();
			}
			else{
					TenderEndingBalance_DTO tnderEndingBallanceBankdto =
						tenderEndingBalanceBank.getEntity().getDTO();
					tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount));
        			tenderEndingBalanceBank.getEntity().setDTO(tnderEndingBallanceBankdto);
			}

			}
    		
			if (!isNullOrBlank(chequeAmount)){
			TenderEndingBalance_Id tenderEndingBalanceCheque = new TenderEndingBalance_Id(tenderCtl.getEntity(),new TenderType_Id("CHEK").getEntity());
			if (isNull(tenderEndingBalanceCheque.getEntity()))
			{
					TenderEndingBalance_DTO tnderEndingBallanceChequedto = new TenderEndingBalance_DTO();
					tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount));
					tnderEndingBallanceChequedto.setId(tenderEndingBalanceCheque);
					tnderEndingBallanceChequedto.newEntity();
			}
			else{
					TenderEndingBalance_DTO tnderEndingBallanceChequedto =
							tenderEndingBalanceCheque.getEntity().getDTO();
					tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount));
        			tenderEndingBalanceCheque.getEntity().setDTO(tnderEndingBallanceChequedto);
			 }
			}
			 
    	
    	}
    /**
     * <p>Change Deposit Control status to Balancing In Progress</p>
     */
    private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {
    	
    		DepositControl_DTO dpto = deposit.getDTO();
    		// Mirrors the tender in-progress step on the deposit control, with the same total as
    		// ending balance, but writes no per-tender balances.
    		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
    		dpto.setEndingBalance(new Money(totTendAmt.trim()));
    		deposit.setDTO(dpto);
		
    }

	/**
	 * <p>Change Tender Control status to Balanced</p>
	 */
	private void changeTenderStatusBalance(TenderControl tender) {

			
			TenderControl_DTO tndto = tender.getDTO();
			// The balanced timestamp joins cutOffDate with the current system time of day, which
			// gives the previous day's date at the present clock time.
			tndto.setBalancedDateTime(new DateTime(cutOffDate, getSystemDateTime().getTime()));
			tndto.setBalancedUserId(user.getId());
			tndto.setEndingBalance(new Money(totTendAmt.trim()));
			// Overwrites the BALANCING_IN_PROGRESS status set just before; the ending balance
			// stays the same total.
			tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
			tender.setDTO(tndto);
            saveChanges();
		
		}

		/**
		 * <p>Change Deposit Control status to Balanced</p>
		 */
		private void changeDepositStatusBalance(DepositControl deposit) {


			DepositControl_DTO dpto = deposit.getDTO();
			// Stamps the deposit control with the same cut-off timestamp and user as the tender
			// control.
			dpto.setBalancedDateTime(new DateTime(cutOffDate, getSystemDateTime().getTime()));
			dpto.setBalancedUserId(user.getId());
			dpto.setEndingBalance(new Money(totTendAmt.trim()));
			dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
			deposit.setDTO(dpto);

		
		}
		
		
		/**
		 * <p>Calculate total tender amount</p>
		 */
		private void validateTenderAmount() {
			// Example: cash "1000", a blank draft and cheque "250.5" give 0 + 1000 + 250.5 =
			// 1250.5. Any blank amount is skipped.
			if (!isBlankOrNull(cashAmount)) {
				totTenderAmt = totTenderAmt.add(new BigDecimal(cashAmount.trim()));
							}

			if (!isBlankOrNull(draftAmount)) {
				totTenderAmt = totTenderAmt.add(new BigDecimal(draftAmount.trim()));
							
			}
			if (!isBlankOrNull(chequeAmount)) {
				totTenderAmt = totTenderAmt.add(new BigDecimal(chequeAmount.trim()));
							}

		}

	
		/**
		 * <p>Get Utility service agreement from account and store in global variable</p>
		 */
		private ServiceAgreement getServiceAgreements() {
			// Scans every service agreement of the case's account. A later match overwrites an
			// earlier one, so for each role the last qualifying agreement in list order is kept.
			Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
	        saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
	        for (ServiceAgreement serviceAgreement : saQuery.list())
	        {
	        	// A utility agreement needs service type E, no special role, and a status that is
	        	// active or reactivated.
	        	if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) 
	        			&&  (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) 
	        			&& ((serviceAgreement.getStatus().isActive() || (serviceAgreement.getStatus().isReactivated()))))
	        		
	        	{
	        		utilitySA = serviceAgreement;
	        			}
	        	// A deposit agreement needs service type M and the cash-deposit special role; its
	        	// status is not checked.
	        	if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")) 
	        			&&  (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) )
        		
	        	{
	        		depositSA = serviceAgreement;
	        		// Rounds the total up to two decimals, so 1250.5 becomes 1250.50 and 1250.501
	        		// becomes 1250.51. The status updates in invoke read totTendAmt, so they rely
	        		// on the account having an agreement that reaches this branch.
	        		totTendAmt = new Money(totTenderAmt.setScale(2, BigDecimal.ROUND_CEILING),new Currency_Id("INR")).getAmount().toString();
	        			}
	        }
	        
	        // Returns null when no agreement qualifies as the utility agreement, and invoke then
	        // reports utilSANotFound.
	        return utilitySA;
			}
		
}
