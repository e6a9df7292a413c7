package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 */
public abstract class CmBrCeilCharUpdate_Gen extends AbstractAlgorithmComponent implements CmBrCeilCharUpdate  {


	
	protected final void validateParameterTypes()  {

        // This method is invoked by the Algorithm Framework to allow the algorithm implementation to ensure that all the soft parameters are
        // specified with correct types. This algorithm has no soft parameters.
	
    }

  
   
    /**
     * The action is ignored. No status change reason is supplied and post-processing is never
     * forced, whichever action runs this algorithm.
     */
    public void setAction(BusinessObjectActionLookup boAction) {
        
    }
    
    public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        return  null;
    }
    
    public boolean getForcePostProcessing()  {
        return  false;
    }
}
