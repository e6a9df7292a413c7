/*
 * Binds lookups to the SBMU_OPT_TYP_FLG field name, which differs from the type's own name. Each
 * of the three checks is answered by equals between getLookup() and the matching constants field.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ValidUGtoUpdateSBMExtractStatusLookup_Gen
		extends AbstractComponentLookup<ValidUGtoUpdateSBMExtractStatusLookup> {
	
	@Override
	public String fieldName() {
		return "SBMU_OPT_TYP_FLG              ";
	}

	public boolean isIsCheckValidUserRequired() {
		return this.getLookup().equals(ValidUGtoUpdateSBMExtractStatusLookup.constants.IS_CHECK_VALID_USER_REQUIRED);
	}

	public boolean isValidUserGroupName() {
		return this.getLookup().equals(ValidUGtoUpdateSBMExtractStatusLookup.constants.VALID_USER_GROUP_NAME);
	}

	public boolean isValidAppServiceName() {
		return this.getLookup().equals(ValidUGtoUpdateSBMExtractStatusLookup.constants.VALID_APP_SERVICE_NAME);
	}

}
