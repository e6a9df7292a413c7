/*
 * Declares the SBM machine validation checks and a factory that obtains the implementation from
 * the current session.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;

/**
 * Validation functions for SBM machine records.
 */
public interface CmSbmMachineValidationComponent extends BusinessComponent {
	/**
	 * Checks the key fields of one upload row; rowCount is the row number shown in error messages.
	 */
	public void validateForNullAndSpaceInRows(SbmMachine_Id id,int rowCount);

	/**
	 * Checks a new key against stored records; a null old key selects the add rules and a non-null
	 * one the update rules.
	 */
	public void checkExistingInDB(SbmMachine_Id sbmMacId_new,SbmMachine_Id sbmMacId_old,Date strtDt,int row);
	/**
	 * Helper class for obtaining instance of the business component.
	 */
	public static class Factory {
		public static CmSbmMachineValidationComponent newInstance() {
			return (CmSbmMachineValidationComponent) SessionHolder.getSession()
					.getBusinessComponent(CmSbmMachineValidationComponent.class);
		}
	}
}
