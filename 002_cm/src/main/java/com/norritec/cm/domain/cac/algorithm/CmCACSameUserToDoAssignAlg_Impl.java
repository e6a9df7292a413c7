/*
 * Runs when a case enters a status and gives the case a new To Do assigned to the user of its most
 * recent related To Do. setCase must come before invoke, because invoke and the helpers read the
 * stored case. invoke finds To Do entries linked to the case by the configured characteristic type
 * and To Do type, and keeps the assigned user and role of the newest one in fields.
 * createToDoEntry then builds a To Do of the configured type for that user and role, with a drill
 * key, sort keys, a creation history and a case characteristic, and saves it. sendSMS builds a
 * text-message request for that user from their phone characteristic and a configured message.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @AlgorithmComponent ()
 */

public class CmCACSameUserToDoAssignAlg_Impl extends CmCACSameUserToDoAssignAlg_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Stored by setCase. It is read by invoke, createToDoEntry and getSMSContent, so it must be
	 * set before invoke runs.
	 */
	ToDoCase				tDCase;
	/**
	 * Trimmed case id, written into the SQL as the characteristic foreign-key value that the
	 * search matches.
	 */
	String 					case_Id;
	FieldActivity_Id 		fId;
	FieldActivityStatusLookup fieldAcStats;
	/**
	 * Set from a matched row only when that row's user entity exists. It is null before any match,
	 * and the new To Do is then assigned to no user.
	 */
	User_Id					userId;
	ToDoType toDoType;
	/**
	 * Role taken from the matched row's ROLE_ID when that role exists. createToDoEntry reads its
	 * id.
	 */
	Role toDoRole;
	
	/**
	 * The three result getters return null whatever invoke does, so this algorithm reports no next
	 * status, no transition condition and no auto-transition flag.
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
	public void setCase(ToDoCase toDoCase) {
		tDCase = toDoCase;
	}

	/**
	 * The original status is ignored. Only the case passed to setCase is used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		if(notNull(tDCase) && notNull(tDCase.getCaseStatus().fetchIdStatus())) {
		case_Id = tDCase.getId().getIdValue().trim().toString();
		String scChartype = getSearchCriteriaCharType();
		String scToDoTypeCode = getSearchCriteriaToDoType();
		PreparedStatement preparedStatement = null;
		String    sqlQuery = null;		
		// Selects To Do entries that carry a characteristic of the search type whose first
		// foreign-key value is this case id and whose To Do type is the search type. Rows come
		// oldest first by creation time, so the last row is the newest entry.
		sqlQuery = new StringBuilder()
		.append(" SELECT TDE.ASSIGNED_TO, TDE.ROLE_ID ")
		.append(" FROM CI_TD_ENTRY_CHA TDC, CI_TD_ENTRY TDE ")
		.append(" WHERE TDC.TD_ENTRY_ID = TDE.TD_ENTRY_ID ")
		.append(" AND TDC.CHAR_TYPE_CD = '").append(scChartype).append("' ")
		.append(" AND TDC.CHAR_VAL_FK1 = '").append(case_Id).append("' ")
		.append(" AND TDE.TD_TYPE_CD = '").append(scToDoTypeCode).append("' ")
		.append(" ORDER BY TDE.CRE_DTTM ")
		.toString();
		
		try {
			     String assignuserId = null;
			     String assignroleId = null;
				 preparedStatement = createPreparedStatement(sqlQuery);
				 preparedStatement.execute();
				 List<SQLResultRow> rowUsers = preparedStatement.list();
				 if(rowUsers.size()> 0)
						{
					     for (SQLResultRow row : rowUsers) {
					     assignuserId = row.getString("ASSIGNED_TO");				     
					     assignroleId = row.getString("ROLE_ID"); 
					     
					     // The last matching entry determines the user, To Do type and role
					     User_Id user_Id = new User_Id(assignuserId);
					     // The user is replaced only when it exists. For example, if the newest
					     // row names a missing user and an older row names an existing one, userId
					     // keeps the older row's user while the role comes from the newest row.
					     if(notNull(user_Id.getEntity())){
					    	 userId = ((User)user_Id.getEntity()).getId();					    	 
					     }
					     // Uses the configured To Do type, not a value from the row, so each pass
					     // gives the same result.
					     ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
					     if (notNull(toDoType_Id.getEntity())) {
							toDoType = toDoType_Id.getEntity();
						}
					     Role_Id role_Id = new Role_Id(assignroleId);
					     if(notNull(role_Id.getEntity())){
					    	 toDoRole = role_Id.getEntity();					    	 
					     }					     
					   }
					}
			}
				catch(Exception e){
					// Query failures are printed and not rethrown, and the fields keep whatever
					// the loop had set before the error.
					e.printStackTrace();
				}
			finally {
				// Runs on both success and failure, so the statement is closed whether or not the
				// query threw.
				if (preparedStatement != null) {
					preparedStatement.close();
				}
		}
	}
	createToDoEntry();
	}
	
	/**
	 * Builds a new To Do from the fields that invoke set, then its child rows, and saves
	 * everything in one saveChanges call at the end.
	 */
	private void createToDoEntry(){
		String drillKey = null;
		ToDoEntry toDoEntry = null;
		BigInteger messageNo = getMessageNumber();
		//Create TODO for the user.
		if (notNull(toDoType)) {
			//Drill key is the case id.
			drillKey = tDCase.getId().getIdValue().trim();

			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(getMessageCategory());
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// The entry is created already in the being-worked-on status, with the resolved user
			// as assignee rather than left open for a role queue.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
		    // The message id combines the category parameter with the number parameter read above.
		    toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			}
			catch (Exception e) {
				e.printStackTrace();
				// After printing, the exception is rethrown, so a failed entity creation stops
				// this method before any child rows are built.
				throw e;
			}
		}
		// Without a To Do type no entry was built, and the child-row code below would have nothing
		// to attach to.
		if (isNull(toDoType)) {
			return;
		}
		//Create Drill keys for TODO.
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		// The single drill key, the case id, is stored at sequence 1.
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);
		//Create Sort keys for TODO
		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
		// Sort key sequences are 1 for the case creation time, 2 for the status, 3 for the
		// customer's primary name, and 4 for the premise's first address line. Sequence 4 is added
		// only when the case has a premise. One DTO is given a new value before each add.
		sortKeyDto.setKeyValue(tDCase.getLogCreateDateTime().toString()); //Creation Date and Time
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);
		sortKeyDto.setKeyValue(tDCase.getCaseStatus().getId().getStatus().toString()); //Status
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
		sortKeyDto.setKeyValue(tDCase.getPersonId().getEntity().getPersonPrimaryName().toString()); //Customer Name
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
		if(notNull(tDCase.getPremiseId())){
			sortKeyDto.setKeyValue(tDCase.getPremiseId().getEntity().getAddress1().toString()); //Service Address
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));
		}
		//Create a Transaction History for the TODO
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
		// Records the creation under the user of the active context, not the assignee.
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		//Link the case to the TODO through a characteristic
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(tDCase.getId().getIdValue().trim());
		toDoEntryCharDto.newEntity();
		saveChanges();		
	}
	
	/**
	 * A request is built only when the phone number is non-blank. The number is trimmed and
	 * prefixed with 91, so "12345" becomes "9112345".
	 */
	private void sendSMS(){
		//get Phone number from user characteristics
		String usrPhNr = getUserPhoneNumber();
		if (StringUtilities.notEmptyOrBlank(usrPhNr) && notNull(usrPhNr)) { 
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CmCCCEmailAndSmsSender");
		root.addElement("emailOrSMS").addText("SMS");
		root.addElement("phone").addText(new StringBuilder("91").append(usrPhNr.trim()).toString());
		root.addElement("subject").addText("TEST SMS");
		String smsContent = getSMSContent();
		root.addElement("content").addText(smsContent.trim());
		BusinessServiceDispatcher.execute(request);
		}
	}
	
	/**
	 * Filters the user's characteristics to type USERPHNR and takes the first row's trimmed ad hoc
	 * value. It returns null when no user was resolved or no such characteristic exists.
	 */
	private String getUserPhoneNumber(){
		String usrPhNr = null;
		//get Phone number from user characteristics
		CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id("USERPHNR");
		if(notNull(userId)){
		ListFilter userPhoneNbr = ((User)userId.getEntity()).getCharacteristics().createFilter("where this.id.characteristicType = :userPhoneNumber");
		userPhoneNbr.bindEntity("userPhoneNumber", (SimpleKeyedBusinessEntity)(userPhoneNumberId.getEntity()));
		UserCharacteristic userPhoneNo = (UserCharacteristic)userPhoneNbr.firstRow();
			if (notNull(userPhoneNo)) {
				usrPhNr = userPhoneNo.getAdhocCharacteristicValue().trim();
			}
		}
		return usrPhNr;
	}
	
	/**
	 * The message is the fixed first sentence, then the configured message's text, then a case
	 * summary of id, creation time and customer name joined with slashes. The message text stays
	 * empty when no row matches or the lookup fails.
	 */
	private String getSMSContent(){
		String smsContent2 = "";
		String smsContent3 = "";
		PreparedStatement pstmt = null;
		//1st line of SMS
		String smsContent1 ="A To Do has been assigned to you. ";
		//get the Message text from repository based on category, number
		String sqlQuery = " SELECT MESSAGE_TEXT from CI_MSG_L WHERE MESSAGE_CAT_NBR =:messageCategory  AND MESSAGE_NBR = :messageNumber ";
		try{
			pstmt = createPreparedStatement(sqlQuery);
			pstmt.bindBigInteger("messageCategory", getMessageCategory());
			pstmt.bindBigInteger("messageNumber", getMessageNumber());
			pstmt.execute();
			if(pstmt.list().size() > 0) {
				//content 2 = <msg text from MSg cat and number>
				smsContent2 = pstmt.firstRow().getString("MESSAGE_TEXT");				
			}
		}catch(Exception e){
		    e.printStackTrace();	
		}finally{
			pstmt.close();
		}
		//Get Case information
		smsContent3 = new StringBuilder(" Case Id: ").append(tDCase.getId().getIdValue().trim()).append("/Creation Date and Time: ").append(tDCase.getLogCreateDateTime().toString()).append("/Customer Name: ").append(tDCase.getPersonId().getEntity().getPersonPrimaryName().toString()).toString();
		String smsContent = new StringBuilder(smsContent1).append(smsContent2).append(smsContent3).toString();
		return smsContent;
	}

}
