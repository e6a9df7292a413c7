/*
 * Provides the seven predicates named in CmMtrRecDisLookup as equality checks of getLookup()
 * against the shared constants; it names the field but leaves the size to the base class.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmMtrRecDisLookup_Gen extends
	AbstractComponentLookup<CmMtrRecDisLookup>
{
public String fieldName()
{
	return "CM_RCDC                       ";
}

public boolean isAge()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.AGE);
}

public boolean isAcctId()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.ACCT_ID);
}

public boolean isSancLoad()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.SANC_LOAD);
}

public boolean isDefAmt()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.DEF_AMT);
}

/**
 * At most one of these seven predicates is true for a given value, provided the seven constants
 * are distinct instances.
 */
public boolean isNa()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.NA);
}

public boolean isCtgery()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.CTGERY);
}

public boolean isDisCom()
{
	return getLookup().equals(CmMtrRecDisLookup.constants.DIS_COM);
}
}
