package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

/**
 * Adds nothing to CmDepIntTds_Gen, so every accessor still throws UnsupportedOperationException
 * when called on this class directly.
 */
public class CmDepIntTds_Impl extends CmDepIntTds_Gen {

    // Empty implementation class
}
