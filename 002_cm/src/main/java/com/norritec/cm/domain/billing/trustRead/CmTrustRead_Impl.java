package com.norritec.cm.domain.billing.trustRead;

/**
 * CMTrustRead
 */
public class CmTrustRead_Impl extends CmTrustRead_Gen {
}
