/*
 * Splits a credited balance amount for one account across that account's service agreements and
 * returns the totals grouped by category. read fetches the account's pending/stop/stopped SAs and
 * builds one arrear entry for each arrears row. It also builds at most one current entry per SA,
 * for whatever balance exceeds those arrears. Both lists are sorted, and addPayment and
 * addCurrentPayment then take each head in turn, drawing on the shared netVal field and recording
 * each SA's share in finalPaymentMap. Arrears are paid before current amounts, the shares are
 * summed into output fields by SA type, and any amount left over is reported as excess.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.cm.domain.collection.businessComp.CmAccountDue_Impl;
import com.norritec.cm.domain.collection.businessComp.CmBillUtil_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaArrearColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaCurrentColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaUtil_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmDistributeBalOnSaBS extends CmDistributeBalOnSaBS_Gen{

	/**
	 * Orders arrear entries by dateCollection descending, so larger days-aged values come first,
	 * and breaks ties by ascending priority value. For example, entries aged 90 and 30 sort as 90
	 * then 30, and two entries aged 60 with priorities 20 and 10 sort as 10 then 20.
	 */
	class SaArrearComparator implements Comparator<CmSaArrearColDTO_Impl>
	{
		public int compare(CmSaArrearColDTO_Impl sacol1,  CmSaArrearColDTO_Impl sacol2)
		{
			int flag = sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
			if(flag == 0)
			{
				flag = sacol1.getPriority().compareTo(sacol2.getPriority());
			}
			return flag;
		}
	}
	
	/**
	 * Uses the same ordering as SaArrearComparator, but for current entries. read always sets
	 * their dateCollection to zero, so only the priority comparison decides the order in practice.
	 */
	class SaCurrentComparator implements Comparator<CmSaCurrentColDTO_Impl>
	{
		public int compare(CmSaCurrentColDTO_Impl sacol1,  CmSaCurrentColDTO_Impl sacol2)
		{
			int flag = sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
			if(flag == 0)
			{
				flag = sacol1.getPriority().compareTo(sacol2.getPriority());
			}
			return flag;
		}
	}
	
	Logger logger = LoggerFactory.getLogger(CmDistributeBalOnSaBS.class);
	
	/**
	 * Output element returned by read. Each amount field is accumulated into it through addTo, and
	 * read never clears it.
	 */
	DataElement root = new DataElement();

	private Account account;
	private Money creditedAmount;
	private Payment payment;
	private Bool shouldDistributeFlag;
	
	/**
	 * Amount of the credit not yet allocated. Null means no allocation has happened, so the first
	 * addPayment or addCurrentPayment call starts from creditedAmount instead. After that call it
	 * only decreases, at most down to zero.
	 */
	private BigDecimal netVal = null;
	
	/**
	 * read fills this with the account's SAs, and the payment methods remove each SA they pay.
	 */
	List<ServiceAgreement_Id> saIDList = new ArrayList<ServiceAgreement_Id>();
	List<CustomerClassPaymentDistributionData> paymentList=new ArrayList<>();
	
	/**
	 * isListEmpty and isListEmptyCurr become TRUE only when addPayment or addCurrentPayment
	 * receives an empty list. The loops in read also test the list size directly.
	 */
	Bool isListEmpty = Bool.FALSE;
	Bool isListEmptyCurr = Bool.FALSE;
	static Date endOfFinYear = null;
	
	/**
	 * Maps each trimmed SA id to the total it received across both the arrear and current passes.
	 * Insertion order is kept, so the summary loop in read visits SAs in the order they were first
	 * paid.
	 */
	Map<String, BigDecimal> finalPaymentMap = new LinkedHashMap<String, BigDecimal>();
	PreparedStatement preStatement = null; 
	private Currency_Id currency_Id = null;
	
	
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// Every Money built in this class, including the per-type totals and the excess, carries
		// this currency id.
		currency_Id = new Currency_Id("RS");		
		String acct_Id = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// This amount is the starting pool for the whole distribution.
		creditedAmount =  getInputHeader().get(STRUCTURE.HEADER.BAL_AMT);		
		account = (new Account_Id(acct_Id)).getEntity();		
		CmSaUtil_Impl saUtil = new CmSaUtil_Impl();
		List<CmSaArrearColDTO_Impl> paymentPriorityList = new ArrayList<CmSaArrearColDTO_Impl>();
		List<CmSaCurrentColDTO_Impl> currPaymentPriorityList = new ArrayList<CmSaCurrentColDTO_Impl>(); 
		logger.info("Account= "+account);
		logger.info("creditedAmount= "+creditedAmount.getAmount());
	
		//Fetch SAID with status PENDING/STOP/STOPPED 
		saIDList = saUtil.getSAwithPendingPendingStopStopped(account.getId());
		
		Map<String, List> saArrearMap = new HashMap<String, List>(); 
		Map<String, List> saCurrentMap = new HashMap<String, List>();
		
		logger.info("SAID list size= "+saIDList.size());
		
		List<CmSaArrearColDTO_Impl> saArrearList = null;
		List<CmSaCurrentColDTO_Impl> saCurrentList = null;
		CmAccountDue_Impl acctDue = new CmAccountDue_Impl();
		// For each SA, every arrears row becomes an arrear entry, and the balance not covered by
		// arrears becomes at most one current entry.
		for(ServiceAgreement_Id saId: saIDList)
		{
			//Fetch arrear for service agreements
			List<ArrearsInfoArrearsCollection> arrearList = saUtil.getArrearsInfoOnSA(saId.getEntity(), Bool.FALSE, Bool.TRUE, Bool.FALSE, Bool.TRUE, new BigInteger("10000"), getSystemDateTime().getDate());
			
			saArrearList = new ArrayList<CmSaArrearColDTO_Impl>();
			saCurrentList = new ArrayList<CmSaCurrentColDTO_Impl>();
			
			BigDecimal totalSAAmt = acctDue.getSACurrentBalance(saId);
			
			CmSaCurrentColDTO_Impl saCurrentDto = new CmSaCurrentColDTO_Impl();
			
			//Add SA Details in List
			for(ArrearsInfoArrearsCollection arrear: arrearList)
			{
				CmSaArrearColDTO_Impl saArrearDto = new CmSaArrearColDTO_Impl();
				saArrearDto.setSaId(saId);
				// Priority is the SA type's payment priority lookup id, trimmed and parsed as an
				// integer. A non-numeric id makes the BigInteger constructor throw
				// NumberFormatException.
				saArrearDto.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType().getPaymentPriority().getLookupValue().fetchIdFieldValue().trim()));
				saArrearDto.setAmountCollection(arrear.getArrearsAmount().getAmount());				
				// Days aged is stored as dateCollection, which is the main key for sorting.
				saArrearDto.setDateCollection(arrear.getDaysAged());
				saArrearDto.setArrearDate(arrear.getArrearsDate());				
				saArrearList.add(saArrearDto);
			}
			
			// Balance left after the arrears is the current amount on the Service Agreement
			if(saArrearList.size() > 0)
			{
				if (notNull(saArrearList.get(0).getSaId()))
				{
					saArrearMap.put(saId.getIdValue().trim(), saArrearList);
					paymentPriorityList.addAll(saArrearList);
				}
				
				// Subtracting every arrear amount from the SA balance leaves its current part. For
				// example, a balance of 700 with arrears of 300 and 200 leaves 200, which becomes
				// a current entry. If the arrears sum to 700 or more, no current entry is made.
				for(CmSaArrearColDTO_Impl saArrearCol:saArrearList)
				{
					totalSAAmt = totalSAAmt.subtract(saArrearCol.getAmountCollection());
				}
				 
				if(totalSAAmt.compareTo(BigDecimal.ZERO) > 0)
				{ 
					saCurrentDto.setSaId(saId);
					saCurrentDto.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType().getPaymentPriority().getLookupValue().fetchIdFieldValue().trim()));
					saCurrentDto.setAmountCollection(totalSAAmt);
					saCurrentDto.setDateCollection(BigInteger.ZERO);
					saCurrentDto.setCurrentDate(getProcessDateTime().getDate());
					saCurrentList.add(saCurrentDto);
				}
			 
		}
			else
			{
				// With no arrears rows, the whole balance is treated as current, even when it is
				// zero or negative. The check below then drops such entries.
				saCurrentDto.setSaId(saId);
				saCurrentDto.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType().getPaymentPriority().getLookupValue().fetchIdFieldValue().trim()));
				saCurrentDto.setAmountCollection(totalSAAmt);
				saCurrentDto.setDateCollection(BigInteger.ZERO);
				saCurrentDto.setCurrentDate(getProcessDateTime().getDate());
				saCurrentList.add(saCurrentDto);
			}
			// Only a positive current amount is queued, so an SA with a zero or credit balance
			// never receives any share.
			if (saCurrentList.size() > 0  && notNull(saCurrentList.get(0).getSaId()) && saCurrentList.get(0).getAmountCollection().compareTo(BigDecimal.ZERO) > 0) {
				saCurrentMap.put(saId.getIdValue().trim(), saCurrentList);
				currPaymentPriorityList.addAll(saCurrentList);
			}
		}
		
		logger.info("saArrearMap size= "+saArrearMap.size());
		logger.info("saCurrentMap size= "+saCurrentMap.size());

		//Get all values of map
		saArrearMap.values();
		saCurrentMap.values();
		 
		// Sort the List by days aged (oldest first), then by priority
		Collections.sort(paymentPriorityList, new SaArrearComparator());
		// Every current entry carries zero days, so this sort effectively orders them by ascending
		// priority value alone.
		Collections.sort(currPaymentPriorityList,new SaCurrentComparator());
		
		for (CmSaArrearColDTO_Impl listVal:paymentPriorityList) {
			logger.info("Main list Arrear SaId--->>>"+listVal.getSaId()+" Main list Arrear days -------->>>>>  "+listVal.getDateCollection()+" Main list Arrear priority--------->>>>   "+listVal.getPriority()+" Main list Arrear Amt-->>>"+listVal.getAmountCollection());		
		}
		
		for (CmSaCurrentColDTO_Impl listVal:currPaymentPriorityList) {
			logger.info("Main list Current SaId--->>>"+listVal.getSaId()+" Main list Current days --------->>>>>  "+listVal.getDateCollection()+" Main list Current priority------>>>>   "+listVal.getPriority()+" Main list Current Amt-->>>"+listVal.getAmountCollection());		
		}
		
		if (paymentPriorityList.size() > 0) {
			shouldDistributeFlag = Bool.TRUE;
		}
		else if(currPaymentPriorityList.size() > 0) {
			shouldDistributeFlag = Bool.TRUE;
		}
	 
		// The first call runs while netVal is still null, so addPayment draws from creditedAmount
		// and sets netVal. The loop below then keeps paying the head of the list until netVal
		// reaches zero or the list runs out.
		if(isNull(netVal) && notNull(paymentPriorityList) && paymentPriorityList.size()>0)
		{
			paymentPriorityList=addPayment(paymentPriorityList.get(0),paymentPriorityList);
		}
		if(!isNull(netVal))
		{
			if (netVal.doubleValue()>0)
			{
				while (netVal.doubleValue()>0 && isListEmpty.isFalse() && notNull(paymentPriorityList) && paymentPriorityList.size()>0)
				{
					if(notNull(paymentPriorityList))
					{
						// addPayment removes the head it paid, so list.get(0) is the next entry in
						// sorted order.
						paymentPriorityList=addPayment(paymentPriorityList.get(0),paymentPriorityList);
					}
				}

			}
		}
				
		// netVal carries over from the arrear pass, so current entries only get what the arrears
		// left. Example: a credit of 1000 with arrears A 300 then B 500 and a current A 400.
		// Arrears take 300 and 500, leaving 200, and A's current entry then gets that 200.
		// finalPaymentMap ends as A=500, B=500 with netVal 0. netVal is still null here only when
		// there were no arrear entries.
		if (isNull(netVal) && notNull(currPaymentPriorityList) && currPaymentPriorityList.size()>0) {
			currPaymentPriorityList=addCurrentPayment(currPaymentPriorityList.get(0), currPaymentPriorityList);
		}

		if(!isNull(netVal)) {
			// If the arrear pass used up the whole credit, netVal is zero and this loop never
			// runs.
			if (netVal.doubleValue()>0){
				while (netVal.doubleValue()>0 && isListEmptyCurr.isFalse() && notNull(currPaymentPriorityList) && currPaymentPriorityList.size()>0) 
				{
					if(notNull(currPaymentPriorityList))
					{
						currPaymentPriorityList=addCurrentPayment(currPaymentPriorityList.get(0), currPaymentPriorityList);
					}
				}
			}
		}
		logger.info("*** Remaining netVal= "+netVal);
		// Final Calculation details
		String said = null;
		BigDecimal amnt = BigDecimal.ZERO;
		BigDecimal lpscAmt = BigDecimal.ZERO;
		
		// Each paid SA's amount is added to one output field, chosen by its SA type id. A type id
		// matching none of the tests adds to no field.
		for (Map.Entry<String, BigDecimal> entry : finalPaymentMap.entrySet()) {
			said=entry.getKey();
			amnt=entry.getValue();
		
			logger.info("SAID : "+said+" / AMOUNT : "+amnt);
			ServiceAgreement serviceAgreement = new ServiceAgreement_Id(said).getEntity();
			String satype = serviceAgreement.getServiceAgreementType().getId().getSaType().trim();
			logger.info("satype= "+satype);
			// Checks run top to bottom, so a type id matching several patterns takes the first
			// field. For example, an id containing both SOP and MT goes to SOPAMT. Each put
			// adds to any earlier value for the same field.
			if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("SOP")) {
				root.put(STRUCTURE.SOPAMT, addTo(root.get(STRUCTURE.SOPAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("SOP")) {
				root.put(STRUCTURE.SOPAMT, addTo(root.get(STRUCTURE.SOPAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("MT") && !"MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()) && !"MT-S-NE".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())) {
				root.put(STRUCTURE.MTAXAMT, addTo(root.get(STRUCTURE.MTAXAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("MT") && !"MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()) && !"MT-S-NE".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())) {
				root.put(STRUCTURE.MTAXAMT, addTo(root.get(STRUCTURE.MTAXAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("ED")) {
				root.put(STRUCTURE.EDAMT, addTo(root.get(STRUCTURE.EDAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("ED")) {
				root.put(STRUCTURE.EDAMT, addTo(root.get(STRUCTURE.EDAMT), amnt));
			}
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("LPS")) {
				root.put(STRUCTURE.LPSCAMT, addTo(root.get(STRUCTURE.LPSCAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("LPS")) {
				root.put(STRUCTURE.LPSCAMT, addTo(root.get(STRUCTURE.LPSCAMT), amnt));
			}
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("FC")) {
				root.put(STRUCTURE.FCAMT, addTo(root.get(STRUCTURE.FCAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("FC")) {
				root.put(STRUCTURE.FCAMT, addTo(root.get(STRUCTURE.FCAMT), amnt));
			}
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("ACD-E")) {
				root.put(STRUCTURE.ACD_EAMT, addTo(root.get(STRUCTURE.ACD_EAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("ACD-E")) {
				root.put(STRUCTURE.ACD_EAMT, addTo(root.get(STRUCTURE.ACD_EAMT), amnt));
			}
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().trim().equals("MT-S-E")) {
				root.put(STRUCTURE.MT_S_EAMT, addTo(root.get(STRUCTURE.MT_S_EAMT), amnt));
			}
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().trim().equals("EST-E")) {
				root.put(STRUCTURE.EST_EAMT, addTo(root.get(STRUCTURE.EST_EAMT), amnt));
			}
			
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("FSA")) {
				root.put(STRUCTURE.FSAAMT, addTo(root.get(STRUCTURE.FSAAMT), amnt));
			} 
			else if (serviceAgreement.getServiceAgreementType().fetchIdSaType().contains("FSA")) {
				root.put(STRUCTURE.FSAAMT, addTo(root.get(STRUCTURE.FSAAMT), amnt));
			}
		}
		// Money still unallocated after both passes is reported as excess.
		if(!isNull(netVal)){
			if (netVal.doubleValue()>0) {
				root.put(STRUCTURE.EXCAMT, new Money(netVal, currency_Id));
				logger.info("**** added extra amount in Excess ");
			}
		}
		
		// netVal still null means neither list had an entry, so nothing was allocated and the full
		// credited amount is reported as excess.
		if(isNull(netVal))
		{
			netVal = creditedAmount.getAmount();
			root.put(STRUCTURE.EXCAMT, new Money(netVal, currency_Id));
		}
		
		return root;
	}
	
	/**
	 * A null field starts at amt; otherwise amt is added to the existing amount. Either way the
	 * result uses currency_Id.
	 */
	private Money addTo(Money existing, BigDecimal amt) {
		if (isNull(existing)) {
			return new Money(amt, currency_Id);
		}
		return new Money(existing.getAmount().add(amt), currency_Id);
	}
	
	/**
	 * Pays the given entry from the unallocated pool, removes it from list and returns that same
	 * list. It returns null when saCol is null. read passes list.get(0), so repeated calls walk
	 * the sorted order.
	 */
	private List<CmSaArrearColDTO_Impl> addPayment(CmSaArrearColDTO_Impl saCol,List<CmSaArrearColDTO_Impl> list) {
		BigDecimal payVal=netVal;
		CmBillUtil_Impl cmBillUtil = new CmBillUtil_Impl();
		List<CmSaArrearColDTO_Impl> retList=null;
		if(list.size()==0)
		{
			isListEmpty=Bool.TRUE;
		}
		if(notNull(saCol))
		{
			// On the first allocation the pool is creditedAmount. If the credit exceeds the entry,
			// the entry is paid in full and the rest becomes netVal. For example, a credit of 1000
			// against 300 records 300 and leaves netVal at 700.
			if(isNull(netVal))
			{
				
				if(creditedAmount.getAmount().compareTo(saCol.getAmountCollection())==1)
				{
					netVal=(creditedAmount.getAmount().subtract(saCol.getAmountCollection()));
					
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						// creditedAmount minus netVal equals the entry amount, and that is added
						// to whatever the SA already holds.
						val = val.add(creditedAmount.getAmount().subtract(netVal));
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								(creditedAmount.getAmount()).subtract(netVal));
						if (notNull(payment)) {

						}
					}
					saIDList.remove(saCol.getSaId());
					list.remove(saCol);
					retList=list;
				}
				else
				{

					// Reached when the credit is equal to or below the entry. The whole credit
					// goes to this SA and netVal becomes zero, which stops all further allocation.
					// For example, a credit of 300 against 300 lands here because compareTo
					// returns 0, not 1, and records 300.
					netVal=BigDecimal.ZERO;
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(creditedAmount.getAmount().subtract(netVal));
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								(creditedAmount.getAmount()).subtract(netVal));
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					retList=list;
					// Move to next entry in another SA
				}
			}
			else
			{
				// Later allocations draw on netVal instead. When the pool is larger, the entry
				// gets its full amount and payVal, the remainder, becomes the new netVal. For
				// example, netVal 700 against 500 records 500 and leaves 200.
				if(netVal.compareTo(saCol.getAmountCollection())==1)
				{
					payVal = netVal.subtract(saCol.getAmountCollection());
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(netVal.subtract(payVal));
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								netVal.subtract(payVal));
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					netVal=payVal; 
					// Move to next entry in another SA
					retList=list;
				}
				else
				{
					
					// When the pool is equal to or smaller than the entry, the entry takes all of
					// netVal and netVal drops to zero, so the loop in read stops. The entry is
					// still removed from the list even if only part of it was paid.
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(netVal);
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								netVal);
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					netVal=BigDecimal.ZERO;
					// Move to next entry in another SA
					retList=list;
				}
			}

			
		}
		return retList;

	}

	/**
	 * Applies the same allocation rules as addPayment to current entries, and sets isListEmptyCurr
	 * instead. It shares netVal, finalPaymentMap and saIDList with addPayment, so an SA paid for
	 * both arrears and current ends with one combined total.
	 */
	private List<CmSaCurrentColDTO_Impl> addCurrentPayment(CmSaCurrentColDTO_Impl saCol,List<CmSaCurrentColDTO_Impl> list) {
		BigDecimal payVal=netVal;
		CmBillUtil_Impl cmBillUtil = new CmBillUtil_Impl();
		List<CmSaCurrentColDTO_Impl> retList=null;
		if(list.size()==0)
		{
			isListEmptyCurr=Bool.TRUE;
		}
		if(notNull(saCol))
		{
			if(isNull(netVal))
			{
				// This branch is taken only when the arrear pass never ran, because any addPayment
				// call on an entry sets netVal.
				if(creditedAmount.getAmount().compareTo(saCol.getAmountCollection())==1)
				{
					netVal=(creditedAmount.getAmount().subtract(saCol.getAmountCollection()));
					
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(creditedAmount.getAmount().subtract(netVal));
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								(creditedAmount.getAmount()).subtract(netVal));
						if (notNull(payment)) {

						}
					}
					saIDList.remove(saCol.getSaId());
					list.remove(saCol);
					retList=list;
				}
				else
				{
					// The credit covers at most this entry, so all of it is recorded for this SA
					// and nothing is left for later entries.
					netVal=BigDecimal.ZERO;
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(creditedAmount.getAmount().subtract(netVal));
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								(creditedAmount.getAmount()).subtract(netVal));
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					// Move to next entry in another SA
					retList=list;
				}
			}
			else
			{
				// netVal here is whatever the arrear pass, or an earlier current entry, left over.
				if(netVal.compareTo(saCol.getAmountCollection())==1)
				{
					payVal = netVal.subtract(saCol.getAmountCollection());
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(netVal.subtract(payVal));
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								netVal.subtract(payVal));
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					// Move to next entry in another SA
					netVal=payVal;
					retList=list;
				}
				else
				{
					// A partial payment: the entry takes whatever remains in netVal, and netVal is
					// then zeroed below.
					if (finalPaymentMap.containsKey(saCol.getSaId().getIdValue().trim())) {
						BigDecimal val = finalPaymentMap.get(saCol.getSaId().getIdValue().trim());
						val = val.add(netVal);
						if (notNull(payment)) {

						}
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(), val);
						saIDList.remove(saCol.getSaId());
					} else {
						finalPaymentMap.put(saCol.getSaId().getIdValue().trim(),
								netVal);
						if (notNull(payment)) {

						}
						saIDList.remove(saCol.getSaId());
					}
					list.remove(saCol);
					// Move to next entry in another SA
					netVal=BigDecimal.ZERO;
					retList=list;

				}
			}
			
		}
		return retList;

	}

	
}
