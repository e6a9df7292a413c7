/*
 * Answers which of the five RcgOptTypFlgLookup values a component field holds, by equality with
 * the shared constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RcgOptTypFlgLookup_Gen extends AbstractComponentLookup<RcgOptTypFlgLookup> {
	public String fieldName() {
		return "RCG_OPT_TYP_FLG               ";
	}

	/**
	 * Before RcgOptTypFlgLookup.constants.initialize() has run, RC1 is null, so equals(null) makes
	 * this false for any non-null lookup.
	 */
	public boolean isRC1() {
		return this.getLookup().equals(RcgOptTypFlgLookup.constants.RC1);
	}

	public boolean isRC2() {
		return this.getLookup().equals(RcgOptTypFlgLookup.constants.RC2);
	}

	public boolean isRC3() {
		return this.getLookup().equals(RcgOptTypFlgLookup.constants.RC3);
	}

	public boolean isRC4() {
		return this.getLookup().equals(RcgOptTypFlgLookup.constants.RC4);
	}

	public boolean isRC5() {
		return this.getLookup().equals(RcgOptTypFlgLookup.constants.RC5);
	}
}
