/*
 * Works out the amount to offer for payment on an account. Both balance methods start from the
 * account's current balance and then call checkForToDoApproval. That method asks a business
 * service for the account's part-pay To Do entries and checks the first entry after sorting. If
 * that entry was completed within the configured number of days and in the current month, it
 * stores the entry's approved amount and case id in fields. An approved amount replaces the
 * balance when its case has no PRTCASE value; otherwise checkLPSCAmt may add the LPSC Amount from
 * the latest completed bill. The fields carry results between calls, so getStrCaseId reflects the
 * last balance call on this instance.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Class used to check if partial payment approval exists for account in the last configured days. If approval exists the approved amount is used as the amount for payment
 */
public class CmDispAmtForPaymentHr_Impl extends GenericBusinessComponent implements CmDispAmtForPaymentHr {

	/**
	 * Account loaded by checkForToDoApproval; getPartPayDaysFromFC reads its division, so it must
	 * be set before that method runs.
	 */
	Account acc;

	BigDecimal accountDue = new BigDecimal("0");
	/**
	 * Approved part-pay amount from the PRTPYAMT characteristic, reset to zero on each check; zero
	 * means no approval was found.
	 */
	BigDecimal partialPayApproved = new BigDecimal("0");
	BigDecimal caseId = new BigDecimal("0");
	/**
	 * Case id from the approved To Do entry's CASE characteristic, reset to empty on each check.
	 */
	String strCaseId = "";
	/**
	 * Day window read from feature configuration; a value of zero means no entry can count as an
	 * approval.
	 */
	Integer partPayDays;
	/**
	 * First To Do entry after sorting, kept from the last check that found any entries.
	 */
	ToDoEntry latestToDo;
	/**
	 * Set by each balance call to whether the approved amount replaced the balance; getStrCaseId
	 * depends on it.
	 */
	Boolean partPaymentApp=Boolean.FALSE;
	

	private final static Logger logger = LoggerFactory.getLogger(CmDispAmtForPaymentHr_Impl.class);

	/**
	 * Logic to fetch the Amount for payment: the approved partial payment amount if one exists, otherwise the account due including LPSC Amount, rounded to whole units.
	 */
	public BigDecimal getAccountCurrentBalance(Account_Id accId) {
		   // The result is the current balance, or the approved part-payment amount when one
		   // applies, rounded at the end to zero decimals.
		   BigDecimal accDue = new BigDecimal("0");
			CmAccountDue acctDue=new CmAccountDue_Impl();
			Boolean partPaymt = Boolean.FALSE;
			accDue=acctDue.getAccCurrBalance(accId);
		
			// Method checks for PRTPYAMT C type on Part pay ToDo Entry and assigns to partialPayApproved variable.
	    	checkForToDoApproval(accId.getIdValue());
	    	// A zero amount means no usable approval, so the PRTCASE lookup is skipped.
	    	if(partialPayApproved.compareTo(BigDecimal.ZERO)!=0){
	        	CmCommonBusinessComp_Impl businessComp_Impl = new CmCommonBusinessComp_Impl();
	        	// Reads the PRTCASE characteristic on the To Do case named by strCaseId; the
	        	// approved amount is used only when that value is blank or null.
	        	String  peIdAgainstPRTCASE = (businessComp_Impl.getCaseCharVal((new CharacteristicType_Id("PRTCASE")).getEntity(), (new ToDoCase_Id(strCaseId)).getEntity()));
	       if(isBlankOrNull(peIdAgainstPRTCASE)){						 
	    	   accDue=partialPayApproved;	
	    	   partPaymt =Boolean.TRUE;
		   }
	    	}
			// The LPSC Amount is added only to a plain balance, never to an approved part-payment
			// amount.
			if(!partPaymt)
			accDue=checkLPSCAmt(accId,accDue);
			// Half-up to whole units: 1234.50 becomes 1235 and 1234.49 becomes 1234.
			accDue=accDue.setScale(0, BigDecimal.ROUND_HALF_UP);
			// Stored so that getStrCaseId returns the case id only when the approved amount was
			// used.
			partPaymentApp=partPaymt;
			return accDue;
	    }
	
	/**
	 * Method used to fetch Account current balance for MDM flow
	 */
	public BigDecimal getAccountCurrentBalanceMDM(Account_Id accId) {
		   // Same steps as getAccountCurrentBalance, except that the result keeps its scale and is
		   // not rounded.
		   BigDecimal accDue = new BigDecimal("0");
			CmAccountDue acctDue=new CmAccountDue_Impl();
			Boolean partPaymt = Boolean.FALSE;
			accDue=acctDue.getAccCurrBalance(accId);
		
			// Method checks for PRTPYAMT C type on Part pay ToDo Entry and assigns to partialPayApproved variable.
	    	checkForToDoApproval(accId.getIdValue());
	    	if(partialPayApproved.compareTo(BigDecimal.ZERO)!=0){
	        	CmCommonBusinessComp_Impl businessComp_Impl = new CmCommonBusinessComp_Impl();
	        	String  peIdAgainstPRTCASE = (businessComp_Impl.getCaseCharVal((new CharacteristicType_Id("PRTCASE")).getEntity(), (new ToDoCase_Id(strCaseId)).getEntity()));
	       if(isBlankOrNull(peIdAgainstPRTCASE)){						 
	    	   accDue=partialPayApproved;	
	    	   partPaymt =Boolean.TRUE;
		   }
	    	}
			if(!partPaymt)
			accDue=checkLPSCAmt(accId,accDue);
			partPaymentApp=partPaymt;
			return accDue;
	    }
	
	/**
	 * Method used to check for LPSC Amount on latest completed bill
	 * @param accId
	 * @param accDue
	 * @return total amount due including LPSC Amount for consumer.
	 */
	public BigDecimal checkLPSCAmt(Account_Id accId, BigDecimal accDue) {
		// Tests the integer part, so a balance of 1.75 (intValue 1), or any credit, is returned
		// unchanged without reading any bill.
		if(accDue.intValue()>1)
		{
			CmAccountIdSearch_Impl accountIdSearch_Impl =new CmAccountIdSearch_Impl();
			// Latest completed bill found with the "E" flag; when there is none, the balance
			// stands.
			Bill bill = accountIdSearch_Impl.getLatestOffcyleOrNonOffcyleCompletedBill(accId, "E");
			 if(isNull(bill))
				 return accDue;
			 // If the search component reports the charge as already levied on this bill, nothing
			 // is added.
			 if(accountIdSearch_Impl.checkLpscleviedOrNot(bill.getId()).isTrue()){
				 return accDue;
			 }
			 Date billDueDate = bill.getLatePaymentChargeDate();
			 // The day before the late payment charge date must be earlier than today. With a
			 // charge date of the 10th, the amount is added from the 10th onward but not on the
			 // 9th.
			 billDueDate = billDueDate.addDays(-1) ;
			 if(!billDueDate.isBefore(getSystemDateTime().getDate())){
				 return accDue;
			 }
			 		
			Set billChars = bill.getCharacteristics().asSet();
			Iterator j = billChars.iterator();
			while (j.hasNext()) {
				BillCharacteristic billChar = (BillCharacteristic) j.next();
				CharacteristicType_Id billCharId = billChar.getDTO().getId().getCharacteristicType().getId();
				String billCharacteristicType = billCharId.getIdValue().trim();
				// Only the first LPSAMT characteristic is added, matched after trimming and
				// ignoring case; its ad hoc value must parse as a decimal.
				if (billCharacteristicType.equalsIgnoreCase("LPSAMT")) {
					String charVal = billChar.getAdhocCharacteristicValue();
					BigDecimal lpscCharVal = new BigDecimal(charVal.trim());
					accDue = accDue.add(lpscCharVal);
					break;
				}
			}
		}
		return accDue;
	}
	
	/**
	 * Method to retrieve part pay To Do Entries of the account
	 * @param accId
	 */
	public void checkForToDoApproval(String accId) {
		// Fills partialPayApproved and strCaseId for the account, resetting both first so that an
		// earlier call leaves nothing behind; they stay zero and empty when no entry qualifies.
		String ToDoPRTEntryById = "CM-RetrievePartPyToDo";
		partialPayApproved = new BigDecimal("0");
		strCaseId = "";
		// An invalid or unknown account id is reported with the invalid account message through
		// addError.
		if(isBlankOrNull(accId) || isNull(new Account_Id(accId)) || isNull(new Account_Id(accId).getEntity())){
			addError(MessageRepository.invalidAccount());
			}
		Document requestPP = DocumentHelper.createDocument();
		Element rootPP = requestPP.addElement(ToDoPRTEntryById);
		rootPP.addElement("accountId").addText(accId);
		acc = (new Account_Id(accId)).getEntity();
		// The To Do type filter depends on the account's division; for any other division the
		// request carries no type.
		if (acc.getDivisionId().getIdValue().equalsIgnoreCase("DHBVN")) {
			rootPP.addElement("toDoType").addText("CM-DHPRT");
		}else if (acc.getDivisionId().getIdValue().equalsIgnoreCase("UHBVN")) {
			rootPP.addElement("toDoType").addText("CM-UHPRT");
		}
		Document resultPP = BusinessServiceDispatcher.execute(requestPP);
		rootPP = resultPP.getRootElement();
		List listElement = rootPP.elements("results");
		Iterator toDoIter = listElement.iterator();
		ArrayList<ToDoEntry> todoList = new ArrayList<ToDoEntry>();
		while (toDoIter.hasNext()) {
			Element resultRoot = (Element) toDoIter.next();
			String toDoIdStr = resultRoot.element("todoId").getData().toString();
			ToDoEntry_Id tdId = new ToDoEntry_Id(toDoIdStr);
			ToDoEntry tdEntry = tdId.getEntity();
			todoList.add(tdEntry);
		}
		CompareHrToDo compareHrToDoObj = new CompareHrToDo();
		// Sorted with CompareHrToDo, and only element 0 is examined afterwards.
		Collections.sort(todoList, compareHrToDoObj);
		if (!todoList.isEmpty()) {
			partPayDays = getPartPayDaysFromFC();
			latestToDo= todoList.get(0);
			Long dateDiff = getSystemDateTime().getDate().difference(latestToDo.getCompletedDatetime().getDate()).getTotalDays();
			// With a window of 5 days, an entry completed 3 days ago in the current month
			// qualifies. One completed 2 days ago but in the previous month does not qualify, and
			// a window of 0 never qualifies.
			if(partPayDays != 0 && dateDiff <= partPayDays && latestToDo.getCompletedDatetime().getMonth() == getSystemDateTime().getMonth()){
				logger.debug(new StringBuilder().append("Approval exists in last ").append(partPayDays).append(" days").toString());
				ToDoEntryCharacteristics tdChars = latestToDo.getCharacteristics();
				for (ToDoEntryCharacteristic tdChar : tdChars){
					// The ad hoc value must parse as a decimal; when several PRTPYAMT rows exist,
					// the last one read wins.
					if(tdChar.getId().getCharacteristicTypeId().getIdValue().equals(new String("PRTPYAMT"))){
						partialPayApproved = new BigDecimal(tdChar.getAdhocCharacteristicValue());
					}
					if(tdChar.getId().getCharacteristicTypeId().getIdValue().trim().equals(new String("CASE"))){
						// A blank CASE foreign key gives a fixed default case id instead of an
						// empty one.
						strCaseId = (!isBlankOrNull(tdChar.getCharacteristicValueForeignKey1())) ? tdChar.getCharacteristicValueForeignKey1().trim() : "0000000000";
							}
				}
				return;
				}
			}
	}

	/**
	 * The option type is chosen by division code, with a general type for any other division. When
	 * several options come back the last value wins, and with none the result stays 0.
	 */
	private Integer getPartPayDaysFromFC() {
		Integer ppDays =0;
		String divisionCd = acc.getDivisionId().getIdValue().trim();
		List<FeatureConfigurationOptionData> partDays;
		if (divisionCd.equals("DHBVN")){
			partDays = getFCValues("DPPD");
			for(final FeatureConfigurationOptionData fc : partDays){
				ppDays = new Integer(fc.getOptionValue().trim());			
			}
		} else if (divisionCd.equals("UHBVN")){
			partDays = getFCValues("UPPD");
			for(final FeatureConfigurationOptionData fc : partDays){
				ppDays = new Integer(fc.getOptionValue().trim());			
			}
		} else {
			partDays = getFCValues("PDAY");
			for(final FeatureConfigurationOptionData fc : partDays){
				ppDays = new Integer(fc.getOptionValue().trim());			
			}
		}
		logger.debug(new StringBuilder().append("Part Pay To Do days value from FC ").append(ppDays).toString());
		return ppDays;
	}

	/**
	 * Reads feature configuration options of the given type under the HR external system type. An
	 * empty result reports the part-pay days required message and is still returned, so callers
	 * loop over nothing.
	 */
	private List<FeatureConfigurationOptionData> getFCValues(String optionType) {
		final ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class,"HR");
		final FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();
		final List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.getFeatureConfigurationOptions(null, optionType, extSysType);
		if (listFeatureConfigOptionData.isEmpty()){
			final ServerMessage message = MessageRepository.partPayDaysRequired();
			addError(message);
		}
		return listFeatureConfigOptionData;
	}

	
	/**
	 * Returns the case id only when the last balance call used the approved part-payment amount;
	 * otherwise it returns null.
	 */
	public String getStrCaseId(){
		if(partPaymentApp){
		return strCaseId;
		}
		
		else return null;
		
	}

}
