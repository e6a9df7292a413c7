package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

/**
 * This algorithm spot is used for creating dynamic ToDo entry for particular 
 * ToDo Type and service agreement 
 */
public interface CmCreateToDoForPartPayment extends
		ToDoTypeToDoPostProcessAlgorithmSpot, BusinessComponent {

	/**
	 * Returns the latest master service agreement of the given account.
	 */
	public abstract ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);
	
	/**
	 * Tells whether the service agreement's type qualifies according to the given characteristic
	 * type.
	 */
	public abstract Boolean isValidSAType(ServiceAgreement_Id serviceAgreementId, CharacteristicType saTypeChar);
	

	public abstract void createToDoEntry(ToDoEntry toDoEntry, ToDoType toDoType,
			User_Id userId);

	public abstract void invoke();

	/**
	 * @param oldToDoEntryDTO
	 *            The old ToDoEntry's value.
	 */
	public abstract void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);

	/**
	 * @param newToDoEntry
	 *            The new ToDo entry.
	 */
	public abstract void setNewToDoEntry(ToDoEntry newToDoEntry);

}
