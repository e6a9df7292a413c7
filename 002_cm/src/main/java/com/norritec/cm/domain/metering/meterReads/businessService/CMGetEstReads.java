/*
 * Computes an estimated register reading for a service agreement and unit of measure. It calls the
 * CMPERDAYCONSMP business service once per time-of-use code and returns the combined result as
 * EST_REG_READING. The second call runs only when the first result differs from defaultVal and a
 * second time of use was found; otherwise defaultVal is returned. When the first check on the
 * looked-up entities fails, no call is made and estReads is returned as it stands.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * =================================================================================================<br/>
 * This business service takes the combination of SA_ID, UOM_CD, TOU_CD_1, TOU_CD_2 and returns the est_reg_reading
 *  - If est_reg_reading returned for any CALL of CMPERDAYCONSMP is 0.999999 then the returning EST_REG_READING is going to be 0.999999
 *  - Else EST_REG_READING is going to be a Total of all TOE combinations (TOU_CD_1, TOU_CD_2) returned values rounded of to 6 decimals.
 * =================================================================================================<br/>
 * 
 */

public class CMGetEstReads extends CMGetEstReads_Gen {

	private  Logger logger = LoggerFactory.getLogger(CMGetEstReads.class);

	/**
	 * Sentinel compared with each per-call result. Once either call returns it, it becomes the
	 * overall answer instead of a sum.
	 */
	BigDecimal defaultVal = new BigDecimal("0.999999");
	/**
	 * These are instance fields, not locals. When the input check fails, read leaves estReads
	 * untouched and returns its current value, which is ZERO on a new instance.
	 */
	BigDecimal estReads  = BigDecimal.ZERO,
			   estTod1Reads  = BigDecimal.ZERO,
			   estTod2Reads = BigDecimal.ZERO;

	private UnitOfMeasure uom;
	private TimeOfUse tou1 = null,
					  tou2 = null;
	
	DataElement rootElement;
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		rootElement = new DataElement();
		logger.info(" START - CMGetEstReads ");
		
		// Each header value is trimmed before it is logged and used to build ids.
		String saId = getInputHeader().get(CMGetEstReads_Gen.STRUCTURE.HEADER.SA_ID).trim(),
			   uomcd   = getInputHeader().get(CMGetEstReads_Gen.STRUCTURE.HEADER.UOM_CD).trim(),
			   toucd1  = getInputHeader().get(CMGetEstReads_Gen.STRUCTURE.HEADER.TOU_CD_1).trim(),
			   toucd2  = getInputHeader().get(CMGetEstReads_Gen.STRUCTURE.HEADER.TOU_CD_2).trim();
		
		logger.info(" saId = "+saId);
		logger.info(" uomcd = "+uomcd);
		logger.info(" toucd1 = "+toucd1);
		logger.info(" toucd2 = "+toucd2);
		
		uom   = (new UnitOfMeasure_Id(uomcd)).getEntity();
		tou1  = (new TimeOfUse_Id(toucd1)).getEntity();
		tou2  = (new TimeOfUse_Id(toucd2)).getEntity();
		
		ServiceAgreement_Id said = new ServiceAgreement_Id(saId);
		
		// The second time of use is not part of this gate; only the agreement, the unit of measure
		// and the first time of use decide whether any call is made.
		if(!isNull(said) && !isNull(uom) && !isNull(tou1)){
			
			BusinessServiceInstance perdayConsmprequest = BusinessServiceInstance.create("CMPERDAYCONSMP");
			perdayConsmprequest.getFieldAndMDForPath("saId").setXMLValue(said.getIdValue().trim());
			perdayConsmprequest.getFieldAndMDForPath("uom").setXMLValue(uom.getId().getIdValue().trim());
			perdayConsmprequest.getFieldAndMDForPath("tou").setXMLValue(tou1.getId().getIdValue().trim());
			
			BusinessServiceInstance result = BusinessServiceDispatcher.execute(perdayConsmprequest);
			if(!isNull(result)){
				// The estRegRead string from the response is parsed into a BigDecimal. A null
				// response leaves estTod1Reads at its previous value.
				estTod1Reads = new BigDecimal(result.getFieldAndMD("estRegRead").getXMLValue().trim());
				logger.info(" TOU 1 result = "+estTod1Reads);
			}
			
			// A missing second time of use also takes the else branch, so the result is defaultVal
			// even when the first call returned a real value.
			if(!estTod1Reads.equals(defaultVal) && !isNull(tou2)){
				
				BusinessServiceInstance perdayConsmprequest2 = BusinessServiceInstance.create("CMPERDAYCONSMP");
				perdayConsmprequest2.getFieldAndMDForPath("saId").setXMLValue(said.getIdValue().trim());
				perdayConsmprequest2.getFieldAndMDForPath("uom").setXMLValue(uom.getId().getIdValue().trim());
				perdayConsmprequest2.getFieldAndMDForPath("tou").setXMLValue(tou2.getId().getIdValue().trim());
				
				BusinessServiceInstance result2 = BusinessServiceDispatcher.execute(perdayConsmprequest2);
				if(!isNull(result2)){
					estTod2Reads = new BigDecimal(result2.getFieldAndMD("estRegRead").getXMLValue().trim());
					logger.info(" TOU 2 result = "+estTod2Reads);
				}
				if(!estTod2Reads.equals(defaultVal)){
					// The sum is truncated to six decimals. For example, 1.2345678 plus 2.0000005
					// is 3.2345683, which is returned as 3.234568.
					estReads = estTod1Reads.add(estTod2Reads).setScale(6, BigDecimal.ROUND_DOWN); 
				}else{
					estReads = defaultVal;
				}
				
			}else{
				estReads = defaultVal;
			}
			
		}
		
		logger.info(" EstReads = "+estReads);
		
		// The response carries only EST_REG_READING, whichever branch set it.
		rootElement.put(CMGetEstReads_Gen.STRUCTURE.EST_REG_READING, estReads);
		
		return rootElement;
	}
	
}
