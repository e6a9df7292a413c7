/*
 * Provides the eight predicates named in CmBillRevPurposeLookup, each a plain equality check of
 * getLookup() against one shared constant, plus the field name and a size of two.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmBillRevPurposeLookup_Gen extends
 AbstractComponentLookup<CmBillRevPurposeLookup>
{
/**
 * Two, the non-blank length of every code requested in CmBillRevPurposeLookup.
 */
private static final int FIELD_SIZE = 2;

public String fieldName()
{
 return "CM_BRPRPS                     ";
}

public int getFieldSize()
{
 return FIELD_SIZE;
}

public boolean isPoleToMtrMismatch()
{
 // If getLookup() returned null this call would throw NullPointerException instead of returning
 // false, while a null constant just yields false.
 return getLookup().equals(CmBillRevPurposeLookup.constants.POLE_TO_MTR_MISMATCH);
}

public boolean isFirstBill()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.FIRST_BILL);
}

public boolean isIntSecurity()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.INT_SECURITY);
}

public boolean isCatergoryChange()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.CATERGORY_CHANGE);
}

public boolean isWrongRead()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.WRONG_READ);
}

public boolean isAssessedUnit()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.ASSESSED_UNIT);
}

public boolean isFaultyMeter()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.FAULTY_METER);
}

public boolean isOldPayment()
{
 return getLookup().equals(CmBillRevPurposeLookup.constants.OLD_PAYMENT);
}
}
