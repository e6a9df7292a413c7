/*
 * Declares five named values for one coded field and one yes/no check for each.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RcgOptTypFlgLookup extends Lookup {

	/**
	 * One instance is shared by every user of the interface, and its fields stay null until
	 * initialize() runs.
	 */
	Constants constants = new Constants();

	class Constants {

		public RcgOptTypFlgLookup RC1;

		public RcgOptTypFlgLookup RC2;

		public RcgOptTypFlgLookup RC3;

		public RcgOptTypFlgLookup RC4;

		public RcgOptTypFlgLookup RC5;

		public void initialize() {

			// Each code is padded to four characters, "RC1" plus one space, and is passed in that
			// padded form.
			this.RC1 = LookupHelper.getLookupInstance(RcgOptTypFlgLookup.class, "RC1 ");

			this.RC2 = LookupHelper.getLookupInstance(RcgOptTypFlgLookup.class, "RC2 ");

			this.RC3 = LookupHelper.getLookupInstance(RcgOptTypFlgLookup.class, "RC3 ");

			this.RC4 = LookupHelper.getLookupInstance(RcgOptTypFlgLookup.class, "RC4 ");

			this.RC5 = LookupHelper.getLookupInstance(RcgOptTypFlgLookup.class, "RC5 ");
		}
	}

	boolean isRC1();

	boolean isRC2();

	boolean isRC3();

	boolean isRC4();

	boolean isRC5();
}
