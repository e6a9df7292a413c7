/*
 * Provides the four predicates named in CmDeptOfficialRsnLookup by comparing getLookup() with its
 * shared constants; no field size is declared, so the inherited one applies.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmDeptOfficialRsnLookup_Gen extends
 AbstractComponentLookup<CmDeptOfficialRsnLookup>
{
public String fieldName()
{
 return "CMDEPRSN                      ";
}

public boolean isWrngReadRevs()
{
 // Returns false while the constants are uninitialised, because equals with a null argument is
 // false.
 return getLookup().equals(CmDeptOfficialRsnLookup.constants.WRNG_READ_REVS);
}

public boolean isMtrOk()
{
 return getLookup().equals(CmDeptOfficialRsnLookup.constants.MTR_OK);
}

public boolean isPrvArrearCorrc()
{
 return getLookup().equals(CmDeptOfficialRsnLookup.constants.PRV_ARREAR_CORRC);
}

public boolean isMtrReplaceUpd()
{
 return getLookup().equals(CmDeptOfficialRsnLookup.constants.MTR_REPLACE_UPD);
}
}
