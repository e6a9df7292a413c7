package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CmCreateAdjToSuspectedAcctIds_Impl extends
		CmCreateAdjToSuspectedAcctIds_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and dereferenced throughout invoke.
	 */
	ToDoCase toDoCase = null;
	/**
	 * invoke creates both helper components anew on each call.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	/**
	 * Both are overwritten during invoke. saId holds the case account's SA of the ACD SA type, and
	 * establishmentSAId is replaced on every loop pass with the current suspected account's SA.
	 */
	ServiceAgreement_Id saId = null;
	ServiceAgreement_Id establishmentSAId = null;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateAdjToSuspectedAcctIds_Impl.class);

	/**
	 * invoke picks no next status, transition condition or auto-transition flag, so all three
	 * getters return null.
	 */
	@Override
	public String getNextCaseStatus() {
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

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	/**
	 * The original status is ignored, since invoke never reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		
		// Keys are characteristic type codes such as SUSAC1, and values are account id strings. An
		// empty map yields the noSuspectedAccount error and no adjustment.
		HashMap<String,String> susAcctId = commomBusinessComp.getSuspectedAccountId(toDoCase,getSuspectedAcctId().trim());
		if(susAcctId.size()<=0){
			addError(MessageRepository.noSuspectedAccount());
		}else{
			Money totalAmtTrans =  Money.ZERO;
			Money totalAmt = Money.ZERO;
			totalAmtTrans = new Money(this.getTotalAmtTransfered(), new Currency_Id("INR"));
		  //get the SA Type to identify the service Agreement to post the transfer amount
			saId = commomBusinessComp.getServiceAgreementId(getACDSAType(), toDoCase.getAccountId());
			if (isNull(saId)) {
				logger.info(":::::::SA Id does not exists for mentioned ACD SA Type");
				addError(MessageRepository.requiredValues("SA for SA Type"+getACDSAType()));
			}
			ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
			totalAmt = saBalanceData.getTotalAmount();
			// Suspected-account adjustments are posted only when the transferred total is at most
			// the SA total. With an SA total of 1000, a transfer of 800 or 1000 proceeds, while
			// 1200 gives redistributeAmount.
			if (totalAmtTrans.compareTo(totalAmt) <= 0) {
				Money totOutStandingAmt = Money.ZERO;
				Money adjSusAmt = Money.ZERO;
				// HashMap iteration order is undefined, so accounts are processed in no fixed
				// order.
				Iterator<String> itr = susAcctId.keySet().iterator();
				String charTypeKey = "";
				String susAcct = "";
				String adjAmt = "";
				while(itr.hasNext()){
					charTypeKey = itr.next();
					susAcct = susAcctId.get(charTypeKey).toString().trim();
					Account_Id account_Id = new Account_Id(susAcct);
					if(isNull(account_Id.getEntity())){
						addError(MessageRepository.invalidEntity("Account Id : "+susAcct));
					}
					
					// The key selects which configured case characteristic holds this account's
					// amount. Matching ignores case.
					if (charTypeKey.equalsIgnoreCase("SUSAC1")){						
						adjAmt = commomBusinessComp.getCaseCharVal(getAdjAmtForSusAct1(), toDoCase);
					} else if (charTypeKey.equalsIgnoreCase("SUSAC2")){						
						adjAmt = commomBusinessComp.getCaseCharVal(getAdjAmtForSusAct2(), toDoCase);
					} else if (charTypeKey.equalsIgnoreCase("SUSAC3")){						
						adjAmt =  commomBusinessComp.getCaseCharVal(getAdjAmtForSusAct3(), toDoCase);
					} else if (charTypeKey.equalsIgnoreCase("SUSAC4")){						
						adjAmt = commomBusinessComp.getCaseCharVal(getAdjAmtForSusAct4(), toDoCase);
					} else if (charTypeKey.equalsIgnoreCase("SUSAC5")){						
						adjAmt = commomBusinessComp.getCaseCharVal(getAdjAmtForSusAct5(), toDoCase);
					} 
					  // The amount must be present and nonzero. A blank value or 0 raises
					  // invalidAmount for the key.
					  if(notBlank(adjAmt)){
					  adjSusAmt = new Money(adjAmt, new Currency_Id("INR")); }
					  if(isBlankOrNull(adjAmt) || adjSusAmt.isZero()){
					  addError(MessageRepository.invalidAmount(charTypeKey)); }
					 
						List<ServiceAgreement_Id> saList = null;
						
						saList = postDataToEntityChar.getServiceAgreementList(account_Id);
						
						// The outstanding amount is summed over every SA of the suspected account.
						// An amount of 600 against 500 outstanding raises invalidTransAmount.
						totOutStandingAmt = commomBusinessComp.getOutstandingAmount(saList);
						if(adjSusAmt.compareTo(totOutStandingAmt)>0){
							addError(MessageRepository.invalidTransAmount(charTypeKey));
						  }
						

						// The adjustment goes onto the suspected account's SA, not onto the case
						// account's ACD SA.
						establishmentSAId = commomBusinessComp.getServiceAgreementId(getSAType(), account_Id);
						if (isNull(establishmentSAId)) {
							logger.info(":::::::SA Id does not exists for mentioned EST-NE SA Type");
							addError(MessageRepository.requiredValues("SA for SA Type"+getSAType()));
						}
												
						// The sign comes from configuration, trimmed and compared ignoring case.
						// POS turns -250 into 250, NEG turns 250 into -250, and any other value
						// keeps the entered sign.
						if(getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase("POS")){
							if(adjSusAmt.isNegative()){
								adjSusAmt = adjSusAmt.negate();
							}
						}else if(getPositiveOrNegativeAdjustment().trim().equalsIgnoreCase("NEG")){
							if (adjSusAmt.isPositive()){
								adjSusAmt =  adjSusAmt.negate();
							}
						}
						String adjId  = commomBusinessComp.createAdjustment(getAdjustmentType(), establishmentSAId, adjSusAmt.getAmount().toString());
						logger.info("-------------Created Adjustment Id : "+adjId);
					
				}
			} else {
				addError(MessageRepository.redistributeAmount());
			}
		}
	}

	/**
	 * Sums adhocCharacteristicValue over the case characteristics whose type id LIKE-matches ADJS.
	 * It returns "0" when there is no row or the sum is null, so invoke always gets a string to
	 * build Money from.
	 */
	private String getTotalAmtTransfered() {
		String totalAmount = "0";
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from CaseCharacteristic caseChar, CharacteristicType charType ");
		queryStr.append(" where caseChar.id.characteristicType.id = charType.id ");
		queryStr.append(" and caseChar.id.toDoCase =:toDoCase ");
		queryStr.append(" and caseChar.id.characteristicType like :charType ");		
		Query getTotalAmtTrans = createQuery(queryStr.toString());
		getTotalAmtTrans.bindEntity("toDoCase", (SimpleKeyedBusinessEntity) toDoCase);
		getTotalAmtTrans.bindLikableStringProperty("charType",CaseCharacteristic.properties.characteristicTypeId, "ADJS");
		getTotalAmtTrans.addResult("totalAmt", "sum(caseChar.adhocCharacteristicValue)");
		if(getTotalAmtTrans.listSize()>0){
			String sumValue = (String) getTotalAmtTrans.firstRow();
			if(sumValue != null){
				totalAmount = sumValue;
			}
		}
		return totalAmount;
	}

}
