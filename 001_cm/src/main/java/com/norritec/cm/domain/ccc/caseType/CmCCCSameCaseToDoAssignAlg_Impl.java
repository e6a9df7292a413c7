/*
 * Creates a To Do entry for a case when it enters a status, assigning it to the user and role
 * already holding a To Do of a configured search type on the same case, then sends that user an
 * SMS. setCase must be called before invoke, which runs a lookup query and stores the found user,
 * To Do type and role in fields. createToDoEntry builds and saves the entry from those fields, and
 * sendSMS uses getUserPhoneNumber and getSMSContent to message the assigned user. The three
 * status-result getters return null unconditionally, so this algorithm reports no next status,
 * transition condition or auto-transition flag.
 */
package com.norritec.cm.domain.ccc.caseType;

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
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @AlgorithmComponent()
 */

public class CmCCCSameCaseToDoAssignAlg_Impl
		extends
			CmCCCSameCaseToDoAssignAlg_Gen implements EnterStatusAlgorithmSpot{
	/**
	 * Case supplied by setCase; invoke, createToDoEntry and getSMSContent read its id, status,
	 * creation time, person and premise from it.
	 */
	ToDoCase tDCase;
	/**
	 * Trimmed case id, matched in the lookup query against the first foreign-key value of the
	 * search characteristic.
	 */
	String case_Id;
	FieldActivity_Id fId;
	FieldActivityStatusLookup fieldAcStats;
	
	/**
	 * Filled by invoke from the matched To Do entries and read by createToDoEntry and
	 * getUserPhoneNumber; a row whose user is not found leaves the earlier value in place.
	 */
	User_Id userId;
	/**
	 * Resolved from the To Do Type parameter, not from the query rows; while it is null
	 * createToDoEntry creates nothing.
	 */
	ToDoType toDoType;
	Role toDoRole;


	public String getNextCaseStatus() {
		return null;
	}
	public String getNextTransCondition() {
		return null;
	}
	public Bool getShouldAutoTransition() {
		return null;
	}
	/**
	 * Must be called before invoke; the case is kept until the next call.
	 */
	public void setCase(ToDoCase toDoCase) {
		tDCase = toDoCase;
	}
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
	public void invoke() {
		// The lookup runs only when a case is set and its status yields an id status; otherwise
		// the fields keep whatever they held and createToDoEntry still runs below.
		if(notNull(tDCase) && notNull(tDCase.getCaseStatus().fetchIdStatus())) {
			case_Id = tDCase.getId().getIdValue().trim().toString();
			String scChartype = getSearchCriteriaCharType();
			String scToDoTypeCode = getSearchCriteriaToDoType(); 
			PreparedStatement preparedStatement = null;	
			String sqlQuery = null;
			// Find the user and role of To Do entries of the search To Do type linked to the same case
			sqlQuery = new StringBuilder(" SELECT TDE.ASSIGNED_TO, TDE.ROLE_ID  FROM CI_TD_ENTRY_CHA TDC, CI_TD_ENTRY TDE  ")
					.append("WHERE TDC.TD_ENTRY_ID = TDE.TD_ENTRY_ID  AND TDC.CHAR_TYPE_CD = '").append(scChartype).append("' ")
					.append("AND TDC.CHAR_VAL_FK1 = '").append(case_Id).append("' ")
					.append("AND TDE.TD_TYPE_CD = '").append(scToDoTypeCode).append("' ").toString();

			// A failure in the query or the entity lookups is caught and printed, leaving the
			// fields as set so far; the statement is closed in every case.
			try{
				preparedStatement = createPreparedStatement(sqlQuery);
				preparedStatement.execute();
				List<SQLResultRow> rowUsers = preparedStatement.list();
				if(rowUsers.size() > 0) {
					for(SQLResultRow row : rowUsers) {
						String assignuserId = row.getString("ASSIGNED_TO");
						String assignroleId = row.getString("ROLE_ID");
						
						User_Id user_Id = new User_Id(assignuserId);
						if(notNull(user_Id.getEntity())) {
							userId = ((User)user_Id.getEntity()).getId() ;
						}
						
						// The same To Do type is used for every row; because it is only set inside
						// this loop, a query with no rows leaves it null and no entry is created.
						ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
						if(notNull(toDoType_Id.getEntity())) {
							toDoType = (ToDoType)toDoType_Id.getEntity();
						}
						
						Role_Id role_Id = new Role_Id(assignroleId);
						if (notNull(role_Id.getEntity())) {
							toDoRole = role_Id.getEntity();
						}
					}
				} 
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if(preparedStatement != null)
					preparedStatement.close();
			}
		}		
		// Called whether or not the guard above passed; it does nothing unless a To Do type was
		// resolved.
		createToDoEntry();
	}

	/**
	 * Builds the entry with its drill key, sort keys, creation history and case characteristic,
	 * saves, then sends the SMS; with no resolved To Do type it returns before any of these.
	 */
	private void createToDoEntry() {
		String drillKey = null;
		ToDoEntry toDoEntry = null;
		BigInteger messageNo = getMessageNumber();
		
		if(notNull(toDoType)) {
			drillKey = tDCase.getId().getIdValue().trim();
			
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(getMessageCategory());
			
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// The new entry starts in Being Worked On status, assigned directly to the matched
			// user and role.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
			// The category and number parameters form one message id; the same pair supplies the
			// SMS text in getSMSContent.
			toDoEntry_DTO.setMessageId( new Message_Id(messageCategory_Id, messageNo));

			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				// Runtime exceptions are rethrown as they are and checked ones are wrapped, so a
				// failed create stops the algorithm.
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			} 
		}

		// Nothing to fill in when no To Do entry was created
		if(toDoEntry == null) {
			return;
		}
		
		// The drill key is the trimmed case id at sequence 1.
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
		sortKeyDto.setKeyValue(tDCase.getLogCreateDateTime().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

		sortKeyDto.setKeyValue(tDCase.getCaseStatus().getId().getStatus().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
		
		if(notNull(tDCase.getPersonId())) {
			sortKeyDto.setKeyValue(tDCase.getPersonId().getEntity().getPersonPrimaryName().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
		}

		if(notNull(tDCase.getPremiseId())) {
			sortKeyDto.setKeyValue(tDCase.getPremiseId().getEntity().getAddress1().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));
		}

		// Records a Created log entry under the user running this algorithm.
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		
		// Links the entry to the case through a CASE characteristic at sequence 10 holding the
		// trimmed case id, which the query in invoke finds when the search characteristic type
		// parameter is CASE.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId((EntityId) toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(tDCase.getId().getIdValue().trim());
		
		toDoEntryCharDto.newEntity();
		
		saveChanges();
		sendSMS();
	}
	
	/**
	 * Sends an SMS to the assigned user when a phone number is known.
	 */
	private void sendSMS() {
		String usrPhNr = getUserPhoneNumber();
		// Nothing is sent when no phone number was found or it is blank.
		if(StringUtilities.notEmptyOrBlank(usrPhNr)) {
			if(notNull(usrPhNr)) {
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmCCCEmailAndSmsSender");
				root.addElement("emailOrSMS").addText("SMS");
				// The fixed prefix 91 goes before the trimmed number, so 9876543210 becomes
				// 919876543210.
				root.addElement("phone").addText("91" +  usrPhNr.trim() );  
				root.addElement("subject").addText("TEST SMS");
				String smsContent = getSMSContent();
				root.addElement("content").addText(smsContent.trim());		
				// The request document, rooted at CmCCCEmailAndSmsSender, is executed through
				// BusinessServiceDispatcher.
				BusinessServiceDispatcher.execute(request);
			}
		}
	}
	
	/**
	 * Reads the phone number of the assigned user from the USERPHNR characteristic.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = null;
		
		CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id("USERPHNR");		
		// Without a resolved user the result stays null and sendSMS sends nothing.
		if(notNull(userId)) {		
			ListFilter userPhoneNbr = ((User)userId.getEntity()).getCharacteristics().createFilter(
					"where this.id.characteristicType = :userPhoneNumber");
			userPhoneNbr.bindEntity("userPhoneNumber",(SimpleKeyedBusinessEntity) userPhoneNumberId.getEntity());

			// Only the first USERPHNR characteristic of the user is read; its trimmed ad hoc value
			// is the number.
			UserCharacteristic userPhoneNo = (UserCharacteristic)userPhoneNbr.firstRow();
			if(notNull(userPhoneNo)) {
				usrPhNr = userPhoneNo.getAdhocCharacteristicValue().trim();
			}
		}

		return usrPhNr;
	}
	
	/**
	 * Joins a fixed opening sentence, the configured message text and case details into the SMS
	 * body.
	 */
	private String getSMSContent() {
		String smsContent2 = "" ,smsContent3 = "";
		PreparedStatement pstmt = null;

		String smsContent1 = "A To Do has been assigned to you. ";
		String sqlQuery = new StringBuilder(" SELECT MESSAGE_TEXT from CI_MSG_L ")
				.append("WHERE MESSAGE_CAT_NBR =:messageCategory  AND MESSAGE_NBR = :messageNumber ").toString();

		try{
			pstmt = createPreparedStatement(sqlQuery);
			pstmt.bindBigInteger("messageCategory", getMessageCategory());
			pstmt.bindBigInteger("messageNumber", getMessageNumber());
			pstmt.execute();

			// With no matching message row the message part stays empty.
			if(pstmt.list().size() > 0)
				smsContent2 = pstmt.firstRow().getString("MESSAGE_TEXT");
		}catch(Exception e ) {
			e.printStackTrace();
		}finally {
			pstmt.close();
		}

		// Example: case 4711 with no person and message text Check meter. gives A To Do has been
		// assigned to you. Check meter. Case Id: 4711/Creation Date and Time: followed by the
		// creation time, then /Customer Name: with an empty name.
		smsContent3 = new StringBuilder(" Case Id: ").append(tDCase.getId().getIdValue().trim())
				.append("/Creation Date and Time: ").append(tDCase.getLogCreateDateTime().toString())
				.append("/Customer Name: ").append(notNull(tDCase.getPersonId()) ? tDCase.getPersonId().getEntity().getPersonPrimaryName().toString() : "").toString();

		String smsContent = new StringBuilder(smsContent1).append(smsContent2).append(smsContent3).toString();
		return smsContent;
	}

}
