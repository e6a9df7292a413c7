package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class SupplyTypeOptLookup_Gen extends AbstractComponentLookup<SupplyTypeOptLookup> {
    /**
     * @generated
     */
    public String fieldName() {
        return "STTP_OPT_TYP_FLG              ";
    }
    
    /**
     * @generated
     */
    public boolean isSeventyNineU() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_NINE_U);
    }
    
    /**
     * @generated
     */
    public boolean isHTwelve() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWELVE);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyEight() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_EIGHT);
    }
    
    /**
     * @generated
     */
    public boolean isFourtySeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isHundredFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isElevenF() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_F);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isSixtySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isTwenty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY);
    }
    
    /**
     * @generated
     */
    public boolean isEightyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isHundredFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isSeventySevenR() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_SEVEN_R);
    }
    
    /**
     * @generated
     */
    public boolean isHEleven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_ELEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyEight() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_EIGHT);
    }
    
    /**
     * @generated
     */
    public boolean isElevenG() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_G);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isNintySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isTwelve() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWELVE);
    }
    
    /**
     * @generated
     */
    public boolean isThirtyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyTwoT() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_TWO_T);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyFourB() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_FOUR_B);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isThirtyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isFifty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY);
    }
    
    /**
     * @generated
     */
    public boolean isNintyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyEight() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_EIGHT);
    }
    
    /**
     * @generated
     */
    public boolean isHundredTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isSeventySixU() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_SIX_U);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isSixtySeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyOneT() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_ONE_T);
    }
    
    /**
     * @generated
     */
    public boolean isFourty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY);
    }
    
    /**
     * @generated
     */
    public boolean isEightyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_A);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyEightR() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_EIGHT_R);
    }
    
    /**
     * @generated
     */
    public boolean isSeventeen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isThirtySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyR() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_R);
    }
    
    /**
     * @generated
     */
    public boolean isHundredThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isThirteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isThityTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THITY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isNintyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isSeventySevenU() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_SEVEN_U);
    }
    
    /**
     * @generated
     */
    public boolean isHSixteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_SIXTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isHThirtyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_THIRTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isTwentySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isOneHundred() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ONE_HUNDRED);
    }
    
    /**
     * @generated
     */
    public boolean isEightyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyEight() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_EIGHT);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isElevenB() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_B);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyOneA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_ONE_A);
    }
    
    /**
     * @generated
     */
    public boolean isSixty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY);
    }
    
    /**
     * @generated
     */
    public boolean isHFifteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_FIFTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isEighteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyNineR() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_NINE_R);
    }
    
    /**
     * @generated
     */
    public boolean isFourteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isThirtySeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isHFourtyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_FOURTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isHThirtyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_THIRTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isHundredOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isNintyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isFiftySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isForTenATenB() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOR_TEN_A_TEN_B);
    }
    
    /**
     * @generated
     */
    public boolean isThirtyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isElevenC() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_C);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isNinty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyTwoA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_TWO_A);
    }
    
    /**
     * @generated
     */
    public boolean isHundredSix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyEightU() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_EIGHT_U);
    }
    
    /**
     * @generated
     */
    public boolean isHFourteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_FOURTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isTwentySeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isHFourtyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_FOURTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyU() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_U);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyTwoT() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_TWO_T);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isElevenH() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_H);
    }
    
    /**
     * @generated
     */
    public boolean isSixtyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SIXTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyFiveT() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_FIVE_T);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isFourtySix() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_SIX);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyFourC() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_FOUR_C);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isEighty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY);
    }
    
    /**
     * @generated
     */
    public boolean isFourtyTwoA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOURTY_TWO_A);
    }
    
    /**
     * @generated
     */
    public boolean isEightyA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY_A);
    }
    
    /**
     * @generated
     */
    public boolean isSeventySixR() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_SIX_R);
    }
    
    /**
     * @generated
     */
    public boolean isHTwentyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_TWENTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isHundredSeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.HUNDRED_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isNineteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINETEEN);
    }
    
    /**
     * @generated
     */
    public boolean isHThirteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_THIRTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isThirtyEight() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_EIGHT);
    }
    
    /**
     * @generated
     */
    public boolean isFifteen() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTEEN);
    }
    
    /**
     * @generated
     */
    public boolean isHFourtyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.H_FOURTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isSeventyTwo() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.SEVENTY_TWO);
    }
    
    /**
     * @generated
     */
    public boolean isNintyFive() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_FIVE);
    }
    
    /**
     * @generated
     */
    public boolean isForTenG() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FOR_TEN_G);
    }
    
    /**
     * @generated
     */
    public boolean isThirtyFour() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY_FOUR);
    }
    
    /**
     * @generated
     */
    public boolean isFiftySeven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_SEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isFiftySevenA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_SEVEN_A);
    }
    
    /**
     * @generated
     */
    public boolean isElevenA() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN_A);
    }
    
    /**
     * @generated
     */
    public boolean isEightyB() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.EIGHTY_B);
    }
    
    /**
     * @generated
     */
    public boolean isEleven() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.ELEVEN);
    }
    
    /**
     * @generated
     */
    public boolean isThirty() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.THIRTY);
    }
    
    /**
     * @generated
     */
    public boolean isFiftyThree() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.FIFTY_THREE);
    }
    
    /**
     * @generated
     */
    public boolean isNintyOne() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.NINTY_ONE);
    }
    
    /**
     * @generated
     */
    public boolean isTwentyFourD() {
        return ((SupplyTypeOptLookup) getLookup()).equals(SupplyTypeOptLookup.constants.TWENTY_FOUR_D);
    }
    
}
