/*
 * Provides the single predicate of CmlookupForLoadLookup by comparing getLookup() with the shared
 * constant, and supplies the field name only.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmlookupForLoadLookup_Gen extends
 AbstractComponentLookup<CmlookupForLoadLookup>
{
public String fieldName()
{
 return "CMLOADFORPL                   ";
}

public boolean isCustumLoadValue()
{
 return getLookup().equals(CmlookupForLoadLookup.constants.CUSTUM_LOAD_VALUE);
}
}
