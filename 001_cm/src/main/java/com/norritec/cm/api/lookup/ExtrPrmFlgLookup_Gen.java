package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for ExtrPrmFlg.
 */
public class ExtrPrmFlgLookup_Gen extends AbstractComponentLookup<ExtrPrmFlgLookup> {

	/**
	 * Returns "EXTR_PRM_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Padded with trailing spaces to 30 characters and not trimmed.
		return "EXTR_PRM_FLG                  ";
	}
	/**
	 * Returns true if the lookup value is "ExtrPrmFlgLookup.STAGE".
	 * @return True if the lookup value is "ExtrPrmFlgLookup.STAGE".
	 */
	public boolean isStage() {
		return this.getLookup().equals(ExtrPrmFlgLookup.constants.STAGE);
	}
	/**
	 * Returns true if the lookup value is "ExtrPrmFlgLookup.PENDING".
	 * @return True if the lookup value is "ExtrPrmFlgLookup.PENDING".
	 */
	public boolean isPending() {
		// Matches code PR, not a code spelled from PENDING.
		return this.getLookup().equals(ExtrPrmFlgLookup.constants.PENDING);
	}
	/**
	 * Returns true if the lookup value is "ExtrPrmFlgLookup.COMPLETE".
	 * @return True if the lookup value is "ExtrPrmFlgLookup.COMPLETE".
	 */
	public boolean isComplete() {
		return this.getLookup().equals(ExtrPrmFlgLookup.constants.COMPLETE);
	}
	/**
	 * Returns true if the lookup value is "ExtrPrmFlgLookup.ERROR".
	 * @return True if the lookup value is "ExtrPrmFlgLookup.ERROR".
	 */
	public boolean isError() {
		// All four checks return false until ExtrPrmFlgLookup.constants is initialized, since each
		// constant is null until then.
		return this.getLookup().equals(ExtrPrmFlgLookup.constants.ERROR);
	}
}
