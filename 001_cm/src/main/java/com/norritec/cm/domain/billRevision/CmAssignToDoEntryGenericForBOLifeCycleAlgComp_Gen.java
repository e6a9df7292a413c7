/*
 * Base class for the to-do assignment algorithm. It exposes five required string soft parameters,
 * read by position 0 to 4: to-do type, to-do role, user group, message number and message category
 * id. Each getter reports a null value as a missing required parameter. validateParameterTypes
 * calls all five getters so that missing values are caught when the parameters are validated. The
 * remaining spot methods return fixed defaults.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 * Assign to do for BO life cycle Algorithm
 */
public abstract class CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Gen extends AbstractAlgorithmComponent implements CmAssignToDoEntryGenericForBOLifeCycleAlgComp  {


    /**
     * @AlwaysValidate
	 * @Required
     */
    public final String getToDoType()  {
        // Position 0 of the algorithm's parameter list. The index passed to
        // reportRequiredParameter must match this position so the report names the right slot.
        String toDoType = getSoftParameter(0);
        if(toDoType == null) {
            reportRequiredParameter("toDoType", 0);
        }
        return toDoType;
    }
   

    /**
     * @AlwaysValidate
	 * @Required 
     */
    public final String getToDoRole()  {
        String toDoRole = getSoftParameter(1);
        if(toDoRole == null) {
            reportRequiredParameter("toDoRole", 1);
        }
        return toDoRole;
    }
   

    /**
     * @AlwaysValidate
	 * @Required
     */
    public final String getUserGroup()  {
        String userGroup = getSoftParameter(2);
        if(userGroup == null) {
            reportRequiredParameter("userGroup", 2);
        }
        return userGroup;
    }
   

    /**
     * @AlwaysValidate
	 * @Required 
     */
    public final String getMessageNumber()  {
        // Kept as a string here. The implementation parses it as an integer when it builds the
        // message id.
        String messageNumber = getSoftParameter(3);
        if(messageNumber == null) {
            reportRequiredParameter("messageNumber", 3);
        }
        return messageNumber;
    }
   

    /**
     * @AlwaysValidate
	 * @Required 
     */
    public final String getMessageCategoryId()  {
        String messageCategoryId = getSoftParameter(4);
        if(messageCategoryId == null) {
            reportRequiredParameter("messageCategoryId", 4);
        }
        return messageCategoryId;
    }
   

	
	/**
	 * Each getter is called only for its missing-value check, and the returned values are
	 * discarded.
	 */
	protected final void validateParameterTypes()  {

        // This method is invoked by the Algorithm Framework to allow the algorithm implementation to ensure that all the soft parameters are
        // specified with correct types.

		getToDoType();
		getToDoRole();
		getUserGroup();
		getMessageNumber();
		getMessageCategoryId();
	
    }

  
   
    public void setAction(BusinessObjectActionLookup boAction) {
        
    }
    
    /**
     * No status change reason is supplied, and getForcePostProcessing below is always false.
     */
    public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        return  null;
    }
    
    public boolean getForcePostProcessing()  {
        return  false;
    }
}
