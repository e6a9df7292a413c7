/*
 * Runs as To Do post-processing for partial payment entries. It finds the account through the
 * entry's ACCOUNT characteristic and checks that the To Do type matches the account's division. It
 * then checks that the current user's data access roles cover the account's access group, and
 * finally marks the entry COMPLETED. invoke fills the user id and access group code fields that
 * validateDivisionPayment reads, so the private check depends on invoke having run first.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * 
 * To Do post-processing algorithm that checks a partial payment To Do belongs to the
 * account's discom and the user's data access, then completes it.
 */
public class CMPartialPaymentAutoApproveToDo_Impl extends CMPartialPaymentAutoApproveToDo_Gen implements ToDoTypeToDoPostProcessAlgorithmSpot 
{
	ToDoEntry todoEntry;
	Account_Id accId= null; 
	Account acc = null; 
	Account_DTO account_DTO = null ; 
	String discom = "";
	public static Logger logger = LoggerFactory.getLogger(CMPartialPaymentApprovalToDo.class);
	UserGroup_Id userGroup_Id;
	User_Id user;
	String accessGroupCode="";
	String userName="";
	DataAccessRole_Id accessRole_Id=null;

		
	@Override
	public void setNewToDoEntry(ToDoEntry newToDoEntry)
    {
		this.todoEntry=newToDoEntry;
    }

	@Override
	public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO)
    {
    }
	@Override
	public void invoke()
    {
		logger.debug("In invoke of CMPartialPaymentApprovalToDo");
		// Kept for the data access query in validateDivisionPayment.
		userName= getActiveContextUser().getId().getIdValue();
		
		ToDoEntryCharacteristics tdChars = todoEntry.getCharacteristics();
	     
		for(ToDoEntryCharacteristic tdChar : tdChars)
		{
			if(tdChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("ACCOUNT"))
			{ 
				accId = new Account_Id(tdChar.getCharacteristicValueForeignKey1());
		       acc = accId.getEntity();
		       // Access group code of the account, later bound as :accGrpCd in the data access
		       // query.
		       accessGroupCode = acc.getAccessGroup().getId().getIdValue();
		       break;
			}

		}
		
		// Trimmed division code; each of the four division codes below requires its own To Do
		// type, and any other division skips these type checks.
		discom = acc.getDivisionId().getIdValue().trim();
		
		// For example, an account in division DVVNL on a To Do of type CM-MVPRT gets the incorrect
		// To Do error, while one on CM-DVPRT passes.
		if(discom.equalsIgnoreCase("DVVNL") && !todoEntry.getToDoType().getId().getIdValue().trim().equalsIgnoreCase("CM-DVPRT") )
		{
			this.addError(MessageRepository.incorrectToDo());
		}
		if(discom.equalsIgnoreCase("MVVNL") && !todoEntry.getToDoType().getId().getIdValue().trim().equalsIgnoreCase("CM-MVPRT"))
		{
			this.addError(MessageRepository.incorrectToDo());
		}
		if(discom.equalsIgnoreCase("PUVNL") && !todoEntry.getToDoType().getId().getIdValue().trim().equalsIgnoreCase("CM-PUPRT"))
		{
			this.addError(MessageRepository.incorrectToDo());
		}
		if(discom.equalsIgnoreCase("PVVNL") && !todoEntry.getToDoType().getId().getIdValue().trim().equalsIgnoreCase("CM-PVPRT"))
		{
			this.addError(MessageRepository.incorrectToDo());
		}
		
		if(validateDivisionPayment())
		{
			this.addError(MessageRepository.invalidAccountOnDivision());
		}

		// The status change is made on the DTO and takes effect only when it is written back with
		// setDTO.
		ToDoEntry_DTO toDoDto = todoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		todoEntry.setDTO(toDoDto);
		logger.debug("To Do Info" + todoEntry.getInfo());
		
		
		
    }
	
	/**
	 * Returns true when none of the user's data access roles covers the account's access group,
	 * which means the user lacks access. Any exception is caught and gives true, so a query
	 * failure raises the division error.
	 */
	private boolean validateDivisionPayment()
	{
		// Starts false, so a query that succeeds and returns rows leaves the user treated as
		// having access.
		boolean flag = false;
		PreparedStatement ps;
		
		try {
			ps = createPreparedStatement("select ACCESS_GRP_CD " + 				
											" from ci_acc_grp_dar where dar_cd in(select DAR_CD from ci_dar_usr where user_id=:userId and access_grp_cd=:accGrpCd)");
					
			// Both bound values come from fields set in invoke and are trimmed before binding.
			ps.bindString("userId",userName.trim(), "USER_ID");
			ps.bindString("accGrpCd",accessGroupCode.trim(), "access_grp_cd");
			
			ps.execute();
			flag = ps.list().isEmpty(); // if account is not matching it will be true as no record will be found
			
			if (ps != null) {
		        ps.close();
		        ps = null;
			}
		} 
		
		catch(Exception e)
		{
				e.printStackTrace();
				flag = true;
		}

		return flag;
	}

	@Override
	public ToDoEntryData getToDoEntryData() {
		return null;
	}

	@Override
	public Bool getShouldCreateToDo() {
		return null;
	}

	@Override
	public void setShouldCreateToDo(Bool shouldCreateToDo) {
		
	}

	@Override
	public void setToDoEntryData(ToDoEntryData toDoEntryData) {
		
	}
}
