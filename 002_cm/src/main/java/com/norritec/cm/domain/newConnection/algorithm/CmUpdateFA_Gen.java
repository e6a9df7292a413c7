/*
 * Reads this algorithm's five soft parameters by position: 0 is a characteristic type, 1 is read
 * by getFaDescFlag, 2 is a field activity type, and 3 and 4 are plain text. Entity parameters are
 * looked up by their id and checked to exist, while a parameter that is not set yields null.
 * validateParameterTypes calls every getter, so a bad value is reported as soon as the parameters
 * are validated.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmUpdateFA_Gen extends AbstractAlgorithmComponent implements CmUpdateFA{
	
	public final CharacteristicType getMasterSA()
	  {	    
	    String idValue = getSoftParameter(0);
	    CharacteristicType masterSA = null;
	    // A parameter that is not set returns null without a check; a parameter that is set must
	    // name an existing characteristic type, otherwise validateSoftEntityExists reports it
	    // under the name masterSA.
	    if (idValue == null) 
	    {
	    	masterSA = null;
	    }
	    else
	    {
	    	CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	    	masterSA = id.getEntity();
	      
	    	validateSoftEntityExists("masterSA", 0, id, masterSA);
	    }
	    
	    return masterSA;
	  }
	
	public final String getFaDescFlag()
	  {	    
	    String result = getSoftParameter(1);
	    return result;
	  }
	
	public final FieldActivityType getFaType()
	  { java.lang.String idValue = getSoftParameter(2);  
	    FieldActivityType defaultcommunicationtype = null;  
	    if (idValue == null)
	    {
	    	defaultcommunicationtype = null;
	    }
	    else
	    {
	    	FieldActivityType_Id id = new FieldActivityType_Id(idValue);
	    	defaultcommunicationtype = (FieldActivityType)id.getEntity();
	      
	    	validateSoftEntityExists("faType", 2, id, defaultcommunicationtype);
	    }
	    
		return defaultcommunicationtype;
		
	  }
	
	
	public final String getSelfExecution()
	  {	    
	    String result = getSoftParameter(3);
	    return result;
	  }
	
	public final String getCaseStatusForSelfExecution()
	  {	    
	    String result = getSoftParameter(4);
	    return result;
	  }
	
	protected final void validateParameterTypes()
	  {
	    getMasterSA();
	    getFaDescFlag();
	    getFaType();
	    getSelfExecution();
	    getCaseStatusForSelfExecution();
	  }

}
