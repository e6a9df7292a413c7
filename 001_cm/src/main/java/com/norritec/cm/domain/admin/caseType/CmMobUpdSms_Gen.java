/*
 * Base class exposing the required SmsContent soft parameter at index 0; a missing value is
 * reported by name, and parameter validation reads it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMobUpdSms_Gen extends
		AbstractAlgorithmComponent implements CmMobUpdSms {
	
		 // Smart Parameter : SmsContent
		
		public final String getSmsContent()
		{
			String returnValue = this.getSoftParameter(0);
			if(returnValue == null)
				this.reportRequiredParameter("SmsContent", 0);
			return returnValue;
		}
		
		protected final void validateParameterTypes()
		{
			getSmsContent();
		}
}
