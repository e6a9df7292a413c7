/*
 * Decides whether a to-do case should auto-transition. invoke reads the case given to setCase and
 * gets the sum due on the case's account from a business component. Only when that sum does not
 * exceed one does it resolve the next status from the configured status code and flag the
 * transition. The platform then reads the outcome through getShouldAutoTransition and
 * getNextCaseStatus, so these are meaningful only after invoke. A separate private path finds the
 * users assigned to to-do entries linked to the case and sends each one an SMS built from a stored
 * message text and case details.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCACCollectionProcessCheckAlg_Impl extends CmCACCollectionProcessCheckAlg_Gen 
implements AutoTransitionAlgorithmSpot 

{	
	private ToDoCase toDoCase;
	private ToDoCase_Id toDoCase_Id;
	private Account_Id account_Id;
	private CaseType_Id caseTypeId;
	private String nextStatus;
	private CaseStatus caseStatus;
	private Bool returnStatus;
	private CollectionProcess collectionProcess;
	private Bool collectionStat = Bool.FALSE;
	String case_Id ;
	User_Id userId ;
	ToDoType toDoType;
	Role toDoRole;
	BigDecimal inOutStandAmount = BigDecimal.ZERO ;
	BigDecimal sumDueAmount = BigDecimal.ZERO ;
	/**
	 * Passed as the second argument to getSumOfDueForAccount; nothing in this class changes it
	 * from zero.
	 */
	int innoOfDebtDays = 0;
	
	@Override
	public CaseStatus getNextCaseStatus()
	{
		// Null until invoke resolves a next status.
		return this.caseStatus;
	}

	@Override
	public String getNextTransCondition()
	{
				return null;
	}
	
	@Override
	public void setCase(ToDoCase todoCase)
	{
		this.toDoCase = todoCase;
		
	}

	@Override
	public Bool getShouldAutoTransition() 
	{
		// invoke only ever sets this to TRUE, and only when it chose a next status; on a fresh
		// instance it is otherwise null.
		return returnStatus;
	}
	
	@Override
	public void invoke() 
	{
		toDoCase_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		// The case type comes from the case's current status, because the next status id below
		// pairs a case type with a status code.
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		
		// Threshold: a due sum must be strictly greater than one to block the transition.
		inOutStandAmount = BigDecimal.ONE;
		
		if(notNull(toDoCase_Id) && notNull(account_Id))
		{
			CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
			sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id,innoOfDebtDays);
		// Example: a sum of 250 compares greater than 1, so collectionStat becomes TRUE and no
		// status is chosen; a sum of 1, 0 or null leaves it FALSE and the transition proceeds.
		if (notNull(sumDueAmount) && (sumDueAmount.compareTo(inOutStandAmount) > 0))
		{
			collectionStat = Bool.TRUE;
		}
			// Transition to the configured next status only when nothing above the threshold is due
			if(collectionStat.isFalse())
			{				
			// The status code parameter is trimmed so that padded values still form a matching
			// status id.
			nextStatus = getNextStatus().trim();
			CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),nextStatus);
			caseStatus = caseStatusId.getEntity();
			returnStatus = Bool.TRUE;
			}
		}
	}		
	
	private void smsForSameToDoassignedUser()
	{  
		
		// Requires a case whose current status resolves; otherwise nothing is queried or sent.
		if(notNull(toDoCase)&& notNull(toDoCase.getCaseStatus().fetchIdStatus()))
		{
			// Trimmed so it matches the characteristic foreign-key value bound below.
			case_Id = toDoCase.getId().getIdValue().trim().toString(); 
			
			String scChartype = getSearchCriteriaCharType();
			
			String scToDoTypeCode = getSearchCriteriaToDoType();

	    PreparedStatement preparedStatement = null;
	    String sqlQuery = null;
	     // Finds to-do entries of the configured to-do type that carry a characteristic of the
	     // configured type pointing at this case, and returns each entry's assigned user and role.
	     sqlQuery =  new StringBuilder(" SELECT TDE.ASSIGNED_TO, TDE.ROLE_ID  ")
							          .append("FROM CI_TD_ENTRY_CHA TDC, CI_TD_ENTRY TDE  ")
							          .append("WHERE TDC.TD_ENTRY_ID = TDE.TD_ENTRY_ID  ")
							          .append("AND TDC.CHAR_TYPE_CD = :charType ")
							          .append("AND TDC.CHAR_VAL_FK1 = :caseId ")
							          .append("AND TDE.TD_TYPE_CD = :toDoType ").toString();
	    try {
	      preparedStatement = createPreparedStatement(sqlQuery);
	      preparedStatement.bindString("charType", scChartype, "CHAR_TYPE_CD");
	      preparedStatement.bindString("caseId", case_Id, "CHAR_VAL_FK1");
	      preparedStatement.bindString("toDoType", scToDoTypeCode, "TD_TYPE_CD");
	      preparedStatement.execute();
	      List<SQLResultRow> rowUsers = preparedStatement.list();
	      if(rowUsers.size()>0){
	       for (SQLResultRow row : rowUsers)
	        {
				String assignuserId = row.getString("ASSIGNED_TO");
				String assignroleId = row.getString("ROLE_ID");
				
				User_Id user_Id = new User_Id(assignuserId);
				// A user id that resolves to no entity gets no SMS, but the loop still goes on to
				// that row's role.
				if(notNull(user_Id.getEntity()))
				{
				 User user = (User)user_Id.getEntity();
				 // sendSMS reads the phone number through this field, so it must be set before the
				 // call.
				 userId = user.getId();
				 
				 sendSMS();
			   }
				Role_Id role_Id = new Role_Id(assignroleId);
				if(notNull(role_Id.getEntity()))
				{
				 Role role = role_Id.getEntity();
				 // Overwritten on each row, so after the loop it holds the last role that
				 // resolved.
				 toDoRole = role;
				} 
			 }
	       }
	      }catch(Exception e)
		  {
		   // Any failure in the query or in sending is printed and not rethrown, so the caller
		   // sees no error.
		   e.printStackTrace();
		  } finally {
						if (preparedStatement != null) {
							preparedStatement.close();
			}}}}

    private void sendSMS(){
    	String usrPhNr = getUserPhoneNumber();
    	
    	// An SMS is sent only when the user has a non-blank phone characteristic.
    	if(StringUtilities.notEmptyOrBlank(usrPhNr) && notNull(usrPhNr))
    	{
		    	Document request = DocumentHelper.createDocument();
		        Element root = request.addElement("CmCCCEmailAndSmsSender");
		        root.addElement("emailOrSMS").addText("SMS");
		        // The fixed prefix "91" is put in front of the trimmed number.
		        root.addElement("phone").addText(new StringBuilder("91").append(usrPhNr.trim()).toString());
		        root.addElement("subject").addText("TEST SMS");
		        String smsContent = getSMSContent();
		        
		        root.addElement("content").addText(smsContent.trim());
		    
		        BusinessServiceDispatcher.execute(request);
    	}
        
    }
    private String getUserPhoneNumber()
    {
        String usrPhNr = null;
        
        // Phone numbers are stored as the user's ad hoc characteristic of type USERPHNR, and only
        // the first matching row is used.
        CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id("USERPHNR");
        
        if(notNull(userId))
        {
        	User user = (User)userId.getEntity();
        	 
	        ListFilter userPhoneNbr = user.getCharacteristics().createFilter("where this.id.characteristicType = :userPhoneNumber");
	        userPhoneNbr.bindEntity("userPhoneNumber", userPhoneNumberId.getEntity());
	        UserCharacteristic userPhoneNo = (UserCharacteristic) userPhoneNbr.firstRow();
	          
	        if (notNull(userPhoneNo))
	        {
	        	usrPhNr =  userPhoneNo.getAdhocCharacteristicValue().trim();
	        }
        }
        // Null when no user is set or the user has no such characteristic.
        return usrPhNr;
    }
    
    
    private String getSMSContent()
    {
    	
    	String smsContent2 = "";
    	String smsContent3 = "";
   	PreparedStatement pstmt = null;
    	// The message is this fixed sentence, then the stored message text, then the case details.
    	String smsContent1 = "Full Payment has been Received. ";
      	String sqlQuery = " SELECT MESSAGE_TEXT from CI_MSG_L WHERE MESSAGE_CAT_NBR =:messageCategory  AND MESSAGE_NBR = :messageNumber ";
   	    try {
   	    	pstmt = createPreparedStatement(sqlQuery);
   	    	pstmt.bindBigInteger("messageCategory", getMessageCategory());
   	    	pstmt.bindBigInteger("messageNumber", getMessageNumber());
   	   		pstmt.execute();
   	   		// The middle part stays empty when no message exists for the configured category and
   	   		// number pair.
   	   		if(pstmt.list().size() > 0)
   	   		{
   	   	   	  smsContent2=pstmt.firstRow().getString("MESSAGE_TEXT"); 
   	   		}
   	    }	
   	    catch(Exception exp)
   	    {
   	    	exp.printStackTrace();
   	    }
   	    finally
   	    {
   	    	pstmt.close();
   	    } 
    	
   	   
   	   
   	   
   	  // Case details are joined by "/": the trimmed case id, the creation timestamp, the entity
   	  // name, the customer's primary name and the premise address in upper case.
   	  smsContent3 = new StringBuilder(" Case Id: ").append(toDoCase.getId().getIdValue().trim())
   	  .append("/Creation Date and Time: ").append(toDoCase.getLogCreateDateTime().toString())
   	  .append("/").append(toDoCase.entityName().toString())
   	  .append("/Customer Name: ").append(toDoCase.getPersonId().getEntity().getPersonPrimaryName().toString())
   	  .append("/Customer Address: ").append(toDoCase.fetchPremise().getAddressUppercase())
   	  .toString();
   	  
   	   String smsContent = new StringBuilder(smsContent1)
   		                                     .append(smsContent2)
   		                                     .append(smsContent3)
   		                                     .toString();
   	  
    	return smsContent;
    }
}
