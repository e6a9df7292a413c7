package com.norritec.cm.domain.rateRevision;

/**
 * This is special generated the first time this class is created.
 * 
 * It is intended that you modify this class.
 */
public class CmRateRevisionAdjustment_Impl extends CmRateRevisionAdjustment_Gen {
	
}
