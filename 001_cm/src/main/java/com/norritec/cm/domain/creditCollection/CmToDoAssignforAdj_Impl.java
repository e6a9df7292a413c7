/*
 * Creates new To Do entries after a To Do entry is processed, assigning each one to a user who
 * shares the active user's DIVISION characteristic value. invoke calls createToDoEntry, which
 * reads the log type of the entry passed to setNewToDoEntry. When that log type is "forwarded" and
 * checKFwdToDoValid agrees, the method works from the forward group's users, which
 * checKFwdToDoValid stores in listOfUsersCESE. Otherwise it works from the members of the assign
 * group. checKFwdToDoValid compares its own result with getDivOfAssignUser, which runs the same
 * forward-group query a second time. setNewToDoEntry must run before invoke, and createToDoEntry
 * sets logTypeName before it calls checKFwdToDoValid.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmToDoAssignforAdj_Impl extends CmToDoAssignforAdj_Gen implements ToDoTypeToDoPostProcessAlgorithmSpot {    
	/**
	 * Holds the entry given to setNewToDoEntry, and createToDoEntry only reads it. The entries
	 * created in the loops are held in a local variable with the same name, so this field keeps
	 * pointing at the incoming entry.
	 */
	ToDoEntry toDoEntry = null;
	@SuppressWarnings("deprecation")
	PreparedStatement getAssignToDoUserIdSt = null,getFwdToDoUserIdSt = null,getFwdToDoUserIdSt2=null,getAssignUserIdSt=null;
	
	/**
	 * Set by createToDoEntry and read again by checKFwdToDoValid, so that check gives TRUE only
	 * after createToDoEntry has filled this in.
	 */
	String logTypeName = null;
	User_Id currentAssignedBYUser = null, currentAssignedToUser = null;

	/**
	 * Rebuilt by every call to checKFwdToDoValid with each user id its query returns, then read by
	 * the forwarded branch of createToDoEntry.
	 */
	List<String> listOfUsersCESE = null;
	
	public void setNewToDoEntry(ToDoEntry todoentry) {
		

		toDoEntry = todoentry;		
	}

	public void setOldToDoEntryDTO(ToDoEntry_DTO arg0) {
		
	}

	@SuppressWarnings("deprecation")
	public void createToDoEntry() {

			// The active user's id does three jobs: it selects the DIVISION value to match, it
			// becomes the drill and sort key of each new entry, and it is the user recorded in
			// each entry's history.
			User_Id user_Id = getActiveContextUser().getId();
			// Iterates a set, so logTypeName ends up with whichever history element comes last. If
			// there are no histories, it keeps its earlier value, which is null at first.
			Iterator transHstry = toDoEntry.getTransactionHistories().asSet().iterator();
			   
			   while(transHstry.hasNext()){					
						
						ToDoEntryTransactionHistory element = (ToDoEntryTransactionHistory) transHstry.next();						
						logTypeName = element.getLogType().getLookupValue().getValueName();						
					}
			
			// Because of the short-circuit, checKFwdToDoValid runs only for a "forwarded" log
			// type. That call is what fills listOfUsersCESE for the loop below.
			if((!isNull(logTypeName)) && (logTypeName.equalsIgnoreCase("forwarded") && (checKFwdToDoValid().isTrue()))){
				

				
				// Runs the division query once for each user collected by checKFwdToDoValid,
				// binding that user as the user parameter.
				for(String user : listOfUsersCESE){
				// Returns the candidate's own id only when the candidate's DIVISION value equals
				// the active user's. If it does not, no rows come back and that candidate gets no
				// entry.
				getAssignToDoUserIdSt = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and scuserchar.user_id=:toDoAssignUserId ");
				
				getAssignToDoUserIdSt.bindString("activeUserId",user_Id.getTrimmedValue(), "USER_ID");
				getAssignToDoUserIdSt.bindString("toDoAssignUserId",user.toString().trim(), "USER_ID");
				List<SQLResultRow> rows = getAssignToDoUserIdSt.list();
	                
				for (SQLResultRow seqrow1 : rows) {
					User_Id user_Id_toDo= new User_Id(seqrow1.getString("USER_ID"));
				
					ToDoType_Id toDoType = getToDoTypetoCreate().getId();
					
					ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
					
					dto.setToDoTypeId(toDoType.getEntity().getId());
					dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
					dto.setCreationDateTime(getSystemDateTime()); 
					// The matched user becomes the assignee, while the active user is kept in the
					// keys and the history below.
					dto.setAssignedToUserId(user_Id_toDo);
			
					// Shadows the field, so the incoming entry stays unchanged.
					ToDoEntry toDoEntry = dto.newEntity();
		
					ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
					// Both keys hold the active user's trimmed id, not the assignee's. For
					// example, active user "U1" forwarding to "U2" gives an entry assigned to U2
					// with key "U1".
					drillKeyDto.setKeyValue(user_Id.getIdValue().trim());
					toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			
					ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
					sortKeyDto.setKeyValue(user_Id.getIdValue().trim());
					toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
			
					ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
					// Every new entry starts with one CREATED history row credited to the active
					// user.
					transHistDto.setLogType(LogTypeLookup.constants.CREATED);
					transHistDto.setUserId(user_Id);
					toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);
			
					// Saves inside the loop, so entries already built stay saved even if a later
					// row fails.
					this.saveChanges();
				}
			}
				getAssignToDoUserIdSt.close();
			}
			else{
				// This branch runs when the log type is not "forwarded", or when the forward check
				// returns FALSE. It gives an entry to every member of the assign group whose
				// DIVISION value matches the active user's.
				getAssignToDoUserIdSt = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar,SC_USR_GRP_USR userGrpUser where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and usergrpuser.user_id = scuserchar.user_id and usergrpuser.usr_grp_id=:toDoAssignUserGrpId ");
				
				getAssignToDoUserIdSt.bindString("activeUserId",user_Id.getTrimmedValue(), "USER_ID");
				getAssignToDoUserIdSt.bindString("toDoAssignUserGrpId",getUserGroupToAssign().toString().trim(), "USR_GRP_ID");
				List<SQLResultRow> rows = getAssignToDoUserIdSt.list();
	                
				// Each row is turned into an entry in the same way as in the forwarded branch.
				for (SQLResultRow seqrow1 : rows) {
					User_Id user_Id_toDo= new User_Id(seqrow1.getString("USER_ID"));
				
					ToDoType_Id toDoType = getToDoTypetoCreate().getId();
					
					ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
					
					dto.setToDoTypeId(toDoType.getEntity().getId());
					dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
					dto.setCreationDateTime(getSystemDateTime()); 
					dto.setAssignedToUserId(user_Id_toDo);
			
					ToDoEntry toDoEntry = dto.newEntity();
		
					ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
					drillKeyDto.setKeyValue(user_Id.getIdValue().trim());
					toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			
					ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
					sortKeyDto.setKeyValue(user_Id.getIdValue().trim());
					toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
			
					ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
					transHistDto.setLogType(LogTypeLookup.constants.CREATED);
					transHistDto.setUserId(user_Id);
					toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);
			
					this.saveChanges();
				}
				getAssignToDoUserIdSt.close();
			}

	}
	


	/**
	 * Looks up forward-group users in the active user's division. The result is one user id for a
	 * single group, or a comma-joined list of ids for a comma-separated pair of groups. It returns
	 * null when nothing matches.
	 */
	public String getDivOfAssignUser(){
		
		String assignUserId = null;
		String[] users = new String[getUserGrouptToFwd().toString().split(",").length];
		String user1 = null, user2 = null;
		
		if(getUserGrouptToFwd().toString().contains(",")){
			
			users = getUserGrouptToFwd().toString().split(",");
			// Only the first two comma-separated group ids are bound, and any further ones are
			// ignored.
			user1 =users[0];
			user2 =users[1];
			
			getFwdToDoUserIdSt2 = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar,SC_USR_GRP_USR userGrpUser where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and usergrpuser.user_id = scuserchar.user_id and usergrpuser.usr_grp_id in(:toDoAssignUserGrpId1,:toDoAssignUserGrpId2) order by scuserchar.user_id");
	
			getFwdToDoUserIdSt2.bindString("activeUserId",getActiveContextUser().getId().getTrimmedValue(), "USER_ID");
			getFwdToDoUserIdSt2.bindString("toDoAssignUserGrpId1",user1, "USR_GRP_ID");
			getFwdToDoUserIdSt2.bindString("toDoAssignUserGrpId2",user2, "USR_GRP_ID");
			List<SQLResultRow> rows = getFwdToDoUserIdSt2.list();
			int counter = 0;
			String tempAssign="";
						
			// Each new id goes in front of the ids collected so far. For example, rows A, B, C
			// give "A", then "B,A", then "C,B,A", so the ids end up in reverse query order.
			for (SQLResultRow sqlRow2 : rows) {
				
				counter++;
				assignUserId = sqlRow2.getString("USER_ID");
				if(counter > 1){
					assignUserId = assignUserId+","+tempAssign;
				}
				tempAssign = assignUserId;
										
			}
					
			
			getFwdToDoUserIdSt2.close();
			return assignUserId;
			
		}
		else{
			
			// Single-group case: the trimmed group id is bound directly.
			getAssignUserIdSt = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar,SC_USR_GRP_USR userGrpUser where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and usergrpuser.user_id = scuserchar.user_id and usergrpuser.usr_grp_id=:toDoAssignUserGrpId ");
			
			getAssignUserIdSt.bindString("activeUserId",getActiveContextUser().getId().getTrimmedValue(), "USER_ID");
			getAssignUserIdSt.bindString("toDoAssignUserGrpId",getUserGrouptToFwd().toString().trim(), "USR_GRP_ID");
			List<SQLResultRow> sqlRow = getAssignUserIdSt.list();
			
			// Only the first matching user is taken
			Iterator iterator = sqlRow.iterator();
			if (iterator.hasNext()) {
				SQLResultRow row = (SQLResultRow) iterator.next();
				assignUserId = row.getString("USER_ID");
					
			}
			
			getAssignUserIdSt.close();
		
			return assignUserId;

		}
		
		
	}
	
	/**
	 * Returns TRUE when the forward group's users in the active user's division, joined or picked
	 * as getDivOfAssignUser does, match that method's own result. It also collects every matched
	 * id into listOfUsersCESE.
	 */
	public Bool checKFwdToDoValid(){
		// Starts a new list on every call, so ids from an earlier call never carry over.
		listOfUsersCESE = new ArrayList<>();
		String[] users = null;
		String user1 = null, user2 = null;
		String toDoFWDUser = null;
		if(getUserGrouptToFwd().toString().contains(",")){
			
			users = getUserGrouptToFwd().toString().split(",");
			user1 =users[0];
			user2 =users[1];
			getFwdToDoUserIdSt2 = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar,SC_USR_GRP_USR userGrpUser where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and usergrpuser.user_id = scuserchar.user_id and usergrpuser.usr_grp_id in(:toDoAssignUserGrpId1,:toDoAssignUserGrpId2) order by scuserchar.user_id");
	
			getFwdToDoUserIdSt2.bindString("activeUserId",getActiveContextUser().getId().getTrimmedValue(), "USER_ID");
			getFwdToDoUserIdSt2.bindString("toDoAssignUserGrpId1",user1, "USR_GRP_ID");
			getFwdToDoUserIdSt2.bindString("toDoAssignUserGrpId2",user2, "USR_GRP_ID");
			List<SQLResultRow> rows = getFwdToDoUserIdSt2.list();
			int counter = 0;
			String tempAssign="";
			
			
			// Builds the same reverse-ordered string as getDivOfAssignUser. For example, rows A, B
			// give "B,A". It also adds each id to the list in query order.
			for (SQLResultRow sqlRow2 : rows) {
				
				counter++;
				toDoFWDUser = sqlRow2.getString("USER_ID");
				if(counter > 1){
					toDoFWDUser = toDoFWDUser+","+tempAssign;
				}
				tempAssign = toDoFWDUser;
				listOfUsersCESE.add(sqlRow2.getString("USER_ID"));
										
			}
					
			
			getFwdToDoUserIdSt2.close();
			
		}
		else{
			


			getFwdToDoUserIdSt = createPreparedStatement(" select scuserchar.user_id from SC_USER_CHAR scuserChar,SC_USR_GRP_USR userGrpUser where scuserChar.char_type_cd='DIVISION' and scuserChar.char_val=(select char_val from SC_USER_CHAR where user_id=:activeUserId and char_type_cd='DIVISION') and usergrpuser.user_id = scuserchar.user_id and usergrpuser.usr_grp_id=:toDoAssignUserGrpId ");
			
			getFwdToDoUserIdSt.bindString("activeUserId",getActiveContextUser().getId().getTrimmedValue(), "USER_ID");
			getFwdToDoUserIdSt.bindString("toDoAssignUserGrpId",getUserGrouptToFwd().toString().trim(), "USR_GRP_ID");
			List<SQLResultRow> rows = getFwdToDoUserIdSt.list();
			
			for (SQLResultRow sqlRow1 : rows) {
				   // Only the first row's id is kept for the comparison, but every row's id goes
				   // into the list.
				   if (isNull(toDoFWDUser)) { toDoFWDUser = sqlRow1.getString("USER_ID"); }
				   listOfUsersCESE.add(sqlRow1.getString("USER_ID"));
				
			}
			getFwdToDoUserIdSt.close();
		}
		
		// Needs a non-null logTypeName that equals "forwarded" after trimming, and at least one
		// matched user. A run with no rows returns FALSE here even though getDivOfAssignUser would
		// also return null.
		if((notNull(logTypeName)) && (logTypeName.trim().equalsIgnoreCase("forwarded") && notNull(toDoFWDUser) && toDoFWDUser.equalsIgnoreCase(getDivOfAssignUser()))){
			
			return Bool.TRUE;
		}
		else{
			return Bool.FALSE;}
}

	public void invoke() {
		createToDoEntry();		
	}
	
}
