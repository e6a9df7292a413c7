/*
 * Declares the field constants of the legacy account lookup page: the output fields ACCT_ID,
 * ENTITY_NAME and ERR_MSG, which CmGetAcctInfoFrmLegacy fills through populateValues, and the
 * header fields from which its read() takes the lookup keys.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetAcctInfoFrmLegacy_Gen extends QueryPageMaintenance 
{	
	public static interface STRUCTURE
	{
		public static final StringField	ACCT_ID 				= new StringField("ACCT_ID");
		public static final StringField	ENTITY_NAME				= new StringField("ENTITY_NAME");
		public static final StringField ERR_MSG 				= new StringField("ERR_MSG");

		public static interface HEADER
		{
			/**
			 * ACCTID_LG, GRP_CD, BILL_CYC_CD and SP_ID are used only as a set to build a legacy id
			 * number, while PER_ID_NBR or KNO each find a person on their own.
			 */
			public static final StringHeaderField	ACCTID_LG			= new StringHeaderField("ACCTID_LG");
			public static final StringHeaderField	GRP_CD				= new StringHeaderField("GRP_CD");
			public static final StringHeaderField	BILL_CYC_CD			= new StringHeaderField("BILL_CYC_CD");
			public static final StringHeaderField	PER_ID_NBR			= new StringHeaderField("PER_ID_NBR");
			public static final StringHeaderField	SP_ID				= new StringHeaderField("SP_ID");
			public static final StringHeaderField	KNO					= new StringHeaderField("KNO");
		}
	}
	
	public static interface DEFAULTS
	{
	}
}
