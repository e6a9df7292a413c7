/*
 * Provides the two predicates named in CmBillOptionLookup by comparing getLookup() with the shared
 * constants, plus the field name and a size of two.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmBillOptionLookup_Gen extends
   AbstractComponentLookup<CmBillOptionLookup>
{
 /**
  * Two, the non-blank length of each code requested in CmBillOptionLookup.
  */
 private static final int FIELD_SIZE = 2;

 public String fieldName()
 {
   return "CM_BILLOPTION                 ";
 }

 public int getFieldSize()
 {
   return FIELD_SIZE;
 }

 public boolean isCurrentBill()
 {
   return getLookup().equals(CmBillOptionLookup.constants.CURRENT_BILL);
 }
 
 public boolean isPreviousBill()
 {
   return getLookup().equals(CmBillOptionLookup.constants.PREVIOUS_BILL);
 }
}
