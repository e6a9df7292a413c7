/*
 * On entering a case status, finds a field activity linked to the case and sets its status to
 * pending or held, according to the faStatus parameter. invoke resolves the configured activity
 * type and scans the case characteristics of the configured type. It reads each characteristic's
 * foreign key as a field activity id and keeps the activity whose type matches. That activity is
 * then updated through its DTO and saved. The transition getters return null and the original
 * status is ignored.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmCACChangeFieldActivityStatus_Impl extends CmCACChangeFieldActivityStatus_Gen implements EnterStatusAlgorithmSpot{

	private ToDoCase	toDoCase;
	private Account_Id      account_Id;
	/**
	 * Holds the last activity read in the characteristic loop.
	 */
	FieldActivity_Id fieldActivity_Id;
	/**
	 * The matching activity to update. It stays null when no linked activity has the configured
	 * type, and then nothing is changed.
	 */
	FieldActivity_Id fieldActivity_IdChanged;
	FieldActivityType_Id fieldActivityType_Id;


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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
		
	}

	@Override
	public void invoke() {
		

		account_Id = this.toDoCase.getAccountId();

		// Field Activity Characteristic Type
		CharacteristicType_Id fieldActivityChar = new CharacteristicType_Id(getFieldActivityCharType().toString().trim());


		//Field Activity type
		if(notNull(getFieldActivityType())){
			// Kept only when the type id resolves to an entity.
			FieldActivityType_Id activityType= new FieldActivityType_Id(getFieldActivityType().trim());
			if(notNull(activityType.getEntity())){
				fieldActivityType_Id = activityType;
			}
		}


		// Without an account, the characteristics are not scanned and nothing changes.
		if(notNull(account_Id)){

			ListFilter<CaseCharacteristic> fieldActivityCharValue = this.toDoCase.getCharacteristics()
					.createFilter("where this.id.characteristicType = :fa");
			fieldActivityCharValue.bindEntity("fa", (SimpleKeyedBusinessEntity) fieldActivityChar.getEntity());
			for (CaseCharacteristic caseCharacteristicFA : fieldActivityCharValue.list()) {

				if(notNull(caseCharacteristicFA)){

					// Foreign key value 1 of each characteristic is read as a field activity id.
					String fieldActivityId = caseCharacteristicFA.getCharacteristicValueForeignKey1().toString().trim();
					fieldActivity_Id = new FieldActivity_Id(fieldActivityId);

					FieldActivity fieldActivity = fieldActivity_Id.getEntity(); 

					String fieldActivityType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();

					// Compares activity types ignoring case. When several activities match, the
					// last one in list order wins.
					if(fieldActivityType.equalsIgnoreCase(fieldActivityType_Id.getIdValue().trim())){
						fieldActivity_IdChanged = fieldActivity_Id;
					}
				}
			}


			if(notNull(fieldActivity_IdChanged)){


				// The parameter is compared with the literals PENDING and HELD, ignoring case; any
				// other value leaves the activity unchanged. Each branch copies the DTO, sets the
				// status, writes the DTO back and calls saveChanges.
				if(getFaStatus().toString().equalsIgnoreCase("PENDING")){
					FieldActivity fa = fieldActivity_IdChanged.getEntity();
					FieldActivity_DTO fieldActivityDTO = fa.getDTO();
					fieldActivityDTO .setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
					fa.setDTO(fieldActivityDTO);
					saveChanges();
				}
				if(getFaStatus().toString().equalsIgnoreCase("HELD")){

					FieldActivity fa = fieldActivity_IdChanged.getEntity();
					FieldActivity_DTO fieldActivityDTO = fa.getDTO();          
					fieldActivityDTO .setFieldActivityStatus(FieldActivityStatusLookup.constants.HELD);
					fa.setDTO(fieldActivityDTO);
					saveChanges();
				}

			}
		}
	}
}
