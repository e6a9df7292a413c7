/*
 * Adds nothing to the generated base, so every inherited method still throws.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

public class CmSbmValidationVarianceLog_Impl extends CmSbmValidationVarianceLog_Gen {

}
