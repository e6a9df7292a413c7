/*
 * Stand-in for the host framework: the lookup of field CASE_PREM_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

public interface CasePremiseLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public void initialize() {
		}
	}
}
