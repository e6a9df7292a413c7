/*
 * Works out the amount to show an account for payment. getAccountCurrentBalance gets a rebate from
 * the rebate validator and a current balance from CMAccountDue, then calls checkForToDoApproval.
 * That method asks a business service for partial-payment To Do entries and returns an approved
 * partial amount when the first sorted entry was completed recently enough. The call also sets the
 * acc and latestToDo fields, which getPartPayDaysFromFC and the rest of getAccountCurrentBalance
 * read, so it must run before them.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMDispAmtForPayment_Impl extends GenericBusinessComponent implements CMDispAmtForPayment {

	/**
	 * Loaded by checkForToDoApproval; getPartPayDaysFromFC reads its division, so it holds a value
	 * only after that call.
	 */
	Account acc;
	BigDecimal accountDue = new BigDecimal("0");
	/**
	 * Day limit read from feature configuration; a value of zero means no approval counts.
	 */
	Integer partPayDays;
	/**
	 * First To Do entry after sorting, assigned only when the service returned at least one entry;
	 * getAccountCurrentBalance reads it only after a nonzero approved amount, which can arise only
	 * once this is set.
	 */
	ToDoEntry latestToDo;
	BigDecimal amntRebate = new BigDecimal("0");
	private static final Logger logger = LoggerFactory.getLogger(CMDispAmtForPayment.class);

	/**
	 * Returns the due rounded to whole units: the CMAccountDue balance when there is no recent
	 * approval, otherwise the approved partial amount if no frozen payment followed the approval,
	 * or else the balance plus the rebate.
	 */
	@Override
	public BigDecimal getAccountCurrentBalance(Account_Id accId) {
		
		BigDecimal accDue = new BigDecimal("0");
		BigDecimal rebateAmount = new BigDecimal("0");
		// A null row means no rebate applies, and the rebate stays zero.
		QueryResultRow resultRow = (new CmPaymentRebateValidate_Impl()).validateRebate(accId,this.getSystemDateTime().getDate());
		if(resultRow!=null ){
			rebateAmount = (BigDecimal) resultRow.get("payRebate");
			logger.info("Rebated Bill Amount is "+rebateAmount);
		}
		CMAccountDue acctDue = new CMAccountDue_Impl();
		accDue = acctDue.getAccCurrBalance(accId,rebateAmount);
		
			// Zero means no qualifying approval, so the balance above is used unchanged.
			BigDecimal partialPay = checkForToDoApproval(accId.getIdValue());
			if(partialPay.compareTo(BigDecimal.ZERO)!=0 ){ 
				
				// latestToDo is always set at this point, because a nonzero amount is produced
				// only after it is assigned.
				DateTime toDoComplDateTime = latestToDo.getCompletedDatetime();
				
				// Payments frozen after the partial payment approval was completed
				PreparedStatement stmt = createPreparedStatement("select p.acct_id, p.pay_amt, pe.pay_dt, pe.cre_dttm from ci_pay p, ci_pay_event pe  where pay_status_flg ='50' "
						+ " and p.pay_event_id = pe.pay_event_id "
						+" and acct_id=:accId and pe.cre_dttm > :todoDtTime");
				
				stmt.bindId("accId", (StringId)accId);
				stmt.bindDateTime("todoDtTime", toDoComplDateTime);
				
				List<SQLResultRow> list_ = stmt.list();
				BigDecimal paymentAfterApp = new BigDecimal("0");
				// Sums every frozen payment created after the approval; for example, payments of
				// 200 and 300 give 500.
				for(SQLResultRow sRow : list_){
					paymentAfterApp = paymentAfterApp.add(sRow.getBigDecimal("PAY_AMT"));
					logger.debug("ACCT_ID "+sRow.get("ACCT_ID"));
					logger.debug("PAY_AMT "+sRow.getBigDecimal("PAY_AMT"));
					logger.debug("CRE_DTTM "+sRow.getDateTime("CRE_DTTM"));
				}
				stmt.close();
				
				// With no later frozen payment the approved partial amount replaces the balance;
				// otherwise the rebate amount is added to the balance.
				if(paymentAfterApp.equals(BigDecimal.ZERO)){
					accDue = partialPay;						
					logger.info("Showing partial payment amount "+accDue);
				}
				else{
					logger.info("No rebate given due to Partial payment........................");
					accDue = accDue.add(rebateAmount);
				}		
			}
		// Rounds half up to a whole number, so 1234.50 becomes 1235 and 1234.49 becomes 1234.
		accDue = accDue.setScale(0, BigDecimal.ROUND_HALF_UP);
		return accDue;
		
	}
	
	/**
	 * Returns the PRTPYAMT value of the first sorted partial-payment To Do entry, or zero when
	 * there is no entry, the day limit is zero, the entry was completed more than the limit in
	 * days ago, or it was completed in a different month from the system date.
	 */
	@Override
	public BigDecimal checkForToDoApproval(String accId){
		BigDecimal partialPayApproved = new BigDecimal("0");
		
		if(this.isBlankOrNull(accId) || this.isNull(new Account_Id(accId)) || this.isNull(new Account_Id(accId).getEntity())){
			this.addError(MessageRepository.invalidAccount());
		}
		Document requestPP = DocumentHelper.createDocument();
		Element rootPP = requestPP.addElement("CM-RetrievePartPyToDo");
		rootPP.addElement("accountId").addText(accId);
		
		//Added to choose To Do Type as per Division for Discom
		acc = (new Account_Id(accId)).getEntity();
		if(  acc.getDivisionId().getIdValue().equalsIgnoreCase("DVVNL"))
		{
			rootPP.addElement("toDoType").addText("CM-DVPRT");		 		
		}
		else if(  acc.getDivisionId().getIdValue().equalsIgnoreCase("MVVNL") )
		{
			rootPP.addElement("toDoType").addText("CM-MVPRT");		 		
		}
		else if(  acc.getDivisionId().getIdValue().equalsIgnoreCase("PUVNL") )
		{
			rootPP.addElement("toDoType").addText("CM-PUPRT");		 		
		}
		else if(  acc.getDivisionId().getIdValue().equalsIgnoreCase("PVVNL")){
			rootPP.addElement("toDoType").addText("CM-PVPRT");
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
		CompareToDo compareToDoObj = new CompareToDo();
		// Sorted with CompareToDo so that get(0) below picks the entry this method treats as the
		// latest.
		Collections.sort(todoList,compareToDoObj);
		
		if(!todoList.isEmpty()){

			partPayDays = getPartPayDaysFromFC();
			
			latestToDo = todoList.get(0);
			// Whole days from completion to today; with a limit of 7, completion on the 3rd and
			// today the 8th give 5, which qualifies only if both dates fall in the same month.
			Long dateDiff= (getSystemDateTime().getDate().difference(latestToDo.getCompletedDatetime().getDate())).getTotalDays();
					
			if(partPayDays != 0 && dateDiff <= partPayDays && latestToDo.getCompletedDatetime().getMonth() == getSystemDateTime().getMonth()){
				logger.debug("Approval exists in last "+ partPayDays + " days");
				ToDoEntryCharacteristics tdChars = latestToDo.getCharacteristics();
				
				// If several characteristics have type PRTPYAMT, the last one read wins.
				for(ToDoEntryCharacteristic tdChar: tdChars){
					if(tdChar.getId().getCharacteristicTypeId().getIdValue().equals(new String("PRTPYAMT"))){
						partialPayApproved = new BigDecimal(tdChar.getAdhocCharacteristicValue());
					}
				}
			}
			
			
		}
		
		return partialPayApproved;
	}
	
	/**
	 * Maps the account's division to an option type, with PDAY for any other division, and parses
	 * the value; with several options the last one wins, and with none the result stays 0.
	 */
	private Integer getPartPayDaysFromFC(){
		Integer ppDays = 0;
		String divisionCd = acc.getDivisionId().getIdValue().trim();

		if (divisionCd.equals("PVVNL")) {

			List<FeatureConfigurationOptionData> partDays = getFCValues("PPPD");
			for (FeatureConfigurationOptionData fc : partDays) {
				ppDays = new Integer(fc.getOptionValue().trim());
			}

		}

		else if (divisionCd.equals("PUVNL")) {

			List<FeatureConfigurationOptionData> partDays = getFCValues("PUPP");
			for (FeatureConfigurationOptionData fc : partDays) {
				ppDays = new Integer(fc.getOptionValue().trim());
			}			

		}

		else if (divisionCd.equals("MVVNL")) {

			List<FeatureConfigurationOptionData> partDays = getFCValues("MPPD");
			for (FeatureConfigurationOptionData fc : partDays) {
				ppDays = new Integer(fc.getOptionValue().trim());
			}
			
		} 
		// Part Pay Days for DISCOM
		else if (divisionCd.equals("DVVNL")) {

			List<FeatureConfigurationOptionData> partDays = getFCValues("DPPD");
			for (FeatureConfigurationOptionData fc : partDays) {
				ppDays = new Integer(fc.getOptionValue().trim());
			}			

		}
		else {
			
			List<FeatureConfigurationOptionData> partDays = getFCValues("PDAY");
			for (FeatureConfigurationOptionData fc : partDays) {
				ppDays = new Integer(fc.getOptionValue().trim());
			}

		}
	logger.debug("Part Pay To Do days value from FC "+ ppDays );
	return ppDays;
	}

	/**
	 * Fetches options of the given type for the UPCL external system type; an empty list records a
	 * required-days error but is still returned.
	 */
	private List<FeatureConfigurationOptionData> getFCValues(String optionType){
		
		
		ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "UPCL");

		FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();
		List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.getFeatureConfigurationOptions(null, optionType, extSysType);
		
		if (listFeatureConfigOptionData.isEmpty()) {
			ServerMessage message = MessageRepository.partPayDaysRequired();
			addError(message);
		}
		
		return listFeatureConfigOptionData;
	
	}

}
