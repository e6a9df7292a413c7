package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters 0 to 3 hold characteristic type codes. These are matched against both case and
 * SA characteristic types.
 */
public abstract class CmOffSeasonFlag_Gen extends AbstractAlgorithmComponent
		implements CmOffSeasonFlag {

		/**
		 * Maximum Demand Char
		 */
		public final String getOFMAXDEM() {
		
		   String result = getSoftParameter(0);
		
		   return result;
		
		}

		/**
		 * Season Benefit Flag Char
		 */
		public final String getSEBENEFT() {
		
		   String result = getSoftParameter(1);
		
		   return result;
		
		}

		/**
		 * Off Season Start Date Char
		 */
		public final String getOFSEASTA() {
		
		   String result = getSoftParameter(2);
		
		   return result;
		
		}

		/**
		 * Off Season End Date Char
		 */
		public final String getOFSEAEND() {
		
		   String result = getSoftParameter(3);
		
		   return result;
		
		}

		/**
		 * Default constructor.
		 */
		public CmOffSeasonFlag_Gen() {
		}

		/**
		 * Validate soft parameter types.
		 */
		protected final void validateParameterTypes() {

		    // Reads every parameter position once during validation.
		    getOFMAXDEM();
		    getSEBENEFT();
		    getOFSEASTA();
		    getOFSEAEND();

		}

}
