/*
 * Declares the field constants the bill revision save validation reads and writes: ACCT_ID arrives
 * in the page header, and the same name is returned in the output structure.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({ "rawtypes", "unchecked" })
abstract class CmValidateOnSave_Gen extends
		QueryPageMaintenance
{

  public static interface STRUCTURE
  {
	  
	 
	public static interface HEADER
	{
	  static public StringHeaderField ACCT_ID = new StringHeaderField ("ACCT_ID");
	  
	}
	
	static public StringField ACCT_ID = new StringField ("ACCT_ID");
	
  }
  


  public static interface DEFAULTS
  {

  }  
}
