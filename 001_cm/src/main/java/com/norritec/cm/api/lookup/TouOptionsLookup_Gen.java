/*
 * Holds one TOU_OPT_TYP_FLG value through AbstractComponentLookup and answers the seventeen
 * TouOptionsLookup checks. Each check compares getLookup() with the matching field of
 * TouOptionsLookup.constants. Those fields are read on every call and not cached, so the results
 * follow whatever initialize() last assigned.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TouOptionsLookup_Gen extends AbstractComponentLookup<TouOptionsLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are part of the returned name, so trimming them changes the value
		// callers of fieldName() receive.
		return "TOU_OPT_TYP_FLG               ";
	}

	public boolean isZeroSixSeventeen() {
		// getLookup() is the receiver of equals, so a null constant (before initialize()) is
		// passed as the argument. Under the equals contract that comparison gives false rather
		// than a match.
		return this.getLookup().equals(TouOptionsLookup.constants.ZERO_SIX_SEVENTEEN);
	}

	public boolean isEighteenZeroSix() {
		return this.getLookup().equals(TouOptionsLookup.constants.EIGHTEEN_ZERO_SIX);
	}

	public boolean isZeroSixEighteen() {
		return this.getLookup().equals(TouOptionsLookup.constants.ZERO_SIX_EIGHTEEN);
	}

	public boolean isTod1() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_1);
	}

	public boolean isZeroFiveEleven() {
		return this.getLookup().equals(TouOptionsLookup.constants.ZERO_FIVE_ELEVEN);
	}

	public boolean isTod2() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_2);
	}

	public boolean isTod3() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_3);
	}

	public boolean isTod4() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_4);
	}

	public boolean isSeventeenTwentyThree() {
		return this.getLookup().equals(TouOptionsLookup.constants.SEVENTEEN_TWENTY_THREE);
	}

	public boolean isElevenSeventeen() {
		return this.getLookup().equals(TouOptionsLookup.constants.ELEVEN_SEVENTEEN);
	}

	public boolean isSeventeenTwentyTwo() {
		return this.getLookup().equals(TouOptionsLookup.constants.SEVENTEEN_TWENTY_TWO);
	}

	public boolean isTwentyTwoZeroSix() {
		return this.getLookup().equals(TouOptionsLookup.constants.TWENTY_TWO_ZERO_SIX);
	}

	public boolean isTwentyThreeZeroFive() {
		return this.getLookup().equals(TouOptionsLookup.constants.TWENTY_THREE_ZERO_FIVE);
	}

	public boolean isTod5() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_5);
	}

	public boolean isTod6() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_6);
	}

	public boolean isTod7() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_7);
	}

	public boolean isTod8() {
		return this.getLookup().equals(TouOptionsLookup.constants.TOD_8);
	}

}
