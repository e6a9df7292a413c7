package com.norritec.cm.domain.cmPrepaidPayment;

/**
 *@BusinessEntity Implementation
 */

public class CmPrepaidPayment_Impl extends CmPrepaidPayment_Gen {

}
