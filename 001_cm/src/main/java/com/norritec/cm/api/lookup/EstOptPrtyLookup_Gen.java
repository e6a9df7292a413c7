package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for EstOptPrty.
 */
public class EstOptPrtyLookup_Gen extends AbstractComponentLookup<EstOptPrtyLookup> {

	/**
	 * Returns "PR_OPT_TYP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// The column is PR_OPT_TYP_FLG, not a name built from the class name. It is padded with
		// trailing spaces to 30 characters and not trimmed.
		return "PR_OPT_TYP_FLG                ";
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.HV2".
	 * @return True if the lookup value is "EstOptPrtyLookup.HV2".
	 */
	public boolean isHV2() {
		// Uses equals, not identity, against the shared constant. Before
		// EstOptPrtyLookup.constants is initialized HV2 is null, so this cannot match.
		return this.getLookup().equals(EstOptPrtyLookup.constants.HV2);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV2".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV2".
	 */
	public boolean isLMV2() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV2);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.HV1".
	 * @return True if the lookup value is "EstOptPrtyLookup.HV1".
	 */
	public boolean isHV1() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.HV1);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV1".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV1".
	 */
	public boolean isLMV1() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV1);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.HV4".
	 * @return True if the lookup value is "EstOptPrtyLookup.HV4".
	 */
	public boolean isHV4() {
		// HV4 and HV3 follow declaration order, not numeric order. Reordering these methods
		// changes nothing.
		return this.getLookup().equals(EstOptPrtyLookup.constants.HV4);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.HV3".
	 * @return True if the lookup value is "EstOptPrtyLookup.HV3".
	 */
	public boolean isHV3() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.HV3);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LM11".
	 * @return True if the lookup value is "EstOptPrtyLookup.LM11".
	 */
	public boolean isLM11() {
		// Checks code LM11, which has no V, unlike the LMV1 to LMV9 codes.
		return this.getLookup().equals(EstOptPrtyLookup.constants.LM11);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV6".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV6".
	 */
	public boolean isLMV6() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV6);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LM10".
	 * @return True if the lookup value is "EstOptPrtyLookup.LM10".
	 */
	public boolean isLM10() {
		// Checks code LM10, also without the V. Do not look for it as LMV10.
		return this.getLookup().equals(EstOptPrtyLookup.constants.LM10);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV5".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV5".
	 */
	public boolean isLMV5() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV5);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV4".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV4".
	 */
	public boolean isLMV4() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV4);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV3".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV3".
	 */
	public boolean isLMV3() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV3);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV9".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV9".
	 */
	public boolean isLMV9() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV9);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV8".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV8".
	 */
	public boolean isLMV8() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV8);
	}
	/**
	 * Returns true if the lookup value is "EstOptPrtyLookup.LMV7".
	 * @return True if the lookup value is "EstOptPrtyLookup.LMV7".
	 */
	public boolean isLMV7() {
		return this.getLookup().equals(EstOptPrtyLookup.constants.LMV7);
	}
}
