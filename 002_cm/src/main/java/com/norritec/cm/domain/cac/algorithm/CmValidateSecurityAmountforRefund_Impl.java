/*
 * Validates a refund or transfer-of-security case for its account when the case enters a status,
 * adding errors instead of moving the case on. invoke relies on setCase having been called first.
 * It runs currentAmountSum, which checks each master SA against the balances of its related SAs.
 * It then walks the configured SA type list and checks each active, stopped or closed SA. The
 * totalcurrentAmount field carries the master totals from currentAmountSum into invoke's final
 * check.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmValidateSecurityAmountforRefund_Impl extends CmValidateSecurityAmountforRefund_Gen implements EnterStatusValidationAlgorithmSpot{
	Logger logger = LoggerFactory.getLogger(CmValidateSecurityAmountforRefund_Impl.class);
	ToDoCase toDoCase;
	/**
	 * Running master-plus-related current and total amounts; reassigned for each master SA, so
	 * after currentAmountSum they hold the last master's totals.
	 */
	BigDecimal totalcurrentAmount = new BigDecimal("0");
	BigDecimal totalTotAmount = new BigDecimal("0");
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * default behavior is NO transition
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot#getNextCaseStatus()
	 */
	public java.lang.String getNextCaseStatus()
	{
		return null;
	}
	
	public java.lang.String getNextTransCondition()
	{
		return null;
	}
	
	public Bool getShouldAutoTransition() {
		  return null;
	}

	/**
	 * Stores the case whose account drives every SA lookup in invoke and currentAmountSum.
	 */
	public void setCase(ToDoCase todoCase) {
			this.toDoCase = todoCase;
	}
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
				
			}

	public void invoke() {
		logger.info("******Inside invoke start CmValidateSecurityAmountforRefund_Impl****** ");
		BigDecimal payOffBalance = new BigDecimal("0");
		BigDecimal currBalance = new BigDecimal("0");
		
		// The SA type list parameter is split on commas; each entry is trimmed again at lookup, so
		// "A, B" resolves both types.
		String[] saTypes = (this.getSaList().trim()).split(",");
		// Must run before the loop, because the fourth-entry check for stopped or closed SAs reads
		// the totalcurrentAmount this call leaves behind.
		currentAmountSum();
		int cnt=0;
		int count=0;
		for(String saType : saTypes){
		  // cnt counts every list entry, including ones with no SA for the account, so the cnt==4
		  // checks only fire if the fourth entry resolves to a matching SA.
		  cnt++;
		  commomBusinessComp = new CmCommonBusinessComp_Impl();
		  ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId((saType.trim()), (this.toDoCase.getAccountId()));
			if(notNull(saId)){
			  if(saId.getEntity().getStatus().isClosed()){
			    // The error is added once, when the fourth closed SA is counted.
			    if(++count==4)
			      addError(MessageRepository.customMessage("All the SA are closed", "", "", "", ""));
		    }
				if(saId.getEntity().getStatus().isActive()){
					BigDecimal currBalanceSa =   saId.getEntity().getCurrentBalance().getAmount().abs();
					BigDecimal payOffBalanceSa =    saId.getEntity().getPayoffBalance().getAmount().abs();
					BigDecimal totToBillofSa =   saId.getEntity().getTotalAmountToBill().getAmount();
					// Absolute current plus absolute payoff must equal total to bill; e.g. current
					// -200 and payoff 300 give 500, so total to bill must be 500.
					BigDecimal sumAmount = currBalanceSa.add(payOffBalanceSa);
				  if(!sumAmount.equals(totToBillofSa))
				    addError(MessageRepository.customMessage("Total current Amount ","not equal to Total payoff Amount","", "", ""));
				  
				    // currBalance is replaced here rather than summed, while payOffBalance
				    // accumulates across active SAs.
				    currBalance = saId.getEntity().getCurrentBalance().getAmount();
				    payOffBalance =   payOffBalance.add(saId.getEntity().getPayoffBalance().getAmount());
				    // An active SA with a current balance of 1 or more raises an error naming that
				    // SA.
				    if(currBalance.compareTo(new BigDecimal("1"))>=0){
				      addError(MessageRepository.customMessage("Amount Standing in Current SA-",saId.getIdValue(),"", "", ""));
				    }
				    if(cnt==4){
				      // If the accumulated payoff is zero or positive at the fourth entry, there
				      // is no security to refund; e.g. payoffs of -500 leave no error.
				      if(payOffBalance.compareTo(new BigDecimal("0"))>=0 )
				      addError(MessageRepository.customMessage("No security Amount to Refund or Transfer security"," or Transfer security","", "", ""));
				    }
		    }
				if(saId.getEntity().getStatus().isStopped() || saId.getEntity().getStatus().isClosed())
				{
				   // For stopped or closed SAs, payOffBalance is overwritten with this SA's payoff
				   // and currBalance accumulates, the reverse of the active branch.
				   payOffBalance = saId.getEntity().getPayoffBalance().getAmount();
				   currBalance = currBalance.add(saId.getEntity().getCurrentBalance().getAmount());
				   BigDecimal currBalanceSA = saId.getEntity().getCurrentBalance().getAmount();
				   if(!payOffBalance.equals(currBalanceSA))
				   {
				    addError(MessageRepository.customMessage("Amount Standing in Payoff SA-",saId.getIdValue(),"", "", ""));
			     }
				    if(cnt==4){
				      // At the fourth entry a negative accumulated balance errors only when the
				      // master total is 1 or more; e.g. -300 with a master total of 0 passes,
				      // while a zero or positive balance always errors.
				      if(currBalance.compareTo(new BigDecimal("0")) < 0){
				        if(totalcurrentAmount.compareTo(new BigDecimal("1"))>=0)
				          addError(MessageRepository.customMessage("No security Amount to Refund "," or Transfer security","", "", ""));
				      }
				      else
				           addError(MessageRepository.customMessage("No security Amount to Refund "," or Transfer security","", "", ""));
				    }
		   	}
		  }
		}
		logger.info("******Inside invoke End CmValidateSecurityAmountforRefund_Impl****** ");
	}

  private void currentAmountSum() {
    BigDecimal currentAmount = new BigDecimal("0");
    BigDecimal totAmount = new BigDecimal("0");
    String subSaId1 = null;
    String subSaIdType1 = null;
    ServiceAgreementBalanceData saBalanceData = null;
    ServiceAgreement_Id saId = null;
    commomBusinessComp = new CmCommonBusinessComp_Impl();
    CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");
    // Only service type "E" SAs whose SA type has MASTERSA set to "Y" are checked.
    List<ServiceAgreement_Id> saIdList = getMasterSA(toDoCase.getAccountId(), masterSaChar.getEntity());
    Iterator<ServiceAgreement_Id> itr = saIdList.iterator();
    while(itr.hasNext()){
      saId = itr.next();
      // A master SA must be stopped, closed or reactivated; any other status makes the case
      // ineligible, though processing continues.
      if(!saId.getEntity().getStatus().isStopped() && !saId.getEntity().getStatus().isClosed() && !saId.getEntity().getStatus().isReactivated())
      addError(MessageRepository.customMessage("REFUND AND TRFR SECURITY Case ","is not eligible for this Account","", "", ""));
      ServiceAgreementBalanceData saBalanceDataMaster = saId.getEntity().getFinancialBalances();
      // The master's own balances seed the totals, replacing any values from a previous master.
      totalcurrentAmount = saBalanceDataMaster.getCurrentAmount().getAmount();
      totalTotAmount = saBalanceDataMaster.getTotalAmount().getAmount();
      // Fetches every SA sharing the master's SA relationship, so their balances are added to the
      // master's totals.
      PreparedStatement prepSaQuery = createPreparedStatement("select SA_ID,SA_TYPE_CD from CI_SA where sa_rel_id=(select SA_REL_ID from CI_SA_REL where sa_id=:saId)");
     if(prepSaQuery != null){
       prepSaQuery.bindId("saId", saId);
       List<SQLResultRow> rows = prepSaQuery.list();
       for(SQLResultRow row : rows){
        subSaId1 = row.getString("SA_ID");
        subSaIdType1 = row.getString("SA_TYPE_CD").substring(0, 2);
        ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(subSaId1);
        saBalanceData = subSaIdNew1.getEntity().getFinancialBalances();
        currentAmount = saBalanceData.getCurrentAmount().getAmount();
        totAmount = saBalanceData.getTotalAmount().getAmount();
        totalcurrentAmount = totalcurrentAmount.add(currentAmount);
        totalTotAmount = totalTotAmount.add(totAmount);
       }
     }
     // The account's "LPS" SA, if present, is also folded into the totals.
     ServiceAgreement_Id lpscSa = commomBusinessComp.getServiceAgreementId("LPS", toDoCase.getAccountId());
     if(notNull(lpscSa)){
     saBalanceData = lpscSa.getEntity().getFinancialBalances();
        currentAmount = saBalanceData.getCurrentAmount().getAmount();
        totAmount = saBalanceData.getTotalAmount().getAmount();
        totalcurrentAmount = totalcurrentAmount.add(currentAmount);
        totalTotAmount = totalTotAmount.add(totAmount);
     }
        // Current and total amounts of the whole group must match, checked once per master SA.
        if(!totalcurrentAmount.equals(totalTotAmount))
          addError(MessageRepository.customMessage("Master Sa sub SA Total current Amount  ","not equal to Total payoff Amount","", "", ""));
     }
  }
  /**
   * Lists the account's SAs newest start date first, keeping those of service type "E" that pass
   * isValidSAType; it returns an empty list when the account has none.
   */
  private List<ServiceAgreement_Id> getMasterSA(Account_Id accId,CharacteristicType masterSA) {
    ServiceAgreement_Id saId  = null;
    List<ServiceAgreement_Id> masterSAList = new ArrayList<ServiceAgreement_Id>();
    int count = 0;
    String serviceType = null;
    Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
      saQuery.bindId("accountID",(StringId) accId);
      saQuery.addResult("sa_id", "sa.id");
      saQuery.addResult("start_date","sa.startDate");
      saQuery.orderBy("start_date",-1);
      if (saQuery.listSize() > 0) {
        List<QueryResultRow> rows = saQuery.list();
        for (QueryResultRow row : rows) {
          saId = (ServiceAgreement_Id)row.get("sa_id");
          serviceType =  saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
          if("E".equalsIgnoreCase(serviceType)){
            if(isValidSAType(saId,masterSA)) {
              masterSAList.add(saId);
              count++;
            }
          }
        }
        return masterSAList;
      } else {
        return masterSAList;
      }
   
    } 
  /**
   * Returns true on the first SA type characteristic whose type matches charType and whose value
   * is "Y", comparing both trimmed and case-insensitively; otherwise false.
   */
  private Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {
    Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
    while(saTypeCharItr.hasNext()){
      ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
      if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())){
        if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
          return true;
        }
      }
    }
    return false;
  }
}
