/*
 * Adds the extra name-type check to the base implementation by comparing the held value with
 * NAME_HINDI.
 */
package com.norritec.cm.api.lookup;

public class NameTypeLookup_Gen extends com.norritec.ccb.api.lookup.NameTypeLookup_Gen{

	public boolean isNameHindi()
	{ 
		return ((com.norritec.ccb.api.lookup.NameTypeLookup)getLookup()).equals(NameTypeLookup.constants.NAME_HINDI);
	}
}
