/*
 * Puts "Y" or "N" in MR_INFO for the meter configuration id taken from the header. It fetches that
 * configuration's meter reads that can be used on bill, ordered by read date-time, and takes the
 * first one. The answer is "Y" only when that read's year and month match the system date's year
 * and month. No reads also gives "N".
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmIsMRExistsForMtrConfigInMnth extends CmIsMRExistsForMtrConfigInMnth_Gen {

	Logger logger = LoggerFactory.getLogger(CmIsMRExistsForMtrConfigInMnth.class);
	/**
	 * Created once per instance, not per call, so each read overwrites MR_INFO on the same
	 * element.
	 */
	DataElement root = new DataElement();
	
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		logger.info("Validating Wheter MR is already exists on Current month for given mtr ConfigId");
		String mtrConfigId = arg0.get(STRUCTURE.HEADER.MTR_CONFIG_ID);
		
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);
		
		// An unknown configuration id records a field-invalid error that names the id.
		if(isNull(meterConfiguration_Id.getEntity())){
			addError(MessageRepository.fieldInvalid(mtrConfigId+" is Invalid"));
		}
		
		Query query = createQuery(" from MeterRead mr where mr.meterConfiguration=:mtrConfigId and mr.canUseOnBill=:canUseOnBill ");
		query.bindId("mtrConfigId", (StringId) meterConfiguration_Id);
		query.bindBoolean("canUseOnBill", Bool.TRUE);
		query.addResult("readDttm", "mr.readDateTime");
		query.addResult("mrId", "mr.id");
		
		// The read-date ordering with direction -1 decides which read firstRow returns, and only
		// that read is compared with the current month.
		query.orderBy("readDttm", -1);
		
		if(query.list().size()>0){
			QueryResultRow row = (QueryResultRow) query.firstRow();
			
			DateTime mrDttm = (DateTime)row.get("readDttm");
			
			// Year and month must both match. A read from March of last year, checked in March of
			// this year, gives "N".
			if(mrDttm.getYear() == (this.getSystemDateTime().getYear()) && mrDttm.getMonth() == (this.getSystemDateTime().getMonth())){
				logger.info("MeterRead Already Exists for this Mtr COnfig Id for Current month MRID:");
				root.put(STRUCTURE.MR_INFO, "Y");
			}else{
				root.put(STRUCTURE.MR_INFO, "N");
			}
			
		}else{
			root.put(STRUCTURE.MR_INFO, "N");
		}
		
		return root;
	}

}
