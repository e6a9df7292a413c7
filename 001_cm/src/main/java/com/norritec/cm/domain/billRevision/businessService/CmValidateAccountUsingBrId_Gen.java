package com.norritec.cm.domain.billRevision.businessService;

/** 
 * Class CmValidateAccountUsingBrId_Gen has to be declared as abstract to prevent its instantiation. 
 */ 
abstract class CmValidateAccountUsingBrId_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
	public static interface STRUCTURE {
		static interface HEADER {
			static com.norritec.base.support.service.constants.StringHeaderField BR_ID = new com.norritec.base.support.service.constants.StringHeaderField("BR_ID");
		}

		static com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField("ACCT_ID");
	}

	/** 
	 * Defaults Interface providing Default Values for this service. 
	 */ 
	public static interface DEFAULTS {
	}
}
