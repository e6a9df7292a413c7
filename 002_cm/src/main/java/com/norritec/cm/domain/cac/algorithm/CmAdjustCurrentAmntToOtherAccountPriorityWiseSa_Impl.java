/*
 * Moves the current balances of stopped service agreements on a case's account to another account
 * named by a case characteristic, paying off that account's debts in priority order. invoke first
 * sums the current amounts of stopped SAs of the configured types and writes each off with an
 * adjustment chosen by SA type. It then gathers arrears and current debt per SA on the other
 * account, orders those SAs by payment priority through sortHashMapByValues, and spreads the
 * summed amount over them, arrears first, collecting per-SA totals in finalMap. Each total becomes
 * one transfer adjustment, and any credit still left goes to an excess-credit SA, either found by
 * query or newly created. setCase must run before invoke, because both phases read the stored
 * case.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.collection.businessComp.CmAccountDue_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaArrearColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaCurrentColDTO_Impl;
import com.norritec.cm.domain.collection.businessComp.CmSaUtil_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Enter-status algorithm for a To Do case. All of its work happens in invoke, and the state it
 * keeps in fields carries from one call to the next on the same instance.
 */
public class CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Impl extends CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Logger Instance
	 */
	Logger logger = LoggerFactory.getLogger(CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Impl.class);
	
	/**
	 * Set by setCase. invoke reads the source account from it, and createECSA takes the currency
	 * from its account.
	 */
	ToDoCase toDoCase;
	
	/**
	 * Running amount still to be placed. It goes up in the first phase of invoke, goes down as
	 * finalMap is filled, and whatever is left, if negative, goes to the excess-credit SA.
	 */
	Money totalcurrentAmountSum  = Money.ZERO;
	
	/**
	 * Assigned in invoke just before the priority phase. createAdjustmentForAmount and the
	 * excess-credit step both use this field, not the per-type local of the same name.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	Map<String, BigDecimal> finalPaymentMap = new LinkedHashMap<String, BigDecimal>();
	
	LinkedHashSet<String> set = new LinkedHashSet<String>();
	
	/**
	 * Holds the last SA that getExcessCredtitSA found. That method returns this field, so a query
	 * with no row returns whatever an earlier call left here, which is null on the first call.
	 */
	ServiceAgreement_Id EcSAId = null;
	
	/**
	 * SA that receives any leftover credit. It is either found by getExcessCredtitSA or newly
	 * created by createECSA.
	 */
	ServiceAgreement_Id ExcessCrSA = null;
	
	/**
	 * Holds the summed transfer amount for each target SA, built by both priority loops. invoke
	 * adds to it but never clears it.
	 */
	HashMap<ServiceAgreement_Id, Money> finalMap = new HashMap<ServiceAgreement_Id, Money>();
	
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
	public void setCase(ToDoCase aToDoCase) {
		toDoCase = aToDoCase;
	}

	/**
	 * The status passed in is not kept, and nothing in this class reads it.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}
	
	public void invoke() {
		logger.info("***************Inside Invoke Start CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Impl ***************");
		Money currentAmountSA  = Money.ZERO;
		// The list is split on commas, and each piece is trimmed where it is used, so spaces
		// around the commas do not matter.
		String[] saTypes = getSaTypeList().trim().split(",");
		
		for (String saType : saTypes)
		{
			// This local shadows the field of the same name. The field stays unset until the
			// priority phase.
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			//get SA Id from SA type
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(),toDoCase.getAccountId());
			
			
			// A configured type with no SA on the case's account is skipped and adds nothing to
			// the sum.
			if (notNull(saId))
			{
			ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
			// The amount is read before the status check, but it only counts when the SA is
			// stopped.
			currentAmountSA = saBalanceData.getCurrentAmount();
			// The sum covers the stopped SAs of the configured types on the case's account and is
			// the amount the later loops spread over the other account. invoke never resets this
			// field, so each call adds to whatever an earlier call on the same instance left.
			
			// Only stopped SAs get an adjustment here, and only they are added to the sum.
			if (saId.getEntity().getStatus().isStopped() ){
			totalcurrentAmountSum = totalcurrentAmountSum.add(currentAmountSA);
			logger.info("totalcurrentAmountSum  are -------------------- >>>>>>>>>>>>>  " + totalcurrentAmountSum );
			
			// Type codes match without regard to case. The adjustment amount is the absolute value
			// of the balance, so the adjustment type decides the direction. A stopped SA of any
			// other listed type adds to the sum but gets no adjustment.
			if (saType.trim().equalsIgnoreCase("ACD-E"))
			{
				AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeAcdE());
				commomBusinessComp.createAdjustment(adj.getEntity(),saId, currentAmountSA.getAmount().abs().toString());
			}	
			else if (saType.trim().equalsIgnoreCase("ACD-NE"))
			{
				AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeAcdNE());
				commomBusinessComp.createAdjustment(adj.getEntity(),saId, currentAmountSA.getAmount().abs().toString());
			}
			else if (saType.trim().equalsIgnoreCase("MT-S-E"))
			{
				AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeMTSE());
				commomBusinessComp.createAdjustment(adj.getEntity(),saId, currentAmountSA.getAmount().abs().toString());
			}

			else if (saType.trim().equalsIgnoreCase("MT-S-NE"))
			{
				AdjustmentType_Id adj = new AdjustmentType_Id(getAdjTypeMTSNE());
				commomBusinessComp.createAdjustment(adj.getEntity(),saId, currentAmountSA.getAmount().abs().toString());
			}
			}
		  }
		}	
	
		
		/*------------------Account Level Priority Wise Adjustment------------------------*/
		CharacteristicType newAcctChar = getAccountChar();
		this.commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The case characteristic value is the id of the account that receives the balances.
		String newAccountId = this.commomBusinessComp.getCaseCharVal(newAcctChar, toDoCase);
		
		Account_Id newAcct = new Account_Id(newAccountId);
		
		List<ServiceAgreement_Id> saIDList = new ArrayList<ServiceAgreement_Id>();
		CmSaUtil_Impl saUtil = new CmSaUtil_Impl();
		List<CmSaArrearColDTO_Impl> paymentPriorityList = new ArrayList<CmSaArrearColDTO_Impl>();
		List<CmSaCurrentColDTO_Impl> currPaymentPriorityList = new ArrayList<CmSaCurrentColDTO_Impl>();
		
		saIDList = saUtil.getSAwithPendingPendingStopStopped(newAcct);
		logger.info("SAID list size-------------- >>>>>>>>>>>>>>>>>>>>>   " + saIDList.size());
		
		Map<String, List> saArrearMap = new HashMap<String, List>();
		Map<String, List> saCurrentMap = new HashMap<String, List>();
		
		List<CmSaArrearColDTO_Impl> saArrearList = null;
		List<CmSaCurrentColDTO_Impl> saCurrentList = null;
		BigDecimal totalSAAmt;
		CmAccountDue_Impl acctDue = new CmAccountDue_Impl();
		
		for (ServiceAgreement_Id saId:saIDList)
		{
			logger.info("SAID found are -------------------- >>>>>>>>>>>>>  " + saId);
			// Each row returned is one arrears bucket of the SA as of the system date. It is taken
			// with the fixed flags and limit passed here.
			List<ArrearsInfoArrearsCollection> arrearList = saUtil.getArrearsInfoOnSA(saId.getEntity(),Bool.FALSE,Bool.TRUE,Bool.FALSE,Bool.TRUE,new BigInteger("10000"),getSystemDateTime().getDate());
			
			saArrearList = new ArrayList<CmSaArrearColDTO_Impl>();
			saCurrentList = new ArrayList<CmSaCurrentColDTO_Impl>();
			
			// Starts from the SA's current balance. Arrears are taken off below to leave the part
			// that is not yet in arrears.
			totalSAAmt = acctDue.getSACurrentBalance(saId);
			CmSaCurrentColDTO_Impl saCurrentDto = new CmSaCurrentColDTO_Impl();
			
			for (ArrearsInfoArrearsCollection arrear : arrearList)
			{
				CmSaArrearColDTO_Impl saArrearDto = new CmSaArrearColDTO_Impl();
				saArrearDto.setSaId(saId);
				// The priority is the payment priority lookup id of the SA type, parsed as a
				// number. A value that is not numeric throws NumberFormatException. Every row of
				// one SA carries the same priority.
				saArrearDto.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType().getPaymentPriority().getLookupValue().fetchIdFieldValue().trim()));
				saArrearDto.setAmountCollection(arrear.getArrearsAmount().getAmount());
				saArrearDto.setDateCollection(arrear.getDaysAged());
				saArrearDto.setArrearDate(arrear.getArrearsDate());
				saArrearList.add(saArrearDto);
				
			}
			
			// For example, a balance of 300 with arrears rows of 120 and 80 leaves 100, which
			// becomes a current entry. A balance of 150 with arrears of 200 leaves -50, so no
			// current entry is made.
			if (saArrearList.size() > 0)
			{
				if (notNull(saArrearList.get(0).getSaId()))
				 {
					saArrearMap.put(saId.getIdValue().trim(), saArrearList );
					paymentPriorityList.addAll(saArrearList );
					
				 }
				
				for (CmSaArrearColDTO_Impl saArrearList1 : saArrearList )
				{
					totalSAAmt = totalSAAmt.subtract(saArrearList1.getAmountCollection());
				}
				
				
				if (totalSAAmt.compareTo(BigDecimal.ZERO) > 0)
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
				saCurrentDto.setSaId(saId);
				saCurrentDto.setPriority(new BigInteger(saId.getEntity().getServiceAgreementType().getPaymentPriority().getLookupValue().fetchIdFieldValue().trim()));
				saCurrentDto.setAmountCollection(totalSAAmt);
				saCurrentDto.setDateCollection(BigInteger.ZERO);
				saCurrentDto.setCurrentDate(getProcessDateTime().getDate());
				saCurrentList.add(saCurrentDto);
				
				
			}			
			
			
			if (saCurrentList.size() > 0)
			{
				if (notNull(saCurrentList.get(0).getSaId())
						&& (saCurrentList.get(0).getAmountCollection().compareTo(BigDecimal.ZERO) > 0))
				{
					saCurrentMap.put(saId.getIdValue().trim(), saCurrentList );
					currPaymentPriorityList.addAll(saCurrentList );
				}
				
			}
			
		}
		
		// Both maps below are keyed by SA, so this sort only fixes the order in which rows are
		// summed and logged. The payment order comes from sortHashMapByValues.
		Collections.sort(paymentPriorityList, new SaArrearComparator());
		Collections.sort(currPaymentPriorityList, new SaCurrentComparator());
		
		// arrearhm sums arrears by SA id, and arrearhm1 holds each SA's priority. The current maps
		// do the same for current amounts.
		HashMap<String,BigDecimal> arrearhm=new HashMap<String,BigDecimal>();
		HashMap<String,BigInteger> arrearhm1=new HashMap<String,BigInteger>();
		HashMap<String,BigDecimal> currenthm=new HashMap<String,BigDecimal>();
		HashMap<String,BigInteger> currenthm1=new HashMap<String,BigInteger>();
		BigDecimal amnt = new BigDecimal("0");
		for(CmSaArrearColDTO_Impl listVal: paymentPriorityList){
			logger.info("Main list Arrear SaId--->>>" + listVal.getSaId() + " Main list Arrear days -------->>>>>  " + listVal.getDateCollection() + " Main list Arrear priority--------->>>>   " + listVal.getPriority() + " Main list Arrear Amt-->>>" + listVal.getAmountCollection());
			arrearhm1.put(listVal.getSaId().getIdValue().toString(), listVal.getPriority());
			if (arrearhm.containsKey(listVal.getSaId().getIdValue().toString()))
			{
				amnt = arrearhm.get(listVal.getSaId().getIdValue().toString()).add(listVal.getAmountCollection());
			    arrearhm.put(listVal.getSaId().getIdValue().toString(), amnt);
		       } 
			
			else
		       {
				arrearhm.put(listVal.getSaId().getIdValue().toString(), listVal.getAmountCollection());
		       } 
		       
		  }
		
		BigDecimal amnt2 = new BigDecimal("0");
		
		for(CmSaCurrentColDTO_Impl listVal: currPaymentPriorityList){
			logger.info("Main list Current SaId--->>>" + listVal.getSaId() + " Main list Current days --------->>>>>  " + listVal.getDateCollection() + " Main list Current priority------>>>>   " + listVal.getPriority() + " Main list Current Amt-->>>" + listVal.getAmountCollection());
			currenthm1.put(listVal.getSaId().getIdValue().toString(), listVal.getPriority());
			if (currenthm.containsKey(listVal.getSaId().getIdValue().toString()))
			{
				amnt2 = currenthm.get(listVal.getSaId().getIdValue().toString()).add(listVal.getAmountCollection());
				currenthm.put(listVal.getSaId().getIdValue().toString(), amnt2);
		       } 
			
			else
		       {
				currenthm.put(listVal.getSaId().getIdValue().toString(), listVal.getAmountCollection());
		       } 
		       
		  }
		
		 
		 // sorting of map on priority or other key basis
		 
		 LinkedHashMap<String,  BigInteger> sortedListArrear = sortHashMapByValues(arrearhm1);
		 LinkedHashMap<String,  BigInteger> sortedListCurrent = sortHashMapByValues(currenthm1);	
		 
		 BigDecimal amountAdj;
		
		 // For example, take a sum of -500 with arrears of 200 on the first SA and 400 on the
		 // second. The first SA gets -200, leaving -300. On the second SA, -300 is not less than
		 // or equal to -400, so it takes the remaining -300, the sum becomes 0 and the loop stops.
		 for(Map.Entry<String,  BigInteger> entry : sortedListArrear.entrySet())
         {
			 
			    BigInteger pri = entry.getValue();
			    logger.info(">>>>>>>>>>>>>>>>priority<<<<<<<<<<<<<<<<<<<<<"+pri);
			    String saIdStr = entry.getKey();
			    ServiceAgreement_Id saIdNew = new ServiceAgreement_Id(saIdStr.trim());
			    String saType = saIdNew.getEntity().getServiceAgreementType().fetchIdSaType();
			    logger.info(">>>>>>>>>>>>>>>>SATYPE<<<<<<<<<<<<<<<<<<<<<"+saType);
	        	amountAdj = arrearhm.get(saIdStr);
	        	// Negating the debt puts it on the same sign as a credit sum, so the two can be
	        	// compared directly.
	        	amountAdj = new BigDecimal ("0").subtract(amountAdj);
	        	logger.info(">>>>>>>>>>>>>>>>amountAdj after negative<<<<<<<<<<<<<<<<<<<<<" + amountAdj);
			    
			    // True when the remaining credit is at least as large as this SA's debt, so the
			    // debt is covered in full. A positive sum never passes this test, so all of it
			    // goes to the first SA.
			    if(totalcurrentAmountSum.isLessThanOrEqual(new Money(amountAdj)))
			    {
			    	logger.info(">>>>>>>>>>>>>>>>First if<<<<<<<<<<<<<<<<<<<<<");
			        if(finalMap.containsKey(saIdNew))
			        {
			        	Money amntHm = finalMap.get(saIdNew).add(new Money(amountAdj));
			        	finalMap.put(saIdNew, amntHm);
			        	
			        }
			        else
			        {
			        
			        	finalMap.put(saIdNew, new Money(amountAdj));
			        }
			    
	        	totalcurrentAmountSum = totalcurrentAmountSum.subtract(new Money(amountAdj));
	        	logger.info(">>>>>>>>>>>>>>>>totalcurrentAmountSum<<<<<<<<<<<<<<<<<<<<<"+totalcurrentAmountSum);
			  }
			    else
			    {
			    	logger.info(">>>>>>>>>>>>>>>>Second if<<<<<<<<<<<<<<<<<<<<<");
			        if(finalMap.containsKey(saIdNew))
			        {
			        	Money amntHm = finalMap.get(saIdNew).add(totalcurrentAmountSum);
			        	finalMap.put(saIdNew, amntHm);
			        	
			        }
			        else
			        {
			        	// The rest of the sum goes to this SA and nothing is left to place, so
			        	// later SAs in this loop get nothing.
			        	finalMap.put(saIdNew, totalcurrentAmountSum);
			        }
			        totalcurrentAmountSum = new Money("0");
			    	break;
			    }
			    
			}
		
		 // Current debt is served only with what the arrears loop left over.
		 for(Map.Entry<String,  BigInteger> entry : sortedListCurrent.entrySet())
         {
			 
			    BigInteger pri = entry.getValue();
			    logger.info(">>>>>>>>>>>CurrentList>>>>>priority<<<<<<<<<<<<<<<<<<<<<"+pri);
			    String saIdStr = entry.getKey();
			    ServiceAgreement_Id saIdNew = new ServiceAgreement_Id(saIdStr.trim());
			    String saType = saIdNew.getEntity().getServiceAgreementType().fetchIdSaType();
			    logger.info(">>>>>>>>>>>>>>>>SATYPE<<<<<<<<<<<<<<<<<<<<<"+saType);
	        	amountAdj = currenthm.get(saIdStr);
	        	amountAdj = new BigDecimal ("0").subtract(amountAdj);
	        	logger.info(">>>>>>>>>>>>>>>>amountAdj after negative<<<<<<<<<<<<<<<<<<<<<" + amountAdj);
			    
			    // When the arrears loop has already brought the sum to zero, the first SA here
			    // fails this test and gets zero added, and the loop ends.
			    if(totalcurrentAmountSum.isLessThanOrEqual(new Money(amountAdj)))
			    {
			    	logger.info(">>>>>>>>CurrentList>>>>>>>>First if<<<<<<<<<<<<<<<<<<<<<");
			        if(finalMap.containsKey(saIdNew))
			        {
			        	Money amntHm = finalMap.get(saIdNew).add(new Money(amountAdj));
			        	finalMap.put(saIdNew, amntHm);
			        	
			        }
			        else
			        {
			        
			        	finalMap.put(saIdNew, new Money(amountAdj));
			        }
			    
	        	totalcurrentAmountSum = totalcurrentAmountSum.subtract(new Money(amountAdj));
	        	logger.info(">>>>>>>>>>>>>>>>totalcurrentAmountSum<<<<<<<<<<<<<<<<<<<<<"+totalcurrentAmountSum);
			  }
			    else
			    {
			    	logger.info(">>>>>>>>CurrentList>>>>>>>>Second if<<<<<<<<<<<<<<<<<<<<<");
			        if(finalMap.containsKey(saIdNew))
			        {
			        	Money amntHm = finalMap.get(saIdNew).add(totalcurrentAmountSum);
			        	finalMap.put(saIdNew, amntHm);
			        	
			        }
			        else
			        {
			        	finalMap.put(saIdNew, totalcurrentAmountSum);
			        }
			        totalcurrentAmountSum = new Money("0");
			    	break;
			    }
			    
			}
		 
			 	
		 		
			 // HashMap order is unspecified, so the adjustments are created in no set order. Each
			 // entry, even one that is zero, gives one transfer adjustment.
			 for (ServiceAgreement_Id saId : finalMap.keySet()) {
		            Money amount = finalMap.get(saId);
		            logger.info(">>>>>>>>>>>>>>>>Final Adjustment<<<<<<<<<<<<<<<<<<<<<"+saId+"--"+amount);
		            createAdjustmentForAmount(saId,amount);
		        }
			  
		 
		// A negative sum here means credit is left after every arrears and current amount found
		// was covered.
		if ( totalcurrentAmountSum.isLessThan(new Money ("0")))
		{
			logger.info(">>>>>>>>>>>>>>>>Third if<<<<<<<<<<<<<<<<<<<<<");
			ExcessCrSA = getExcessCredtitSA(newAcct);
			String custClass = null;
			ServiceAgreementType saType = null;
			ServiceAgreement ecsa = null;
			// When the account has no SA that can hold the credit, a new one is created with the
			// SA type mapped from the account's customer class.
			if (isNull(ExcessCrSA))
				{
				custClass = newAcct.getEntity().getCustomerClass().getId().getIdValue().trim();
				saType = getECSATypeforEnergySAType(custClass);
				ecsa = createECSA(saType,newAcct);
				ExcessCrSA=ecsa.getId();
				}
			
			AdjustmentType_Id adj1 = null;
			adj1 = new AdjustmentType_Id(getAdjTypeTFR());
			logger.info(">>>>>>>>>>>>>SAID>>" + ExcessCrSA + ">>>>>>>>totCurrentAmount>>>>>" +  totalcurrentAmountSum);
			// Unlike the first phase, the signed amount is passed here, so the leftover credit
			// keeps its negative sign.
			commomBusinessComp.createAdjustment(adj1.getEntity(),ExcessCrSA, totalcurrentAmountSum.getAmount().toString());
			
		}
		logger.info("***************Inside Invoke End CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Impl ***************");
		
		}
	 /**
	  * Creates one transfer-type adjustment with the signed amount. It relies on the
	  * commomBusinessComp field that invoke assigns before the priority loops.
	  */
	 private void createAdjustmentForAmount(ServiceAgreement_Id saId, Money amount) {
		    AdjustmentType_Id adj1 = null;
			adj1 = new AdjustmentType_Id(getAdjTypeTFR());
	        commomBusinessComp.createAdjustment(adj1.getEntity(), saId, amount.getAmount().toString());
	        logger.info(">>>>>>>>>>>>>SAID>>" + saId + ">>>>>>>>Adjamount>>>>>" +  amount);
	    }
	
	 /**
	  * Both lists are sorted. For each value in ascending order, the first key still unused whose
	  * value equals it is taken and then removed, so every key appears once. For example, {B=2,
	  * A=2, C=1} gives C, A, B.
	  */
	 private LinkedHashMap<String, BigInteger> sortHashMapByValues(HashMap<String, BigInteger> passedMap) {
		  List<String> mapKeys = new ArrayList<String>  (passedMap.keySet());
		  List<BigInteger> mapValues = new ArrayList<BigInteger> (passedMap.values());
		  Collections.sort(mapValues);
		  Collections.sort(mapKeys);
		    
		  LinkedHashMap<String, BigInteger> sortedMap =
		     new LinkedHashMap<String, BigInteger>();
		      
		  Iterator<BigInteger> valueIt = mapValues.iterator();
		  while (valueIt.hasNext()) {
		     BigInteger val = valueIt.next();
		     Iterator<String> keyIt = mapKeys.iterator();
		      
		     while (keyIt.hasNext()) {
		       String key = keyIt.next();
		       BigInteger comp1 = passedMap.get(key);
		       BigInteger comp2 = val;
		      
		       // Matching uses BigInteger.equals, so ties are resolved only by the order of the
		       // sorted keys.
		       if (comp1.equals(comp2)){
		          keyIt.remove();
		          sortedMap.put(key, val);
		          break;
		       }
		     }
		  }
		   return sortedMap;
		 }
	class SaArrearComparator implements Comparator<CmSaArrearColDTO_Impl> {
	    @Override
	    public int compare(CmSaArrearColDTO_Impl sacol1, CmSaArrearColDTO_Impl sacol2) {
	        // Comparing the second object to the first gives descending order.
	        int flag = sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
	        if (flag == 0 )
	        {
	        	flag=sacol1.getPriority().compareTo(sacol2.getPriority());
	        }
	        
	        return flag; //days aged descending, then priority ascending
	    }
	}	
	
	class SaCurrentComparator implements Comparator<CmSaCurrentColDTO_Impl>{
		@Override
	    public int compare(CmSaCurrentColDTO_Impl sacol1, CmSaCurrentColDTO_Impl sacol2) {
	        // Every current entry is built with DateCollection zero, so this comparison always
	        // ties and the order rests on priority alone.
	        int flag = sacol2.getDateCollection().compareTo(sacol1.getDateCollection());
	        if (flag == 0 )
	        {
	        	flag=sacol1.getPriority().compareTo(sacol2.getPriority());
	        }
	        
	        return flag; //days aged descending, then priority ascending
	    }
	}

	/**
	 * Looks for an SA on the account whose type allows overpayment and that is neither closed nor
	 * canceled. It takes the first row in start-date order as set by orderBy.
	 */
	private ServiceAgreement_Id getExcessCredtitSA(Account_Id acctId) {
		 StringBuilder strQuery = new StringBuilder();
		    strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		    strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		    strQuery.append(" and sa.account =:acctId ");
		    strQuery.append(" and saTyp.doNotOverpay ='N'  ");
		    strQuery.append(" and sa.status not in (:statusFlg1, :statusFlg2)");
		    Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		    saQuery.bindId("acctId", (StringId) acctId);
		    saQuery.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.CLOSED);
		    saQuery.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.CANCELED);
		    saQuery.addResult("saId", "sa.id");
		    saQuery.addResult("startDate", "sa.startDate");
		    saQuery.orderBy("startDate" , -1);
		    if (notNull(saQuery.firstRow()))
		    {
		    QueryResultRow qryMasterSA = saQuery.firstRow();
		    EcSAId = (ServiceAgreement_Id) qryMasterSA.get("saId");
		    }   

		    return EcSAId;
	}
	
	/**
	 * Finds the ECSA type code for a customer class by matching a characteristic value to the
	 * class. When the class is null, the characteristic type is not predefined, or no value
	 * matches, the type id is built with a null code.
	 */
	private ServiceAgreementType getECSATypeforEnergySAType(String custClass)
	{
		String charValueECSA = null;
		if (notNull(custClass))
		{
			CharacteristicType_Id saTypeChar = new CharacteristicType_Id(getCustClassToEcsaMapping().getId().getIdValue().toString().trim());
		if ((saTypeChar.getEntity().getCharacteristicType()).isPredefinedValue())
		{
			// the description of the value matching the customer class holds the ECSA type
			Set charValuesSet=(saTypeChar.getEntity().getValues().asSet());
			 Iterator  charIterator = charValuesSet.iterator();
			 while (charIterator.hasNext())
			 {
				 CharacteristicValue charValueOfAllSA  = (CharacteristicValue) charIterator.next();
				 if (charValueOfAllSA.fetchIdCharacteristicValue().trim().equalsIgnoreCase(custClass))
				 {
					charValueECSA =  charValueOfAllSA.fetchLanguageDescription().toString().trim();
					break;
				 }
				 
			 }
		
		}
		 
		}
		ServiceAgreementType_Id ecserviceagreeType_Id = new ServiceAgreementType_Id(getCisDivision(),charValueECSA);
		
		return ecserviceagreeType_Id.getEntity();
	}
	
	/**
	 * Builds a pending-start SA on the given account with the type code of the given SA type under
	 * the CIS division. saveChanges runs right after newEntity so the new SA exists before the
	 * transfer adjustment is made on it.
	 */
	private ServiceAgreement createECSA(ServiceAgreementType eachecSAType, Account_Id acctId)
	{
		ServiceAgreement newECServiceAgree = null;
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(acctId);
		sadto.setBusinessActivityDescription("ECSA");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		// The currency comes from the case's account, not from acctId.
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setId(null);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDivision(),eachecSAType.fetchIdSaType().toString().trim()));
		
		newECServiceAgree = sadto.newEntity();
		saveChanges();
		return newECServiceAgree;
	}
	
	
}
