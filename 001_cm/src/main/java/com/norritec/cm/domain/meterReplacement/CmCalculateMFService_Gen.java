/*
 * Declares the field names that CmCalculateMFService reads and writes: one output string field,
 * MF_LBL, and four header fields for the ratios. Each field is named by the same text as its
 * constant, and DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCalculateMFService_Gen extends QueryPageMaintenance {
	public interface STRUCTURE {
		public static final StringField		MF_LBL				= new StringField(
				"MF_LBL");

		/**
		 * The four input values are read through getInputHeader() by these constants.
		 */
		public interface HEADER {

			public static final StringHeaderField		INTERNALCTRATIO				= new StringHeaderField(
					"INTERNALCTRATIO");
			
			public static final StringHeaderField		INTERNALPTRATIO				= new StringHeaderField(
					"INTERNALPTRATIO");
			
			public static final StringHeaderField		EXTERNALCTRATIO				= new StringHeaderField(
					"EXTERNALCTRATIO");
			
			public static final StringHeaderField		EXTERNALPTRATIO				= new StringHeaderField(
					"EXTERNALPTRATIO");

		}

	}

	public interface DEFAULTS {

	}

}
