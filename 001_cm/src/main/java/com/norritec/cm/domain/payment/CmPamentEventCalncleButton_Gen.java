/*
 * Declares the PAY_EVENT_ID input header and the single ACCT_ID output field used by
 * CmPamentEventCalncleButton on the QueryPageMaintenance base.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmPamentEventCalncleButton_Gen extends QueryPageMaintenance {

	public static interface DEFAULTS {

	}


	/**
	 * ACCT_ID carries the "0" or "1" access flag set by the subclass.
	 */
	public static interface STRUCTURE {
		//Strutcture Fields
		public static final StringField  ACCT_ID  =  new StringField( "ACCT_ID" );
		
		public static interface HEADER {
			//Strutcture Header Fields
			public static final StringHeaderField  PAY_EVENT_ID  =  new StringHeaderField( "PAY_EVENT_ID" );

		}
	}


}
