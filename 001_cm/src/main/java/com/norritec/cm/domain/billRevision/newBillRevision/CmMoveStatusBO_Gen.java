package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This base class is used as the Generated Superclass for the Algorithm Type Entity Type of this plug-in.
 */
public abstract class CmMoveStatusBO_Gen extends AbstractAlgorithmComponent implements CmMoveStatusBO{

    /** 
     * Default constructor.
     */
    public CmMoveStatusBO_Gen() {
    }

    /**
     * This method is used to assert that the parameters are the proper and required type.
     */
    protected final void validateParameterTypes() {
    }
    
    
	/** 
	 * This method is used to set the action on the instance of the BO in the algorithm spot. 
	 * 
	 * @param boAction The action being taken on the BO for which this algorithm is currently being invoked.
	 */
	public void setAction(BusinessObjectActionLookup boAction){
		
	}

	/** 
	 * This method will return the status reason associated with the algorithm. 
	 * 
	 * @return the status reason associated with the algorithm
	 */
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {

		// No status reason is ever supplied. A subclass that needs one must override this.
		return null;
	}
	/** 
	 * This method will return a flag indicating whether the post processing should be performed,
	 * even if no substantive status change has taken place. This flag is not honored, if the original
	 * service call was not made from the PERFORM POST PROCESSING action.
	 * 
	 * @return a flag indicating whether the post processing should be performed,
	 * even if no substantive status change has taken place
	 */
	public boolean getForcePostProcessing() {
		
		// Post processing is never forced, so it runs only after a substantive status change.
		// Override this to return true if it should also run without one.
		return false;
	}

}
