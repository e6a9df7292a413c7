package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class holding the single soft parameter, the adjustment types, and no-op defaults for the
 * optional spot methods.
 */
public abstract class CmOffcycleBillProcessForGST_Gen extends AbstractAlgorithmComponent implements CmOffcycleBillProcessForGST{
  
  /**
   * Default constructor.
   */
  public CmOffcycleBillProcessForGST_Gen() {
    
    // Do nothing.
  }
	/**
	 * Get the Parameter(0)
	 */
	public final String getAdjustmentTypes()
	{
	
		String result;
	
		// Position 0 has no required check, so this returns null when the parameter is not set.
		result = (String) this.getSoftParameter( 0 );
	
		
	
		return result;
	
	}

	/**
	 * Finishes validating the parameters. Default implementation validates that
		 * all required parameters were provided.
	*/
  protected final void validateParameterTypes()
  {
    // Only reads the parameter, so a missing value passes validation.
    this.getAdjustmentTypes();
  }

  
  /**
   * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#setAction(BusinessObjectActionLookup)
   */
  @Override
	public void setAction(BusinessObjectActionLookup boAction) {
		
		//No implementation. Override this method to customize.
	}
		
	/**
   * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#getStatusChangeReasonId()
   */
  @Override
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		
		//No implementation. Override this method to customize.
		return null;
	}
		
	/**
   * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#getForcePostProcessing()
   */
  @Override
	public boolean getForcePostProcessing() {
		
		//No implementation. Override this method to customize.
		return false;
	}
	
  
}
