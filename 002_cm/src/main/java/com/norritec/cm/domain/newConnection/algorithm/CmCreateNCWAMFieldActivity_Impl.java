/*
 * invoke reads the JE code from a case characteristic, finds the service points of the case's
 * premise, and creates one field activity of the configured type on each service point. Each
 * activity is pending, eligible for dispatch, created by case, and scheduled from the current
 * system time. Its instructions carry the case id and the JE code. The business components are
 * built anew on each invoke, and setCase must run first.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityCreatedByLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivityCreator;
import com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivityCreatorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Purpose : CM-NC-ENTERCREATENCWAMFLDACT*Enter  Create NCWAM field activity on service points
 */

public class CmCreateNCWAMFieldActivity_Impl
	extends CmCreateNCWAMFieldActivity_Gen
  implements EnterStatusAlgorithmSpot {
  
  /**
   * Case from setCase; its premise and id feed the lookup and the instructions text.
   */
  ToDoCase toDoCase = null;
  FieldActivityType_Id faType_Id = null;
  FieldActivity_Id fieldActivity_Id = null;
  String codeJE = null;
  CmCommonBusinessComp_Impl commomBusinessComp;
  CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
  
  	private final static Logger logger = LoggerFactory
	.getLogger(CmCreateNCWAMFieldActivity_Impl.class);
  
  public CmCreateNCWAMFieldActivity_Impl() {
    super();
  }

  public String getNextCaseStatus() {
    return null;
  }

  public String getNextTransCondition() {
    return null;
  }

  public Bool getShouldAutoTransition() {
    return null;
  }

  public void setCase(ToDoCase pToDoCase) {
	toDoCase = pToDoCase;  
  }

  public void setCaseOriginalStatus(CaseStatus pOriginCaseStatus) {
  }

  public void invoke() {
	  
	  	postDataToEntityChar =  new CmPostCaseCharToEntityCharBusinessComp_Impl();
	  	commomBusinessComp = new CmCommonBusinessComp_Impl();
	  	
		List<ServicePoint_Id> spIdList = null;
	  	 
		codeJE = commomBusinessComp.getCaseCharVal(getJECodeChar(), toDoCase);
		
		// An empty or null JE code reports a missing case characteristic error through addError.
		if (isEmptyOrNull(codeJE)) {
			logger.info("::::::::::JECode char is missing at Case.");
			addError(MessageRepository
				.missingCaseChar("JECode"));
		}
		
		// The field activity type comes from soft parameter 1.
		faType_Id = getFieldActivityType().getId();

		// fetching Service Point details
		spIdList = postDataToEntityChar.getServicePointIdList(
				toDoCase.getPremiseId().getEntity());

		// A null list reports a required Service Point error; an empty list creates nothing and
		// reports nothing.
		if (notNull(spIdList)) {
			// for each SP create FLA with the specified FA Type
			Iterator spListItr = spIdList.iterator();
			while (spListItr.hasNext()) {
				ServicePoint_Id servicePoint_Id = (ServicePoint_Id) spListItr.next();
				// fieldActivity_Id is overwritten on each pass, so after the loop it holds only
				// the last created id.
				fieldActivity_Id = createFieldActivity(faType_Id, servicePoint_Id);
				logger.info("fieldActivity_Id------" + fieldActivity_Id);
			}
		} else {
			addError(MessageRepository.requiredValues("Service Point"));
		}
  }
  
  /**
   * Builds the field activity DTO, passes it to FieldActivityCreator, and returns the id of the
   * activity that was created.
   */
  private FieldActivity_Id createFieldActivity(FieldActivityType_Id fieldActivityType_Id, ServicePoint_Id servicePoint_Id)
  {
	  
		//FIELD ACTIVITY
		FieldActivity_DTO fa_DTO = new FieldActivity_DTO();
		fa_DTO.setCreatedBy(FieldActivityCreatedByLookup.constants.CASE);
		// Creation time and scheduled start both use the current system time, so the activity is
		// due at once.
		fa_DTO.setCreationDateTime(getSystemDateTime());
		fa_DTO.setIsEligibleForDispatch(Bool.TRUE);
		fa_DTO.setFieldActivityTypeId(fieldActivityType_Id);
		fa_DTO.setScheduleDateTimeStart(getSystemDateTime());
		fa_DTO.setServicePointId(servicePoint_Id);
		fa_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
		// Only the case id is trimmed; for example, case id "1234567890 " and JE code "JE01" give
		// "Study Id=1234567890 JE Code=JE01".
		fa_DTO.setInstructions("Study Id="+toDoCase.getId().getIdValue().trim()+" JE Code="+codeJE);

		FieldActivityCreatorData inputData = FieldActivityCreatorData.Factory.newInstance();
		inputData.setFaDTO(fa_DTO);
		FieldActivityCreator faCreator = FieldActivityCreator.Factory.newInstance();
		FieldActivity fieldActivity = faCreator.addFieldActivity(inputData);
		return fieldActivity.getId();
  }
}
