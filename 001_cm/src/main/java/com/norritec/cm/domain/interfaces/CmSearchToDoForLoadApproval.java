package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmSearchToDoForLoadApproval extends CmSearchToDoForLoadApproval_Gen {
	
	private Logger logger = LoggerFactory.getLogger(CmSearchToDoForLoadApproval.class);
	/**
	 * FAIL and SUCCESS are the two values this class writes to STATUS_LBL.
	 */
	public static final String FAIL = "F";
	public static final String SUCCESS = "S";
	
	DataElement root = null;
	String userIdParam = null;
	String errorMsg = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
	
		logger.info("Read Method Invoked >>>>>> ");
		
		root = new DataElement();
		
		// Only the first option's value is read. With no options, read takes the failure branch at
		// the end.
		FeatureConfiguration_Id ff_id = new FeatureConfiguration_Id("MOBTODO");
		FeatureConfiguration ff = ff_id.getEntity();
		Iterator<FeatureConfigurationOption> optItr = ff.getOptions().iterator();
		String toDoTypes = null;
		if(optItr.hasNext())
		{
			toDoTypes = (optItr.next().getValue().trim());
			logger.info("***---Fetched To Do Types ---***" + toDoTypes.trim());	
			// Items are not trimmed one by one. A value of "T1,T2" becomes 'T1','T2', but "T1, T2"
			// becomes 'T1',' T2' with the space inside the quotes.
			String [] toDoType = toDoTypes.split(",");
			
			int count = 0;
			StringBuilder tdTypeStr = new StringBuilder("");
			for(String toDoTypeCode :toDoType)
			{
				tdTypeStr.append("'").append(toDoTypeCode).append("'");
				++count;
				// A comma goes only between items. With three codes, commas follow the first and
				// second items because count is 1 and then 2, both below 3.
				if(count < toDoType.length)
				{
					tdTypeStr.append(",");
				}		
			}
			logger.info("***---Maniulating Fetched To Do Types ---***" + tdTypeStr.toString().trim());	
			
			userIdParam = getInputHeader().get(CmSearchToDoForLoadApproval_Gen.STRUCTURE.HEADER.USER_ID);
			if(userIdParam != null)
			{
				userIdParam = userIdParam.trim();
			}
			logger.info("***---User Id Param ---***" + userIdParam);
			
			// A missing or empty id stops here with status F and an error description, and no
			// query runs.
			if(isNull(userIdParam))
			{
				errorMsg = "User id should not be empty";
				logger.info("***---User Id is NULL ---***");
				root.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.STATUS_LBL, FAIL);
				root.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			else
			{
				// SUCCESS is set before the list is built, so it stays even when the query finds
				// no entries.
				root.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.STATUS_LBL, SUCCESS);
			}
			
			fetchTodoDetails(userIdParam, tdTypeStr.toString().trim());
			return root;
		}
		else
		{
			// No options on MOBTODO means no types to search for, so the response carries F and
			// this message.
			errorMsg = "Feature Config Missing No Todotypes Avaliable";
			logger.info("***---feature COnfig Missing No Todotypes Avaliable ---***");
			root.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.STATUS_LBL, FAIL);
			root.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			
		}
		
		return root;
	}


	private void fetchTodoDetails(String userId, String toDoTypes)
	{
		logger.info("***---Start of  fetchTodoDetails Function---***");
		StringBuilder str = new StringBuilder("");
		str.append("from ToDoEntry tdEntry ");
		str.append("where tdEntry.toDoEntryStatus = 'W' and tdEntry.toDoType.id IN (");
		str.append(toDoTypes.trim());
		str.append(") and ");
		// quotes are doubled so the value cannot end the literal
		str.append("tdEntry.assignedToUserId = '").append(userId.trim().replace("'", "''")).append("' ");
		
		Query<ToDoEntry> query = createQuery(str.toString());
		List<ToDoEntry> tdEntryList = query.list();
		Iterator<ToDoEntry> tdEntryItr = tdEntryList.iterator();
		
		ItemList<DataElement> tdDetails = root.newList(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.name);
		DataElement tdListNode = null;
		ToDoEntry tdNode;
		Iterator<ToDoSortKeyValue> tdSortKey;
		Iterator<ToDoDrillKeyValue> tdDrillKey;
		ToDoDrillKeyValue tdDrillKeyNode;
		ToDoSortKeyValue tdSortKeyNode;
		Account acct ; 
		Iterator<AccountPerson> acctPerson;
		AccountPerson acctPerNode;
		// noData is reset for each entry. It is true only when the current entry's case already
		// has a completed entry, and then the account lookup is skipped.
		Boolean noData = false;
		while(tdEntryItr.hasNext())
		{
			noData = false;
			logger.info("***---Inside While Loop---***");
			tdNode = tdEntryItr.next();
			
			tdSortKey = tdNode.getSortKeyValues().iterator();
			tdDrillKey = tdNode.getDrillKeyValues().iterator();
			
			tdListNode = tdDetails.newDataElement();
			
			tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.TD_ENTRY_ID,tdNode.getId().getIdValue().trim());
			tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.TD_TYPE_CD,tdNode.getToDoType().getId().getIdValue().trim());
			
			if(tdDrillKey.hasNext())
			{
				tdDrillKeyNode = tdDrillKey.next();
				tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.CASE_ID,tdDrillKeyNode.getKeyValue().trim());
				/*---Getting Case Type---*/
				ToDoCase_Id toDocase = new ToDoCase_Id(tdDrillKeyNode.getKeyValue().trim());
				ToDoCase toDoCaseObj = toDocase.getEntity();
				// The case type comes from the case's current status, through fetchIdCaseType.
				tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.CASE_TYPE_CD,toDoCaseObj.getCaseStatus().fetchIdCaseType().getId().getIdValue());
				
				// The row is blanked rather than removed, so the list still holds an element with
				// empty strings for this entry.
				if(validateExistingTodo(tdDrillKeyNode.getKeyValue().trim(), toDoTypes))
				{
					tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.CASE_ID,"");
					tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.TD_ENTRY_ID,"");
					tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.TD_TYPE_CD,"");
					tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.CASE_TYPE_CD,"");
					
					noData = true;
				}
				
			}
			
			// Only the first sort key is used, and its value is taken as the Account id.
			if(tdSortKey.hasNext() && !noData)
			{
				tdSortKeyNode = tdSortKey.next();
				tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.ACCT_ID,tdSortKeyNode.getKeyValue().trim());
				
				acct = new Account_Id(tdSortKeyNode.getKeyValue().trim()).getEntity();
				acctPerson = acct.getPersons().iterator();
				
				// The name comes from the first person flagged as main customer, using that
				// person's first name entry. With no main customer, PER_NAME is not set.
				while(acctPerson.hasNext())
				{
					acctPerNode = acctPerson.next();
					if(acctPerNode.getIsMainCustomer()==Bool.TRUE)
					{
						String perName = acctPerNode.getId().getPerson().getNames().iterator().next().getEntityName();
						tdListNode.put(CmSearchToDoForLoadApproval_Gen.STRUCTURE.list_TODO_DETAILS.PER_NAME,perName.trim());
						break;
					}
				}			
			}
				
		}
	}
	
	/**
	 * Joins to-do entries to their drill key values. Returns true when any completed ('C') entry
	 * of the given types has a drill key equal to caseId.
	 */
	private Boolean validateExistingTodo(String caseId, String toDotype)
	{
		logger.info("***---Start of  validateExistingTodo Function---***");
		StringBuilder str = new StringBuilder("");
		str.append("from ToDoEntry tdEntry , ToDoDrillKeyValue tdDrillKey ");
		str.append("where tdEntry.toDoEntryStatus = 'C' and tdEntry.toDoType.id IN (");
		str.append(toDotype.trim());
		str.append(") and ");
		str.append("tdEntry.id = ").append(" tdDrillKey.id.toDo.id and ");
		str.append("tdDrillKey.keyValue = '").append(caseId.trim().replace("'", "''")).append("' ");
		
		Query<ToDoEntry> query = createQuery(str.toString());
		// One matching row is enough. For example, a single completed entry on case 123 makes
		// every waiting entry for 123 come out blank.
		if(query.list().size() != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
}
