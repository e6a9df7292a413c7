package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for DiscomNamesOptions.
 */
public class DiscomNamesOptionsLookup_Gen extends AbstractComponentLookup<DiscomNamesOptionsLookup> {

	/**
	 * Returns "DISC_OPT_TYP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// The name carries trailing spaces to a width of 30 characters and is not trimmed here, so
		// code comparing it with the bare column name must trim first.
		return "DISC_OPT_TYP_FLG              ";
	}
	/**
	 * Returns true if the lookup value is "PVVNL".
	 * @return True if the lookup value is "PVVNL".
	 */
	public boolean isPvvnl() {
		// Matches by equals against the shared constant, so any lookup instance equal to PVVNL
		// passes, not only that object.
		return this.getLookup().equals(DiscomNamesOptionsLookup.constants.PVVNL);
	}
	/**
	 * Returns true if the lookup value is "DVVNL".
	 * @return True if the lookup value is "DVVNL".
	 */
	public boolean isDvvnl() {
		return this.getLookup().equals(DiscomNamesOptionsLookup.constants.DVVNL);
	}
	/**
	 * Returns true if the lookup value is "PUVNL".
	 * @return True if the lookup value is "PUVNL".
	 */
	public boolean isPuvnl() {
		return this.getLookup().equals(DiscomNamesOptionsLookup.constants.PUVNL);
	}
	/**
	 * Returns true if the lookup value is "MVVNL".
	 * @return True if the lookup value is "MVVNL".
	 */
	public boolean isMvvnl() {
		return this.getLookup().equals(DiscomNamesOptionsLookup.constants.MVVNL);
	}
}
