package com.norritec.cm.domain.br.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * @generated
 */
abstract class CmValidateTempConnAcct_Gen extends QueryPageMaintenance {
	/**
	* @generated
	*/
	public interface DEFAULTS
	{
	}

	/**
	* @generated
	*/
	public interface STRUCTURE
	{
		/**
		* @generated
		*/
		StringField FLAG = new StringField("FLAG");

		/**
		* The header structure.
		* @generated
		*/
		interface HEADER
		{
			/**
		 	* @generated
		 	*/
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			/**
		 	* @generated
		 	*/
			StringHeaderField START_BILL_ID = new StringHeaderField("START_BILL_ID");


		}
	}
}
