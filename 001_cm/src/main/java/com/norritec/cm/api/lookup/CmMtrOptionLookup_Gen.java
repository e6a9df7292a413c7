/*
 * Provides the single predicate of CmMtrOptionLookup by comparing getLookup() with the shared
 * OK_METER constant, and names the field.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmMtrOptionLookup_Gen extends
   AbstractComponentLookup<CmMtrOptionLookup>
{
 public String fieldName()
 {
   return "CM_MTROPTION                  ";
 }

 public boolean isOkMeter()
 {
   return getLookup().equals(CmMtrOptionLookup.constants.OK_METER);
 }
 
}
