/*
 * Either lists the characteristic types a case type requires or defaults, or creates an open case
 * with supplied characteristics, chosen by the CASE_ACTION_FLG input. change() does the work and
 * leaves its outcome in three fields: message, characteristic-type list and case id. read() only
 * copies those fields into a new element, so a read reflects the most recent change on the same
 * instance. Creation first builds a case entity through its DTO, then passes that case and its
 * characteristics to the case creator, whose returned id becomes the reported case id.
 */
package com.norritec.cm.domain.interfaces.common.businessService;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCharacteristicTypeCaseTypes;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CharacteristicTypeCaseType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreator;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreator;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreatorData;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreatorData;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.CaseActionFlgLookup;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CmCreateCaseService extends CmCreateCaseService_Gen {
	
	CaseActionFlgLookup case_Action_Flag = null;
	String caseId = "";
	String responseMsg = "";
	/**
	 * Holds the input's CI_CHTY_CASETY list itself; change clears it and, for a read action,
	 * refills it, and read() returns it.
	 */
	ItemList<DataElement> caseTypeCharTypeList = null;
	
	/**
	 * Returns whatever the most recent change call left in the message, list and case id.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		DataElement returnElement = new DataElement();
		returnElement.put(STRUCTURE.ERROR_MSG, responseMsg);
		returnElement.addList(caseTypeCharTypeList);
		returnElement.put(STRUCTURE.CASE_ID, caseId);
		return returnElement;
		
	}
	
	protected void change ( DataElement input )
			throws 	ApplicationError {
		
		String case_Type_Cd ="";
		
		caseTypeCharTypeList = input.getList(STRUCTURE.list_CI_CHTY_CASETY.name);
		case_Type_Cd = input.get(STRUCTURE.CASE_TYPE_CD);
		ItemList<DataElement> caseCharList = input.getList(STRUCTURE.list_CI_CASE_CHAR.name);
		List<CaseCharacteristic_DTO> caseCharListDto = new ArrayList<CaseCharacteristic_DTO>();
		// Starting value only; each characteristic row replaces it with that row's SEQ_NUM before
		// it is used in a key.
		BigInteger seq = BigInteger.TEN;
		List<String> retCharTypeList = new ArrayList<String>();
		// Emptied on every action, so insert and error outcomes return no characteristic-type
		// rows.
		caseTypeCharTypeList.getList().clear();
		List <String> retainedCharTypeList = new ArrayList<String>();
		Account_Id accountId = new Account_Id(input.get(STRUCTURE.ACCT_ID));
		Person_Id personId = new Person_Id(input.get(STRUCTURE.PER_ID));
		Premise_Id premiseId = new Premise_Id(input.get(STRUCTURE.PREM_ID));
		case_Action_Flag = (CaseActionFlgLookup)input.get(STRUCTURE.CASE_ACTION_FLG);
		if(case_Action_Flag.isREAD()){
			responseMsg="";
			caseId="";
			// A blank code, or one with no CaseType entity, only sets the error message and leaves
			// the list empty.
			if(isBlankOrNull(case_Type_Cd) || isNull(new CaseType_Id(case_Type_Cd).getEntity()))
			{
					responseMsg = "Case Type cannot be Null";
			}
			else {
			CaseType_Id caseType = new CaseType_Id(case_Type_Cd);
			CaseTypeCharacteristicTypeCaseTypes caseTypeChar = caseType.getEntity().getCharacteristicTypeCaseTypes();
			// Lists only characteristic types flagged required or use-as-default. Each row carries
			// the case type code, the trimmed type code, both switches, the sort sequence and the
			// value kind.
			for(CharacteristicTypeCaseType caseCharType : caseTypeChar)
				if(caseCharType.getIsRequired().isTrue() || caseCharType.getShouldUseAsDefault().isTrue())
				{
					DataElement listElement = caseTypeCharTypeList.newDataElement();
					listElement.put(STRUCTURE.list_CI_CHTY_CASETY.CASE_INIT_TYPE_CD,case_Type_Cd);
					listElement.put(STRUCTURE.list_CI_CHTY_CASETY.CHAR_TYPE_CD,caseCharType.getId().getCharacteristicTypeId().getTrimmedValue());
					listElement.put(STRUCTURE.list_CI_CHTY_CASETY.REQUIRED_SW,caseCharType.getIsRequired());
					listElement.put(STRUCTURE.list_CI_CHTY_CASETY.DEFAULT_SW,caseCharType.getShouldUseAsDefault());
					listElement.put(STRUCTURE.list_CI_CHTY_CASETY.SORT_SEQ,caseCharType.getSortSequence());
					
					// The value kind is the first of adhoc, predefined or foreign-key that the
					// characteristic type reports; a type reporting none gets no CHAR_TYPE_FLG.
					if(caseCharType.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
						listElement.put(STRUCTURE.list_CI_CHTY_CASETY.CHAR_TYPE_FLG,CharacteristicTypeLookup.constants.ADHOC_VALUE);
					else if(caseCharType.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
						listElement.put(STRUCTURE.list_CI_CHTY_CASETY.CHAR_TYPE_FLG,CharacteristicTypeLookup.constants.PREDEFINED_VALUE);
					else if(caseCharType.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
						listElement.put(STRUCTURE.list_CI_CHTY_CASETY.CHAR_TYPE_FLG,CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE);
					}
			return;
			}
		}
		
		else if(case_Action_Flag.isINSERT())
			{	
			responseMsg="";
			caseId="";
			// Insert needs a valid case type and non-blank account, person and premise ids; the
			// three ids are not looked up as entities here.
			if(isBlankOrNull(case_Type_Cd)||isNull(new CaseType_Id(case_Type_Cd).getEntity())||isBlankOrNull(input.get(STRUCTURE.ACCT_ID))||isBlankOrNull(input.get(STRUCTURE.PER_ID))||isBlankOrNull(input.get(STRUCTURE.PREM_ID)))
			{
				responseMsg = "Fields like Person_Id, Premise_Id, Account_Id and Case_Type cannot be blank";
				caseId = "";
				return;
			}
			else{
				
				List <String> reqCharTypeList = new ArrayList<String>();
				CaseType_Id caseType = new CaseType_Id(case_Type_Cd);
				CaseTypeCharacteristicTypeCaseTypes caseTypeChar = caseType.getEntity().getCharacteristicTypeCaseTypes();
					// Collects the trimmed codes of the case type's required or default
					// characteristic types, the same filter the read action uses.
					for(CharacteristicTypeCaseType caseCharType : caseTypeChar)
						if(caseCharType.getIsRequired().isTrue() || caseCharType.getShouldUseAsDefault().isTrue())
							reqCharTypeList.add(caseCharType.getId().getCharacteristicTypeId().getIdValue().trim());
				
					for(DataElement caseCharElement : caseCharList.getList()) 
						retCharTypeList.add(caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.CHAR_TYPE_CD).trim());
					
					// The insert goes ahead only when every supplied characteristic type code is
					// among those required or default codes; an empty supplied list passes.
					if(reqCharTypeList.containsAll(retCharTypeList))
					{
						List<CaseStatus> seqList = new ArrayList<CaseStatus>();
						// Statuses are copied into a list and sorted by ascending sort sequence,
						// so get(0) is the lowest. With sequences 20, 10 and 30, the case starts
						// in the status with 10. The case type is expected to have at least one
						// status.
						seqList.addAll((Collection) caseType.getEntity().getCaseStatues().asSet());
						Collections.sort(seqList, new SeqComparator());
						ToDoCase_DTO caseDto = new ToDoCase_DTO();
						caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
						caseDto.setCaseStatusId(seqList.get(0).getId());
						caseDto.setAccountId(accountId);
						caseDto.setPremiseId(premiseId);
						caseDto.setUserId(this.getActiveContextUser().getId());
						caseDto.setPersonId(personId);
						// This id is used only to load the new case's DTO and to key the
						// characteristic rows; it is replaced by the id the case creator returns.
						caseId = caseDto.newEntity().getId().getTrimmedValue();
						
						CaseCreatorData caseCreatorData = CaseCreatorData.Factory.newInstance();
						caseCreatorData.setToDoCaseId(new ToDoCase_Id(caseId));
						caseCreatorData.setShouldSetDefaults(Bool.TRUE);
						caseCreatorData.setAutoTransitionDone(Bool.TRUE);
						
						caseCreatorData.setToDoCaseDTO(new ToDoCase_Id(caseId).getEntity().getDTO());
						
						for(DataElement caseCharElement : caseCharList.getList())
						{
							CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
							CharacteristicType_Id charTypeId = new CharacteristicType_Id(caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.CHAR_TYPE_CD));
							seq = caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.SEQ_NUM);
							// Each characteristic key combines its type, the new case id and the
							// row's SEQ_NUM.
							caseCharDto.setId((EntityId) new CaseCharacteristic_Id(charTypeId, new ToDoCase_Id(caseId), seq));
							
							// Only one value field is set, picked by the characteristic type's
							// kind in the same order as the read action: adhoc, then predefined,
							// then foreign key.
							if(charTypeId.getEntity().getCharacteristicType().isAdhocValue())
								caseCharDto.setAdhocCharacteristicValue(caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.ADHOC_CHAR_VAL).trim());
							else if(charTypeId.getEntity().getCharacteristicType().isPredefinedValue())
								caseCharDto.setCharacteristicValue(caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.CHAR_VAL).trim());
							else if(charTypeId.getEntity().getCharacteristicType().isForeignKeyValue())
								caseCharDto.setCharacteristicValueForeignKey1(caseCharElement.get(STRUCTURE.list_CI_CASE_CHAR.CHAR_VAL_FK1).trim());
							
							caseCharListDto.add(caseCharDto);
						}
							caseCreatorData.setCaseCharacteristics(caseCharListDto);
						
							CaseCreator caseCreator = CaseCreator.Factory.newInstance();
							// Creation runs with defaults applied and auto transition marked done.
							// On success the message is cleared and the trimmed new id is
							// reported.
							CaseCreatorData newCase = caseCreator.createCase(caseCreatorData);
							caseId = newCase.getCaseId().getIdValue().trim();
							responseMsg="";
							return;
					}
					else 
					{
						retainedCharTypeList.addAll(retCharTypeList);
						retainedCharTypeList.retainAll(reqCharTypeList);
						retCharTypeList.removeAll(retainedCharTypeList);
						responseMsg="Required Characteristic Missing are as follows : "+retCharTypeList.toString();
						caseId = "";
						return;
					}						
			}		
		}	
		else 
			{
			// Any action other than read or insert only sets this message and clears the case id.
			responseMsg=" Values in Action field can only be R/I ";
			caseId = ""; 
			return;
			}	
	}
	/**
	 * Raw comparator that orders case statuses by sort sequence; it casts both arguments to
	 * CaseStatus.
	 */
	class SeqComparator implements Comparator
	{
		public int compare(Object o1, Object o2) 
			{
			CaseStatus caseStatus = (CaseStatus) o1;
			CaseStatus caseStatus2 = (CaseStatus) o2;
			return caseStatus.getSortSequence().compareTo(caseStatus2.getSortSequence());
			}
	}
}
