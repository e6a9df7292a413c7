/*
 * Declares a session-obtained component that validates one set of header, meter header and meter
 * detail records with a line number, updates an error row and finalizes a file's validation.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;

public interface CmSbmDataValidationBusinessComp extends BusinessComponent{
	
	/**
	 * lineNo is a String here, unlike the int line number in CmSbmGenericBusinessComp.
	 */
	public Boolean validateSbmData(CmSbmHdr sbmHdr, CmSbmMtrHdr sbmMtrHdr, CmSbmMtrDtl sbmMtrDtl, String lineNo);
	
	public void updateErrorRow();
	
	public void finalizeFileValidation();
	
	public static class Factory {
		public static CmSbmDataValidationBusinessComp newInstance() {
			return (CmSbmDataValidationBusinessComp) SessionHolder.getSession().getBusinessComponent(CmSbmDataValidationBusinessComp.class);
		}
	}

}
