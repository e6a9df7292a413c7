/*
 * Declares a query page structure with the same fields and ACCT_ID header as
 * CmChkSmartMtrPrepaid_Gen, extending QueryPageMaintenance.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmChkSmartMtr_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {

	}


	/**
	 * The names match the prepaid check's structure, so identical values can be put into either
	 * structure's fields by name.
	 */
	public static interface STRUCTURE {
		//Strutcture Fields
		public static final MoneyField  CUR_AMT  =  new MoneyField( "CUR_AMT" );
		public static final DateField  END_DT  =  new DateField( "END_DT" );
		public static final StringField  ERROR_DESCR  =  new StringField( "ERROR_DESCR" );
		public static final StringField  SA_ID  =  new StringField( "SA_ID" );
		public static final StringField  STATUS_LBL  =  new StringField( "STATUS_LBL" );
		
		public static interface HEADER {
			//Strutcture Header Fields
			public static final StringHeaderField  ACCT_ID  =  new StringHeaderField( "ACCT_ID" );

		}
	}


}
