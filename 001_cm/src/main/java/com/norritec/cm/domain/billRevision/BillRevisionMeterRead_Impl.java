package com.norritec.cm.domain.billRevision;

/**
 * Implementation of the bill revision meter read entity.
 */
public class BillRevisionMeterRead_Impl extends BillRevisionMeterRead_Gen {
}
