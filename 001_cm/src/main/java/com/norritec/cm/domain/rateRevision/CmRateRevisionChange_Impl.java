/*
 * Concrete class with no members of its own; CmRateRevisionChange_Per extends it and overrides the
 * throwing methods.
 */
package com.norritec.cm.domain.rateRevision;

public class CmRateRevisionChange_Impl extends CmRateRevisionChange_Gen {
}
