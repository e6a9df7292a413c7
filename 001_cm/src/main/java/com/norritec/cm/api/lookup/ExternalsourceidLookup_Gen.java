package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for Externalsourceid.
 */
public class ExternalsourceidLookup_Gen extends AbstractComponentLookup<ExternalsourceidLookup> {

	/**
	 * Returns "CMEXTSRCID".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// Column CMEXTSRCID, padded with trailing spaces to 30 characters and not trimmed.
		return "CMEXTSRCID                    ";
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.BD002".
	 * @return True if the lookup value is "ExternalsourceidLookup.BD002".
	 */
	public boolean isBD002() {
		// True only for the value assigned code ID8 in ExternalsourceidLookup.initialize(). The
		// method name carries the constant name, not the code. Every check here is false until
		// that method has run.
		return this.getLookup().equals(ExternalsourceidLookup.constants.BD002);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.EGSIL001".
	 * @return True if the lookup value is "ExternalsourceidLookup.EGSIL001".
	 */
	public boolean isEGSIL001() {
		// EGSIL001 maps to ID9.
		return this.getLookup().equals(ExternalsourceidLookup.constants.EGSIL001);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.PRE001".
	 * @return True if the lookup value is "ExternalsourceidLookup.PRE001".
	 */
	public boolean isPRE001() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.PRE001);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.EBPP01".
	 * @return True if the lookup value is "ExternalsourceidLookup.EBPP01".
	 */
	public boolean isEBPP01() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.EBPP01);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.PAYTM01".
	 * @return True if the lookup value is "ExternalsourceidLookup.PAYTM01".
	 */
	public boolean isPAYTM01() {
		// PAYTM01 maps to ID4, and P001 below maps to ID5.
		return this.getLookup().equals(ExternalsourceidLookup.constants.PAYTM01);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.P001".
	 * @return True if the lookup value is "ExternalsourceidLookup.P001".
	 */
	public boolean isP001() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.P001);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.HDFC01".
	 * @return True if the lookup value is "ExternalsourceidLookup.HDFC01".
	 */
	public boolean isHDFC01() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.HDFC01);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.ICICNR01".
	 * @return True if the lookup value is "ExternalsourceidLookup.ICICNR01".
	 */
	public boolean isICICNR01() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.ICICNR01);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.ESUVIDHA001".
	 * @return True if the lookup value is "ExternalsourceidLookup.ESUVIDHA001".
	 */
	public boolean isESUVIDHA001() {
		// ESUVIDHA001 maps to ID11, a code with no trailing space.
		return this.getLookup().equals(ExternalsourceidLookup.constants.ESUVIDHA001);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.EPOS001".
	 * @return True if the lookup value is "ExternalsourceidLookup.EPOS001".
	 */
	public boolean isEPOS001() {
		// isEPOS001 matches ID1 and isEPOS002 matches ID10. The numeric suffixes of the names and
		// the codes are unrelated.
		return this.getLookup().equals(ExternalsourceidLookup.constants.EPOS001);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.EPOS002".
	 * @return True if the lookup value is "ExternalsourceidLookup.EPOS002".
	 */
	public boolean isEPOS002() {
		return this.getLookup().equals(ExternalsourceidLookup.constants.EPOS002);
	}
	/**
	 * Returns true if the lookup value is "ExternalsourceidLookup.EWALET01".
	 * @return True if the lookup value is "ExternalsourceidLookup.EWALET01".
	 */
	public boolean isEWALET01() {
		// EWALET01 maps to ID12, the highest code in this lookup.
		return this.getLookup().equals(ExternalsourceidLookup.constants.EWALET01);
	}
}
