/*
 * Stand-in for the host framework: the lookup of field CONTERM_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ContractTermTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ContractTermTypeLookup CONTRACT_RIDER;
		public ContractTermTypeLookup CONTRACT_VALUE;

		public void initialize() {
			CONTRACT_RIDER = LookupHelper.getLookupInstance(ContractTermTypeLookup.class, "R");
			CONTRACT_VALUE = LookupHelper.getLookupInstance(ContractTermTypeLookup.class, "V");
		}
	}
}
