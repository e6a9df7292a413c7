/*
 * Provides the four predicates named in DiscBlkLookup by comparing getLookup() with
 * DiscBlkLookup.constants, giving the field name and leaving the size to the base class.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DiscBlkLookup_Gen extends
	AbstractComponentLookup<DiscBlkLookup>
{
public String fieldName()
{
	return "CMDISCOMBLK                   ";
}

public boolean isDvvnl()
{
	return getLookup().equals(DiscBlkLookup.constants.DVVNL);
}

public boolean isPuvnl()
{
	return getLookup().equals(DiscBlkLookup.constants.PUVNL);
}

public boolean isPvvnl()
{
	return getLookup().equals(DiscBlkLookup.constants.PVVNL);
}

public boolean isMvvnl()
{
	return getLookup().equals(DiscBlkLookup.constants.MVVNL);
}
}
