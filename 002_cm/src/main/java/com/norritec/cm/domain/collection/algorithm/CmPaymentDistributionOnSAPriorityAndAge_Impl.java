/*
 * Distributes a payment's credit amount across an account's service agreements (SAs), paying
 * arrears first and current balances after. invoke builds one entry per arrear and one
 * current-balance entry per SA. It sorts each list by days aged, oldest first, then by payment
 * priority. It then applies the credit to the head of each list in turn through addPayment and
 * addCurrentPayment. These share netVal (the unapplied remainder), finalPaymentMap (amount per SA
 * id) and saIDList, and each application inserts a CM_PAY_DIST row. Account and credit amount must
 * be set before invoke; generatePayment then turns finalPaymentMap into the distribution results.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DebitCreditFlagLookup;
import com.norritec.ccb.api.lookup.DistributionAlgorithmStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionData;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionData_Impl;
import com.norritec.ccb.domain.admin.depositClass.DepositClass;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.matchEvent.entity.MatchEvent;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.cm.domain.collection.businessComp.CmAccountDue_Impl;
import com.norritec.cm.domain.collection.businessComp.CmBillUtil_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaArrearColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaCurrentColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaUtil_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.DocumentHelper;

public class CmPaymentDistributionOnSAPriorityAndAge_Impl
	extends CmPaymentDistributionOnSAPriorityAndAge_Gen
	implements CustomerClassPaymentDistributionAlgorithmSpot {	
	/** User enter input */
	private Account account;
	/**
	 * Amount to distribute; it seeds the first application and is returned unchanged by
	 * getTotalAmountDistributed.
	 */
	private Money creditedAmount;
	private DepositClass depositeClass;
	private DebitCreditFlagLookup debitCreditFlagLookUp;
	private MatchEvent matchEvent;
	private MatchType matchType;
	private Payment payment;
	private Date processDate;
	private DistributionAlgorithmStatusLookup processingStatusLookUp;
	/**
	 * Set to TRUE by invoke when either the arrear or the current list has entries; otherwise it
	 * keeps whatever setShouldDistribute stored.
	 */
	private Bool shouldDistributeFlag;
	private String matchValue;
	private Bill bill;
	private ServiceAgreement serviceAgreement;
	private MatchEvent startMatchEvent;
	/**
	 * Null until the first application, then the credit still unapplied. Example: credit 1000
	 * against a 300 arrear leaves 700 here. After invoke it holds the excess, or the whole
	 * credited amount when nothing was applied.
	 */
	private BigDecimal netVal=null;
	
	/**
	 * Filled by generatePayment at the end of invoke, one entry per SA in finalPaymentMap.
	 */
	List<CustomerClassPaymentDistributionData> paymentList = new ArrayList<CustomerClassPaymentDistributionData>();
	/**
	 * SAs found by invoke; each SA is removed once a payment is applied to it, so the
	 * undistributed row at the end goes to the first SA left.
	 */
	List<ServiceAgreement_Id> saIDList = new ArrayList<ServiceAgreement_Id>();
	Logger logger = LoggerFactory.getLogger(CmPaymentDistributionOnSAPriorityAndAge_Impl.class);
	/**
	 * Set by addPayment when it receives an empty list, which ends the arrear loop in invoke;
	 * isListEmptyCurr plays the same role for addCurrentPayment.
	 */
	Bool isListEmpty=Bool.FALSE;
	Bool isListEmptyCurr=Bool.FALSE;
	/**
	 * Keyed by trimmed SA id and summed over all entries of that SA; insertion order keeps the
	 * order in which SAs were first paid, which generatePayment follows.
	 */
	Map<String, BigDecimal> finalPaymentMap = new LinkedHashMap<String, BigDecimal>();
	/**
	 * Reused by invokeDistBO for each insert and closed after each execute.
	 */
	PreparedStatement preStatement = null;
	public CmPaymentDistributionOnSAPriorityAndAge_Impl() {
	}
	
	/**
	 * Wraps netVal in a fixed currency code; after invoke this is the credit left over once all
	 * listed arrears and current balances were paid.
	 */
	public Money getExcessCreditAmountPaid() {
		return new Money(netVal,new Currency_Id("INR"));
	}
	
	/**
	 * A positive netVal gives CREDIT; zero, negative or null gives DEBIT. The result also
	 * overwrites any flag stored by setIsDebitOrCredit.
	 */
	public DebitCreditFlagLookup getIsDebitOrCredit() {
		if (notNull(netVal)) {
			if(netVal.doubleValue()>0)
				debitCreditFlagLookUp=DebitCreditFlagLookup.constants.CREDIT;					
			else
				debitCreditFlagLookUp=DebitCreditFlagLookup.constants.DEBIT;
		}
		else {
			debitCreditFlagLookUp=DebitCreditFlagLookup.constants.DEBIT;
		}
		return debitCreditFlagLookUp;
		}
	
	public MatchEvent getMatchEvent() {
		return null;
	}
	
	public List<CustomerClassPaymentDistributionData> getPaymentDistributions() {
		return paymentList;
	}
	
	/**
	 * Returns EXECUTE_DEFAULT whatever setProcessingStatus stored.
	 */
	public DistributionAlgorithmStatusLookup getProcessingStatus() {
		return DistributionAlgorithmStatusLookup.constants.EXECUTE_DEFAULT;
	}
	
	public Bool getShouldDistribute() {
		return shouldDistributeFlag;
	}
	
	public Bill getStartBill() {
		return this.bill;
	}	

	public MatchEvent getStartMatchEvent() {		
		return null;
	}	

	public ServiceAgreement getStartServiceAgreement() {
		return null;
	}
	
	/**
	 * Returns the input credit amount, not the sum of the amounts in finalPaymentMap.
	 */
	public Money getTotalAmountDistributed() {
		return creditedAmount;
	}
	
	public void setAccount(Account account) {
		this.account = account;
	}
	
	public void setCreditAmount(Money creditAmount) {
		this.creditedAmount = creditAmount;
	}
	
	public void setDepositClass(DepositClass depositClass) {
		this.depositeClass = depositClass;
	}
	
	public void setIsDebitOrCredit(DebitCreditFlagLookup debitCreditFlag) {
		this.debitCreditFlagLookUp = debitCreditFlag;
	}
	
	public void setMatchEvent(MatchEvent matchEvent) {
		this.matchEvent = matchEvent;
	}
	
	public void setMatchType(MatchType matchType) {
		this.matchType = matchType;
	}
	
	public void setMatchValue(String matchValue) {
		this.matchValue = matchValue;
	}
	
	public void setPayment(Payment payment) {
		this.payment = payment;
	}
	
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}
	
	public void setProcessingStatus(DistributionAlgorithmStatusLookup processingStatus) {
		this.processingStatusLookUp = processingStatus;
	}
	
	public void setShouldDistribute(Bool shouldDistribute) {
		this.shouldDistributeFlag = shouldDistribute;
	}
	
	public void setStartBill(Bill startBill) {
		this.bill = startBill;
	}
	
	public void setStartMatchEvent(MatchEvent startMatchEvent) {
		this.startMatchEvent = startMatchEvent;
	}
	
	public void setStartServiceAgreement(ServiceAgreement startServiceAgreement) {
		this.serviceAgreement = startServiceAgreement;
	}
	
	/**
	 * This method performs the distribution of payment taken during invoke
	 * method.
	 * */
	public void invoke() {		
		CmSaUtil_Impl saUtil = new CmSaUtil_Impl();		
		List<CmSaArrearColDTO_Impl> paymentPriorityList = new ArrayList<>();
		List<CmSaCurrentColDTO_Impl> currPaymentPriorityList = new ArrayList<>();
		logger.info("Account --------- ---   >>>>>>>>  "+account);
		logger.info("creditedAmount ------------   >>>>>>>>  "+creditedAmount.getAmount());
		//SAs of the account in pending, pending stop or stopped state
		saIDList = saUtil.getSAwithPendingPendingStopStopped(account.getId());
		Map<String,List> saArrearMap=new HashMap<String,List>();
		Map<String,List> saCurrentMap=new HashMap<String,List>();
		logger.info("SAID list size-------------- >>>>>>>>>>>>>>>>>>>>>   "+saIDList.size());	
		List<CmSaArrearColDTO_Impl> saArrearList = null;
		List<CmSaCurrentColDTO_Impl> saCurrentList=null;
		CmAccountDue_Impl acctDue = new CmAccountDue_Impl();
		//1. Get the bill Collection List(ArrearsInfoArrearsCollection)
		for (ServiceAgreement_Id saId : saIDList) {
			// Arrears for one SA as of the system date, fetched with a fixed set of flags and a
			// fixed limit.
			List<ArrearsInfoArrearsCollection> arrearList = saUtil
					.getArrearsInfoOnSA(saId.getEntity(),
							Bool.FALSE, Bool.TRUE,Bool.FALSE, Bool.TRUE,
							new BigInteger("10000"), 
							getSystemDateTime().getDate());
			saArrearList = new ArrayList<CmSaArrearColDTO_Impl>();				
			saCurrentList=new ArrayList<CmSaCurrentColDTO_Impl>();
			// Current balance of the SA; the arrear amounts are subtracted from it below to find
			// the not-yet-due portion.
			BigDecimal totalSAAmt=acctDue.getSACurrentBalance(saId);
			CmSaCurrentColDTO_Impl saCurrentDto = null;			
			saCurrentDto = new CmSaCurrentColDTO_Impl();
			for (ArrearsInfoArrearsCollection arrear : arrearList) {
				CmSaArrearColDTO_Impl saArrearDto = new CmSaArrearColDTO_Impl();
				saArrearDto.setSaId(saId);
				// Priority comes from the SA type's payment priority lookup value, trimmed and
				// parsed as an integer; a non-numeric value makes new BigInteger throw
				// NumberFormatException.
				saArrearDto
						.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType()
								.getPaymentPriority().getLookupValue()
								.fetchIdFieldValue().trim()));
				saArrearDto.setAmountCollection(arrear.getArrearsAmount()
						.getAmount());
				saArrearDto.setDateCollection(arrear.getDaysAged());
				saArrearDto.setArrearDate(arrear.getArrearsDate());
				saArrearList.add(saArrearDto);				
			}
			// Example: balance 800 with arrears 300 and 200 gives a current entry of 300, with
			// days aged 0 and the process date. If the arrears sum to 800 or more, no current
			// entry is made.
			if(saArrearList.size()>0){
				if(notNull(saArrearList.get(0).getSaId())){					
					saArrearMap.put(saId.getIdValue().trim(),saArrearList);
					paymentPriorityList.addAll(saArrearList);
				}
				for(CmSaArrearColDTO_Impl saArrearList1:saArrearList){
					totalSAAmt=totalSAAmt.subtract(saArrearList1.getAmountCollection());
				}
				if(totalSAAmt.compareTo(BigDecimal.ZERO)>0){
					saCurrentDto.setSaId(saId);
					saCurrentDto
							.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType()
									.getPaymentPriority().getLookupValue()
									.fetchIdFieldValue().trim()));
					saCurrentDto.setAmountCollection(totalSAAmt);
					saCurrentDto.setDateCollection(BigInteger.ZERO);
					saCurrentDto.setCurrentDate(getProcessDateTime().getDate());					
					saCurrentList.add(saCurrentDto);
				}
			}else{					
				// With no arrears the whole balance becomes the current entry, even when it is
				// zero or negative; the check below filters those out.
				saCurrentDto.setSaId(saId);
				saCurrentDto
						.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType()
								.getPaymentPriority().getLookupValue()
								.fetchIdFieldValue().trim()));
				saCurrentDto.setAmountCollection(totalSAAmt);
				saCurrentDto.setDateCollection(BigInteger.ZERO);
				saCurrentDto.setCurrentDate(getProcessDateTime().getDate());
				saCurrentList.add(saCurrentDto);					
			}
			// The current list holds at most one entry per SA, so only its first element is
			// checked; only positive amounts are queued for payment.
			if(saCurrentList.size()>0 && notNull(saCurrentList.get(0).getSaId()) && saCurrentList.get(0).getAmountCollection().compareTo(BigDecimal.ZERO)>0){
				saCurrentMap.put(saId.getIdValue().trim(),saCurrentList);
				currPaymentPriorityList.addAll(saCurrentList);
			}
		}//SA end loop
		logger.info("saArrearMap size  ----------------- >>>>>>>"+saArrearMap.size());			
		logger.info("saCurrentMap size  ----------------- >>>>>>>"+saCurrentMap.size());
		saArrearMap.values();			
		saCurrentMap.values();
		// Oldest arrears come first, with lower priority values first among equal ages. Current
		// entries all have days aged 0, so they end up ordered by priority alone.
		Collections.sort(paymentPriorityList,new SaArrearComparator());			
		Collections.sort(currPaymentPriorityList,new SaCurrentComparator());
		for(CmSaArrearColDTO_Impl listVal:paymentPriorityList){
			logger.info("Main list Arrear SaId--->>>"+listVal.getSaId()+" Main list Arrear days -------->>>>>  "+listVal.getDateCollection()+" Main list Arrear priority--------->>>>   "+listVal.getPriority()+" Main list Arrear Amt-->>>"+listVal.getAmountCollection());
		}
		for(CmSaCurrentColDTO_Impl listVal:currPaymentPriorityList){
			logger.info("Main list Current SaId--->>>"+listVal.getSaId()+" Main list Current days --------->>>>>  "+listVal.getDateCollection()+" Main list Current priority------>>>>   "+listVal.getPriority()+" Main list Current Amt-->>>"+listVal.getAmountCollection());
		}			
		if(paymentPriorityList.size()>0){
			shouldDistributeFlag=Bool.TRUE;
		}
		else if(currPaymentPriorityList.size()>0){
			shouldDistributeFlag=Bool.TRUE;
		}
		// The first application uses creditedAmount because netVal is still null; it leaves netVal
		// set to the remainder.
		if (isNull(netVal) && notNull(paymentPriorityList) && paymentPriorityList.size() > 0)
			paymentPriorityList = addPayment(paymentPriorityList.get(0),paymentPriorityList);
		// Each addPayment call pays the head entry and removes it, so the next call sees the next
		// oldest entry. The loop stops when the credit is used up or the list is empty.
		if (!isNull(netVal) && netVal.doubleValue()> 0) {
			while (netVal.doubleValue() > 0 && isListEmpty.isFalse()  && notNull(paymentPriorityList)&& paymentPriorityList.size()> 0) {			
				if(notNull(paymentPriorityList)){		
					paymentPriorityList = addPayment(paymentPriorityList.get(0),paymentPriorityList);
				}
			}
		}
		// The current list gets the first application only when the arrear list was empty and
		// netVal is still null.
		if (isNull(netVal) && notNull(currPaymentPriorityList)&& currPaymentPriorityList.size() > 0) {
			currPaymentPriorityList= addCurrentPayment(currPaymentPriorityList.get(0),currPaymentPriorityList);
		}		 
		// Otherwise the remainder left after the arrears flows into the current balances in
		// priority order.
		if (!isNull(netVal) && netVal.doubleValue()> 0) {
			while (netVal.doubleValue()> 0 && isListEmptyCurr.isFalse()  && notNull(currPaymentPriorityList)&& currPaymentPriorityList.size() > 0) {
				if(notNull(currPaymentPriorityList))
					currPaymentPriorityList = addCurrentPayment(currPaymentPriorityList.get(0),currPaymentPriorityList);
			}
		}
		// netVal still null means neither list had an entry, so nothing was applied. The whole
		// credited amount becomes the excess and is recorded as undistributed against the first SA
		// in saIDList, when there is one.
		if (isNull(netVal)) {
			netVal=creditedAmount.getAmount();
			if(notNull(payment) && !saIDList.isEmpty())
				addRowInPayDist(saIDList.get(0).getEntity().getId(),payment.getId(),netVal,Boolean.FALSE,account.getId(),payment.getPaymentEvent().getPaymentDate());			
		}
		// Runs even when nothing was applied; an empty map produces no distribution entries.
		generatePayment(finalPaymentMap);
	}
	
	/**
	 * This method is responsible for sorting the SaArrearCol DTO obj.
	 * @param list ...SaArrearCol DTO obj.
	 * @return ... Sorted list of SaArrearCol DTO obj.
	 */
	@SuppressWarnings("rawtypes")
		private List<CmSaArrearColDTO_Impl> sortSaArrearList(List<CmSaArrearColDTO_Impl> list){
			// Uses the same ordering invoke applies to the arrear list.
			Collections.sort(list,new SaArrearComparator());
			return(list);
		}
	
	/**
	 * This method is responsible for sorting the SaCurrentCol DTO obj.
	 * @param list ...SaCurrentCol DTO obj.
	 * @return ... Sorted list of SaCurrentCol DTO obj.
	 */
	@SuppressWarnings("rawtypes")
		private List<CmSaCurrentColDTO_Impl> sortSaCurrentList(List<CmSaCurrentColDTO_Impl> list){
			// Uses the same ordering invoke applies to the current list.
			Collections.sort(list,new SaCurrentComparator());
			return(list);
		}
	@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
	private List<CmSaArrearColDTO_Impl> addPayment(CmSaArrearColDTO_Impl saCol, List<CmSaArrearColDTO_Impl> list) {
		// payVal starts as the current remainder; in the branch where the remainder exceeds the
		// entry, it becomes the new remainder.
		BigDecimal payVal = netVal;
		CmBillUtil_Impl billUtil = new CmBillUtil_Impl();
		List<CmSaArrearColDTO_Impl> retList = null;
		if(list.size()==0)
			isListEmpty=Bool.TRUE;
		if(notNull(saCol)){
			if (isNull(netVal)) {
				// compareTo==1 means strictly greater. Example: credit 1000 and entry 300 give
				// netVal 700, and 300 goes to the SA. With credit 200 against 300, or equal
				// amounts, the else branch pays the whole credit and netVal becomes 0.
				if (creditedAmount.getAmount().compareTo(saCol.getAmountCollection())==1) {
					netVal = creditedAmount.getAmount().subtract(saCol.getAmountCollection());
					// One SA can have several arrear entries, so its amount is accumulated under
					// the same key.
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(creditedAmount.getAmount().subtract(netVal));
						addRowInPayDist(saCol.getSaId(),payment.getId(),val,Boolean.TRUE,account.getId(),saCol.getArrearDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),creditedAmount.getAmount().subtract(netVal),Boolean.TRUE,account.getId(),saCol.getArrearDate());
					}
					// Dropping the SA id keeps the undistributed row at the end of invoke off an
					// SA that was paid. Removing the entry makes the next call pick the next head.
					saIDList.remove(saCol.getSaId());//removed processed sa id from list
					list.remove(saCol);//removed processed sa from list
					retList= list;						
				} else {
					// netVal is zeroed first, so creditedAmount minus netVal below is the whole
					// credit.
					netVal = BigDecimal.ZERO;
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),val,Boolean.TRUE,account.getId(),saCol.getArrearDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),creditedAmount.getAmount().subtract(netVal),Boolean.TRUE,account.getId(),saCol.getArrearDate());
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					retList= list;
				}//else end
			}//if end
			else{
				// Example: netVal 700 against an entry of 500 gives payVal 200; the SA gets 500
				// and netVal becomes 200.
				if (netVal.compareTo(saCol.getAmountCollection())==1) {
					payVal = netVal.subtract(saCol.getAmountCollection());
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(netVal.subtract(payVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal.subtract(payVal),Boolean.TRUE,account.getId(),saCol.getArrearDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),netVal.subtract(payVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal.subtract(payVal),Boolean.TRUE,account.getId(),saCol.getArrearDate());		
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					netVal=payVal;
					retList= list;
				} else {
					// The remainder is not larger than the entry, so all of it goes to this SA and
					// netVal becomes 0, which ends the loop in invoke.
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(netVal);
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal,Boolean.TRUE,account.getId(),saCol.getArrearDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),netVal);
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal,Boolean.TRUE,account.getId(),saCol.getArrearDate());	
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					netVal = BigDecimal.ZERO;					
					retList= list;
				}//else end
			}//else end
		}
		// Returns the same list with the paid entry removed; it is null only when saCol is null.
		return retList;
	}
	
	

	/**
	 * Picks among entries that share days aged with the running candidate, keeping the lowest
	 * priority and, on ties, the earlier entry. Example: (30 days, priority 3), (30, 1), (30, 2),
	 * (10, 0) gives (30, 1); the 10-day entry is skipped. An empty list returns null.
	 */
	private CmSaArrearColDTO_Impl processPayment(List<CmSaArrearColDTO_Impl> list){
		CmSaArrearColDTO_Impl val=null;
		CmSaArrearColDTO_Impl retVal=null;
		if(list.size()>0)
			val=list.get(0);
		for(CmSaArrearColDTO_Impl value:list){
			if(val.getDateCollection().intValue()==value.getDateCollection().intValue()){
				if(val.getPriority().intValue() < value.getPriority().intValue()){
					retVal= val;
				}
				else if(val.getPriority().intValue() == value.getPriority().intValue()){
					retVal=val;
				}
				else{
					retVal=value;
					val=value;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Same selection as processPayment; current entries all carry days aged 0, so it picks the
	 * lowest priority, or the first such entry on ties.
	 */
	private CmSaCurrentColDTO_Impl processCurrentPayment(List<CmSaCurrentColDTO_Impl> list){
		CmSaCurrentColDTO_Impl val=null;
		CmSaCurrentColDTO_Impl retVal=null;
		if(list.size()>0)
			val=list.get(0);
		for(CmSaCurrentColDTO_Impl value:list){
			if(val.getDateCollection().intValue()==value.getDateCollection().intValue()){
				if(val.getPriority().intValue() < value.getPriority().intValue()){
					retVal= val;
				}
				else if(val.getPriority().intValue() == value.getPriority().intValue()){
					retVal=val;
				}
				else{
					retVal=value;
					val=value;
				}
			}
		}
		return retVal;
	}

	/**
	 * This method generate payment results
	 * */
	@SuppressWarnings("unused")
	private void generatePayment(Map<String, BigDecimal> map) {
		// Builds one result per SA key in map order, with the summed amount in the fixed currency
		// and the SA entity resolved from the trimmed id.
		if(notNull(map)){
			CustomerClassPaymentDistributionData payment=null;
			Set<String> keys=map.keySet();
			for(String key:keys){
				payment=new CustomerClassPaymentDistributionData_Impl();
				payment.setCreditAmount(new Money(map.get(key), new Currency_Id("INR")));
				payment.setServiceAgreement(new ServiceAgreement_Id(key).getEntity());				
				paymentList.add(payment);
			}
		}
	}
	
	/**
	 * This method inserts values to CM_PAY_DIST table
	 * */
	@SuppressWarnings("deprecation")
	private void invokeDistBO(
			ServiceAgreement_Id sa_Id, 
			Bill_Id bill_Id, 
			Payment_Id pay_Id,
			BigDecimal pay_Amount,
			Boolean dist_Flag,
			Boolean finYear_Flag)  {
		logger.info("Payment Distribution invokeDistBO... Start..."+getSystemDateTime());		
		DocumentHelper.createDocument();
		// Boolean flags are stored as Y or N.
		String distVal="";
		String finYear="";
		if(dist_Flag.booleanValue()){
			distVal="Y";
		}
		else{
			distVal="N";
		}
		if(finYear_Flag.booleanValue())
			finYear="Y";
		else
			finYear="N";
		// When no bill was found, the row is inserted with an empty bill id.
		String billidval = "";
		if (notNull(bill_Id)){
			billidval=bill_Id.getIdValue().trim();
		}
		else{
			billidval = "";
		}		
			// Values go through named binds; the amount is bound as its string form.
			String sqlQuery = "INSERT INTO CM_PAY_DIST(PAY_ID,BILL_ID,PAY_AMT,SA_ID,"+
			"DIST_STATUS,FIN_YEAR_FLAG) VALUES (:pId,:bId,:payAmt,:saId,:distStatus,:finYrFlg)";
			preStatement= createPreparedStatement(sqlQuery);
			preStatement.bindString("pId",pay_Id.getIdValue().trim(),"PAY_ID");
			preStatement.bindString("bId",billidval,"BILL_ID");
			preStatement.bindString("payAmt",pay_Amount.toString(),"PAY_AMT");
			preStatement.bindString("saId",sa_Id.getIdValue().trim(),"SA_ID");
			preStatement.bindString("distStatus",distVal,"DIST_STATUS");
			preStatement.bindString("finYrFlg",finYear,"FIN_YEAR_FLAG");
			preStatement.execute();
			// The statement is closed after each insert, and the next call creates a new one.
			preStatement.close();
		logger.info("Payment Distribution invokeDistBO... End..."+getSystemDateTime());
	}
	
	/**
	 * This method looks up the bill of the SA for the given arrear date and
	 * inserts the details on the payment distribution table.
	 * Nothing is inserted when no arrear date is given.
	 * */	
	private void addRowInPayDist(ServiceAgreement_Id sa_Id, Payment_Id pay_Id,BigDecimal pay_Amount, Boolean dist_Flag, Account_Id acct_Id, Date arrearDate){
		
		CmBillUtil_Impl billUtil = new CmBillUtil_Impl();
		Bill bill;
		Boolean finYear=Boolean.FALSE;
		Date saArrearDate = null;
		// When arrearDate is null, no row is inserted, even though the caller has already counted
		// the amount in finalPaymentMap.
		if(notNull(arrearDate)){
			saArrearDate=arrearDate;
			Date currentDate=getSystemDateTime().getDate();
			// The financial-year flag is set only when both today and the arrear date fall after
			// the 31 March of the current year.
			Date endOfFinYear=null;
			try {
				endOfFinYear=new DateFormat("dd-MM-yyyy").parseDate("31-03-"+(Calendar.getInstance().get(Calendar.YEAR)));
			} catch (DateFormatParseException e) {
				/*do nothing*/
			}
			// Example: when today is after 31 March of this year and the arrear date is too, the
			// flag is TRUE; an arrear dated 31 March or earlier leaves it FALSE.
			if(currentDate.isAfter(endOfFinYear) && saArrearDate.isAfter(endOfFinYear)){
				finYear=Boolean.TRUE;
			}
			DateFormat df2 = null;
			try {
				df2 = new DateFormat("yyyy-MM-dd");
				// The date is turned into a string and parsed back with a yyyy-MM-dd pattern; the
				// bill is then found by account, SA and that due date.
				bill = billUtil.getBillUsingSAAndBillDueDate(acct_Id,sa_Id,df2.parseDate(arrearDate.toString()));
				if(notNull(bill))
					invokeDistBO(sa_Id,bill.getId(),pay_Id,pay_Amount,dist_Flag,finYear);
				else
					invokeDistBO(sa_Id,null,pay_Id,pay_Amount,dist_Flag,finYear);
			} catch (DateFormatParseException e) {
				// On a parse failure the exception is logged and no row is inserted.
				logger.info("Exception>>>>>>"+e);
			}
		}
	}
		
	/**
	 * This method processes saList on bill completion and calculates excess credit amount 
	 * with net balance
	 * @param saidListOnBillCompletion..."said" details on bill completion
	 * @return net credit balance
	 */
	@SuppressWarnings("unused")
	private BigDecimal processPaymentOnBillCompletion(List<CmSaArrearColDTO_Impl> saidListOnBillCompletion){
		// Chooses one entry with processPayment and maps part of the credit to its SA. Example:
		// credit 1000 against a 1200 entry maps 1000 and returns 0. Against a 300 entry it maps
		// 300 and returns 700.
		BigDecimal totalBalance=BigDecimal.ZERO;
		BigDecimal credit=creditedAmount.getAmount();
		if(saidListOnBillCompletion.size()>0){
			CmSaArrearColDTO_Impl saOnBillCompletion=processPayment(saidListOnBillCompletion);
			// When the entry is at least the credit, the whole credit goes to it and the method
			// returns 0.
			if(saOnBillCompletion.getAmountCollection().doubleValue()>credit.doubleValue()){
				finalPaymentMap.put(saOnBillCompletion.getSaId().getIdValue().trim(), credit);
				credit=BigDecimal.ZERO;
			}
			else if(saOnBillCompletion.getAmountCollection().doubleValue()==credit.doubleValue()){
				finalPaymentMap.put(saOnBillCompletion.getSaId().getIdValue().trim(), credit);
				credit=BigDecimal.ZERO;
			}
			else if(totalBalance.doubleValue()==0){
				finalPaymentMap.put(saOnBillCompletion.getSaId().getIdValue().trim(), saOnBillCompletion.getAmountCollection());
				totalBalance=credit.subtract(saOnBillCompletion.getAmountCollection());
			}
			else{
				totalBalance=totalBalance.subtract(saOnBillCompletion.getAmountCollection());
				finalPaymentMap.put(saOnBillCompletion.getSaId().getIdValue().trim(), totalBalance);				
				saidListOnBillCompletion.remove(saOnBillCompletion);
				processPaymentOnBillCompletion(saidListOnBillCompletion);
			}
		}
		return totalBalance;
	}
	
	@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
	private List<CmSaCurrentColDTO_Impl> addCurrentPayment(CmSaCurrentColDTO_Impl saCol, List<CmSaCurrentColDTO_Impl> list) {
		
		
		// Mirrors addPayment for current-balance entries. It uses each entry's current date, the
		// process date, for the bill lookup and the financial-year flag, and sets isListEmptyCurr
		// instead of isListEmpty.
		BigDecimal payVal = netVal;
		CmBillUtil_Impl billUtil = new CmBillUtil_Impl();
		List<CmSaCurrentColDTO_Impl> retList = null;
		if(list.size()==0)
			isListEmptyCurr=Bool.TRUE;
		if(notNull(saCol)){
			if (isNull(netVal)) {
				// Example: credit 500 against a current entry of 400 maps 400 to the SA and leaves
				// netVal 100; credit 300 maps all 300 and leaves netVal 0.
				if (creditedAmount.getAmount().compareTo(saCol.getAmountCollection())==1) {
					netVal = creditedAmount.getAmount().subtract(saCol.getAmountCollection());
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(creditedAmount.getAmount().subtract(netVal));
						addRowInPayDist(saCol.getSaId(),payment.getId(),val,Boolean.TRUE,account.getId(),saCol.getCurrentDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),creditedAmount.getAmount().subtract(netVal),Boolean.TRUE,account.getId(),saCol.getCurrentDate());
					}
					saIDList.remove(saCol.getSaId());//removed processed sa id from list
					list.remove(saCol);//removed processed sa from list
					retList= list;						
				} else {
					netVal = BigDecimal.ZERO;
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),val,Boolean.TRUE,account.getId(),saCol.getCurrentDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),creditedAmount.getAmount().subtract(netVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),creditedAmount.getAmount().subtract(netVal),Boolean.TRUE,account.getId(),saCol.getCurrentDate());
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					retList= list;
				}//else end
			}//if end
			else{
				// Example: a remainder of 100 against a 40 entry gives payVal 60; the SA gets 40
				// and netVal becomes 60.
				if (netVal.compareTo(saCol.getAmountCollection())==1) {
					payVal = netVal.subtract(saCol.getAmountCollection());
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(netVal.subtract(payVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal.subtract(payVal),Boolean.TRUE,account.getId(),saCol.getCurrentDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),netVal.subtract(payVal));
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal.subtract(payVal),Boolean.TRUE,account.getId(),saCol.getCurrentDate());		
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					netVal=payVal;
					retList= list;
				} else {
					// The remainder covers at most this entry, so all of it is applied and netVal
					// becomes 0.
					if(finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())){
						BigDecimal val=finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val=val.add(netVal);
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal,Boolean.TRUE,account.getId(),saCol.getCurrentDate());
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					}
					else{
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),netVal);
						if(notNull(payment))
							addRowInPayDist(saCol.getSaId(),payment.getId(),netVal,Boolean.TRUE,account.getId(),saCol.getCurrentDate());	
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);//removed processed sa from list
					netVal = BigDecimal.ZERO;					
					retList= list;
				}//else end
			}//else end
		}
		return retList;
	}
	
	/* Orders by days aged descending, then by payment priority ascending */
	@SuppressWarnings("rawtypes")
	class SaArrearComparator implements Comparator<CmSaArrearColDTO_Impl>{
		@Override
		public int compare(CmSaArrearColDTO_Impl sacol1,
				CmSaArrearColDTO_Impl sacol2) {
			
			int flag;
			// Comparing the second argument to the first sorts days aged in descending order.
			// Example: (40, 2), (10, 1), (40, 1) sort to (40, 1), (40, 2), (10, 1).
			flag=sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
			if(flag==0){				
				flag=sacol1.getPriority().compareTo(sacol2.getPriority());
				}
			return flag;
			}
		}
	
	/* Orders by days aged descending, then by payment priority ascending */
	@SuppressWarnings("rawtypes")
	class SaCurrentComparator implements Comparator<CmSaCurrentColDTO_Impl>{
		@Override
		public int compare(CmSaCurrentColDTO_Impl sacol1,
				CmSaCurrentColDTO_Impl sacol2) {
			
			int flag;
			// Current entries all have days aged 0, so this comparison ties and the priority
			// comparison decides the order.
			flag=sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
			if(flag==0){				
				flag=sacol1.getPriority().compareTo(sacol2.getPriority());
				}
			return flag;
			}
		}
}
